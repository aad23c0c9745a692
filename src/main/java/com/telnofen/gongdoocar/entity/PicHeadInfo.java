/*
 * Single-field reply whose HeadPic can be passed to Customer.setHeadPic.
 */
package com.telnofen.gongdoocar.entity;

/**
 * The avatar address returned after an upload.
 */
public class PicHeadInfo {
    private String HeadPic;

    public String getHeadPic() {
        return HeadPic;
    }
}
