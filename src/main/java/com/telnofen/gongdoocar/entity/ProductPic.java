/*
 * Read-only image path, one for each entry of CarDetail's ProductPicList.
 */
package com.telnofen.gongdoocar.entity;

/**
 * One picture of a product.
 */
public class ProductPic {
    private String ImgPath;

    public String getImgPath() {
        return ImgPath;
    }
}
