/*
 * Serializable user profile whose fields are all strings except the boxed id.
 */
package com.telnorix.model;

import java.io.Serializable;

/**
 * 用户信息
 * 
 */
public class UserInfoBean implements Serializable {
	public Integer id;
	public String username, sex, email, mobile, address, integral, avatar, favoriteTotal, planTotal, picUrl;

	@Override
	public String toString() {
		// Labels for the last three fields are snake_case and differ from the field names.
		return "UserInfoBean [id=" + id + ", username=" + username + ", sex=" + sex + ", email=" + email + ", mobile=" + mobile + ", address=" + address + ", integral=" + integral + ", avatar=" + avatar + ", favorite_total=" + favoriteTotal + ", plan_total=" + planTotal + ", pic_url=" + picUrl + "]";
	}
}
