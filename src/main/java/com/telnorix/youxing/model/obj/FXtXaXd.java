/*
 * Holds one ad's detailed data as fifteen Strings and one int: title, description, click behaviour
 * and slogan, view URLs and params, three click URLs, content, beacon link and creative version.
 * Each field has a plain getter and setter; nothing is derived, checked or linked between fields.
 */
package com.telnorix.youxing.model.obj;

/**
 * 描述：此类用于存放广告详细数据
 */
public class FXtXaXd {

    private String adclicktype;    //广告点击行为
    private String addesc;     //广告描述
    private String adtitle;    //广告主题
    /**
     * The only int field, so it reads 0 when unset, while every other field reads null.
     */
    private int adviewtype;//广告展现行为
    /**
     * The numbered url and param fields are independent; setting adviewurl1 leaves adviewparam1
     * and adclickurl1 untouched.
     */
    private String adviewurl1;
    private String adclickurl1;
    private String adviewparam1;
    private String adviewurl2;
    private String adviewparam2;
    private String adclickslogan;      //广告点击标语
    /**
     * With adclickurl1 these form three separate click URL fields; none falls back to another when
     * null.
     */
    private String adclickurl2;
    private String adclickurl3;
    /**
     * Distinct from adcontent below despite the near-identical name; getAdcontents and
     * getAdcontent read different fields, so pick the accessor with care.
     */
    private String adcontents;
    private String adcontent;           //广告内容
    private String beacon;                      //广告beacon链接 
    /**
     * A String, so versions compare as text unless parsed; with String.compareTo, "10" sorts
     * before "9".
     */
    private String version;     //广告创意版本号

    public String getAdclicktype() {
    
        return adclicktype;
    }

    public String getAddesc() {
    
        return addesc;
    }

    public String getAdtitle() {
    
        return adtitle;
    }

    public int getAdviewtype() {
    
        return adviewtype;
    }

    public String getAdviewurl1() {
    
        return adviewurl1;
    }

    public String getAdclickurl1() {
    
        return adclickurl1;
    }

    public String getAdviewparam1() {
    
        return adviewparam1;
    }

    public String getAdviewurl2() {
    
        return adviewurl2;
    }

    public String getAdviewparam2() {
    
        return adviewparam2;
    }

    public String getAdclickslogan() {
    
        return adclickslogan;
    }

    public String getAdclickurl2() {
    
        return adclickurl2;
    }

    public String getAdclickurl3() {
    
        return adclickurl3;
    }

    public String getAdcontents() {
    
        return adcontents;
    }

    public String getAdcontent() {
    
        return adcontent;
    }

    public String getBeacon() {
    
        return beacon;
    }

    public String getVersion() {
    
        return version;
    }

    /**
     * Setters store the argument as given, including null or an empty string.
     */
    public void setAdclicktype(String adclicktype) {
    
        this.adclicktype = adclicktype;
    }

    public void setAddesc(String addesc) {
    
        this.addesc = addesc;
    }

    public void setAdtitle(String adtitle) {
    
        this.adtitle = adtitle;
    }

    public void setAdviewtype(int adviewtype) {
    
        this.adviewtype = adviewtype;
    }

    public void setAdviewurl1(String adviewurl1) {
    
        this.adviewurl1 = adviewurl1;
    }

    public void setAdclickurl1(String adclickurl1) {
    
        this.adclickurl1 = adclickurl1;
    }

    public void setAdviewparam1(String adviewparam1) {
    
        this.adviewparam1 = adviewparam1;
    }

    public void setAdviewurl2(String adviewurl2) {
    
        this.adviewurl2 = adviewurl2;
    }

    public void setAdviewparam2(String adviewparam2) {
    
        this.adviewparam2 = adviewparam2;
    }

    public void setAdclickslogan(String adclickslogan) {
    
        this.adclickslogan = adclickslogan;
    }

    public void setAdclickurl2(String adclickurl2) {
    
        this.adclickurl2 = adclickurl2;
    }

    public void setAdclickurl3(String adclickurl3) {
    
        this.adclickurl3 = adclickurl3;
    }

    public void setAdcontents(String adcontents) {
    
        this.adcontents = adcontents;
    }

    public void setAdcontent(String adcontent) {
    
        this.adcontent = adcontent;
    }

    public void setBeacon(String beacon) {
    
        this.beacon = beacon;
    }

    public void setVersion(String version) {
    
        this.version = version;
    }

}
