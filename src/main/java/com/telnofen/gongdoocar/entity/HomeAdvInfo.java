/*
 * Read-only advert whose Type string decides whether Value or Url is used. Compare it with equals,
 * as in "1".equals(getType()), because == on Strings only checks identity.
 */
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

    public String getValue() {
        return Value;
    }

    public String getUrl() {
        return Url;
    }

    public String getImgPath() {
        return ImgPath;
    }
}
