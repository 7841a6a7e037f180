/*
 * Shows the signed-in user's group-buy coupons in a pull-to-refresh list. The coupons are fetched
 * page by page from the tuan.mytuan_list action and filtered by a type chosen from a drop-down
 * menu. getGroupBuyCouponList reads the paging and filter fields on every call, so changing type
 * or pageIndex before calling it changes what is fetched.
 */
package com.telnorix.youxing.activity.user;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.AbsBaseActivity;
import com.telnorix.youxing.adapter.user.GroupBuyCouponListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团购券
 */
public class MyGroupBuyCouponActivity extends AbsBaseActivity{

    private ImageButton ibLeft;

    LinearLayout typeLayout;
    private ImageView ivTypeArrow;
    TextView tvTypeName;

    PullToRefreshListView prlCouponList;
    ListView lvCouponList;
    GroupBuyCouponListAdapter groupBuyCouponListAdapter;

    org.selsalio.easyandroid.ui.widget.DropDownPopup popMenu;
    /**
     * Type 0 is the starting filter; pageIndex starts at 1 and pageSize is 20, so the first
     * request asks for page 1 with up to 20 coupons.
     */
    int type = 0;
    int pageIndex = 1;
    int pageSize = 20;
    int totalRecord = 0;
    /**
     * Set true when a request is sent; initData skips fetching while it is true.
     */
    boolean isDataLoading;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_group_buy_coupon);
    }

    @Override
    protected void initData() {
        if(!isDataLoading){
            getGroupBuyCouponList();
        }
    }

    @Override
    protected void initListener() {
        ibLeft.setOnClickListener(new CouponReturnClickListener(this));
        typeLayout.setOnClickListener(new CouponMenuClickListener(this));
        prlCouponList.setOnRefreshListener(new CouponPullToRefreshListener(this));
        prlCouponList.setOnItemClickListener(new CouponItemClickListener(this));
    }

    @Override
    protected void initView() {
        ibLeft = (ImageButton) findViewById(R.id.ib_left);

        typeLayout = (LinearLayout) findViewById(R.id.ll_order_type);
        tvTypeName = (TextView) findViewById(R.id.tv_order_type_name);
        ivTypeArrow = (ImageView) findViewById(R.id.iv_order_type_arrow);

        prlCouponList = (PullToRefreshListView) findViewById(R.id.prl_order_list);
        lvCouponList = (ListView) prlCouponList.getRefreshableView();

        // Built last because the popup anchors to ivTypeArrow, which must be bound first.
        initPopMenu();
    }

    final void getGroupBuyCouponList(){
        if (SystemUtil.isNetWork(mContext)) {
            // The flag is set only when a request is actually sent; when offline it stays as it
            // was and a toast asks the user to set up the network.
            isDataLoading = true;
            ArrayList<Parameter> paramList=new ArrayList<Parameter>();
            // The user id comes from MyApplication.USER_ID, so the list belongs to whoever is
            // signed in at request time.
            paramList.add(new Parameter("user_id",MyApplication.USER_ID));
            paramList.add(new Parameter("page",pageIndex));
            paramList.add(new Parameter("limit",pageSize));
            paramList.add(new Parameter("type",type));
            paramList.add(new Parameter("invoke","tuan.mytuan_list"));
            CommonHttpRequest request = new CommonHttpRequest(mContext, paramList,true);
            request.setOnRequestResultObjectListener(new CouponListRequestListener(this));
            request.request("http://api.example/apic?");
        }else{
            ToastUtil.show(mContext, "请先设置网络！");
        }
    }

    private void initPopMenu(){
        // Menu entries come from the MenuGroupBuyCouponFilter array and the width from the
        // order_type_popup_width dimension; selections go to CouponTypeSelectListener.
        popMenu = new org.selsalio.easyandroid.ui.widget.DropDownPopup(mContext, R.array.MenuGroupBuyCouponFilter,(int)getResources().getDimension(R.dimen.order_type_popup_width));
        popMenu.setAnchorView(ivTypeArrow);
        popMenu.setListener(new CouponTypeSelectListener(this));
    }

    public static void launch(Context context){
        context.startActivity(new Intent(context,MyGroupBuyCouponActivity.class));
    }

}
