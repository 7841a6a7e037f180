package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.activity.message.MessageDetailActivity;
import com.telnorix.youxing.activity.message.MessageListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** Messages: the list from the personal tab, newest first and paged, and a message's text. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Test
	public void personalTabListsMessagesAndOpensOne() throws Exception {
		PlanTest.logIn(1);
		Activity messages = PlanTest.personalTile(R.id.tv_newmessage);
		assertEquals(MessageListActivity.class, messages.getClass());
		Screens.settle(messages, 2);
		assertTrue(Screens.visibleTexts(messages).toString(),
				Screens.visibleTexts(messages).containsAll(java.util.Arrays.asList("本周人气榜已更新", "新店上线：湘湖鱼庄")));
		PullToRefreshListView refresh = (PullToRefreshListView) messages.findViewById(R.id.prl_message_list);
		refresh.pullUpToRefresh();
		assertEquals("已经加载到最后一页数据！", ShadowToast.getTextOfLatestToast());

		ListView list = refresh.getRefreshableView();
		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		Intent next = shadowOf(messages).getNextStartedActivity();
		assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
		Activity detail = Screens.start(next);
		assertTrue(Screens.visibleTexts(detail).toString(),
				Screens.visibleTexts(detail).containsAll(java.util.Arrays.asList("新店上线：湘湖鱼庄", "2025年01月04日")));
		WebView content = (WebView) detail.findViewById(R.id.wv_message_detail);
		assertEquals("<p>湘湖鱼庄已入驻，剁椒鱼头限时八折。</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);

		// while a pull-down refresh is on its way, the rows shown still open
		refresh.pullDownToRefresh();
		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		assertEquals(MessageDetailActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
		Screens.settle(messages, 1);
	}
}
