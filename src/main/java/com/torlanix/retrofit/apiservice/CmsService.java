/*
 * Retrofit interface for CMS data: one call reads a shop's state, and one reads a theme by shop,
 * page name and device. Each parsed model is emitted once through a Flowable.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.cms.CmsState;
import com.torlanix.data.model.cms.CmsTheme;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CmsService {

    @GET("/cms/v1/shop/{shopId}/state")
    Flowable<CmsState> getCmsStatus(@Path("shopId") int shopId);

    @GET("/cms/v1/theme/{shopId}/{pageName}/{device}")
    Flowable<CmsTheme> getCmsTheme(@Path("shopId") int shopId,
                                   @Path("pageName") String pageName,
                                   @Path("device") String device);

}
