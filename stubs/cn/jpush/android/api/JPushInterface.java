// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): a push service that never
// delivers anything. It keeps the stopped flag that stopPush/resumePush set (not stopped at first),
// counts its inits (initCount) and accepts an alias at once; the intent action and extra names are those that push/PushReceiver
// compares.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	private static volatile boolean stopped;
	private static volatile int inits;

	private JPushInterface() {
	}

	public static void init(Context context) {
		inits++;
	}

	/** How many times the service was initialised in this process. */
	public static int initCount() {
		return inits;
	}

	public static void setDebugMode(boolean debug) {
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static void resumePush(Context context) {
		stopped = false;
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/** Accepts the alias and answers success (code 0) at once. */
	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		if (callback != null) {
			callback.gotResult(0, alias, null);
		}
	}

	public static void reportNotificationOpened(Context context, String msgId) {
	}
}
