/*
 * Read-only row of the collect list. Its fields are ProductID and ProductName rather than the ID
 * and Name used by CarProduct, and Price is a String.
 */
package com.telnofen.gongdoocar.entity;

/**
 * A collected product.
 */
public class CollectInfo {
    private String ProductID;
    private String ProductName;
    private String Price;
    private String ImgPath;

    public String getProductID() {
        return ProductID;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getPrice() {
        return Price;
    }

    public String getImgPath() {
        return ImgPath;
    }
}
