/*
 * Report with ids, name, owner image info and a nested plan.
 */
package com.telnorix.model;

/**
 * 报表
 */
public class ReportBean {
	public int id, type;
	public String name;
	public ImageInfo owner;
	public PlanBean plan;
}
