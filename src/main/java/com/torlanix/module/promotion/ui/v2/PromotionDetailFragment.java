/*
 * Shows one promotion's detail page as a two-column grid with full-width header rows followed by
 * half-width sale page tiles, and lets the user add those tiles to a basket. onCreateView requests
 * the promotion detail and, on success, requests the first sale page list. The detail step fills
 * the shared items list with header rows and creates the adapter. The sale page step appends the
 * tiles, attaches the adapter and then refreshLiveHeader runs. Tile clicks add a single-SKU
 * product at once or open a SKU dialog, and the dialog's answer comes back as a BasketSkuEvent
 * that uses selectedItem and pendingPosition. When an active live event matches the promotion, a
 * live header is inserted and its player started; onStart/onStop manage a one-second countdown
 * timer and the EventBus registration, onPause stops playback and onDestroy drops pending
 * requests.
 */
package com.torlanix.module.promotion.ui.v2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.categorytree.v2.CategoryTreeAdapter;
import com.torlanix.categorytree.v2.model.CategoryGroupItem;
import com.torlanix.categorytree.v2.model.CategoryItem;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.event.BasketSkuEvent;
import com.torlanix.event.ShoppingCartRefreshEvent;
import com.torlanix.intent.ActivityLauncher;
import com.torlanix.module.base.dialogs.DialogUtils;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.live.LiveNowManager;
import com.torlanix.module.base.live.LiveSessionManager;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.basket.view.BasketLayout;
import com.torlanix.module.promotion.ui.v1.LivePlayView;
import com.torlanix.module.promotion.ui.v2.dialog.PromotionCategoryDialog;
import com.torlanix.module.promotion.ui.v2.chatroom.ChatroomLoader;
import com.torlanix.module.promotion.ui.v2.detail.CategoryFilterItem;
import com.torlanix.module.promotion.ui.v2.detail.CountItem;
import com.torlanix.module.promotion.ui.v2.detail.EmptyItem;
import com.torlanix.module.promotion.ui.v2.detail.NoteItem;
import com.torlanix.module.promotion.ui.v2.detail.PromotionDetailItem;
import com.torlanix.module.promotion.ui.v2.detail.PromotionInfoItem;
import com.torlanix.module.promotion.ui.v2.detail.PromotionItem;
import com.torlanix.module.promotion.ui.v2.detail.PromotionRuleItem;
import com.torlanix.module.promotion.ui.v2.detail.SalePageListItem;
import com.torlanix.module.promotion.ui.v2.detail.TitleItem;
import com.torlanix.module.promotion.ui.v2.viewholder.CountdownRefreshable;
import com.torlanix.module.promotion.ui.v2.live.PromoteLiveActivity;
import com.torlanix.product.sku.SkuDialog;
import com.torlanix.promotion.PromotionType;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;

import de.greenrobot.event.EventBus;
import debug.DebugLogger;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment whose menu comes from a CartSearchMenuController and whose app bar elevation is left to
 * onResume instead of the base class.
 */
public class PromotionDetailFragment extends BaseFragment {

    /**
     * Static, so every instance shares one value; it is sent as the page index of the first sale
     * page request, while a category switch always asks for page 0.
     */
    public static int pageIndex;

    private View progressBar;
    RecyclerView recyclerView;
    BasketLayout basketLayout;
    PromoteAdapter adapter;
    /**
     * Backing list of the adapter, which holds this same list object, so every change here must be
     * followed by a notify call. Typical order: CountItem, optional TitleItem, optional NoteItem,
     * PromotionRuleItem, optional PromotionDetailItem, PromotionInfoItem, then a
     * CategoryFilterItem or EmptyItem, then the sale page tiles; a PromoteTransparentItem may be
     * inserted at index 1. The span lookup reads it by adapter position.
     */
    List<PromotionItem> items = new ArrayList<>();
    /**
     * The sale page tiles currently at the tail of items, kept apart so a category switch can
     * strip them with removeAll; its size also gives the rank of the next tile.
     */
    List<PromotionItem> salePageItems = new ArrayList<>();
    /**
     * Last tile the user tapped; the EventBus handlers mark this tile and add it to the basket, so
     * it must be set by onItemClick before a SKU result arrives.
     */
    SalePageListItem selectedItem;
    /**
     * Adapter position of the tile whose SKU dialog is open, so the BasketSkuEvent handler can
     * redraw just that row.
     */
    int pendingPosition;
    /**
     * A Handler built without a Looper binds to the thread that creates the fragment; timer ticks
     * are posted through it so refreshTask touches views on that thread.
     */
    Handler handler = new Handler();
    /**
     * Toolbar owner, assigned only when the attached activity implements PromoteToolbarHost; it
     * supplies the toolbar height and app bar styling.
     */
    PromoteToolbarHost host;
    CategoryItem selectedCategory;
    PromotionCategoryDialog categoryAdapter;
    /**
     * Recreated in every onStart, because a cancelled Timer cannot schedule again; cancelled in
     * onStop and when the promotion-ended dialog appears.
     */
    Timer refreshTimer;
    /**
     * Scroll bookkeeping for the live header: offset is the summed dy, count the toolbar-height
     * threshold, and hasMore/page are switched on only once the live header is inserted.
     */
    PromoteLayoutState scrollState;
    /**
     * Decoration told how many header rows precede the tiles and whether the first row is the live
     * header.
     */
    PromoteItemDecoration itemDecoration;
    int promotionId;
    boolean isShoppingCart = false;
    boolean hasPromotionImage = false;
    /**
     * First active live event reported by the live list callback; null until that callback fires,
     * which keeps refreshLiveHeader from inserting anything.
     */
    LiveNowManager.LiveEvent liveInfo;
    LivePlayView livePlayView;
    String promotionName;
    String gaPageLabel;
    DisposableHolder disposables = new DisposableHolder();
    /**
     * PromotionSalePage gives a category filter and category-based reloads, Shop gives an
     * EmptyItem, shop-flagged tiles and category 0; any other target type leaves it null.
     */
    PromotionPageType targetType;
    /**
     * Set true once the first sale page list is attached; refreshLiveHeader needs both this and
     * liveInfo, which arrive from two separate callbacks in either order.
     */
    boolean salePageLoaded = false;

    /**
     * Created in onCreateView, connected in onResume and disconnected in onPause, so each resume
     * opens a fresh live session.
     */
    private LiveNowManager liveManager;

    /**
     * Builds the arguments onCreateView reads back with the same two keys; createArguments(42,
     * true) opens promotion 42 in shopping cart mode, which changes analytics categories, sale
     * page navigation, add-to-cart config and the menu.
     */
    public static Bundle createArguments(int promotionId, boolean isShoppingCart) {
        Bundle args = new Bundle();
        args.putBoolean("com.torlanix.promotedetail.isshoppingcart", isShoppingCart);
        args.putInt("com.torlanix.promotedetail.promotionid", promotionId);

        return args;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other activity leaves host null, while the detail step and onResume call it.
        if (activity instanceof PromoteToolbarHost) {
            host = (PromoteToolbarHost) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A new state on each view creation, so an old scroll offset never carries over to a
        // recreated view.
        this.scrollState = new PromoteLayoutState();

        // A missing argument yields promotion id 0, which is still sent to every request.
        this.promotionId = getArguments().getInt("com.torlanix.promotedetail.promotionid", 0);

        // Inflated without a parent, so the root's layout params come from whatever container
        // finally holds it.
        View view = inflater.inflate(PromotionResources.layout.promote_detail_fragment_layout, null);
        this.livePlayView = (LivePlayView) view.findViewById(PromotionResources.id.promotedetail_aspectRatioFrameLayout);

        // The same fixed value 23556 is passed to every request and to the basket setup in this
        // fragment.
        this.liveManager = LiveNowManager.create(this.getActivity(), 23556);

        DebugLogger.getInstance().log(getActivity(), getString(AppResources.string.promote_activity_detail_serial_v2) + promotionId);

        isShoppingCart = getArguments().getBoolean("com.torlanix.promotedetail.isshoppingcart", false);

        progressBar = view.findViewById(PromotionResources.id.promote_progressbar);
        recyclerView = (RecyclerView) view.findViewById(PromotionResources.id.promote_detail_recyclerview);
        basketLayout = (BasketLayout) view.findViewById(PromotionResources.id.basket_layout);

        // Change animations run for 300 ms, which is visible when a tile's flag changes through
        // notifyItemChanged.
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();

        animator.setChangeDuration(300);

        recyclerView.setItemAnimator(animator);

        // Two spans per row; the span lookup below decides which items take one or both.
        // Predictive animations are forced on.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };

        basketLayout.setOnBasketItemClickListener(new BasketLayout.BasketItemListener() {
            // Called by the basket when one SKU line is removed: it deletes the line from the
            // basket data, refreshes basket totals and views, then clears the grid tile's flag if
            // no other line for that sale page is left.
            @Override
            public void onItemChanged(final long salePageId, long saleProductSKUId, final int position, String saleProductSKUName) {
                // Locate the item in the basket, remove if found
                List<BasicBasketSalePageList> salePageList = basketLayout.basket.item.getSalePageList();
                if (salePageList != null) {
                    // Removes only the first line matching both the sale page id and the SKU id;
                    // the break stops the loop before the shifted indexes are read again.
                    for (int i = 0; i < salePageList.size(); i++) {
                        long basketSalePageId = salePageList.get(i).getSalePageId();
                        long basketSkuId = salePageList.get(i).getSaleProductSKUId();
                        if (basketSalePageId == salePageId && basketSkuId == saleProductSKUId) {
                            salePageList.remove(salePageList.get(i));
                            break;
                        }
                    }
                }
                // The basket adapter's list is rebuilt from the basket data after the removal, so
                // the position removed below lines up with the new contents.
                basketLayout.adapter.salePages = basketLayout.getBasketItemList();

                // Totals are recalculated before the checkout button and empty view are updated,
                // since both depend on the new totals.
                basketLayout.calculateBasket();
                basketLayout.updateCheckoutButton();
                basketLayout.updateEmptyView();

                basketLayout.adapter.notifyItemRemoved(position);

                // A sale page can be in the basket under several SKUs; with two SKUs of page 7,
                // removing one keeps 7 in the basket map and the tile stays flagged, and only
                // removing the last clears it.
                if (!basketLayout.getBasketMap().contains(salePageId)) {
                    for (int i = 0; i < items.size(); i++) {
                        PromotionItem item = items.get(i);
                        if (item instanceof SalePageListItem) {
                            SalePageListItem spListItem = (SalePageListItem) item;
                            if (spListItem.salePageList.getSalePageId() == salePageId) {
                                spListItem.flag = false;
                                break;
                            }
                        }
                    }
                }

                // The whole grid is refreshed because the tile's adapter position is not looked up
                // here.
                adapter.notifyDataSetChanged();

                String gaLabel = salePageId + "/" + saleProductSKUName;
                // Cart mode and normal mode log the removal under different analytics categories,
                // both labelled with the sale page id.
                if (isShoppingCart) {
                    AnalyticsTracker.trackEvent(
                        getString(AppResources.string.ga_category_promotepagev2_shoppingcart),
                        getString(AppResources.string.ga_action_remove_item),
                        String.valueOf(salePageId));
                } else {
                    AnalyticsTracker.trackEvent(
                            getString(AppResources.string.ga_category_promotepagev2),
                            getString(AppResources.string.ga_action_remove_item),
                            String.valueOf(salePageId));
                }

            }

            // Called when a whole sale page leaves the basket; the basket data is already updated,
            // so only the tile flag is cleared, again only if the map no longer holds the id.
            @Override
            public void onSalePageRemoved(long salePageId) {

                if (!basketLayout.getBasketMap().contains(salePageId)) {
                    for (int i = 0; i < items.size(); i++) {
                        PromotionItem item = items.get(i);
                        if (item instanceof SalePageListItem) {
                            SalePageListItem spListItem = (SalePageListItem) item;
                            if (spListItem.salePageList.getSalePageId() == salePageId) {
                                spListItem.flag = false;
                                break;
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // A basket error shows an OK dialog whose button finishes the hosting activity.
            @Override
            public void onError(String error) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                };

                DialogUtils.showOkDialog(getContext(), error, listener);
            }

            // Going to the cart shows the progress bar, and clearing the basket hides it again.
            @Override
            public void onGoToCart() {
                showProgress();
            }

            @Override
            public void onBasketCleared() {
                hideProgress();
            }

            // Maps basket action names to analytics events; any name other than the three listed
            // is ignored.
            @Override
            public void onTrack(String action) {
                switch (action) {
                    case "basketSwitch":
                        AnalyticsTracker.trackCategoryEvent(getString(
                                AppResources.string.ga_category_promotion_detail_basket), getString(
                                AppResources.string.ga_action_promotion_detail_click_basket_switch));
                        break;
                    case "basketCalculateLayout":
                        AnalyticsTracker.trackCategoryEvent(getString(
                                AppResources.string.ga_category_promotion_detail_basket), getString(
                                AppResources.string.ga_action_promotion_detail_click_basket_calculate_layout));
                        break;
                    case "basketGoToShoppingCart":
                        AnalyticsTracker.trackCategoryEvent(getString(
                                AppResources.string.ga_category_promotion_detail_go_to_shopping_cart), getString(
                                AppResources.string.ga_action_promotion_detail_click_go_to_shopping_cart));
                        break;
                }
            }
        });

        // common layout manager settings
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Tiles take one of the two spans and every other row spans both, so ten tiles
                // below six headers form six full rows then five rows of two.
                PromotionItem item = items.get(position);
                return item instanceof SalePageListItem ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // initial detail data
        showProgress();
        // The decoration is added once here; refreshLiveHeader later adjusts its fields instead of
        // adding another.
        itemDecoration = new PromoteItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);

        // Load promotion details from API, and then load sale page lists
        disposables.add(TorlaNixApiClient.fetchPromotionDetailV2(promotionId)
                .flatMap(new Function<PromotionV2Detail, Flowable<PromoteSalePage>>() {
                    @Override
                    public Flowable<PromoteSalePage> apply(@NonNull PromotionV2Detail promotionV2Detail)
                        throws Exception {

                        // Only the success code builds the page; any other code falls to the
                        // dialog below and the chain ends empty.
                        if (ApiCode.API0001.toString().equals(promotionV2Detail.getReturnCode())) {
                            // Both lists and the adapter are rebuilt from scratch; the new adapter
                            // is attached to the RecyclerView only after the sale pages arrive.
                            items.clear();
                            salePageItems.clear();
                            adapter = new PromoteAdapter();

                            // title image
                            if (promotionV2Detail.getData().isHasPromotionImage()) {
                                // Each page starts with a CountItem sized by the toolbar height;
                                // the promotion image row follows it only when the promotion has
                                // one, which also keeps onResume from changing the app bar
                                // elevation.
                                items.add(new CountItem(host.getToolbarHeight()));
                                items.add(new TitleItem(promotionV2Detail.getData().getPromotionImageUrl()));
                                hasPromotionImage = true;
                            } else {
                                items.add(new CountItem(host.getToolbarHeight()));
                            }

                            host.setToolbarBackgroundColor(ColorStyleHelper.getHeaderBackgroundColor());

                            // The toolbar height becomes the scroll threshold: the live header is
                            // shifted only by the part of the offset beyond it.
                            scrollState.count = host.getToolbarHeight();

                            // Scroll handling does nothing until refreshLiveHeader sets hasMore,
                            // which happens only after the live header row is inserted.
                            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);

                                    GridLayoutManager layoutManager =
                                        (GridLayoutManager) recyclerView.getLayoutManager();
                                    PromoteLayoutState state = scrollState;
                                    LivePlayView topView = livePlayView;

                                    // offset accumulates dy, so it is the distance scrolled since
                                    // the last reset.
                                    state.offset += dy;

                                    if (state.hasMore) {
                                        // total is summed once from the heights of the first page
                                        // views that are laid out; with page 1 that is just the
                                        // live header row.
                                        if (state.total == 0) {
                                            for (int i = 0; i < state.page; i++) {
                                                View v = layoutManager.findViewByPosition(i);
                                                if (v != null) {
                                                    state.total += v.getHeight();
                                                }
                                            }
                                        }

                                        // Example with count 168: scrolling down to offset 200
                                        // shifts the live view by 32; scrolling up to offset 150
                                        // resets the shift to 0; a callback with dy 0 resets both
                                        // the shift and the offset.
                                        if (topView != null && topView instanceof LivePlayView) {
                                            if (dy > 0) {
                                                if (state.offset >= state.count) {
                                                    topView.setBlockOffset(state.offset - state.count);
                                                }
                                            } else if (dy < 0) {
                                                if (state.offset >= state.count) {
                                                    topView.setBlockOffset(state.offset - state.count);
                                                } else {
                                                    topView.setBlockOffset(0);
                                                }
                                            } else {
                                                topView.setBlockOffset(0);
                                                state.offset = 0;
                                            }
                                        }
                                    }
                                }
                            });

                            // Member-tier promotions take the card name of the first target tier,
                            // mark the basket as a member promotion and add a NoteItem with that
                            // name.
                            if (PromotionType.CrmMemberTierTotalPrice.name().equals(
                                    promotionV2Detail.getData().getTypeDef())) {
                                PromotionTargetMemberTierList promotionTargetMemberTierList
                                        = promotionV2Detail.getData()
                                        .getPromotionTargetMemberTierList().get(0);
                                String crmShopMemberCardName
                                        = promotionTargetMemberTierList.getCrmShopMemberCardName();
                                basketLayout.setIsCrmMemberPromotion(true);
                                basketLayout.setCrmMemberLevel(crmShopMemberCardName);
                                // Both branches call setup with the same arguments; the member
                                // flags above must be set before it.
                                basketLayout.setup(getActivity(), promotionId, 23556, isShoppingCart);
                                items.add(new NoteItem(crmShopMemberCardName));
                            } else {
                                basketLayout.setup(getActivity(), promotionId, 23556, isShoppingCart);
                            }

                            items.add(new PromotionRuleItem(promotionV2Detail));
                            promotionName = promotionV2Detail.getData().getName();
                            // Label is id and name joined by a slash, such as "42/Summer Sale";
                            // onStart reuses it to restore the screen title.
                            gaPageLabel = String.valueOf(promotionId) + "/" + promotionName;
                            AnalyticsTracker.setScreenTitle(gaPageLabel);

                            AnalyticsTracker.trackScreenName(getString(AppResources.string.ga_promote_detail_page));

                            AnalyticsTracker.trackCategoryEvent(getString(AppResources.string.ga_promote_enter_detail_page),
                                    getString(AppResources.string.ga_promote_enter_detail_label));

                            // detail and information
                            if (!promotionV2Detail.getData().isRegular()) {
                                items.add(new PromotionDetailItem(promotionV2Detail));
                            }
                            items.add(new PromotionInfoItem(promotionV2Detail));

                            // Target types are matched without regard to case against the enum's
                            // string form.
                            if (PromotionPageType.PromotionSalePage.toString()
                                    .equalsIgnoreCase(promotionV2Detail.getData().getTargetTypeDef())) {
                                targetType = PromotionPageType.PromotionSalePage;

                                //promote category
                                List<Category> rawList = promotionV2Detail.getData().getCategory();

                                List<CategoryItem> categories = new ArrayList<>();
                                // The "all" entry is built separately and put at index 0 with id 0
                                // and the promotion's total sale page count; with three parent
                                // categories the dialog lists four entries.
                                Category all = new Category();

                                for (Category parent : rawList) {
                                    categories.add(new CategoryGroupItem(parent));
                                }

                                // the "all" entry counts every sale page of the promotion
                                all.setCount(promotionV2Detail.getData().getTotalSalePageCountForAllCategory());
                                all.setCategoryId(0);
                                all.setName(getString(PromotionResources.string.strings_promote_all_category));

                                // Starting on "all" matches the first sale page request, which
                                // asks for category 0.
                                selectedCategory = new CategoryGroupItem(all);

                                categories.add(0, selectedCategory);

                                categoryAdapter = new PromotionCategoryDialog(getContext(), categories);
                                categoryAdapter.categoryTree.setOnCategoryClickListener(
                                        new CategoryTreeAdapter.OnCategoryClickListener() {
                                    @Override
                                    public void onCategoryClick(CategoryItem category, int position) {

                                        // The dialog is dismissed first, then the old tiles are
                                        // dropped and a new page 0 is requested for the chosen
                                        // category.
                                        categoryAdapter.dialog.dismiss();

                                        showProgress();
                                        selectedCategory = category;

                                        // The filter row is replaced by a new item for the chosen
                                        // category so the adapter shows its name.
                                        for (int i = 0; i < items.size(); i++) {
                                            if (items.get(i) instanceof CategoryFilterItem) {
                                                items.set(i, new CategoryFilterItem(selectedCategory));
                                            }
                                        }

                                        // Old tiles are removed from items before salePageItems is
                                        // cleared; after the clear, removeAll would have nothing
                                        // to remove.
                                        items.removeAll(salePageItems);
                                        salePageItems.clear();
                                        adapter.notifyDataSetChanged();

                                        loadSalePagesByCategory();

                                        String gaLabel = selectedCategory.getCategory().getCategoryId() + "/" +
                                            selectedCategory.getCategory().getName();

                                        AnalyticsTracker.trackEvent(getString(AppResources.string.ga_promote_switch_category),
                                                getString(AppResources.string.ga_promote_switch_category_action), gaLabel);

                                    }
                                });

                                // The filter row is the last header, directly above the tiles.
                                items.add(new CategoryFilterItem(selectedCategory));
                            } else if (PromotionPageType.Shop.toString()
                                    .equalsIgnoreCase(promotionV2Detail.getData().getTargetTypeDef())) {
                                targetType = PromotionPageType.Shop;
                                items.add(new EmptyItem());
                            }

                            // First page for category 0, size 100, at the static pageIndex.
                            return TorlaNixApiClient.fetchPromoteSalePageList(
                                    23556,
                                    promotionId,
                                    0,
                                    pageIndex, 100);

                        } else {
                            // error
                            AlertDialog.Builder error = new AlertDialog.Builder(getActivity()).setTitle(
                                    promotionV2Detail.getMessage())
                                    .setCancelable(false).setMessage(
                                            getString(PromotionResources.string.strings_promotion_discount_click_back_to_previous_page))
                                    .setPositiveButton(getString(AppResources.string.ok),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    getActivity().finish();
                                                }
                                            });

                            error.show();
                        }
                        // Reached only on the error path, since success returns above; the empty
                        // stream means onNext never runs and the progress bar stays until the
                        // dialog's OK finishes the activity.
                        return Flowable.empty();
                    }
                }).subscribeWith(
                        new ErrorSubscriber<PromoteSalePage>() {

                            @Override
                            public void onNext(PromoteSalePage promoteSalePage) {

                                // Any other code shows the same back-to-previous-page dialog as
                                // the detail step.
                                if (ApiCode.API0001.toString().equals(promoteSalePage.getReturnCode())) {
                                    hideProgress();

                                    // sale page lists
                                    List<PromoteSalePageList> salePageList = promoteSalePage.getData().getSalePageList();

                                    int baseIndex = items.size();

                                    boolean isFromShop = targetType == PromotionPageType.Shop;

                                    // Each tile's rank is its index in salePageItems when it is
                                    // added, so the first tile gets 0, the second 1, and so on.
                                    for (PromoteSalePageList salePageData : salePageList) {
                                        salePageItems.add(
                                                new SalePageListItem(salePageData, isFromShop, salePageItems.size()));
                                    }

                                    items.addAll(salePageItems);

                                    // Opens the live promotion screen with a zoom animation,
                                    // passing the promotion id and name.
                                    adapter.clickListener = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle extras = new Bundle();
                                            extras.putInt("com.torlanix.module.promotion.ui.v1.promoteliveactivity.promoteId", promotionId);
                                            extras.putString("com.torlanix.module.promotion.ui.v1.promoteliveactivity.promoteName", promotionName);
                                            ActivityLauncher launcher = ActivityLauncher.withZoomAnimation();
                                            launcher.activityClass = PromoteLiveActivity.class;
                                            launcher.extras = extras;
                                            launcher.navigate(getActivity());
                                        }
                                    };

                                    // The adapter shares the fragment's list, so the header insert
                                    // in refreshLiveHeader and category reloads show up after a
                                    // notify.
                                    adapter.items = items;
                                    adapter.listener = new PromoteAdapter.PromoteAdapterListener() {
                                        @Override
                                        public void onPromotionLoaded(PromotionV2Data data) {
                                            NavigatorHelper.openPromotionInfo(getActivity(), data);
                                        }

                                        @Override
                                        public void onShopHeadClick(CategoryFilterItem selectedCategory) {
                                            categoryAdapter.categoryTree.selectCategory(
                                                    selectedCategory.category.getCategory().getCategoryId());
                                            categoryAdapter.dialog.show();
                                        }

                                        @Override
                                        public void onItemClick(final SalePageListItem item, final int position) {
                                            showProgress();
                                            selectedItem = item;

                                            // fetch the sale page to decide between adding directly and picking a SKU
                                            disposables.add(TorlaNixApiClient.fetchSalePageV2Info(
                                                    23556,
                                                    String.valueOf(item.salePageList.getSalePageId()))
                                                    .flatMap(new Function<SalePageV2Info, Flowable<SalePageWrapper>>() {
                                                        @Override
                                                        public Flowable<SalePageWrapper> apply(
                                                            @NonNull SalePageV2Info salePageV2Info) throws Exception {
                                                            // Wraps the raw info so the callback can ask hasSKU
                                                            // and read the SKU list.
                                                            return Flowable.just(new SalePageWrapper(salePageV2Info));
                                                        }
                                                    })
                                                    .subscribeWith(new ErrorSubscriber<SalePageWrapper>() {
                                                        @Override
                                                        public void onNext(SalePageWrapper data) {

                                                            hideProgress();
                                                            if (data.getSalePageV2InfoReturnCode()
                                                                    .equals(ApiCode.API0001.name())) {

                                                                // The config picks the analytics category and
                                                                // actions for cart mode or normal mode.
                                                                AddShoppingCartButton.AddToCartConfig buttonConfig;
                                                                if (isShoppingCart) {
                                                                    buttonConfig =
                                                                            new AddShoppingCartButton.AddToCartConfig.PromotePageV2CartConfig();
                                                                } else {
                                                                    buttonConfig = new AddShoppingCartButton.AddToCartConfig.PromotePageV2Config();
                                                                }

                                                                // Without a SKU choice the first property set is
                                                                // added with quantity 1 and an empty SKU name, and
                                                                // only that tile is redrawn.
                                                                if (!data.hasSKU()) {
                                                                    // no SKU to choose, add the first one directly
                                                                    selectedItem.flag = true;
                                                                    SKUPropertySet sku =
                                                                        data.getSKUPropertySetList().get(0);
                                                                    basketLayout
                                                                        .addItem(item, promotionId, sku.SaleProductSKUId,
                                                                            1, "");

                                                                    adapter.notifyItemChanged(position);

                                                                    AnalyticsTracker.trackEvent(
                                                                        buttonConfig.getCategory(),
                                                                        buttonConfig.getAction(),
                                                                        String.valueOf(item.salePageList.getSalePageId()));
                                                                } else {
                                                                    // The SKU choice is finished by the dialog, and its
                                                                    // result comes back as a BasketSkuEvent; the
                                                                    // position is kept for that handler.
                                                                    pendingPosition = position;
                                                                    SkuDialog.create(
                                                                        getActivity(),
                                                                        data,
                                                                        buttonConfig,
                                                                        null
                                                                    ).show();

                                                                    AnalyticsTracker.trackEvent(
                                                                        buttonConfig.getCategory(),
                                                                        buttonConfig.getSkuAction(),
                                                                        String.valueOf(
                                                                            item.salePageList.getSalePageId()));
                                                                }

                                                            } else {
                                                                // A failed return code shows a generic sale page
                                                                // error through Logger.
                                                                String failMessage = getContext()
                                                                    .getString(AppResources.string.salepage_error_message);
                                                                Logger.show(getContext(), failMessage);
                                                            }
                                                        }
                                                    }));
                                        }

                                        @Override
                                        public void onSalePagesLoaded(final PromoteSalePageList data) {
                                            if (isShoppingCart) {
                                                AppNavigator.openSalePageWithDefaults(getActivity(), data.getSalePageId());
                                            } else {
                                                AppNavigator.openSalePage((Context) getActivity(), data.getSalePageId());
                                            }

                                            String gaLabel = data.getSalePageId() + "/" + data.getTitle();
                                            AnalyticsTracker
                                                .trackEvent(getString(AppResources.string.ga_promotion_discount_salepage_click_category),
                                                    getString(AppResources.string.ga_promote_discount_salepage_click_action), gaLabel);
                                        }

                                        @Override
                                        public void onTitleClick() {
                                            refreshTimer.cancel();
                                            new AlertDialog.Builder(
                                                    getActivity()).setTitle(
                                                    getString(PromotionResources.string.strings_promotion_discount_is_end))
                                                    .setCancelable(false).setMessage(getString(
                                                            PromotionResources.string.strings_promotion_discount_click_back_to_previous_page))
                                                    .setPositiveButton(getString(AppResources.string.ok),
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog,
                                                                                    int whichButton) {
                                                                    getActivity().finish();
                                                                }
                                                            })
                                                    .show();
                                        }
                                    };

                                    // The adapter is attached only here, after items holds both
                                    // headers and tiles.
                                    recyclerView.setAdapter(adapter);

                                    // add the live header now that the data is loaded
                                    salePageLoaded = true;
                                    // If the live list arrived earlier, this call inserts the live
                                    // header; otherwise the header is inserted from onResume's
                                    // callback.
                                    refreshLiveHeader(items, promotionId, salePageLoaded, liveInfo, scrollState, itemDecoration, adapter);

                                } else {
                                    // error
                                    AlertDialog.Builder error = new AlertDialog.Builder(getActivity()).setTitle(
                                            promoteSalePage.getMessage())
                                            .setCancelable(false).setMessage(
                                                    getString(PromotionResources.string.strings_promotion_discount_click_back_to_previous_page))
                                            .setPositiveButton(getString(AppResources.string.ok),
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            getActivity().finish();
                                                        }
                                                    });
                                    error.show();
                                }
                            }
                        }));

        return view;
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

     /**
      * Restores the analytics title once the detail has loaded, then starts a timer that posts
      * refreshTask every second after a one-second delay. registerSticky also delivers the latest
      * sticky events at once.
      */
     @Override
    public void onStart() {
        super.onStart();

        if (gaPageLabel != null) {
            AnalyticsTracker.setScreenTitle(gaPageLabel);
        }

         if (refreshTimer != null) {
             refreshTimer.cancel();
         }
         refreshTimer = new Timer();
         refreshTimer.schedule(new TimerTask() {
             @Override
             public void run() {
                 handler.post(refreshTask);
             }
         }, 1000, 1000);

        // receive basket and shopping cart events
        EventBus.getDefault().registerSticky(this);

        FragmentArgs.setTitle(getString(PromotionResources.string.strings_promote_promote_activity_title), getActivity());

    }

    /**
     * Hides progress even while requests may be pending, styles the app bar only without a
     * promotion image, and connects to the live list.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideProgress();
        if (!hasPromotionImage) {
            host.applyAppBarStyle(ElevationLevel.LevelOne);
        }

        liveManager.connectWithListener(new LiveSessionManager.LiveListCallback() {
            @Override
            public void onLiveListsLoaded(ArrayList<LiveNowManager.LiveEvent> inactiveInfoList,
                    ArrayList<LiveNowManager.LiveEvent> activeInfoList,
                    ArrayList<LiveNowManager.LiveEvent> futureInfoList) {
                // Only the first active event is used, and the header refresh runs even if the
                // event belongs to another promotion, so the header count is still recomputed.
                if(activeInfoList.size() > 0 ){
                    liveInfo = activeInfoList.get(0);
                    refreshLiveHeader(items, promotionId, salePageLoaded, liveInfo, scrollState, itemDecoration, adapter);

                    // The event's media id is compared with the promotion id as a string, such as
                    // "42"; only a match binds the player, starts playback and loads the chat.
                    if (liveInfo.mediaId.equals(String.valueOf(promotionId))) {
                        LivePlayView playView = livePlayView;
                        LiveNowManager manager = liveManager;
                        String url = liveInfo.mediaId;
                        manager.setPlayerView(playView.player);
                        manager.playLive(url);
                        livePlayView.chatView.loadChatroom(new ChatroomLoader(), liveInfo.mediaId, false, null);
                    }
                }
            }
        });
    }

    /**
     * Inserts the live header row at index 1 once both the event and the tiles are available, the
     * event is for this promotion and items has more than two entries; the index-1 check keeps a
     * second call from inserting it twice. Then recounts the header rows.
     */
    public void refreshLiveHeader(List<PromotionItem> items, int promotionId,
        boolean salePageLoaded, LiveNowManager.LiveEvent liveInfo, PromoteLayoutState scrollState,
        PromoteItemDecoration itemDecoration, PromoteAdapter adapter) {

        if (liveInfo != null && salePageLoaded) {

            if (liveInfo.mediaId.equals(String.valueOf(promotionId))) {
                // Only get live info for current promote
                if (items.size() > 2) {
                    PromotionItem item = items.get(1);

                    if (!(item instanceof PromoteTransparentItem)) {
                        items.add(1, new PromoteTransparentItem(liveInfo.mediaId));
                        adapter.notifyDataSetChanged();

                        // These switches turn on live header scrolling and tell the decoration the
                        // first special row exists.
                        scrollState.hasMore = true;
                        scrollState.page = 1;
                        itemDecoration.hasSpecialFirstItem = true;
                    }
                }
            }
        }

        // Counts every non-tile row; with CountItem, TitleItem, the live header, rule, info and
        // filter rows plus ten tiles, headerCount is 6.
        int headerCount = 0;
        for (PromotionItem itemN : items) {
            if (!(itemN instanceof SalePageListItem)) {
                headerCount++;
            }
        }
        itemDecoration.headerCount = headerCount;
    }

    /**
     * Appends page 0 for the selected category, or for category 0 when the promotion targets a
     * shop.
     */
    void loadSalePagesByCategory() {
        int categoryId;
        if (targetType == PromotionPageType.PromotionSalePage) {
            categoryId = selectedCategory.getCategory().getCategoryId();
        } else {
            categoryId = 0;
        }

        // only as many sale pages as there are rank icons get a rank
        final int rankIconCount = getContext().getResources().obtainTypedArray(AppResources.array.rank_icons).length();

        disposables.add(TorlaNixApiClient.fetchPromoteSalePageList(23556, promotionId, categoryId, 0, 100)
                .subscribeWith(new ErrorSubscriber<PromoteSalePage>() {
                    @Override
                    public void onNext(PromoteSalePage promoteSalePage) {
                        List<PromoteSalePageList> salePageList = promoteSalePage.getData().getSalePageList();
                        boolean isFromShop = targetType == PromotionPageType.Shop;
                        List<SalePageListItem> newItems = new ArrayList<>();
                        for (PromoteSalePageList salePageData : salePageList) {
                            // Rank continues from tiles already present; with three rank icons the
                            // first three tiles get ranks 0, 1 and 2 and every later tile gets -1.
                            int rank = salePageItems.size() + newItems.size();
                            if (rank < rankIconCount) {
                                newItems.add(new SalePageListItem(salePageData, isFromShop, rank));
                                continue;
                            }
                            newItems.add(new SalePageListItem(salePageData, isFromShop, -1));
                        }
                        // New tiles go to both lists, then the grid is redrawn and progress
                        // hidden.
                        salePageItems.addAll(newItems);
                        items.addAll(newItems);
                        adapter.notifyDataSetChanged();
                        hideProgress();
                    }
                }));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Cart mode passes false for both menu items.
        if (isShoppingCart){
            menuController.updateVisibility(false, false);
        }
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }

    /**
     * Stops media playback through the live session's activity controller when one exists, then
     * disconnects and stops the player; onResume reconnects later.
     */
    @Override
    public void onPause() {
        super.onPause();

        LiveSessionManager manager = this.liveManager.mediaHolder;

        if (MediaControllerCompat.getMediaController(manager.activity) != null) {
            MediaControllerCompat.getMediaController(manager.activity).getTransportControls().stop();
        }
        liveManager.disconnect();
        livePlayView.player.stop();
    }

    /**
     * Undoes onStart: no bus events and no countdown ticks while stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

        refreshTimer.cancel();
    }

    /**
     * Runs after onStop, so the bus and timer are already released when requests are disposed.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        // clear() disposes every pending request when the fragment is destroyed.
        disposables.disposables.clear();
    }

    /**
     * Runs on the handler's thread once per second; only attached rows are checked, and only view
     * holders implementing CountdownRefreshable update.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // refresh each visible item
            int count = recyclerView.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                if (viewHolder instanceof CountdownRefreshable) {
                    ((CountdownRefreshable) viewHolder).refresh();
                }
            }
        }
    };

    /**
     * EventBus calls onEventMainThread handlers on the main thread; a cart refresh marks the last
     * tapped tile and redraws the grid.
     */
    public void onEventMainThread(ShoppingCartRefreshEvent event) {
        // selectedItem is set in onItemClick. Events that arrive before any item has been clicked
        // are ignored.
        if (selectedItem != null) {
            selectedItem.flag = true;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Result of the SKU dialog: adds the last tapped tile with the chosen SKU id, quantity and
     * name, then redraws only the row stored in pendingPosition.
     */
    public void onEventMainThread(BasketSkuEvent event) {
        selectedItem.flag = true;

        hideProgress();

        int salePageWrapperSKUId = event.getSkuId();
        int salePageWrapperSKUIdQty = event.getQty();
        String salePageWrapperSKUIdSKUName = event.getSkuPropertyName();

        // Add to basket
        basketLayout.addItem(selectedItem, promotionId,
                salePageWrapperSKUId, salePageWrapperSKUIdQty,
                salePageWrapperSKUIdSKUName);

        adapter.notifyItemChanged(pendingPosition);

    }

    /**
     * Elevation is left alone here because onResume applies it itself when there is no promotion
     * image.
     */
    @Override
    protected final ElevationLevel getElevationLevel() {
        return ElevationLevel.DontChange;
    }

}
