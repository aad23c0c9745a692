package com.telnofen.gongdoocar.entity;

/**
 * An order with its product, buyer and receiver snapshot; Status is a number.
 */
public class OrderInfo {
    private String OrderID;
    private String StoreOrderID;
    private String OrderProID;
    private String ProID;
    private String ProName;
    private String SpeRemark;
    private String DingPrice;
    private String GDPrice;
    private String BuyerName;
    private String BuyerType;
    private String BuyerNO;
    private String ImgSrc;
    private int Status;
    private String StatusName;
    private String ReceiveName;
    private String ReceiveMobile;
    private String Province;
    private String City;
    private String Area;
    private String ReceiveAddress;
    private String OrderTime;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        this.OrderID = orderID;
    }

    public String getStoreOrderID() {
        return StoreOrderID;
    }

    public void setStoreOrderID(String storeOrderID) {
        this.StoreOrderID = storeOrderID;
    }

    public String getOrderProID() {
        return OrderProID;
    }

    public void setOrderProID(String orderProID) {
        this.OrderProID = orderProID;
    }

    public String getProID() {
        return ProID;
    }

    public void setProID(String proID) {
        this.ProID = proID;
    }

    public String getProName() {
        return ProName;
    }

    public void setProName(String proName) {
        this.ProName = proName;
    }

    public String getSpeRemark() {
        return SpeRemark;
    }

    public void setSpeRemark(String speRemark) {
        this.SpeRemark = speRemark;
    }

    public String getDingPrice() {
        return DingPrice;
    }

    public void setDingPrice(String dingPrice) {
        this.DingPrice = dingPrice;
    }

    public String getGDPrice() {
        return GDPrice;
    }

    public void setGDPrice(String gdPrice) {
        this.GDPrice = gdPrice;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        this.BuyerName = buyerName;
    }

    public String getBuyerType() {
        return BuyerType;
    }

    public void setBuyerType(String buyerType) {
        this.BuyerType = buyerType;
    }

    public String getBuyerNO() {
        return BuyerNO;
    }

    public void setBuyerNO(String buyerNO) {
        this.BuyerNO = buyerNO;
    }

    public String getImgSrc() {
        return ImgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.ImgSrc = imgSrc;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        this.StatusName = statusName;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String receiveName) {
        this.ReceiveName = receiveName;
    }

    public String getReceiveMobile() {
        return ReceiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.ReceiveMobile = receiveMobile;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        this.Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.ReceiveAddress = receiveAddress;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        this.OrderTime = orderTime;
    }
}
