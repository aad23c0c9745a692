/*
 * Read-only series entry, held in an AllBrand's BrandChildList, with its ID, name and picture
 * path.
 */
package com.telnofen.gongdoocar.entity;

/**
 * A series of a brand.
 */
public class Cars {
    private String ID;
    private String Name;
    private String ImgPath;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getImgPath() {
        return ImgPath;
    }
}
