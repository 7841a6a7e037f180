/*
 * Turns a video page address into a stream playlist address. getVideoUrl takes the id from the
 * page URL, fetches a JSON play list for that id with getContent, and builds an m3u8 address from
 * the first entry's videoid. A missing "data" array or empty list throws JSONException.
 */
package com.telnorix.youxing.tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoParseTools {
	public static String getContent(String address) {
		String content = "";
		BufferedReader reader = null;
		try {
			URL url = new URL(address);
			reader = new BufferedReader(new InputStreamReader(url.openStream()));
			StringBuffer buffer = new StringBuffer("");
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are joined without separators, which is enough for the JSON body parsed
				// later.
				buffer.append(line);
			}
			reader.close();
			content = buffer.toString();
		} catch (Exception ex) {
			// On any failure the result is an error text rather than JSON, so the parse in
			// getVideoUrl then throws JSONException.
			content = "error open url:" + address;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ignored) {
				}
			}
		}
		return content;
	}
	
	public static String getVideoUrl(String urlpage) throws JSONException {
		String videoUrl = "";
		// Captures the word characters between "id_" and ".html". With no match, the play list
		// request is sent without an id.
		String videoid_pattern = ".*id_(\\w+)\\.html";
		Matcher m = Pattern.compile(videoid_pattern).matcher(urlpage);
		String videoid = "";
		if (m.find()) {
			videoid = m.group(1);
		}
		String pdr = getContent("http://v.youku.com/player/getPlayList/VideoIDS/" + videoid);
		
		JSONObject data = new JSONObject(pdr);
		videoUrl = "http://pl.youku.com/playlist/m3u8?type=mp4&vid="
				+ data.getJSONArray("data").getJSONObject(0).getString("videoid");
		return videoUrl;
	}
}
