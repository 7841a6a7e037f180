/*
 * Volley image listener for the user's head image: an error or a null bitmap shows the default
 * head drawable. A real bitmap is shown after ImageUtils.toRoundBitmap, and the unconverted bitmap
 * goes to onUserIconChangeListener when one is set.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.R;
import com.telnorix.youxing.util.ImageUtils;

class UserIconLoadListener
    implements com.android.volley.toolbox.ImageLoader.ImageListener
{

    final MainPersonalFragment fragment;

    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        fragment.userIcon.setImageResource(R.drawable.default_user_head);
    }

    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer container, boolean flag)
    {
        // Volley can deliver a null bitmap while the load is in progress, so the default head
        // shows until the real image arrives.
        if(container.getBitmap() == null)
        {
            fragment.userIcon.setImageResource(R.drawable.default_user_head);
        } else
        {
            fragment.userIcon.setImageBitmap(ImageUtils.toRoundBitmap(container.getBitmap()));
            if(fragment.onUserIconChangeListener != null)
                fragment.onUserIconChangeListener.onUserIconChange(container.getBitmap());
        }
    }

    UserIconLoadListener(MainPersonalFragment fragment)
    {
        this.fragment = fragment;
    }
}
