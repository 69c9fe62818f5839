/*
 * Concrete product web screen that sets the action bar title from a string resource and reports a
 * screen event on start. The scale callbacks forwarded by the web view are only logged.
 */
package com.torlanix.product.productplus;

import com.torlanix.AppResources;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.webutil.Logger;

public class ProductPlusWebActivity extends ProductPlusBaseActivity {

    @Override
    protected final void setupTitle () {
        this.setActionBarTitle(this.getString(AppResources.AppStringIds.product_plus_web_actionbar_title));
    }

    @Override
    protected void onStart() {
        // Runs on every start, including returns to the screen, so each one is tracked.
        super.onStart();
        String screenName = this.getString(AppResources.AppStringIds.product_plus_ga_screen_html);
        AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
    }

    @Override
    public final void onScale2() {
        Logger.log("---> onScale");
    }

    @Override
    public final void onScaleBegin2() {
        Logger.log("---> onScaleBegin");
    }

    @Override
    public final void onScaleEnd2() {
        Logger.log("---> onScaleEnd");
    }
}
