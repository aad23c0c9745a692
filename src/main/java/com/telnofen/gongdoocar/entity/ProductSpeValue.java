/*
 * Holds one ProductSpeValue entry, tied to others by ProID, SPEID and SVID, with its Value text
 * and Src. Fields are read and written only through the matching accessors, with no checks or
 * conversion.
 */
package com.telnofen.gongdoocar.entity;

public class ProductSpeValue {
    private String ProID;
    /**
     * IsSrc is a String, not a boolean, so whatever text it was set with comes back unchanged.
     */
    private String IsSrc;
    private String SPEID;
    private String SVID;
    private String Value;
    private String Src;

    public String getProID() {
        return ProID;
    }

    public void setProID(String ProID) {
        this.ProID = ProID;
    }

    public String getIsSrc() {
        return IsSrc;
    }

    public void setIsSrc(String isSrc) {
        this.IsSrc = isSrc;
    }

    public String getSPEID() {
        return SPEID;
    }

    public void setSPEID(String speid) {
        this.SPEID = speid;
    }

    public String getSVID() {
        return SVID;
    }

    public void setSVID(String svid) {
        this.SVID = svid;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public String getSrc() {
        return Src;
    }

    public void setSrc(String src) {
        this.Src = src;
    }
}
