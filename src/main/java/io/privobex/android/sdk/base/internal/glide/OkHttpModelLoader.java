/*
 * Lets Glide fetch UrlModel images over OkHttp. Glide calls the factory's build to get a loader,
 * then calls buildLoadData for each image. That pairs the model, used as cache key, with a fetcher
 * that runs the call. The factory captures the shared client when it is constructed.
 */
package io.privobex.android.sdk.base.internal.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.jalderio.android.http.HttpClientFactory;

import java.io.InputStream;

import okhttp3.Call;

public class OkHttpModelLoader implements ModelLoader<UrlModel, InputStream> {

    private final Call.Factory callFactory;

    @SuppressWarnings("WeakerAccess")
    public OkHttpModelLoader(Call.Factory client) {
        this.callFactory = client;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(UrlModel uriModel, int width, int height, Options options) {

        return new ModelLoader.LoadData<>(uriModel, new OkHttpStreamFetcher(callFactory, uriModel));
    }

    @Override
    public boolean handles(UrlModel urlModel) {
        // Accepts every UrlModel with no check on its URL.
        return true;
    }

    /**
     * The default factory for {@link OkHttpModelLoader}s.
     */
    public static class OkHttpModelLoaderFactory implements ModelLoaderFactory<UrlModel, InputStream> {

        private Call.Factory callFactory;

        public OkHttpModelLoaderFactory() {
            callFactory = HttpClientFactory.getClient();
        }

        @Override
        public ModelLoader<UrlModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpModelLoader(callFactory);
        }

        /**
         * The factory holds no resources of its own, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
