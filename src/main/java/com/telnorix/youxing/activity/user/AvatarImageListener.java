package com.telnorix.youxing.activity.user;

import com.android.volley.aa;
import com.android.volley.toolbox.t;
import com.android.volley.toolbox.u;
import com.telnorix.youxing.util.ImageUtils;

/**
 * Draws the loaded avatar as a round bitmap. Load errors are ignored and leave the previous image.
 */
class AvatarImageListener implements u {

    final EditInfoActivity activity;

    AvatarImageListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
    }

    @Override
    public void a(t imgContainer, boolean isImmediate) {
        // A null result keeps the current image.
        if (imgContainer.b() != null) {
            activity.ivIcon.setImageBitmap(ImageUtils.toRoundBitmap(imgContainer.b()));
        }
    }
}
