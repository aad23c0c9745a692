package com.telnofen.gongdoocar.entity;

/**
 * A signed-in user; ID is an int and a user counts as logged in when it is above 0.
 */
public class Customer {
    private int ID;
    private String UserToken;
    private String UserName;
    private String RealName;
    private String HeadPic;
    private String Sex;
    private String Birthday;
    private String QQ;
    private String Email;

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        this.UserToken = userToken;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        this.RealName = realName;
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

    public void setSex(String sex) {
        this.Sex = sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        this.Birthday = birthday;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String qq) {
        this.QQ = qq;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }
}
