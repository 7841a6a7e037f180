/*
 * Names of channels with start and end times held as boxed longs.
 */
package com.telnorix.model;

/**
 * 频道
 * 
 */
public class ChannelBean {
	public String channels;
	public Long startTime, endTime;

	@Override
	public String toString() {
		// Labels use start_time and end_time rather than the field names.
		return "ChannelBean [channels=" + channels + ", start_time=" + startTime + ", end_time=" + endTime + "]";
	}
}
