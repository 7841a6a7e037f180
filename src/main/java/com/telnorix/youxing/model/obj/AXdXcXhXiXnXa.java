/*
 * Holds one ad's creative material as seven strings: type, text, image address, click address and
 * three reporting URLs. It has short-named getters and setters and no other logic.
 */
package com.telnorix.youxing.model.obj;

/**
 * 描述：此类用于存放广告的素材数据
 */
public class AXdXcXhXiXnXa {

    private String type;//素材类型
    private String clickUrl;//点击地址
    private String impressionTrackUrl;//展示上报地址
    private String clickTrackUrl;//点击上报地址
    private String text;//文字
    /**
     * Has no inline note; it is read and written only through getRbu and setRbu.
     */
    private String reportBackUrl;
    private String image;//图片地址

    /**
     * The Ctu accessors use clickTrackUrl while the Cu accessors use clickUrl; mixing them up
     * swaps the click report address with the click address.
     */
    public String getCtu() {
        
        return clickTrackUrl;
    }

    public String getCu() {
    
        return clickUrl;
    }

    public String getImg() {
    
        return image;
    }

    /**
     * The Itu accessors map to impressionTrackUrl.
     */
    public String getItu() {
    
        return impressionTrackUrl;
    }

    public String getRbu() {
    
        return reportBackUrl;
    }

    public String getTxt() {
    
        return text;
    }

    public String getType() {
    
        return type;
    }

    public void setCtu(String clickTrackUrl) {
    
        this.clickTrackUrl = clickTrackUrl;
    }

    public void setCu(String clickUrl) {
    
        this.clickUrl = clickUrl;
    }

    public void setImg(String image) {
    
        this.image = image;
    }

    public void setItu(String impressionTrackUrl) {
    
        this.impressionTrackUrl = impressionTrackUrl;
    }

    public void setRbu(String reportBackUrl) {
    
        this.reportBackUrl = reportBackUrl;
    }

    public void setTxt(String text) {
    
        this.text = text;
    }

    public void setType(String type) {
    
        this.type = type;
    }

}
