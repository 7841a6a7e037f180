/*
 * Appends one line to the file that Log2File resolves from the given path, packaged as a Runnable.
 */
package com.telnorix.youxing.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

class LogWriteTask implements Runnable {
	private final String path;
	private final String content;

	LogWriteTask(String path, String content) {
		this.path = path;
		this.content = content;
	}

	@Override
	public void run() {
		PrintWriter localPrintWriter = null;
		File localFile = Log2File.GetFileFromPath(this.path);
		try {
			// The true flag opens the file in append mode. Only opening it can throw IOException
			// here, because PrintWriter records later write errors instead of throwing them.
			localPrintWriter = new PrintWriter(new BufferedWriter(
					new FileWriter(localFile, true)));
			localPrintWriter.println(content);
			localPrintWriter.flush();
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		} finally {
			if (localPrintWriter != null)
				localPrintWriter.close();
		}
	}
}
