/*
 * Vertical list of gift rows for a sale page. setupGiftView clears existing rows and inflates one
 * title row per gift. The text and color depend on the selling quantity: a sold-out prefix at
 * zero, a count prefix below ten, and the bare title otherwise.
 */
package com.torlanix.module.shoppingcart.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.theme.TintHelper;

import java.util.List;

public class ShoppingCartSalePageGiftViewV2 extends LinearLayout {

    public ShoppingCartSalePageGiftViewV2(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ShoppingCartSalePageGiftViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ShoppingCartSalePageGiftViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public ShoppingCartSalePageGiftViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
    }

    public void setupGiftView(List<SalePageGiftList> list) {

        // Clears rows from an earlier call; a null list throws at the loop.
        removeAllViews();
        for (SalePageGiftList gift : list) {
            // Inflated with no parent, so addView gives each row LinearLayout's default params
            // instead of the layout root's.
            View view = LayoutInflater.from(getContext()).inflate(ShoppingCartResources.LayoutRes2.shoppingcart_gift_view_layout, null);
            TextView itemGiftTitle = (TextView) view.findViewById(ShoppingCartResources.IdRes2.item_gift_title);
            // Thresholds: 0 uses the sold-out color and prefix; 1 to 9 uses the normal color with
            // a count prefix, e.g. 3 fills the count string before the title; 10 or more shows the
            // title only. A negative quantity falls into the below-ten branch.
            if(gift.getSellingQty()==0){
                TintHelper.setTextColorValue(itemGiftTitle, view.getContext().getResources()
                        .getColor(AppResources.ColorRes.shoppingcart_gift_sold_out));
                itemGiftTitle.setText(view.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_gift_sold_out) + gift.getTitle());
            }else if(gift.getSellingQty()<10){
                TintHelper.setTextColorValue(itemGiftTitle,view.getContext().getResources()
                        .getColor(AppResources.ColorRes.shoppingcart_gift_title));
                // String.format uses the default locale to fill the quantity into the string
                // resource, and the title is appended after it.
                itemGiftTitle.setText(String.format(getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_gift_selling_qty), gift.getSellingQty()) + gift.getTitle());
            }else {
                TintHelper.setTextColorValue(itemGiftTitle,view.getContext().getResources()
                        .getColor(AppResources.ColorRes.shoppingcart_gift_title));
                itemGiftTitle.setText(gift.getTitle());
            }
            addView(view);
        }
    }
}
