/*
 * Wraps a single Key string that its accessors store and return unchanged.
 */
package com.telnofen.gongdoocar.entity;

public class SearchHotInfo {
    private String Key;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }
}
