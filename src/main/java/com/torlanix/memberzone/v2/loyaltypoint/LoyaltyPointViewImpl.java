/*
 * Displays a member's loyalty-point screen for a fragment host, as the view side of a contract
 * whose loader (presenter) is assigned from outside. The constructor looks up fixed widgets and
 * wires the coupon button; clearTransactions then builds two pull-to-refresh pages, transactions
 * and valid points, inside a tabbed view pager, and must run before the methods that fill those
 * pages. Pull-to-refresh and the error dialog's reload button call back into the loader, which
 * answers through the setters and show methods here. Transaction paging uses one scroll listener
 * that is reset whenever a fresh first page arrives.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.memberzone.LoyaltyPointInfo;
import com.torlanix.data.model.memberzone.TransactionInfo;
import com.torlanix.module.base.dialogs.DialogUtils;
import com.torlanix.module.base.date.DateFactory;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.toolbartab.SlidingTabLayout;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.web.TradeDetailWebFragment;
import com.torlanix.webutil.AppNavigator;

import java.util.List;

public final class LoyaltyPointViewImpl implements LoyaltyPointContract.LoyaltyPointView {

    /**
     * Package-visible and never set here; showError's reload handler checks it for null, but the
     * refresh callbacks call it directly.
     */
    LoyaltyPointContract.LoyaltyPointLoader presenter;
    private View rootView;

    private TextView totalPointText;
    private TextView earliestExpirationPointText;
    private TextView earliestExpireDateText;
    /**
     * List backing the transaction adapter; set by addTransactions and appended to by
     * showTransactions.
     */
    private List<TransactionInfo> transactions;
    /**
     * Paging listener supplied by the host, wrapped for the transaction list and reset on each
     * first page.
     */
    private EndlessScrollListener scrollListener;
    private PullToRefreshRecyclerView transactionRefreshLayout;
    private PullToRefreshRecyclerView validPointRefreshLayout;
    private ProgressBar progressBar;
    private Button couponButton;
    private ImageView emptyImage;
    private TextView emptyText;
    private LinearLayout recordingLayout;
    private RecyclerView transactionRecyclerView;
    private RecyclerView validPointRecyclerView;
    private LoyaltyPointAdapter validPointAdapter;
    MemberLoyaltyPointFragment host;
    TransactionAdapter transactionAdapter;

    /**
     * Only resolves fixed widgets and the coupon button; the pager pages are built later in
     * clearTransactions.
     */
    public LoyaltyPointViewImpl(
            View rootView,
            final MemberLoyaltyPointFragment host,
            EndlessScrollListener scrollListener) {
        this.rootView = rootView;
        this.host = host;
        this.scrollListener = scrollListener;
        this.progressBar = (ProgressBar) rootView.findViewById(AppResources.IdResource.progressbar);
        this.totalPointText = (TextView) rootView.findViewById(AppResources.IdResource.total_member_loyalty_point);
        this.earliestExpirationPointText = (TextView) rootView.findViewById(AppResources.IdResource.earliest_expiration_point);
        this.earliestExpireDateText = (TextView) rootView.findViewById(AppResources.IdResource.earliest_expire_date);
        this.emptyImage = (ImageView) rootView.findViewById(AppResources.IdResource.member_loyalty_point_empty_image);
        this.emptyText = (TextView) rootView.findViewById(AppResources.IdResource.member_loyalty_point_empty_text);
        this.couponButton = (Button) this.rootView.findViewById(AppResources.IdResource.member_loyalty_point_coupon_btn);
        this.recordingLayout = (LinearLayout) rootView.findViewById(AppResources.IdResource.member_loyalty_point_recoding_layout);

        this.couponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatorHelper.openCouponPointExchangeList(host.getContext());
            }
        });
    }

    /**
     * Despite the name, creates fresh refresh layouts and adapters on every call, replacing the
     * fields and the pager adapter; addTransactions, showTransactions and showPointList
     * dereference these fields, so this must be called first. It also shows the record area that
     * showEmptyState hides.
     */
    @Override
    public void clearTransactions() {
        // Sets up the transaction and valid-point pages of the view pager.
        recordingLayout.setVisibility(View.VISIBLE);
        LoyaltyPointPagerAdapter loyaltyPointPagerAdapter = new LoyaltyPointPagerAdapter();
        // Pulling down on either page reloads through the loader, passing true.
        transactionRefreshLayout = new PullToRefreshRecyclerView(rootView.getContext()) {
            @Override
            public void onRefresh() {
                presenter.loadPoints(true);
            }
        };
        transactionRefreshLayout.getEmptyView().setEmptyWording(rootView.getResources().getString(AppResources.AppStringIds.member_loyalty_point_transaction_empty));
        transactionRecyclerView = transactionRefreshLayout.getRecyclerView();
        transactionAdapter = new TransactionAdapter();
        // Assigned before setAdapter so every view holder created afterwards receives it; the
        // string it gets is the order id from TransactionViewHolder, turned into a trade-detail
        // redirect URL and passed under the url extra to a web fragment opened from the host
        // activity.
        transactionAdapter.urlClickListener = new UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                Bundle bundle = new Bundle();
                bundle.putString("com.torlanix.extra.url", ApiUrls.getTradesOrderDetailRedirectUrl(url));
                AppNavigator.contentRedirectRequest(TradeDetailWebFragment.class, bundle).navigate(LoyaltyPointViewImpl.this.host.getActivity());
            }
        };
        transactionRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false));
        transactionRecyclerView.addItemDecoration(new LoyaltyPointItemDecoration());
        transactionRecyclerView.setAdapter(transactionAdapter);
        // Only the transaction list pages; the valid-point list gets no scroll listener.
        transactionRecyclerView.setOnScrollListener(new PagingScrollListener(scrollListener));

        validPointRefreshLayout = new PullToRefreshRecyclerView(rootView.getContext()) {
            @Override
            public void onRefresh() {
                presenter.loadPoints(true);
            }
        };
        validPointRefreshLayout.getEmptyView().setEmptyWording(rootView.getResources().getString(AppResources.AppStringIds.member_loyalty_point_valid_point_empty));
        validPointRecyclerView = validPointRefreshLayout.getRecyclerView();
        validPointAdapter = new LoyaltyPointAdapter();
        validPointRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false));
        validPointRecyclerView.addItemDecoration(new LoyaltyPointItemDecoration());
        validPointRecyclerView.setAdapter(validPointAdapter);

        // Page index 0 is the transaction list and index 1 the valid-point list.
        loyaltyPointPagerAdapter.addPage(transactionRefreshLayout);
        loyaltyPointPagerAdapter.addPage(validPointRefreshLayout);

        ViewPager viewPager = (ViewPager) rootView.findViewById(AppResources.IdResource.member_loyalty_point_viewpager);
        viewPager.setAdapter(loyaltyPointPagerAdapter);

        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) rootView.findViewById(AppResources.IdResource.member_loyalty_point_tabs);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public void setTotalPoints(double total) {
        // Formats the total with the shared price_format string resource, which the
        // expiring-points text also uses.
        totalPointText.setText(
                rootView.getContext().getString(
                        AppResources.AppStringIds.price_format,
                        total
                )
        );
    }

    @Override
    public void setEarliestExpireDate(TorlanixDate expireDate) {
        // A null date means no points are due to expire and shows that wording instead of a date.
        if (expireDate == null) {
            earliestExpireDateText.setText(
                    rootView.getContext().getString(AppResources.AppStringIds.member_loyalty_point_no_expire_point));
        } else {
            // Formats from the epoch value through DateFactory without withMinutes, unlike the
            // transaction rows.
            String expireDateString = DateFactory.create(expireDate.getTimeLong()).toString();

            earliestExpireDateText.setText(
                    rootView.getContext().getString(
                            AppResources.AppStringIds.member_loyalty_point_expire_date,
                            expireDateString
                    )
            );
        }
    }

    @Override
    public void setEarliestExpirePoints(double point) {
        // Exact comparison on a double: only zero shows a dash in the neutral color; any other
        // value, even 0.001, is formatted and drawn in the color negative transaction points use.
        if (point == 0) {
            earliestExpirationPointText.setText("-");
            earliestExpirationPointText.setTextColor(Color.parseColor("#323232"));
        } else {
            earliestExpirationPointText.setText(
                    rootView.getContext().getString(
                            AppResources.AppStringIds.price_format,
                            point
                    )
            );
            earliestExpirationPointText.setTextColor(Color.parseColor("#ff5353"));
        }
    }

    @Override
    public void showError(String message) {
        // Opens a confirm dialog with a reload button that asks the loader again with false, and a
        // back button that finishes the host activity and so leaves the screen.
        DialogUtils.showConfirmDialog(rootView.getContext(),
                message,
                false,
                rootView.getContext().getString(AppResources.AppStringIds.member_loyalty_point_dialog_reload_btn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (presenter != null) {
                            presenter.loadPoints(false);
                        }
                    }
                },
                rootView.getContext().getString(AppResources.AppStringIds.member_loyalty_point_dialog_back_btn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        host.getActivity().finish();
                    }
                });
    }

    @Override
    public void showEmptyState() {
        // Swaps the whole record area for the empty image and text; clearTransactions makes the
        // record area visible again but does not hide these empty widgets.
        this.emptyImage.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.VISIBLE);
        this.recordingLayout.setVisibility(View.GONE);
    }

    @Override
    public void addTransactions(List<TransactionInfo> items) {
        // Resetting first lets the endless listener page again from the start of the new list.
        scrollListener.reset();
        // On an empty first page only the empty view is shown; the adapter and the stored list are
        // left as they were.
        if (items == null || items.size() == 0) {
            transactionRefreshLayout.setEmptyState(true);
        } else {
            this.transactionRefreshLayout.setEmptyState(false);
            // Stores the caller's list itself, not a copy, so pages appended by showTransactions
            // land in that same list; e.g. a first page of 20 and a further page of 20 give the
            // adapter 40 rows.
            this.transactions = items;
            this.transactionAdapter.transactions = this.transactions;
            this.transactionAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showTransactions(List<TransactionInfo> items) {
        // Null pages are ignored; an empty page adds nothing but still triggers a rebind.
        if (items != null) {
            this.transactions.addAll(items);
            this.transactionAdapter.transactions = this.transactions;
            this.transactionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPointList(List<LoyaltyPointInfo> items) {
        // Same empty-or-filled switch as the first transaction page, for the valid-point page,
        // which has no paging.
        if (items == null || items.size() == 0) {
            validPointRefreshLayout.setEmptyState(true);
        } else {
            this.validPointRefreshLayout.setEmptyState(false);
            this.validPointAdapter.items = items;
            this.validPointAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNetworkError() {
        showError(rootView.getContext().getString(AppResources.AppStringIds.network_error));
    }

    @Override
    public void showExchangeCoupon() {
        couponButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExchangeCoupon() {
        couponButton.setVisibility(View.GONE);
    }

    /**
     * Hides only the full-screen progress bar, while hideLoading stops only the pull-to-refresh
     * spinners, so ending both indicators needs both calls.
     */
    @Override
    public void finishRefresh() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // setTranslationZ exists from API level 21; raising the bar lifts it above sibling views
        // that have elevation.
        if (Build.VERSION.SDK_INT >= 21) {
            this.progressBar.setTranslationZ(10);
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Null checks let this run before clearTransactions has built the pages.
        if (transactionRefreshLayout != null) {
            transactionRefreshLayout.stopRefreshing();
        }
        if (validPointRefreshLayout != null) {
            validPointRefreshLayout.stopRefreshing();
        }
    }

    /**
     * Receives the order id of a tapped purchase row; implemented in clearTransactions.
     */
    interface UrlClickListener {
        void onUrlClick(String url);
    }
}
