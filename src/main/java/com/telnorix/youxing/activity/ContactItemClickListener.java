/*
 * Handles a tap in the contact list, whose rows hold the recent contacts first and then the full
 * list, by @-mentioning the chosen contact and saving it.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.model.PairBean;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final weibo_contact_activity activity;

    ContactItemClickListener(weibo_contact_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past total are ignored.
        if (position < activity.total) {
            if (position < activity.history_num) {//最近@
                activity.aiteSomePerson(((PairBean) activity.history_contacts.get(position)).key);
                // 保存@
                activity.saveContact((PairBean) activity.history_contacts.get(position));
            } else {
                // Example: with history_num 3, row 5 maps to contacts index 2.
                int p = position - activity.history_num;
                activity.aiteSomePerson(((PairBean) activity.contacts.get(p)).key);
                // 保存@
                activity.saveContact((PairBean) activity.contacts.get(p));
            }
        }
    }

}
