/*
 * Carries one search result: the item's ID and Name, HeadImg, the store's ID and name, and Price
 * and MarketPrice. Each accessor stores or returns its value unchanged.
 */
package com.telnofen.gongdoocar.entity;

public class SearchInfo {
    private String ID;
    private String Name;
    private String HeadImg;
    private String StoreID;
    private String StoreName;
    /**
     * Both prices are Strings, so nothing here parses, rounds or formats them; a value such as
     * "12.50" comes back exactly as it was set.
     */
    private String Price;
    private String MarketPrice;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }
}
