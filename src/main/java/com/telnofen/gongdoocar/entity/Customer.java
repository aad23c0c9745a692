/*
 * Read-only user profile except for HeadPic, which has a setter. A caller can replace the avatar
 * in place, for example with the HeadPic a PicHeadInfo carries, without rebuilding the customer.
 */
package com.telnofen.gongdoocar.entity;

/**
 * A signed-in user; ID is an int and a user counts as logged in when it is above 0.
 */
public class Customer {
    /**
     * A primitive int, so an absent value reads as 0 and such a customer does not pass the
     * above-zero login check.
     */
    private int ID;
    /**
     * UserToken has a getter only; nothing in this class clears or changes it.
     */
    private String UserToken;
    private String UserName;
    private String RealName;
    private String HeadPic;
    /**
     * Sex and Birthday are plain Strings, and no format is checked here.
     */
    private String Sex;
    private String Birthday;
    private String QQ;
    private String Email;

    public int getID() {
        return ID;
    }

    public String getUserToken() {
        return UserToken;
    }

    public String getUserName() {
        return UserName;
    }

    public String getRealName() {
        return RealName;
    }

    public String getHeadPic() {
        return HeadPic;
    }

    public void setHeadPic(String headPic) {
        this.HeadPic = headPic;
    }

    public String getSex() {
        return Sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getQQ() {
        return QQ;
    }

    public String getEmail() {
        return Email;
    }
}
