/*
 * Applies the server's reply to a favorite or unfavorite request for one item: success updates the
 * item's count and is_fav in place and then redraws the adapter, while failure only shows a toast
 * and leaves the item as it was.
 */
package com.telnorix.youxing.adapter;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteRequestListener implements OnRequestResultObjectListener{

	@Override
	public void requestFailure(String error) {
    	ToastUtil.show(adapter.context, "收藏失败，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject response) {
		// The count is held in the item as a string, so it is parsed here and written back as a
		// string below; e.g. "12" becomes "13" for action 0 and "11" for any other action.
		int favorite_total = Integer.parseInt(item.optString("favorite_total",""));//收藏总数

		if(favoriteAction==0){//收藏
			favorite_total++;
			ToastUtil.show(adapter.context, "添加收藏成功！");
		}else{//取消收藏
			favorite_total--;
			ToastUtil.show(adapter.context, "取消收藏成功！");
		}
	    
		int is_fav = 1;
		if (favoriteAction == 1)
		    is_fav = 0;
		
		try {
			item.put("is_fav", is_fav);
			item.put("favorite_total",String.valueOf(favorite_total));
			// The redraw comes after both fields are written, so the row is drawn with the new
			// count and state together.
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	final RankingsDetailAdapter adapter;
	private final JSONObject item;
	private final int favoriteAction;
	
	FavoriteRequestListener(RankingsDetailAdapter adapter,JSONObject item,int favoriteAction){
		this.adapter = adapter;
		this.item = item;
		this.favoriteAction = favoriteAction;
	}
}
