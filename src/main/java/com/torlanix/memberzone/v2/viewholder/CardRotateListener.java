/*
 * Hides and restores the holder's non-CRM name and level labels as the member card flips.
 * MemberCardViewHolder installs it only when a barcode can be shown, and it writes straight into
 * that holder's package-visible text views.
 */
package com.torlanix.memberzone.v2.viewholder;

import android.view.View;

import com.torlanix.ui.MemberCardView;

final class CardRotateListener implements MemberCardView.OnCardRotateListener {
    final MemberCardViewHolder holder;

    CardRotateListener(MemberCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFlipStart(int cardSide) {
        // Only a flip that starts with side FRONT hides the labels, and only a flip that ends with
        // side BACK shows them again.
        if (cardSide == MemberCardView.CardSide.FRONT) {
            holder.usernameNonCrmText.setVisibility(View.GONE);
            holder.levelNonCrmText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFlipEnd(int cardSide) {
        if (cardSide == MemberCardView.CardSide.BACK) {
            holder.usernameNonCrmText.setVisibility(View.VISIBLE);
            holder.levelNonCrmText.setVisibility(View.VISIBLE);
        }
    }
}
