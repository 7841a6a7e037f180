/*
 * Mentions and saves the contact tapped in the search results, reading it from search_datas at the
 * tapped position; the position is used directly, with no offset for recent contacts.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.model.PairBean;

class ContactSearchClickListener implements AdapterView.OnItemClickListener {
    final weibo_contact_activity activity;

    ContactSearchClickListener(weibo_contact_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        activity.aiteSomePerson(((PairBean) activity.search_datas.get(arg2)).key);
        activity.saveContact((PairBean) activity.search_datas.get(arg2));
    }

}
