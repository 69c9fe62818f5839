/*
 * Shows a product's suggested price and selling price in a vertical, centred LinearLayout.
 * initView inflates the two TextViews, applies text sizes from styled attributes and wraps both
 * views in a PriceDisplay. setPrice hands single values to that PriceDisplay. setPriceRange
 * formats min–max ranges itself, using the PriceDisplay's priceFormat and a dollar-sign resource,
 * and writes the suggested range to primaryTextView and the price range to secondaryTextView.
 */
package com.torlanix.product.ui;

import base.common.res.values.ResourceStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.webutil.Logger;
import com.torlanix.module.base.ui2.PriceDisplay;
import com.torlanix.module.base.ui.DimensionUtils;

import java.math.BigDecimal;

public class ProductPriceView extends LinearLayout {

    private TextView suggestPriceTextView;

    private TextView priceTextView;

    private PriceDisplay priceDisplay;

    public ProductPriceView(Context context) {
        super(context);
        initView(context, null);
    }

    public ProductPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ProductPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public ProductPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Passing this as root attaches the layout to this view, and the returned root is searched
        // for both TextViews.
        View root = inflate(context, AppResources.layout.layout_product_price, this);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // attrs is null when the one-argument constructor is used; the array is still read and
        // then recycled below.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, AppResources.styleable.NyProductPriceView);

        suggestPriceTextView = (TextView) root.findViewById(AppResources.id.layout_product_price_suggest_price_textview);
        priceTextView = (TextView) root.findViewById(AppResources.id.layout_product_price_price_textview);

        Logger.decorate(suggestPriceTextView);

        DimensionUtils.setTextSizeFromAttr(arr, suggestPriceTextView,
            AppResources.styleable.NyProductPriceView_nppSuggestPriceTextSize, 15);
        DimensionUtils
            .setTextSizeFromAttr(arr, priceTextView, AppResources.styleable.NyProductPriceView_nppPriceTextSize, 17);

        // Recycling comes after both text sizes are read, because a recycled TypedArray must not
        // be read again.
        arr.recycle();

        priceDisplay = new PriceDisplay(priceTextView, suggestPriceTextView);
        // Set right after construction, so whenever the secondary view is hidden, including in
        // setPriceRange, it is GONE and takes no space.
        priceDisplay.secondaryHiddenVisibility = android.view.View.GONE;
    }

    public final void setPrice(BigDecimal suggestPrice, BigDecimal price) {
        priceDisplay.setPrice(suggestPrice, price);
    }

    /**
     * The checks run in order: missing views or any null bound make the call return early, leaving
     * the previous text on screen.
     */
    public final void setPriceRange(BigDecimal minSuggestPrice, BigDecimal maxSuggestPrice,
                                    BigDecimal minPrice, BigDecimal maxPrice) {
        PriceDisplay priceDisplay = this.priceDisplay;
        if (priceDisplay.primaryTextView == null || priceDisplay.secondaryTextView == null) {
            return;
        }
        if (minSuggestPrice == null || maxSuggestPrice == null) {
            return;
        }
        if (minPrice == null || maxPrice == null) {
            return;
        }

        Context context = priceDisplay.primaryTextView.getContext();
        String dollar = context.getString(ResourceStyleable.string.dollar_sign);

        // When both ranges have equal bounds, the call falls back to setPrice. compareTo ignores
        // scale, so 100 and 100.00 count as equal here.
        if (minSuggestPrice.compareTo(maxSuggestPrice) == 0
                && minPrice.compareTo(maxPrice) == 0) {
            priceDisplay.setPrice(minSuggestPrice, minPrice);
            return; // 範圍最小值=最大值，當作單一值
        }

        // The minimum is always shown, and " ~ " plus the maximum is added only when they differ.
        // For example, min 100 and max 150 give dollar + format(100) + " ~ " + dollar +
        // format(150).
        String suggestPriceText = dollar + priceDisplay.priceFormat.format(minSuggestPrice);
        if (minSuggestPrice.compareTo(maxSuggestPrice) != 0) {
            suggestPriceText += " ~ " + dollar + priceDisplay.priceFormat.format(maxSuggestPrice);
        }
        priceDisplay.primaryTextView.setText(suggestPriceText);

        // When the price range equals the suggested range, there is no second figure to show. The
        // secondary view is hidden and its old text is left in place.
        if (minSuggestPrice.compareTo(minPrice) == 0
                && maxSuggestPrice.compareTo(maxPrice) == 0) {
            priceDisplay.secondaryTextView.setVisibility(priceDisplay.secondaryHiddenVisibility);
            return;
        }

        // Built the same way as the suggested text; the view is made visible again because an
        // earlier call may have hidden it.
        String priceText = dollar + priceDisplay.priceFormat.format(minPrice);
        if (minPrice.compareTo(maxPrice) != 0) {
            priceText += " ~ " + dollar + priceDisplay.priceFormat.format(maxPrice);
        }
        priceDisplay.secondaryTextView.setText(priceText);
        priceDisplay.secondaryTextView.setVisibility(android.view.View.VISIBLE);
    }
}
