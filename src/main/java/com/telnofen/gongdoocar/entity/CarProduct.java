package com.telnofen.gongdoocar.entity;

/**
 * One product row of a series list.
 */
public class CarProduct {
    private String ID;
    private String Name;
    private String StoreName;
    private String Price;
    private String HeadImg;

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

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        this.StoreName = storeName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        this.HeadImg = headImg;
    }
}
