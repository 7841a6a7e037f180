/*
 * Fetches one page of system messages through a signed GET request and turns each JSON entry into
 * a MessageBean. The sign is built from the method name plus "page"+page and "limit"+limit, and
 * the same two values are then appended as plain query parameters, so the two must stay equal. A
 * null or empty reply, or one without the text "results", returns null. An exception after the
 * object is created returns it with whatever was already set.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.MessageBean;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageList_data extends Base_Data implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * MessageBean items in reply order; stays null if parsing stops before the list is assigned.
	 */
	public ArrayList data;
	
	/*
	 * 系统消息列表
	 * 
	 */
	public static MessageList_data getMessageListResult(int page,int limit){
		MessageList_data info = null;
			String s1 = MD5.contactData("systems.message_list","page"+page,"limit"+limit );

			String requirurl = Constants.getURL(1042, "sign="+MD5.generateSign(s1));
			requirurl += "&page="+page+"&limit="+limit;		
			
			String  result;
			try {
				result = HttpManager.get(requirurl, true);
				if(null == result || "".equals(result) || !result.contains("results"))
					return info;				
				
				info = new MessageList_data();
				JSONObject object = new JSONObject(result);
				info.total = object.getInt("total");
				JSONArray array = object.getJSONArray("results");
					
				ArrayList rcevlist = new ArrayList();
				
				
				for (int i = 0; i < array.length(); i++) {
					JSONObject js = array.getJSONObject(i);

					MessageBean item = new MessageBean();				
					item.id =js.getInt("id");
					item.title =js.getString("title");
					item.content =js.getString("content");
					item.time =js.getLong("publish_time");
					rcevlist.add(item);

				}

				
				info.data = rcevlist;
				
			} 
			catch (Exception e) {
				// 解析出错时返回当前已得到的结果
			}
			return info;
	}
	
}
