/*
 * Read-only pair of a region Code and its display Name, both Strings.
 */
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

    public String getName() {
        return Name;
    }
}
