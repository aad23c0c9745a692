/*
 * Read-only row model. HomeProductInfo extends it and adds nothing, so both kinds of row share
 * exactly these fields.
 */
package com.telnofen.gongdoocar.entity;

/**
 * One product row of a series list.
 */
public class CarProduct {
    private String ID;
    private String Name;
    private String StoreName;
    /**
     * Price is a String, not a number.
     */
    private String Price;
    private String HeadImg;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getStoreName() {
        return StoreName;
    }

    public String getPrice() {
        return Price;
    }

    public String getHeadImg() {
        return HeadImg;
    }
}
