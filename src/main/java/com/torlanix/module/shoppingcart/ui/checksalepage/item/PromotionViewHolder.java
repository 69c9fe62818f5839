/*
 * Binds a plain promotion row from a PromotionItem2. The type tag gets a state icon and a
 * background colour according to isMatchingCondition, and the icon is tinted white. The
 * promotion's texts fill the condition, title and discount views. A tap on the promotion layout
 * reports the promotion id, the typeDef name and the match flag to the CheckSaleListener.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSaleAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.PromotionItem2;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.theme.TintHelper;

public final class PromotionViewHolder extends ItemAdapter.ItemViewHolder {

    CheckSaleAdapter.CheckSaleListener listener;

    private RelativeLayout layout;
    private TextView typeTag;
    private TextView conditionTitle;
    private TextView title;
    private TextView discountTitle;

    public PromotionViewHolder(View itemView, CheckSaleAdapter.CheckSaleListener listener) {
        super(itemView);
        this.listener = listener;
        layout = (RelativeLayout) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_layout);
        typeTag = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_type_tag);
        conditionTitle = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_condition_title);
        title = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_title);
        discountTitle = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_discount_title);
    }

    @Override
    public final void bind(CartItemInfo cartItemInfo) {
        super.bind(cartItemInfo);

        final PromotionItem2 promotionItem2 = (PromotionItem2) cartItemInfo;

        // Both branches set the icon and the colour, so a recycled row never keeps the other
        // state's look.
        if (promotionItem2.isMatchingCondition()) {
            typeTag.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableResource.icon_cart_conform_state, 0, 0, 0);
            typeTag.setBackgroundColor(itemView.getContext().getResources().getColor(AppResources.ColorRes.bg_shoppingcart_match_promotion_type_tag));
        } else {
            typeTag.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableResource.icon_cart_incompatible_state, 0, 0, 0);
            typeTag.setBackgroundColor(itemView.getContext().getResources().getColor(AppResources.ColorRes.bg_shoppingcart_non_match_promotion_type_tag));
        }

        typeTag.setText(promotionItem2.promotion.getPromotionTypeTitle());

        // Called after either branch has set the icon, with white passed for both tint colours.
        TintHelper.tintCompoundDrawable(typeTag, getWhiteColor(), getWhiteColor());

        conditionTitle.setText(promotionItem2.promotion.getPromotionConditionTitle());
        title.setText(promotionItem2.promotion.getTitle());
        discountTitle.setText(promotionItem2.promotion.getPromotionDiscountTitle());
        // The tap target is the promotion layout rather than itemView, and the listener captures
        // the final promotionItem2.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOptionSelected(promotionItem2.promotion.getId(),
                        promotionItem2.typeDef.name(),
                        promotionItem2.isMatchingCondition());
            }
        });
    }

    /**
     * Resolved from resources on each call, so bind reads it twice.
     */
    private int getWhiteColor() {
        return itemView.getContext().getResources().getColor(AppResources.ColorRes.white);
    }

}
