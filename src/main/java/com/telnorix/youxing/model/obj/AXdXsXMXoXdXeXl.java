/*
 * Holds an ad view's size, given at construction and changeable by setters, plus an int type code
 * and the ViewGroup itself.
 */
package com.telnorix.youxing.model.obj;

import android.view.ViewGroup;

public class AXdXsXMXoXdXeXl {

	private int width;
	private int height;
	/**
	 * Starts at 0, and adView starts null, because the constructor sets only width and height.
	 */
	private int type;
	private ViewGroup adView;

	public AXdXsXMXoXdXeXl(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public ViewGroup getAdView() {
		return adView;
	}

	public int getHeight() {
		return height;
	}

	public int getType() {
		return type;
	}

	public int getWidth() {
		return width;
	}

	public void setAdView(ViewGroup adView) {
		this.adView = adView;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
