/*
 * Toggles one flavor tag in the settings grid. Three things stay in step: the view's selected
 * state and background, the kouweiSelectors flag at that position, and the kouweiSelectIds map
 * from position to the child's id.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import android.view.View;
import android.widget.AdapterView;

class FlavorItemClickListener implements AdapterView.OnItemClickListener{

	final d_selfsetting_activity activity;

	FlavorItemClickListener(d_selfsetting_activity paramd_activity)
	{
		super();
		this.activity = paramd_activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
		 
		// Example: the first tap on position 2 sets kouweiSelectors[2] to true and maps 2 to
		// kouweiChilds.get(2).id. A second tap clears both. The position must be within the bounds
		// of the array and the list.
		if(this.activity.kouweiSelectors[position])
        {
		    view.setSelected(false);
		    view.setBackgroundResource(R.drawable.kouwei_box_off);
            this.activity.kouweiSelectors[position] = false;
            this.activity.kouweiSelectIds.remove(Integer.valueOf(position));
        }else{
        	view.setSelected(true);
        	view.setBackgroundResource(R.drawable.kouwei_box);
            this.activity.kouweiSelectors[position] = true;
            this.activity.kouweiSelectIds.put(Integer.valueOf(position), this.activity.kouweiChilds.get(position).id);
        }
	}
}
