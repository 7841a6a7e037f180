/*
 * Orders contacts by the lower-cased first character of key, returning the char difference; an
 * empty key throws when charAt(0) is read.
 */
package com.telnorix.youxing.activity;

import com.telnorix.model.PairBean;

import java.util.Comparator;

class ContactInitialComparator implements Comparator<PairBean> {
    final weibo_contact_activity activity;

    ContactInitialComparator(weibo_contact_activity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(PairBean lhs, PairBean rhs) {
        return (lhs.key.toLowerCase().charAt(0) - rhs.key
                .toLowerCase().charAt(0));
    }
}
