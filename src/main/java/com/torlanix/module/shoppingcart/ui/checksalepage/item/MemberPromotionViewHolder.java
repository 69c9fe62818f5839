/*
 * Binds a member-tier promotion row from a PromotionItem and colours it according to whether the
 * cart meets the promotion's condition. bind builds tinted background and border shapes from two
 * drawable resources, using colours picked by getBackgroundColor and getBorderColor. It sets the
 * type tag from the first member tier flagged as matching and copies the promotion's condition,
 * title and discount texts. A tap reports the promotion id, the item's typeDef name and the match
 * flag to the CheckSaleListener.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSaleAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.PromotionItem;
import com.torlanix.promotion.util.PromotionUtils;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.theme.TintHelper;

import lib.style.theme.res.ResourceStyleable;

import java.util.List;

public final class MemberPromotionViewHolder extends ItemAdapter.ItemViewHolder {

    CheckSaleAdapter.CheckSaleListener listener;

    private TextView promotionTypeTag;
    private TextView conditionTitle;
    private TextView title;
    private TextView discountTitle;
    private RelativeLayout backgroundLayout;
    private View borderView;

    public MemberPromotionViewHolder(View itemView, CheckSaleAdapter.CheckSaleListener listener) {
        super(itemView);
        this.listener = listener;
        promotionTypeTag = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_type_tag);
        conditionTitle = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_condition_title);
        title = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_title);
        discountTitle = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_discount_title);
        backgroundLayout = (RelativeLayout) itemView.findViewById(ShoppingCartResources.IdRes2.background_layout);
        borderView = itemView.findViewById(ShoppingCartResources.IdRes2.border_view);
    }

    @Override
    public final void bind(CartItemInfo cartItemInfo) {
        super.bind(cartItemInfo);

        final PromotionItem promotionItem = (PromotionItem) cartItemInfo;

        // The same colour is passed for both tint arguments, and isMatchingCondition is queried
        // again for each call.
        Drawable backgroundShape =
                TintHelper.createTintedDrawable(ShoppingCartResources.DrawableRes2.bg_shoppingcart_crm_promotion,
                        getBackgroundColor(promotionItem.isMatchingCondition()),
                        getBackgroundColor(promotionItem.isMatchingCondition()));

        // setBackground exists only from API 16 (Jelly Bean), so older devices fall back to the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            backgroundLayout.setBackground(backgroundShape);
        } else {
            backgroundLayout.setBackgroundDrawable(backgroundShape);
        }

        Drawable borderShape =
                TintHelper.createTintedDrawable(ShoppingCartResources.DrawableRes2.border_shoppingcart_crm_promotion,
                        getBorderColor(promotionItem.isMatchingCondition()),
                        getBorderColor(promotionItem.isMatchingCondition()));

        // Alpha runs from 0 to 255, so 153 draws the border at 60% opacity.
        borderShape.setAlpha(153);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            borderView.setBackground(borderShape);
        } else {
            borderView.setBackgroundDrawable(borderShape);
        }

        // Matching promotions use the style border colour, so the tag and the border share one
        // colour. Non-matching promotions use a fixed colour resource.
        promotionTypeTag.setBackgroundColor(promotionItem.isMatchingCondition() ?
                ColorStyleHelper.getBorderStyleColor() :
                itemView.getContext().getResources().getColor(AppResources.ColorRes.bg_shoppingcart_non_match_promotion_type_tag));

        Context context = itemView.getContext();
        // Stays empty when no tier is flagged as matching, and getLoyaltyLabel then receives that
        // empty name.
        String memberCardName = "";

        List<PromotionTargetMemberTierList> promotionTargetMemberTierList = promotionItem.promotion.getPromotionTargetMemberTierList();
        // Only the first matching tier counts, because the loop stops there.
        for (PromotionTargetMemberTierList promotionTargetMemberTier : promotionTargetMemberTierList) {
            if (promotionTargetMemberTier.isMatch()) {
                memberCardName = promotionTargetMemberTier.getCrmShopMemberCardName();
                break;
            }
        }

        String loyalty = PromotionUtils.getLoyaltyLabel(context, memberCardName);
        // The loyalty label fills the argument of the member-loyalty string.
        promotionTypeTag.setText(itemView.getContext().getString(AppResources.AppStringIds.promotion_member_loyalty, loyalty));

        conditionTitle.setText(promotionItem.promotion.getPromotionConditionTitle());
        title.setText(promotionItem.promotion.getTitle());
        discountTitle.setText(promotionItem.promotion.getPromotionDiscountTitle());
        // The listener is set on itemView, so the whole row takes taps. It captures promotionItem,
        // which is why that local is final.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOptionSelected(promotionItem.promotion.getId(), promotionItem.typeDef.name(),
                        promotionItem.isMatchingCondition());
            }
        });
    }

    /**
     * Matching rows ask ColorStyleHelper for GlobalStyleColorLight, with the bg_stylecolor_light
     * resource from the application context as the default. Non-matching rows use the member
     * promotion background colour from this view's context.
     */
    private int getBackgroundColor(boolean matchCondition) {
        return matchCondition
                ? ColorStyleHelper.getColorOrDefault("GlobalStyleColorLight",
                AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.bg_stylecolor_light))
                : itemView.getContext().getResources().getColor(AppResources.ColorRes.member_promotion_background_color);
    }

    /**
     * Matching rows use the style border colour and other rows use the member promotion border
     * colour resource. bind also uses the same style colour for the type tag.
     */
    private int getBorderColor(boolean matchCondition) {
        return matchCondition ?
                ColorStyleHelper.getBorderStyleColor() :
                itemView.getContext().getResources().getColor(AppResources.ColorRes.member_promotion_border_color);
    }
}
