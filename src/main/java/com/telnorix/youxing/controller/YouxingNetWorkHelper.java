package com.telnorix.youxing.controller;

import com.telnorix.youxing.util.L;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 广告上报/查询用的简单 GET 请求；失败时状态码为 -1，内容为 null
 */
public class YouxingNetWorkHelper {

    private static final int DEFAULT_TIMEOUT = 20 * 1000;

    private int timeout;

    public YouxingNetWorkHelper() {
        this(DEFAULT_TIMEOUT);
    }

    public YouxingNetWorkHelper(int timeoutMs) {
        this.timeout = timeoutMs;
    }

    /**
     * GET 请求的响应正文（UTF-8），状态码不是 200 或请求失败时为 null
     */
    public String getContentByGetType(String url) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = open(url);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                L.e("AdsMOGO SDK", "getContent StatusCode is " + connection.getResponseCode());
                return null;
            }
            in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            L.e("AdsMOGO SDK", "getContent Exception " + url, e);
            return null;
        } finally {
            close(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * GET 请求的 HTTP 状态码（只上报，不读正文），请求失败时为 -1
     */
    public int getStatusCodeByGetType(String url) {
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            return connection.getResponseCode();
        } catch (Exception e) {
            L.e("AdsMOGO SDK", "getStatusCode Exception " + url, e);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(this.timeout);
        connection.setReadTimeout(this.timeout);
        connection.setInstanceFollowRedirects(true);
        return connection;
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }
}
