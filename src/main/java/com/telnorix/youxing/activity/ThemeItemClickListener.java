/*
 * Toggles one theme tag in the settings grid. Three things stay in step: the view's selected state
 * and background, the themeSelectors flag at that position, and the themeSelectIds map from
 * position to the child's id.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import android.view.View;
import android.widget.AdapterView;

class ThemeItemClickListener implements AdapterView.OnItemClickListener
{ final d_selfsetting_activity activity;

 
	ThemeItemClickListener(d_selfsetting_activity paramd_activity)
	{
		super();
		this.activity = paramd_activity;
	}
        
       
    	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {

		// Example: the first tap on position 0 sets themeSelectors[0] to true and maps 0 to
		// themeChilds.get(0).id. A second tap clears both. The position must be within the bounds
		// of the array and the list.
		if(this.activity.themeSelectors[position])
        {
            view.setSelected(false);
            view.setBackgroundResource(R.drawable.theme_box_off);
            this.activity.themeSelectors[position] = false;
            this.activity.themeSelectIds.remove(Integer.valueOf(position));
        }else{
            view.setSelected(true);
            view.setBackgroundResource(R.drawable.theme_box);
            this.activity.themeSelectors[position] = true;
            this.activity.themeSelectIds.put(Integer.valueOf(position), this.activity.themeChilds.get(position).id);
        }
	}
}
