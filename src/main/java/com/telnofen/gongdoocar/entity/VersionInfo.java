/*
 * Describes one released version: Versions and VersionsCode strings, ContentStr, Url, AddTime, an
 * IsUpdate flag and an int ClientType, each read and written only through its accessors.
 */
package com.telnofen.gongdoocar.entity;

public class VersionInfo {
    private String Versions;
    /**
     * VersionsCode is text, so two codes must be parsed before they are compared; as strings, "10"
     * sorts before "9".
     */
    private String VersionsCode;
    private String ContentStr;
    private String Url;
    private String AddTime;
    /**
     * IsUpdate is false and ClientType is 0 until set. The boolean's getter is isUpdate(), while
     * its setter is setIsUpdate().
     */
    private boolean IsUpdate;
    private int ClientType;


    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        ClientType = clientType;
    }

    public String getVersions() {
        return Versions;
    }

    public void setVersions(String versions) {
        this.Versions = versions;
    }

    public String getVersionsCode() {
        return VersionsCode;
    }

    public void setVersionsCode(String versionsCode) {
        this.VersionsCode = versionsCode;
    }

    public String getContentStr() {
        return ContentStr;
    }

    public void setContentStr(String contentStr) {
        this.ContentStr = contentStr;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        this.AddTime = addTime;
    }

    public boolean isUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(boolean update) {
        this.IsUpdate = update;
    }
}
