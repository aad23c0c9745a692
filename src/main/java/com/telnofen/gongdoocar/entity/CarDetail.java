package com.telnofen.gongdoocar.entity;

import java.util.List;

/**
 * A product's detail page: prices and stock as text, pictures, properties, spec groups and variants.
 */
public class CarDetail {
    private String ID;
    private String Name;
    private String HeadImg;
    private String Price;
    private String MarketPrice;
    private String Inventory;
    private String BuyCount;
    private boolean IsCollect;
    private String Description;
    private List<ProductSpe> ProductSpeList;
    private List<SpeProduct> SpeProductList;
    private List<ProductPic> ProductPicList;
    private List<ProPropertyValue> ProPropertyValue;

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

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        this.HeadImg = headImg;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.MarketPrice = marketPrice;
    }

    public String getInventory() {
        return Inventory;
    }

    public void setInventory(String inventory) {
        this.Inventory = inventory;
    }

    public String getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(String buyCount) {
        this.BuyCount = buyCount;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.IsCollect = isCollect;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public List<ProductSpe> getProductSpeList() {
        return ProductSpeList;
    }

    public void setProductSpeList(List<ProductSpe> productSpeList) {
        this.ProductSpeList = productSpeList;
    }

    public List<SpeProduct> getSpeProductList() {
        return SpeProductList;
    }

    public void setSpeProductList(List<SpeProduct> speProductList) {
        this.SpeProductList = speProductList;
    }

    public List<ProductPic> getProductPicList() {
        return ProductPicList;
    }

    public void setProductPicList(List<ProductPic> productPicList) {
        this.ProductPicList = productPicList;
    }

    public List<ProPropertyValue> getProPropertyValue() {
        return ProPropertyValue;
    }

    public void setProPropertyValue(List<ProPropertyValue> proPropertyValue) {
        this.ProPropertyValue = proPropertyValue;
    }
}
