/*
 * A radio button for one sort choice. It lays itself out as a full-width row 48dp high and tints
 * its button and background with the side-menu color. It also carries the SortOption it stands
 * for, which a click handler reads back through getData.
 */
package com.torlanix.searchview.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torlanix.AppResources;
import com.torlanix.category.SortOption;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.theme.TintHelper;

/**
 * 排序的RadioButton
 */
public final class OrderRadioButton extends RadioButton {

    private SortOption data;

    public OrderRadioButton(Context context, AttributeSet attrs, int defStyle) {
        // attrs is dropped and defStyle is passed as the style resource, so styling comes only
        // from that resource. This four-argument RadioButton constructor needs API 21 or later.
        super(context, null, 0, defStyle);
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, DimensionUtils.dpToPx(48.0F, getMetrics()));
        setLayoutParams(lp);
        setGravity(Gravity.CENTER_VERTICAL);
        Drawable radioButtonsetDrawable = TintHelper.tintDrawableWithState(
                getContext().getResources().getDrawable(AppResources.DrawableResource.salepage_order_radio_btn)
                , ColorStyleHelper.getSideMenuBackgroundColor()
                , 0);
        setButtonDrawable(radioButtonsetDrawable);
        TintHelper.tintBackground(this, ColorStyleHelper.getSideMenuBackgroundColor(), Color.BLACK);
    }

    private DisplayMetrics getMetrics() {
        return getResources().getDisplayMetrics();
    }

    public final void setButtonText(String text) {
        // The two leading spaces put a gap between the tinted button drawable and the label.
        setText("  " + text);
    }

    final public void setData(SortOption data) {
        this.data = data;
    }


    final public SortOption getData() {
        return this.data;
    }
}
