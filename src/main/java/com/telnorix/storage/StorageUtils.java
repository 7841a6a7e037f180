package com.telnorix.storage;

import android.os.Build;
import android.os.StatFs;

import java.io.File;

/**
 * Provides available storage space
 * 
 */
public class StorageUtils {

	/**
	 * Returns available space in bytes on passed storage.
	 */
	public static long getAvailableSpace(File path) {
		long availableSpace = 0;
		
		// File.getUsableSpace exists only from API 9. Older systems fall back to StatFs.
		if (Build.VERSION.SDK_INT >= 9) {
			availableSpace = path.getUsableSpace();
		} else {
			StatFs stat = new StatFs(path.getPath());
			// Casting to long before multiplying avoids int overflow. For example, 4096 × 600000
			// blocks is beyond int range.
			availableSpace = (long) stat.getBlockSize() * stat.getAvailableBlocks();
		}
		return availableSpace;

	}
}
