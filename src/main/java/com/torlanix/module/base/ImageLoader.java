/*
 * Wraps two image libraries. ImageView loads and loadBitmap(String) go through a Glide request
 * manager bound to the application context, while Target loads go through Picasso's shared
 * instance. Binding Glide to the application context means requests aren't tied to an activity or
 * fragment lifecycle.
 */
package com.torlanix.module.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.torlanix.R;

/**
 * Loads images from urls into views (through Glide) or into targets (through Picasso).
 */
public final class ImageLoader {

    public final RequestManager requestManager;

    static {
        // Views carry their own tags (a banner page its material): Glide keeps its request under its own key.
        ViewTarget.setTagId(R.id.image_loader_request);
    }

    private ImageLoader(Context context) {
        this.requestManager = Glide.with(context.getApplicationContext());
    }

    /**
     * with, getInstance and from are interchangeable, and each builds a new loader.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader from(Context context) {
        return new ImageLoader(context);
    }

    public void load(String url, ImageView imageView) {
        requestManager.load(url).into(imageView);
    }

    /** Shows placeholderRes while loading and errorRes when the url gives no image. */
    public void load(String url, ImageView imageView, int placeholderRes, int errorRes) {
        requestManager.load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }

    public void displayImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public void load(String url, Target target) {
        // Picasso holds targets weakly, so the caller must keep a strong reference to the target
        // until it is called back.
        Picasso.get().load(url).into(target);
    }

    public void loadBitmap(String url, Target target) {
        Picasso.get().load(url).into(target);
    }

    /** Loads the image on the calling thread; null when it can't be had. */
    public Bitmap loadBitmap(String url) {
        try {
            // submit().get() blocks the calling thread until Glide finishes; any failure,
            // including interruption, gives null.
            return requestManager.asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
