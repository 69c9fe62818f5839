/*
 * Hosts the coupon detail screen. newInstance packs the coupon id and origin into arguments, and
 * onCreateView reads them back. It then builds a DetailComponent that injects the presenter and
 * CouponDetailView, and returns that view as the content. The lifecycle drives the presenter: each
 * resume reloads the detail and each pause drops pending refresh posts. The presenter reports
 * share-menu visibility through setShareMenuVisible, but the options menu may not exist yet, so
 * the fragment keeps the wanted state and applies it whichever comes first.
 */
package com.torlanix.module.coupon.ui.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.coupon.CouponFeature;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.share.ShareContent;
import com.torlanix.share.ShareParamsHolder;
import com.torlanix.share.ShareUrls;
import com.torlanix.theme.TintHelper;

import lib.shared.res.values.LibraryResources;

public final class CouponDetailFragment extends DisposableActivity implements DetailContract.MenuDelegate {

    /**
     * The keys "coupon_id" and "from" must match the ones read in onCreateView; a missing id reads
     * back as 0 and a missing origin as null.
     */
    public static CouponDetailFragment newInstance(int couponId, String from) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("coupon_id", couponId);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    public DetailPresenter presenter;
    public CouponDetailView detailView;
    /**
     * Null until the presenter first calls setShareMenuVisible, which lets onCreateOptionsMenu
     * tell "not decided yet" apart from false and leave the inflated default in place.
     */
    private Boolean shareMenuVisible;
    private MenuItem shareMenuItem;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setActionBarTitle(CouponResourceIds.CouponStringIds.title_coupon_detail);

        int couponId = getArguments().getInt("coupon_id");
        String from = getArguments().getString("from");
        // A new component, and with it a new presenter and view, is built on every onCreateView;
        // this fragment is handed to the builder as the MenuDelegate.
        CouponFeature.from(getContext())
            .component
            .getDetailComponent()
            .setActivity(getActivity())
            .setCouponId(couponId)
            .setFrom(from)
            .setMenuDelegate(this)
            .build()
            .inject(this);
        // The presenter must be attached before the view is returned, because onResume reaches it
        // through detailView.presenter.
        detailView.setPresenter(presenter);
        return detailView;
    }

    /**
     * Besides reloading, this is where a collect cut short by the login screen resumes, since
     * loadDetail checks the presenter's collecting flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        // reloads the detail and reports the screen view
        detailView.presenter.loadDetail();
        detailView.analytics.onError(
            detailView.getContext().getString(LibraryResources.StringIds.ga_ecoupon_detail));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes any pending post of refreshRunnable from the view's queue so it does not run
        // while the screen is paused; onResume reloads the detail in any case.
        detailView.removeCallbacks(detailView.refreshRunnable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item acts here, and the method returns true for any item id.
        if (item.getItemId() == CouponResourceIds.CouponViewIds.action_navi_share) {
            FragmentActivity activity = getActivity();
            // Records the share event, labelled with the coupon id, before building the share
            // content from the coupon the view currently holds.
            AnalyticsTracker.trackEvent(
                detailView.getResources().getString(AppResources.StringIds.ga_category_share_ecoupon),
                detailView.getResources().getString(AppResources.StringIds.ga_action_share),
                String.valueOf(detailView.coupon.id));
            ShareParamsHolder.ShareParams shareContent = new ShareParamsHolder.ShareParams(activity, detailView.coupon.shopName,
                detailView.coupon.name, detailView.coupon.id);
            ShareContent.ShareContentBuilder shareParams = new ShareContent.ShareContentBuilder();
            // First-download coupons get their own description text; both branches use the shop
            // title and coupon name as format arguments and the same image URL, built from
            // "ecoupon" and the coupon content id.
            if (CouponService.isFirstDownloadType(detailView.coupon.type)) {
                shareParams.description = shareContent.context.getString(
                    AppResources.StringIds.share_ecoupon_firstdownload_desc, shareContent.shopTitle, shareContent.couponName);
                shareParams.imageUrl = ShareUrls.build("ecoupon", shareContent.couponContentId);
                shareParams.build().share(detailView.getContext());
            } else {
                shareParams.description = shareContent.context.getString(
                    AppResources.StringIds.share_ecoupon_desc, shareContent.shopTitle, shareContent.couponName);
                shareParams.imageUrl = ShareUrls.build("ecoupon", shareContent.couponContentId);
                shareParams.build().share(detailView.getContext());
            }
        }

        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menuController.updateVisibility(false, false);
        inflater.inflate(CouponResourceIds.CouponMenuIds.coupon_detail_menu, menu);
        // The item is kept so that setShareMenuVisible can change it later without waiting for a
        // menu rebuild.
        shareMenuItem = menu.findItem(CouponResourceIds.CouponViewIds.action_navi_share);

        TintHelper.tintMenuIcon(shareMenuItem, ColorStyleHelper.getNaviIconColor());

        // Applies a visibility the presenter chose before the menu existed; with none stored, the
        // item keeps the visibility given by the menu resource.
        if (shareMenuVisible != null) {
            shareMenuItem.setVisible(shareMenuVisible);
        }
    }

    @Override
    public void setShareMenuVisible(boolean visible) {
        // Stored even when the item already exists, so a later onCreateOptionsMenu, for example
        // after the menu is rebuilt, reapplies the same state.
        shareMenuVisible = visible;
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(visible);
        }
    }
}
