/*
 * Shows the signed-in Weibo user's friends so one can be picked. Picking one ends the screen with
 * WEIBO_CONTACT_RESULTCODE and the name in the "contact_name" extra. Friends come page by page
 * from FriendsRequest, using count and next_cursor. Each page is appended to contacts and to
 * pinyin_contacts, where names become toneless uppercase pinyin; both lists are then sorted and
 * stored in Constants, so a later visit can reuse them instead of asking again. Saved contacts
 * from DataTools are added to history_contacts and counted into total. Outcomes are posted to han
 * as message codes, and search scans the cached lists for a keyword.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.model.PairBean;
import com.telnorix.ui.WebImageLoadListener;
import com.telnorix.ui.WebImageView;
import com.telnorix.util.oauth.WeiboSessionStore;
import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.WeiboContact_data;
import com.telnorix.youxing.util.DataTools;
import com.telnorix.youxing.util.Utils;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 微博联系人
 */
public class weibo_contact_activity extends BaseActivity implements WebImageLoadListener, RequestListener {

	ListView				contact_list;
	/**
	 * Filled from the contacts saved by DataTools: the key is the part of the saved key before the
	 * first comma, and the value is the saved value.
	 */
	ArrayList<PairBean>				history_contacts;
	ArrayList<PairBean>				contacts;
	/**
	 * Holds the same friends as contacts, with each key replaced by its pinyin form.
	 */
	ArrayList<PairBean>				pinyin_contacts;
	/**
	 * Backs sa and is refilled on each search.
	 */
	ArrayList<PairBean>				search_datas;
	ContactListAdapter		ca;
	private SearchResultAdapter	sa;
	private ImageView			refresh;
	private ImageView			close;
	private TextView			title;
	private EditText			keyword_et;
	private ImageView			search;
	private ListView			search_list;
	Button					loadmore;
	private Handler			han;
	RelativeLayout			loading;
	View					footerView;
	private View				whiteline;
	
	/**
	 * Message codes posted to han.
	 */
	public static final int LOADMORE_SUCCESS = 100;
	public static final int LOADMORE_FAILED = 101;
	public static final int REMOVE_FOOTERVIEW = 102;
	public static final int SET_ADAPTER = 103;
	/**
	 * The result code that weibo_edit_activity checks for before it reads "contact_name".
	 */
	public static final int WEIBO_CONTACT_RESULTCODE = 999;
	/**
	 * formatAndSortData reads saved contacts only while this is true, and refreshData sets it back
	 * to true.
	 */
	boolean isfirstLoad = true;
	/**
	 * The number of saved contacts plus the number of friends.
	 */
	int total = 0;
	int history_num = 0;
	boolean hashistory = false;
	private com.weibo.sdk.android.AccessToken	token;
	private long	uid = 0;

	Context				context;
	private com.weibo.sdk.android.api.FriendsRequest	fai;
	/**
	 * Page size asked of FriendsRequest.
	 */
	private int			count = 50;
	/**
	 * Cursor sent with the next request. It starts at 0, and a returned 0 makes onComplete remove
	 * the load-more footer.
	 */
	int					next_cursor = 0;
	/**
	 * Reset when a request starts; onComplete drops the response while this is true.
	 */
	boolean				stopped;
	private boolean		trim_status = false;
	net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat			format;
	
	final void aiteSomePerson(String contact_name){
		Intent intent = new Intent();
		intent.putExtra("contact_name", contact_name);
		setResult(WEIBO_CONTACT_RESULTCODE, intent);
		finish();
	}
	
	/**
	 * 本地联系人超过5个时，删除第二段排序最前的一个
	 */
	private void deleteOneContact()
	{
		// Runs only when more than five contacts are saved, and removes one per call. The entry
		// removed is the one whose text after the first comma sorts first as a String. Example:
		// with second parts "5", "12" and "30", "12" sorts first and is removed, because strings
		// compare by character, not by number.
		ArrayList contactnames = new ArrayList();
		HashMap weibocontact = DataTools.getWeiboContact(context);
		if (weibocontact.size() > 5)
		{
			Iterator iter = weibocontact.entrySet().iterator();
			while (iter.hasNext())
			{
				Map.Entry entry = (Map.Entry) iter.next();
				String mapkey = (String) entry.getKey();
				// Each saved key must contain a comma; split(",")[1] throws otherwise.
				String headwords = mapkey.split(",")[1];
				contactnames.add(headwords);
			}
			Collections.sort(contactnames);
			String firsthead = (String) contactnames.get(0);
			String key = "";
			Iterator iter2 = weibocontact.entrySet().iterator();
			while (iter2.hasNext())
			{
				Map.Entry entry = (Map.Entry) iter2.next();
			    String mapkey = (String) entry.getKey();	
			    // If two keys share the same second part, the first one the iterator yields is the
			    // one deleted.
			    if (mapkey.split(",")[1].equals(firsthead))
			    {
			    	key = mapkey;
			    	break;
			    }
			}
			DataTools.clearOneWeiboContact(key, context);
		}
	}
	/**
	 * 显示搜索结果列表
	 */
	private void displaySearchList()
	{		
		contact_list.setVisibility(View.GONE);
		search_list.setVisibility(View.VISIBLE);	
		sa.notifyDataSetChanged();
	}
	/**
	 * 转换拼音并排序微博好友数据
	 */
	private void formatAndSortData(WeiboContact_data result)
	{
		try
		{
			// Each name is converted syllable by syllable with spaces between, and then the spaces
			// are removed; with the uppercase, toneless format, "张三" becomes "ZHANGSAN".
			for (int i = 0; i < result.contacts.size(); i++)
			{
				PairBean contact = new PairBean();
				PairBean mcontact = (PairBean) result.contacts.get(i);
				contact.key = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinString(mcontact.key, format, " ").replaceAll(" ", "");
				contact.value = mcontact.value;
				pinyin_contacts.add(contact);
			}
		} catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {}
		Collections.sort(pinyin_contacts, new ContactInitialComparator(this));
		// Constants holds the same list objects as the fields, not copies, so calling clear()
		// through either one empties both.
		Constants.pinyin_contacts = pinyin_contacts;
		for (int i = 0; i < result.contacts.size(); i++)
		{
			PairBean mcontact = (PairBean) result.contacts.get(i);
			contacts.add(mcontact);
		}
		Collections.sort(contacts, new ContactPinyinComparator(this));
		Constants.contacts = contacts;
		if (isfirstLoad)
		{
			// Saved contacts are added once per load cycle, before total is computed.
			getLocalContact();
		}
		total = history_num + contacts.size();
		// The adapter is attached through a han message rather than directly.
		han.sendEmptyMessage(SET_ADAPTER);
	}
	
	/**
	 * 请求微博好友数据
	 */
	final void getContactData()
	{
		stopped = false;
		fai.requestFriends(uid, count, next_cursor, trim_status, weibo_contact_activity.this);
		showProgressDialog();
		progressDialog.setOnKeyListener(new ContactKeyListener(this));
	}
	
	/**
	 * 创建分页控件
	 */
	final View getFooterView()
	{
		// Each call inflates a new footer and replaces footerView, loadmore and loading. The
		// background is a dark tint at alpha 120 of 255.
		footerView = (getLayoutInflater().inflate(R.layout.listview_loadmore, null));
		footerView.setBackgroundColor(Color.argb(120, 10, 0, 0));
		loadmore = (Button) footerView.findViewById(R.id.loadmore);
		loading = (RelativeLayout) footerView.findViewById(R.id.loading);
		loadmore.setOnClickListener(new ContactReloadClickListener(this));
		return footerView;
	}
	
	/**
	 * 获取本地微博联系人数据
	 */
	private void getLocalContact()
	{
		HashMap contact = DataTools.getWeiboContact(context);
		if (contact.size() > 0)
		{
			// Appends to history_contacts without clearing it first; history_num is the size of
			// the saved map.
			history_num = contact.size();
			hashistory = true;
			Iterator iter = contact.entrySet().iterator();
			while (iter.hasNext())
			{
				Map.Entry entry = (Map.Entry) iter.next();
				PairBean localcontact = new PairBean();
				String mapkey = (String) entry.getKey();
				localcontact.key = mapkey.split(",")[0];
				localcontact.value = (String) entry.getValue();
				history_contacts.add(localcontact);
			}
		}
	}
	
	private void initView()
	{
		close = (ImageView) findViewById(R.id.share_to_weibo_close);
		close.setBackgroundResource(R.drawable.close_icon_selector);
		refresh = (ImageView) findViewById(R.id.share_to_weibo_send_btn);
		refresh.setBackgroundResource(R.drawable.btn_refresh_selector);
		close.setOnClickListener(this);
		refresh.setOnClickListener(this);
		
		title = (TextView) findViewById(R.id.share_to_weibo_title);
		title.setTextColor(Color.parseColor("#14D5E4"));
		title.setText("联系人");
		
		whiteline = findViewById(R.id.white_straight_line);
		whiteline.setBackgroundColor(Color.WHITE);
		// Alpha 51 of 255 makes the white line about 20 percent opaque.
		whiteline.getBackground().setAlpha(51);
		keyword_et = (EditText) findViewById(R.id.search_contact);
		search = (ImageView) findViewById(R.id.search_contact_btn);
		search.setOnClickListener(this);
		contact_list = (ListView) findViewById(R.id.weibo_contact_list);
		// ca is created here but attached only later, by setAdapter, once both lists hold data.
		ca = new ContactListAdapter(this);
		contact_list.setOnItemClickListener(new ContactItemClickListener(this));
		
		search_list = (ListView) findViewById(R.id.search_result);
		sa = new SearchResultAdapter(this);
		search_list.setAdapter(sa);
		search_list.setOnItemClickListener(new ContactSearchClickListener(this));
	}
	
	/**
	 * 从缓存中加载联系人
	 */
	private void loadContactFromLoacl()
	{
		// The fields take the cached Constants lists themselves, and paging resumes from the
		// stored cursor instead of starting again.
		contacts = Constants.contacts;
		pinyin_contacts = Constants.pinyin_contacts;
		next_cursor = Constants.next_cursor;
		getLocalContact();
		total = contacts.size() + history_num;
		han.sendEmptyMessage(SET_ADAPTER);
	}
	
	/**
	 * 重置状态，重新请求数据
	 */
	private void refreshData()
	{
		isfirstLoad = true;
		// A cursor of 0 makes the next request start again from the first page.
		next_cursor = 0;
		// The search list is emptied and keeps its adapter; the contact list's adapter is detached
		// before its lists are emptied. The Constants lists are cleared and then set to null, so
		// onCreate on the next visit requests the data again.
		search_list.setAdapter(null);
		search_datas.clear();
		search_list.setAdapter(sa);
		history_contacts.clear();
		search_list.setVisibility(View.GONE);
		han.sendEmptyMessage(REMOVE_FOOTERVIEW);
		contact_list.setAdapter(null);
		contact_list.setVisibility(View.VISIBLE);
		// Because these fields can be the very lists held in Constants, this clear may already
		// empty them; the later blocks then only drop the references.
		if (contacts != null && contacts.size() > 0)
			contacts.clear();
		if (pinyin_contacts != null && pinyin_contacts.size() > 0)
			pinyin_contacts.clear();
		if (Constants.contacts != null)
		{
			Constants.contacts.clear();
			Constants.contacts = null;
		}
		if (Constants.pinyin_contacts != null)
		{
			Constants.pinyin_contacts.clear();
			Constants.pinyin_contacts = null;
		}
		getContactData();
	}
	
	/*
	 * 保存本地联系人数据
	 * 
	 */
	final void saveContact(PairBean bean)
	{
		DataTools.saveWeiboContact(context, bean.key, bean.value);
	}
	
	/**
	 * 在本地好友数据中按关键字搜索
	 */
	private void searchFromLocal()
	{
		// Earlier results are cleared first, so a search with no match leaves the search list
		// empty.
		if (search_datas != null && search_datas.size() > 0)
		{
			search_datas.clear();
			sa.notifyDataSetChanged();
		}
		// Does nothing, not even the empty-keyword toast, while either list is empty.
		if (pinyin_contacts == null || pinyin_contacts.size() <= 0 || contacts == null || contacts.size() <= 0)
		{
		    
		}else
		{
			String keyword = keyword_et.getText().toString().trim();
			// A keyword with Chinese characters is matched as a substring of the original name.
			// Any other keyword is uppercased and matched against the pinyin key: "zhang" becomes
			// "ZHANG", which matches "ZHANGSAN". An inner space, as in "zhang san", never matches,
			// because pinyin keys have no spaces.
			boolean hasChinese = Utils.hasChinese(keyword);
			if (TextUtils.isEmpty(keyword))
			{
				Toast.makeText(this, "您还未输入任何关键字！", Toast.LENGTH_SHORT).show();
			}else
			{
				ArrayList indexs = new ArrayList();
				for (int i = 0; i < pinyin_contacts.size(); i++)
				{
					String en_name = ((PairBean)pinyin_contacts.get(i)).key;
					String zh_name = ((PairBean)contacts.get(i)).key;
					if (hasChinese)
					{
						if (zh_name.contains(keyword))
						{
							indexs.add(i);
						}
					}else
					{
						if (en_name.contains(keyword.toUpperCase()))
						{
							indexs.add(i);
						}
					}
				}
				// Matching positions are collected first, and the entries are then taken from
				// contacts.
				for (int i = 0; i < indexs.size(); i++)
				{
					int index = (Integer) indexs.get(i);
					search_datas.add((PairBean)contacts.get(index));
				}
				// The search list is shown only when at least one entry matched; otherwise the
				// contact list stays in view.
				if (search_datas != null && search_datas.size() > 0)
				{
					displaySearchList();
				}
			}
		}
	}
	
	/**
	 * 判断是否可以设置Adapter,加载数据
	 */
	final void setAdapter()
	{
		// The adapter is attached only when both lists are non-empty, so if the first page brings
		// no friends the list stays without an adapter.
		if (contacts != null && contacts.size() > 0 && pinyin_contacts != null && pinyin_contacts.size() > 0)
			contact_list.setAdapter(ca);
	}
	
	@Override
	public void onBackPressed()
	{
		// Back goes through the close button, which finishes the activity, and onDestroy then
		// trims the saved contacts.
		close.performClick();
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.share_to_weibo_close:
				finish();
				break;
			case R.id.share_to_weibo_send_btn:
				refreshData();
				break;
			case R.id.search_contact_btn:
				searchFromLocal();
				break;
		}
	}
	
	@Override
	public void onComplete(String response)
	{
		// The progress dialog closes even when stopped is set; only the parsing is skipped.
		stopProgressDialog();
		if (!stopped)
		{
			WeiboContact_data result = WeiboContact_data.getWeiboContactResult(response);
			if (result != null)
			{
				// LOADMORE_SUCCESS is posted before this page is merged into the lists.
				han.sendEmptyMessage(LOADMORE_SUCCESS);
				next_cursor = result.next_cursor;
				// The cursor is also kept in Constants so that loadContactFromLoacl can resume
				// from it.
				Constants.next_cursor = result.next_cursor;
				if (result.contacts != null && result.contacts.size() > 0)
				{
					formatAndSortData(result);
				}
				if (next_cursor == 0)
				{
					// A returned cursor of 0 removes the footer, which ends load-more.
					han.sendEmptyMessage(REMOVE_FOOTERVIEW);
				}
			}else
			{
				han.sendEmptyMessage(LOADMORE_FAILED);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;
		// 汉字转拼音的输出格式
		format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		contacts = new ArrayList();
		pinyin_contacts = new ArrayList();
		history_contacts = new ArrayList();
		search_datas = new ArrayList();
		han = new ContactHandler(this);
		setContentView(R.layout.activity_weibo_contact);	
		// parseLong throws if the stored uid is null or not a number.
		uid = Long.parseLong(WeiboSessionStore.getUid(this));
		initView();
		token = WeiboSessionStore.loadSession(this);
		fai = new com.weibo.sdk.android.api.FriendsRequest(token);
		// When uid is 0 nothing is loaded and the list stays empty.
		if (uid != 0)
		{
			// Requests from the server when either cached list is null or empty; otherwise reuses
			// the cache.
			if (Constants.contacts == null || Constants.contacts.size() <= 0 || Constants.pinyin_contacts == null || Constants.pinyin_contacts.size() <= 0)
			{
				getContactData();
			}else
			{
				loadContactFromLoacl();
			}
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// After every close, one saved contact is dropped if more than five are stored.
		this.deleteOneContact();
	}
	
	@Override
	public void onError(WeiboException e)
	{
		stopProgressDialog();
		han.sendEmptyMessage(LOADMORE_FAILED);
	}
	
	@Override
	public void onIOException(IOException exception)
	{
		stopProgressDialog();
		han.sendEmptyMessage(LOADMORE_FAILED);
	}
	
	@Override
	public void onImageLoaded(WebImageView view, Bitmap bitmap, String url)
	{
		// The contact list is always redrawn; the search list is redrawn only when it is visible
		// and holds results.
		ca.notifyDataSetChanged();
		if (search_datas != null && search_datas.size() > 0 && search_list.getVisibility() == View.VISIBLE)
			sa.notifyDataSetChanged();
	}
	
}
