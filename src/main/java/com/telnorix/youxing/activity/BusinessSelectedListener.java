/*
 * Spinner listener that copies the chosen business district's ID onto the owning settings
 * activity, reading it from the activity's bcs list by the selected position.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.model.ArticleBean;

class BusinessSelectedListener implements AdapterView.OnItemSelectedListener {

	final d_selfsetting_activity activity;

	BusinessSelectedListener(d_selfsetting_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes bcs directly, so bcs must be in the same order as the spinner's
		// items; the element's count field is what is stored.
		activity.business_districtID = ((ArticleBean) activity.bcs.get(position)).count;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
