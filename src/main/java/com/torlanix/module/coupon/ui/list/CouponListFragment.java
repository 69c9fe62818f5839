/*
 * Coupon list screen inside a swipe-to-refresh layout. onCreateView inflates the layout, then
 * builds the injection component with this fragment as the refresh listener, and only after that
 * adds the injected code-entry view and coupon list view to the container, because both are
 * injected fields. onResume submits a stored pending coupon code when the user is logged in,
 * clears that code, reports the screen to analytics and reloads the coupons. A swipe calls the
 * list model's onDetach, and the refresher's callback stops the spinner. The menu tints the
 * history icons and either opens the history or shows a login prompt.
 */
package com.torlanix.module.coupon.ui.list;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.screen.SwipeRefreshFragment;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.coupon.CouponFeature;
import com.torlanix.module.coupon.CouponResourceIds.CouponLayoutIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponMenuIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponStringIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponViewIds;
import com.torlanix.module.coupon.CouponResourceIds.DrawableIds;
import com.torlanix.module.coupon.service.CouponServiceMarker;
import com.torlanix.module.coupon.ui.keyin.KeyinPresenter;
import com.torlanix.module.coupon.ui.keyin.KeyinView;
import com.torlanix.theme.TintHelper;

import io.reactivex.disposables.CompositeDisposable;
import lib.shared.resources.analytics.SharedResources;

public class CouponListFragment extends SwipeRefreshFragment implements CouponListRefresher.OnCouponListRefreshedListener {

    /**
     * This field and the four below are set by inject() and stay null until onCreateView has run
     * the component.
     */
    public KeyinPresenter presenter;
    public KeyinView msgView;
    public CouponServiceMarker msgManager;
    public CouponListRefresher couponList;
    public CouponListModel listModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The swipe layout is the parent, and inflating with attach set to true returns that
        // parent, so `view` is the whole refresh layout.
        ViewGroup swipeView = createRefreshLayout(inflater, container);
        View view = inflater.inflate(CouponLayoutIds.fragment_coupon_list, swipeView, true);
        setActionBarTitle(CouponStringIds.coupon_area);

        LinearLayout root = (LinearLayout) view.findViewById(CouponViewIds.container);

        android.support.v4.app.FragmentActivity activity = getActivity();

        // Each view creation gets a fresh DisposableHolder and CompositeDisposable. Passing this
        // fragment to setRefresher sends refresh completion back to onCouponListRefreshed.
        CouponFeature.from(getContext()).component.getListComponent()
                .setActivity(activity)
                .setRefresh(false)
                .setApiConfig(new DisposableHolder())
                .setDisposables(new CompositeDisposable())
                .setRefresher(this)
                .build().inject(this);

        // The presenter is set before the view is added, so the view already has it when it first
        // shows.
        msgView.setPresenter(presenter);
        root.addView(msgView);

        couponList.setPresenter(listModel);
        // The list is added after the code-entry view and asks for the full remaining width and
        // height of the container.
        root.addView(couponList, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The refresh layout is set up only after both content views are in place.
        setupRefreshLayout();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the model's running subscriptions so none calls back into a destroyed
        // view, and it leaves the container usable if the view is created again.
        listModel.compositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        KeyinPresenter keyinPresenter = presenter;
        // An empty code means nothing is pending; a null code also enters this block, since
        // equalsIgnoreCase(null) returns false.
        if (!"".equalsIgnoreCase(keyinPresenter.pendingStore.getPendingCouponCode())) {
            // Only a logged-in user gets the code submitted.
            if (keyinPresenter.isLoggedIn()) {
                keyinPresenter.submitCode(keyinPresenter.pendingStore.getPendingCouponCode());
            }
            // the stored pending code is cleared once it has been checked
            SharedPreferences.Editor editor = keyinPresenter.pendingStore.preferences.edit();
            // The removal runs for logged-out users too, so a code saved before login is dropped,
            // not kept for later.
            editor.remove("com.torlanix.module.coupon.pending_code_coupon_code");
            // apply() writes the change to disk asynchronously, so onResume does not block on
            // storage.
            editor.apply();
        }

        CouponListRefresher refresher = couponList;
        // The list screen's name string is reported through the refresher's analytics callback on
        // every resume.
        refresher.couponAnalytics.onError(
                refresher.getContext().getString(SharedResources.SharedStrings.ga_shop_ecoupon_list));
        // The coupons reload on every resume, including the first one after the view is created.
        refresher.presenter.loadCoupons();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);

        inflater.inflate(CouponMenuIds.coupon_menu, menu);

        // Both menu items use the same drawable; the list item gets the navigation icon color,
        // while the history item below is tinted black.
        MenuItem couponList = menu.findItem(CouponViewIds.coupon_list_menu);
        AppCompatImageView couponListIcon = new AppCompatImageView(getActivity());
        couponListIcon.setImageResource(DrawableIds.ic_icon_history_big);
        TintHelper.tintImage(couponListIcon,
                ColorStyleHelper.getNaviIconColor(),
                ColorStyleHelper.getNaviIconColor());
        couponList.setIcon(couponListIcon.getDrawable());

        MenuItem couponHistory = menu.findItem(CouponViewIds.coupon_action_history);
        AppCompatImageView couponHistoryIcon = new AppCompatImageView(getActivity());
        couponHistoryIcon.setImageResource(DrawableIds.ic_icon_history_big);
        TintHelper.tintImage(couponHistoryIcon, Color.BLACK, Color.BLACK);
        couponHistory.setIcon(couponHistoryIcon.getDrawable());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == CouponViewIds.coupon_action_history) {
            CouponListRefresher refresher = couponList;
            // The history opens only when isRefreshing reports true; otherwise a non-cancelable
            // dialog appears, and its OK button hands the refresher to CouponHistoryClickListener.
            if (refresher.presenter.isRefreshing()) {
                NavigatorHelper.openCouponHistory(refresher.getContext());
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(refresher.getContext());
                builder.setTitle(CouponStringIds.coupon_history_login_dialog);
                builder.setPositiveButton(AppResources.AppStrings.ok, new CouponHistoryClickListener(refresher));
                builder.setCancelable(false);
                builder.show();
            }
        }
        // Returning true marks every item as handled, including ones other than history, so no
        // later handler receives them.
        return true;
    }

    @Override
    public void onRefresh() {
        // A swipe only calls onDetach here; the spinner keeps running until the refresher calls
        // onCouponListRefreshed.
        listModel.onDetach();
    }

    @Override
    public final void onCouponListRefreshed() {
        stopRefreshing();
    }
}
