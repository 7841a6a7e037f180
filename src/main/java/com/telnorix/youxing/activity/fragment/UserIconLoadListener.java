package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.util.ImageUtils;

class UserIconLoadListener
    implements com.android.volley.toolbox.u
{

    final MainPersonalFragment fragment;

    public void a(com.android.volley.aa error)
    {
        // On error the default icon is shown and the change listener is not called.
        fragment.userIcon.setImageResource(0x7f020095);
    }

    public void a(com.android.volley.toolbox.t container, boolean flag)
    {
        // A null result also falls back to the default icon.
        if(container.b() == null)
        {
            fragment.userIcon.setImageResource(0x7f020095);
        } else
        {
            fragment.userIcon.setImageBitmap(ImageUtils.toRoundBitmap(container.b()));
            if(fragment.onUserIconChangeListener != null)
                fragment.onUserIconChangeListener.onUserIconChange(container.b());
        }
    }

    UserIconLoadListener(MainPersonalFragment fragment)
    {
        this.fragment = fragment;
    }
}
