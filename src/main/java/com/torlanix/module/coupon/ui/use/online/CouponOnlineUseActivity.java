/*
 * Hosts the checkout coupon picker. It sets up the layout and toolbar, injects the message view,
 * the coupon list view and their presenters, stacks both views in one container, and wires the
 * submit button. The list is filled by the presenter's loadCoupons, called at the end of onCreate
 * and again after each cart update. Submitting writes the chosen coupon's id, or 0 for none, into
 * both the cart data and the cached cart JSON, then closes the page through the close listener.
 */
package com.torlanix.module.coupon.ui.use.online;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.module.base.image.ImageStyleProxy;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.actionbar.BaseRetrofitActivity;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.coupon.CouponFeature;
import com.torlanix.module.coupon.CouponResourceIds.CouponLayoutIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponStringIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponViewIds;
import com.torlanix.module.coupon.ui.keyin.KeyinPresenter;
import com.torlanix.module.coupon.ui.keyin.KeyinView;

import common.res.ga.values.GaResources;

/**
 * Displays online-use coupon selection.
 */
public class CouponOnlineUseActivity extends BaseRetrofitActivity {

	public KeyinView msgView;
	public KeyinPresenter msgPresenter;
	public CouponOnlineUseView couponListView;
    public CouponOnlineUsePresenter presenter;

    /**
     * Owned by the activity and passed to the component, so the presenter can register its cart
     * subscription here.
     */
    private DisposableHolder requestContainer = new DisposableHolder();
    /**
     * Passed to the presenter through injection; calling onFinish there simply finishes this
     * activity.
     */
    public final CouponOnlineUsePresenter.CloseListener finishListener = new CouponOnlineUsePresenter.CloseListener() {
        @Override
        public final void onFinish() {
            finish();
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(CouponLayoutIds.coupon_online_use_layout);
		Toolbar toolbar = (Toolbar) this.findViewById(CouponViewIds.activity_main_toolbar);
		if (toolbar != null) {
			this.setSupportActionBar(toolbar);
			this.setActionBarTitle(this.getString(CouponStringIds.coupon_online_use_title));
			this.setupToolbar(toolbar);
			// The back icon is tinted with the navigation icon color, used for both tint
			// arguments.
			Drawable naviIcon = ImageStyleProxy.getInstance().applyTint(
					getResources().getDrawable(AppResources.DrawableResource.btn_navi_back),
					ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor());
			toolbar.setNavigationIcon(naviIcon);
		}

		LinearLayout mListContainer = (LinearLayout) this.findViewById(CouponViewIds.coupon_online_use_layout_container);

        // Inject dependencies
        CouponFeature.from(this).component.getOnlineUseComponent()
                .activity(this)
                .requestContainer(requestContainer)
                .finishListener(finishListener)
        		.cartEnabled(true)
                .build()
                .inject(this);

		// Injection must run first, because these fields stay null until inject fills them.
		msgView.setPresenter(msgPresenter);
		mListContainer.addView(msgView);

		couponListView.setPresenter(presenter);
		// The list view is added after the message view and fills the remaining width and height
		// (-1 is MATCH_PARENT).
		mListContainer.addView(couponListView, new LinearLayout.LayoutParams(-1, -1));

		Button mSubmitButton = (Button) this.findViewById(CouponViewIds.coupon_online_use_submit_button);
		mSubmitButton.setText(this.getString(CouponStringIds.coupon_online_use_submit_no_use));
		mSubmitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View array) {
                // store the chosen coupon (or none) in the cart, then close the page
                if (presenter.selectedCoupon != null) {
                    // Both writes are needed. cartData is the presenter's in-memory snapshot,
                    // while setCouponId stores the id in the shared cart JSON string.
                    presenter.cartData.setSelectedECouponSlaveId(presenter.selectedCoupon.id);
                    presenter.service.setCouponId(presenter.selectedCoupon.id);
                } else {
                    presenter.cartData.setSelectedECouponSlaveId(0);
                    presenter.service.setCouponId(0);
                }
                // clear sets the shared cart's shipping mode before the close listener finishes
                // the activity.
                presenter.service.clear();
                presenter.finishListener.onFinish();
			}
		});

        presenter.loadCoupons();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// On every resume, the screen-name string is sent through the list view's analytics
		// callback via onError.
		couponListView.couponAnalytics.onError(
				couponListView.getContext().getString(GaResources.StringIds.ga_shoppingcart_my_ecoupon));
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Not at stop: this holder also carries the presenter's cart subscription, which is added
        // only in the presenter's constructor.
        requestContainer.disposables.clear();
    }
}
