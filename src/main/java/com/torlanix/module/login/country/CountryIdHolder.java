package com.torlanix.module.login.country;

/** Passes the country id to the country presenter. */
public final class CountryIdHolder {
    /**
     * Sent to the country list request so the server can scope the list.
     */
    final int countryId;

    public CountryIdHolder(int countryId) {
        this.countryId = countryId;
    }
}
