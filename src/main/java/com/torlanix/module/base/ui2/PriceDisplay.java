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

    public final TextView priceView;
    public final TextView comparePriceView;
    public final DecimalFormat formatter;
    /**
     * Visibility used to hide the compare view. Callers may switch it to View.GONE to collapse the
     * view's space.
     */
    public int invisibleVisibility = View.INVISIBLE;

    public PriceDisplay(TextView priceTextView, TextView comparePriceTextView) {
        priceView = priceTextView;
        comparePriceView = comparePriceTextView;
        // Groups thousands and keeps up to eight fraction digits, dropping trailing zeros. CEILING
        // rounds any further digits up, so 1234.000000001 shows as 1,234.00000001.
        formatter = new DecimalFormat("#,##0.########");
        formatter.setRoundingMode(RoundingMode.CEILING);
    }

    /**
     * Decimal price.
     *
     * @param price            The {@link BigDecimal} price
     * @param comparePriceDel  The delete compared price
     */
    public final void setDecimalPrices(BigDecimal price, BigDecimal comparePriceDel) {
        // Any null view or price leaves both views untouched.
        if (priceView == null || comparePriceView == null || price == null || comparePriceDel == null) {
            return;
        }
        final String dollarSign = priceView.getContext().getString(R.string.dollar_sign);
        String priceStr = dollarSign + formatter.format(price);
        priceView.setText(priceStr);

        // BigDecimal.equals also compares scale, so 100 and 100.00 count as different and the
        // compare price is shown.
        if (price.equals(comparePriceDel)) {
            comparePriceView.setVisibility(invisibleVisibility);
        } else {
            String comparePriceStr = dollarSign + formatter.format(comparePriceDel);
            comparePriceView.setText(comparePriceStr);
            comparePriceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Displays the low price; the high price is displayed only when it differs from the low price.
     */
    @Deprecated
    public final void setDoublePrices(double lowPrice, double highPrice) {
        if (priceView == null || comparePriceView == null) {
            return;
        }
        Context context = priceView.getContext();
        // This is an exact double comparison. The low price is written in both branches.
        if (lowPrice == highPrice) {
            priceView.setText(String.format(context.getString(R.string.price_format_with_dollar_sign), lowPrice));
            comparePriceView.setVisibility(invisibleVisibility);
        } else {
            priceView.setText(String.format(context.getString(R.string.price_format_with_dollar_sign), lowPrice));
            comparePriceView.setText(String.format(context.getString(R.string.price_format_with_dollar_sign), highPrice));
            comparePriceView.setVisibility(View.VISIBLE);
        }
    }
}
