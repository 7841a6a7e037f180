/*
 * Holds one ad's type, image address, click report URL, app name, click action and three other
 * values as seven Strings and one int. Each has a getter and setter.
 */
package com.telnorix.youxing.model.obj;

public class BXaXiXdXu {
    private String type;    //广告类型
    private String picurl;  //广告图片地址
    private String clklogurl;//点击上报URL
    /**
     * monS, monC and curl have no notes; they are stored and returned as given.
     */
    private String monS;
    private String monC;
    private String appName; //应用名
    /**
     * The only int field, so it reads 0 rather than null when never set.
     */
    private int act;        //点击行为
    private String curl;

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getPicurl() {
        return picurl;
    }
    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
    public String getClklogurl() {
        return clklogurl;
    }
    public void setClklogurl(String clklogurl) {
        this.clklogurl = clklogurl;
    }
    public String getMonS() {
        return monS;
    }
    public void setMonS(String monS) {
        this.monS = monS;
    }
    public String getMonC() {
        return monC;
    }
    public void setMonC(String monC) {
        this.monC = monC;
    }
    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public int getAct() {
        return act;
    }
    public void setAct(int act) {
        this.act = act;
    }
    public String getCurl() {
        return curl;
    }
    public void setCurl(String curl) {
        this.curl = curl;
    }
}
