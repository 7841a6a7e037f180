/*
 * String list built from an array. Elements are added in order and duplicates are kept; a null
 * array throws NullPointerException in the loop.
 */
package com.telnorix.youxing.util;

import java.io.Serializable;
import java.util.ArrayList;

final class StringArrayList extends ArrayList<String> implements
		Serializable
{
	public StringArrayList(String[] strings)
	{
		super();
		for (String string : strings)
		{
			this.add(string);
		}
		
	}

}
