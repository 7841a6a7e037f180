/*
 * Toggles one special-feature tag in the settings grid. Three things stay in step: the view's
 * selected state and background, the specialSelectors flag at that position, and the
 * specialSelectIds map from position to the child's id.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import android.view.View;
import android.widget.AdapterView;

import com.telnorix.model.StyleChild;

class SpecialItemClickListener implements AdapterView.OnItemClickListener{

	final d_selfsetting_activity activity;
	
	SpecialItemClickListener(
			d_selfsetting_activity paramd_activity) {
		
		this.activity = paramd_activity;

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
		
		// Example: the first tap on position 1 sets specialSelectors[1] to true and maps 1 to the
		// id of specialChilds.get(1). A second tap clears both.
		if(this.activity.specialSelectors[position])
        {
		    view.setSelected(false);
		    view.setBackgroundResource(R.drawable.special_box_off);
            this.activity.specialSelectors[position] = false;
            this.activity.specialSelectIds.remove(Integer.valueOf(position));
        }else{
        	view.setSelected(true);
        	view.setBackgroundResource(R.drawable.special_box);
            this.activity.specialSelectors[position] = true;
            // The list entry is cast to StyleChild, so specialChilds must hold StyleChild objects.
            this.activity.specialSelectIds.put(Integer.valueOf(position), ((StyleChild) this.activity.specialChilds.get(position)).id);
        }
		
	}
	
}
