package com.telnorix.youxing.model.obj;

/**
 * 检查更新返回的应用信息（YouxingAppUpdateRemind.parseUpdateInfo 按 pk/vnu/des/url/vna/dt/ut 填写）
 * <p>
 * ut 为两次自动检查之间的小时数
 */
public class AppUpdateInfo {
	public String packageName;
	public String version;
	public String date;
	public String description;
	public String download_url;
	public String appName;
	public int versionCode;
	public int ut;
}
