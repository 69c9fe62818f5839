/*
 * Builds the toolbar cart action view with a count badge and keeps the badge in step with the
 * count that CartCountUpdater.CartCountStore holds in shared preferences. onCreateActionView
 * inflates the view, applies tint and colors, and shows the stored count. refresh reads the store
 * again and plays a bounce animation; it is meant to run after the count changes. Taps on the
 * container, the button or the badge all log an analytics event and open the cart screen.
 */
package com.torlanix.module.base.menu.shoppingcart;

import app.module.base.res.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;

import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.menu.RefreshableActionProvider;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.image.ImageStyleProxy;
import com.torlanix.module.base.ui.BounceTextView;
import com.torlanix.module.base.ui.ColorStyleHelper;

public class ShoppingCartActionProvider extends ActionProvider implements View.OnClickListener, RefreshableActionProvider {

    protected ImageButton cartButton;
    protected BounceTextView badgeText;
    private final Context context;
    /**
     * Reads the same preferences key that CartCountUpdater writes, so the badge shows the last
     * fetched count.
     */
    private CartCountUpdater.CartCountStore countStore;

    public ShoppingCartActionProvider(Context context) {
        super(context);
        this.context = context;
        this.countStore = new CartCountUpdater.CartCountStore(this.context);
    }

    @Override
    public View onCreateActionView() {
        View v = LayoutInflater.from(context).inflate(R.layout.action_view_cart, null);

        this.cartButton = (ImageButton) v.findViewById(R.id.shoppingcart_button);
        ImageStyleProxy.getInstance().applyImageTint(this.cartButton, ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor());

        this.badgeText = (BounceTextView) v.findViewById(R.id.bubble_text);

        // The badge text color comes from a style key, with a resource color as the fallback.
        this.badgeText.setTextColor(
                ColorStyleHelper.getColorOrDefault(
                        "ToBeConfirmedA",
                        AppContextProxy.getInstance().getResources().getColor(R.color.font_navi_badge_number)
                )
        );

        v.setOnClickListener(this);
        this.cartButton.setOnClickListener(this);
        this.badgeText.setOnClickListener(this);

        // The badge background is a layer list: the border layer is filled white and the inner
        // layer gets the navigation number color.
        LayerDrawable d = (LayerDrawable) (getContext().getResources().getDrawable(R.drawable.bg_navi_number));
        GradientDrawable numberBorderDrawable = (GradientDrawable) d.findDrawableByLayerId(R.id.bg_navi_number_tint_border);
        numberBorderDrawable.setColor(Color.WHITE);
        GradientDrawable drawable = (GradientDrawable) d.findDrawableByLayerId(R.id.bg_navi_number_tint_layer);
        drawable.setColor(ColorStyleHelper.getNaviNumberColor());
        this.badgeText.setBackgroundDrawable(d);

        // A count of 0, including when nothing was stored yet, hides the badge; a stored 3 shows
        // the text "3".
        int count = this.countStore.getCartCount();
        if (this.badgeText != null) {
            if (count > 0) {
                this.badgeText.setVisibility(View.VISIBLE);
                this.badgeText.setText(count + "");
            } else {
                this.badgeText.setVisibility(View.GONE);
            }
        }

        return v;
    }

    @Override
    public final void refresh() {
        int count = this.countStore.getCartCount();
        if (this.badgeText != null) {
            if (count > 0) {
                this.badgeText.setVisibility(View.VISIBLE);
                this.badgeText.setText(count + "");
                BounceTextView badge = this.badgeText;
                badge.style = BounceTextView.styleIn;
                // The interpolator and a zero delay are set again before each bounce, so the
                // badge's fields hold these values whenever bounce starts.
                badge.interpolator = new AccelerateDecelerateInterpolator();
                badge.startDelay = 0;
                badge.bounce();
            } else {
                this.badgeText.setVisibility(View.GONE);
                BounceTextView badge = this.badgeText;
                badge.style = BounceTextView.styleOut;
                badge.interpolator = new AccelerateDecelerateInterpolator();
                badge.startDelay = 0;
                badge.bounce();
            }
        }
    }

    @Override
    public void onClick(View v) {
        AnalyticsTrackerProxy.getInstance().trackEventWithLabel(
                getContext().getString(R.string.ga_category_navibar),
                getContext().getString(R.string.ga_navibar_action_shoppingcart)
        );
        // getContext() returns the context given to the constructor.
        NavigatorHelper.openShoppingCart(getContext());
    }
}
