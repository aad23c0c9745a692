package com.telnofen.gongdoocar.entity;

/**
 * A province, city or area with its region code.
 */
public class CityInfo {
    private String Code;
    private String Name;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
