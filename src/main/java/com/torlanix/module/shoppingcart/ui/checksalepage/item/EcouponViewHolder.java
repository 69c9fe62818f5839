/*
 * Renders the e-coupon row of the check-sale list from an ECouponDiscountItem, choosing title
 * text, discount line, colours and enabled state by its viewType, which is compared against
 * EcouponState constants. The constructor looks up the three views once and records the title's
 * colours and the root background. Each bind restores those before applying the state's changes,
 * so a recycled row does not keep another row's look. Tapping the root layout calls onDismiss on
 * the CheckSaleListener given at construction.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSaleAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.EcouponState;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.styledtext.ColoredText;
import com.torlanix.styledtext.PlainText;
import com.torlanix.styledtext.StyledText;

public final class EcouponViewHolder extends ItemAdapter.ItemViewHolder {

    /**
     * Read inside the click listener at tap time, so reassigning this field changes which listener
     * receives later taps.
     */
    CheckSaleAdapter.CheckSaleListener listener;

    private TextView useTitle;
    private TextView discountTitle;
    private RelativeLayout rootLayout;
    /**
     * Captured once from the inflated layout, because SELECT_DISABLED overrides the title colour
     * and later binds need the original colours back.
     */
    private ColorStateList defaultUseTitleColors;
    /**
     * Kept as a ConstantState so each bind can build a new drawable from it. It is null when the
     * layout defines no background, and bind then clears the background.
     */
    private Drawable.ConstantState defaultBackgroundState;

    public EcouponViewHolder(View itemView, CheckSaleAdapter.CheckSaleListener listener) {
        super(itemView);
        this.listener = listener;
        useTitle = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.ecoupon_use_title);
        discountTitle = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.ecoupon_discount_title);
        rootLayout = (RelativeLayout) itemView.findViewById(ShoppingCartResources.IdRes2.ecoupon_root_layout);
        defaultUseTitleColors = useTitle.getTextColors();
        Drawable background = rootLayout.getBackground();
        defaultBackgroundState = background == null ? null : background.getConstantState();
    }

    @Override
    public final void bind(CartItemInfo cartItemInfo) {
        super.bind(cartItemInfo);
        // The cast throws ClassCastException if the adapter binds any other CartItemInfo type to
        // this holder.
        ECouponDiscountItem eCouponDiscountItem = (ECouponDiscountItem) cartItemInfo;
        // Only SELECT_DISABLED sets text colour, background and enabled state; they are restored
        // to the layout defaults before every bind.
        useTitle.setTextColor(defaultUseTitleColors);
        rootLayout.setBackground(defaultBackgroundState == null ? null : defaultBackgroundState.newDrawable());
        rootLayout.setEnabled(true);
        // A viewType that matches none of the cases gets only the reset defaults, along with
        // whatever text the previous bind set.
        switch (eCouponDiscountItem.viewType) {
            case EcouponState.SELECT_DISABLED:
                useTitle.setText(itemView.getContext().getString(ShoppingCartResources.StringRes2.shopping_cart_all_products_exclude_ecoupon));
                useTitle.setTextColor(Color.parseColor("#bababa"));
                rootLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
                discountTitle.setVisibility(View.GONE);
                rootLayout.setEnabled(false);
                break;
            case EcouponState.UNACHIEVED:
                // UNACHIEVED and CODE_ONLY set only the title, so they rely on the layout
                // defaults or on the previous bind for the discount line.
                useTitle.setText(itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_code_ecoupon));
                discountTitle.setVisibility(View.VISIBLE);
                discountTitle.setText(itemView.getContext().getString(ShoppingCartResources.StringRes2.shopping_cart_all_cannot_use_now));
                break;
            case EcouponState.SELECTED:
                // The coupon's DiscountPrice is first formatted with the app price format, and the
                // result then fills the use-title template.
                String discountPrice = String.format(itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_use_ecoupon),
                        String.format(itemView.getContext().getString(AppResources.AppStringIds.price_format), eCouponDiscountItem.coupon.DiscountPrice));
                useTitle.setText(discountPrice);

                // The limit is scaled by 100 before it goes into the percent template. For
                // example, 0.15 becomes 15.0.
                double maxLimitDiscount = eCouponDiscountItem.coupon.ECouponMaxDiscountLimit * 100;
                String discountMaxLimitText = String.format(itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_ecoupon_discount_max_limit_percent), maxLimitDiscount);

                String price = String.format(itemView.getContext().getString(AppResources.AppStringIds.price_format_with_dollar_sign), eCouponDiscountItem.discountAmount);

                // Removes every minus sign, so a negative discountAmount shows as its magnitude.
                // For example, a formatted "-$50" becomes "$50".
                String discountString = price.replace("-", "");
                String formatDiscount =
                        String.format(itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_ecoupon_discount), discountString);

                PlainText plainText = new PlainText(formatDiscount);
                StyledText styledText = new StyledText(plainText);

                // TextUtils.concat keeps spans, so the max-limit text keeps the view's own colour
                // and only the formatted discount is drawn black.
                CharSequence spanned = TextUtils.concat(discountMaxLimitText,
                        new ColoredText(styledText, Color.parseColor("#000000")).build());

                // Made visible again because SELECT_DISABLED and UNSELECTED hide this view, and a
                // recycled row may still be hidden from an earlier bind.
                discountTitle.setVisibility(View.VISIBLE);
                discountTitle.setText(spanned);
                break;
            case EcouponState.CODE_ONLY:
                useTitle.setText(itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_code_ecoupon));
                break;
            case EcouponState.UNSELECTED:
                discountTitle.setVisibility(View.GONE);
                useTitle.setText(itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_not_use_ecoupon));
                break;
        }

        // A new listener is set on every bind. It forwards the tap as onDismiss and does not pass
        // the bound item.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDismiss();
            }
        });

    }
}
