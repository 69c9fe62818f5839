/*
 * Declares the Retrofit endpoints for coupons; each call returns an RxJava Flowable that makes the
 * request when subscribed. Path values fill the braces in the URL, @Query values are appended to
 * it, and the two POSTs send form-encoded fields.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The coupon service on the O2O (api2) host.
 */
public interface Api2Service {

    @GET("/api/coupon/list/{shopId}")
    Flowable<PhpCouponList> couponList(@Path("shopId") int shopId);

    @GET("/api/coupon/detail/{couponId}")
    Flowable<PhpCouponList> couponDetail(@Path("couponId") int couponId);

    @FormUrlEncoded
    @POST("/api/coupon/take")
    Flowable<PhpCouponTakeStatus> takeCoupon(@Field("couponId") int couponId);

    /**
     * Latitude and longitude are boxed Doubles, so they can be null, and Retrofit then leaves
     * those fields out of the form.
     */
    @FormUrlEncoded
    @POST("/api/coupon/use")
    Flowable<PhpCouponUseStatus> useCoupon(@Field("couponCode") int couponCode, @Field("latitude") Double latitude,
                                           @Field("longitude") Double longitude);

    @GET("/api/coupon/serial/{couponId}")
    Flowable<PhpCouponUseStatus> getCouponSerialNumber(@Path("couponId") int couponId);

    @GET("/api/coupon/my")
    Flowable<PhpCouponList> getMyCoupon(@Query("shopId") int shopId);
}
