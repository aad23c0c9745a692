/*
 * Pairs an ID with a Value, both Strings kept exactly as set, with no checks on either.
 */
package com.telnofen.gongdoocar.entity;

public class ValueModel {
    private String ID;
    private String Value;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }
}
