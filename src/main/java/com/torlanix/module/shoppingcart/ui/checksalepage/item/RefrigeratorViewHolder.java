/*
 * Row holder for the refrigerated temperature section header. It caches the title and icon views
 * once; on each bind it sets the refrigerator title and tints the icon with the shared
 * temperature-title colour.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.TemperatureItem2;
import com.torlanix.theme.TintHelper;

/**
 * 結帳頁冷藏
 */

public final class RefrigeratorViewHolder extends ItemAdapter.ItemViewHolder {

    private TextView titleView;
    private ImageView pictureView;

    public RefrigeratorViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.temperature_view_title);
        pictureView = (ImageView) itemView.findViewById(ShoppingCartResources.IdRes2.temperature_pic);
    }

    @Override
    public void bind(CartItemInfo cartItemInfo) {
        // The cast requires a TemperatureItem2; any other CartItemInfo throws before the base bind
        // runs.
        super.bind((TemperatureItem2) cartItemInfo);
        // setText with an int resolves the string resource id rather than printing a number.
        titleView.setText(ShoppingCartResources.StringRes2.shoppingcart_refrigerator_title);
        TintHelper.tintImage(pictureView, getTemperatureTitleColor(), getTemperatureTitleColor());
    }

    /**
     * The same colour fills both tint arguments and is read from app resources on each call. The
     * method is static because it uses no holder state.
     */
    private static int getTemperatureTitleColor() {
        return TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.shoppingcart_temperature_title);
    }
}
