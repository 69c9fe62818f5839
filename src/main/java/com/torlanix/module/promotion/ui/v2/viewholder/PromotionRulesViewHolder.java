/*
 * Shows a promotion's rules block: rule text built by PromotionRuleText, a CRM member-tier line,
 * an excluded-pages notice, a detail link and a share button. bind stores the promotion in a
 * field. The click listeners created in bind read that field when tapped, so they act on the
 * promotion bound most recently. The constructor looks up the views and tints the share icon once.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.rule.PromotionRuleMatcher;
import com.torlanix.module.promotion.ui.v2.PromoteAdapter.PromoteAdapterListener;
import com.torlanix.module.promotion.ui.v2.PromotionRuleText;
import com.torlanix.module.promotion.ui.v2.detail.PromotionInfoItem;
import com.torlanix.share.ShareContent;
import com.torlanix.share.ShareUrls;
import com.torlanix.theme.TintHelper;

/**
 * A view holder that gives the rule information
 */

public final class PromotionRulesViewHolder extends PromotionViewHolder {
    private final TextView rulesText;
    private final TextView excludeText;
    private final TextView crmMemberLevelText;
    private final TextView detailInfoText;

    private final ImageButton shareButton;

    /**
     * Set by bind; the detail and share clicks use whatever value it holds when tapped.
     */
    PromotionV2Data promotion;

    PromoteAdapterListener listener;

    @Override
    public final void bind(Object item, int position) {
        PromotionInfoItem detailItem = (PromotionInfoItem) item;
        promotion = detailItem.info.getData();

        Spanned text = PromotionRuleText.buildRuleText(itemView.getContext(), promotion);
        rulesText.setText(text);

        String promoteType = promotion.getTypeDef();
        String discountType = promotion.getDiscountTypeDef();

        // Only the CRM tier rate type shows the member line. It uses the card name of the first
        // target tier, so for this type that list must be non-empty.
        if (PromotionRuleMatcher.isCrmTierTotalPriceDiscountRate(promoteType, discountType)) {
            crmMemberLevelText.setVisibility(View.VISIBLE);
            String string = itemView.getContext().getString(
                    PromotionResources.string.strings_promote_crm_member,
                    promotion.getPromotionTargetMemberTierList().get(0).getCrmShopMemberCardName());
            crmMemberLevelText.setText(string);
        } else {
            crmMemberLevelText.setVisibility(View.GONE);
        }

        // Hidden unless the promotion flags excluded sale pages.
        excludeText.setVisibility(promotion.isHasExcludedSalePage() ? View.VISIBLE : View.GONE);

        // Listeners are created anew on each bind and replace the previous ones.
        detailInfoText.setOnClickListener(new DetailClickListener());

        shareButton.setOnClickListener(new ShareClickListener());
    }

    public PromotionRulesViewHolder(View itemView, PromoteAdapterListener listener) {
        super(itemView);
        rulesText = (TextView) itemView.findViewById(PromotionResources.id.promote_rules);
        excludeText = (TextView) itemView.findViewById(PromotionResources.id.promote_exclude);
        crmMemberLevelText = (TextView) itemView.findViewById(PromotionResources.id.promote_crm_member_level);
        detailInfoText = (TextView) itemView.findViewById(PromotionResources.id.promote_detail_info);
        this.listener = listener;

        shareButton = (ImageButton) itemView.findViewById(PromotionResources.id.promote_share_imagebutton);

        // Stays null if tinting throws a NullPointerException, which is swallowed; the share
        // button then keeps its own drawable.
        Drawable shareImageButtonBackground = null;
        try {
            // The two colour resources are read through the application context, so this works
            // before the view is attached.
            shareImageButtonBackground = TintHelper.tintDrawable(
                    shareButton.getDrawable(),
                    TorlaNixApp.getAppContext().getResources().getColor(AppResources.ColorRes.btn_item_fav_selected),
                    TorlaNixApp.getAppContext().getResources().getColor(AppResources.ColorRes.btn_item_fav));
        } catch (NullPointerException ignored) {
        }

        if (shareImageButtonBackground != null) {
            shareButton.setImageDrawable(shareImageButtonBackground);
        }
    }

    private class DetailClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Hands the bound promotion to the adapter listener; the listener must be non-null,
            // since there is no check.
            listener.onPromotionLoaded(promotion);
        }
    }

    private class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            PromoteAdapterListener adapterListener = listener;
            PromotionV2Data sharedPromotion = promotion;

            ShareContent.ShareContentBuilder shareContentBuilder = new ShareContent.ShareContentBuilder();
            // The shared title is the promotion name, and the link is built from "promotion" and
            // the promotion id; sharing uses the tapped view's context.
            shareContentBuilder.title = sharedPromotion.getName();
            shareContentBuilder.link = ShareUrls.build("promotion", sharedPromotion.getPromotionId());
            shareContentBuilder.build().share(v.getContext());
        }
    }
}
