/*
 * Shows a price and a compare price in two text views, prefixing each with the dollar sign string
 * resource and hiding the compare view when both prices are equal. Every display, setPrice,
 * setPrices and show overload funnels into setDecimalPrices, converting doubles with
 * BigDecimal.valueOf. Only the deprecated setDoublePrices formats through a format string resource
 * instead.
 */
package com.torlanix.module.base.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torlanix.module.base.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Display pair price {@link TextView} to {@link TextView}. The compare price is hidden when it equals the price.
 */
public final class PriceDisplay {

    public final TextView primaryTextView;
    public final TextView secondaryTextView;
    public final DecimalFormat priceFormat;
    /**
     * INVISIBLE keeps the hidden view's layout space, and callers may set View.GONE to collapse
     * it.
     */
    public int secondaryHiddenVisibility = View.INVISIBLE;

    public PriceDisplay(TextView priceTextView, TextView comparePriceTextView) {
        primaryTextView = priceTextView;
        secondaryTextView = comparePriceTextView;
        // Groups thousands and keeps up to eight fraction digits without trailing zeros: 1234.5
        // gives "1,234.5", 1000 gives "1,000", and 0.123456789 rounds up to "0.12345679".
        priceFormat = new DecimalFormat("#,##0.########");
        priceFormat.setRoundingMode(RoundingMode.CEILING);
    }

    /**
     * Decimal price.
     *
     * @param price            The {@link BigDecimal} price
     * @param comparePriceDel  The delete compared price
     */
    public final void setDecimalPrices(BigDecimal price, BigDecimal comparePriceDel) {
        // Any null returns without touching either view, which leaves the previously shown text in
        // place.
        if (primaryTextView == null || secondaryTextView == null || price == null || comparePriceDel == null) {
            return;
        }
        final String dollarSign = primaryTextView.getContext().getString(R.string.dollar_sign);
        // Example: price 1200 with compare 1500 shows the sign plus "1,200" and a visible sign
        // plus "1,500".
        String priceStr = dollarSign + priceFormat.format(price);
        primaryTextView.setText(priceStr);

        // compareTo ignores scale, so 100 and 100.00 count as equal and the compare price is
        // hidden.
        if (price.compareTo(comparePriceDel) == 0) {
            // Only visibility changes here, so the old compare text stays set while hidden.
            secondaryTextView.setVisibility(secondaryHiddenVisibility);
        } else {
            String comparePriceStr = dollarSign + priceFormat.format(comparePriceDel);
            secondaryTextView.setText(comparePriceStr);
            secondaryTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Displays the low price; the high price is displayed only when it differs from the low price.
     */
    @Deprecated
    public final void setDoublePrices(double lowPrice, double highPrice) {
        if (primaryTextView == null || secondaryTextView == null) {
            return;
        }
        Context context = primaryTextView.getContext();
        // Uses exact double equality, so prices that differ only by rounding error still show both
        // views.
        if (lowPrice == highPrice) {
            primaryTextView.setText(String.format(context.getString(R.string.price_format_with_dollar_sign), lowPrice));
            secondaryTextView.setVisibility(secondaryHiddenVisibility);
        } else {
            primaryTextView.setText(String.format(context.getString(R.string.price_format_with_dollar_sign), lowPrice));
            secondaryTextView.setText(String.format(context.getString(R.string.price_format_with_dollar_sign), highPrice));
            secondaryTextView.setVisibility(View.VISIBLE);
        }
    }
    public final void display(BigDecimal price, BigDecimal comparePrice) {
        setDecimalPrices(price, comparePrice);
    }

    public final void display(double price, double comparePrice) {
        // BigDecimal.valueOf goes through Double.toString, so 19.9 stays 19.9 rather than its
        // binary expansion, and NaN or infinite values throw NumberFormatException.
        setDecimalPrices(BigDecimal.valueOf(price), BigDecimal.valueOf(comparePrice));
    }

    public final void setPrice(BigDecimal price, BigDecimal comparePrice) {
        setDecimalPrices(price, comparePrice);
    }

    public final void setPrice(double price, double comparePrice) {
        setDecimalPrices(BigDecimal.valueOf(price), BigDecimal.valueOf(comparePrice));
    }

    public final void setPrices(BigDecimal price, BigDecimal comparePrice) {
        setDecimalPrices(price, comparePrice);
    }

    public final void setPrices(double price, double comparePrice) {
        setDecimalPrices(BigDecimal.valueOf(price), BigDecimal.valueOf(comparePrice));
    }

    public final void show(double price, double comparePrice) {
        setDecimalPrices(BigDecimal.valueOf(price), BigDecimal.valueOf(comparePrice));
    }
}
