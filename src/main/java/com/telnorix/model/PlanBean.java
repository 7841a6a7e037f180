/*
 * Serializable plan with counts, an enabled flag, text and contact details, and coordinates.
 * Fields start at zero, false or empty, except contact, which stays null until assigned.
 */
package com.telnorix.model;

import java.io.Serializable;

public class PlanBean implements Serializable {
	public Integer count = 0, level = 0;
	public boolean enabled = false;
	public String title = "", description = "", city = "", district = "", phone = "", email = "";
	public ContactInfo contact;
	
	public double latitude = 0, longitude = 0;
}
