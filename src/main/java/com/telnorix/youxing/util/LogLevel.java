/*
 * Five log levels; their declaration order sets each constant's ordinal.
 */
package com.telnorix.youxing.util;

enum LogLevel {
	INFO, DEBUG, VERBOSE, WARN, ERROR;
}
