package com.telnorix.youxing.controller.adsmogoconfigsource;

import com.telnorix.youxing.model.obj.Extra;
import com.telnorix.youxing.model.obj.Ration;

import java.util.ArrayList;

/**
 * 一份解析好的广告配置：全局设置和各平台（ration）
 */
public class YouxingConfigData {
	private Extra extra;
	private ArrayList<Ration> rations = new ArrayList<Ration>();

	public Extra getExtra() {
		return extra;
	}

	public void setExtra(Extra extra) {
		this.extra = extra;
	}

	/** 按 priority 从小到大排好的平台 */
	public ArrayList<Ration> getRations() {
		return rations;
	}

	public void setRations(ArrayList<Ration> rations) {
		this.rations = rations;
	}
}
