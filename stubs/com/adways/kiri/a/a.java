// Stand-in for the Adways kiri main-thread helper (com.adways.kiri.a.a), as
// activity/WinnerDisplayActivity calls it: a() gives a Handler that runs posts on the UI thread.
package com.adways.kiri.a;

import android.os.Handler;
import android.os.Looper;

public class a {

	private a() {
	}

	/** A Handler on the main looper. */
	public static Handler a() {
		return new Handler(Looper.getMainLooper());
	}
}
