/*
 * Declares a handler that can be attached either to a support Fragment or to a Context.
 */
package com.torlanix.module.base.navigation;

import android.content.Context;
import android.support.v4.app.Fragment;

public interface NavigationHandler
{
    void attachFragment(Fragment fragment);

    void attachContext(Context context);
}
