package com.telnorix.model;

/**
 * id and count are boxed Integers, null until assigned.
 */
public class ShopBean {
	// 商铺编号 商铺名称 商铺城市 商铺地址 商铺备注 商铺电话 数量
	public Integer id, count;
	public String name, city, address, note, phone;
}
