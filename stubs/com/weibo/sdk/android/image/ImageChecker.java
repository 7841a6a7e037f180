// Stand-in for the Weibo SDK's image check (com.weibo.sdk.android.image.ImageChecker): looks at the
// file's first bytes for a JPEG, PNG, GIF, BMP or WebP header.
package com.weibo.sdk.android.image;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageChecker {

	private ImageChecker() {
	}

	/** True when the file starts with a known image header; false for other files or on a read error. */
	public static boolean isImage(String filename) {
		if (filename == null) {
			return false;
		}
		byte[] h = new byte[12];
		int n = 0;
		InputStream in = null;
		try {
			in = new FileInputStream(filename);
			int r;
			while (n < h.length && (r = in.read(h, n, h.length - n)) > 0) {
				n += r;
			}
		} catch (IOException e) {
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		if (n >= 3 && (h[0] & 0xff) == 0xFF && (h[1] & 0xff) == 0xD8 && (h[2] & 0xff) == 0xFF) {
			return true; // JPEG
		}
		if (n >= 8 && (h[0] & 0xff) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G'
				&& h[4] == 0x0D && h[5] == 0x0A && h[6] == 0x1A && h[7] == 0x0A) {
			return true; // PNG
		}
		if (n >= 6 && h[0] == 'G' && h[1] == 'I' && h[2] == 'F' && h[3] == '8'
				&& (h[4] == '7' || h[4] == '9') && h[5] == 'a') {
			return true; // GIF
		}
		if (n >= 2 && h[0] == 'B' && h[1] == 'M') {
			return true; // BMP
		}
		return n >= 12 && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F'
				&& h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P'; // WebP
	}
}
