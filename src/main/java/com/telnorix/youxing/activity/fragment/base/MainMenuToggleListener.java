/*
 * Click handler that casts the fragment's host activity to MainActivity and calls toggle on it, so
 * the fragment must be attached to a MainActivity when the button is clicked.
 */
package com.telnorix.youxing.activity.fragment.base;

import android.view.View;

import com.telnorix.youxing.activity.common.MainActivity;

class MainMenuToggleListener implements View.OnClickListener {
	
	MainMenuToggleListener(BaseMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) this.fragment.getActivity())
            .toggle();
    }

	final BaseMainFragment fragment;
}
