/*
 * Lists the user's group-buy coupons and lets the code of an unused coupon be sent to a phone by
 * SMS. getView picks the status text, expiry line and use time from the "status" field; for unused
 * coupons it shows an action icon whose GroupBuyPhoneClickListener logs an event and calls
 * showPhoneDialog. The dialog's confirm listener validates the number and calls sendGrouponCode,
 * whose result is handled by GroupBuyCodeResultListener. Only the row position travels along this
 * chain, and the coupon is read from data again when the request is built.
 */
package com.telnorix.youxing.adapter.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupBuyCouponListAdapter extends BaseJsonAdapter {

    public GroupBuyCouponListAdapter(final Context context, final JSONArray data) {
        super(context, data);
    }

    @Override
    public long getItemId(int position) {
        final JSONObject object = data.optJSONObject(position);
        // Missing or non-numeric ids give 0.
        return object.optInt("id");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupBuyCouponViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_groupbuy_coupon, parent, false);

            holder = new GroupBuyCouponViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.product_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.product_status);
            holder.numberView = (TextView) convertView.findViewById(R.id.coupon_number);
            holder.passwordView = (TextView) convertView.findViewById(R.id.coupon_password);
            holder.priceView = (TextView) convertView.findViewById(R.id.coupon_price);
            holder.useTimeView = (TextView) convertView.findViewById(R.id.coupon_usetime);
            holder.actionView = (ImageView) convertView.findViewById(R.id.coupon_action);
            convertView.setTag(holder);
        }

        holder = (GroupBuyCouponViewHolder) convertView.getTag();
        final JSONObject object = data.optJSONObject(position);
        holder.nameView.setText(object.optString("name", ""));
        holder.numberView.setText(object.optString("number", ""));
        holder.passwordView.setText(object.optString("password", ""));
        // Status 0 shows unused (未使用), 1 used, 2 refunding, and any other value refunded; a
        // missing status counts as unused.
        final int status = object.optInt("status", 0);
        final String perioddate = object.optString("perioddate", "");
        if (0 == status) {
            // exceed is read only for unused coupons: 0 appends the remaining time after the
            // expiry date, and any other value marks the coupon as expired.
            final int exceed = object.optInt("exceed", 0);
            holder.statusView.setText("未使用");
            if (0 == exceed) {
                final String remainingtime = object.optString("remainingtime", "");
                // str_expired_datetime is formatted with the period date and a suffix, and the
                // result is parsed as HTML; with remainingtime "3天" the suffix is " (还剩3天)".
                holder.priceView.setText(Html.fromHtml(String.format(context.getString(R.string.str_expired_datetime), perioddate, " (还剩"+ remainingtime +")")));
            } else {
                holder.priceView.setText(Html.fromHtml(String.format(context.getString(R.string.str_expired_datetime), perioddate, " (已过期) ")));
            }
            // The visibility of the use time and the action icon is set on every branch because
            // rows are recycled across statuses.
            holder.useTimeView.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.VISIBLE);
            // The listener captures the position, not the object, so the coupon is looked up again
            // when the number is confirmed.
            holder.actionView.setOnClickListener(new GroupBuyPhoneClickListener(this, position));
        } else {
            holder.priceView.setText(Html.fromHtml(String.format(context.getString(R.string.str_expired_datetime), perioddate, "")));
            if (1 == status) {
                holder.statusView.setText("已使用");
                holder.useTimeView.setVisibility(View.VISIBLE);
                // Only used coupons show a use time, formatted through str_use_time from
                // "usetime".
                holder.useTimeView.setText(String.format(context.getString(R.string.str_use_time), object.optString("usetime", "")));
            } else if (2 == status) {
                holder.statusView.setText("退款中");
                holder.useTimeView.setVisibility(View.GONE);
            } else {
                holder.statusView.setText("已退款");
                holder.useTimeView.setVisibility(View.GONE);
            }
            holder.actionView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Logs "payment_sendmessage" with the user id from MyApplication.USER_ID. It runs on each tap
     * of the action icon before the dialog opens, so it is counted even if the user then cancels.
     */
    final void paymentSendmessageEvent() {
        Map<String, String> event = new HashMap<String, String>();
        event.put("user_id", MyApplication.USER_ID + "");
        MobclickAgent.onEvent(context, "payment_sendmessage", event);
    }

    /**
     * Builds the phone-input dialog, prefilled with the number stored under "USERMOBILE" in shared
     * preferences and with the cursor placed after it; the cursor is only moved when that number
     * is non-empty.
     */
    final void showPhoneDialog(final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View phoneView = LayoutInflater.from(context).inflate(R.layout.dialog_input_phone, null);
        final EditText phoneEdit = (EditText) phoneView.findViewById(R.id.coupon_phone);
        final String phone = (String) SharePreferenceManager.query(context, "USERMOBILE", "");

        phoneEdit.setText(phone);
        phoneEdit.setHint("请填写手机号");
        if(!TextUtils.isEmpty(phone)) {
            phoneEdit.setSelection(phone.length());
        }
        builder.setView(phoneView);
        builder.setTitle(context.getResources().getString(R.string.dialog_title));
        // The confirm listener gets the EditText itself, so it reads whatever is typed at click
        // time.
        builder.setPositiveButton(context.getResources().getString(R.string.str_confirm), new PhoneDialogConfirmListener(this, phoneEdit, position));
        builder.setNegativeButton(context.getResources().getString(R.string.str_cancel), new PhoneDialogCancelListener(this));
        final Dialog dialog = builder.create();
        // Touching outside the dialog does not close it; the user has to use a button or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds the request parameters from the user id, the coupon's "ticketid" (empty if missing),
     * the phone and the invoke name tuan.sms. It then sends them through CommonHttpRequest, and a
     * new GroupBuyCodeResultListener turns the reply into a toast.
     */
    final void sendGrouponCode(final int position, final String phone) {
        final JSONObject object = data.optJSONObject(position);

        final ArrayList<Parameter> parameterList = new ArrayList<Parameter>();
        parameterList.add(new Parameter("user_id", MyApplication.USER_ID));
        parameterList.add(new Parameter("ticketid", object.optString("ticketid", "")));
        parameterList.add(new Parameter("phone", phone));
        parameterList.add(new Parameter("invoke", "tuan.sms"));

        final CommonHttpRequest request = new CommonHttpRequest(context, parameterList, true);
        request.setOnRequestResultObjectListener(new GroupBuyCodeResultListener(this));
        request.request("http://api.example/apic?", 1);
    }

}
