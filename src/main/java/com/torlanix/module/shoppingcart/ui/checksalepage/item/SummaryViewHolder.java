/*
 * Fills the checkout amount summary from a CrmMemberCardItem's ShoppingCartData: the total price,
 * five conditional discount rows, the product count, an optional member-level line and the final
 * subtotal payment. Discount rows go through showDiscount, which formats the amount and reveals
 * its row; rows whose condition fails are set to GONE. Every row's visibility is set on each bind,
 * so a recycled holder carries no row state over from a previous item.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.CrmMemberCardItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.promotion.util.PromotionUtils;
import com.torlanix.styledtext.AbsoluteSizeSpan;
import com.torlanix.styledtext.ColoredText2;
import com.torlanix.styledtext.PlainText;

/**
 * 結帳頁金額摘要
 */

public final class SummaryViewHolder extends ItemAdapter.ItemViewHolder {

    private static int defaultSalePageCount = 0;

    private TextView totalPriceView, preferentialView, discountView, ecouponView,
            salePageCountView, totalPaymentView, memberLevelView, memberDiscountView, memberLevelNameView,
            loyaltyPointView;
    private RelativeLayout preferentialLayout, discountLayout, ecouponLayout, loyaltyPointLayout,
            memberDiscountLayout;
    private View summaryLine;

    public SummaryViewHolder(View itemView) {
        super(itemView);
        totalPriceView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.sale_item_totalprice);
        preferentialView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.preferential_summary);
        discountView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.discount_summary);
        ecouponView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.ecoupon_summary);
        salePageCountView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.summary_salepage_count);
        totalPaymentView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.summary_totalpayment);
        memberLevelView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.member_level);
        memberLevelNameView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.member_level_name);
        memberDiscountView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.member_discount_summary);
        loyaltyPointView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.loyalty_point_summary);


        preferentialLayout = (RelativeLayout) itemView.findViewById(ShoppingCartResources.IdRes2.preferential_layout);
        discountLayout = (RelativeLayout) itemView.findViewById(ShoppingCartResources.IdRes2.discount_layout);
        ecouponLayout = (RelativeLayout) itemView.findViewById(ShoppingCartResources.IdRes2.ecoupon_layout);
        loyaltyPointLayout = (RelativeLayout) itemView.findViewById(ShoppingCartResources.IdRes2.loyalty_point_layout);
        memberDiscountLayout = (RelativeLayout) itemView.findViewById(ShoppingCartResources.IdRes2.member_discount_layout);
        summaryLine = itemView.findViewById(ShoppingCartResources.IdRes2.summary_line);
    }

    /**
     * Formats the amount with the plain price pattern, strips every minus sign and prefixes "-$",
     * so each amount reads as a deduction. Example: if the pattern yields "-120" for -120, the
     * text becomes "-$120". A positive 120 also gives "-$120".
     */
    private void showDiscount(RelativeLayout container, TextView textView, double preferential) {
        String js = String.format(
                itemView.getContext().getString(AppResources.AppStringIds.price_format),
                preferential);
        container.setVisibility(View.VISIBLE);
        textView.setText("-$" + js.replace("-", ""));
    }

    @Override
    public void bind(CartItemInfo cartItemInfo) {
        final CrmMemberCardItem crmMemberCardItem = (CrmMemberCardItem) cartItemInfo;
        final ShoppingCartData cartData = crmMemberCardItem.shoppingCartData;
        super.bind(crmMemberCardItem);

        // getTotalPrice() returns a number object that is converted to double, so it must be
        // non-null.
        double totalPrice = crmMemberCardItem.shoppingCartData.getTotalPrice().doubleValue();
        String priceText = String.format(
                itemView.getContext().getString(AppResources.AppStringIds.price_format_with_dollar_sign),
                totalPrice);
        totalPriceView.setText(priceText);

        // The member-tier discount row shows only for a negative value; zero or positive hides it.
        // Its label wraps the loyalty label that PromotionUtils derives from the card name.
        if (crmMemberCardItem.shoppingCartData.getMemberTierPromotionDiscount() < 0) {
            double memberDiscount = crmMemberCardItem.shoppingCartData.getMemberTierPromotionDiscount();

            showDiscount(memberDiscountLayout, memberDiscountView, memberDiscount);

            String memberCardName = crmMemberCardItem.getCrmMemberCardName();
            String name = PromotionUtils.getLoyaltyLabel(itemView.getContext(), memberCardName);
            memberLevelNameView.setText(itemView.getContext().getString(
                    ShoppingCartResources.StringRes2.shoppingcart_crm_member_discount,
                    name));

        } else {
            memberDiscountLayout.setVisibility(View.GONE);
        }

        // The quantity-reached promotion discount follows the same negative-only rule.
        if (crmMemberCardItem.shoppingCartData.getReachQtyPromotionDiscount() < 0) {
            double preferential = crmMemberCardItem.shoppingCartData.getReachQtyPromotionDiscount();
            showDiscount(preferentialLayout, preferentialView, preferential);
        } else {
            preferentialLayout.setVisibility(View.GONE);
        }

        // The same negative-only rule applies to the store promotion discount.
        if (crmMemberCardItem.shoppingCartData.getPromotionDiscount() < 0) { // 有店家促銷優惠
            double discount = crmMemberCardItem.shoppingCartData.getPromotionDiscount();
            showDiscount(discountLayout, discountView, discount);
        } else {
            discountLayout.setVisibility(View.GONE);
        }


        // The e-coupon row hides only when no code is active and the coupon list is empty. With an
        // active code it shows even for a zero discount. The list is read only when no code is
        // active, and in that case it must be non-null.
        if (!crmMemberCardItem.shoppingCartData.getHasActiveEcouponCode() &&
                crmMemberCardItem.shoppingCartData.getECouponCouponDetailList().size() <= 0) {
            ecouponLayout.setVisibility(View.GONE);
        } else {
            double discount = crmMemberCardItem.shoppingCartData.getECouponDiscount();
            showDiscount(ecouponLayout, ecouponView, discount);
        }

        // This row shows only while points are in use, and its amount comes from
        // getDiscountPrice().
        if (crmMemberCardItem.shoppingCartData.getLoyaltyPoint() != null && crmMemberCardItem.shoppingCartData.getLoyaltyPoint().isUsing()) {
            double discount = crmMemberCardItem.shoppingCartData.getLoyaltyPoint() != null?crmMemberCardItem.shoppingCartData.getLoyaltyPoint().getDiscountPrice().doubleValue():0;
            showDiscount(loyaltyPointLayout, loyaltyPointView, discount);
        } else {
            loyaltyPointLayout.setVisibility(View.GONE);
        }

        int salepageCount = cartData.getSalePageCount();
        String salepageCountText = String.valueOf(salepageCount);
        // The count digits are drawn at size 14 in a fixed colour, followed by the product-count
        // suffix string. A count of 0 is still shown.
        CharSequence text = TextUtils.concat(
                new ColoredText2(new AbsoluteSizeSpan(new PlainText(salepageCountText), 14), Color.parseColor("#4a4e5b")).build(),
                itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_qty_product));
        salePageCountView.setText(text);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) summaryLine.getLayoutParams();
        if (salepageCount == defaultSalePageCount) {
            params.addRule(RelativeLayout.BELOW, ShoppingCartResources.IdRes2.sale_item_root_layout);
        } else {
            params.addRule(RelativeLayout.BELOW, ShoppingCartResources.IdRes2.sale_item_root_layout);
        }
        summaryLine.setLayoutParams(params);

        // The member-level line depends on the shop contract, separately from the member discount
        // row above. It shows the raw card name, not the loyalty label.
        if (crmMemberCardItem.shoppingCartData.hasCrmShopContract()) {
            memberLevelView.setVisibility(View.VISIBLE);
            memberLevelView.setText(itemView.getContext().getString(
                    ShoppingCartResources.StringRes2.shoppingcart_crm_member_level,
                    crmMemberCardItem.getCrmMemberCardName()));
        } else {
            memberLevelView.setVisibility(View.GONE);
        }

        // The bottom total comes straight from getSubTotalPayment(). This holder does no
        // arithmetic on the amounts shown above.
        String totalString = String.format(
                itemView.getContext().getString(AppResources.AppStringIds.price_format_with_dollar_sign),
                cartData.getSubTotalPayment());
        totalPaymentView.setText(totalString);
    }
}
