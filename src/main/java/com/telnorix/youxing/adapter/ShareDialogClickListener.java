/*
 * Opens the adapter's share dialog on click, passing the title, image URL, link URL and
 * ContactInfo captured when the listener was built; the strings are fixed at construction and are
 * not read again from the row's data at click time.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.model.ContactInfo;

class ShareDialogClickListener implements OnClickListener{

	@Override
	public void onClick(View v) {
		adapter.showShareDialog(title, imageUrl, url, shareData);
	}

	final RankingsDetailAdapter adapter;
	private final String title;
	private final String imageUrl;
	private final String url;
	private final ContactInfo shareData;
	
	/**
	 * 
	 * @param title 标题
	 * @param imageUrl 图片
	 * @param url url 链接
	 */
	ShareDialogClickListener(RankingsDetailAdapter adapter,String title,String imageUrl,String url,ContactInfo shareData){
		this.adapter = adapter;
		this.title = title;
		this.imageUrl = imageUrl;
		this.url = url;
		this.shareData = shareData;
	}
	
}
