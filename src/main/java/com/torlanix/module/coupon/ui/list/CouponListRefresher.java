/*
 * RelativeLayout that implements the coupon list View2. It inflates a layout holding empty,
 * progress, error and list views, and shows one of them at a time by hiding the other direct
 * children in showView. setPresenter creates the adapter that setCouponList, showLoading and
 * showError read, so it must be called before them, and couponAnalytics must be set before it to
 * reach the adapter. Presenter data enters through setCouponList into adapter.items. showLoading,
 * showEmptyView and hideEmptyView each report to the OnCouponListRefreshedListener, which must be
 * set before they run, while the retry button and the dialog OK button call presenter.onDetach to
 * refetch.
 */
package com.torlanix.module.coupon.ui.list;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponLayoutIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponViewIds;
import com.torlanix.module.coupon.service.CouponMessageManager;
import com.torlanix.module.coupon.service.MessageCallback;
import com.torlanix.module.coupon.ui.list.holder.CouponDetailHolder;
import com.torlanix.module.coupon.ui.list.item.CouponItem;
import com.torlanix.module.coupon.ui.list.item.ListItem;
import com.torlanix.module.coupon.ui.ticket.AnimatorHelper;
import com.torlanix.module.coupon.ui.ticket.AvailableCouponView;
import com.torlanix.module.coupon.ui.ticket.CountdownAnimatorListener;

import java.util.List;

public final class CouponListRefresher extends RelativeLayout
        implements CouponListContract.View2 {
    /**
     * Presenter that implements the task of the UI model and handles communications between View and model
     */
    CouponListContract.Presenter presenter;
    /**
     * Empty view
     */
    View emptyView;
    /**
     * Progress Bar
     */
    ProgressBar progressBar;
    /**
     * Error view
     */
    View errorView;
    /**
     * Action button, e.g. Refresh Button
     */
    Button actionButton;
    /**
     * Recyclable view list
     */
    RecyclerView recyclerView;
    /**
     * Adapter that binds the coupon data into RecyclerView.
     */
    CouponListAdapter adapter;
    /**
     * Countdown Manager
     */
    private CountdownManager countdownManager;
    /**
     * Notified whenever the coupon list view has been refreshed
     */
    private OnCouponListRefreshedListener listener;
    /**
     * Coupon analytics
     */
    MessageCallback couponAnalytics;
    /**
     * Message manager
     */
    private CouponMessageManager msgManager;

    /**
     * Constructor
     */
    public CouponListRefresher(final Context context) {
        super(context);
        // Inflating with this as root attaches the layout's views as children, and showView only
        // walks direct children.
        inflate(context, CouponLayoutIds.coupon_list, this);

        setBackgroundColor(ContextCompat.getColor(getContext(),
                CouponResourceIds.CouponColorIds.bg_coupon_detail));
        emptyView = findViewById(CouponViewIds.coupon_list_empty);
        progressBar = (ProgressBar) findViewById(CouponViewIds.coupon_list_progressbar);
        errorView = findViewById(CouponViewIds.coupon_list_error);
        actionButton = (Button) findViewById(CouponViewIds.coupon_common_action_button);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry: onDetach shows the progress bar and refetches.
                presenter.onDetach();
            }
        });
        recyclerView = (RecyclerView) findViewById(CouponViewIds.coupon_list_content);
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(
                new GridLayoutManager(context, 1));
        recyclerView.addItemDecoration(new CouponListItemDecoration());
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        countdownManager = new CountdownManager();
    }

    @Override
    public void setPresenter(final CouponListContract.Presenter presenter) {
        this.presenter = presenter;
        // couponAnalytics is passed in at this moment, so calling setCouponAnalytics after
        // setPresenter does not reach this adapter.
        this.adapter = new CouponListAdapter(getContext(), this.presenter, countdownManager, couponAnalytics);
        recyclerView.setAdapter(adapter);
    }

    public final void setMsgManager(CouponMessageManager msgManager) {
        this.msgManager = msgManager;
    }

    public final void setCouponAnalytics(MessageCallback couponAnalytics) {
        this.couponAnalytics = couponAnalytics;
    }

    /**
     * @param listener listener
     */
    public final void setOnCouponListRefreshedListener(final OnCouponListRefreshedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCouponList(List<ListItem> couponItems) {
        // Replaces the adapter's list without notifying it; showLoading or showError then uses the
        // new list.
        this.adapter.items = couponItems;
    }

    @Override
    public void showLoading() {
        // An empty list shows emptyView, otherwise the list itself; listener is dereferenced
        // without a null check.
        if (this.adapter.items.isEmpty()) {
            showView(emptyView);
        } else {
            showView(recyclerView);
        }

        this.adapter.notifyDataSetChanged();

        this.listener.onCouponListRefreshed();
    }

    @Override
    public void showError(int couponId) {
        // position stays -1 when no CouponItem matches the id.
        int position = -1;
        for (int i = 0; i < this.adapter.items.size(); i++) {
            ListItem listItem = this.adapter.items.get(i);
            if (listItem instanceof CouponItem) {
                CouponItem couponItem = (CouponItem) listItem;
                if (couponItem.coupon.id == couponId) {
                    position = i;
                    break;
                }
            }
        }

        // A null holder, for example when the row is not laid out, skips the animation entirely.
        CouponDetailHolder holder = (CouponDetailHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            AvailableCouponView view = holder.detailView;
            AnimatorHelper animators = view.animators;
            // Stops the running objectAnimator so it does not run alongside the slide-out set.
            if (animators.objectAnimator != null) {
                animators.objectAnimator.cancel();
            }
            AnimatorHelper takeCouponAnimators = view.animators;
            Context context = view.getContext();
            TextView countdown = view.countdown;
            TextView countdownTitle = view.countdownTitle;
            TextView endTime = view.endTime;
            View takeButton = view.takeButton;
            ImageView loading = view.loading;
            CountdownAnimatorListener animatorListener = new CountdownAnimatorListener(view);

            // Slide the views out to the right edge of the screen while fading them out
            float distance = context.getResources().getDisplayMetrics().widthPixels - takeButton.getX();
            PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0F, distance);
            // Alpha starts at 0.5 rather than at the view's current value, so the fade begins half
            // transparent.
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.5F, 0.0F);
            ObjectAnimator countdownAnimator = ObjectAnimator.ofPropertyValuesHolder(countdown, translationX, alpha);
            ObjectAnimator countdownTitleAnimator = ObjectAnimator.ofPropertyValuesHolder(countdownTitle, translationX, alpha);
            ObjectAnimator endTimeAnimator = ObjectAnimator.ofPropertyValuesHolder(endTime, translationX, alpha);
            ObjectAnimator takeButtonAnimator = ObjectAnimator.ofPropertyValuesHolder(takeButton, translationX, alpha);
            ObjectAnimator loadingAnimator = ObjectAnimator.ofPropertyValuesHolder(loading, translationX, alpha);
            AnimatorHelper.setupAnimator(countdownAnimator, new DecelerateInterpolator(), 200);
            AnimatorHelper.setupAnimator(countdownTitleAnimator, new DecelerateInterpolator(), 200);
            AnimatorHelper.setupAnimator(endTimeAnimator, new DecelerateInterpolator(), 200);
            AnimatorHelper.setupAnimator(takeButtonAnimator, new DecelerateInterpolator(), 200);
            AnimatorHelper.setupAnimator(loadingAnimator, new DecelerateInterpolator(), 200);
            // takeCouponAnimators is the same object as animators, so the new set is stored on the
            // view, where later code can reach it; all five animators start together and the
            // CountdownAnimatorListener receives the view.
            takeCouponAnimators.animatorSet = new AnimatorSet();
            takeCouponAnimators.animatorSet.playTogether(endTimeAnimator, takeButtonAnimator,
                    countdownAnimator, countdownTitleAnimator, loadingAnimator);
            takeCouponAnimators.animatorSet.addListener(animatorListener);
            takeCouponAnimators.animatorSet.start();
        }
    }

    @Override
    public void removeCoupon(int messageStringId) {
        // Shows a dialog titled with the given string and no message; like showDialog, its OK
        // button refetches.
        showDialog(messageStringId, null);
    }

    @Override
    public void showDialog(final int messageStringId,
                           final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(messageStringId);
        // A null or empty message leaves the dialog with a title only.
        if (message != null && !message.isEmpty()) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Because the dialog is not cancelable, OK is the only way to close it, and it
                // always triggers a refetch.
                CouponListRefresher.this.presenter.onDetach();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void hideLoading() {
        // Shows the progress bar alone; the list, empty and error views are hidden until a fetch
        // callback switches again.
        showView(progressBar);
    }

    @Override
    public void showEmptyView() {
        // Shows the error view, whose action button retries, then reports the refresh.
        showView(errorView);
        CouponListRefresher.this.listener.onCouponListRefreshed();
    }

    @Override
    public void hideEmptyView() {
        // Shows the empty view, then reports the refresh.
        showView(emptyView);
        CouponListRefresher.this.listener.onCouponListRefreshed();
    }

    /**
     * Sets only the specified child view to visible and hides all the others.
     */
    private void showView(View viewToShow) {
        // Only direct children are considered; a view nested deeper would leave every child
        // hidden.
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            if (childView == viewToShow) {
                childView.setVisibility(View.VISIBLE);
            } else {
                childView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void notifyDataChanged() {
        final String scheme = "";
        final Bundle bundle = new Bundle();

        // Called by the presenter when a logged-out member clicks a coupon; it makes the same
        // navigation call as CouponHistoryClickListener, but with the scheme string fixed here.
        NavigatorHelper.openLoginWithRealScheme(getContext(), null, scheme, bundle, false);
    }

    /**
     * Receives a call after the list, empty view or error view has been shown.
     */
    public interface OnCouponListRefreshedListener {
        void onCouponListRefreshed();
    }
}
