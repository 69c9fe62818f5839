/*
 * A Glide DataFetcher that issues one OkHttp GET for the model's URL. loadData stores Glide's
 * callback and enqueues the call, and OkHttp then reports through onResponse or onFailure, which
 * pass either a stream or an error back to Glide. The stream is the live response body, so it
 * stays open until Glide calls cleanup. cancel may arrive from another thread at any time.
 */
package io.privobex.android.sdk.base.internal.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the bytes of a {@link UrlModel} with OkHttp.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    private final Call.Factory client;
    private final UrlModel url;
    private ResponseBody responseBody;
    private DataCallback<? super InputStream> callback;
    /**
     * Volatile so that cancel, running on another thread, sees the call that loadData created.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, UrlModel url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        this.callback = callback;
        call = client.newCall(new Request.Builder().url(url.getUrl()).build());
        call.enqueue(this);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        responseBody = response.body();
        // A non-2xx status or a missing body becomes an HttpException that carries the status
        // message and code, for example 404.
        if (response.isSuccessful() && responseBody != null) {
            callback.onDataReady(responseBody.byteStream());
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cleanup() {
        if (responseBody != null) {
            // Closing the body also closes the stream that was handed to onDataReady.
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        Call local = call;
        if (local != null) {
            // Cancelling before loadData finds no call and does nothing; a cancelled call is
            // reported to onFailure with an IOException.
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the bytes came over the network, which Glide's disk cache strategy
        // takes into account.
        return DataSource.REMOTE;
    }
}
