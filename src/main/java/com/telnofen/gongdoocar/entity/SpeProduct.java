/*
 * Describes one SpeProduct row linked to a product by ProID, with its Code, stock, price, images,
 * SpeID and SID, SpeName, BuyCount, IsEnable and Sort. Each getter returns what its setter last
 * stored, and nothing is validated or derived.
 */
package com.telnofen.gongdoocar.entity;

public class SpeProduct {

    private String ID;
    private String ProID;
    private String Code;
    /**
     * Inventory, Price, BuyCount and Sort are Strings, so callers that compare or add them must
     * parse them first. As text, Sort values "10" and "9" order with "10" first.
     */
    private String Inventory;
    private String Price;
    /**
     * Src and SrcAPP are separate fields that are set independently; nothing here keeps them in
     * step.
     */
    private String Src;
    private String SrcAPP;
    private String SpeID;
    private String SID;
    private String SpeName;
    private String BuyCount;
    /**
     * IsEnable is text rather than a boolean, and any value, including null, is accepted as set.
     */
    private String IsEnable;
    private String Sort;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getProID() {
        return ProID;
    }

    public void setProID(String proID) {
        this.ProID = proID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getInventory() {
        return Inventory;
    }

    public void setInventory(String inventory) {
        this.Inventory = inventory;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public String getSrc() {
        return Src;
    }

    public void setSrc(String src) {
        this.Src = src;
    }

    public String getSrcAPP() {
        return SrcAPP;
    }

    public void setSrcAPP(String srcAPP) {
        this.SrcAPP = srcAPP;
    }

    public String getSpeID() {
        return SpeID;
    }

    public void setSpeID(String speID) {
        this.SpeID = speID;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String sID) {
        this.SID = sID;
    }

    public String getSpeName() {
        return SpeName;
    }

    public void setSpeName(String speName) {
        this.SpeName = speName;
    }

    public String getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(String buyCount) {
        this.BuyCount = buyCount;
    }

    public String getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(String isEnable) {
        this.IsEnable = isEnable;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        this.Sort = sort;
    }
}
