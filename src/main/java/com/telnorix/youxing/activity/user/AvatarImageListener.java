/*
 * Receives the result of a Volley image request for the user's avatar and shows it, cropped round
 * by ImageUtils.toRoundBitmap, in the activity's ivIcon view. Errors are ignored, so the view
 * keeps whatever image it already had.
 */
package com.telnorix.youxing.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.telnorix.youxing.util.ImageUtils;

class AvatarImageListener implements ImageListener {

    final EditInfoActivity activity;

    AvatarImageListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageContainer imgContainer, boolean isImmediate) {
        // Volley's ImageLoader can call back with a null bitmap, such as an immediate callback
        // before loading ends, so that case is skipped.
        if (imgContainer.getBitmap() != null) {
            activity.ivIcon.setImageBitmap(ImageUtils.toRoundBitmap(imgContainer.getBitmap()));
        }
    }
}
