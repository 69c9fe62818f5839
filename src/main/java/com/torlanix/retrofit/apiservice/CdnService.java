/*
 * Declares read-only Retrofit GET endpoints, each returning an RxJava Flowable that makes the
 * request when subscribed and emits the parsed body. Most take the shop id as a path segment and
 * add query parameters. A few return plain ArrayLists of layout or info module data rather than a
 * wrapper object.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.cms.compose.CmsComposeData;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtra;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The shop's cached read-only data, served from the CDN host.
 */
public interface CdnService {

    /**
     * The request description travels as one query string named data, next to the compose id.
     */
    @GET("/webapi/cms/GetComposeData")
    Flowable<CmsComposeData> getCmsComposeApi(@Query("data") String requestData, @Query("composeId") int composeId);

    @GET("/webapi/ShoppingCart/GetBuyExtra/{shopId}")
    Flowable<BuyExtra> getBuyExtra(@Path("shopId") int shopId);

    /**
     * Shares the BuyExtra body type with getBuyExtra and differs only in the path.
     */
    @GET("/webapi/ShoppingCart/GetThresholdBuyExtra/{shopId}")
    Flowable<BuyExtra> getThresholdBuyExtra(@Path("shopId") int shopId);

    /**
     * categoryId is added as a query parameter to the shop's promotion list request.
     */
    @GET("/webapi/Promotion/GetPromotionList/{shopId}")
    Flowable<PromotionListReturnCode> getPromotionList(@Path("shopId") int shopId, @Query("categoryId") int categoryId);

    /**
     * shopId goes in the path; keyword, page, pageSize and sortType are all sent as query
     * parameters under those names.
     */
    @GET("/webapi/Promotion/GetShopPromotionDiscountList/{shopId}")
    Flowable<PromotionDiscount> getShopPromotionDiscountList(@Path("shopId") int shopId, @Query("keyword") String keyword,
                                                             @Query("page") int page, @Query("pageSize") int pageSize,
                                                             @Query("sortType") String sortType);

    /**
     * Keyed by the promotion id in the path rather than by the shop.
     */
    @GET("/webapi/Promotion/GetPromotionDetailV2/{promotionId}")
    Flowable<PromotionV2Detail> getPromotionDetailV2(@Path("promotionId") int promotionId);

    @GET("/webapi/Promotion/GetPromoteSalePageList/{shopId}")
    Flowable<PromoteSalePage> getPromoteSalePageList(@Path("shopId") int shopId, @Query("promotionId") int promotionId,
                                                     @Query("pageIndex") int pageIndex, @Query("type") int type,
                                                     @Query("pageSize") int pageSize);

    @GET("/webapi/LayoutTemplate/GetShopAllHomeLayoutTemplate/{shopId}")
    Flowable<ArrayList<LayoutTemplateCodeAndData>> getShopAllHomeLayoutTemplate(@Path("shopId") int shopId);

    @GET("/webapi/InfoModule/GetInfoModuleOfficial/{shopId}")
    Flowable<ArrayList<InfoModuleItemOfficial>> getInfoModuleOfficial(@Path("shopId") int shopId, @QueryMap Map<String, String> infos);

    @GET("/webapi/SalePage/GetRecommendSalePageList/{shopId}")
    Flowable<RecommendSalePageListReturnCode> getRecommendSalePageList(@Path("shopId") int shopId, @QueryMap Map<String, String> values);

    @GET("/webapi/LayoutTemplate/GetLayoutTemplateData/{shopId}")
    Flowable<ArrayList<LayoutTemplateData>> getLayoutTemplateData(@Path("shopId") int shopId, @Query("code") String templateCode);

    /**
     * The Java names differ from the names sent: currentPageIndex goes out as startIndex and
     * pageSize as maxCount.
     */
    @GET("/webapi/SalePage/GetSalePageListByShopCategory/{shopId}")
    Flowable<SalePageListReturnCode> getSalePageListByShopCategory(@Path("shopId") int shopId, @Query("categoryId") int categoryId,
                                                                   @Query("startIndex") int currentPageIndex,
                                                                   @Query("orderBy") String orderBy,
                                                                   @Query("maxCount") int pageSize,
                                                                   @Query("isNeedQueryCount") boolean isNeedQueryCount);

    @GET("/webapi/Shop/GetShopIntroduction/{shopId}")
    Flowable<ShopIntroduction> getShopIntroduction(@Path("shopId") int shopId);

    /**
     * The language and app version go out under the shorter names lang and appVer.
     */
    @GET("/webapi/AppNotification/GetAppAnnouncementList/{shopId}")
    Flowable<Announcement> getAppAnnouncementList(@Path("shopId") int shopId, @Query("country") String country,
                                                  @Query("lang") String language, @Query("appVer") String appVersion);

    @GET("/webapi/Category/GetShopCategoryList/{shopId}")
    Flowable<ShopCategoryList> getShopCategoryList(@Path("shopId") int shopId);

    /**
     * counterId is sent as a String query value and count as an int.
     */
    @GET("/webapi/SalePage/GetSalePageHotListByShopCategoryId/{shopId}")
    Flowable<SalePageHotList> getSalePageHotListByShopCategoryId(@Path("shopId") int shopId, @Query("counterId") String counterId,
                                                                @Query("count") int count);

    @GET("/webapi/Shop/GetShopContractSetting/{shopId}")
    Flowable<ShopContractSetting> getShopContractSetting(@Path("shopId") int shopId);

    /**
     * Both ids are path segments, the shop first and then the sale page.
     */
    @GET("/webapi/SalePageV2/GetSalePageAdditionalInfo/{shopId}/{salePageId}")
    Flowable<SalePageAdditionalInfo> getSalePageAdditionalInfo(@Path("shopId") int shopId, @Path("salePageId") int salePageId);

    /**
     * skuIds is sent as given, in a single query parameter.
     */
    @GET("/webapi/SalePageV2/GetSalePageV2Info/{shopId}")
    Flowable<SalePageV2Info> getSalePageV2Info(@Path("shopId") int shopId, @Query("skuIds") String skuIds);
}
