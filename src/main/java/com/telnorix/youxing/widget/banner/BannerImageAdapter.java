/*
 * Pager adapter for banner pages built from a JSON array: setDataList creates one image view per
 * entry up front, and the pager adds or removes those same views by position. The page count
 * follows the built views, and item data is read back from the array by the same index.
 */
package com.telnorix.youxing.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnorix.youxing.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerImageAdapter extends PagerAdapter {
    private Context mContext;
    private JSONArray mDataList;
    private ArrayList mViewList = new ArrayList();
    final BannerView bannerView;

    public BannerImageAdapter(BannerView bannerview, Context context) {
        super();
        bannerView = bannerview;
        mContext = context;
    }

    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return mViewList.size();
    }

    /**
     * optJSONObject gives null for an index outside the array.
     */
    public JSONObject getItemData(int position) {
        return this.mDataList.optJSONObject(position);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ImageView localImageView = (ImageView) mViewList.get(position);
        container.addView(localImageView);
        return localImageView;
    }

    /**
     * instantiateItem returns the view itself, so identity is the match.
     */
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * After setDataList replaces the views, old ones are not found and get POSITION_NONE, so the
     * pager drops and rebuilds them.
     */
    public int getItemPosition(Object object) {
        int index = mViewList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public void setDataList(JSONArray dataList) {
        // Clearing first keeps the page count equal to the new array's length.
        mViewList.clear();
        mDataList = dataList;
        for (int i = 0; i < this.mDataList.length(); i++) {
            String str = this.mDataList.optJSONObject(i).optString("image");
            ImageView localImageView = new ImageView(mContext);
            localImageView.setClickable(true);
            localImageView.setAdjustViewBounds(true);
            localImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // -1 is MATCH_PARENT for both width and height.
            localImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // Entries without an image string show the default drawable directly.
            if (TextUtils.isEmpty(str)) {
                localImageView.setImageResource(R.drawable.v10_default);
            } else {
                com.android.volley.cache.c.a().a(str, localImageView, R.drawable.v10_default);
            }
            mViewList.add(localImageView);
        }
        notifyDataSetChanged();
    }
}
