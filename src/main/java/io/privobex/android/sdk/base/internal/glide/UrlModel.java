/*
 * Wraps a URL string as a Glide Key whose identity is that string alone.
 */
package io.privobex.android.sdk.base.internal.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An image URL that Glide loads through {@link OkHttpModelLoader}; the URL is also its cache key.
 */
public class UrlModel implements Key {
    private final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The URL's UTF-8 bytes are the whole disk-cache key, so two models with the same URL
        // share cached data.
        messageDigest.update(url.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode both use only the URL, which keeps them consistent for Glide's
        // in-memory lookups.
        return o instanceof UrlModel && url.equals(((UrlModel) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
