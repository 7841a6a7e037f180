package com.telnorix.youxing.activity.fragment;

import android.graphics.drawable.BitmapDrawable;

class UserBackgroundLoadListener
    implements com.android.volley.toolbox.u
{

    final MainPersonalFragment fragment;

    public void a(com.android.volley.aa error)
    {
    }

    public void a(com.android.volley.toolbox.t container, boolean flag)
    {
        // A null result also leaves the background as it was.
        if(container.b() != null)
            fragment.userLayout.setBackgroundDrawable(new BitmapDrawable(container.b()));
    }

    UserBackgroundLoadListener(MainPersonalFragment fragment)
    {
        this.fragment = fragment;
    }
}
