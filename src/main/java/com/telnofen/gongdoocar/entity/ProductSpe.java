/*
 * Holds one ProductSpe record as plain string fields, plus the ProductSpeValue entries attached to
 * it; every accessor only reads or writes its own field.
 */
package com.telnofen.gongdoocar.entity;

import java.util.List;

public class ProductSpe {
    private String ID;
    private String ProID;
    private String SpeID;
    private String SpeName;
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through the getter. The field is null until the setter is called.
     */
    private List<ProductSpeValue> ProductSpeValueList;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getProID() {
        return ProID;
    }

    public void setProID(String proID) {
        this.ProID = proID;
    }

    public String getSpeID() {
        return SpeID;
    }

    public void setSpeID(String speID) {
        this.SpeID = speID;
    }

    public String getSpeName() {
        return SpeName;
    }

    public void setSpeName(String speName) {
        this.SpeName = speName;
    }

    public List<ProductSpeValue> getProductSpeValueList() {
        return ProductSpeValueList;
    }

    public void setProductSpeValueList(List<ProductSpeValue> productSpeValueList) {
        this.ProductSpeValueList = productSpeValueList;
    }
}
