/*
 * Formats prices with thousands grouping and a fixed number of fraction digits taken from
 * PriceSettings, cutting off any extra digits. The static format method reads the shared instance
 * field, which must be assigned before the first call.
 */
package com.torlanix.webutil.price;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Use for price format rounding policy
 */

public final class PriceFormatHelper {

    public static PriceFormatHelper instance;

    private final PriceSettings settings;

    private final int fractionDigits;

    private final DecimalFormat formatter;

    public PriceFormatHelper(PriceSettings settings) {
        this.settings = settings;
        this.fractionDigits = settings.decimalPlaces;
        // The minimum and maximum fraction digits are equal, so every price shows exactly
        // decimalPlaces digits. RoundingMode.DOWN cuts toward zero: with 2 places, in a locale
        // with comma grouping, 1234.567 gives "1,234.56" and 1.5 gives "1.50".
        this.formatter = new DecimalFormat("#,##0");
        formatter.setMaximumFractionDigits(fractionDigits);
        formatter.setMinimumFractionDigits(fractionDigits);
        formatter.setRoundingMode(RoundingMode.DOWN);
    }

    /**
     * Formats the price with grouping, rounding down to the configured fraction digits.
     */
    public static String format(Double price) {
        // The constructor does not set instance, so format throws until the field is assigned from
        // outside.
        if (instance == null) {
            throw new IllegalStateException(
                    "PriceFormatHelper is not init yet. " + "Please invoke PriceFormatHelper.init();"
            );
        }

        return instance.formatter.format(price);
    }

}
