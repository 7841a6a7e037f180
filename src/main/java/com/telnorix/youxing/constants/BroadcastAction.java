/*
 * Holds the broadcast action strings sent when a ranking is added to or removed from favorites.
 */
package com.telnorix.youxing.constants;

public class BroadcastAction {
    /**
     * 当排行收藏状态改变， 广播
     */
    public static final String ACTION_RANKING_ADD_LOVE = "com.telnorix.youxing.ranking.addlove";
    
    /**
     * 当排行取消收藏状态，广播
     */
    public static final String ACTION_RANKING_CANCEL_LOVE = "com.telnorix.youxing.ranking.cancellove";
}
