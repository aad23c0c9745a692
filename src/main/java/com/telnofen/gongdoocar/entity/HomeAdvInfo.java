package com.telnofen.gongdoocar.entity;

/**
 * A home page advert: Type "1" opens the product Value, "3" opens the page Url.
 */
public class HomeAdvInfo {
    private String Type;
    private String Value;
    private String Url;
    private String ImgPath;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        this.ImgPath = imgPath;
    }
}
