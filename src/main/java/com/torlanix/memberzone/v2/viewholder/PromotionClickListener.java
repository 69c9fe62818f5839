/*
 * Opens the promotion named by the bound state's discount list when the promotion banner is
 * tapped. MemberCardViewHolder attaches it only when that list is non-null, and the context comes
 * from the banner layout.
 */
package com.torlanix.memberzone.v2.viewholder;

import android.view.View;

import com.torlanix.memberzone.v2.model.MemberZoneState;
import com.torlanix.module.base.link.NavigatorHelper;

final class PromotionClickListener implements View.OnClickListener {
    final MemberCardViewHolder holder;
    final MemberZoneState memberTier;

    PromotionClickListener(MemberCardViewHolder holder, MemberZoneState memberTier) {
        this.holder = holder;
        this.memberTier = memberTier;
    }

    @Override
    public void onClick(View v) {
        NavigatorHelper.openPromotion(holder.promotionLayout.getContext(), memberTier.promotionDiscountList.getPromotionId(), false);
    }
}
