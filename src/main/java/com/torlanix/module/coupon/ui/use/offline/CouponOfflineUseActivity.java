/*
 * Builds the screen's object graph from the intent's ids, receives the presenter and the view by
 * injection, shows the view and starts one load. The activity passes itself as both the Activity
 * and the OfflineUseCallback, so a failed load comes back to onUseFailed. The single
 * DisposableHolder it owns goes into the graph and is cleared only in onDestroy. The order
 * matters: inject, then show, then load.
 */
package com.torlanix.module.coupon.ui.use.offline;

import android.os.Bundle;
import android.widget.Toast;

import com.torlanix.R;
import com.torlanix.module.base.navigator.argument.CouponOfflineUseArgument;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.actionbar.BaseRetrofitActivity;
import com.torlanix.module.coupon.CouponFeature;

/**
 * Offline use of a coupon: opened from a coupon's detail (use it now) or from the history (a
 * coupon already used), with the ids NavigatorHelper.openCouponOfflineUse puts in.
 */
public class CouponOfflineUseActivity extends BaseRetrofitActivity implements OfflineUseCallback {

    /**
     * Public so the injector can fill them.
     */
    public CouponOfflinePresenter presenter;
    public CouponOfflineView view;

    /**
     * Created with the activity and handed to the graph through setApiClient; the presenter's
     * subscription ends up here.
     */
    private final DisposableHolder requestContainer = new DisposableHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CouponOfflineUseArgument argument = new CouponOfflineUseArgument(getIntent().getExtras());
        // Bundle.getInt returns 0 for a missing key, so an intent without a slave id reads as 0,
        // not -1, and takes the already-used branch in the presenter.
        CouponFeature.from(this).component.getOfflineUseComponent()
                .setActivity(this)
                .setCouponId(argument.bundle.getInt(
                        "com.torlanix.module.base.navigator.argument.provider.CouponOfflineUseArgumentProvider.CouponId"))
                .setSlaveId(argument.bundle.getInt(
                        "com.torlanix.module.base.navigator.argument.provider.CouponOfflineUseArgumentProvider.CouponSlaveId"))
                .setFrom(argument.getFrom())
                .setView(this)
                .setApiClient(requestContainer)
                .build()
                .inject(this);
        // view stays null until inject has run above, so this line must follow the component
        // build.
        setContentView(view);
        setTitle(R.string.coupon_offline_title);
        // Runs last, so showLoading acts on a view that is already the screen's content.
        presenter.loadCoupon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Not at stop: a load cut off there leaves the screen loading, and loading again would
        // use the coupon a second time.
        requestContainer.disposables.clear();
    }

    @Override
    public void onUseFailed(String message) {
        // The toast is shown before finish and stays on screen after the activity has closed.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }
}
