/*
 * Lists DetailBean entries as rows of a name and a phone number, showing the title and passing
 * summary through Utils.hintPhoneNum before display. getView inflates a row once and caches its
 * two text views in a PhoneViewHolder stored as the view tag, then reads the bean through getItem.
 */
package com.telnorix.adapter;

import com.telnorix.youxing.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnorix.model.DetailBean;
import com.telnorix.youxing.util.Utils;

import java.util.List;

public class PhoneAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List items;

    public PhoneAdapter(Context context, List items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the list element itself, which getView casts to DetailBean.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.b_channel_gameaward_detailitem, null);
            holder = new PhoneViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.award_detail_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.award_detail_phone);
            convertView.setTag(holder);
        } else {
            // A reused view already carries its holder, so the findViewById lookups run only once
            // per inflated row.
            holder = (PhoneViewHolder) convertView.getTag();
        }

        DetailBean phone = (DetailBean) getItem(position);
        holder.nameView.setText(phone.title);
        holder.phoneView.setText(Utils.hintPhoneNum(phone.summary));
        return convertView;
    }

}
