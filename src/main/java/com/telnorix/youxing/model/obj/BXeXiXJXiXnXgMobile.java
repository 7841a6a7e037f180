package com.telnorix.youxing.model.obj;

import java.util.ArrayList;

/**
 * Ad record in which aid, ad_type and click_type default to 0 and strings to null until set.
 */
public class BXeXiXJXiXnXgMobile {
	private int aid;// 广告ID
	private String appname;// 广告名称
	private String adtext;
	private String img;// 广告图片

	private String iconurl;// 广告图标
	private String url;// 广告链接
	private int ad_type;// 广告类型，getType/setType 也读写此字段
	private int click_type;// 点击类型
	private String body;// 广告文案
	/**
	 * sms_text and sms_tel are stored independently; nothing checks that both are present.
	 */
	private String sms_text;// 短信文本内容
	private String sms_tel;// 短信电话
	/**
	 * The colour is kept as a string, and no format is checked.
	 */
	private String backgroundcolor;
	private String sessionid;
	/**
	 * Created empty with the object and never replaced, so getClick_count does not return null.
	 */
	private ArrayList click_count = new ArrayList();
	/**
	 * Same for display_count; there is no setter, so the returned list itself is the only way to
	 * change it.
	 */
	private ArrayList display_count = new ArrayList();

	public BXeXiXJXiXnXgMobile() {

	}

	/**
	 * @return the ad_type
	 */
	public int getAd_type() {
		return ad_type;
	}

	/**
	 * @return the adtext
	 */
	public String getAdtext() {
		return adtext;
	}

	/**
	 * @return the aid
	 */
	public int getAid() {
		return aid;
	}

	/**
	 * @return the appname
	 */
	public String getAppname() {
		return appname;
	}

	/**
	 * @return the backgroundcolor
	 */
	public String getBackgroundcolor() {
		return backgroundcolor;
	}

	/**
	 * @return the body
	 */
	public String getBody() {
		return body;
	}

	/**
	 * @return the click_count
	 */
	public ArrayList getClick_count() {
		// Returns the live list, not a copy; changes made by the caller show up here.
		return click_count;
	}

	/**
	 * @return the click_type
	 */
	public int getClick_type() {
		return click_type;
	}

	/**
	 * @return the display_count
	 */
	public ArrayList getDisplay_count() {
		return display_count;
	}

	/**
	 * @return the iconurl
	 */
	public String getIconurl() {
		return iconurl;
	}

	/**
	 * @return the img
	 */
	public String getImg() {
		return img;
	}

	/**
	 * @return the sessionid
	 */
	public String getSessionid() {
		return sessionid;
	}

	/**
	 * @return the sms_tel
	 */
	public String getSms_tel() {
		return sms_tel;
	}

	/**
	 * @return the sms_text
	 */
	public String getSms_text() {
		return sms_text;
	}

	/**
	 * @return the ad_type
	 */
	public int getType() {
		return ad_type;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param ad_type
	 *            the ad_type to set
	 */
	public void setAd_type(int ad_type) {
		this.ad_type = ad_type;
	}

	/**
	 * @param adtext
	 *            the adtext to set
	 */
	public void setAdtext(String adtext) {
		this.adtext = adtext;
	}

	/**
	 * @param aid
	 *            the aid to set
	 */
	public void setAid(int aid) {
		this.aid = aid;
	}

	/**
	 * @param appname
	 *            the appname to set
	 */
	public void setAppname(String appname) {
		this.appname = appname;
	}

	/**
	 * @param backgroundcolor
	 *            the backgroundcolor to set
	 */
	public void setBackgroundcolor(String backgroundcolor) {
		this.backgroundcolor = backgroundcolor;
	}

	/**
	 * @param body
	 *            the body to set
	 */
	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * @param click_type
	 *            the click_type to set
	 */
	public void setClick_type(int click_type) {
		this.click_type = click_type;
	}

	/**
	 * @param iconurl
	 *            the iconurl to set
	 */
	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}

	/**
	 * @param img
	 *            the img to set
	 */
	public void setImg(String img) {
		this.img = img;
	}

	/**
	 * @param sessionid
	 *            the sessionid to set
	 */
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	/**
	 * @param sms_tel
	 *            the sms_tel to set
	 */
	public void setSms_tel(String sms_tel) {
		this.sms_tel = sms_tel;
	}

	/**
	 * @param sms_text
	 *            the sms_text to set
	 */
	public void setSms_text(String sms_text) {
		this.sms_text = sms_text;
	}

	/**
	 * @param type
	 *            the ad_type to set
	 */
	public void setType(int type) {
		this.ad_type = type;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

}
