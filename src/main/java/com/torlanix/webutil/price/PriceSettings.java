package com.torlanix.webutil.price;

public final class PriceSettings {

    /**
     * Always zero; the decimal places passed to the constructor are not used.
     */
    final int decimalPlaces = 0;
    private final String currencyCode;

    /**
     * The decimalPlaces argument is ignored; only the currency code is stored.
     */
    public PriceSettings(int decimalPlaces, String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
