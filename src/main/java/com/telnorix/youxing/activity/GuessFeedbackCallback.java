/*
 * Handles the server reply to a price guess on the limited gameplay screen. With a nonzero type
 * and an IteractionsFeedback_Data whose id is nonzero, it resets the stored
 * GAMECURRENTTERMUSECHANGE value to 0. It then builds a ProfileHolder that says whether the guess
 * was right, passes it to JumpActivity with code 214 and finishes the activity. A zero id shows
 * the server message instead.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.os.Bundle;

import com.telnorix.model.ProfileHolder;
import com.telnorix.task.DensityTask;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.IteractionsFeedback_Data;
import com.telnorix.youxing.tools.SharePreferenceManager;

class GuessFeedbackCallback extends DensityTask {

	final b_channel_gameplaylimit_activity activity;
	private final String guessAnswer;

	GuessFeedbackCallback(b_channel_gameplaylimit_activity activity,
			Context context, String guessAnswer) {
		super(context);
		this.activity = activity;
		this.guessAnswer = guessAnswer;
	}

	@Override
	protected void onResult(Object obj, int type) {
		if (type != 0) {
			if (obj != null && obj instanceof IteractionsFeedback_Data) {
				IteractionsFeedback_Data data = (IteractionsFeedback_Data) obj;
				if (data != null) {
					if (data.id != 0) {
						// GAMECURRENTTERMUSECHANGE is the per-term key that
						// InteractionsShowCallback built before this screen was opened.
						SharePreferenceManager.updata(activity,
								Constants.GAMECURRENTTERMUSECHANGE,
								0);
						Bundle params = new Bundle();
						ProfileHolder tips = new ProfileHolder();
						// guessAnswer is parsed as an integer and unboxed, so this compares
						// values; for example "120" against a count of 120 takes the index 1
						// branch, and against 150 the index 2 branch.
						if (Integer.valueOf(guessAnswer) == activity.guess_PriceBean
								.getCount()) {
							tips.setIndex(1);
							tips.setTitle("哇塞，居然被你答对了");
							tips.setSubtitle("获得了一次抽奖的机会");
							tips.setDescription("稍后系统会自动抽出幸运观众\n 敬请期待");
						} else {
							tips.setIndex(2);
							tips.setTitle("哎哟，好可惜");
							tips.setSubtitle("今天是没机会了，明天再来吧，等着你哦~");
							tips.setDescription("味道坊明天还会继续有猜价活动，\n 期待您的参加");
						}
						// The next screen reads the tip under the key iteractionsfeedback_data.
						params.putSerializable(
								"iteractionsfeedback_data",
								tips);
						JumpActivity.jumpActivity(activity,
								214, params);
						activity.finish();
					} else {
						activity.showToast(data.message);
					}
				}
			} else {
				activity.showToast("数据请求失败");
			}
		}
	}

}
