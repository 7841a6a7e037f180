/*
 * Volley image listener that sets the delivered bitmap as the user layout's background. Errors and
 * null bitmaps leave the current background unchanged.
 */
package com.telnorix.youxing.activity.fragment;

import android.graphics.drawable.BitmapDrawable;

class UserBackgroundLoadListener
    implements com.android.volley.toolbox.ImageLoader.ImageListener
{

    final MainPersonalFragment fragment;

    public void onErrorResponse(com.android.volley.VolleyError error)
    {
    }

    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer container, boolean flag)
    {
        // Volley can call onResponse with a null bitmap while a load is still in progress, so this
        // check avoids building an empty drawable.
        if(container.getBitmap() != null)
            fragment.userLayout.setBackgroundDrawable(new BitmapDrawable(container.getBitmap()));
    }

    UserBackgroundLoadListener(MainPersonalFragment fragment)
    {
        this.fragment = fragment;
    }
}
