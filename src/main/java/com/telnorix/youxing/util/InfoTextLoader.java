/*
 * Stores a non-null DensityTask result in the shared Constants.infoText_data and ignores the stats
 * argument.
 */
package com.telnorix.youxing.util;

import android.content.Context;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.InfoText_data;
import com.telnorix.task.DensityTask;

class InfoTextLoader extends DensityTask {
	InfoTextLoader(Context context) {
		super(context);
	}

	@Override
	protected void onResult(Object result, int stats) {
		InfoText_data text_data = (InfoText_data) result;
		// A null result leaves the earlier stored value in place.
		if (null != text_data) {
			Constants.infoText_data = text_data;
		}
	}
}
