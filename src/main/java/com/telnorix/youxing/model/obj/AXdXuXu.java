/*
 * Plain holder of twelve String fields describing one ad: ids, texts, images, background, fee
 * settings, click settings and show type. Each field has a getter and setter, and there is no
 * other logic.
 */
package com.telnorix.youxing.model.obj;

public class AXdXuXu {
    /**
     * The only field without a note; like the rest, it stays null until its setter is called.
     */
    private String adid;
    private String reqid;       //展示时上报的参数
    private String icon;        //广告icon的URL
    private String subtext;     //副文本
    private String text;        //广告文本
    private String bg;          //广告条背景
    private String feetype;     //计费方式
    /**
     * Kept as a String even though it is a price, so any arithmetic needs parsing first, and a
     * non-numeric value is stored without complaint.
     */
    private String feecode;     //计费价格
    private String clicktype;   //点击类型
    private String clickcontent;//点击内容
    /**
     * Separate from icon; setPic does not touch icon.
     */
    private String pic;         //图片的URL
    private String showtype;    //展示类型

    /**
     * Getters return the stored value unchanged, and setters store the argument as given,
     * including null; nothing is trimmed or validated.
     */
    public String getAdid() {
        return adid;
    }
    public void setAdid(String adid) {
        this.adid = adid;
    }
    public String getReqid() {
        return reqid;
    }
    public void setReqid(String reqid) {
        this.reqid = reqid;
    }
    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getSubtext() {
        return subtext;
    }
    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
    public String getBg() {
        return bg;
    }
    public void setBg(String bg) {
        this.bg = bg;
    }
    public String getFeetype() {
        return feetype;
    }
    public void setFeetype(String feetype) {
        this.feetype = feetype;
    }
    public String getFeecode() {
        return feecode;
    }
    public void setFeecode(String feecode) {
        this.feecode = feecode;
    }
    public String getClicktype() {
        return clicktype;
    }
    public void setClicktype(String clicktype) {
        this.clicktype = clicktype;
    }
    public String getClickcontent() {
        return clickcontent;
    }
    public void setClickcontent(String clickcontent) {
        this.clickcontent = clickcontent;
    }
    public String getPic() {
        return pic;
    }
    public void setPic(String pic) {
        this.pic = pic;
    }
    public String getShowtype() {
        return showtype;
    }
    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }
}
