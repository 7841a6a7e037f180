package com.telnorix.youxing.activity;

import com.telnorix.model.PairBean;

import java.util.Comparator;

/**
 * Orders contacts by the first character of b.a.a.e.a's result for key. Spaces are removed and
 * case is ignored.
 */
class ContactPinyinComparator implements Comparator<PairBean> {
    final weibo_contact_activity activity;

    ContactPinyinComparator(weibo_contact_activity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(PairBean lhs, PairBean rhs) {
        String lpinyin, rpinyin;
        int result = 0;
        try {
            lpinyin = b.a.a.e.a(lhs.key, activity.format, " ").replaceAll(" ", "");
            rpinyin = b.a.a.e.a(rhs.key, activity.format, " ").replaceAll(
                    " ", "");
            result = lpinyin.toLowerCase().charAt(0) - rpinyin.toLowerCase().charAt(0);
        } catch (b.a.a.a.a.a_2 e1) {
        }
        return result;
    }
}
