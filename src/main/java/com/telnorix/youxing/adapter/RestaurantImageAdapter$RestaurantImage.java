package com.telnorix.youxing.adapter;

/**
 * One gallery entry: imageType is TYPE_VIDEO or TYPE_IMAGE; for videos imageUrl is the thumbnail
 * and url the video.
 */
public class RestaurantImageAdapter$RestaurantImage {

	public final static int TYPE_VIDEO = 1;
	
	public final static int TYPE_IMAGE = 2;
	
	/*
	 * 类型
	 */
	private int imageType;
	
	/*
	 * 图片或缩略图
	 */
	private String imageUrl;
	
	/*
	 * 视频地址
	 */
	private String url;
	
	public RestaurantImageAdapter$RestaurantImage(){}
	
	/**
	 * Leaves url null, as fits TYPE_IMAGE entries.
	 */
	public RestaurantImageAdapter$RestaurantImage(String imageUrl,int imageType){
		this.imageUrl = imageUrl;
		this.imageType = imageType;
	}
	
	public RestaurantImageAdapter$RestaurantImage(String imageUrl,int imageType,String url){
		this.imageUrl = imageUrl;
		this.imageType = imageType;
		this.url = url;
	}

	public int getImageType() {
		return imageType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setImageType(int imageType) {
		this.imageType = imageType;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
