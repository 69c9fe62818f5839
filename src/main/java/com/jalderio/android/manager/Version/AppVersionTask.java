/*
 * Retrofit service that GETs the version endpoint for a module given as a path segment.
 */
package com.jalderio.android.manager.Version;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AppVersionTask {
    @GET(value = "/api/v2/version/{module}")
    Call<Object> getVersion(@Path(value = "module") String module);
}
