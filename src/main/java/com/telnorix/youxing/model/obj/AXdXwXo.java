/*
 * Holds one ad's fields as seven Strings and two String arrays, the arrays being lists of report
 * addresses. Each field has a getter and setter, and there is no logic.
 */
package com.telnorix.youxing.model.obj;

public class AXdXwXo {
    /**
     * All fields start null until set.
     */
    private String adtype;  //广告类别
    private String adurl;   //广告展现URL
    private String adother; //广告其他信息
    private String adid;    //广告数据ID
    /**
     * Arrays are stored and returned by reference: getShowbeaconurl and getBeaconurl hand back the
     * same array the setter received, so writing into it changes this object's data.
     */
    private String[] showbeaconurl; //广告展现监测上报地址
    private String actiontype;      //点击动作类型
    private String adclickinfo;     //广告点击信息
    /**
     * Separate from showbeaconurl; setBeaconurl does not touch it.
     */
    private String[] beaconurl;      //beacon上报地址
    /**
     * A single String, unlike the two beacon array fields.
     */
    private String chargeurl;       //计费监测上报地址

    public String getAdtype() {
        return adtype;
    }
    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }
    public String getAdurl() {
        return adurl;
    }
    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }
    public String getAdother() {
        return adother;
    }
    public void setAdother(String adother) {
        this.adother = adother;
    }
    public String getAdid() {
        return adid;
    }
    public void setAdid(String adid) {
        this.adid = adid;
    }
    public String[] getShowbeaconurl() {
        return showbeaconurl;
    }
    public void setShowbeaconurl(String[] showbeaconurl) {
        this.showbeaconurl = showbeaconurl;
    }
    public String getActiontype() {
        return actiontype;
    }
    public void setActiontype(String actiontype) {
        this.actiontype = actiontype;
    }
    public String getAdclickinfo() {
        return adclickinfo;
    }
    public void setAdclickinfo(String adclickinfo) {
        this.adclickinfo = adclickinfo;
    }
    public String getChargeurl() {
        return chargeurl;
    }
    public void setChargeurl(String chargeurl) {
        this.chargeurl = chargeurl;
    }
    public String[] getBeaconurl() {
        return beaconurl;
    }
    public void setBeaconurl(String[] beaconurl) {
        this.beaconurl = beaconurl;
    }
}
