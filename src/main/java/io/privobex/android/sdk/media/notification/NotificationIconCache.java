/*
 * Keeps one process-wide in-memory LRU cache of bitmaps, keyed by the string that is also passed
 * to Utils.getGlideUrl as the image source. On a hit, loadBitmap answers at once. On a miss, it
 * loads through Glide with the disk cache turned off, reports through a LoadCallback, and stores
 * the bitmap only on success. The static block configures Glide before the singleton exists.
 */
package io.privobex.android.sdk.media.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.privobex.android.sdk.base.internal.Utils;

final class NotificationIconCache {

    static {
        // Static initializers run in text order, so Glide is set up before INSTANCE is built.
        Utils.configGlide();
    }

    private static final NotificationIconCache INSTANCE = new NotificationIconCache();

    private final LruCache<String, Bitmap> bitmapCache;

    /**
     * Subclasses must handle success; failure is a no-op unless overridden.
     */
    public abstract static class LoadCallback {
        public abstract void onBitmapLoaded(String key, Bitmap bitmap);
        public void onBitmapFailed(String key) {}
    }

    private NotificationIconCache() {
        // At most a quarter of the heap, capped at 12 MB.
        final int cacheSize = Math.min(12582912, (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 4));
        // Capacity is counted in bytes through sizeOf. With a 256 MB heap, a quarter is 64 MB, so
        // the 12,582,912-byte cap applies. A 512×512 ARGB_8888 bitmap counts 1,048,576 bytes, so
        // about 12 fit. Clamping to Integer.MAX_VALUE before the int cast keeps very large heaps
        // from overflowing.
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {

            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static NotificationIconCache getInstance() {
        return INSTANCE;
    }

    /**
     * Only reads the cache: returns null on a miss and starts no load.
     */
    public Bitmap getBitmap(String key) {
        return bitmapCache.get(key);
    }

    public void loadBitmap(Context context, String key, LoadCallback callback) {
        // A hit calls back at once on the caller's thread; a miss calls back later from Glide. Two
        // misses for the same key each start their own load.
        Bitmap bitmap = bitmapCache.get(key);
        if (bitmap != null) {
            callback.onBitmapLoaded(key, bitmap);
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(Utils.getGlideUrl(key))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The callback runs before put, so a getBitmap for this key made inside
                        // the callback still misses.
                        callback.onBitmapLoaded(key, resource);
                        bitmapCache.put(key, resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Failures are not cached, so the next loadBitmap for this key tries
                        // again.
                        callback.onBitmapFailed(key);
                    }
                });
    }
}
