package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Toggles a service tag. The view id is both key and value in serviceSelectIds, so tag views need
 * distinct ids.
 */
class ServiceTagClickListener implements View.OnClickListener
{ final d_selfsetting_activity activity;

 
	ServiceTagClickListener(d_selfsetting_activity paramd_activity)
	{
		super();
		this.activity = paramd_activity;
	}
        
       
    	@Override
	public void onClick(View v) {
    		
    		TextView currentTag = (TextView)v;
    		Integer id = currentTag.getId();
    		String name = currentTag.getText().toString();
    		//标签已选中，取消选中
    		if (activity.serviceSelectIds.containsKey(id)) {
    			v.setBackgroundResource(2130837928);
    			activity.serviceSelectIds.remove(id);
    		}
    		//标签未选中，选中
    		else {
    			v.setBackgroundResource(2130837927);
    			activity.serviceSelectIds.put(id, id);
    		}
		
	}
}
