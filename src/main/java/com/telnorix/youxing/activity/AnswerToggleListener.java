/*
 * Flips one answer option's selected flag in the owning activity's click array when its button is
 * tapped, and swaps the button background to match. Tapping the last option also shows or hides
 * the free-text answer box, so that box follows whether the final option is selected.
 */
package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.youxing.R;

class AnswerToggleListener implements View.OnClickListener {
    /**
     * Index into both activity.click and activity.ad.content, fixed when the listener is made for
     * a row.
     */
    private final int       position;
    private final ResearchOptionHolder holder;
    final ResearchOptionAdapter detailAdapter;

    AnswerToggleListener(ResearchOptionAdapter detailAdapter, int paramInt, ResearchOptionHolder paramDeatilOptionViewHolder) {
        this.detailAdapter = detailAdapter;
        this.position = paramInt;
        this.holder = paramDeatilOptionViewHolder;
    }

    @Override
    public void onClick(View paramView) {
        // The flag array holds the state and the button only mirrors it, so both branches set the
        // background.
        if (detailAdapter.activity.click[this.position]) {
            detailAdapter.activity.click[this.position] = false;
            // 隐藏编辑框
            if (this.position == detailAdapter.activity.ad.content.size() - 1) {
                detailAdapter.activity.editAnswer.setVisibility(View.GONE);
            }
            holder.actionButton.setBackgroundResource(R.drawable.radio);
        } else {
            detailAdapter.activity.click[this.position] = true;
            // 显示编辑框
            if (this.position == detailAdapter.activity.ad.content.size() - 1) {
                detailAdapter.activity.editAnswer.setVisibility(View.VISIBLE);
            }
            holder.actionButton.setBackgroundResource(R.drawable.abc_ab_bottom_solid_dark_holo);
        }
    }
}
