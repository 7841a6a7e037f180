/*
 * Handles a tap on an order row's action button, with the view's tag picking the path. Tag "1"
 * builds an OrderInfo from the stored order JSON and opens GroupBuyPayOrderActivity. Any other
 * tag, including a missing one, calls the adapter's paymentRepayEvent first. It then copies the
 * item's price, limit and id fields into a fresh JSON object for GroupBuySubmitOrderActivity. Both
 * paths launch from the list adapter's context.
 */
package com.telnorix.youxing.adapter.user;

import android.view.View;

import com.telnorix.youxing.activity.groupbuy.GroupBuyPayOrderActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuySubmitOrderActivity;
import com.telnorix.youxing.model.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

class OrderActionListener implements View.OnClickListener {

    private final JSONObject orderObject;
    final OrderListAdapter listAdapter;

    OrderActionListener(OrderListAdapter listAdapter, JSONObject object) {
        this.listAdapter = listAdapter;
        orderObject = object;
    }

    @Override
    public void onClick(View v) {
        // The cast means a tag that is not a String throws ClassCastException; a null tag falls
        // through to the re-order branch.
        String action = (String) v.getTag();
        String name = orderObject.optString("name");
        String flag = orderObject.optString("flag");
        if ("1".equals(action)) {
            // 1 点击去付款，进入支付页面
            String code = orderObject.optString("orderid");
            String orderId = orderObject.optString("url");
            // Missing or non-numeric price and count fields become 0 through the opt defaults, so
            // the payment page can receive a zero total.
            double price = orderObject.optDouble("totalprice", 0);
            int productNum = orderObject.optInt("productnum", 0);
            OrderInfo orderInfo = new OrderInfo(code, orderId, name, flag, price, productNum);
            GroupBuyPayOrderActivity.launch(listAdapter.context, orderInfo);
        } else {
            // 其他：点击重新下单，进入再次下单页面
            try {
            	// Runs before the parameters are built, so it has already happened even if a put
            	// below throws and the submit page never opens.
            	listAdapter.paymentRepayEvent();
                JSONObject param = new JSONObject();
                param.put("price", orderObject.optDouble("price", 0));
                param.put("nowprice", orderObject.optDouble("nowprice", 0));
                param.put("id", orderObject.optInt("tuan_id", 0));
                param.put("name", name);
                param.put("flag", flag);
                param.put("buymax", orderObject.optInt("buymax", 0));
                GroupBuySubmitOrderActivity.launch(listAdapter.context, param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
