/*
 * Builds the app's web page URLs and the path patterns that recognise shop links, and holds the
 * shared Gson set up with the date, promotion and discount adapters. All of it reads one static
 * ShopConfig, which setConfig replaces and every getter reads at call time. Page URLs start from
 * getAppHostUrl, add a path and the shop id, and most end with the tracking query from
 * getUtmParams. Regex getters embed "/ref/" plus the current shop id, so patterns built before
 * setConfig keep the old id.
 */
package com.torlanix.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlanix.AppConstants;
import com.torlanix.data.gson.ConditionTypeAdapter;
import com.torlanix.data.gson.IntValueAdapter;
import com.torlanix.data.gson.TorlaNixDateDeserializer;
import com.torlanix.data.gson.TorlaNixDateSerializer;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.promotion.DiscountType;
import com.torlanix.promotion.PromotionType;

/**
 * The data layer URL utility that is configured from the shop
 * data object.
 */
public final class ApiUrls {

    /**
     * Data layer configuration object.
     */
    static ShopConfig config = new Builder(0).build();

    /**
     * Swaps in the given object by reference; URLs and patterns already built from the old config
     * are not updated.
     */
    public static void setConfig(final ShopConfig config) {
        ApiUrls.config = config;
    }

    public static ShopConfig getConfig() {
        return ApiUrls.config;
    }

    /**
     * Shared parser built from {@link #createGsonBuilder()}.
     */
    public static Gson gson = ApiUrls.createGsonBuilder().create();

    /**
     * Configure the builder for GSON builder that will be used for user
     * specific serialization/deserialization conversion.
     *
     * @return GsonBuilder object.
     */
    public static GsonBuilder createGsonBuilder() {
        // TorlanixDate gets separate adapters for reading and for writing. serializeNulls writes
        // null fields instead of omitting them.
        return new GsonBuilder()
                .registerTypeAdapter(TorlanixDate.class, new TorlaNixDateDeserializer())
                .registerTypeAdapter(TorlanixDate.class, new TorlaNixDateSerializer())
                .registerTypeAdapter(PromotionType.class, new ConditionTypeAdapter())
                .registerTypeAdapter(DiscountType.class, new IntValueAdapter())
                .serializeNulls();
    }

    /**
     * Base URLs use https (plain http to the replacement server when AppConstants.localServer is
     * set) and expect a bare domain without a scheme. These two end with a
     * slash; getAppHostUrl does not, so paths appended to it start with one.
     */
    public static final String getWebsiteBaseUrl() {
        return AppConstants.baseUrl(config.websiteDomain) + "/";
    }

    public static final String getAppBaseUrl() {
        return AppConstants.baseUrl(config.appDomain) + "/";
    }

    public static final String getAppHostUrl() {
        return AppConstants.baseUrl(config.appDomain);
    }




    /**
     * Check whether the location member module is available.
     *
     * @return true or false
     */
    public static final boolean isLocationMemberEnabled() {
        return config.hasLocationMemberModule;
    }

    // Returns utm related query string.
    private static String getUtmParams() {
        String params;
        // Shop id 0 selects the mall tracking values; any other id is zero-padded to six digits,
        // e.g. 42 gives utm_medium=s000042 and act=s000042A.
        if ((config.shopId == 0)) {
            params = "utm_source=MallApp&utm_medium=Mall&utm_campaign=Android&act=MallAppA";
        } else {
            params = String.format(
                    "utm_source=ShopApp&utm_medium=s%06d&utm_campaign=Android&act=s%06dA"
                    , config.shopId
                    , config.shopId
            );
        }
        return params;
    }


    public static final String getCustomerServiceUrl() {
        // With shop id 42 this yields host +
        // "/Question/CustomerServiceCenter?&shopId=42&utm_source=ShopApp..."; the "&" before the
        // tracking part is needed because getUtmParams has no leading separator.
        return  ApiUrls.getAppHostUrl()
                + "/Question/CustomerServiceCenter?"
                + "&shopId=" + config.shopId + "&"
                + ApiUrls.getUtmParams();
    }

    /**
     * Same shop id and tracking as the customer service URL, but the shop parameter is named sId.
     */
    public static final String getQuestionInsertUrl() {
        return ApiUrls.getAppHostUrl()
                + "/Question/QuestionInsert/0?"
                + "&sId=" + config.shopId + "&"
                + ApiUrls.getUtmParams();
    }

    public static final String getQuestionInsertPlainUrl() {
        // Same page as getQuestionInsertUrl, but carries only the shop id and no tracking
        // parameters.
        return ApiUrls.getAppHostUrl() + "/Question/QuestionInsert/0?"
                + "sId=" + config.shopId;
    }

    public static final String getAboutShopUrlFormat() {
        // Two %d slots, shop id then t; the trailing "&" lets getUtmParams be appended straight
        // after formatting.
        return ApiUrls.getAppHostUrl() + "/shop/introduce/%d?t=%d&";
    }

    public static final String getShopIntroduceUrl() {
        // Shop 42 gives host + "/shop/introduce/42?t=1&utm_source=ShopApp...".
        return
                String.format(ApiUrls.getAboutShopUrlFormat(), config.shopId, 1)
                + ApiUrls.getUtmParams();
    }

    public static final String getTradesOrderListUrl() {
        // Unlike most page URLs here, no tracking parameters are added.
        return ApiUrls.getAppHostUrl()
                + "/V2/TradesOrder/TradesOrderList?"
                + "&shopId=" + config.shopId;
    }

    public static final String getDisplayLinkUrl(final String groupName) {
        // groupName is inserted as given, so callers pass text already fit for a query string.
        return ApiUrls.getAppHostUrl()
                + "/V2/VIPMember/CustomLinkRelay?"
                + "&shopId=" + config.shopId
                + "&GroupName=" + groupName + "&"
                + ApiUrls.getUtmParams();
    }

    public static final String getLocationBooksUrl() {
        return ApiUrls.getAppHostUrl()
                + "/MyAccount/LocationBooks?"
                + "&shopId=" + config.shopId
                + "&"
                + ApiUrls.getUtmParams();
    }

    public static final String getInvoiceListUrl() {
        return ApiUrls.getAppHostUrl()
                + "/MyAccount/InvoiceList?"
                + "&shopId=" + config.shopId
                + "&"
                + ApiUrls.getUtmParams();
    }

    public static final String getLoginInfoUrl() {
        return ApiUrls.getAppHostUrl()
                + "/Login/LoginInfo?"
                + "&shopId=" + config.shopId
                + "&"
                + ApiUrls.getUtmParams();
    }

    public static final String getTradesOrderDetailUrlFormat() {
        // The three %s slots for tid, sid and seq are left for String.format, while the shop id is
        // joined in now from the current config.
        return ApiUrls.getAppHostUrl()
                + "/TradesOrder/tradesOrderDetail?tid=%s&sid=%s&seq=%s&&shopId="
                + config.shopId;
    }

    /**
     * The order id goes into the path as given, with no shop id or tracking.
     */
    public static final String getTradesOrderDetailV2Url(String id) {
        return ApiUrls.getAppHostUrl()
                + "/V2/TradesOrder/TradesOrderDetail/" + id;
    }

    public static final String getTradesOrderDetailRedirectUrl(String tradesorderId) {
        return ApiUrls.getAppHostUrl()
                + "/V2/LoyaltyPoint/TradesOrderDetailRedirect?orderId=" + tradesorderId
                + "&shopId=" + config.shopId;
    }

    public static final String getInvoiceDetailUrlFormat() {
        // Five %s slots, in order ts, tid, sid, seq and src; no shop id is added.
        return ApiUrls.getAppHostUrl()
                + "/Invoice/Invoice?ts=%s&tid=%s&sid=%s&"
                + "seq=%s&src=%s&";
    }

    public static final String getInvoiceV2Url(String invoiceTempId) {
        return ApiUrls.getAppHostUrl()
                + "/V2/Invoice/InvoiceDetail/" + invoiceTempId;
    }

    public static final String getAppPrivacyUrl(int ShopID) {
        // This getter and the two below take the shop id as an argument instead of reading config,
        // so they can point at a shop other than the configured one.
        return ApiUrls.getAppHostUrl()
                + "/MyAccount/AppPrivacy?shopId=" + ShopID;
    }

    public static final String getShippingWeightProfileUrl(int shopId, int shippingTypeId) {
        return ApiUrls.getAppHostUrl()
                + "/v2/ShippingArea/ShopShippingWeightProfile?shopId=" + shopId + "&shopShippingTypeId=" + shippingTypeId;
    }

    /**
     * Build loyalty point instruction page URL.
     *
     * @return the page URL.
     */
    public static final String getLoyaltyInstructionUrl(int shopId) {
        return ApiUrls.getAppHostUrl()
                + "/V2/LoyaltyPoint/Instruction"
                + "?shopId=" + shopId;
    }

    // Returns the prefix of the reference part
    public static final String getRefPrefix() {
        // With shop id 42 this is "/ref/42"; every pattern below is built on it and so follows
        // setConfig.
        return "/ref/" + config.shopId;
    }

    // Regex: /ref/123/salepage/456
    public static final String getSalePageRegex() {
        // The empty alternative makes the "/v2/official" prefix optional and {0,1} allows one
        // trailing slash, so both "/ref/42/salepage/456" and "/v2/official/ref/42/salepage/456/"
        // match; the id must be digits.
        return "(/v2/official|)" + getRefPrefix() + "/salepage/\\d+/{0,1}";
    }

    // Regex: for case insensitive match
    public static final String getSalePageRegexIgnoreCase() {
        // (?i) takes effect only from where it stands, so the prefix and "/ref/42" stay
        // case-sensitive while "/SalePage/" also matches. The id is group 2 (group 1 is the
        // optional prefix) and may be any run of non-space characters other than "/", e.g.
        // "abc-1".
        return "(/v2/official|)" + getRefPrefix()
                + "(?i)/salepage/([\\d\\S&&[^/]]+)/{0,1}";
    }

    // Regex: /ref/123/mallsalepagecategory/456
    public static final String getMallSalePageCategoryRegex() {
        // Has no optional "/v2/official" alternative, unlike most patterns here; the myecoupon and
        // hotsaledaily patterns are the same in this respect.
        return getRefPrefix() + "/mallsalepagecategory/\\d+/{0,1}";
    }

    // Regex: /ref/123/shopsalepagecategory/456
    public static final String getShopSalePageCategoryRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/shopsalepagecategory/\\d+/{0,1}";
    }

    // Regex: /ref/123/locationlist
    public static final String getLocationListRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/locationlist/{0,1}";
    }

    // Regex: /ref/123/coupon/456
    public static final String getCouponRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/coupon/\\d+/{0,1}";
    }

    /**
     * List patterns end at the page name with an optional slash and take no id.
     */
    public static final String getCouponListRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/couponlist/{0,1}";
    }

    // Regex: /ref/123/article/456
    public static final String getArticleRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/article/\\d+/{0,1}";
    }

    public static final String getVideoRegex() {
        return "(/v2/official|)"  + getRefPrefix() + "/video/\\d+/{0,1}";
    }

    public static final String getAlbumRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/album/\\d+/{0,1}";
    }

    // Regex: /ref/123/ecoupon/456
    public static final String getEcouponRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/ecoupon/\\d+/{0,1}";
    }

    public static final String getEcouponListRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/ecouponlist/{0,1}";
    }

    public static final String getMyEcouponRegex() {
        return getRefPrefix() + "/myecoupon/{0,1}";
    }

    // Regex: /ref/123/hotsaleweekly
    public static final String getHotSaleWeeklyRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/hotsaleweekly/{0,1}";
    }

    public static final String getHotSaleDailyRegex() {
        return getRefPrefix() + "/hotsaledaily/{0,1}";
    }

    // Regex: /ref/123/articlelist
    public static final String getArticleListRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/articlelist/{0,1}";
    }

    public static final String getVideoListRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/videolist/{0,1}";
    }

    public static final String getAlbumListRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/albumlist/{0,1}";
    }

    public static final String getPromotionRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/promotion/\\d+/{0,1}";
    }

    public static final String getActivityRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/activity/\\d+/{0,1}";
    }

    public static final String getTradesOrderListRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/tradesorderlist/{0,1}";
    }

    public static final String getQuestionListRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/questionlist/{0,1}";
    }

    public static final String getLocationListRegexAlt() {
        // Returns the same pattern as getLocationListRegex; the other Alt getters likewise repeat
        // their non-Alt counterparts.
        return "(/v2/official|)" + getRefPrefix() + "/locationlist/{0,1}";
    }

    public static final String getHotSaleWeeklyRegexAlt() {
        return "(/v2/official|)" + getRefPrefix() + "/hotsaleweekly/{0,1}";
    }

    public static final String getArticleListRegexAlt() {
        return "(/v2/official|)" + getRefPrefix() + "/articlelist/{0,1}";
    }

    public static final String getVideoListRegexAlt() {
        return "(/v2/official|)" + getRefPrefix() + "/videolist/{0,1}";
    }

    public static final String getAlbumListRegexAlt() {
        return "(/v2/official|)" + getRefPrefix() + "/albumlist/{0,1}";
    }

    public static final String getLocationRewardPointRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/locationrewardpoint/\\d+/{0,1}";
    }

    public static final String getPromotionListRegex() {
        return "(/v2/official|)" + getRefPrefix() + "/promotionlist/{0,1}";
    }

    public static final String getLoyaltyPointRegex() {
        // Allows no trailing slash and takes no id.
        return "(/v2/official|)" + getRefPrefix() + "/loyaltypoint";
    }
}
