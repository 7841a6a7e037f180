/*
 * Receives the area list loaded by the task and stores it in the shared Constants.AREAS_BOX. It
 * then fills the filter screen's area spinner with the area names and selects the first one.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.Allarea_data;

import java.util.ArrayList;

class AreaListLoader extends DensityTask{
	
	final c_search_filter_activity activity;

  AreaListLoader(c_search_filter_activity filterActivity, Context context){
    super(context);
    this.activity = filterActivity;
  }
  
  @Override
  protected void onResult(Object result, int status)
  {
    if (status == 0)
      return;
    // A status of 0 leaves the shared list untouched, but a null result still overwrites it before
    // the null check returns.
    Constants.AREAS_BOX = (ArrayList)result;
    if (Constants.AREAS_BOX == null)
      return;
    ArrayAdapter adapter = null;
    String[] areaNames = new String[Constants.AREAS_BOX.size()];
    for (int i = 0; i < Constants.AREAS_BOX.size(); i++)
    {
      areaNames[i] = ((Allarea_data)Constants.AREAS_BOX.get(i)).name;
    }
    adapter = new ArrayAdapter(this.activity, R.layout.spinner_style, areaNames);
 
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.activity.area.setAdapter(adapter);
    this.activity.area.setSelection(0);
  }
}
