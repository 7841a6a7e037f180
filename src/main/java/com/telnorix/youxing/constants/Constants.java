package com.telnorix.youxing.constants;

import android.util.SparseArray;

import com.telnorix.model.UserInfoBean;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.data.InfoText_data;
import com.telnorix.youxing.data.StylesAll_data;

import java.util.ArrayList;

/**
 * 全局常量与缓存数据
 */
public class Constants {

	/** 旧接口地址 */
	public static final String API_URL = "http://api.example/api?";

	/** 接口编号与接口名 */
	private static final SparseArray<String> INVOKES = new SparseArray<String>();
	static {
		String[] table = { "1001", "couriers.all", "1002", "programs.broadcast", "1003", "programs.detail",
				"1008", "users.show", "1013", "plans.read", "1014", "plans.show", "1017", "styles.all",
				"1018", "rankings.detail", "1019", "restaurants.coupon_detail", "1020", "restaurants.detail",
				"1021", "restaurants.recommend_food", "1022", "rankings.list_i", "1023", "rankings.search",
				"1024", "search.listdata", "1025", "administrative_divisions.districts",
				"1026", "business_circles.all", "1027", "programs.look_back", "1028", "questions_answers.answers",
				"1029", "questions_answers.investigate", "1030", "systems.questions_answers",
				"1031", "systems.user_platforms", "1036", "users.favorite_rankings",
				"1037", "users.favorite_restaurants", "1038", "services.listdata",
				"1039", "business_circles.district_all", "1041", "systems.info_text",
				"1042", "systems.message_list", "1046", "users.customize_get", "1047", "systems.app_version",
				"1048", "questions_answers.investigate_show", "1050", "systems.pierce", "1052", "guess_prices.all",
				"1054", "guess_prices.current", "1055", "guess_prices.rewards", "1056", "guess_prices.user_ranks",
				"1057", "guess_prices.receives", "1058", "interactions.show", "1059", "interactions.all",
				"1060", "interactions.winners" };
		for (int i = 0; i < table.length; i += 2) {
			INVOKES.put(Integer.parseInt(table[i]), table[i + 1]);
		}
	}

	/**
	 * 旧接口的 GET 地址：接口名、设备标识之后接上 query（调用方再追加 &k=v）
	 */
	public static String getURL(int code, String query) {
		return API_URL + "invoke=" + INVOKES.get(code) + "&identifier=" + MyApplication.DEVICEID
				+ "&device=2&" + query;
	}

	/** 价格竞猜提交答案的接口名 */
	public static final String INTERACTIONSFEEDBACK = "interactions.feedback";

	/** 当前竞猜题号的缓存键 */
	public static final String GAMECURRENTTERMNUM = "GAMECURRENTTERMNUM";
	/** 当前竞猜期与用户的缓存键，随期号与用户改为 "TERM_期号_用户" */
	public static String GAMECURRENTTERMUSECHANGE = "GAMECURRENTTERMUSECHANGE";

	public static final String[] THEME_RGBS = { "#f0aa0c", "#e2281c", "#d06b27", "#658fb7", "#40a9c6",
			"#304f92", "#229a36", "#c652e9" };
	public static final String[] PRICEHIGHTIPS = { "高了，再往下猜猜", "没那么贵哦", "价格偏高，再试一次" };
	public static final String[] PRICELOWTIPS = { "低了，再往上猜猜", "没那么便宜哦", "价格偏低，再试一次" };

	/** 菜系等分类 */
	public static StylesAll_data STYLES_BOX;
	/** 全部区域（Allarea_data） */
	public static ArrayList AREAS_BOX;
	public static UserInfoBean userinfo;
	public static InfoText_data infoText_data;
	public static String USER_ICON_URL_PATH = "";
	public static boolean FROM_GROUPDINNER = false;
	/** 频道打开次数，-1 为首次 */
	public static int B_OPEN_COUNT = -1;
	public static boolean isLoading = false;

	/** 微博好友缓存 */
	public static ArrayList contacts;
	public static ArrayList pinyin_contacts;
	public static int next_cursor = 0;

	/** 用户推荐的餐厅 */
	public static final RecommendBox USER_REMMEND_BOX = new RecommendBox();

	public static class RecommendBox {
		public ArrayList userRecommendResults = new ArrayList();
	}
}
