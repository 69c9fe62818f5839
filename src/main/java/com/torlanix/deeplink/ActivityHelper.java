/*
 * Every factory method builds a new ActivityHelper, and resolve and resolveNavigator delegate to
 * forLayoutTemplate and forNotifyMessage inherited from DeepLinkResolver. No state is shared
 * between instances.
 */
package com.torlanix.deeplink;

import android.content.Context;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.intent.NavigatorFactory;
import com.torlanix.module.base.link.Navigator;

/**
 * Finds where the app's links, layout template items and push messages lead, for a screen.
 */
public class ActivityHelper extends DeepLinkResolver {

    /** The factory a screen uses to resolve links; null without a screen. */
    public static NavigatorFactory getNavigatorFactory(Context context) {
        return context == null ? null : new ActivityHelper();
    }

    /**
     * Ignores context and never returns null, unlike getNavigatorFactory; forContext behaves the
     * same way.
     */
    public static ActivityHelper getInstance(Context context) {
        return new ActivityHelper();
    }

    public static ActivityHelper forContext(Context context) {
        return new ActivityHelper();
    }

    /**
     * Hands the layout template item and shopId unchanged to forLayoutTemplate; being final,
     * subclasses cannot reroute it.
     */
    public final Navigator resolve(LayoutTemplateData data, int shopId) {
        return forLayoutTemplate(data, shopId);
    }

    public final Navigator resolveNavigator(NotifyMessage message) {
        return forNotifyMessage(message);
    }
}
