/*
 * Holds a UMengInfo profile of RealName, HeadPic, Sex and LoginAPI, and turns Sex codes into a
 * display label when the field is set.
 */
package com.telnofen.gongdoocar.entity;

public class UMengInfo {
    private String RealName;
    private String HeadPic;
    private String Sex;
    private String LoginAPI;

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getHeadPic() {
        return HeadPic;
    }

    public void setHeadPic(String headPic) {
        HeadPic = headPic;
    }

    public String getSex() {
        return Sex;
    }

    /**
     * Codes "1" and "m" become "男", "2" and "f" become "女", and "0" becomes "未知". Any other input,
     * including null, is stored as given, so setSex("x") leaves "x". Matching is case-sensitive,
     * so "M" is kept as "M".
     */
    public void setSex(String sex) {
        if ("1".equals(sex)) {
            Sex = "男";
        } else if ("2".equals(sex)) {
            Sex = "女";
        } else if ("0".equals(sex)) {
            Sex = "未知";
        } else if ("m".equals(sex)) {
            Sex = "男";
        } else if ("f".equals(sex)) {
            Sex = "女";
        } else {
            Sex = sex;
        }
    }

    public String getLoginAPI() {
        return LoginAPI;
    }

    public void setLoginAPI(String loginAPI) {
        LoginAPI = loginAPI;
    }
}
