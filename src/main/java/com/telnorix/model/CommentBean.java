/*
 * A serializable comment with its own id, a parent id, text and author image info.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 评论
 */
public class CommentBean implements Serializable {
	public Integer id, parentId;
	public String text;
	public ImageInfo author;
}
