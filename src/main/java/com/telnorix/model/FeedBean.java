/*
 * Serializable feed entry with counts, names, a note and owner image info.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 订阅信息
 * 
 */
public class FeedBean implements Serializable {
	public Integer id, total;
	public String category, name, note;
	public ImageInfo owner;
}
