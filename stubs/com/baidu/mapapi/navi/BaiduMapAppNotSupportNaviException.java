// Stand-in for the Baidu navigation SDK's exception (com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException):
// thrown when no Baidu Maps app that can navigate is installed.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {

	private static final long serialVersionUID = 1L;

	public BaiduMapAppNotSupportNaviException(String message) {
		super(message);
	}
}
