/*
 * Three read-only lists of ValueModel choices, one for each filter group.
 */
package com.telnofen.gongdoocar.entity;

import java.util.List;

/**
 * The filter choices of the product list: source, state and fuel.
 */
public class CarProductFilterModel {
    /**
     * None of the three lists has an initializer, so each stays null until filled.
     */
    private List<ValueModel> CheyuanList;
    private List<ValueModel> ZhuangtaiList;
    private List<ValueModel> RanyouList;

    public List<ValueModel> getCheyuanList() {
        return CheyuanList;
    }

    public List<ValueModel> getZhuangtaiList() {
        return ZhuangtaiList;
    }

    public List<ValueModel> getRanyouList() {
        return RanyouList;
    }
}
