/*
 * Click listener on MainPersonalFragment that opens MessageListActivity through its launch helper
 * with the fragment's context, with no USER_ID check first.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.message.MessageListActivity;

class MessageListClickListener
    implements android.view.View.OnClickListener
{

    final MainPersonalFragment fragment;

    MessageListClickListener(MainPersonalFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        MessageListActivity.launch(fragment.context);
    }
}
