/*
 * Decides where the game main screen goes after fetching the current interaction. With no message
 * and is_feedback of 1, it shows an already-taken tip. With no message otherwise, it stores a
 * per-term key and opens code 207 with the converted data. With a message, it toasts the message
 * and shows a timing tip.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.os.Bundle;

import com.telnorix.model.ProfileHolder;
import com.telnorix.task.DensityTask;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.InteractionsShow_Data;

class InteractionsShowCallback extends DensityTask {

	final b_channel_gamemain_activity activity;

	InteractionsShowCallback(b_channel_gamemain_activity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onResult(Object obj, int type) {
		if (type != 0) {
			if (obj != null && obj instanceof InteractionsShow_Data) {
				InteractionsShow_Data data = (InteractionsShow_Data) obj;
				// A non-null message takes precedence over is_feedback.
				if (data.message == null) {
					if (data.is_feedback == 1) {
						ProfileHolder tips = new ProfileHolder();
						tips.setIndex(2);
						tips.setTitle("您已经参加过今天的活动.");
						tips.setSubtitle("");
						tips.setDescription("味道坊明天还会继续有猜价活动，\n 期待您的参加");
						activity.jump(tips);
					} else {
						// The key is built from the first term's id and the user id; for example,
						// term 5 and user 42 give TERM_5_42. GuessFeedbackCallback later resets
						// the stored value under this key.
						Constants.GAMECURRENTTERMUSECHANGE = "TERM_"
								+ data.terms.get(0).id + "_"
								+ MyApplication.USER_ID;
						Bundle params = new Bundle();
						// changeObject converts the reply into the form stored under
						// guess_pricelimit_data for the next screen.
						params.putSerializable("guess_pricelimit_data",
								activity.changeObject(data));
						JumpActivity.jumpActivity(activity,
								207, params);
					}
				} else {
					activity.showToast(data.message);
					ProfileHolder tips = new ProfileHolder();
					// Index 3 marks the timing tip, as opposed to 2 for the already-taken tip
					// above.
					tips.setIndex(3);
					tips.setTitle("");
					tips.setSubtitle("");
					tips.setDescription("竞猜时间：\n与节目同步，敬请留意播出时间。");
					activity.jump(tips);
				}
			} else {
				activity.showToast("数据请求失败");
			}
		}
	}

}
