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

    public void setName(String name) {
        this.Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }
}
