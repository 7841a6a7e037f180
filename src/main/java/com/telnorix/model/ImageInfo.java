/*
 * Serializable url, name and description of one image.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 图片信息
 */
public class ImageInfo implements Serializable {
	public String url, name, description;
}
