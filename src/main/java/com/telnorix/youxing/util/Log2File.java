package com.telnorix.youxing.util;

import java.io.File;

/**
 * 日志文件
 */
class Log2File {

	/**
	 * 日志文件，缺少的上级目录一并创建
	 */
	static File GetFileFromPath(String path) {
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		return file;
	}
}
