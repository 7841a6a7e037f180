/*
 * Serializable result code and message, defaulting to 0 and empty, plus a raw list of items.
 */
package com.telnorix.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultBean implements Serializable {
	public Integer code = 0;
	public String message = "";
	public ArrayList items;
}
