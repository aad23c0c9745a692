/*
 * Read-only holder for a brand: its name, its picture path and the Cars series listed under it.
 */
package com.telnofen.gongdoocar.entity;

import java.util.List;

/**
 * A brand with its series.
 */
public class AllBrand {
    private String Name;
    private String ImgPath;
    /**
     * Has no initializer, so it stays null until filled.
     */
    private List<Cars> BrandChildList;

    public String getName() {
        return Name;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public List<Cars> getBrandChildList() {
        return BrandChildList;
    }
}
