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

    public void setID(String id) {
        this.ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        this.ImgPath = imgPath;
    }
}
