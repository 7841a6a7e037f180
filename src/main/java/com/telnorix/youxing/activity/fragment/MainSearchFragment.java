/*
 * Search page built from three grid pages of category items in a ViewPager under a three-tab
 * indicator, filled by a "styles.all" server request. onCreateView sets context and root before
 * calling initPage. initView, initListener and initData extend the base class versions and read
 * those fields, and initListener needs the views that initView assigns, so it must run after it. A
 * grid click turns a page number and item position into a style id and bundles it with the stored
 * search condition. It then opens JumpActivity with code 301 and clears the condition. With no
 * network, a reload button replaces the pager.
 */
package com.telnorix.youxing.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.fragment.base.BaseMainFragment;
import com.telnorix.youxing.adapter.RestaurantTypeAdapter;
import com.telnorix.youxing.av.YouxingLayout;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.widget.CustomTabView;
import com.telnorix.youxing.widget.CustomTabView.CustomTabViewItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索
 *
 */
public class MainSearchFragment extends BaseMainFragment {

    /**
     * Set from getActivity() in onCreateView; initView inflates the grids with it, so it must be
     * assigned before initPage runs.
     */
    Context context;

    // view
    GridView firstGVType;
    GridView secondGVType;
    GridView thirdGVType;
    Button btnReload;
    ViewPager vpType;
    CustomTabView tabView;
    YouxingLayout adsMogoView;

    /**
     * Titles returned by getPageTitle, filled in initView from string resources in page order.
     */
    String[] TAB_TITLES;

    /**
     * handleGVTypeItemClick casts the items of these adapters to JSONObject and reads "id". They
     * are package-visible, so other listeners in this package can reach them.
     */
    RestaurantTypeAdapter firstTypeAdapter;
    RestaurantTypeAdapter secondTypeAdapter;
    RestaurantTypeAdapter thirdTypeAdapter;

    JSONArray firstData;
    JSONArray secondData;
    JSONArray thirdData;

    // 第一页主题颜色
    String[] firstpage_rgbs = {"#f0aa0c", "#e2281c", "#d06b27",
            "#658fb7", "#b0000000", "#40a9c6", "#304f92", "#229a36",
            "#c652e9"};
    //第二页主题颜色
    String[] secondpage_rgbs = {"#658fb7", "#c652e9", "#229a36",
            "#d06b27", "#b0000000", "#304f92", "#e2281c", "#f0aa0c",
            "#40a9c6"};
    //第三页主题颜色
    String[] thirdpage_rgbs = {"#e2281c", "#f0aa0c", "#40a9c6",
            "#304f92", "#b0000000", "#d06b27", "#658fb7", "#c652e9",
            "#229a36"};

    /* 搜索条件 */
    private String time;
    private String service_ids;
    private int distance;
    private int area_id;
    /**
     * Guards getCondition: while it is false, only the flag goes into the bundle. clearCondition
     * sets it back to false after each item click.
     */
    private boolean hasCondition = false;

    /**
     * 获得一个实例
     *
     * @return fragment
     */
    public static MainSearchFragment newInstance() {

        return new MainSearchFragment();
    }

    @Override
    protected void initView() {

        super.initView();

        // bar
        initTopBar();

        // reload
        btnReload = (Button) root.findViewById(R.id.btn_reload);

        // viewPager
        vpType = (ViewPager) root.findViewById(R.id.vp_restaurant_type);

        // Built here rather than at field initialisation because getResources needs the fragment
        // to be attached to an activity.
        TAB_TITLES = new String[] {
                getResources().getString(R.string.tv_type_restaurant),
                getResources().getString(R.string.tv_taste),
                getResources().getString(R.string.tv_special_type)};

        // tabView
        tabView = (CustomTabView) root.findViewById(R.id.tabindicator);
        // Tab labels are literal strings in the same order as the pager pages, and are independent
        // of TAB_TITLES.
        ArrayList<CustomTabViewItem> items = new ArrayList<CustomTabViewItem>();

        CustomTabViewItem item1 = new CustomTabViewItem("就餐主题");
        items.add(item1);
        CustomTabViewItem item2 = new CustomTabViewItem("口味风情");
        items.add(item2);
        CustomTabViewItem item3 = new CustomTabViewItem("特殊条件");
        items.add(item3);
        tabView.addTabItems(items);

        // gridviews
        firstGVType = (GridView) View.inflate(context, R.layout.layout_grid_view, null);
        secondGVType = (GridView) View.inflate(context, R.layout.layout_grid_view, null);
        thirdGVType = (GridView) View.inflate(context, R.layout.layout_grid_view, null);
        ArrayList<View> list = new ArrayList<View>();
        list.add(firstGVType);
        list.add(secondGVType);
        list.add(thirdGVType);
        vpType.setAdapter(new TypePagerAdapter(list));

        // 广告
        adsMogoView = (YouxingLayout) root.findViewById(R.id.ll_adsMogo_view);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Must come before initPage, because initView inflates the grids with this context.
        context = getActivity();
        root = inflater.inflate(R.layout.page_main_search, container,
                false);

        // 初始化页面
        initPage();

        return root;
    }

    /**
     * Wires each listener to a view assigned in initView, passing this fragment as its
     * back-reference. Called before initView, these calls would hit null fields.
     */
    @Override
    protected void initListener() {

        super.initListener();

        // 重新加载
        btnReload.setOnClickListener(new SearchReloadClickListener(this));

        // tab切换
        tabView.setOnTabChangeListener(new SearchTabChangeListener(this));

        // viewpager切换监听
        vpType.setOnPageChangeListener(new SearchPageChangeListener(this));

        // bar点击事件
        ibRight.setOnClickListener(new SearchBarClickListener(this));

        /* 分类项点击 */
        // first
        firstGVType.setOnItemClickListener(new FirstTypeItemClickListener(this));
        // second
        secondGVType.setOnItemClickListener(new SecondTypeItemClickListener(this));
        // third
        thirdGVType.setOnItemClickListener(new ThirdTypeItemClickListener(this));

        // 广告点击
        adsMogoView.setYouxingListener(new YouxingAdListener(this));
    }

    /**
     * Starts the category load; getStylesAll reads btnReload and vpType, so initView has to have
     * run already.
     */
    @Override
    protected void initData() {

        super.initData();

        // 获取分类数据
        getStylesAll();

    }

    /**
     * 初始化top bar
     */
    private void initTopBar() {

        setTitle(R.string.main_search_title);
        ibLeft.setImageResource(R.drawable.tab_main_nav);
        ibRight.setImageResource(R.drawable.tab_main_search);

    }

    /**
     * Pager adapter over a fixed list of prebuilt views. instantiateItem adds the view at that
     * position to the container and returns the same view as the page key, and isViewFromObject
     * compares keys by identity.
     */
    public class TypePagerAdapter extends PagerAdapter {

        public ArrayList viewList;

        public TypePagerAdapter(ArrayList arraylist) {
            this.viewList = arraylist;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The modulo keeps the index inside TAB_TITLES. With three titles, position 2 gives 2
            // % 3 = 2, while a fourth page at position 3 would reuse the title at 0.
            return TAB_TITLES[position % TAB_TITLES.length];
        }

        public int getIconResId(int index) {

            return 0;
        }

        @Override
        public int getCount() {

            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pager) {

            View v = (View) viewList.get(pager);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int pager, Object view) {

            // Removes the list entry at that position rather than the passed object; the two are
            // the same view because instantiateItem returns the list entry.
            container.removeView((View) viewList.get(pager));
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {

            return view == obj;
        }

        /**
         * Returns the same colour resource for every index.
         */
        public int getTextNormalColorId(int index) {

            return R.color.common_selectpicture_bg_selected;
        }

        public int getTextSelectedColorId(int index) {

            return R.color.common_theme;
        }
    }

    /**
     * 获取分类数据
     */
    final void getStylesAll() {

        // Without network, the reload button takes the pager's place and no request is sent;
        // SearchReloadClickListener is attached to that button.
        if (!SystemUtil.isNetWork(getActivity())) {
            btnReload.setVisibility(View.VISIBLE);
            vpType.setVisibility(View.GONE);
        } else {
            btnReload.setVisibility(View.GONE);
            vpType.setVisibility(View.VISIBLE);
            ArrayList<Parameter> params = new ArrayList<Parameter>();
            // A single parameter, invoke=styles.all, is sent, and StylesRequestListener is
            // registered before request() is called.
            params.add(new Parameter("invoke", "styles.all"));
            CommonHttpRequest request = new CommonHttpRequest(
                    getActivity(), params);
            request.setOnRequestResultArrayListener(new StylesRequestListener(
                    this));
            request.request();
        }
    }

    /**
     * 各分类点击事件
     */
    final void handleGVTypeItemClick(int id, int index) {

        //分页数
        int curIndex = id;

        String style_ids = "";

        // id is the 1-based page number, not a pager position, and any value other than 1, 2 or 3
        // leaves style_ids at its initial value. For example, id 2 with index 4 reads item 4 of
        // secondTypeAdapter, so an "id" of 17 becomes "17" and a missing id becomes "0".
        switch (curIndex) {
            case 1:
                style_ids = ((JSONObject) firstTypeAdapter.getItem(index)).optInt("id",
                        0) + "";

                break;
            case 2:
                style_ids = ((JSONObject) secondTypeAdapter.getItem(index)).optInt("id",
                        0) + "";
                break;
            case 3:
                style_ids = ((JSONObject) thirdTypeAdapter.getItem(index)).optInt("id",
                        0) + "";
                break;
        }

        // The condition is read before clearCondition resets it, so this order must be kept.
        Bundle bundle = getCondition();

        bundle.putString("style_ids", style_ids);
        JumpActivity.jumpActivity(
                context, 301, bundle);

        //清除条件
        clearCondition();
    }
    /**
     * Resets every condition field to its default, so a stored condition applies to one item click
     * only.
     */
    private void clearCondition() {
        this.time = null;
        this.service_ids = null;
        this.distance = 0;
        this.area_id = 0;
        this.hasCondition = false;
    }

    /**
     * Always puts hasCondition in the bundle, and adds the four condition values only when it is
     * true.
     */
    private Bundle getCondition() {

        Bundle bundle = new Bundle();
        bundle.putBoolean("hasCondition", hasCondition);
        if (hasCondition) {
            bundle.putString("time", time);
            bundle.putString("service_ids", service_ids);
            bundle.putInt("distance", distance);
            bundle.putInt("area_id", area_id);
        }

        return bundle;
    }

    /**
     * Reports an analytics event named "search_search" with a single "page" attribute; it runs no
     * search itself.
     */
    final void searchEvent() {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", "找乐食");
        com.umeng.analytics.MobclickAgent.onEvent(context, "search_search",
                map);

    }

    /**
     * 返回当前分页
     */
    public int getCurrentIndicator() {

        // Returns 0 before initView assigns vpType, which looks the same as being on the first
        // page.
        if (vpType != null) {
            return vpType.getCurrentItem();
        } else {
            return 0;
        }
    }
}
