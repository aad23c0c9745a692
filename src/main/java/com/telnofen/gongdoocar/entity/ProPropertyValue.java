/*
 * Read-only name and value row. CarDetail holds a list of these in a field of the same name.
 */
package com.telnofen.gongdoocar.entity;

/**
 * One configuration row of a product: a name and its value.
 */
public class ProPropertyValue {
    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }
}
