/*
 * Applies the result of a Volley image request to one ImageView, setting both the image and the
 * scale type. A loaded bitmap uses loadedScaleType, while both fallback images use failScaleType.
 */
package com.telnorix.youxing.activity.fragment;

import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Listen for the main page elements to load pictures and get results after the
 * treatment .
 * 
 */
class ImageLoadListener implements ImageLoader.ImageListener {

    ImageLoadListener(int placeholderResId, ImageView imageView, ScaleType failScaleType,
            ScaleType loadedScaleType, int failResId) {
        this.placeholderResId = placeholderResId;
        this.imageView = imageView;
        this.failScaleType = failScaleType;
        this.loadedScaleType = loadedScaleType;
        this.failResId = failResId;
    }

    private final int placeholderResId;
    private final ImageView imageView;
    private final ScaleType failScaleType;
    private final ScaleType loadedScaleType;
    private final int failResId;

    @Override
    public void onErrorResponse(VolleyError error) {
        // A zero resource id means no error image was given, so the view keeps what it already
        // showed.
        if (placeholderResId != 0) {
            imageView.setScaleType(failScaleType);
            imageView.setImageResource(placeholderResId);
        }
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley first calls onResponse with isImmediate true and a null bitmap when the image is
        // not cached, so failResId is what shows while the download runs.
        if (response.getBitmap() != null) {
            imageView.setScaleType(loadedScaleType);
            imageView.setImageBitmap(response.getBitmap());
        } else if (failResId != 0) {
            imageView.setScaleType(failScaleType);
            imageView.setImageResource(failResId);
        }
    }
}
