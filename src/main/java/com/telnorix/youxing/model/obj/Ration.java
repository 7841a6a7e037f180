/*
 * Holds public fields with defaults, a clone that copies each of its eighteen fields into a new
 * Ration, and an ordering by priority alone.
 */
package com.telnorix.youxing.model.obj;

public class Ration implements Comparable<Ration> {
	public String nid = "";
	public int type = 0;
	public String name = "";
	public double weight = 0;
	public String key = "";
	public int priority = 0;
	public boolean testmodel = false;
	public boolean isClicked = false;
	public String tag = "";
	public boolean isS2s = false;
	public boolean isCc = false;
	public String cc = "";
	public int videoend = 0;
	public int isVideo = 0;
	public String videoplaytime = "";
	public int timeOut = 0; // 请求超时
	public String thirdDomain = "";
	public int ate = -1;
	
	@Override
	public Ration clone() {
		Ration mReation = new Ration();
		mReation.nid = nid;
		mReation.type = type;
		mReation.name = name;
		mReation.weight = weight;
		mReation.key = key;
		mReation.priority = priority;
		mReation.testmodel = testmodel;
		mReation.isClicked = isClicked;
		mReation.tag = tag;
		mReation.isS2s = isS2s;
		mReation.isCc = isCc;
		mReation.cc = cc;
		mReation.videoend = videoend;
		mReation.isVideo = isVideo;
		mReation.videoplaytime = this.videoplaytime;
		mReation.timeOut = timeOut;
		mReation.thirdDomain = thirdDomain;
		mReation.ate = ate;

		return mReation;
	}

	@Override
	public int compareTo(Ration another) {
		int input = another.priority;
		if (this.priority < input) {
			return -1;
		} else if (this.priority > input) {
			return 1;
		} else {
			return 0;
		}
	}
}
