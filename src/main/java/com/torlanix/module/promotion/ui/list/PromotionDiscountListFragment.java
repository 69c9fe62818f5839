/*
 * The shared base for the promotion list tabs. It builds the refreshable RecyclerView, fetches a
 * page of discounts from the API and turns each response into rows. Subclasses choose the list
 * type, offset and promotion type and keep their own paging offset, and the scroll listener
 * reaches their onLoadMore. Each response passes through DiscountSubscriber into an anonymous
 * DiscountCallback. That callback checks the return code, keeps only promotions running now,
 * toggles the empty view and reports the total to a parent CountChangeListener.
 */
package com.torlanix.module.promotion.ui.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.AppResources;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.discount.PromotionDiscountList;
import com.torlanix.data.model.promotion.helper.PromotionDiscountUtils;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.refresh.RecyclerRefreshFragment;
import com.torlanix.module.base.dialogs.DialogUtils;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.list.model.DiscountListItem;
import com.torlanix.module.promotion.ui.list.model.ListItem;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shopapp.ShopMainFragment;
import com.torlanix.webutil.CaseInsensitiveFinder;
import com.torlanix.views.TorlanixEmptyView;

import java.util.ArrayList;
import java.util.List;

public abstract class PromotionDiscountListFragment extends RecyclerRefreshFragment implements
        EndlessScrollListener.LoadMoreListener {

    private List<ListItem> items = new ArrayList<>();
    private ProgressBar progressBar;
    private TorlanixEmptyView emptyView;
    private RecyclerView recyclerView;
    /**
     * These three are static, so every list fragment instance shares them. PAGE_SIZE is sent with
     * every request as the page size.
     */
    protected static int PAGE_SIZE = 50;
    /**
     * onStart in the subclasses compares this with the adapter's item count, and append loads
     * compare it with the size of the returned page.
     */
    protected static int totalCount = 0;
    protected static int initialOffset = 0;

    protected PromotionDiscountAdapter adapter;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * The total promotion count from the last full (non-append) response. PromotionTabsFragment
     * reads it for its count label.
     */
    int discountCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is true, so v is the refresh layout returned by createRefreshLayout;
        // findViewById below still reaches the inflated children.
        View v = inflater.inflate(
                PromotionResources.LayoutRes.promotion_discount_list,
                createRefreshLayout(inflater, container), true);
        setupRefreshLayout();

        progressBar = (ProgressBar) v.findViewById(PromotionResources.IdRes.promotion_discount_progressbar);
        emptyView = (TorlanixEmptyView) v.findViewById(PromotionResources.IdRes.promotion_discount_empty_view);
        recyclerView = (RecyclerView) v.findViewById(PromotionResources.IdRes.promotion_discount_recycler_view);

        // A new adapter is created for each view, but it is not set on the RecyclerView until the
        // first full load succeeds.
        adapter = new PromotionDiscountAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bindRecyclerView(recyclerView);

        // Spacing above the first row depends on the host: one dimension inside the promotion
        // pager, another on the shop home screen. Any other host gets no decoration.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof PromotionPagerFragment) {
                int top = DimensionUtils.getDimenPixelSize(AppResources.DimenRes2.mmiddle_space);
                recyclerView.addItemDecoration(new TopSpacingDecoration(top));
            } else if (getParentFragment() instanceof ShopMainFragment) {
                int top = DimensionUtils.getDimenPixelSize(AppResources.DimenRes2.shop_home_top_margin);
                recyclerView.addItemDecoration(new TopSpacingDecoration(top));
            }
        }

        // This fragment is passed as the LoadMoreListener, which is how scrolling can reach the
        // subclass's onLoadMore.
        scrollListener = new PagingScrollListener(new EndlessScrollListener(this, null));
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);

        return v;
    }

    /**
     * Requests one page starting at offset. With append true the rows are added to the current
     * list; with append false the list is replaced and the empty state is handled.
     */
    protected final void loadDiscounts(String listType, int offset,
                                       final boolean append, String promotionType) {
        DiscountCallback callback = new DiscountCallback() {
            @Override
            public void onDiscountLoaded(PromotionDiscount discount) {
                // The refresh spinner stops for every parsed response, whatever its return code.
                stopRefreshing();

                // Return codes are matched against ApiCode names without regard to case. A null
                // match is ignored apart from the stopped spinner.
                ApiCode returnCode = CaseInsensitiveFinder.findIgnoreCase(discount.getReturnCode(), ApiCode.values());

                if (returnCode != null) {
                    switch (returnCode) {
                        case API0001:
                            if (append) {
                                // An append page is skipped when it has no data or its promotion
                                // list size equals totalCount. With totalCount at 0, this drops an
                                // empty page. Rows land in the shared list, so notifying the
                                // adapter is enough.
                                if (hasData(discount) &&
                                        discount.getData().getPromotionList().size() != totalCount) {
                                    showDiscounts(discount);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A full load replaces the list, so the old rows are removed
                                // before the new page is added.
                                if (items != null) {
                                    items.clear();
                                }

                                if (hasData(discount)) {
                                    // A zero total hides the list and shows the empty view. The
                                    // count is still reported, so the tab label can show 0.
                                    if (discount.getData().getPromotionCount() == 0) {
                                        // empty
                                        recyclerView.setVisibility(View.GONE);
                                        emptyView.setVisibility(View.VISIBLE);
                                        setDiscountCount(discount);
                                    } else {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        emptyView.setVisibility(View.GONE);
                                        setDiscountCount(discount);
                                        showDiscounts(discount);
                                    }
                                }

                                // The adapter is first attached here, so no rows appear before a
                                // successful full load. This is also where the progress bar shown
                                // by hasOffsetHost is hidden.
                                adapter.items = items;
                                adapter.listener = new ItemClickHandler(PromotionDiscountListFragment.this);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                progressBar.setVisibility(View.GONE);
                            }
                            break;

                        case API0002:
                            // The server message appears in an OK dialog whose button leaves the
                            // screen through ErrorDialogClickListener.
                            DialogUtils.showOkDialog(getContext(), discount.getMessage(), new ErrorDialogClickListener(PromotionDiscountListFragment.this));
                            break;

                        // Any other code changes nothing beyond stopping the spinner.
                        default:
                            break;
                    }
                }
            }
        };

        // Network or parse errors go to DiscountSubscriber.onError, which also stops the spinner.
        addDisposable(TorlaNixApiClient.fetchShopPromotionDiscountList(23556, listType, offset, PAGE_SIZE, promotionType)
                .subscribeWith(new DiscountSubscriber(PromotionDiscountListFragment.this, callback)));
    }

    /**
     * Converts the response's promotions into rows and appends them. A promotion is kept when its
     * start check passes and its end check fails, both judged at the snapshot's single timestamp.
     */
    private void showDiscounts(PromotionDiscount discount) {
        DiscountSnapshot snapshot = new DiscountSnapshot(discount);

        List<PromotionDiscountList> promotionList = snapshot.discount.getData().getPromotionList();
        ArrayList<ListItem> running = new ArrayList<>();
        // keep only promotions that have started and not yet ended
        for (PromotionDiscountList promotion : promotionList) {
            long startTime = promotion.getStartDateTime().getTimeLong();
            if (PromotionDiscountUtils.isPromoteStart(snapshot.startTime, startTime)) {
                long endTime = promotion.getEndDateTime().getTimeLong();
                if (!PromotionDiscountUtils.isPromoteEnd(snapshot.startTime, endTime)) {
                    running.add(new DiscountListItem(promotion));
                }
            }
        }
        // Once the adapter shares this list, adding rows here updates it too.
        items.addAll(running);
    }

    private static boolean hasData(PromotionDiscount discount) {
        return discount.getData() != null;
    }

    /**
     * Stores the total and, when the parent fragment implements CountChangeListener, asks it to
     * refresh its label.
     */
    private void setDiscountCount(PromotionDiscount promotionDiscount) {

        discountCount = promotionDiscount.getData().getPromotionCount();

        if (getParentFragment() != null && getParentFragment() instanceof CountChangeListener) {
            ((CountChangeListener) getParentFragment()).updateCount();
        }


    }

    /**
     * Shows the progress bar. Subclasses call it before their first load, and a successful full
     * load hides it again.
     */
    protected final void hasOffsetHost() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }

    @Override
    public final List<View> getOffsetViews() {
        List<View> viewList = new ArrayList<>();
        viewList.add(this.emptyView);
        return viewList;
    }
}
