/*
 * Wraps one Result string that its accessors store and return unchanged.
 */
package com.telnofen.gongdoocar.entity;

public class UnionPayTNInfo {
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        this.Result = result;
    }
}
