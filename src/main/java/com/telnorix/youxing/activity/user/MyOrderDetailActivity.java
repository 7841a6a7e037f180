/*
 * Shows one group-buy order. It fetches the order by the number passed in the launching intent,
 * fills the product, order and coupon views, and decides which refund controls to show.
 * getOrderDetail sends the tuan.form_content request, OrderDetailRequestListener receives the
 * reply, and initOrderDetail renders the JSON held in orderDetail. When the refund application
 * screen returns RESULT_OK under REQUEST_CODE_REFUND_APPLICATION, the order is fetched again so
 * the status and refund controls are up to date.
 */
package com.telnorix.youxing.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyOrderDetailActivity extends BaseDefaultBarActivity {

    public static final int REQUEST_CODE_REFUND_APPLICATION = 0X01;

    private LinearLayout couponInfoLayout;

    private RelativeLayout groupBuyLayout;
    private TextView tvApplyRefund;
    private View refundDashView;
    private TextView tvRefundDetail;
    private ImageView ivGroupBuyImage;
    private TextView tvName;
    private TextView tvPurchaseQuantity;
    private TextView tvGroupBuyPrice;
    private TextView tvOrderNum;
    private TextView tvOrderStatus;
    private TextView tvOrderTime;
    private TextView tvPaidTime;
    private TextView tvValidTime;

    String orderNum;
    /**
     * Reply for the current order; initOrderDetail reads it without a null check, so it must be
     * set before that method runs.
     */
    JSONObject orderDetail;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_order_detail);
    }

    @Override
    protected void initData() {
        getOrderDetail();
    }

    @Override
    protected void initListener() {
        tvRefundDetail.setOnClickListener(new RefundDetailClickListener(this));
        groupBuyLayout.setOnClickListener(new OrderProductClickListener(this));
        tvApplyRefund.setOnClickListener(new RefundApplyClickListener(this));
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.title_my_order_detail);
        initBack();

        couponInfoLayout = (LinearLayout) findViewById(R.id.ll_coupon_info);

        groupBuyLayout = (RelativeLayout) findViewById(R.id.rl_group_buy);
        tvApplyRefund = (TextView) findViewById(R.id.tv_apply_refund);
        refundDashView = findViewById(R.id.view_refund_dash);
        tvRefundDetail = (TextView) findViewById(R.id.tv_refund_detail);

        ivGroupBuyImage = (ImageView) findViewById(R.id.iv_img);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPurchaseQuantity = (TextView) findViewById(R.id.tv_purchase_quantity);
        tvGroupBuyPrice = (TextView) findViewById(R.id.tv_price);

        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        tvOrderTime = (TextView) findViewById(R.id.tv_order_time);
        tvPaidTime = (TextView) findViewById(R.id.tv_paid_time);
        tvValidTime = (TextView) findViewById(R.id.tv_valid_time);
    }

    private void getOrderDetail(){
        if (SystemUtil.isNetWork(mContext)) {
            // The order number is read again from the intent on every call, so a reload after a
            // refund fetches the same order; when offline nothing is fetched and orderDetail keeps
            // its old value.
            orderNum = getIntent().getStringExtra("orderNum");
            ArrayList<Parameter> paramList=new ArrayList<Parameter>();
            paramList.add(new Parameter("id",orderNum));
            paramList.add(new Parameter("invoke","tuan.form_content"));
            CommonHttpRequest request = new CommonHttpRequest(mContext, paramList,true);
            request.setOnRequestResultObjectListener(new OrderDetailRequestListener(this));
            request.request("http://api.example/apic?");
        }else{
            ToastUtil.show(mContext, "请先检查网络");
        }
    }

    final void initOrderDetail() {
        String imgUrl = orderDetail.optString("img", "");
        com.android.volley.cache.c.a().a(imgUrl, ivGroupBuyImage, R.drawable.bg_default);
        tvName.setText(orderDetail.optString("name", ""));
        tvPurchaseQuantity.setText("数量：" + orderDetail.optInt("productnum", 0));
        // optDouble without a default returns NaN when totalprice is missing.
        tvGroupBuyPrice.setText("￥" + orderDetail.optDouble("totalprice"));
        String orderStatus = orderDetail.optString("process");

        String status = "";
        // Maps the server's process code to a label, e.g. "__refund__" shows 退款中; TRADE_FINISHED
        // and __PAY_YET__ both count as paid, and an unknown code leaves the status text empty.
        if ("TRADE_FINISHED".equals(orderStatus) || "__PAY_YET__".equals(orderStatus)) {
                status = "已支付";
        } else if ("__solved__".equals(orderStatus)) {
                status = "处理中";
        } else if ("__refund__".equals(orderStatus)) {
                status = "退款中";
        } else if ("__success__".equals(orderStatus)) {
                status = "退款成功";
        } else if ("__Failed__".equals(orderStatus)) {
                status = "退款失败";
        }
        tvOrderNum.setText("订单编号：" + orderDetail.optString("orderid", ""));
        tvOrderStatus.setText("订单状态：" + status);
        tvOrderTime.setText("下单时间：" + orderDetail.optString("buytime", ""));
        tvPaidTime.setText("付款时间：" + orderDetail.optString("paytime", ""));
        tvValidTime.setText("有效期至" + orderDetail.optString("perioddate", ""));

        JSONArray ticketArray = orderDetail.optJSONArray("ticket");

        // The coupon section is hidden when the ticket array is missing or empty.
        if (ticketArray != null && ticketArray.length() > 0) {
            couponInfoLayout.setVisibility(View.VISIBLE);
        } else {
            couponInfoLayout.setVisibility(View.GONE);
        }
        // Old rows are removed first, so a reload after a refund doesn't duplicate the coupons.
        couponInfoLayout.removeAllViews();

        // Stays true unless some ticket has status 0; with no tickets it stays true, so no refund
        // button appears.
        boolean isTicketAllUsed=true;

        for (int i = 0; ticketArray != null && i < ticketArray.length(); i++) {
            JSONObject couponInfo = ticketArray.optJSONObject(i);
            View view = getLayoutInflater().inflate(R.layout.layout_coupon_info, couponInfoLayout, false);
            // This local tvName is the row's label and hides the field of the same name inside the
            // loop.
            TextView tvName = (TextView) view.findViewById(R.id.coupon_info_name);
            TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
            TextView tvPass = (TextView) view.findViewById(R.id.tv_pass);
            TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);

            // Rows are numbered from 1, e.g. the third ticket is labelled 团购券3：.
            tvName.setText("团购券" + (i + 1) + "：");
            tvNum.setText(couponInfo.optString("number", ""));
            tvPass.setText(couponInfo.optString("password", ""));

            int couponStatus = couponInfo.optInt("status");
            String couponStatusStr = "";
            // Only status 0 marks a ticket unused; a status other than 0 or 1 gets an empty label
            // and does not enable refund.
            switch (couponStatus) {
                case 0:
                    couponStatusStr = "未使用";
                    isTicketAllUsed=false;
                    break;
                case 1:
                    couponStatusStr = "已使用";
                    break;
            }
            tvStatus.setText(couponStatusStr);
            couponInfoLayout.addView(view);
        }

        boolean hasRefundDetail = false;
        boolean hasRefundBtn = false;
        // The refund detail link shows for the three refund states. Otherwise the apply button
        // shows for a paid order with at least one unused ticket, e.g. a TRADE_FINISHED order with
        // tickets of status 1 and 0.
        if ("__refund__".equals(orderStatus)//退款中
                || "__success__".equals(orderStatus)//退款成功
                || "__Failed__".equals(orderStatus)) {//退款失败
            hasRefundDetail = true;
        } else if (("TRADE_FINISHED".equals(orderStatus) || "__PAY_YET__".equals(orderStatus)) && !isTicketAllUsed) {//订单已支付且团购券未全部使用
            hasRefundBtn = true;
        }

        tvApplyRefund.setVisibility(hasRefundBtn ? View.VISIBLE : View.GONE);
        tvRefundDetail.setVisibility(hasRefundDetail ? View.VISIBLE : View.GONE);
        // The divider between the two refund controls shows only when both flags are true.
        refundDashView.setVisibility(hasRefundDetail && hasRefundBtn ? View.VISIBLE : View.GONE);
    }

    public static void launch(Context context,String orderNum){
        Intent intent = new Intent(context,MyOrderDetailActivity.class);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_CODE_REFUND_APPLICATION:
                // Any other result, such as leaving the refund form without applying, keeps the
                // order shown unchanged.
                if(resultCode == Activity.RESULT_OK){
                    getOrderDetail();
                }
                break;
        }
    }

}
