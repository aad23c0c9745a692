package com.telnofen.gongdoocar.entity;

import java.util.List;

/**
 * A brand with its series.
 */
public class AllBrand {
    private String Name;
    private String ImgPath;
    private List<Cars> BrandChildList;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        this.ImgPath = imgPath;
    }

    public List<Cars> getBrandChildList() {
        return BrandChildList;
    }

    public void setBrandChildList(List<Cars> brandChildList) {
        this.BrandChildList = brandChildList;
    }
}
