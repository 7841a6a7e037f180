/*
 * Toggles a service tag. The tapped view's id is both key and value in serviceSelectIds, and its
 * background switches between service_box and service_box_off.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import android.view.View;
import android.widget.TextView;

class ServiceTagClickListener implements View.OnClickListener
{ final d_selfsetting_activity activity;

 
	ServiceTagClickListener(d_selfsetting_activity paramd_activity)
	{
		super();
		this.activity = paramd_activity;
	}
        
       
    	@Override
	public void onClick(View v) {
    		
    		// The cast requires this listener to be attached only to TextViews.
    		TextView currentTag = (TextView)v;
    		Integer id = currentTag.getId();
    		String name = currentTag.getText().toString();
    		//标签已选中，取消选中
    		if (activity.serviceSelectIds.containsKey(id)) {
    			v.setBackgroundResource(R.drawable.service_box_off);
    			activity.serviceSelectIds.remove(id);
    		}
    		//标签未选中，选中
    		else {
    			v.setBackgroundResource(R.drawable.service_box);
    			activity.serviceSelectIds.put(id, id);
    		}
		
	}
}
