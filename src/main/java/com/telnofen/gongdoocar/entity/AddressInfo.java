/*
 * Mutable bean for one address. ID and IsFirst are read-only here and UserID is write-only.
 * Contact, street and the three region levels have paired accessors, and each region level keeps a
 * value and a display name.
 */
package com.telnofen.gongdoocar.entity;

/**
 * A delivery address; it is also sent whole as the body of addaddress, so the fields are the request keys.
 */
public class AddressInfo {
    /**
     * ID has a getter only, so it arrives filled in. SetDefaultAddressClickListener passes it to
     * AddressActivity.setDefaultAddress.
     */
    private String ID;
    /**
     * UserID has no getter; a caller sets it before the address goes out.
     */
    private String UserID;
    private String Name;
    private String Mobile;
    private String Address;
    /**
     * Each region level has a value field and a separate *Name field, and setting one never
     * updates the other, so a caller sets both together.
     */
    private String Province;
    private String ProvinceName;
    private String City;
    private String CityName;
    private String Area;
    private String AreaName;
    /**
     * IsFirst is a primitive boolean, so it reads false when no value was filled in.
     */
    private boolean IsFirst;

    public String getID() {
        return ID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        this.Province = province;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        this.ProvinceName = provinceName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        this.CityName = cityName;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        this.AreaName = areaName;
    }

    /**
     * Named isFirst rather than getIsFirst, while the field is IsFirst.
     */
    public boolean isFirst() {
        return IsFirst;
    }
}
