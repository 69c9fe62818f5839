package com.torlanix.webutil.price;

public final class PriceSettings {

    /**
     * The fraction digits that prices are formatted with.
     */
    final int decimalPlaces;
    private final String currencyCode;

    public PriceSettings(int decimalPlaces, String currencyCode) {
        this.decimalPlaces = decimalPlaces;
        this.currencyCode = currencyCode;
    }
}
