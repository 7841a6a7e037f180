/*
 * Three-valued enum; UNKNOWN is first, so its ordinal is zero.
 */
package com.telnorix.youxing.util;

public enum Gender {
	UNKNOWN, MALE, FEMALE;
}
