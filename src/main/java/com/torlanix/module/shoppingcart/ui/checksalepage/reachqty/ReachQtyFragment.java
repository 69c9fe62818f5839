/*
 * Lists a reach-quantity promotion for the shopping cart. On each resume, refresh either does the
 * first load (the cart, then the first page of the promotion's target sale pages) or, once rows
 * exist, syncs the promotion header with the shared ShoppingCartJson state. Rows sit in the items
 * list, which the adapter shares: an optional promotion header and spacer, the promotion row, a
 * spacer, then sale pages. Scrolling pages in more sale pages. Adding to cart reloads the cart
 * through loadShoppingCart, whose return code picks rebinding, a dialog or dropping the header.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiCode;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.FinishHandler;
import com.torlanix.module.base.dialogs.DialogUtils;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.text.Availability;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.ShoppingCartPresenter;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder.PromotionViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder.SalePageViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.EmptyItemData;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.ItemData;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.NullItemData;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.PromotionItemData;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.ReachQtyPromotionItem;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shoppingcart.checkout.CartCallback;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.webutil.AppNavigator;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.reactivestreams.Publisher;
import java.util.List;

/**
 * 購物車的滿件組優惠
 */
public final class ReachQtyFragment extends ShoppingCartPresenter implements
        FinishHandler, Availability, EndlessScrollListener.LoadMoreListener {

    /**
     * Read from the arguments in onCreateView. It is used both to page the promotion's sale pages
     * and to find the matching entry in the cart's reach-quantity list.
     */
    private int promotionId;
    /**
     * Row models in display order. The adapter receives this same list object, so additions and
     * removals here show up after notifyDataSetChanged.
     */
    private List<ItemData> items = new ArrayList<>();
    private ReachQtyAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * The cart last bound to the header row, taken from the first load, a cart reload or the
     * shared ShoppingCartJson.
     */
    private ShoppingCartV4 shoppingCart;

    /**
     * Holds the first-load and paging requests so that onStop can clear them.
     */
    private DisposableHolder disposables = new DisposableHolder();
    /**
     * Set when an outdated cart was reloaded from here; isEnabled and onFinish then mark the
     * shared cart OUTDATED again so other screens reload it too.
     */
    private boolean pendingReload;

    /**
     * Pass the promotion id here; onCreateView reads it back under the same key.
     */
    public static ReachQtyFragment newInstance(int promotionId) {
        ReachQtyFragment fragment = new ReachQtyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("promotion_id", promotionId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        promotionId = getArguments().getInt("promotion_id");

        View view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_reachqty, null);

        recyclerView = view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_reachqty_recyclerview);
        progressBar = view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_reachqty_progressbar);

        // Two columns: getSpanSize gives a sale page one column and every other row both, so sale
        // pages sit two per line under full-width header rows. getSpanSize indexes items directly,
        // so that list must match what the adapter shows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (items.get(position) instanceof SalePageItem) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        AlternatingSpacingDecoration decoration = new AlternatingSpacingDecoration();
        // Spacing is given in dp (left 6, right 4, bottom 9) and converted to pixels with the
        // app's display metrics.
        decoration.leftOffset = DimensionUtils.dpToPx(6f, TorlaNixApp.getAppResources().getDisplayMetrics());
        decoration.rightOffset = DimensionUtils.dpToPx(4f, TorlaNixApp.getAppResources().getDisplayMetrics());
        decoration.bottomOffset = DimensionUtils.dpToPx(9f, TorlaNixApp.getAppResources().getDisplayMetrics());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);

        adapter = new ReachQtyAdapter();
        adapter.salePageListener = new SalePageViewHolder.SalePageListener() {
            @Override
            public void onItemClick(SalePageShort salePageShort) {
                AppNavigator.openSalePage(getActivity(), salePageShort.SalePageId);
            }

            // After an add, the cart is fetched again so the promotion header can be rebound to
            // the returned cart when the server answers with API5001.
            @Override
            public void onAddToCart() {
                loadShoppingCart();
            }

            // On failure, refresh runs. With rows already present, this resyncs from the shared
            // cart state instead of reloading the list.
            @Override
            public void onAddToCartFailed() {
                refresh();
            }
        };
        adapter.promotionListener = new PromotionViewHolder.OnPromotionClickListener() {
            @Override
            public void onPromotionClick(PromotionDetail promotionDetail) {
                NavigatorHelper.openShoppingCartReachQtyPromoteRule(getActivity(),
                        promotionDetail);
            }
        };
        recyclerView.setAdapter(adapter);
        // EndlessScrollListener calls back onLoadMore on this fragment to fetch the next page.
        recyclerView.addOnScrollListener(new PagingScrollListener(
                new EndlessScrollListener(this, null)));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentArgs.setTitle(getString(AppResources.AppStringIds.shoppingcart_select_coupon_combination), getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a sale page or the rule screen resyncs the
        // header with the shared cart.
        refresh();
    }

    private void refresh() {
        // 尚未開始拉 API
        if (adapter.getItemCount() == 0) {
            // The spinner stays until the first promotion page arrives; onNext hides it even when
            // that page has no sale pages.
            progressBar.setVisibility(View.VISIBLE);

            disposables.add(TorlaNixApiClient.fetchShoppingCart(23556, "2.33.5")
                    .flatMap(new Function<String, Publisher<PromotionDetail>>() {
                        @Override
                        public Publisher<PromotionDetail> apply(
                                @NonNull String json) throws Exception {
                            // The cart JSON is parsed and kept in shoppingCart before the
                            // promotion request is chained, so ReachQtyPromotionItem below can be
                            // built from it.
                            JsonElement element = new JsonParser().parse(json);
                            shoppingCart = ApiUrls.gson.fromJson(element,
                                    ShoppingCartV4.class);

                            // First page: offset 0, page size 50. onLoadMore continues from the
                            // number of sale pages already listed.
                            return TorlaNixApiClient
                                    .fetchPromotionDetail(promotionId, 0, 50);
                        }
                    })
                    .subscribeWith(new ErrorSubscriber<PromotionDetail>() {

                        @Override
                        public void onNext(PromotionDetail promotionDetail) {
                            if (progressBar == null) {
                                return;
                            }

                            progressBar.setVisibility(View.GONE);

                            // If the page is missing or has no sale pages, no rows are added at
                            // all, not even the promotion row.
                            if (promotionDetail != null
                                    && promotionDetail.TargetSalePageList != null
                                    && promotionDetail.TargetSalePageList.size() != 0) {
                                // The header and its NullItemData spacer are added only when the
                                // cart has an entry for this promotion. The spacer is removed
                                // together with the header on API5004.
                                ReachQtyPromotionItem reachQtyPromotionItem = new ReachQtyPromotionItem(
                                        promotionId, shoppingCart);
                                if (reachQtyPromotionItem.promotion != null) {
                                    items.add(reachQtyPromotionItem);
                                    items.add(new NullItemData());
                                }
                                // For a cart entry and 50 sale pages, the rows are: header,
                                // spacer, promotion row, EmptyItemData spacer, then 50
                                // SalePageItem rows, 54 in all.
                                items.add(new PromotionItemData(promotionDetail));

                                if (promotionDetail.TargetSalePageList != null
                                        && promotionDetail.TargetSalePageList.size() > 0) {
                                    items.add(new EmptyItemData());
                                    addSalePages(promotionDetail);
                                }

                                // The adapter gets the same list instance that later pages append
                                // to.
                                adapter.items = items;
                                adapter.notifyDataSetChanged();
                                AnalyticsTracker.trackListView(getActivity(),
                                        promotionDetail.TargetSalePageList);
                            }
                        }
                    }));
        } else {
            // 同步 shoppingCart 資料
            switch (ShoppingCartJson.getInstance().mode) {
                // In mode TWO the flag is recorded, the mode is set to ONE and the cart is fetched
                // again. In mode ONE the cart is rebuilt from the shared ShoppingCartJson and
                // rebound without a request. Any other mode does nothing.
                case ShoppingCartJson.ShippingMode.TWO:
                    pendingReload = true;
                    ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.ONE;
                    loadShoppingCart();
                    break;
                case ShoppingCartJson.ShippingMode.ONE:
                    shoppingCart = ShoppingCartJson.getInstance().toShoppingCart();
                    bindCartData();
                    break;
            }
        }
    }

    /**
     * Points every ReachQtyPromotionItem at the current cart and replaces its promotion with the
     * first cart entry whose id matches. If none matches, the previous promotion is kept. Sale
     * page rows are not touched.
     */
    private void bindCartData() {
        for (ItemData item : items) {
            if (item instanceof ReachQtyPromotionItem) {
                ReachQtyPromotionItem reachQtyPromotionItem = (ReachQtyPromotionItem) item;
                reachQtyPromotionItem.cart = shoppingCart;
                for (ReachQtyPromotionList promotion : reachQtyPromotionItem.cart.getShoppingCartData()
                        .getReachQtyPromotionList()) {
                    if (promotion.getPromotionId() == reachQtyPromotionItem.promotionId) {
                        reachQtyPromotionItem.promotion = promotion;
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the cart and lets the API return code decide the outcome; codes without a case only
     * hide the spinner.
     */
    private void loadShoppingCart() {
        progressBar.setVisibility(View.VISIBLE);
        CartCallback cartCallback = new CartCallback() {
            @Override
            public void onCartLoaded(final ShoppingCartV4 cart) {
                if (progressBar == null) {
                    return;
                }

                progressBar.setVisibility(View.GONE);

                ApiCode error = ApiCode.fromCode(cart.getReturnCode());

                switch (error) {
                    // API5001 is the only case that stores the returned cart and rebinds the
                    // header.
                    case API5001:
                        shoppingCart = cart;
                        bindCartData();
                        break;
                    case API5002:
                        // Shows the server message with an OK button that only dismisses the
                        // dialog.
                        DialogUtils.showDialog(getActivity(), null, cart.getMessage(), getString(AppResources.AppStringIds.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }, null, null, null);
                        break;
                    case API5003:
                        // Here OK sends the user to the home screen.
                        DialogUtils.showDialog(getActivity(), null, cart.getMessage(), getString(AppResources.AppStringIds.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppNavigator.openHome(getActivity());
                                    }
                                }, null, null, null);
                        break;
                    case API5004:
                        // Removes the promotion header and its spacer but keeps the promotion row
                        // and sale pages, so the 54-row example above becomes 52 rows.
                        List<ItemData> removeItems = new ArrayList<>();
                        for (ItemData itemData : items) {
                            if (itemData instanceof ReachQtyPromotionItem) {
                                removeItems.add(itemData);
                            } else if (itemData instanceof NullItemData) {
                                removeItems.add(itemData);
                            }
                        }

                        items.removeAll(removeItems);
                        adapter.notifyDataSetChanged();
                        break;
                    case API5009:
                        // Offers a retry, which calls loadShoppingCart again, or going home.
                        DialogUtils.showDialog(getActivity(), null, cart.getMessage(), getString(AppResources.AppStringIds.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loadShoppingCart();
                                    }
                                }, getString(ShoppingCartResources.StringRes2.shoppingcart_go_home),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppNavigator.openHome(getActivity());
                                    }
                                }, null);
                        break;
                }
            }
        };

        subscriptions.add(TorlaNixApiClient.fetchShoppingCart(23556, "2.33.5")
                .subscribeWith(new ShoppingCartReachQtyFragmentCallback(this, cartCallback)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume, where refresh starts the first load again if no rows were filled.
        disposables.disposables.clear();
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of sale page rows, leaving out the header and spacer rows.
        disposables.add(TorlaNixApiClient.fetchPromotionDetail(promotionId, countSalePages(), 50)
                .subscribeWith(new ErrorSubscriber<PromotionDetail>() {
                    @Override
                    public void onNext(PromotionDetail promotionDetail) {
                        // Null or empty pages add nothing, so once the server runs out of sale
                        // pages further scroll calls change nothing. With two full pages listed,
                        // countSalePages gives 100 and this request asks for 50 from offset 100.
                        if (progressBar == null || promotionDetail == null) {
                            return;
                        }

                        if (promotionDetail.TargetSalePageList != null
                                && promotionDetail.TargetSalePageList.size() != 0) {
                            addSalePages(promotionDetail);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public boolean isEnabled() {
        // Returns false in every case; setting the mode is its only effect.
        if (pendingReload) {
            ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.TWO;
        }
        return false;
    }

    @Override
    public void onActivityFinish() {
        // Finishing the activity runs the same mode reset as onFinish.
        onFinish();
    }

    @Override
    public void onFinish() {
        if (pendingReload) {
            ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.TWO;
        }
    }

    // 加入更多商品
    private void addSalePages(PromotionDetail promotionDetail) {
        // Appends one SalePageItem per sale page in server order. A null or empty list adds
        // nothing, so callers need no check of their own.
        if (promotionDetail.TargetSalePageList != null && promotionDetail.TargetSalePageList.size() > 0) {
            for (SalePageShort salePage : promotionDetail.TargetSalePageList) {
                items.add(new SalePageItem(salePage));
            }
        }
    }

    /**
     * Counts only SalePageItem rows, so header and spacer rows never shift the paging offset: 4
     * fixed rows plus 50 sale pages gives 50.
     */
    private int countSalePages() {
        int count = 0;
        for (ItemData item : items) {
            if (item instanceof SalePageItem) {
                count++;
            }
        }
        return count;
    }

}
