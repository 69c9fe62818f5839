/*
 * Builds the loyalty-point screen and wires its parts together: the inflated layout goes to
 * LoyaltyPointViewImpl, a presenter is created and given that view, and the view gets the
 * presenter back. The exchange-coupon entry's visibility is decided once in onCreateView, from a
 * local setting and, when that setting allows it, from a VIP display-settings request. Every
 * onResume reloads points from scratch, onStop clears the presenter's subscriptions, and the
 * scroll listener asks for further transaction pages through onLoadMore.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.DrawableResource;
import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutResource;
import com.torlanix.AppResources.MenuResource;
import com.torlanix.data.ApiCode;
import com.torlanix.prefs.CouponPointExchangePrefs;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettingsData;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.AppNavigator;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

public class MemberLoyaltyPointFragment extends DisposableActivity implements EndlessScrollListener.LoadMoreListener {

    LoyaltyPointViewImpl view;
    LoyaltyPointPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(LayoutResource.member_loyalty_point_layout, container, false);
        // Given this fragment as its load-more listener; onLoadMore then fetches the next page.
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(this);
        view = new LoyaltyPointViewImpl(contentView, this, endlessScrollListener);

        LoyaltyPointModel model = new LoyaltyPointModel();
        LoyaltyPointRepository repository = new LoyaltyPointRepository(model);
        presenter = new LoyaltyPointPresenter(repository);
        // The presenter calls view methods from its callbacks, so the view must be set before any
        // load.
        presenter.view = view;
        // Final copy so that the anonymous observers below can reach the presenter and its view.
        final LoyaltyPointPresenter currentPresenter = presenter;
        CouponPointExchangePrefs prefs = new CouponPointExchangePrefs(getContext());
        // the exchange-coupon entry depends on the shop's VIP display settings
        if (prefs != null && prefs.isPointExchangeEnabled()) {
            // Added to the presenter's holder, so onStop clears this request along with the point
            // loads.
            DisposableHolder subscriptions = currentPresenter.subscriptions;
            subscriptions.add(TorlaNixApiClient.fetchVIPMemberDisplaySettings(23556)
                    .map(new Function<VIPMemberDisplaySettings, VIPMemberDisplaySettingsData>() {
                        @Override
                        public VIPMemberDisplaySettingsData apply(VIPMemberDisplaySettings settings) throws Exception {
                            // Any return code other than API0001 becomes an error, which hides the
                            // coupon entry.
                            if (!ApiCode.API0001.toString().equals(settings.getReturnCode())) {
                                throw new ApiErrorException(settings.getMessage());
                            }
                            return settings.getData();
                        }
                    })
                    .single(new VIPMemberDisplaySettingsData())
                    .subscribeWith(new DisposableSingleObserver<VIPMemberDisplaySettingsData>() {
                        @Override
                        public void onSuccess(VIPMemberDisplaySettingsData data) {
                            // The entry shows only when the settings data has the exchange flag
                            // set. Missing data, an unset flag or any error hides it.
                            if (data != null && data.IsShowPointExchangeECoupon) {
                                currentPresenter.view.showExchangeCoupon();
                                return;
                            }
                            currentPresenter.view.hideExchangeCoupon();
                        }

                        @Override
                        public void onError(Throwable e) {
                            currentPresenter.view.hideExchangeCoupon();
                        }
                    }));
        } else {
            // With exchange disabled in the local prefs, no request is made and the entry stays
            // hidden.
            currentPresenter.view.hideExchangeCoupon();
        }
        // Set last; onLoadMore reaches the presenter through this field.
        view.presenter = presenter;
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // appendMode false clears the shown transactions, so each return to the screen starts
        // again from the first page.
        presenter.loadPoints(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            // Clears the held subscriptions, including the VIP settings request, which onResume
            // does not make again.
            presenter.subscriptions.disposables.clear();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitleRes(AppStringIds.memberzone_loyalty_point);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
        inflater.inflate(MenuResource.member_level_menu, menu);
        MenuItem findDescMenuTtem = menu.findItem(IdResource.action_member_level_desc);
        // The question icon is tinted with the same navi-card color for both tint arguments.
        findDescMenuTtem.setIcon(TintHelper
                .createTintedDrawable(DrawableResource.icon_member_question, ColorStyleHelper.getNaviCardQaColor(), ColorStyleHelper.getNaviCardQaColor()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == IdResource.action_member_level_desc) {
            AppNavigator.loyaltyPointRequest().navigate(getContext());
        }
        // Returns true for every item, so no selection is passed on to other handlers.
        return true;
    }

    @Override
    public final void onLoadMore() {
        if (view != null) {
            // The adapter's current row count becomes the next offset; for example, 20 loaded rows
            // request transactions from offset 20.
            view.presenter.loadTransactionPage(view.transactionAdapter.getItemCount());
        }
    }
}
