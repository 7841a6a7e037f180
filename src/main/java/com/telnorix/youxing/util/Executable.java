/*
 * Callbacks handed to showDialog's share listeners, one per share target.
 */
package com.telnorix.youxing.util;

/**
 * 一个外在的代码执行接口，用于在弹出Dialog中执行
 */
public interface Executable {
	public void executeWeixinFriendShip();

	public void executeSina();

	public void executeWeixin();

	public void executeQQ();

	public void executeSms();
}
