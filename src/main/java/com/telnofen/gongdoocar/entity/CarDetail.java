/*
 * Read-only detail model except for IsCollect, which is its only setter. A caller can therefore
 * update the collected state locally without reloading the detail.
 */
package com.telnofen.gongdoocar.entity;

import java.util.List;

/**
 * A product's detail page: prices and stock as text, pictures, properties, spec groups and variants.
 */
public class CarDetail {
    private String ID;
    private String Name;
    private String HeadImg;
    /**
     * Price, MarketPrice, Inventory and BuyCount are Strings, so any arithmetic or comparison on
     * them needs parsing first.
     */
    private String Price;
    private String MarketPrice;
    private String Inventory;
    private String BuyCount;
    /**
     * A primitive boolean, so an absent value reads as false.
     */
    private boolean IsCollect;
    private String Description;
    /**
     * The spec groups (ProductSpeList) and the variants (SpeProductList) are separate lists, and
     * nothing in this class links them.
     */
    private List<ProductSpe> ProductSpeList;
    private List<SpeProduct> SpeProductList;
    private List<ProductPic> ProductPicList;
    /**
     * The field has the same name as its element type. Java keeps fields and types apart, and
     * where a bare name could mean either, the field wins.
     */
    private List<ProPropertyValue> ProPropertyValue;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getPrice() {
        return Price;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public String getInventory() {
        return Inventory;
    }

    public String getBuyCount() {
        return BuyCount;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    /**
     * The setter is named setIsCollect, while the getter is isCollect.
     */
    public void setIsCollect(boolean isCollect) {
        this.IsCollect = isCollect;
    }

    public String getDescription() {
        return Description;
    }

    public List<ProductSpe> getProductSpeList() {
        return ProductSpeList;
    }

    public List<SpeProduct> getSpeProductList() {
        return SpeProductList;
    }

    public List<ProductPic> getProductPicList() {
        return ProductPicList;
    }

    public List<ProPropertyValue> getProPropertyValue() {
        return ProPropertyValue;
    }
}
