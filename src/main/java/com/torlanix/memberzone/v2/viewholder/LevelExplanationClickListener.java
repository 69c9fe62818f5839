/*
 * Opens the member tier page when the level explanation label is tapped, passing the tier and shop
 * card data captured at bind time, with the context taken from the holder's label view.
 */
package com.torlanix.memberzone.v2.viewholder;

import android.view.View;

import com.torlanix.webutil.AppNavigator;
import com.torlanix.memberzone.v2.model.MemberZoneState;

final class LevelExplanationClickListener implements View.OnClickListener {
    final MemberCardViewHolder holder;
    final MemberZoneState memberTier;

    LevelExplanationClickListener(MemberCardViewHolder holder, MemberZoneState memberTier) {
        this.holder = holder;
        this.memberTier = memberTier;
    }

    @Override
    public void onClick(View v) {
        AppNavigator.openMemberTier(holder.levelExplanationText.getContext(), memberTier.crmMemberTier, memberTier.crmShopMemberCardData);
    }
}
