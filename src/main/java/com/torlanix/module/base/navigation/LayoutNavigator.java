/*
 * Declares the navigation requests a screen can make. It can open a layout template by id with its
 * data, open a URL, page or web page, or show home or the cart. It can also start a fragment by
 * class or replace one with an instance, each with a Bundle of arguments. Every method takes the
 * Activity or FragmentActivity in which the change happens.
 */
package com.torlanix.module.base.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;

public interface LayoutNavigator
{
    void openLayoutTemplate(Activity activity, int templateId, LayoutTemplateData layoutTemplateData);

    void openUrl(Activity activity, String url);

    void openHome(FragmentActivity fragmentActivity);

    void startFragment(FragmentActivity fragmentActivity, Class<? extends Fragment> fragmentClass, Bundle param);

    void replaceFragment(FragmentActivity fragmentActivity, Fragment fragment, Bundle param);

    void openPage(FragmentActivity fragmentActivity, String url);

    void openCart(FragmentActivity fragmentActivity);

    void openWebPage(FragmentActivity activity, String url);
}
