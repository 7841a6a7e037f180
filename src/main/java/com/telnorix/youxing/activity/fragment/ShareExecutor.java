/*
 * Implements the Executable share callbacks with the left-menu fragment's context. The Weibo
 * callback shares a fixed text with a link appended through WeiboUtils. The WeChat friendship
 * callback sends the same text and link through WeixinUtils.
 */
package com.telnorix.youxing.activity.fragment;

import android.os.Handler;

import com.telnorix.youxing.util.Executable;
import com.telnorix.youxing.util.WeiboUtils;
import com.telnorix.youxing.util.WeixinUtils;

class ShareExecutor
    implements Executable
{

    final MainLeftMenuFragment fragment;

    public void executeQQ()
    {
    }

    public void executeSina()
    {
        // The link is appended to the end of the text. The new Handler binds to the calling
        // thread, which must have a Looper, as the main thread does during a click callback.
        String s = (new StringBuilder("\u6bcf\u65e5\u65b0\u9c9c\u699c\u5355\uff0c\u6d77\u91cf\u7f8e\u98df\u89c6\u9891\uff0c\u60ca\u5929\u4f18\u60e0\u56e2\u8d2d\u2026\u5feb\u4e0b\u8f7d\u65b0\u7248\u4e50\u98df\uff0c\u505a\u4e00\u4e2a\u7cbe\u6253\u7ec6\u7b97\u7684\u8d85\u7ea7\u5403\u8d27~")).append("http://m.foodapp.example/").toString();
        WeiboUtils.authorizeWeiboAndShare(new Handler(), fragment.context, s, "");
    }

    public void executeSms()
    {
    }

    public void executeWeixin()
    {
    }

    public void executeWeixinFriendShip()
    {
        // Here the text and link go as separate arguments, whereas the Weibo share embeds the link
        // in the text.
        WeixinUtils.share(fragment.context, "", "\u6bcf\u65e5\u65b0\u9c9c\u699c\u5355\uff0c\u6d77\u91cf\u7f8e\u98df\u89c6\u9891\uff0c\u60ca\u5929\u4f18\u60e0\u56e2\u8d2d\u2026\u5feb\u4e0b\u8f7d\u65b0\u7248\u4e50\u98df\uff0c\u505a\u4e00\u4e2a\u7cbe\u6253\u7ec6\u7b97\u7684\u8d85\u7ea7\u5403\u8d27~", "", "http://m.foodapp.example/", 1, false);
    }

    ShareExecutor(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }
}
