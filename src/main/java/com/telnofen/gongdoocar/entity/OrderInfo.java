/*
 * Read-only order snapshot shared by the order screens. OrderListLoadTask adds these to
 * MyOrderListActivity's orders, OrderDetailActivity keeps one in orderInfo, and OrderPayActivity
 * rebuilds one from JSON.
 */
package com.telnofen.gongdoocar.entity;

/**
 * An order with its product, buyer and receiver snapshot; Status is a number.
 */
public class OrderInfo {
    /**
     * OrderPayActivity shows OrderID as the order number but sends StoreOrderID to fetch the
     * UnionPay transaction number, so the two are not interchangeable.
     */
    private String OrderID;
    private String StoreOrderID;
    private String OrderProID;
    private String ProID;
    private String ProName;
    /**
     * SpeRemark holds markup; OrderPayActivity strips the p and span tags from it before display.
     */
    private String SpeRemark;
    /**
     * DingPrice is the amount the pay screen shows, and both prices are Strings.
     */
    private String DingPrice;
    private String GDPrice;
    private String BuyerName;
    private String BuyerType;
    private String BuyerNO;
    private String ImgSrc;
    /**
     * A primitive int, so an absent value reads as 0. StatusName carries the text form.
     */
    private int Status;
    private String StatusName;
    private String ReceiveName;
    private String ReceiveMobile;
    /**
     * Here Province, City and Area are single Strings, without the separate *Name fields that
     * AddressInfo has.
     */
    private String Province;
    private String City;
    private String Area;
    private String ReceiveAddress;
    /**
     * OrderTime is a String, not a date type.
     */
    private String OrderTime;

    public String getOrderID() {
        return OrderID;
    }

    public String getStoreOrderID() {
        return StoreOrderID;
    }

    public String getOrderProID() {
        return OrderProID;
    }

    public String getProID() {
        return ProID;
    }

    public String getProName() {
        return ProName;
    }

    public String getSpeRemark() {
        return SpeRemark;
    }

    public String getDingPrice() {
        return DingPrice;
    }

    public String getGDPrice() {
        return GDPrice;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public String getBuyerType() {
        return BuyerType;
    }

    public String getBuyerNO() {
        return BuyerNO;
    }

    public String getImgSrc() {
        return ImgSrc;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public String getReceiveMobile() {
        return ReceiveMobile;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }

    public String getArea() {
        return Area;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public String getOrderTime() {
        return OrderTime;
    }
}
