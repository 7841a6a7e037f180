/*
 * Handles a tap on the full-screen ad image, choosing where to go from the ad data held in
 * FullAdActivity.systemPierce. Type 1 records the click and then opens either a restaurant in the
 * main activity or a web address in the system browser. Type 2 opens the main activity with a game
 * flag.
 */
package com.telnorix.youxing.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

class FullAdClickListener implements View.OnClickListener {
    final FullAdActivity activity;

    FullAdClickListener(FullAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the ad data has been set.
        if (null == activity.systemPierce) {
            return;
        }
        if (activity.type == 1) {
            // optInt gives 0 when "id" is absent, so a click is still recorded under id 0.
            int id = activity.systemPierce.optInt("id");
            // 统计开屏点击次数
            activity.savePierceClick(id);

            int restaurant = activity.systemPierce.optInt("restaurant", 0);
            String url = activity.systemPierce.optString("url", "");
            // A nonzero restaurant id wins over any url: restaurant 12 with a url set still opens
            // restaurant 12 in the main activity.
            if (restaurant != 0) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isfromad", true);
                bundle.putInt("restaurantId", restaurant);
                activity.goMainActivity(bundle);
                // 跳转到餐厅详情
            } else if (restaurant == 0 && !TextUtils.isEmpty(url)) {
                // 取消计时器
                activity.cancelCountDown();
                Uri uri = Uri.parse(url);
                // 激活系统浏览器的url
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // When restaurant is 0 and url is empty, only the click count is saved.
                activity.startActivity(it);
                // 打开链接地址
            }
        } else if (activity.type == 2) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("toGame", true);
            activity.goMainActivity(bundle);
        }
    }
}
