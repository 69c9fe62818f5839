/*
 * Sends one tracking hit as a GET to /collect, turning each map entry into a query parameter; the
 * reply comes back as raw text.
 */
package com.torlanix.retrofit.apiservice;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TrackService {
    @GET("/collect")
    Flowable<String> collect(@QueryMap Map<String, String> dimension);
}
