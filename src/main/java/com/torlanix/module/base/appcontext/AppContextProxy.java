/*
 * Exposes the app context, resources, ShopConfig and default icon through a single lazily created
 * instance that forwards each getter to whatever provider is set in delegate.
 */
package com.torlanix.module.base.appcontext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import com.torlanix.data.ShopConfig;

public class AppContextProxy implements  AppContextProvider {

    /**
     * Set this before any getter is used; every getter reads it without a null check and throws
     * NullPointerException while it is null.
     */
    public AppContextProvider delegate;

    private static volatile AppContextProxy INSTANCE;

    /**
     * The volatile field plus the locked re-check yields one instance across threads.
     */
    public static AppContextProxy getInstance() {
        if (INSTANCE == null) {
            synchronized (AppContextProxy.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppContextProxy();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public final Context getContext() {
        return delegate.getContext();
    }

    @Override
    public final Resources getResources() {
        return delegate.getResources();
    }

    @Override
    public final ShopConfig getAppData() {
        return delegate.getAppData();
    }

    @Override
    public final Drawable getDefaultIcon() {
        return delegate.getDefaultIcon();
    }
}
