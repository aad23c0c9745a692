package com.telnofen.gongdoocar.entity;

import java.util.List;

/**
 * The filter choices of the product list: source, state and fuel.
 */
public class CarProductFilterModel {
    private List<ValueModel> CheyuanList;
    private List<ValueModel> ZhuangtaiList;
    private List<ValueModel> RanyouList;

    public List<ValueModel> getCheyuanList() {
        return CheyuanList;
    }

    public void setCheyuanList(List<ValueModel> cheyuanList) {
        this.CheyuanList = cheyuanList;
    }

    public List<ValueModel> getZhuangtaiList() {
        return ZhuangtaiList;
    }

    public void setZhuangtaiList(List<ValueModel> zhuangtaiList) {
        this.ZhuangtaiList = zhuangtaiList;
    }

    public List<ValueModel> getRanyouList() {
        return RanyouList;
    }

    public void setRanyouList(List<ValueModel> ranyouList) {
        this.RanyouList = ranyouList;
    }
}
