/*
 * Compares two contacts by the pinyin of their key, using the output format held by the activity.
 */
package com.telnorix.youxing.activity;

import com.telnorix.model.PairBean;

import java.util.Comparator;

/**
 * Orders contacts by the first character of toHanyuPinyinString's result for key. Spaces are removed and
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
        // Stays 0 when the format combination is rejected, so such pairs compare as equal.
        int result = 0;
        try {
            // Syllables are joined with a space and the spaces then stripped, so only the first
            // letter of the first syllable matters; e.g. pinyin starting with z against one
            // starting with a gives a positive result.
            lpinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinString(lhs.key, activity.format, " ").replaceAll(" ", "");
            rpinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinString(rhs.key, activity.format, " ").replaceAll(
                    " ", "");
            result = lpinyin.toLowerCase().charAt(0) - rpinyin.toLowerCase().charAt(0);
        } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e1) {
        }
        return result;
    }
}
