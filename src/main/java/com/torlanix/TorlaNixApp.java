/*
 * Starts the app and serves as the process-wide lookup for shared objects. onCreate runs in a
 * fixed order: it records the instance and injects, then builds the member manager, the shop
 * config, the HTTP client with its cookie jar and every Retrofit service on that client. It then
 * wires the base module's proxies and analytics, and last loads the optional feature modules by
 * class name. The static state (config, template holder, toggles, shop info) lives for the whole
 * process and is handed out by many getters that return the same objects. The getters that go
 * through instance only work after onCreate has set it.
 */
package com.torlanix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.franmontiel.persistentcookiejar.PersistentTrayCookieJar;
import com.torlanix.cms.FragmentTransformer;
import com.torlanix.webutil.price.PriceFormatHelper;
import com.torlanix.webutil.price.PriceSettings;
import com.torlanix.contract.NamedProvider;
import com.torlanix.contract.PersonalInfoProvider;
import com.torlanix.contract.TextProvider;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.Builder;
import com.torlanix.data.aes.AesEncryptor;
import com.torlanix.data.ShopConfig;
import com.torlanix.data.model.shopinfo.ShopIntroduceEntity;
import com.torlanix.di.DaggerAppComponent;
import com.torlanix.analytics.AdvertisingIdProvider;
import com.torlanix.analytics.AnalyticsBridge;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.module.base.menu.MenuManager;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.appcontext.AppContextProvider;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.image.ImageStyleProxy;
import com.torlanix.retrofit.RetrofitFactory;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CmsService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.TrackService;
import com.torlanix.retrofit.apiservice.WebApiService;
import com.torlanix.theme.HomeTemplateHolder;
import com.torlanix.theme.TintHelperAdapter;

import dagger.android.DispatchingAndroidInjector;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The application: holds the app-wide objects and, at its start, builds the shop configuration,
 * the Retrofit services and the feature modules.
 */
public class TorlaNixApp extends Application {

    private static TorlaNixApp instance;

    public DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    /** Http client shared by every Retrofit service; the CDN service is rebuilt on it later. */
    public OkHttpClient httpClient;

    /** The coupon feature, read as couponFeature by the module and as eCouponContext by the sidebar. */
    public TextProvider couponFeature;
    /**
     * The same object as couponFeature; both are null when the coupon class cannot be created.
     */
    public TextProvider eCouponContext;
    public PersonalInfoProvider infoModule;
    /**
     * The same object as infoModule, or null along with it.
     */
    public PersonalInfoProvider infoModuleContext;
    public NamedProvider promotionModule;
    /**
     * The same object as promotionModule, or null along with it.
     */
    public NamedProvider promotionContext;

    /** Set by a flavour that replaces the home page; null shows the plain home page. */
    public FragmentTransformer fragmentTransformer;

    public ShopIntroduceEntity shopIntroduceEntity;

    /**
     * Null until onCreate builds it; every getter for it returns this one object.
     */
    private static ShopConfig apiConfig;
    private static final HomeTemplateHolder shopHomeTemplateHolder = new HomeTemplateHolder();
    /**
     * One AppToggles for the whole process, returned alike by getAppConfig and by the four
     * settings getters.
     */
    private static final AppToggles appConfig = new AppToggles();
    private static final ShopInfoManager shopInfoManager = new ShopInfoManager();

    /**
     * Set in onCreate; the member getters return null before that.
     */
    private MemberManager memberManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything later in onCreate that calls getInstance or getContext already
        // gets this application.
        instance = this;

        // Builds the Dagger component for this application and injects it.
        new DaggerAppComponent.DaggerAppComponentBuilder((byte) 0).setApplication(this).build().inject(this);

        // Must exist before the MenuManager below, which takes it as its login source.
        memberManager = new MemberManager(this);
        // The login state the cart button checks before it opens the cart (NavigatorHelper).
        MenuManager.instance = new MenuManager(memberManager, null);

        // Built before ApiUrls, the Retrofit services and the context proxy, all of which read
        // this same ShopConfig.
        apiConfig = createShopConfig();
        ApiUrls.setConfig(apiConfig);
        // Prices on the coupon, product and member screens: whole dollars (PriceSettings keeps no decimals).
        PriceFormatHelper.instance = new PriceFormatHelper(new PriceSettings(0, "TWD"));
        // The server's auth and device cookies (login, cart) go back with the later requests.
        httpClient = new OkHttpClient.Builder().cookieJar(new PersistentTrayCookieJar(this)).build();
        // Needs both the config's hosts and the client. Every service built here shares the
        // client's cookie jar, which is the jar that MemberManager.logout expires the login cookie
        // in.
        initApiClient(apiConfig, httpClient);

        // The base module reaches the app through these proxies.
        AppContextProxy.getInstance().delegate = new AppContextProvider() {
            @Override
            public Context getContext() {
                return TorlaNixApp.this;
            }

            @Override
            public Resources getResources() {
                return TorlaNixApp.this.getResources();
            }

            @Override
            public ShopConfig getAppData() {
                // Returns the static field at the time of the call, so it follows any later
                // reassignment of apiConfig.
                return apiConfig;
            }

            @Override
            public Drawable getDefaultIcon() {
                // The application's own icon, loaded anew on each call.
                return getApplicationInfo().loadIcon(getPackageManager());
            }
        };
        ImageStyleProxy.getInstance().delegate = new TintHelperAdapter();
        AnalyticsTrackerProxy.getInstance().delegate = new AnalyticsBridge();
        AdvertisingIdProvider.init(new AdvertisingIdProvider.AdvertisingIdState(this));
        AnalyticsTracker.initAnalytics(this);

        // The feature modules are found by name: a build without one leaves its field null, which
        // the screens that show the feature check for.
        couponFeature = (TextProvider) createModule("com.torlanix.module.coupon.CouponFeature");
        // Each context field aliases its module object, so both names hold the same instance, or
        // both hold null.
        eCouponContext = couponFeature;
        infoModule = (PersonalInfoProvider) createModule("com.torlanix.module.infomodule.InfoModule");
        infoModuleContext = infoModule;
        promotionModule = (NamedProvider) createModule("com.torlanix.module.promotion.PromotionModule");
        promotionContext = promotionModule;

        // Called last, when the member manager, the config and the services above already exist.
        AppMigration.getInstance();
    }

    /**
     * The keys that encrypt and sign the device registration. The shop's own keys are not part of
     * this build; these stand in for them (the replacement server only checks that the parts are
     * there).
     */
    static final byte[] REGISTER_AES_KEY = "torlanix-local-registration-key!".getBytes(java.nio.charset.StandardCharsets.UTF_8);
    /**
     * Passed to AesEncryptor in createShopConfig as its second argument, after REGISTER_AES_KEY.
     */
    static final byte[] REGISTER_HMAC_KEY = "torlanix-local-registration-hmac".getBytes(java.nio.charset.StandardCharsets.UTF_8);
    /**
     * Passed to AesEncryptor as its third argument.
     */
    static final byte[] REGISTER_SALT = "torlanix".getBytes(java.nio.charset.StandardCharsets.UTF_8);

    /**
     * Loads a class by name and calls its no-argument constructor. Any failure yields null: an
     * absent class, a class that cannot load, or one without an accessible no-argument
     * constructor. The caller's cast sits outside the try, so a class of the wrong type still
     * throws ClassCastException in onCreate.
     */
    private static Object createModule(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    /**
     * Points the API, CDN, e-coupon, track and CMS hosts all at the web API host, api2 at the O2O
     * host, and the two domain names at the web and app-service hosts. setDebug follows
     * AppConstants.enableTestServer. The ServerHosts values are read only once here, so later
     * changes need a new config.
     */
    static ShopConfig createShopConfig() {
        return new Builder(23556)
                .setApiServerHostName(ServerHosts.getWebApiHost())
                .setApi2ServerHostName(ServerHosts.getO2oHost())
                .setCdnServerHostName(ServerHosts.getWebApiHost())
                .setEcouponServerHostName(ServerHosts.getWebApiHost())
                .setTrackServerHostName(ServerHosts.getWebApiHost())
                .setCmsServerHostName(ServerHosts.getWebApiHost())
                .setWebsiteDomainName(ServerHosts.getWebHost())
                .setAppDomainName(ServerHosts.getAppServiceHost())
                .setSslEnabled(true)
                .setAesCipher(new AesEncryptor(REGISTER_AES_KEY, REGISTER_HMAC_KEY, REGISTER_SALT))
                .setAppVer("2.33.5")
                .setDebug(AppConstants.enableTestServer)
                .build();
    }

    /**
     * Builds every Retrofit service on the given client and hands them to TorlaNixApiClient.
     */
    static void initApiClient(ShopConfig config, OkHttpClient client) {
        // The argument order must match TorlaNixApiClient.initialize's parameters. LoginApiService
        // shares WebApiService's host. The Graph API host also goes through baseUrl, so a set
        // localServer takes it over too. Only the CDN service is built by RetrofitFactory from the
        // whole config.
        TorlaNixApiClient.initialize(
                create(config.apiHost, client, WebApiService.class),
                create(config.api2Host, client, Api2Service.class),
                create(config.ecouponHost, client, ECouponService.class),
                create(config.trackHost, client, TrackService.class),
                RetrofitFactory.createCdnService(config, client),
                create("graph.facebook.com", client, FacebookApiService.class),
                create(config.apiHost, client, LoginApiService.class),
                create(config.cmsHost, client, CmsService.class));
    }

    private static <T> T create(String host, OkHttpClient client, Class<T> service) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(AppConstants.baseUrl(host) + "/");
        // Every service goes through RetrofitFactory.configureBuilder with the same shared client
        // before it is built.
        return RetrofitFactory.configureBuilder(builder, client).build().create(service);
    }

    /**
     * Returns null before onCreate has run. getInstance, getApp, get, getAppComponent and
     * getAppContext all return this same field.
     */
    public static Context getContext() {
        return instance;
    }

    public static TorlaNixApp getInstance() {
        return instance;
    }

    public static TorlaNixApp getApp() {
        return instance;
    }

    public static TorlaNixApp get() {
        return instance;
    }

    public static TorlaNixApp getAppComponent() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        // Throws NullPointerException when called before onCreate sets instance.
        return instance.getResources();
    }

    /**
     * getApiConfig and getShopConfig return the same object, which is null before onCreate.
     */
    public static ShopConfig getApiConfig() {
        return apiConfig;
    }

    public static ShopConfig getShopConfig() {
        return apiConfig;
    }

    public static HomeTemplateHolder getShopHomeTemplateHolder() {
        return shopHomeTemplateHolder;
    }

    public static ShopInfoManager getShopInfoManager() {
        return shopInfoManager;
    }

    public static AppToggles getAppConfig() {
        return appConfig;
    }

    /**
     * The four instance getters here all return the static appConfig, the same object that
     * getAppConfig returns.
     */
    public AppToggles getAppSettings() {
        return appConfig;
    }

    public AppToggles getAdSettings() {
        return appConfig;
    }

    public AppToggles getMemberSettings() {
        return appConfig;
    }

    public AppToggles getSettings() {
        return appConfig;
    }

    /**
     * These five getters all return the one MemberManager made in onCreate.
     */
    public MemberManager getLoginManager() {
        return memberManager;
    }

    public MemberManager getMemberManager() {
        return memberManager;
    }

    public MemberManager getLoginMember() {
        return memberManager;
    }

    public MemberManager getMemberAccessor() {
        return memberManager;
    }

    public MemberManager getMemberInfo() {
        return memberManager;
    }

    /** The app counts as registered once the server has handed it a guid. */
    public boolean isRegistered() {
        // A fresh AppSettings is read on each call; getName must not return null here, or isEmpty
        // throws.
        return !new AppSettings().getName().isEmpty();
    }

    /**
     * Called once the server has registered the device; isRegistered now reads the saved guid, and the member's
     * state stays as it is (MemberManager.refresh() clears it, for a forced log out).
     */
    public void onAppRegistered() {
    }
}
