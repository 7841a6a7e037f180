/*
 * Fetches agent profiles from the service (couriers.all) with a signed GET and parses each
 * "results" entry into an AgentInfo. It returns null when the response is empty, lacks "results"
 * or fails to parse.
 */
package com.telnorix.youxing.data;

import com.telnorix.model.AgentInfo;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.util.MD5;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgentInformation_data extends Base_Data implements Serializable {

	private static final long serialVersionUID = 1L;
	public ArrayList<AgentInfo> data;
	
	/*
	 * 经纪人信息
	 */
	public static AgentInformation_data getAgentInformationResult(int count,int iconwidth){
		 AgentInformation_data agentdata = null;
		 StringBuilder sb = new StringBuilder();
		 String sign = null;
		 // The signature covers only the invoke name, because no other parameters are sent.
		 sign = MD5.generateSign(MD5.contactData("couriers.all"));
		 sb.append("sign=").append(sign);
		 String url = Constants.getURL(1001, sb.toString());
		 try {
			String result = HttpManager.get(url);
			if(result == null || "".equals(result))
				return null;
			JSONObject jsonObject = new JSONObject(result);
			// This is a substring test on the raw text. A response that mentions "results" without
			// having that key passes here, then throws in getJSONArray and yields null.
			if(!result.contains("results"))
				return null;
			// agentdata is created before the list is parsed. If any entry throws, the method
			// returns null.
			agentdata = new AgentInformation_data();
			JSONArray jArry = jsonObject.getJSONArray("results");
			ArrayList<AgentInfo> agentdata_List = new ArrayList<AgentInfo>();
			for(int j = 0; j < jArry.length(); j++){
				JSONObject descr = (JSONObject) jArry.get(j);
				AgentInfo ai=new AgentInfo();
				// Every field is read with getString, so one entry missing any of these keys
				// discards the whole list.
				ai.name = descr.getString("name");
				ai.profession = descr.getString("profession");
				ai.birthDay = descr.getString("birth_day");
				ai.school = descr.getString("school");
				ai.avatar = descr.getString("avatar");
				ai.bgImg = descr.getString("bg_img");
				ai.weibo = descr.getString("weibo");
				ai.uid  = descr.getString("uid");
				ai.description  = descr.getString("description");
				agentdata_List.add(ai);
			}
			agentdata.data = agentdata_List;
			} catch (Exception e) {
				e.printStackTrace();
				agentdata = null;
			}
		 return agentdata;
		 
	 }
}
