package com.telnorix.model;

import java.io.Serializable;

/**
 * 经纪人信息
 */
public class AgentInfo implements Serializable {
	/**
	 * All fields are text as the server sends them; avatar and bgImg are image URLs.
	 */
	public String name, profession, birthDay, school, avatar, bgImg, weibo, uid, description;
}
