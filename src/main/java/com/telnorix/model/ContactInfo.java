/*
 * Serializable street, city and zip code, each starting as an empty string.
 */
package com.telnorix.model;

import java.io.Serializable;

public class ContactInfo implements Serializable {
	public String street = "", city = "", zipCode = "";
}
