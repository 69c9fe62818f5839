/*
 * Collects the settings of a ShopConfig. The shop id is fixed by the constructor, and every other
 * field starts at its Java default, null for references and false for booleans, until a chained
 * setter fills it. Each setter returns this builder, so calls read as one expression ending in
 * build(), which hands the builder itself to the ShopConfig constructor. The getters expose the
 * gathered values, including any field that was never set.
 */
package com.torlanix.data;

import com.torlanix.data.aes.AesEncryptor;

/**
 * Collects the values of a {@link ShopConfig}; each setter returns the builder, {@link #build()}
 * makes the config.
 */
public final class Builder {
    /**
     * Final and set only by the constructor, and no setter changes it, so one builder always
     * serves the shop it was created for.
     */
    private final int shopId;

    private String apiServerHostName;
    private String api2ServerHostName;
    private String cdnServerHostName;
    private String ecouponServerHostName;
    private String trackServerHostName;
    private String cmsServerHostName;
    private String websiteDomainName;
    private String appDomainName;
    private boolean sslEnabled;
    private boolean overrideHostNameVerify;
    /**
     * Stays null unless setAesCipher is called.
     */
    private AesEncryptor aesCipher;
    /**
     * Of type ApiVersion, and null until setLogger is called.
     */
    private ApiVersion logger;
    private boolean loggable;
    private String appVer;
    private boolean locationMemberModule;
    private boolean debug;
    private boolean adTrackingDisabled;

    public Builder(int shopId) {
        this.shopId = shopId;
    }

    /**
     * Passes this builder itself rather than copies of its values. It can be called more than
     * once, and nothing resets the fields between calls.
     */
    public ShopConfig build() {
        return new ShopConfig(this);
    }

    public int getShopId() { return shopId; }
    public String getApiServerHostName() { return apiServerHostName; }
    public String getApi2ServerHostName() { return api2ServerHostName; }
    public String getCdnServerHostName() { return cdnServerHostName; }
    public String getEcouponServerHostName() { return ecouponServerHostName; }
    public String getTrackServerHostName() { return trackServerHostName; }
    public String getCmsServerHostName() { return cmsServerHostName; }
    public String getWebsiteDomainName() { return websiteDomainName; }
    public String getAppDomainName() { return appDomainName; }
    public boolean isSslEnabled() { return sslEnabled; }
    public boolean isOverrideHostNameVerify() { return overrideHostNameVerify; }
    public AesEncryptor getAesCipher() { return aesCipher; }
    public ApiVersion getLogger() { return logger; }
    public boolean isLoggable() { return loggable; }
    public String getAppVer() { return appVer; }
    public boolean hasLocationMemberModule() { return locationMemberModule; }
    public boolean isDebug() { return debug; }
    public boolean isAdTrackingDisabled() { return adTrackingDisabled; }

    /**
     * Each setter stores its argument unchanged, with no check for null or empty strings, and
     * returns this, e.g. new Builder(1).setSslEnabled(true).setDebug(true).build().
     */
    public Builder setApiServerHostName(String host) { apiServerHostName = host; return this; }
    public Builder setApi2ServerHostName(String host) { api2ServerHostName = host; return this; }
    public Builder setCdnServerHostName(String host) { cdnServerHostName = host; return this; }
    public Builder setEcouponServerHostName(String host) { ecouponServerHostName = host; return this; }
    public Builder setTrackServerHostName(String host) { trackServerHostName = host; return this; }
    public Builder setCmsServerHostName(String host) { cmsServerHostName = host; return this; }
    public Builder setWebsiteDomainName(String domain) { websiteDomainName = domain; return this; }
    public Builder setAppDomainName(String domain) { appDomainName = domain; return this; }
    /**
     * A boolean that no setter touched stays false.
     */
    public Builder setSslEnabled(boolean enabled) { sslEnabled = enabled; return this; }
    public Builder setOverrideHostNameVerify(boolean override) { overrideHostNameVerify = override; return this; }
    public Builder setAesCipher(AesEncryptor cipher) { aesCipher = cipher; return this; }
    public Builder setLogger(ApiVersion logger) { this.logger = logger; return this; }
    public Builder setLoggable(boolean loggable) { this.loggable = loggable; return this; }
    public Builder setAppVer(String appVer) { this.appVer = appVer; return this; }
    public Builder setLocationMemberModule(boolean enabled) { locationMemberModule = enabled; return this; }
    public Builder setDebug(boolean debug) { this.debug = debug; return this; }
    public Builder setAdTrackingDisabled(boolean disabled) { adTrackingDisabled = disabled; return this; }
}
