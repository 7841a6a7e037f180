// Stand-in for the Weixin (WeChat) SDK's request base (com.tencent.mm.sdk.openapi.BaseReq): the
// transaction id every request carries.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

	public String transaction;
}
