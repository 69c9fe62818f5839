/*
 * Declares one tracking request: a GET for a small GIF path, with the playback event and context
 * sent as query parameters. The raw ResponseBody is returned unparsed.
 */
package io.privobex.android.sdk.media.api;

import android.support.annotation.NonNull;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RevealerEndPoint {

    @GET("v1/t/1.gif")
    Call<ResponseBody> dataCollect(
            @NonNull @Query("account") String account,
            @NonNull @Query("video") String video,
            @Query("plist") String plist,
            @NonNull @Query("event") String event,
            @Query("start") Integer start,
            @Query("end") Integer end,
            @Query("auto") Integer auto,
            @NonNull @Query("ts") long ts,
            @NonNull @Query("session") String session,
            @NonNull @Query("mode") String mode,
            @NonNull @Query("videoname") String videoName,
            @Query("category") String category,
            @Query("tag") String tag,
            @Query("broadcast_start") Long broadcast_start,
            @NonNull @Query("c") String checksum);
}
