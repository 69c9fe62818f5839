/*
 * Holds the data layer settings copied from a Builder: server host names, site and app domains,
 * SSL and host-name verification flags, the AES cipher, logging, app version and feature switches.
 * ApiUrls keeps one as its static config and reads the shop id, domains and location member flag
 * from it when building URLs.
 */
package com.torlanix.data;

import com.torlanix.data.aes.AesEncryptor;

public final class ShopConfig {
    public final int shopId;

    public final String apiHost;
    public final String api2Host;
    public final String trackHost;
    public final String ecouponHost;
    /**
     * The only field left non-final, so the CDN host can be reassigned after construction.
     */
    public       String cdnHost;

    public final boolean sslEnabled;

    public final boolean overrideHostNameVerify;

    public final String appDomain;
    public final String websiteDomain;

    public final AesEncryptor aesEncryptor;
    public final String   cmsHost;

    /**
     * Typed ApiVersion; copied from the builder's getLogger.
     */
    public final ApiVersion logger;
    public final boolean loggable;

    public final String  appVersion;

    /**
     * ApiUrls.isLocationMemberEnabled reports this flag.
     */
    public final boolean hasLocationMemberModule;

    public final boolean debugMode;

    public final boolean adTrackingDisabled;

    /**
     * Reads each builder value once. Later builder changes are not seen, but aesEncryptor and logger
     * point to the same objects the builder holds.
     */
    public ShopConfig(Builder builder) {
        shopId = builder.getShopId();

        apiHost = builder.getApiServerHostName();
        api2Host = builder.getApi2ServerHostName();
        cdnHost = builder.getCdnServerHostName();
        ecouponHost = builder.getEcouponServerHostName();
        trackHost = builder.getTrackServerHostName();
        websiteDomain = builder.getWebsiteDomainName();
        appDomain = builder.getAppDomainName();

        sslEnabled = builder.isSslEnabled();

        aesEncryptor = builder.getAesCipher();

        logger = builder.getLogger();
        loggable = builder.isLoggable();

        appVersion = builder.getAppVer();
        overrideHostNameVerify = builder.isOverrideHostNameVerify();

        hasLocationMemberModule = builder.hasLocationMemberModule();

        cmsHost = builder.getCmsServerHostName();

        debugMode = builder.isDebug();
        adTrackingDisabled = builder.isAdTrackingDisabled();
    }
}
