/*
 * Turns a sticker URL into an ImageSpan for inline text and reports the result through a
 * SpanCallback. loadSpan first checks a map of soft references keyed by URL. On a miss it reports
 * a shared placeholder span built from the default sticker drawable. It then asks Glide for a
 * bitmap of the configured width and height, wraps it in an OffsetImageSpan, caches it and reports
 * it. getInstance creates one process-wide instance, and the size and padding from its first call
 * hold for every later caller.
 */
package io.privobex.android.sdk.messaging.ui.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import io.privobex.android.sdk.base.internal.Utils;
import io.privobex.android.sdk.messaging.ui.R;

import java.io.IOException;
import java.lang.ref.SoftReference;

class CachingSpanLoader implements SpanLoader {
    private Context context;
    private int width;
    private int height;
    private int padding;
    private ImageSpan defaultSpan;

    private static CachingSpanLoader instance;

    /**
     * Only the application context is kept, so a long-lived singleton does not hold an Activity.
     */
    public CachingSpanLoader(Context context, int width, int height, int padding) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.context = context.getApplicationContext();
    }

    /**
     * URL-to-span cache. Soft references let the system reclaim spans under memory pressure, after
     * which loadSpan fetches the image again.
     */
    private final SimpleArrayMap<String, SoftReference<ImageSpan>> spanCache = new SimpleArrayMap<>();

    /**
     * Returns null for resId -1 or a missing drawable; otherwise returns the drawable with bounds
     * set to its intrinsic size.
     */
    private Drawable loadDrawable(Context context, final int resId) {
        Drawable drawable = null;
        if (resId != -1) {
            drawable =  ContextCompat.getDrawable(context, resId);
        }
        if (drawable == null) {
            return null;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    private ImageSpan createSpan(@NonNull Drawable drawable,
                                 int width, int height, int padding) {
        // A zero or negative width or height keeps whatever bounds the drawable already has, such
        // as the intrinsic ones set by loadDrawable.
        if (width > 0 && height > 0) {
            drawable.setBounds(0, 0, width, height);
        }
        return new OffsetImageSpan(drawable, ImageSpan.ALIGN_BOTTOM, padding);
    }

    private static void loadInto(
            @NonNull final Context context,
            @NonNull final Target<Bitmap> target,
            String loadUrl, int defaultId) {
        if (context == null || target == null) {
            return;
        }

        RequestBuilder<Bitmap> request = Glide
                .with(context)
                .asBitmap();
        // A non-empty URL takes priority, then a positive resource id. With neither, no request is
        // made and the target never receives a callback.
        if (!TextUtils.isEmpty(loadUrl)) {
            request.load(Utils.getGlideUrl(loadUrl));
        } else if (defaultId > 0){
            request.load(defaultId);
        } else {
            return;
        }

        request.into(target);
    }

    /**
     * The size and padding arguments are used only when the instance is first created; later calls
     * get the same loader whatever they pass.
     */
    public static SpanLoader getInstance(Context context, int width, int height, int padding) {
        if (instance == null) {
            synchronized (CachingSpanLoader.class) {
                if (instance == null) {
                    instance = new CachingSpanLoader(context, width, height, padding);
                }
            }
        }
        return instance;
    }


    @Override
    public void loadSpan(final String url, final SpanCallback callback) {
        // A cache hit whose span is still alive is reported at once, and no placeholder result is
        // sent in that case.
        SoftReference<ImageSpan> ref = spanCache.get(url);

        if (ref != null) {
           final ImageSpan span = ref.get();
            if (span != null) {
                callback.onGetResult(span);
                return;
            }
        }

        // The context is read from the static instance, so getInstance must have run before
        // loadSpan is called.
        final Context context = instance.context;

        // The placeholder span is built once and then shared by every request that misses the
        // cache.
        if (defaultSpan == null) {
            defaultSpan = createSpan(
                    loadDrawable(context, R.drawable.sticker_default),
                    width, height, padding);
        }

        // The placeholder is always delivered before the loaded image or any error, so the caller
        // has something to show while Glide works.
        callback.onGetDefaultResult(defaultSpan);

        // A null or empty URL ends with error code 2, after the placeholder has already been
        // delivered.
        if (TextUtils.isEmpty(url)) {
            callback.onError(new StickerException(2));
            return;
        }

        // The target asks Glide for a width-by-height bitmap. A failed load becomes error code 1,
        // wrapping an IOException.
        loadInto(context, new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onLoadFailed(Drawable placeholder) {
                callback.onError(new StickerException(1, null, new IOException()));
            }


            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                final ImageSpan span = createSpan(drawable, width, height, padding);
                // Only successful loads are cached, so a failed URL is requested again on the next
                // call.
                spanCache.put(url, new SoftReference<>(span));
                callback.onGetResult(span);
            }
        }, url, R.drawable.sticker_default);

    }
}
