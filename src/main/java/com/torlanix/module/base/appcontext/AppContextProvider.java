/*
 * Supplies the app's Context, Resources, ShopConfig data and default Drawable icon to code that
 * holds only this interface.
 */
package com.torlanix.module.base.appcontext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import com.torlanix.data.ShopConfig;

public interface AppContextProvider {

    Context getContext();

    Resources getResources();

    ShopConfig getAppData();

    Drawable getDefaultIcon();
}
