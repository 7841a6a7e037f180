package com.telnorix.youxing.util;

/**
 * 延后执行的动作
 */
public interface MyExecutable {
	void execute();
}
