/*
 * Static facade over the app's remote services. Every public method except initialize and
 * setCdnService forwards its arguments to one of eight service objects held by a single shared
 * instance, then returns that service's Flowable composed with OnProcessErrorLiftOperator.
 * initialize must run before any other call, and the only state kept between calls is those eight
 * references and one fixed shop id. Most methods are one-line pass-throughs. A few prepare the
 * request first: indexed form maps for the info-module and recommendation calls, comma-joined id
 * lists, a Gson JSON string for the CMS compose call, and an AES-encrypted, signed payload for
 * push registration.
 */
package com.torlanix.retrofit;

import com.google.gson.Gson;
import com.torlanix.webutil.OnProcessErrorLiftOperator;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.aes.AesEncryptor;
import com.torlanix.data.aes.CipherData;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.appmain.ForceLogout;
import com.torlanix.data.model.brand.CustomizeBrand;
import com.torlanix.data.model.brand.OuterPoint;
import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.cms.CmsComposeRequestData;
import com.torlanix.data.model.cms.CmsState;
import com.torlanix.data.model.cms.CmsTheme;
import com.torlanix.data.model.cms.compose.CmsComposeData;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponListResponse;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponPointListResponse;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponUsingList;
import com.torlanix.data.model.ecoupon.ECouponVerify;
import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;
import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.GetCountryProfileListResponse;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.FullCostGift;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ShippingStatus;
import com.torlanix.data.model.memberzone.TotalBalancePointReturnCode;
import com.torlanix.data.model.memberzone.TransactionReturnCode;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberDisplayLink;
import com.torlanix.data.model.memberzone.VipMemberItemData;
import com.torlanix.data.model.memberzone.VipMemberPostData;
import com.torlanix.data.model.memberzone.VipShopInfo;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationDetailRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.notify.EmailNotification;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfileInputData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.notify.NotifyRegister;
import com.torlanix.data.model.notify.UpdateEmailNotification;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.openapp.GetShopStaticSetting;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.IsHasRefereeInfo;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepage.SkuPostRawData;
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtra;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.CmsService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.TrackService;
import com.torlanix.retrofit.apiservice.WebApiService;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Query;

/**
 * Keeps no per-call state. The only mutable data are the service references, which initialize
 * replaces all at once and setCdnService replaces one at a time. A Flowable built before a swap
 * was made from the old service's call, so the swap only affects methods invoked after it.
 */
public class TorlaNixApiClient {
    /**
     * Fixed shop id that many of the methods below put into the request. registerNotify also
     * writes it into NotifyRegister.ShopID.
     */
    private static final int defaultShopId = 23556;

    /**
     * Stays null until initialize runs. Every static method below dereferences it directly, so
     * calling any of them first ends in a NullPointerException.
     */
    private static TorlaNixApiClient instance;
    /**
     * The service a method calls decides which service definition builds the request. Moving a
     * call from webApiService to cdnService changes more than the Java call site, even when the
     * method names match.
     */
    private Api2Service api2Service;
    private CdnService cdnService;
    private CmsService cmsService;
    private FacebookApiService facebookApiService;
    private WebApiService webApiService;
    private LoginApiService loginApiService;
    private ECouponService eCouponService;
    private TrackService trackService;

    /**
     * Private, so initialize is the only place an instance is created.
     */
    private TorlaNixApiClient() {
    }

    /**
     * Creates the instance only on the first call. Later calls reuse that object and overwrite all
     * eight references, so every argument must be supplied each time. A null argument stores null,
     * and the methods using that service then fail when called.
     */
    public static void initialize(WebApiService webApiService, Api2Service api2Service, ECouponService eCouponService, TrackService trackService, CdnService cdnService, FacebookApiService facebookApiService, LoginApiService loginApiService, CmsService cmsService) {
        // This lazy creation is what makes repeated initialize calls update the existing object
        // rather than replace it. Code that captured services from an earlier call is left
        // untouched.
        if (instance == null) {
            instance = new TorlaNixApiClient();
        }

        instance.webApiService = webApiService;
        instance.api2Service = api2Service;
        instance.eCouponService = eCouponService;

        instance.cdnService = cdnService;
        instance.facebookApiService = facebookApiService;

        instance.loginApiService = loginApiService;
        instance.trackService = trackService;
        instance.cmsService = cmsService;
    }

    /**
     * Replaces only the CDN-backed service and leaves the other seven as they are. It dereferences
     * instance, so it must come after initialize. It affects later calls to every cdnService
     * method here, including the CMS compose, buy-extra, promotion, layout and category reads.
     */
    public static void setCdnService(CdnService service) {
        instance.cdnService = service;
    }

    // 通知
    public static Flowable<AppNotificationData> fetchAppNotification() {
        // Takes no arguments and returns AppNotificationData from webApiService.
        return instance.webApiService.getAppNotification().compose(new OnProcessErrorLiftOperator<AppNotificationData>());
    }

    // cms block
    public static Flowable<CmsComposeData> fetchCmsCompose(CmsComposeRequestData requestData, int composeId) {
        // The request object is serialized to a JSON string here and handed to the CDN service as
        // a single string parameter rather than as a typed body. A new Gson is created on every
        // call, and it is not the shared ApiUrls.gson.
        String requestDataString = (new Gson()).toJson(requestData);

        return instance.cdnService.getCmsComposeApi(requestDataString, composeId)
                .compose(new OnProcessErrorLiftOperator<CmsComposeData>());
    }

    /**
     * Reads the app profile from webApiService and sends defaultShopId.
     */
    public static Flowable<AppProfile> fetchAppSettings(int shopId) {
        return instance.webApiService.getAppSettings(defaultShopId).compose(new OnProcessErrorLiftOperator<AppProfile>());
    }

    public static Flowable<GetShopStaticSetting> fetchShopStaticSetting(int shopId, String validateCode) {
        // Besides the shop id and validateCode, two fixed strings are sent, "AndroidApp" and
        // "Mobile". Callers cannot choose a different platform or channel through this method.
        return instance.webApiService.getGetShopStaticSetting(defaultShopId, validateCode, "AndroidApp", "Mobile").compose(new OnProcessErrorLiftOperator<GetShopStaticSetting>());
    }

    public static Flowable<String> fetchShoppingCart(int shopId, String validateCode) {
        // The cart comes back as a raw String, so parsing it is left to the subscriber.
        return instance.webApiService.getShoppingCart(defaultShopId, validateCode).compose(new OnProcessErrorLiftOperator<String>());
    }

    /**
     * Reads from cdnService with the caller's shopId. It shares the BuyExtra result type with
     * fetchThresholdBuyExtra and differs from it only in the endpoint used.
     */
    public static Flowable<BuyExtra> fetchBuyExtra(int shopId) {
        return instance.cdnService.getBuyExtra(shopId).compose(new OnProcessErrorLiftOperator<BuyExtra>());
    }

    /**
     * Same shape as fetchBuyExtra, but it calls the threshold variant on cdnService.
     */
    public static Flowable<BuyExtra> fetchThresholdBuyExtra(int shopId) {
        return instance.cdnService.getThresholdBuyExtra(shopId).compose(new OnProcessErrorLiftOperator<BuyExtra>());
    }

    /**
     * jsonString is forwarded untouched, so the caller must have already built valid JSON for the
     * quantity update.
     */
    public static Flowable<ReturnCode> updateShoppingCartQty(String jsonString) {
        return instance.webApiService.updateShoppingCartQty(jsonString).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    /**
     * Both ints are turned into decimal strings before forwarding, in the order salePageId then
     * shopId. For example, salePageId 1024 and shopId 7 become "1024" and "7".
     */
    public static Flowable<String> insertTraceSalePageItem(int salePageId, int shopId) {
        return instance.webApiService.getTraceSalePageInsertItem(String.valueOf(salePageId), String.valueOf(shopId)).compose(new OnProcessErrorLiftOperator<String>());
    }

    /**
     * A cart line is identified by four values together: shop, row, sale page and SKU. The answer
     * is a raw String.
     */
    public static Flowable<String> removeShoppingCartItem(int shopId, int row, int salePageId, int skuId) {
        return instance.webApiService.getShoppingCartRemoveItem(shopId, row, salePageId, skuId).compose(new OnProcessErrorLiftOperator<String>());
    }

    /**
     * shopId is sent as its decimal string form, for example 7 becomes "7". The count comes back
     * unparsed as a String.
     */
    public static Flowable<String> fetchShoppingCartItemCount(int shopId) {
        return instance.webApiService.getShoppingCartItemCount(String.valueOf(shopId)).compose(new OnProcessErrorLiftOperator<String>());
    }

    /**
     * Takes the same two arguments as fetchBasketListAfterCalculate but returns the raw String
     * instead of a typed Basket.
     */
    public static Flowable<String> calculateShoppingCart(String deliveryDiscountTypeId, String listItem) {
        return instance.webApiService.calculateShoppingCart(deliveryDiscountTypeId, listItem).compose(new OnProcessErrorLiftOperator<String>());
    }

    /**
     * jsonData is forwarded as given. Nothing here validates or encrypts it.
     */
    public static Flowable<ReturnCode> requestPayProcess(String jsonData) {
        return instance.webApiService.requestPayProcess(jsonData).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    /**
     * Builds a NotifyRegister, serializes it, encrypts it and signs it. Only timeStamp, cipherText
     * and signature are sent. The udid, token, advertising id and app version travel inside the
     * ciphertext.
     */
    public static Flowable<ReturnCode> registerNotify(String udid, int shopId, String theToken, String advertisingID, String appVersion) {
        String advertisingIDAndroid = advertisingID;
        String coId = theToken;

        NotifyRegister data = new NotifyRegister();
        data.UDID = udid;
        data.ShopID = defaultShopId;
        // The platform is fixed to "Android" for every registration made through this method.
        data.PlatformID = "Android";
        data.token = coId;
        data.AdvertisingId = advertisingIDAndroid;
        data.appVer = appVersion;

        // Serialized with the shared ApiUrls.gson so that field naming matches the rest of the
        // data layer. The plain JSON is never sent; only its encrypted form leaves this method.
        String jsonData = ApiUrls.gson.toJson(data);

        // ApiUrls.getConfig() must already hold an aesEncryptor before this runs, otherwise the
        // encrypt call below has nothing to work with.
        AesEncryptor aesEncryptor = ApiUrls.getConfig().aesEncryptor;

        // The cipherText field must be filled before signing, because sign reads it.
        CipherData cd = new CipherData();
        cd.cipherText = aesEncryptor.encrypt(jsonData);
        // timestamp in seconds, shifted to UTC+8
        cd.timeStamp = Long.toString((System.currentTimeMillis() / 1000L) + 3600*8);
        // The signature covers the exact timeStamp and cipherText strings that are sent.
        // Recomputing either after this line would send a signature over values the request no
        // longer carries.
        cd.signature = aesEncryptor.sign(cd.timeStamp, cd.cipherText);

        // A HashMap does not keep insertion order, so the order of the three parameters can vary.
        // Only the key names matter to the service.
        HashMap<String, String> params = new HashMap<>();
        params.put("timeStamp", cd.timeStamp);
        params.put("cipherText", cd.cipherText);
        params.put("signature", cd.signature);

        // The call goes through webApiService like the other notify calls, but it is the only one
        // here whose payload is encrypted.
        return instance.webApiService.getNotifyRegisterRequest(params)
                .compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<ReturnCode> updateNotifyToken(String UDID, String token, String newpushtoken, String platformID) {
        // Forwards the four strings in the same order as received: UDID, token, newpushtoken,
        // platformID.
        return instance.webApiService.getNotifyUpdateTokenRequest(UDID, token, newpushtoken, platformID).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<PromotionListReturnCode> fetchPromotionList(int shopId, int categoryId) {
        // The promotion list is read from cdnService, whereas fetchPromotionDetail below reads
        // from webApiService.
        return instance.cdnService.getPromotionList(defaultShopId, categoryId).compose(new OnProcessErrorLiftOperator<PromotionListReturnCode>());
    }

    public static Flowable<PromotionDetail> fetchPromotionDetail(int shopId, Integer promotionsId, Integer categoryId) {
        // promotionsId and categoryId are boxed Integers, so a null reaches the service as is,
        // with no unboxing here.
        return instance.webApiService.getPromotionDetailList(shopId, promotionsId, categoryId).compose(new OnProcessErrorLiftOperator<PromotionDetail>());
    }

    public static Flowable<LocationListForPickup> fetchShoppingCartLocationList(int shopId, int type, int pageSize) {
        return instance.webApiService.getShoppingCartLocationList(defaultShopId, type, 50, "").compose(new OnProcessErrorLiftOperator<LocationListForPickup>());
    }

    public static Flowable<VipMemberDataRoot> fetchVipInfo(int shopId, boolean isNeedResponseMemberTierInfo) {
        // The boolean is forwarded as is. It is the only input that varies what VipMemberDataRoot
        // contains beyond the shop.
        return instance.webApiService.getVipInfo(shopId, isNeedResponseMemberTierInfo).compose(new OnProcessErrorLiftOperator<VipMemberDataRoot>());
    }

    public static Flowable<ShopHotKeywordList> fetchShopHotKeywordList(int shopId, int count) {
        return instance.webApiService.getShopHotKeywordList(defaultShopId, 12).compose(new OnProcessErrorLiftOperator<ShopHotKeywordList>());
    }

    public static Flowable<ArrayList<SearchTerm>> fetchSearchTermsByKeyword(String keyword, int shopId) {
        // keyword is sent unchanged, with no trimming or lower-casing here. The result is a bare
        // list of SearchTerm.
        return instance.webApiService.getShopSalePageTermListByKeyword(keyword, defaultShopId).compose(new OnProcessErrorLiftOperator<ArrayList<SearchTerm>>());
    }

    public static Flowable<ShopPayTypeAndShippingTypeList> fetchShopPayTypeAndShippingTypeList(int shopId, String proFilterSearch) {
        // proFilterSearch is the filter string shared with the other search calls, forwarded
        // unchanged.
        return instance.webApiService.getShopPayTypeAndShippingTypeList(defaultShopId, proFilterSearch).compose(new OnProcessErrorLiftOperator<ShopPayTypeAndShippingTypeList>());
    }

    public static Flowable<ShopSalePageBySearch> fetchShopSalePageBySearch(int shopId, String keyword, String proFilterSearch, int page, int pageSize, boolean isShoppingResidential, String orderBy, String idList, String priceRangeList, String zoneRangeList, String attributeIdList, double selectedCityId, boolean isShowOnSaleSubcateLink) {
        // All thirteen arguments are forwarded by position. Any reordering in the service
        // signature must be mirrored here, or values such as page and pageSize would silently
        // swap.
        return instance.webApiService.getShopSalePageBySearch(shopId, keyword, proFilterSearch, page, pageSize, isShoppingResidential, orderBy, idList, priceRangeList, zoneRangeList, attributeIdList, selectedCityId, isShowOnSaleSubcateLink).compose(new OnProcessErrorLiftOperator<ShopSalePageBySearch>());
    }

    public static Flowable<ShopCategoryListBySearch> fetchShopCategoryListBySearch(int shopId, String keyword, String proFilterSearch, String priceRangeList, String zoneRangeList, String pageType, double selectedCityId, boolean isShowOnSaleSubcateLink) {
        // Eight arguments are forwarded by position. The keyword and filter strings here must
        // match those used for fetchShopSalePageBySearch, or the categories would not match the
        // page results.
        return instance.webApiService.getShopCategoryListBySearch(shopId, keyword, proFilterSearch, priceRangeList, zoneRangeList, pageType, selectedCityId, isShowOnSaleSubcateLink).compose(new OnProcessErrorLiftOperator<ShopCategoryListBySearch>());
    }

    public static Flowable<PromotionDiscount> fetchShopPromotionDiscountList(int shopId, String keyword, int page, int pageSize, String sortType) {
        // The discount list is read from cdnService, with keyword, paging and sortType forwarded
        // in order.
        return instance.cdnService.getShopPromotionDiscountList(defaultShopId, keyword, page, pageSize, sortType).compose(new OnProcessErrorLiftOperator<PromotionDiscount>());
    }

    public static Flowable<PromotionV2Detail> fetchPromotionDetailV2(int promotionId) {
        // Looks up a promotion by id alone on cdnService, so no shop id is sent with this call.
        return instance.cdnService.getPromotionDetailV2(promotionId).compose(new OnProcessErrorLiftOperator<PromotionV2Detail>());
    }

    public static Flowable<PromoteSalePage> fetchPromoteSalePageList(int shopId, int promotionalListType, int pageIndex, int type, int pageSize) {
        // The promoted sale-page list is read from cdnService, with promotionalListType, pageIndex
        // and type forwarded in that order.
        return instance.cdnService.getPromoteSalePageList(defaultShopId, promotionalListType, pageIndex, type, 100).compose(new OnProcessErrorLiftOperator<PromoteSalePage>());
    }

    public static Flowable<Basket> fetchBasketListAfterCalculate(String deliveryDiscountTypeId, String listItem) {
        // Typed counterpart of calculateShoppingCart: the same inputs, parsed into a Basket.
        return instance.webApiService.getBasketListAfterCalculate(deliveryDiscountTypeId, listItem).compose(new OnProcessErrorLiftOperator<Basket>());
    }

    public static Flowable<ReturnCode> addToShoppingCart(int shopId, long skuId, long salePageId, int qty) {
        return instance.webApiService.getAddToShoppingCart(shopId, salePageId, skuId, qty).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }


    public static Flowable<ArrayList<LayoutTemplateCodeAndData>> fetchShopAllHomeLayoutTemplate(int shopId) {
        // Returns every home layout template as code-and-data pairs. fetchLayoutTemplateData
        // fetches a single template by code instead.
        return instance.cdnService.getShopAllHomeLayoutTemplate(defaultShopId).compose(new OnProcessErrorLiftOperator<ArrayList<LayoutTemplateCodeAndData>>());
    }

    /**
     * Flattens the client list into indexed form keys. For example, two clients give
     * infos[0].InfoModuleId, infos[0].InfoModuleType, infos[0].Order, then the same three keys for
     * index 1. shopId is sent separately as the service's own argument.
     */
    public static Flowable<ArrayList<InfoModuleItemOfficial>> fetchInfoModuleOfficial(InfoModuleOfficialValues infoModuleOfficialValues) {
        // A LinkedHashMap keeps the keys in insertion order, so the parameters go out grouped by
        // index, 0 first.
        Map<String, String> map = new LinkedHashMap<>();

        // The size is read once before the loop. A null infoModuleClients list throws a
        // NullPointerException here. An empty list sends a map with no infos entries.
        int arrSize = infoModuleOfficialValues.infoModuleClients.size();

        for (int i = 0; i < arrSize; ++i) {
            InfoModuleClientOfficial client = infoModuleOfficialValues.infoModuleClients.get(i);
            map.put("infos[" + i + "].InfoModuleId",client.InfoModuleId);
            map.put("infos[" + i + "].InfoModuleType",client.InfoModuleType);
            // Order is converted with String.valueOf, so an Order of 3 is sent as "3". The id and
            // type go in as the strings already held by the client.
            map.put("infos[" + i + "].Order",String.valueOf(client.Order));
        }

        int shopId = infoModuleOfficialValues.shopId;

        // The shop id comes from the value object, not from a parameter of this method.
        return instance.cdnService.getInfoModuleOfficial(shopId, map).compose(new OnProcessErrorLiftOperator<ArrayList<InfoModuleItemOfficial>>());
    }

    public static Flowable<SaleRanking> fetchHotSaleRanking(int shopID, int rankingType, String validateCode) {
        // shopID, rankingType and validateCode are forwarded in that order.
        return instance.webApiService.getHotSaleRanking(shopID, rankingType, validateCode).compose(new OnProcessErrorLiftOperator<SaleRanking>());
    }

    /**
     * Turns the value object into form keys. For example, cidList [5, 9], maxCount 10, orderby
     * "Sales" and startIndex 0 give cidList[0]=5, cidList[1]=9, maxCount=10, orderBy=sales and
     * startIndex=0.
     */
    public static Flowable<RecommendSalePageListReturnCode> fetchRecommendSalePageList(RecommendSalePageListValue recommendSalePageListValue) {
        Map<String, String> map = new LinkedHashMap<>();

        // size() is evaluated on every pass. An empty cidList adds no cidList keys, and the three
        // paging keys are still sent.
        for (int i = 0; i < recommendSalePageListValue.cidList.size(); ++i)
        {
            // Each element is converted with toString(), so a null element throws a
            // NullPointerException.
            map.put("cidList[" + i + "]",recommendSalePageListValue.cidList.get(i).toString());
        }

        map.put("maxCount",String.valueOf(recommendSalePageListValue.maxCount));
        // toLowerCase() uses the default locale, and a null orderby throws a NullPointerException
        // before any request is made.
        map.put("orderBy",String.valueOf(recommendSalePageListValue.orderby.toLowerCase()));
        map.put("startIndex",String.valueOf(recommendSalePageListValue.startIndex));

        int shopId = recommendSalePageListValue.shopId;

        // The shop id again comes from the value object rather than from a separate argument.
        return instance.cdnService.getRecommendSalePageList(shopId, map).compose(new OnProcessErrorLiftOperator<RecommendSalePageListReturnCode>());
    }

    public static Flowable<GetCountryProfileListResponse> fetchCountryProfileList(int shopId) {
        // The country profile list comes from webApiService for the caller's shopId.
        return instance.webApiService.getCountryProfileList(shopId).compose(new OnProcessErrorLiftOperator<GetCountryProfileListResponse>());
    }

    public static Flowable<ArrayList<LayoutTemplateData>> fetchLayoutTemplateData(int shopID, String templateId) {
        // The template id becomes part of a code. For example, templateId "3" gives
        // "MobileHome_3", and a null templateId gives "MobileHome_null".
        String templateCode = "MobileHome_" + templateId;

        return instance.cdnService.getLayoutTemplateData(shopID, templateCode).compose(new OnProcessErrorLiftOperator<ArrayList<LayoutTemplateData>>());
    }


    public static Flowable<SalePageListReturnCode> fetchSalePageListByShopCategory(int shopId, int categoryId, int currentPageIndex, String orderBy, int pageSize, boolean isNeedQueryCount) {
        // The paging and ordering arguments are forwarded to cdnService in the same order they
        // arrive.
        return instance.cdnService.getSalePageListByShopCategory(defaultShopId, categoryId, currentPageIndex, orderBy, pageSize, isNeedQueryCount).compose(new OnProcessErrorLiftOperator<SalePageListReturnCode>());
    }

    public static Flowable<InfoModuleRecommandation> fetchInfoModuleRecommandation(int shopId) {
        return instance.webApiService.getInfoModuleRecommandation(defaultShopId).compose(new OnProcessErrorLiftOperator<InfoModuleRecommandation>());
    }

    // Facebook
    public static Flowable<FBLogin> fetchFacebookToken(String clientId, String clientSecret) {
        // Sends the fixed grant type "client_credentials", the OAuth 2.0 grant that asks for an
        // app-level token from the client id and secret alone.
        return instance.facebookApiService.getFBToken(clientId, clientSecret, "client_credentials").compose(new OnProcessErrorLiftOperator<FBLogin>());
    }

    public static Flowable<FBContainer> fetchFacebookData(String object, String accessToken) {
        // object names what is read, and accessToken is typically the token obtained from
        // fetchFacebookToken.
        return instance.facebookApiService.getFBData(object, accessToken).compose(new OnProcessErrorLiftOperator<FBContainer>());
    }

    public static Flowable<String> fetchFacebookPhotos(String path, String accessToken) {
        // path and token are forwarded as given, and the photos come back as an unparsed String.
        return instance.facebookApiService.getFBPhotos(path, accessToken).compose(new OnProcessErrorLiftOperator<String>());
    }

    public static Flowable<ShopShipping> fetchShopShipping(int shopId, String proFilterSearch) {
        return instance.webApiService.getShopCategoryListBySearch(defaultShopId, proFilterSearch).compose(new OnProcessErrorLiftOperator<ShopShipping>());
    }

    // ===================== o2o =====================
    public static Flowable<CityAreaListRoot> fetchCityAreaList(int shopId) {
        // Each o2o location call below goes through webApiService.
        return instance.webApiService.getCityAreaList(shopId).compose(new OnProcessErrorLiftOperator<CityAreaListRoot>());
    }

    public static Flowable<LocationListRoot> fetchLocationList(int shopId, Double myLatitude, Double myLongitude) {
        // The coordinates are boxed Doubles, so a null is forwarded as is.
        return instance.webApiService.getLocationList(shopId, myLatitude, myLongitude).compose(new OnProcessErrorLiftOperator<LocationListRoot>());
    }

    public static Flowable<LocationListByCityRoot> fetchLocationListByArea(int shopId, int areaId, int myLatitude, int myLongitude) {
        return instance.webApiService.getLocationListByArea(shopId, areaId, myLatitude, myLongitude).compose(new OnProcessErrorLiftOperator<LocationListByCityRoot>());
    }

    public static Flowable<LocationListByCityRoot> fetchOverseaLocationList(int shopId, int myLatitude, int myLongitude) {
        return instance.webApiService.getOverseaLocationList(shopId, myLatitude, myLongitude).compose(new OnProcessErrorLiftOperator<LocationListByCityRoot>());
    }

    public static Flowable<LocationListByCityRoot> fetchLocationListByCity(int cityId, int areaId, int myLatitude, int myLongitude) {
        // cityId takes the first position here, where the neighbouring methods take shopId.
        return instance.webApiService.getLocationListByCity(cityId, areaId, myLatitude, myLongitude).compose(new OnProcessErrorLiftOperator<LocationListByCityRoot>());
    }

    public static Flowable<LocationDetailRoot> fetchLocationDetail(int locationId) {
        // Looks up a location by id alone.
        return instance.webApiService.getLocationDetail(locationId).compose(new OnProcessErrorLiftOperator<LocationDetailRoot>());
    }

    public static Flowable<ShopIntroduction> fetchShopIntroduction(int shopId) {
        // The introduction is read from cdnService.
        return instance.cdnService.getShopIntroduction(defaultShopId).compose(new OnProcessErrorLiftOperator<ShopIntroduction>());
    }

    public static Flowable<NotifyProfileReturnCode> fetchAllAppPushProfileData(String token) {
        // Returns every push-profile entry for the token. setAppPushProfileData sends the list
        // back after it has been edited.
        return instance.webApiService.getAllAppPhshProfileDataV2(token).compose(new OnProcessErrorLiftOperator<NotifyProfileReturnCode>());
    }

    /**
     * Expects the result of fetchAllAppPushProfileData. A returnCode whose Data is null throws a
     * NullPointerException before any request is made.
     */
    public static Flowable<ReturnCode> setAppPushProfileData(NotifyProfileReturnCode returnCode) {
        NotifyProfileInputData inputData = new NotifyProfileInputData();
        // This assigns the list reference, so the same list object the caller holds is what gets
        // sent.
        inputData.appPushProfileDataEntites = returnCode.Data.APPPushProfileList;

        return instance.webApiService.setAPPPushProfileDataV2(inputData).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<Announcement> fetchAppAnnouncementList(int shopId, String country, String language, String appVersion) {
        String OS  = "Android";
        // The version gets a platform prefix, so appVersion v is sent as "Android_" followed by v.
        String appVer = OS + "_" + appVersion;
        return instance.cdnService.getAppAnnouncementList(defaultShopId, country, language, appVer).compose(new OnProcessErrorLiftOperator<Announcement>());
    }

    public static Flowable<ForceLogout> fetchForcedLogoutVersionList(int shopId) {
        return instance.webApiService.getForcedLogoutVersionList(defaultShopId).compose(new OnProcessErrorLiftOperator<ForceLogout>());
    }

    public static Flowable<ShopStatus> checkAppIsEnable(int shopId, String os) {
        // The os string is forwarded unchanged.
        return instance.webApiService.checkAppIsEnable(defaultShopId, os).compose(new OnProcessErrorLiftOperator<ShopStatus>());
    }

    public static Flowable<Integer> fetchTraceSalePageCount(int shopId) {
        // The endpoint named traceSalePageList yields a single Integer, which is the count
        // returned here.
        return instance.webApiService.traceSalePageList(defaultShopId).compose(new OnProcessErrorLiftOperator<Integer>());
    }

    public static Flowable<ActivityList> fetchActivityList(int shopId) {
        return instance.webApiService.getActivityList(defaultShopId).compose(new OnProcessErrorLiftOperator<ActivityList>());
    }

    public static Flowable<ShopCategoryList> fetchShopCategoryList(int shopId) {
        return instance.cdnService.getShopCategoryList(defaultShopId).compose(new OnProcessErrorLiftOperator<ShopCategoryList>());
    }

    public static Flowable<LocationRefereeSetting> fetchAppRefereeProfile(int shopId) {
        return instance.webApiService.getAppRefereeProfile(defaultShopId).compose(new OnProcessErrorLiftOperator<LocationRefereeSetting>());
    }

    public static Flowable<IsHasRefereeInfo> fetchIsHasReferee(int shopId, String sessionId, boolean platForm) {
        return instance.webApiService.getIsHasReferee(defaultShopId, sessionId, platForm).compose(new OnProcessErrorLiftOperator<IsHasRefereeInfo>());
    }

    public static Flowable<PhpCouponList> fetchCouponList(int ShopId) {
        // The PHP coupon calls go through api2Service and keep the caller's ShopId.
        return instance.api2Service.couponList(ShopId).compose(new OnProcessErrorLiftOperator<PhpCouponList>());
    }

    public static Flowable<SalePageRealTimeData> fetchSalePageRealTimeData(int salePageId) {
        // Looks up real-time data by sale-page id alone.
        return instance.webApiService.getSalePageRealTimeData(salePageId).compose(new OnProcessErrorLiftOperator<SalePageRealTimeData>());
    }

    public static Flowable<SalePageHotList> fetchSalePageHotListByShopCategoryId(int shopId, String counterId, int count) {
        // counterId is a String and is forwarded unchanged alongside the count.
        return instance.cdnService.getSalePageHotListByShopCategoryId(shopId, counterId, count).compose(new OnProcessErrorLiftOperator<SalePageHotList>());
    }

    /**
     * The ids are sent as one comma-joined string. For example, [12, 34] becomes "12,34".
     */
    public static Flowable<SalePageListByIds> fetchSalePageListByIds(ArrayList<Integer> salePageIds) {
        String salePageListIds = joinIds(salePageIds);

        return instance.webApiService.getSalepageDataByIds(salePageListIds).compose(new OnProcessErrorLiftOperator<SalePageListByIds>());
    }

    public static Flowable<RewardPointDetailRoot> fetchRewardPointDetail(int shopId) {
        // The reward point detail comes from webApiService for the caller's shopId.
        return instance.webApiService.getRewardPointDetail(shopId).compose(new OnProcessErrorLiftOperator<RewardPointDetailRoot>());
    }

    public static Flowable<MemberRewardPointRoot> fetchMemberRewardPoint(int shopId) {
        return instance.webApiService.getMemberRewardPoint(shopId).compose(new OnProcessErrorLiftOperator<MemberRewardPointRoot>());
    }

    public static Flowable<LoginReturnCode> createFacebookMemberRegister(String loginParameters, String password, int shopId, String source, int countryProfileId) {
        // The registration and login calls below go through loginApiService. Each one forwards its
        // arguments unchanged, in the order listed.
        return instance.loginApiService.createFacebookMemberRegisterRequest(loginParameters, password, shopId, source, countryProfileId).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> createTorlaNixMemberRegister(String loginParameters, int shopId, String source, int countryProfileId) {
        return instance.loginApiService.createTorlaNixMemberRegisterRequest(loginParameters, shopId, source, countryProfileId).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> fetchFacebookMemberRegisterStatus(String authSessionToken, int shopId){
        return instance.loginApiService.getFacebookMemberRegisterStatus(authSessionToken, shopId).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> fetchTorlaNixMemberRegisterStatus(int shopId, String countryCode, String cellPhone, String source) {
        return instance.loginApiService.getTorlaNixMemberRegisterStatus(shopId, countryCode, cellPhone, source).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> loginFacebookMember(@Query("token") String token, @Query("shopId") int shopId, @Query("source") String source, @Query("device") String device, @Query("appVer") String appVer) {
        // Forwards five values in the same order they are declared.
        return instance.loginApiService.loginFacebookMember(token, shopId, source, device, appVer).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<String>  mergeMemberFavorites() {
        // Takes no arguments, so the member is identified by whatever the service call carries.
        // The result is a raw String.
        return instance.webApiService.mergeMemberFavorites().compose(new OnProcessErrorLiftOperator<String>());
    }

    public static Flowable<TraceSalePageList> fetchTraceDataList(int shopId) {
        // Reads the trace list through the endpoint named getDataList on webApiService.
        return instance.webApiService.getDataList(shopId).compose(new OnProcessErrorLiftOperator<TraceSalePageList>());
    }

    public static Flowable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(@Query("loginId") String loginId, @Query("password") String password, @Query("shopId") int shopId) {
        // Returns LoginThirdPartyReturnCode rather than LoginReturnCode, like the other
        // third-party status check.
        return instance.loginApiService.getThirdpartyMemberRegisterStatus(loginId, password, shopId).compose(new OnProcessErrorLiftOperator<LoginThirdPartyReturnCode>());
    }

    public static Flowable<ReturnCode> createThirdpartyMemberRegisterRequest(@Query("authSessionToken") String authSessionToken, @Query("countryCode") String countryCode, @Query("countryProfileId") int countryProfileId, @Query("cellPhone") String cellPhone, @Query("shopId") int shopId) {
        // Returns a plain ReturnCode, unlike the other registration calls.
        return instance.loginApiService.createThirdpartyMemberRegisterRequest(authSessionToken, countryCode, countryProfileId, cellPhone, shopId).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<LoginReturnCode> createTorlaNixMemberResetPasswordRequest(String countryCode, int shopId, String cellPhone, int countryProfileId) {
        return instance.loginApiService.createTorlaNixMemberResetPasswordRequest(countryCode, shopId, cellPhone, countryProfileId).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> loginTorlaNixMember(@Query("countryCode") String countryCode, @Query("countryProfileId") int countryProfileId, @Query("cellPhone") String cellPhone, @Query("password") String password, @Query("shopId") int shopId, @Query("source") String source, @Query("device") String device, @Query("appVer") String appVer) {
        return instance.loginApiService.loginTorlaNixMember(countryCode, countryProfileId, cellPhone, shopId, password, source, device, appVer).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> fetchPhoneDialVerifyStatus(String token) {
        // The token is the only input.
        return instance.loginApiService.getPhoneDialVerifyStatus(token).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<ThirdPartyAuthInfoRoot> fetchShopThirdpartyAuthInfo(int shopId, String countryCode) {
        // countryCode is forwarded with the shop id so the auth info can vary by country.
        return instance.loginApiService.getShopThirdpartyAuthInfo(shopId, countryCode).compose(new OnProcessErrorLiftOperator<ThirdPartyAuthInfoRoot>());
    }

    public static Flowable<VipMemberBenefitsModel> fetchVipMemberBenefits(int shopId) {
        return instance.webApiService.getVipMemberBenefits(shopId).compose(new OnProcessErrorLiftOperator<VipMemberBenefitsModel>());
    }

    public static Flowable<VIPMemberDisplaySettings> fetchVIPMemberDisplaySettings(int shopId) {
        return instance.webApiService.getVIPMemberDisplaySettings(shopId).compose(new OnProcessErrorLiftOperator<VIPMemberDisplaySettings>());
    }

    public static Flowable<LoginThirdPartyReturnCode> fetchThirdpartyMemberRegisterStatusWithToken(int shopId, String authSessionToken, String cellPhone,String countryCode, String cellCountryCode) {
        // Five values go out in order, including both countryCode and cellCountryCode.
        return instance.loginApiService.getThirdpartyMemberRegisterStatusWithToken(shopId, authSessionToken, cellPhone, countryCode, cellCountryCode).compose(new OnProcessErrorLiftOperator<LoginThirdPartyReturnCode>());
    }

    public static Flowable<LoginReturnCode> loginThirdpartyMember(String countryCode, int shopId, String cellPhone, String password, String source) {
        return instance.loginApiService.loginThirdpartyMember(countryCode, shopId, cellPhone, password, source).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> resendVerifyCode (String token, int shopId, String source, int resendMethod, String cellPhone, String countryCode) {
        // resendMethod is an int chosen by the caller and forwarded as is.
        return instance.loginApiService.resendVerifyCode(token, shopId, source, resendMethod , cellPhone, countryCode).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> confirmFacebookMemberVerifyCode(String countryCode, int shopId, String unusedDataToken, int source, String verifyCode, String cellPhone, String email, String password, String birthday) {
        // The Facebook and third-party verify-code calls carry email, password and birthday in
        // addition to the fields sent by the TorlaNix variant.
        return instance.loginApiService.confirmFacebookMemberVerifyCode(countryCode, shopId, unusedDataToken, source, verifyCode, cellPhone, email, password, birthday).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(String oldCellPhone, int countryProfileId, String newCellPhone, int shopId, String source, String verifyCode, String email, String password) {
        return instance.loginApiService.confirmFacebookMemberPhoneDialVerify(oldCellPhone, countryProfileId, newCellPhone, shopId, source, verifyCode, email, password).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(String countryCode, int shopId, String unusedDataToken, int source, String verifyCode, String cellPhone) {
        // The TorlaNix variant sends only the code, phone and token fields, with no email,
        // password or birthday.
        return instance.loginApiService.confirmTorlaNixMemberVerifyCode(countryCode, shopId, unusedDataToken, source, verifyCode, cellPhone).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(String oldCellPhone, int countryProfileId, String newCellPhone, int shopId, String source) {
        return instance.loginApiService.confirmTorlaNixMemberPhoneDialVerify(oldCellPhone, countryProfileId, newCellPhone, shopId, source).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(String countryCode, int shopId, String unusedDataToken, int source, String verifyCode, String cellPhone, String email, String password, String birthday) {
        return instance.loginApiService.confirmThirdpartyMemberVerifyCode(countryCode, shopId, unusedDataToken, source, verifyCode, cellPhone, email, password, birthday).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(String oldCellPhone, int countryProfileId, String newCellPhone, int shopId, String source, String verifyCode, String email, String password) {
        return instance.loginApiService.confirmThirdpartyMemberPhoneDialVerify(oldCellPhone, countryProfileId, newCellPhone, shopId, source, verifyCode, email, password).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> finishTorlaNixMemberResetPassword(String countryCode, int shopId, String unusedDataToken, int source, String verifyCode, String cellPhone, String password, String birthday) {
        // Same parameter shape as finishTorlaNixMemberRegister. The two differ only in the service
        // method called.
        return instance.loginApiService.finishTorlaNixMemberResetPassword(countryCode, shopId, unusedDataToken, source, verifyCode, cellPhone, password, birthday).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<LoginReturnCode> finishTorlaNixMemberRegister(String countryCode, int shopId, String unusedDataToken, int source, String verifyCode, String cellPhone, String password, String birthday) {
        return instance.loginApiService.finishTorlaNixMemberRegister(countryCode, shopId, unusedDataToken, source, verifyCode, cellPhone, password, birthday).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<RefereeEmployeeList> fetchLocationEmployeeList(int shopId, int locationId) {
        return instance.webApiService.getLocationEmployeeList(defaultShopId, locationId).compose(new OnProcessErrorLiftOperator<RefereeEmployeeList>());
    }

    public static Flowable<RefereeInsert> insertAppReferee(String sessionId, int shopId, int locationId, Integer employeeID, boolean platForm) {
        // employeeID is a boxed Integer, so a null is forwarded as is.
        return instance.webApiService.insertAppReferee(sessionId, defaultShopId, locationId, employeeID, platForm).compose(new OnProcessErrorLiftOperator<RefereeInsert>());
    }

    public static Flowable<ECouponMemberList> fetchMemberECouponList(int shopId) {
        // The e-coupon calls go through eCouponService.
        return instance.eCouponService.getMemberECouponList(shopId).compose(new OnProcessErrorLiftOperator<ECouponMemberList>());
    }

    public static Flowable<ECouponVerify> setECouponVerify(int couponId, int ecouponNumbers, String verifyCode) {
        // couponId, ecouponNumbers and verifyCode are forwarded in that order.
        return instance.eCouponService.setECouponVerify(couponId, ecouponNumbers, verifyCode).compose(new OnProcessErrorLiftOperator<ECouponVerify>());
    }

    public static Flowable<ECouponIncludeDetail> getECouponDetail(@Query("id") int couponId) {
        return instance.eCouponService.getECouponDetail(couponId).compose(new OnProcessErrorLiftOperator<ECouponIncludeDetail>());
    }

    public static Flowable<ECouponStatusList> fetchMemberECouponStatusList(String eCouponId, String fbId) {
        // Both ids are Strings here, unlike the int ids used by the other e-coupon calls.
        return instance.eCouponService.getMemberECouponStatusList(eCouponId, fbId).compose(new OnProcessErrorLiftOperator<ECouponStatusList>());
    }

    public static Flowable<ReturnCode> setMemberECouponByECouponId(int couponId, String verifyCode) {
        return instance.eCouponService.setMemberECouponByECouponId(couponId, verifyCode).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<ReturnCode> setMemberFirstDownloadECouponByECouponId(int couponId, String verifyCode) {
        // Same inputs as setMemberECouponByECouponId, but it calls the first-download endpoint.
        return instance.eCouponService.setMemberFirstDownloadECouponByECouponId(couponId, verifyCode).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<LocationWizardMemberInfoRoot> fetchMemberInfo() {
        // Takes no arguments and returns member info for the location wizard.
        return instance.webApiService.getMemberInfo().compose(new OnProcessErrorLiftOperator<LocationWizardMemberInfoRoot>());
    }

    public static Flowable<LocationWizardBeaconInfoRoot> addLocationMember(String locationIDList, String latitude, String longitude, String beaconMacList, String sessionID, String shopID, int isWifiEnable, int isBluetoothEnable) {
        // The Wi-Fi and Bluetooth states are sent as ints, not booleans. The id and coordinate
        // lists are pre-formatted strings.
        return instance.webApiService.addLocationMemberRequest(locationIDList, latitude, longitude, beaconMacList, sessionID, shopID, isWifiEnable, isBluetoothEnable).compose(new OnProcessErrorLiftOperator<LocationWizardBeaconInfoRoot>());
    }

    public static Flowable<ActivityDetail> fetchActivityDetail(int activityId, int shopId) {
        return instance.webApiService.getActivityDetail(activityId, defaultShopId).compose(new OnProcessErrorLiftOperator<ActivityDetail>());
    }

    public static Flowable<String> deleteItem(int cartItemId, int qty) {
        // Removes a cart item by its id and quantity, and returns the raw String answer.
        return instance.webApiService.deleteItem(cartItemId, qty).compose(new OnProcessErrorLiftOperator<String>());
    }

    public static Flowable<InfoModuleArticleDetail> fetchArticleDetail(int infoId) {
        return instance.webApiService.getArticleDetail(infoId).compose(new OnProcessErrorLiftOperator<InfoModuleArticleDetail>());
    }

    public static Flowable<AlbumModule> getAlbumModuleList(int shopId, int startIndex, int maxCount) {
        // startIndex and maxCount are forwarded in order to the album list endpoint.
        return instance.webApiService.getAlbumList(shopId, startIndex, maxCount).compose(new OnProcessErrorLiftOperator<AlbumModule>());
    }

    public static Flowable<ArticleModule> getArticleModuleList(int shopId, int startIndex, int maxCount) {
        return instance.webApiService.getArticleList(shopId, startIndex, maxCount).compose(new OnProcessErrorLiftOperator<ArticleModule>());
    }

    public static Flowable<VideoModule> getVideoModuleList(int shopId, int startIndex, int maxCount) {
        return instance.webApiService.getVideoList(shopId, startIndex, maxCount).compose(new OnProcessErrorLiftOperator<VideoModule>());
    }

    public static Flowable<FullCostGift> fetchFullCostGift(int shopId) {
        // Calls the same endpoint as fetchMemberPresentWithPurchase but passes the caller's
        // shopId.
        return instance.webApiService.getMemberPresentWithPurchase(shopId).compose(new OnProcessErrorLiftOperator<FullCostGift>());
    }

    public static Flowable<InfoModuleAlbumDetail> fetchAlbumDetail(int infoId) {
        return instance.webApiService.getAlbumDetail(infoId).compose(new OnProcessErrorLiftOperator<InfoModuleAlbumDetail>());
    }

    public static Flowable<InfoModuleVideoDetail> fetchVideoDetail(int infoId) {
        return instance.webApiService.getVideoDetail(infoId).compose(new OnProcessErrorLiftOperator<InfoModuleVideoDetail>());
    }

    public static Flowable<ReturnCode> bindingShopLocationVIPMember(VipMemberPostData postData) {
        // The VIP binding, registration and insert-or-update calls each send a VipMemberPostData
        // object as the request body.
        return instance.webApiService.bindingShopLocationVIPMember(postData).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<PhpCouponList> fetchCouponDetail(int couponId) {
        // Returns the PhpCouponList type used by fetchCouponList, but looks the coupon up by id.
        return instance.api2Service.couponDetail(couponId).compose(new OnProcessErrorLiftOperator<PhpCouponList>());
    }

    public static Flowable<PhpCouponTakeStatus> takeCoupon(int couponId) {
        return instance.api2Service.takeCoupon(couponId).compose(new OnProcessErrorLiftOperator<PhpCouponTakeStatus>());
    }

    public static Flowable<PhpCouponUseStatus> useCoupon(int couponCode, Double latitude, Double longitude) {
        // The coordinates are boxed Doubles forwarded as is, alongside the coupon code.
        return instance.api2Service.useCoupon(couponCode, latitude, longitude).compose(new OnProcessErrorLiftOperator<PhpCouponUseStatus>());
    }

    public static Flowable<ReturnCode> setMemberECouponByCode(int previousVersions, String newStatus, String receviedDate) {
        // Three values are forwarded unchanged to eCouponService.
        return instance.eCouponService.setMemberECouponByCode(previousVersions, newStatus, receviedDate).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<ReturnCode> exchangePointCoupon(int shopId, int ecouponConfigId, String pointPrice) {
        // pointPrice is a String, passed through without any numeric check.
        return instance.eCouponService.exchangePointCoupon(shopId, ecouponConfigId, pointPrice).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<VipMemberItemData> fetchVIPMemberItem(int shopType, long requireTypeV2, int source, String désiredGender) {
        // A fixed true is added as the last argument after desiredGender.
        return instance.webApiService.getVIPMemberItem(defaultShopId, requireTypeV2, source, désiredGender, true).compose(new OnProcessErrorLiftOperator<VipMemberItemData>());
    }

    public static Flowable<VipMemberDisplayLink> fetchVipMemberCustomLinkSettings(int shopType) {
        return instance.webApiService.getVipMemberCustomLinkSettings(defaultShopId).compose(new OnProcessErrorLiftOperator<VipMemberDisplayLink>());
    }

    public static Flowable<PresentStatus> fetchNonVIPOpenCardPresentStatus(int shopType, String phoneNumber) {
        return instance.webApiService.getNonVIPOpenCardPresentStatus(defaultShopId, phoneNumber).compose(new OnProcessErrorLiftOperator<PresentStatus>());
    }

    public static Flowable<PresentStatus> fetchOpenCardPresentStatus(int shopType, String phoneNumber) {
        return instance.webApiService.getOpenCardPresentStatus(defaultShopId, phoneNumber).compose(new OnProcessErrorLiftOperator<PresentStatus>());
    }

    public static Flowable<PresentStatus> fetchBirthdayPresentStatus(int shopType, String phoneNumber) {
        return instance.webApiService.getBirthdayPresentStatus(defaultShopId, phoneNumber).compose(new OnProcessErrorLiftOperator<PresentStatus>());
    }

    public static Flowable<LoginReturnCode> changeTorlaNixMemberPassword(String password, String sessionID, int countryProfileId) {
        return instance.loginApiService.changeTorlaNixMemberPassword(password, sessionID, defaultShopId).compose(new OnProcessErrorLiftOperator<LoginReturnCode>());
    }

    public static Flowable<VipShopInfo> fetchVipShopInfo(int shopType) {
        return instance.webApiService.getVipShopInfo(defaultShopId).compose(new OnProcessErrorLiftOperator<VipShopInfo>());
    }

    public static Flowable<ReturnCode> registerVIPMember(VipMemberPostData postData) {
        return instance.webApiService.registerVIPMember(postData).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<ReturnCode> insertOrUpdateVIPMember(VipMemberPostData vipMemberPostData) {
        return instance.webApiService.insertOrUpdateVIPMember(vipMemberPostData).compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<ArticleModule> fetchArticleList(int shopId, int pageSize, int currentPage) {
        return instance.webApiService.getArticleList(defaultShopId, pageSize, 100).compose(new OnProcessErrorLiftOperator<ArticleModule>());
    }

    public static Flowable<AlbumModule> fetchAlbumList(int shopId, int pageSize, int currentPage) {
        return instance.webApiService.getAlbumList(defaultShopId, pageSize, 100).compose(new OnProcessErrorLiftOperator<AlbumModule>());
    }

    public static Flowable<VideoModule> fetchVideoList(int shopId, int pageSize, int currentPage) {
        return instance.webApiService.getVideoList(defaultShopId, pageSize, 100).compose(new OnProcessErrorLiftOperator<VideoModule>());
    }

    public static Flowable<RefereeLocationList> fetchAppRefereeLocationList(int shopId) {
        return instance.webApiService.getAppRefereeLocationList(defaultShopId).compose(new OnProcessErrorLiftOperator<RefereeLocationList>());
    }

    public static Flowable<FreeGiftSalePage> fetchIsGiftSalePage(int salePageId) {
        return instance.webApiService.getIsGiftSalePage(salePageId).compose(new OnProcessErrorLiftOperator<FreeGiftSalePage>());
    }

    public static Flowable<ArrayList<SellingQty>> fetchSellingQtyList(ArrayList<Integer> skuIds) {
        // The SKU ids are joined, then wrapped in SkuPostRawData as the request body. For example,
        // [101, 102] becomes "101,102".
        String skuIdListJsonString = joinIds(skuIds);
        SkuPostRawData skuPostRawData = new SkuPostRawData(skuIdListJsonString);
        return instance.webApiService.getSellingQtyListNew(skuPostRawData).compose(new OnProcessErrorLiftOperator<ArrayList<SellingQty>>());
    }

    public static Flowable<DONETLbsList> fetchLbsList(int shopId, Double my_lat, Double my_long) {
        // The coordinates are boxed Doubles forwarded as is.
        return instance.webApiService.getLbsList(defaultShopId, my_lat, my_long).compose(new OnProcessErrorLiftOperator<DONETLbsList>());
    }

    public static Flowable<ECouponListResponse> fetchECouponList(int shopType) {
        // The e-coupon and reward-point list calls below each take an int named shopType.
        return instance.eCouponService.getECouponList(shopType).compose(new OnProcessErrorLiftOperator<ECouponListResponse>());
    }

    public static Flowable<ECouponPointListResponse> fetchECouponPointList(int shopType) {
        return instance.eCouponService.getECouponPointList(shopType).compose(new OnProcessErrorLiftOperator<ECouponPointListResponse>());
    }

    public static Flowable<ECouponShopECouponList> fetchECouponListWithoutCode(int shopType) {
        return instance.eCouponService.getECouponListWithoutCode(defaultShopId).compose(new OnProcessErrorLiftOperator<ECouponShopECouponList>());
    }

    public static Flowable<RewardPointRoot> fetchRewardPointList(int shopType) {
        return instance.webApiService.getRewardPointList(defaultShopId).compose(new OnProcessErrorLiftOperator<RewardPointRoot>());
    }

    public static Flowable<ArrayList<NotifyMessage>> fetchFrontendList(int shopId, int skip, int count) {
        return instance.webApiService.getFrontendList(defaultShopId, 0, 30).compose(new OnProcessErrorLiftOperator<ArrayList<NotifyMessage>>());
    }

    public static Flowable<PhpCouponUseStatus> fetchCouponSerialNumber(int couponId) {
        // Shares the PhpCouponUseStatus result type with useCoupon.
        return instance.api2Service.getCouponSerialNumber(couponId).compose(new OnProcessErrorLiftOperator<PhpCouponUseStatus>());
    }

    public static Flowable<PhpCouponList> fetchMyCoupon(int shopId) {
        // Lists the member's coupons through api2Service for the caller's shopId.
        return instance.api2Service.getMyCoupon(shopId).compose(new OnProcessErrorLiftOperator<PhpCouponList>());
    }

    public static Flowable<CrmMemberTierData> fetchCrmMemberTier(int shopId) {
        return instance.webApiService.getCrmMemberTier(defaultShopId).compose(new OnProcessErrorLiftOperator<CrmMemberTierData>());
    }

    public static Flowable<CrmShopMemberCard> fetchCrmShopMemberCardInfo(int shopId) {
        return instance.webApiService.getCrmShopMemberCardInfo(defaultShopId).compose(new OnProcessErrorLiftOperator<CrmShopMemberCard>());
    }

    public static Flowable<ShopContractSetting> fetchShopContractSetting(int shopId) {
        return instance.cdnService.getShopContractSetting(defaultShopId).compose(new OnProcessErrorLiftOperator<ShopContractSetting>());
    }

    public static Flowable<EmailNotification> fetchEmailNotificationSetting(int shopId) {
        return instance.webApiService.getEmailNotificationSetting(defaultShopId).compose(new OnProcessErrorLiftOperator<EmailNotification>());
    }

    public static Flowable<UpdateEmailNotification> updateEmailNotificationSetting(int shopId, EmailNotificationData emailNotificationData) {
        // The EmailNotificationData object is sent as the update body, with the shop id.
        return instance.webApiService.updateEmailNotificationSetting(defaultShopId, emailNotificationData).compose(new OnProcessErrorLiftOperator<UpdateEmailNotification>());
    }

    // 商店資訊
    public static Flowable<ShopInformation> fetchShopInformation(int shopId, String eventTraceApiToken) {
        // eventTraceApiToken is forwarded along with the shop id.
        return instance.webApiService.getShopInformation(defaultShopId, eventTraceApiToken).compose(new OnProcessErrorLiftOperator<ShopInformation>());
    }

    public static Flowable<String> collectTrace(Map<String, String> traces) {
        // The trace map is passed to trackService as given. The answer is a raw String.
        return instance.trackService.collect(traces).compose(new OnProcessErrorLiftOperator<String>());
    }

    // "[1, 2, 3]" -> "1,2,3"
    private static String joinIds(List<Integer> ids) {
        // List.toString() renders the ids as "[a, b]". The regex then removes every whitespace and
        // square-bracket character. An empty list gives "", a null element stays as "null", and a
        // null list throws a NullPointerException.
        return ids.toString().replaceAll("[\\s\\[\\]]", "");
    }

    public static Flowable<PromotionDiscount> fetchListForCrmMemberTier(int shopId, int crmMemberTierId){
        // Returns PromotionDiscount, the same type as fetchShopPromotionDiscountList, for one
        // member tier.
        return instance.webApiService.getListForCrmMemberTier(defaultShopId, crmMemberTierId).compose(new OnProcessErrorLiftOperator<PromotionDiscount>());
    }

    public static Flowable<SalePageAdditionalInfo> fetchSalePageAdditionalInfo(int shopId, int salePageId) {
        // The additional info is read from cdnService for one sale page.
        return instance.cdnService.getSalePageAdditionalInfo(shopId, salePageId).compose(new OnProcessErrorLiftOperator<SalePageAdditionalInfo>());
    }

    public static Flowable<SalePageV2Info> fetchSalePageV2Info(int shopId, String skuIds) {
        // skuIds is already a String here, so it is not passed through joinIds.
        return instance.cdnService.getSalePageV2Info(shopId, skuIds).compose(new OnProcessErrorLiftOperator<SalePageV2Info>());
    }

    public static Flowable<FullCostGift> fetchMemberPresentWithPurchase(int shopId) {
        return instance.webApiService.getMemberPresentWithPurchase(defaultShopId).compose(new OnProcessErrorLiftOperator<FullCostGift>());
    }

    public static Flowable<ShippingStatus> fetchShippingStatusForUser(int shopId) {
        return instance.webApiService.getShippingStatusForUser(defaultShopId).compose(new OnProcessErrorLiftOperator<ShippingStatus>());
    }

    public static Flowable<ReturnCode> checkLoginMemberStatus() {
        // Takes no arguments and returns a ReturnCode.
        return instance.webApiService.checkLoginMemberStatus().compose(new OnProcessErrorLiftOperator<ReturnCode>());
    }

    public static Flowable<ECouponUsingList> fetchEcouponUsingList(int shopId) {
        return instance.eCouponService.getEcouponUsingList(shopId).compose(new OnProcessErrorLiftOperator<ECouponUsingList>());
    }

    public static Flowable<ECouponVerify> fetchECouponUsingBarcode(int couponId, int memberCouponId, int shopId) {
        // Three ids identify the barcode: coupon, member coupon and shop.
        return instance.eCouponService.getECouponUsingBarcode(couponId, memberCouponId, shopId).compose(new OnProcessErrorLiftOperator<ECouponVerify>());
    }

    public static Flowable<CustomizeBrand> fetchCustomizedBrandIdentityDisplaySettings(int shopType) {
        return instance.webApiService.getCustomizedBrandIdentityDisplaySettings(defaultShopId).compose(new OnProcessErrorLiftOperator<CustomizeBrand>());
    }

    /**
     * Fetch cms theme, use specific platform mobile/app
     * @param shopId
     * @param cmsUrl
     * @return
     */
    public static Flowable<CmsTheme> fetchCmsTheme(int shopId, String cmsUrl) {
        // Sends the fixed platform value "app", with cmsUrl forwarded unchanged.
        return instance.cmsService.getCmsTheme(shopId, cmsUrl, "app").compose(new OnProcessErrorLiftOperator<CmsTheme>());
    }

    /**
     * Fetch cms status for chang theme
     * @param shopId
     * @return CmsState
     */
    public static Flowable<CmsState> fetchCmsStatus(int shopId) {
        // The CMS status comes through cmsService, as does fetchCmsTheme.
        return instance.cmsService.getCmsStatus(defaultShopId).compose(new OnProcessErrorLiftOperator<CmsState>());
    }

    /**
     * Fetch family point
     * @param loginAuthSession
     * @return
     */
    public static Flowable<OuterPoint> fetchFamilyPoint(String loginAuthSession) {
        // The login session string is the only input.
        return instance.webApiService.getFamilyPoint(loginAuthSession).compose(new OnProcessErrorLiftOperator<OuterPoint>());
    }

    /**
     * 取得會員點數總合
     *
     * @param shopId current shop
     * @return the OK http response with total balance POINTS
     */
    public static Flowable<TotalBalancePointReturnCode> fetchLoyaltyPoints(int shopId) {
        // The total comes from webApiService for the caller's shopId.
        return instance.webApiService.getLoyaltyPoints(shopId)
                .compose(new OnProcessErrorLiftOperator<TotalBalancePointReturnCode>());
    }

    /**
     * Retrieve transaction history of user.
     *
     * @param shopId current shop
     * @param pageIndex index for used to page the result of transaction
     * @param pageSize page size used to page the result of transaction
     * @return the OK http response with the transaction history
     */
    public static Flowable<TransactionReturnCode> fetchTransaction(int shopId, int pageIndex, int pageSize) {
        // pageIndex and pageSize are forwarded as given, with no bounds check here.
        return instance.webApiService.getTransaction(shopId, pageIndex, pageSize)
                .compose(new OnProcessErrorLiftOperator<TransactionReturnCode>());
    }

}
