/*
 * One promotion row. The constructor inflates the row layout, keeps its state text, title text and
 * clickable root in package-private fields, and adds the layout as the only child.
 * ShoppingCartActivitiesView fills these fields and takes the two state colors from here.
 */
package com.torlanix.module.shoppingcart.ui.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.shoppingcart.ShoppingCartResources;

public final class ShoppingCartActivityItemView extends RelativeLayout{

    View rootView;
    TextView stateText;
    TextView titleText;
    RelativeLayout rootLayout;

    public ShoppingCartActivityItemView(Context context) {
        super(context);
        rootView = LayoutInflater.from(getContext()).inflate(ShoppingCartResources.LayoutRes2.shoppingcart_activities_view_layout, null);
        stateText = (TextView) rootView.findViewById(ShoppingCartResources.IdRes2.item_activity_state);
        titleText = (TextView) rootView.findViewById(ShoppingCartResources.IdRes2.item_activity_title);
        rootLayout = (RelativeLayout) rootView.findViewById(ShoppingCartResources.IdRes2.activity_root_layout);
        addView(rootView);
    }

    @ColorInt
    int getActivityEnableColor(){
        // Color for matched promotions, used for both the state icon tint and its label.
        return rootView.getContext().getResources()
                .getColor(AppResources.ColorRes.icon_text_shoppingcart_activities_enable);
    }

    @ColorInt
    int getActivityDisableColor(){
        // Color for unmatched promotions, applied the same way as the enabled one.
        return rootView.getContext().getResources()
                .getColor(AppResources.ColorRes.icon_text_shoppingcart_activities_disable);
    }

}
