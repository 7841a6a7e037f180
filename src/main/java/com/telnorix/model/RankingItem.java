package com.telnorix.model;

import java.io.Serializable;

/**
 * 排行榜列表项
 */
public class RankingItem implements Serializable {
	/**
	 * isFav is 1 when favourited; it stays 0 when the server leaves is_fav out. published is in
	 * seconds and stays 0 when absent.
	 */
	public int id, isFav;
	public String title, summary, shareUrl, imageBig, imageMedium, imageSmall;
	public long published;
}
