/*
 * Holds a status code, cid, text, image URL, ad total, beacon list, click URL and type code, with
 * a getter and setter per field.
 */
package com.telnorix.youxing.model.obj;

import java.util.Vector;

public class LXmXMXoXb {
    /**
     * The int fields statuscode, adtotal and type read 0 until set.
     */
    private int  statuscode;
    private String cid;
    private String txt;
    private String imgurl;
    private int adtotal;
    /**
     * Raw Vector held by reference: getBeacon returns the same Vector that setBeacon received, so
     * additions made through it change this object. It is null until set.
     */
    private Vector beacon;
    private String clickurl;
    private int type;

    public int getStatuscode() {
        return statuscode;
    }
    public void setStatuscode(int statuscode) {
        this.statuscode = statuscode;
    }
    public String getCid() {
        return cid;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }
    public String getTxt() {
        return txt;
    }
    public void setTxt(String txt) {
        this.txt = txt;
    }
    public String getImgurl() {
        return imgurl;
    }
    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
    public int getAdtotal() {
        return adtotal;
    }
    public void setAdtotal(int adtotal) {
        this.adtotal = adtotal;
    }
    public Vector getBeacon() {
        return beacon;
    }
    public void setBeacon(Vector beacon) {
        this.beacon = beacon;
    }
    public String getClickurl() {
        return clickurl;
    }
    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
}
