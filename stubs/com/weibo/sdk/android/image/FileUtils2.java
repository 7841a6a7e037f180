// Stand-in for the Weibo SDK's file helpers (com.weibo.sdk.android.image.FileUtils2), as
// BitmapCompressor calls them: existence check, delete, and the media scan after a delete.
package com.weibo.sdk.android.image;

import java.io.File;

public class FileUtils2 {

	private FileUtils2() {
	}

	/** True when filename names an existing file. */
	public static boolean exists(String filename) {
		return filename != null && new File(filename).isFile();
	}

	/** Deletes the file; true when it is gone afterwards. */
	public static boolean deleteFile(String filename) {
		if (filename == null) {
			return false;
		}
		File file = new File(filename);
		return !file.exists() || file.delete();
	}

	/**
	 * Would tell the media store that the file changed; without a Context there is no media store
	 * to tell, so nothing happens.
	 */
	public static void scanFile(String filename) {
	}
}
