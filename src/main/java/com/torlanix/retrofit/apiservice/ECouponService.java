/*
 * Retrofit interface for a shop's e-coupon calls: listing coupons, reading details and member
 * status, claiming a coupon by code or id, fetching a usage barcode or history, and redeeming
 * point-exchange coupons. Every argument goes into the URL query, so the POST calls send no body.
 * Each result arrives as a single Flowable emission, parsed by whichever converter accepts its
 * declared type.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponListResponse;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponPointListResponse;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponUsingList;
import com.torlanix.data.model.ecoupon.ECouponVerify;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Query names differ in case between methods (ShopId and shopId, ECouponId and eCouponId), and
 * Retrofit sends them exactly as written, so copy the spelling of an existing call when you add
 * one.
 */
public interface ECouponService {

	// ============================================================================================
	//								  ECoupon
	// ============================================================================================

	//get the ECouponList
	@POST("/Webapi/ECoupon/GetList")
	Flowable<ECouponListResponse> getECouponList(
			@Query("ShopId") int shopId);


	/**
	 * This is a GET filtered only by shop id, and it returns a different model from
	 * getECouponList.
	 */
	@GET("/Webapi/ECoupon/GetECouponListWithoutCode")
	Flowable<ECouponShopECouponList> getECouponListWithoutCode(
			@Query("ShopId") int shopId);

	//Get coupon Detail
	@GET("/WebApi/ECoupon/GetECouponDetail/")
	Flowable<ECouponIncludeDetail> getECouponDetail(
			@Query("id") int id);


	//get the member status of coupons
	@GET("/Webapi/ECoupon/GetMemberECouponStatusList/")
	Flowable<ECouponStatusList> getMemberECouponStatusList(
			@Query("eCouponIdListString") String eCouponIdListString,
			@Query("FBId") String FBId
	);

	/**
	 * The result is declared as String, so the plain-text converter returns the raw response body
	 * and the caller must parse it.
	 */
	@POST("/WebApi/ECoupon/GetMemberECouponListByUsingDateTime")
	Flowable<String> getMemberECouponListByUsingDateTime(
			@Query("ShopId") int shopId
	);


	// download new coupon with right code
	@POST("/WebApi/ECoupon/SetMemberECouponByCode")
	Flowable<ReturnCode> setMemberECouponByCode(
			@Query("ShopId") int shopId,
			@Query("Code") String code,
			@Query("GUID") String GUID
	);



	// get the coupon by selecting the coupon
	@POST("/WebApi/ECoupon/SetMemberECouponByECouponId/")
	Flowable<ReturnCode> setMemberECouponByECouponId(
			@Query("ECouponId") int ECouponId,
			@Query("GUID") String GUID
	);



	/**
	 * Takes the same arguments as setMemberECouponByECouponId but calls a separate endpoint, and
	 * sends the id under the lowercase name eCouponId.
	 */
	@POST("/WebApi/ECoupon/SetMemberFirstDownloadECouponByECouponId/")
	Flowable<ReturnCode> setMemberFirstDownloadECouponByECouponId(
			@Query("eCouponId") int eCouponId,
			@Query("GUID") String GUID
	);

	// get the member's ecoupons
	@GET("/WebApi/ECoupon/GetMemberECouponList/")
	Flowable<ECouponMemberList> getMemberECouponList(
			@Query("ShopId") int shopId);

	// get the barcode for using a member's coupon
	@POST("/webapi/ECoupon/GetECouponMemberBarcode")
	Flowable<ECouponVerify> getECouponUsingBarcode(
			@Query("shopId") int shopId,
			@Query("eCouponId") int eCouponId,
			@Query("eCouponSlaveId") int eCouponSlaveId
	);

	// get ecoupon that has been use
	@POST("webapi/ECoupon/GetECouponMemberHistoryList")
	Flowable<ECouponUsingList> getEcouponUsingList(
			@Query("shopId") int shopId
	);

	// point coupon ===========================================================

	// get point coupon
	@POST("/webapi/ecoupon/GetPointExchangeECouponList")
	Flowable<ECouponPointListResponse> getECouponPointList(
			@Query("ShopId") int shopId);

	// exchange the point Coupon
	@POST("/WebApi/ECoupon/RedeemPointExchangeECoupon?source=AndroidApp&device=Mobile")
	Flowable<ReturnCode> exchangePointCoupon(
			@Query("ShopId") int shopId,
			@Query("ECouponId") int eCouponId,
			@Query("appVer") String appVersion
	);

	/**
	 * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
	 * than the host root. The fixed source and device values stay in the URL, and appVer, ShopId
	 * and ECouponId are appended after them.
	 */
	@POST("WebAPI/ECoupon/Verify?source=AndroidApp&device=Mobile")
	Flowable<ECouponVerify> setECouponVerify (
			@Query("ShopId") int shopId,
			@Query("ECouponId") int eCouponId,
			@Query("appVer") String appVersion
	);
}
