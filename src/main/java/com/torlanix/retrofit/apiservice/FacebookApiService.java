/*
 * Retrofit interface for fan-page data: reading a page's posts with a fixed list of fields,
 * reading a photo's attachments, and getting an access token from client credentials. All three
 * calls resolve against the base URL of the Retrofit instance that creates the service.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FacebookApiService {


    @GET("{fbId}/posts?fields=from,message,picture,link,source,name,description,icon,type,status_type,object_id,created_time,child_attachments")
    Flowable<FBContainer> getFBData(
            @Path("fbId") String fbId,
            @Query("access_token") String accessToken);

    /**
     * Returns String, so the plain-text converter passes the reply through unparsed.
     */
    @GET("/{photoId}/attachments")
    Flowable<String> getFBPhotos(@Path("photoId") String photoId,
                               @Query("access_token") String accessToken);


    @GET("oauth/access_token")
    Flowable<FBLogin> getFBToken(
            @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret,
            @Query("grant_type") String grantType);

}
