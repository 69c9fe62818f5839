/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls on its shop web API.
 * Areas covered: shop settings, sale-page search and stock, shopping cart and payment, store
 * locations, referees, push and email notifications, VIP membership and points, info articles,
 * albums and videos, and promotions. Retrofit.create turns each method into one request built from
 * its annotations. Each call returns a Flowable, which sends the request when subscribed. The
 * interface holds no state, and nothing here makes one call depend on another.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.ForceLogout;
import com.torlanix.data.model.brand.CustomizeBrand;
import com.torlanix.data.model.brand.OuterPoint;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.GetCountryProfileListResponse;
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
import com.torlanix.data.model.notify.UpdateEmailNotification;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.openapp.GetShopStaticSetting;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.IsHasRefereeInfo;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepage.SkuPostRawData;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.trace.TraceSalePageList;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every method returns Flowable, so the Retrofit instance behind this interface needs an RxJava 2
 * call adapter. Its converters must also be able to produce each declared type, including the bare
 * String, Integer and ArrayList results.
 */
public interface WebApiService {

    /**
     * This relative path has no leading slash, so Retrofit resolves it against the base URL's own
     * path. With a base ending in /a/, it becomes /a/webapi/shop/getforcedlogoutversionlist/7. The
     * slash-led paths elsewhere replace /a/ and keep only the scheme and host.
     */
    @GET("webapi/shop/getforcedlogoutversionlist/{shopId}")
    Flowable<ForceLogout> getForcedLogoutVersionList(@Path("shopId") int shopId);

    @FormUrlEncoded
    @POST("/WebAPI/ShopStaticSetting/GetShopStaticSetting")
    Flowable<GetShopStaticSetting> getGetShopStaticSetting(@Field("shopId") int shopId, @Field("appVer") String appVer, @Field("source") String source, @Field("device") String device);

    @GET("/webapi/Shop/GetCustomizedBrandIdentityDisplaySettings/{shopId}")
    Flowable<CustomizeBrand> getCustomizedBrandIdentityDisplaySettings(@Path("shopId") int shopId);

    /**
     * shopId fills the path segment and appVer becomes a query value. getShopInformation(7, "x")
     * requests /webapi/Shop/GetShopInformation/7?appVer=x.
     */
    @GET("/webapi/Shop/GetShopInformation/{shopId}")
    Flowable<ShopInformation> getShopInformation(@Path("shopId") int shopId, @Query("appVer") String appVer);

    @GET("/webapi/SalePage/GetSalePagePrice/{productId}")
    Flowable<SalePagePrice> getSalePagePrice(@Path("productId") int productId);

    @GET("/WebAPI/countryProfile/GetCountryProfileListByShopId")
    Flowable<GetCountryProfileListResponse> getCountryProfileList(@Query("shopId") int shopId);

    /**
     * The whole cart travels as one pre-serialized form field. The result is the raw response body
     * as a String, so any parsing belongs to the caller.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV4/Calculate")
    Flowable<String> calculateShoppingCart(@Field("shoppingCart") String shoppingCart, @Field("appVer") String appVer);

    /**
     * Takes the same single shoppingCart form field as calculateShoppingCart, but the reply is
     * converted into a ReturnCode.
     */
    @FormUrlEncoded
    @POST("/webapi/PayV2/RequestPayProcessUrlV2")
    Flowable<ReturnCode> requestPayProcess(@Field("shoppingCart") String shoppingCart);

    @GET("/webapi/LocationRewardPoint/GetRewardPointList")
    Flowable<RewardPointRoot> getRewardPointList(@Query("ShopId") int shopId);

    /**
     * There are no parameters, so Retrofit sends this POST with an empty body. The request carries
     * only what the underlying HTTP client adds.
     */
    @POST("/webapi/Location/GetMemberInfo")
    Flowable<LocationWizardMemberInfoRoot> getMemberInfo();

    /**
     * The query values ride on a POST with no body, and the trailing slash stays in the request
     * path. Query names are sent exactly as written, so "shopid" here differs in case from the
     * "shopId" used by most other methods.
     */
    @POST("/webapi/Shop/CheckAppIsEnable/")
    Flowable<ShopStatus> checkAppIsEnable(@Query("shopid") int shopId, @Query("OSType") String osType);

    /**
     * getHotSaleRanking(7, 10, "x") requests
     * /webapi/HotSaleRanking/GetHotSaleRankingList/7?maxCount=10&period=x.
     */
    @GET("/webapi/HotSaleRanking/GetHotSaleRankingList/{shopId}")
    Flowable<SaleRanking> getHotSaleRanking(@Path("shopId") int shopId, @Query("maxCount") int maxCount, @Query("period") String period);

    /**
     * The primitive int, boolean and double values are always sent, rendered by String.valueOf, so
     * a scoreThreshold of 0.5 goes out as "0.5". Any String filter passed as null is dropped from
     * the query entirely, which lets a caller leave out a price, pay-type, shipping-type or
     * category filter.
     */
    @GET("/webapi/SearchV2/GetShopSalePageBySearch")
    Flowable<ShopSalePageBySearch> getShopSalePageBySearch(@Query("shopId") int shopId,
                                                           @Query("keyword") String keyword,
                                                           @Query("order") String order,
                                                           @Query("startIndex") int startIndex,
                                                           @Query("maxCount") int maxCount,
                                                           @Query("displayScore") boolean displayScore,
                                                           @Query("shopCategoryId") String shopCategoryId,
                                                           @Query("minPrice") String minPrice,
                                                           @Query("maxPrice") String maxPrice,
                                                           @Query("payType") String payType,
                                                           @Query("shippingType") String shippingType,
                                                           @Query("scoreThreshold") double scoreThreshold,
                                                           @Query("isResearch") boolean isResearch);

    /**
     * All ids travel as one query value, so the caller must join them into a single string first.
     */
    @POST("/webapi/SalePage/GetSalepageDataByIds/")
    Flowable<SalePageListByIds> getSalepageDataByIds(@Query("ids") String ids);

    @GET("/webapi/SearchV2/GetShopHotKeywordList")
    Flowable<ShopHotKeywordList> getShopHotKeywordList(@Query("shopId") int shopId, @Query("maxCount") int maxCount);

    /**
     * Accepts the same filter parameters as getShopSalePageBySearch, minus order, paging and
     * displayScore. One filter set can therefore be sent to both. A null String filter is omitted
     * here too.
     */
    @GET("/webapi/SearchV2/GetShopCategoryListBySearch")
    Flowable<ShopCategoryListBySearch> getShopCategoryListBySearch(@Query("shopId") int shopId,
                                                                   @Query("keyword") String keyword,
                                                                   @Query("minPrice") String minPrice,
                                                                   @Query("maxPrice") String maxPrice,
                                                                   @Query("payType") String payType,
                                                                   @Query("shippingType") String shippingType,
                                                                   @Query("scoreThreshold") double scoreThreshold,
                                                                   @Query("isResearch") boolean isResearch);

    /**
     * r is sent exactly as given, and a null r leaves it out of the query.
     */
    @GET("/webapi/SearchV2/GetShopPayTypeAndShippingTypeList")
    Flowable<ShopPayTypeAndShippingTypeList> getShopPayTypeAndShippingTypeList(@Query("shopId") int shopId,
                                                                               @Query("r") String r);

    @POST("/webapi/SalePage/GetSalePageRealTimeData/{productId}")
    Flowable<SalePageRealTimeData> getSalePageRealTimeData(@Path("productId") int productId);

    /**
     * The SkuPostRawData body is written by the registered converter. The reply is converted into
     * a list of SellingQty entries.
     */
    @POST("/webapi/ProductStock/GetSellingQtyListNew/")
    Flowable<ArrayList<SellingQty>> getSellingQtyListNew(@Body SkuPostRawData skuPostRawData);

    /**
     * This shares its name with the search method above, but Java selects it by its (int, String)
     * parameter list. It requests the shop's shipping detail list. Its path has no leading slash,
     * so it resolves relative to the base URL's path.
     */
    @GET("webapi/Shop/GetShopShippingDetailList/{shopId}")
    Flowable<ShopShipping> getShopCategoryListBySearch(@Path("shopId") int shopId, @Query("appVer") String appVer);

    /**
     * lat and lon are boxed Doubles, so passing null omits them. getLocationList(7, null, null)
     * requests only ?shopId=7.
     */
    @GET("/webapi/LocationV2/GetLocationList")
    Flowable<LocationListRoot> getLocationList(@Query("shopId") int shopId, @Query("lat") Double lat, @Query("lon") Double lon);

    @GET("/webapi/LocationV2/GetLocationDetail")
    Flowable<LocationDetailRoot> getLocationDetail(@Query("locationId") int locationId);

    /**
     * Paging values pass through unchanged: (7, 3, 40, 20) yields
     * ?shopId=7&cityid=3&startIndex=40&maxCount=20. The query name is "cityid" in lower case.
     */
    @GET("/webapi/LocationV2/GetLocationListByCity")
    Flowable<LocationListByCityRoot> getLocationListByCity(@Query("shopId") int shopId, @Query("cityid") int cityId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    /**
     * Builds the same kind of paged request as getLocationListByCity, keyed by areaId, and returns
     * the same LocationListByCityRoot type.
     */
    @GET("/webapi/LocationV2/GetLocationListByArea")
    Flowable<LocationListByCityRoot> getLocationListByArea(@Query("shopId") int shopId, @Query("areaId") int areaId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    /**
     * Takes only the shop and paging values, with no city or area. The reply uses the same root
     * type as the city and area lookups.
     */
    @GET("/webapi/LocationV2/GetOverseaLocationList")
    Flowable<LocationListByCityRoot> getOverseaLocationList(@Query("shopId") int shopId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/LocationV2/GetCityAreaList")
    Flowable<CityAreaListRoot> getCityAreaList(@Query("shopId") int shopId);

    @GET("/webapi/AppReferee/GetLocationList")
    Flowable<RefereeLocationList> getAppRefereeLocationList(@Query("shopid") int shopId);

    @GET("/webapi/AppReferee/GetLocationEmployeeList/")
    Flowable<RefereeEmployeeList> getLocationEmployeeList(@Query("shopid") int shopId, @Query("locationId") int locationId);

    /**
     * empId is a boxed Integer, so a null empId is left out of the query. The guid, ids and
     * isRequireLogin are always sent.
     */
    @GET("/webapi/AppReferee/InsertAppReferee/")
    Flowable<RefereeInsert> insertAppReferee(@Query("guid") String GUID, @Query("shopId") int shopId, @Query("locationId") int locationId, @Query("empId") Integer empId, @Query("isRequireLogin") boolean isRequireLogin);

    /**
     * The query name here is "IsRequireLogin" with a capital I, while insertAppReferee sends
     * "isRequireLogin". Both names go out exactly as written.
     */
    @POST("/webapi/AppReferee/GetAppReferee")
    Flowable<IsHasRefereeInfo> getIsHasReferee(@Query("shopid") int shopid, @Query("guid") String guid, @Query("IsRequireLogin") boolean isRequireLogin);

    @GET("/webapi/AppReferee/GetAppRefereeProfile/")
    Flowable<LocationRefereeSetting> getAppRefereeProfile(@Query("shopid") int shopid);

    /**
     * The value of the parameter named skuId fills the {salePageId} path segment.
     */
    @GET("/webapi/SalePage/GetIsGiftSalePage/{salePageId}")
    Flowable<FreeGiftSalePage> getIsGiftSalePage(@Path("salePageId") int skuId);

    /**
     * The response body is converted straight into an Integer, so the registered converters must
     * be able to read a bare number.
     */
    @POST("/webapi/TraceSalePageList/GetCount/")
    Flowable<Integer> traceSalePageList(@Query("shopId") int shopId);

    @GET("/webapi/AppAnnouncement/CheckLoginMemberStatus")
    Flowable<ReturnCode> checkLoginMemberStatus();

    @POST("/webapi/TraceSalePageList/GetDataList")
    Flowable<TraceSalePageList> getDataList(@Query("shopId") int shopId);

    /**
     * Both ids go as query values on a POST with no body. The reply comes back as a raw String.
     */
    @POST("/webapi/TraceSalePageList/DeleteItem/")
    Flowable<String> deleteItem(@Query("salePageId") int salePageId, @Query("shopId") int shopId);

    /**
     * The sale page and SKU ids are longs and are sent as form fields, along with shopId and qty.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV4/InsertItem/")
    Flowable<ReturnCode> getAddToShoppingCart(@Field("shopId") int shopId,
                                              @Field("salePageId") long salePageId,
                                              @Field("saleProductSKUId") long saleProductSKUId,
                                              @Field("qty") int qty);

    /**
     * A null searchKey drops that filter from the query, while the paging ints are always sent.
     */
    @GET("/WebAPI/LocationV2/GetLocationListForPickup")
    Flowable<LocationListForPickup> getShoppingCartLocationList(@Query("shopId") int shopId,
                                                                @Query("startIndex") int startIndex,
                                                                @Query("maxCount") int maxCount,
                                                                @Query("searchKey") String searchKey);

    /**
     * qty is a String form field, so the caller formats the quantity data before the call.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV3/UpdateShoppingCartQty")
    Flowable<ReturnCode> updateShoppingCartQty(@Field("qty") String qty);


    /**
     * The map is written as the request body by the registered converter. Its keys and values are
     * whatever the caller puts in.
     */
    @POST("/webapi/APPNotification/APPRegister")
    Flowable<ReturnCode> getNotifyRegisterRequest(@Body Map<String, String> request);

    /**
     * These four values are form fields. A null advertisingId or token is left out of the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/webapi/APPNotification/UpdateToken")
    Flowable<ReturnCode> getNotifyUpdateTokenRequest(@Field("GUID") String guId,
                                                     @Field("token") String token,
                                                     @Field("advertisingId") String advertisingId,
                                                     @Field("appVer") String appVer);

    @POST("/webapi/APPNotification/GetAllAppPhshProfileDataV2/")
    Flowable<NotifyProfileReturnCode> getAllAppPhshProfileDataV2(@Query("GUID") String guId);

    /**
     * The NotifyProfileInputData object is serialized as the body, unlike the GUID query used by
     * getAllAppPhshProfileDataV2.
     */
    @POST("/webapi/APPNotification/SetAPPPushProfileDataV2/")
    Flowable<ReturnCode> setAPPPushProfileDataV2(@Body NotifyProfileInputData inputData);

    @GET("/WebAPI/APPNotification/GetMobileAppSettings/{shopId}")
    Flowable<AppProfile> getAppSettings(@Path("shopId") int shopId);

    @GET("/webapi/APPNotification/checkwebapistatus")
    Flowable<AppNotificationData> getAppNotification();

    /**
     * The shop and paging values go as query values on a bodyless POST. The reply is converted
     * into a list of NotifyMessage.
     */
    @POST("/webapi/notificationcenter/getfrontendList/")
    Flowable<ArrayList<NotifyMessage>> getFrontendList(@Query("shopId") int shopId,
                                                       @Query("startIndex") int startIndex,
                                                       @Query("maxCount") int maxCount);

    @GET("/WebAPI/VipMember/GetVipMemberEmailNotification/{shopId}")
    Flowable<EmailNotification> getEmailNotificationSetting(@Path("shopId") int shopId);

    /**
     * shopId travels in the query string, and the settings object is serialized as the body of the
     * same request.
     */
    @POST("/WebAPI/VipMember/UpdateVipMemberEmailNotification")
    Flowable<UpdateEmailNotification> updateEmailNotificationSetting(@Query("shopId") int shopId,
                                                                     @Body EmailNotificationData data);

    /**
     * The value of the advertisingId parameter is sent under the form name "adTrackingId".
     */
    @FormUrlEncoded
    @POST("/webapi/APPNotification/UpdateAppAdTrackingId")
    Flowable<ReturnCode> getUpdateAdTrackingId(@Field("guId") String guId,
                                               @Field("adTrackingId") String advertisingId);

    /**
     * registerVIPMember, insertOrUpdateVIPMember and bindingShopLocationVIPMember all send a
     * VipMemberPostData body. Each posts to a different endpoint, and each reply is a ReturnCode.
     */
    @POST("/webapi/VipMember/RegisterVIPMember")
    Flowable<ReturnCode> registerVIPMember(@Body VipMemberPostData post);

    /**
     * @param post 要註冊 Vip 會員的基本資料
     * @return Flowable
     */
    @POST("/webapi/VIPMember/InsertOrUpdateVIPMember")
    Flowable<ReturnCode> insertOrUpdateVIPMember(@Body VipMemberPostData post);

    /**
     * This and the two present-status methods that follow share one parameter shape and one result
     * type, PresentStatus. Only the endpoint differs.
     */
    @POST("/webapi/VipMember/GetBirthdayPresentStatus")
    Flowable<PresentStatus> getBirthdayPresentStatus(@Query("shopId") int shopId, @Query("appVer") String appVer);

    @POST("/webapi/VipMember/GetNonVIPOpenCardPresentStatus")
    Flowable<PresentStatus> getNonVIPOpenCardPresentStatus(@Query("shopId") int shopId, @Query("appVer") String appVer);

    @POST("/webapi/VipMember/GetOpenCardPresentStatus")
    Flowable<PresentStatus> getOpenCardPresentStatus(@Query("shopId") int shopId, @Query("appVer") String appVer);

    /**
     * Takes no parameters, so the POST is sent with an empty body and the reply comes back as a
     * String.
     */
    @POST("/webapi/Auth/MergeMemberFavorites")
    Flowable<String> mergeMemberFavorites();

    /**
     * getVIPMemberItem(7, 12L, 1, "x", true) requests
     * ?shopId=7&memberCardId=12&ruleEnum=1&appVer=x&isDropDownListAddress=true on the
     * GetVIPMemberItemV2 path.
     */
    @GET("/webapi/VipMember/GetVIPMemberItemV2")
    Flowable<VipMemberItemData> getVIPMemberItem(@Query("shopId") int shopId, @Query("memberCardId") long memberCardId, @Query("ruleEnum") int ruleEnum, @Query("appVer") String appVer, @Query("isDropDownListAddress") boolean isDropDownListAddress);

    @GET("/webapi/Shop/GetVipMemberDisplaySettings/{shopId}")
    Flowable<VIPMemberDisplaySettings> getVIPMemberDisplaySettings(@Path("shopId") int shopId);

    @POST("/webapi/VipMember/BindingShopLocationVIPMember")
    Flowable<ReturnCode> bindingShopLocationVIPMember(@Body VipMemberPostData post);

    /**
     * The value of the isCheckBonus parameter is sent under the form name "isBinding".
     */
    @FormUrlEncoded
    @POST("/webapi/VipMember/GetVipInfo")
    Flowable<VipMemberDataRoot> getVipInfo(@Field("shopId") int shopId, @Field("isBinding") boolean isCheckBonus);

    @GET("/webapi/Activity/GetActivityList")
    Flowable<ActivityList> getActivityList(@Query("shopId") int shopId);

    @GET("/webapi/Activity/GetActivityDetail/{activityId}")
    Flowable<ActivityDetail> getActivityDetail(@Path("activityId") int activityId, @Query("shopId") int shopId);

    /**
     * startIndex and maxCount are boxed Integers. A call with (5, null, null) requests only ?Id=5
     * and leaves paging out.
     */
    @GET("/webapi/Promotion/GetDetail")
    Flowable<PromotionDetail> getPromotionDetailList(@Query("Id") int Id, @Query("startIndex") Integer startIndex, @Query("maxCount") Integer maxCount);

    /**
     * The value of the query parameter is sent under the form name "keyword", with shopId beside
     * it.
     */
    @FormUrlEncoded
    @POST("/webapi/Search/GetShopSalePageTermListByKeyword")
    Flowable<ArrayList<SearchTerm>> getShopSalePageTermListByKeyword(@Field("keyword") String query, @Field("shopId") int shopId);

    @GET("/WebApi/LoyaltyPoint/GetPoints")
    Flowable<TotalBalancePointReturnCode> getLoyaltyPoints(@Query("shopId") int shopId);

    /**
     * Paging values pass through unchanged: (7, 0, 20) yields ?shopId=7&startIndex=0&maxCount=20.
     */
    @GET("/WebApi/LoyaltyPoint/GetTransactions")
    Flowable<TransactionReturnCode> getTransaction(@Query("shopId") int shopId,
                                                   @Query("startIndex") int startIndex,
                                                   @Query("maxCount") int maxCount);

    @GET("/webapi/LocationRewardPoint/GetRewardPointDetail")
    Flowable<RewardPointDetailRoot> getRewardPointDetail(@Query("RewardPointId") int rewardPointId);

    @GET("/webapi/LocationRewardPoint/GetMemberRewardPoint")
    Flowable<MemberRewardPointRoot> getMemberRewardPoint(@Query("RewardPointId") int rewardPointId);

    /**
     * Like getLocationList, null coordinates are dropped from the query.
     */
    @GET("/webapi/Lbs/GetLbsList")
    Flowable<DONETLbsList> getLbsList(@Query("shopId") int shopId, @Query("lat") Double latitude, @Query("lon") Double longitude);

    /**
     * The six String values are dropped from the query when null. The two int coupon ids are
     * always sent, so a 0 goes out as "0".
     */
    @POST("/webapi/Location/AddLocationMemberRequest")
    Flowable<LocationWizardBeaconInfoRoot> addLocationMemberRequest(@Query("uuid") String uuId, @Query("major") String major, @Query("minor") String minor, @Query("locationid") String locationid, @Query("memberid") String memberid, @Query("requestType") String requestType, @Query("couponId") int couponId, @Query("usercouponId") int usercouponId);

    //post by salepageSeq
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV2/RemoveItem/")
    Flowable<String> getShoppingCartRemoveItem
    (@Field("shopId") int shopId,
     @Field("salePageId") int salePageId,
     @Field("saleProductSKUId") int saleProductSKUId,
     @Field("salePageSeq") int salePageSeq);

    @GET("/webapi/VIPMember/GetVipMemberCustomLinkSettings")
    Flowable<VipMemberDisplayLink> getVipMemberCustomLinkSettings(@Query("shopId") int shopId);

    @GET("/WebApi/VipMember/GetVipMemberBenefits")
    Flowable<VipMemberBenefitsModel> getVipMemberBenefits(@Query("shopId") int shopId);

    @GET("/webapi/MemberTradesOrder/GetShippingStatusForUser")
    Flowable<ShippingStatus> getShippingStatusForUser(@Query("shopId") int shopId);

    /**
     * shopId is a String form field here. A null value leaves the form body with no fields.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV2/GetCount")
    Flowable<String> getShoppingCartItemCount(@Field("shopId") String shopId);

    /**
     * The album, video and article lists share this shopId-plus-paging query shape. Each detail
     * call takes only its own id.
     */
    @GET("/webapi/InfoModuleV2/GetAlbumList")
    Flowable<AlbumModule> getAlbumList(@Query("shopId") int shopId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/InfoModuleV2/GetAlbumDetail")
    Flowable<InfoModuleAlbumDetail> getAlbumDetail(@Query("albumId") int albumId);

    @GET("/webapi/InfoModuleV2/GetVideoList")
    Flowable<VideoModule> getVideoList(@Query("shopId") int shopId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/InfoModuleV2/GetVideoDetail")
    Flowable<InfoModuleVideoDetail> getVideoDetail(@Query("videoId") int videoId);

    @GET("/webapi/InfoModuleV2/GetArticleList")
    Flowable<ArticleModule> getArticleList(@Query("shopId") int shopId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/InfoModuleV2/GetArticleDetail")
    Flowable<InfoModuleArticleDetail> getArticleDetail(@Query("articleId") int articleId);

    @GET("/webapi/InfoModule/GetEditorPickList/")
    Flowable<InfoModuleRecommandation> getInfoModuleRecommandation(@Query("shopId") int shopId);

    @GET("/webapi/ShoppingCartV4/GetShoppingCart?source=AndroidApp&channel=Brand&device=Mobile")
    Flowable<String> getShoppingCart(@Query("shopId") int shopId, @Query("appVer") String appVer);

    /**
     * Annotation order does not matter to Retrofit. Both ids are Strings here, so nulls are
     * dropped from the form body.
     */
    @POST("/webapi/TraceSalePageList/InsertItem/")
    @FormUrlEncoded
    Flowable<String> getTraceSalePageInsertItem
            (@Field("salePageId") String salePageId,
             @Field("shopId") String shopId);

    /**
     * Both values are path segments, and the value of the parameter named TierId fills
     * {memberCardId}.
     */
    @GET("/WebAPI/PromotionV2/GetListForCrmMemberTier/{shopId}/{memberCardId}")
    Flowable<PromotionDiscount> getListForCrmMemberTier(@Path("shopId") int shopId, @Path("memberCardId") int TierId);

    @POST("/webapi/VipMember/GetMemberPresentWithPurchase")
    Flowable<FullCostGift> getMemberPresentWithPurchase(@Query("shopId") int shopId);

    /**
     * The discount data travels as one pre-serialized form field alongside appVer. The reply is
     * converted into a Basket.
     */
    @POST("/WebAPI/PromotionV2/Calculate")
    @FormUrlEncoded
    Flowable<Basket> getBasketListAfterCalculate
            (
                    @Field("promotionDetailDiscount") String promotionDetailDiscount
                    , @Field("appVer") String appVer);

    @GET("/webapi/VipMember/GetVipShopInfo")
    Flowable<VipShopInfo> getVipShopInfo(@Query("shopId") int shopId);

    /**
     * Only a path value is given, so this POST is sent with an empty body.
     */
    @POST("/webapi/CrmMember/GetCrmMemberTier/{shopId}")
    Flowable<CrmMemberTierData> getCrmMemberTier(@Path("shopId") int shopId);

    /**
     * Like getCrmMemberTier, this posts an empty body and puts shopId in the path.
     */
    @POST("/WebAPI/CrmShopMemberCard/GetCrmShopMemberCardInfo/{shopId}")
    Flowable<CrmShopMemberCard> getCrmShopMemberCardInfo(@Path("shopId") int shopId);

    /**
     * The path has no leading slash, so it resolves against the base URL's path. The query names
     * are capitalized, as in ?OrderBy=x&StartIndex=0&MaxCount=20.
     */
    @GET("WebAPI/PromotionV2/GetList/{shopId}")
    Flowable<PromotionDiscount> getShopPromotionDiscountList(@Path("shopId") int shopId,
                                                             @Query("OrderBy") String orderBy,
                                                             @Query("StartIndex") int startIndex,
                                                             @Query("MaxCount") int maxCount);

    @GET
    Flowable<OuterPoint> getFamilyPoint(
            @Url String url
    );

}
