/*
 * Loading task that reads the screen density once at construction and then runs ApiDispatcher in
 * the background with the caller's params. The result goes to onResult with id 0 if the back key
 * canceled the dialog, and id 1 otherwise.
 */
package com.telnorix.task;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public abstract class DensityTask extends LoadingTask {
	protected float density = 0;
	protected Context context2;

	public DensityTask(Context context) {
		super(context);
		// Density is known before execute is called, so doInBackground never needs the UI thread.
		initDisplay(context);
	}

	private void initDisplay(Context context) {
		context2 = context;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		density = dm.density;

	}

	@Override
	protected Object doInBackground(Object... params) {
		// Empty params return null without dispatching, since there is no request code to read.
		if (params.length < 1)
			return null;

		return ApiDispatcher.dispatch(density, params);

	}

	@SuppressWarnings("unchecked")
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The two checks are exclusive, so exactly one onResult call runs, after the dialog is
		// dismissed in super.
		if (canceled)
			onResult(result, 0);
		if (!canceled)
			onResult(result, 1);
	}

}
