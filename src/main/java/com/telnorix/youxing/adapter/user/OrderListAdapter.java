/*
 * Binds the user's orders to list rows, choosing the status text, which views are visible and the
 * action button from the orderType passed at construction and from each order's "soldout",
 * "process" and "status" fields. For orderType 0, unpaid or timed-out orders get a button tagged
 * "1" or "2" and an OrderActionListener holding the order object. deleteItem filters the inherited
 * data array by "id", getOrderId reads "orderid" by position, and paymentRepayEvent records an
 * analytics event for callers in this package.
 */
package com.telnorix.youxing.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListAdapter extends BaseJsonAdapter {

    /**
     * 0 selects the payment-state layout in getView, and every other value selects the consumption
     * and refund layout; it is set only in the constructor.
     */
    private int orderType;

    public OrderListAdapter(final Context context, final JSONArray data, final int orderType) {
        super(context, data);
        this.orderType = orderType;
    }

    /**
     * Keeps entries whose "id" differs, replaces data with them and refreshes the list; an id that
     * matches nothing still causes a redraw.
     */
    public void deleteItem(final int id) {
        final JSONArray array = new JSONArray();

        for (int i = 0; i < data.length(); i++) {
            final JSONObject object = data.optJSONObject(i);
            if(id != object.optInt("id")) {
                array.put(object);
            }
        }

        data = array;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderItemHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);

            holder = new OrderItemHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.coupon_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.order_icon);
            holder.priceView = (TextView) convertView.findViewById(R.id.order_price);
            holder.nowPriceView = (TextView) convertView.findViewById(R.id.groupbuy_nowprice);
            holder.countView = (TextView) convertView.findViewById(R.id.order_count);
            holder.statusView = (TextView) convertView.findViewById(R.id.order_status);
            holder.actionButton = (Button) convertView.findViewById(R.id.order_action);

            convertView.setTag(holder);
        }

        holder = (OrderItemHolder) convertView.getTag();

        final JSONObject object = data.optJSONObject(position);

        holder.nameView.setText(object.optString("name", ""));

        final String icon = object.optString("img");
        // The current-price view shows "totalprice" (25 prints as ￥25.0), and priceView is reused
        // for the product count.
        holder.nowPriceView.setText("￥" + object.optDouble("totalprice", 0));
        loadImage(icon, holder.icon, R.drawable.noconment);
        holder.priceView.setText("数量："+ object.optInt("productnum", 0));

        if(0 == orderType) {
            // Only a soldout value of exactly 1 counts as sold out; such rows show just the
            // sold-out text, with no status and no button.
            boolean soldout = (1 == object.optInt("soldout", 0));
            if(soldout) {
                holder.countView.setVisibility(View.VISIBLE);
                holder.statusView.setVisibility(View.GONE);
                holder.countView.setText("已卖光");
                holder.actionButton.setVisibility(View.GONE);
            } else {
                holder.countView.setVisibility(View.GONE);
                holder.statusView.setVisibility(View.VISIBLE);
                holder.actionButton.setVisibility(View.VISIBLE);
                final String process = object.optString("process", "");
                // "__CREATE__" and "WAIT_BUYER_PAY" both mean awaiting payment. The button tag
                // records the case: "1" for awaiting payment and "2" for a payment timeout.
                if("__CREATE__".equals(process) || "WAIT_BUYER_PAY".equals(process)) {
                    holder.statusView.setText("等待支付");
                    holder.actionButton.setText("立即支付");
                    holder.actionButton.setTag("1");
                } else if("_TimeLimit_".equals(process)) {
                    holder.statusView.setText("支付超时");
                    holder.actionButton.setText("重新下单");
                    holder.actionButton.setTag("2");
                } else {
                    holder.actionButton.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.GONE);
                }
                // A new listener on each bind carries this row's object, so a recycled button acts
                // on the order now shown.
                holder.actionButton.setOnClickListener(new OrderActionListener(this, object));
            }
        } else {
            holder.actionButton.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
            holder.countView.setVisibility(View.VISIBLE);
            // Status 0 shows not consumed in orange. Any other status uses green and takes its
            // text from "process", with unknown values falling back to consumed. The colour is set
            // in both branches so recycled rows do not keep the old one.
            final int status = object.optInt("status", 0);
            if(0 == status) {
                holder.countView.setText("未消费");
                holder.countView.setTextColor(context.getResources().getColor(R.color.orange_main));
            } else {
                holder.countView.setTextColor(context.getResources().getColor(R.color.green_color));
                final String process = object.optString("process", "");
                if("__solved__".equals(process)) {
                    holder.countView.setText("处理中");
                } else if("__refund__".equals(process)) {
                    holder.countView.setText("退款中");
                } else if("__success__".equals(process)) {
                    holder.countView.setText("已退款");
                } else if("__Failed__".equals(process)) {
                    holder.countView.setText("退款失败");
                } else {
                    holder.countView.setText("已消费");
                }
            }
        }

        return convertView;
    }

    /**
     * Returns "" when "orderid" is missing.
     */
    public String getOrderId(final int position) {
        final JSONObject object = data.optJSONObject(position);
        return object.optString("orderid", "");
    }

    /**
     * Records the "payment_repay" event with no attributes.
     */
    final void paymentRepayEvent() {
        MobclickAgent.onEvent(context, "payment_repay");
    }
}
