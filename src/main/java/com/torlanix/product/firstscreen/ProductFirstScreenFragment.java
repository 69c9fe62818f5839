/*
 * Builds the product's first screen as one RecyclerView backed by ProductFirstScreenAdapter.
 * onCreateView reads the argument bundle that newInstance fills and registers a
 * model-to-view-holder binding for each row type. It then adds rows in a fixed order: the gallery
 * pager, then optional SKU, applicable-activity and ad/description rows around an always-present
 * delivery row, and finally a pull-up hint. Row callbacks open dialogs, navigate, track analytics
 * or notify the host activity through callbacks captured in onAttach and cleared in onDetach. The
 * gallery page is kept in currentPage and pushed back to the pager on resume and after the picture
 * viewer returns. Scroll offset and pager height survive state saves, and getScrollProgress maps
 * scroll to a value from 0 to 1.
 */
package com.torlanix.product.firstscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.enums.SalePageStatus;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.module.base.link.LinkHelper;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.base.views.FavoritePopBox;
import com.torlanix.module.base.views.adapter.ItemBinder;
import com.torlanix.product.ItemOffsetDecoration;
import com.torlanix.product.LargePicturePagerActivity;
import com.torlanix.product.ProductCallback;
import com.torlanix.product.ProductRecyclerView;
import com.torlanix.product.SalePageWrapperListener;
import com.torlanix.product.activity.ProductActivityDialog;
import com.torlanix.product.activity.ProductActivityListView;
import com.torlanix.product.delivery.ProductDeliveryDialog;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel.ActivityType;
import com.torlanix.product.firstscreen.model.ProductFirstScreenModel;
import com.torlanix.product.firstscreen.model.ProductFlagModel;
import com.torlanix.product.firstscreen.model.ProductIntValueModel;
import com.torlanix.product.firstscreen.model.ProductListLimit;
import com.torlanix.product.firstscreen.model.ProductTagsModel;
import com.torlanix.product.firstscreen.model.ProductTextModel;
import com.torlanix.product.firstscreen.model.ProductToggleModel;
import com.torlanix.product.firstscreen.viewholder.ApplicableActivityHeaderViewHolder;
import com.torlanix.product.firstscreen.viewholder.ApplicableActivityViewHolder;
import com.torlanix.product.firstscreen.viewholder.DeliveryViewHolder;
import com.torlanix.product.firstscreen.viewholder.ProductPagerViewHolder;
import com.torlanix.product.firstscreen.viewholder.PullUpHintViewHolder;
import com.torlanix.product.firstscreen.viewholder.SkuTitleViewHolder;
import com.torlanix.product.firstscreen.viewholder.SpacerViewHolder;
import com.torlanix.product.firstscreen.viewholder.TitleViewHolder;
import com.torlanix.product.items.DottedTextItem;
import com.torlanix.product.items.SimpleHeaderItem;
import com.torlanix.product.viewholders.DottedTextViewHolder;
import com.torlanix.product.viewholders.SimpleHeaderViewHolder;
import com.torlanix.ui.AddShoppingCartButton;

import java.util.ArrayList;

/**
 * 商品頁第一頁，顯示商品的主要資訊，若要看更多，那會放第二頁。
 * 目前所顯示的東西包含：
 *  - 主圖介紹商品（可操作）
 *  - 商品規格
 *  - 適用活動
 *  - 商品頁標籤：是否免運、付款方式
 *  - 廣告與商品特色
 */
public class ProductFirstScreenFragment extends BaseFragment implements ProductActivityListView.OnActivityClickListener {
    /**
     * Every key shares the prefix; the scroll and pager-height keys go only into saved instance
     * state, while the others go into the arguments bundle.
     */
    private static final String KEY_PREFIX = "b";
    private static final String KEY_IS_SHOPPING_CART = KEY_PREFIX + ".is.shoppingcart";
    private static final String KEY_SALE_PAGE_ID = KEY_PREFIX + ".sale.page.id";
    private static final String KEY_SALE_PAGE = KEY_PREFIX + ".sale.page";
    private static final String KEY_ACTIVITIES = KEY_PREFIX + ".activities";
    private static final String KEY_TAGS = KEY_PREFIX + ".tags";
    private static final String KEY_DESCRIPTIONS = KEY_PREFIX + ".descriptions";
    private static final String KEY_ADS = KEY_PREFIX + ".ads";
    private static final String KEY_SCROLL_Y = KEY_PREFIX + ".scrollY";
    private static final String KEY_VIEWPAGER_HEIGHT = KEY_PREFIX + ".viewpager.height";

    /**
     * Packs all inputs into the arguments bundle under the keys above; onCreateView reads them
     * back with the same keys, so a key change must be made in both places.
     */
    public static ProductFirstScreenFragment newInstance(boolean isShoppingCart, int salePageId, SalePageWrapper salePageWrapper, @NonNull ArrayList<ProductApplicableActivityDetailModel> applicableActivities, @Nullable ArrayList<String> tags, String[] descriptions, String[] ads) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_SHOPPING_CART, isShoppingCart);
        bundle.putInt(KEY_SALE_PAGE_ID, salePageId);
        bundle.putParcelable(KEY_SALE_PAGE, salePageWrapper);
        bundle.putParcelableArrayList(KEY_ACTIVITIES, applicableActivities);
        bundle.putStringArrayList(KEY_TAGS, tags);
        bundle.putStringArray(KEY_DESCRIPTIONS, descriptions);
        bundle.putStringArray(KEY_ADS, ads);
        ProductFirstScreenFragment productFirstScreenFragment = new ProductFirstScreenFragment();
        productFirstScreenFragment.setArguments(bundle);
        return productFirstScreenFragment;
    }

    /**
     * Set in onAttach only when the host activity implements the interface, otherwise left null,
     * so every use checks for null first.
     */
    private ProductCallback productCallback;
    private SalePageWrapperListener shoppingCartCallback;

    /**
     * Last gallery page selected; it starts at 0 and is updated by the page listener and by the
     * picture viewer's result.
     */
    private int currentPage;
    private boolean isShoppingCart;
    public ProductRecyclerView recyclerView;
    public ProductFirstScreenAdapter adapter;
    /**
     * Created only when the sale page has SKUs; otherwise it stays null.
     */
    @Nullable
    public ProductToggleModel skuModel;

    /**
     * Kept so an open dialog can be dismissed before a new one of the same kind replaces it.
     */
    private Dialog deliveryDialog;
    private Dialog activitiesDialog;

    private int salePageId;
    private SalePageWrapper salePageWrapper;
    /**
     * Derived from the wrapper's status string with Enum.valueOf, which throws
     * IllegalArgumentException when the string is not an exact constant name.
     */
    @NonNull
    private SalePageStatus saleStatus;
    @NonNull
    private ArrayList<ProductApplicableActivityDetailModel> applicableActivities;
    @Nullable
    private ArrayList<String> tags;
    private String[] descriptions;
    @Nullable
    private String[] ads;
    /**
     * Copied from the wrapper; when true the SKU toggle is created unselected.
     */
    public boolean shareToBuy = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_first_screen, container, false);
        Bundle bundle = getArguments();
        // All content fields come from the arguments that newInstance sets.
        if (bundle != null) {
            isShoppingCart = bundle.getBoolean(KEY_IS_SHOPPING_CART);
            salePageId = bundle.getInt(KEY_SALE_PAGE_ID);
            salePageWrapper = bundle.getParcelable(KEY_SALE_PAGE);
            saleStatus = SalePageStatus.valueOf(salePageWrapper.getStatusDef());
            shareToBuy = salePageWrapper.isShareToBuy();
            ArrayList<ProductApplicableActivityDetailModel> arrayList = bundle.getParcelableArrayList(KEY_ACTIVITIES);
            // A missing activity list becomes an empty list, so the later size check sees zero
            // rows.
            if (arrayList != null) {
                applicableActivities = arrayList;
            } else {
                applicableActivities = new ArrayList<>();
            }
            tags = bundle.getStringArrayList(KEY_TAGS);
            descriptions = bundle.getStringArray(KEY_DESCRIPTIONS);
            ads = bundle.getStringArray(KEY_ADS);
        }
        recyclerView = (ProductRecyclerView) view.findViewById(R.id.fragment_product_first_screen_recyclerview);
        // Each register call pairs a model class with a view holder class and layout; the last
        // argument is a callback that gets the item and its position, and null gives the row no
        // callback.
        adapter = new ProductFirstScreenAdapter();
        // Large Picture Slider
        adapter.register(
                ProductFirstScreenModel.class,
                ProductPagerViewHolder.class,
                R.layout.viewholder_product_pager,
                null);
        // SKU
        adapter.register(
                ProductToggleModel.class,
                SkuTitleViewHolder.class,
                R.layout.viewholder_product_sku,
                new ItemBinder() {
                    @Override
                    public final void bind(Object item, int position) {
                        // Acts only when the toggle was built selected, that is, on shelf and not
                        // share-to-buy; the analytics config depends on cart mode, and the wrapper
                        // is then handed to the host if one is attached.
                        ProductToggleModel toggle = (ProductToggleModel) item;
                        if (toggle.selected) {
                            AddShoppingCartButton.AddToCartConfig config;
                            if (isShoppingCart) {
                                config = new AddShoppingCartButton.AddToCartConfig.ShoppingCartProductPageContentConfig();
                            } else {
                                config = new AddShoppingCartButton.AddToCartConfig.ProductPageContentConfig();
                            }
                            AnalyticsTracker.trackEvent(config.getCategory(), config.getSkuAction(), String.valueOf(salePageId));
                            if (shoppingCartCallback != null) {
                                shoppingCartCallback.onSalePageReady(salePageWrapper);
                            }
                        }
                    }
                });
        // Activity Info
        adapter.register(ProductListLimit.class,
                ApplicableActivityHeaderViewHolder.class,
                R.layout.viewholder_product_applicable_activity_header,
                new ItemBinder() {
                    @Override
                    public final void bind(Object item, int position) {
                        ProductListLimit listLimit = (ProductListLimit) item;
                        // The full list dialog opens only when there are more activities than the
                        // limit; any previous one is dismissed first so only one stays open.
                        if (listLimit.exceedsLimit()) {
                            dismissDialog(activitiesDialog);
                            activitiesDialog = ProductActivityDialog.create(getActivity(), applicableActivities, ProductFirstScreenFragment.this);
                            activitiesDialog.show();
                        }
                    }
                });
        adapter.register(ProductApplicableActivityDetailModel.class,
                ApplicableActivityViewHolder.class,
                R.layout.viewholder_product_applicable_activity_detail,
                new ItemBinder() {
                    @Override
                    public final void bind(Object item, int position) {
                        ProductApplicableActivityDetailModel activity = (ProductApplicableActivityDetailModel) item;
                        // Reuses the dialog's click handler, so tapping a row and tapping an entry
                        // in the dialog navigate the same way.
                        onActivityClick(activity);
                    }
                });
        // Delivery Info
        adapter.register(
                ProductTagsModel.class,
                DeliveryViewHolder.class,
                R.layout.viewholder_product_delivery,
                new ItemBinder() {
                    @Override
                    public final void bind(Object item, int position) {
                        // A fresh delivery dialog is built from the wrapper on each call, and the
                        // old one is closed first.
                        dismissDialog(deliveryDialog);
                        deliveryDialog = ProductDeliveryDialog.create(getActivity(), salePageWrapper);
                        deliveryDialog.show();
                        AnalyticsTracker.trackCategoryEvent(
                                getContext().getString(R.string.ga_category_product_page),
                                getContext().getString(R.string.ga_action_product_page_click_delivery));
                    }
                });
        // Product Ads
        adapter.register(
                ProductTextModel.class,
                TitleViewHolder.class,
                R.layout.viewholder_product_ad,
                null);
        // Product Description
        adapter.register(
                SimpleHeaderItem.class,
                SimpleHeaderViewHolder.class,
                R.layout.viewholder_product_simple_header,
                null);
        adapter.register(
                DottedTextItem.class,
                DottedTextViewHolder.class,
                R.layout.viewholder_product_dotted_textview,
                null);

        // Pull Up Hint
        adapter.register(ProductFlagModel.class,
                PullUpHintViewHolder.class,
                R.layout.viewholder_product_please_pull_up,
                new ItemBinder() {
                    @Override
                    public final void bind(Object item, int position) {
                        // The host is asked to move on through onReject; the analytics event fires
                        // only when a host callback exists.
                        if (productCallback != null) {
                            productCallback.onReject();
                            AnalyticsTracker.trackEvent(
                                    getContext().getString(R.string.ga_category_product_page),
                                    getContext().getString(R.string.ga_action_product_page_page_change),
                                    getContext().getString(R.string.ga_label_product_page_page_change_click_to_second));
                        }
                    }
                });
        // Spacer
        adapter.register(ProductIntValueModel.class, SpacerViewHolder.class, R.layout.viewholder_product_empty, null);

        // Items
        ProductFirstScreenModel firstScreenModel = ProductFirstScreenModel.fromWrapper(salePageId, salePageWrapper, tags);
        // 8 dp converted with the app's display metrics; it is passed with several of the rows
        // added below.
        int margin8 = DimensionUtils.dpToPx(8.0F, TorlaNixApp.getAppResources().getDisplayMetrics());
        int largeSpace = DimensionUtils.getDimenPixelSize(R.dimen.slarge_space);
        // The pager model goes in first, at index 0; setCurrentPage and the parallax listener both
        // depend on that position.
        adapter.addItem(firstScreenModel, 0, 0, 0);
        // SKU
        if (salePageWrapper.hasSKU()) {
            // The toggle starts selected only when the sale page status is Normal and share-to-buy
            // is off.
            boolean isOnShelf = saleStatus == SalePageStatus.Normal;
            skuModel = new ProductToggleModel(isOnShelf && !shareToBuy);
            adapter.addItem(skuModel, 0, margin8, 0);
        }
        // Applicable Activity Info
        if (applicableActivities != null && applicableActivities.size() > 0) {
            ProductListLimit limit = new ProductListLimit(applicableActivities.size());
            adapter.addItem(limit, 0, margin8, 0);
            adapter.addItems(ProductListLimit.limitList(applicableActivities), 0, 0, 0);
            adapter.addItem(new ProductIntValueModel(margin8), 0, 0, 0);
        }
        // Delivery Info
        adapter.addItem(new ProductTagsModel(salePageWrapper.getPayProfileTypeDefList(), salePageWrapper.getFreeShippingTag()), 0, margin8, 0);
        // Ad & Description
        if (!isEmptyArray(ads) || !isEmptyArray(descriptions)) {
            int topMargin = DimensionUtils.getDimenPixelSize(R.dimen.middle_margin_top);
            int bottomMargin = DimensionUtils.getDimenPixelSize(R.dimen.middle_margin_bottom);
            adapter.addItem(new ProductIntValueModel(topMargin), 0, margin8, 0);
            // Ads
            if (!isEmptyArray(ads)) {
                // Joins the ads into one text row, e.g. ["A", "B"] gives "A\nB\n", and deleting
                // the last character leaves "A\nB"; the array is non-empty here, so there is
                // always a trailing newline to remove.
                StringBuilder stringBuilder = new StringBuilder();
                for (String ad : ads) {
                    // Combine All the ads and Add New Line to separate them
                    stringBuilder.append(ad).append("\n");
                }
                // Remove The Last "\n"
                stringBuilder.deleteCharAt(stringBuilder.length()-1);
                adapter.addItem(new ProductTextModel(stringBuilder.toString()), 0, 0, 0);
                adapter.addItem(new ProductIntValueModel(largeSpace), 0, 0, 0);
            }
            // Description
            if (!isEmptyArray(descriptions)) {
                // A "product features" header, then one dotted row per description in array order.
                adapter.addItem(new SimpleHeaderItem(getString(R.string.product_features)), 0, 0, 0);
                for (String description : descriptions) {
                    adapter.addItem(new DottedTextItem(description), 0, 0, 0);
                }
            }
            adapter.addItem(new ProductIntValueModel(bottomMargin), 0, 0, 0);
        }
        // Slide Up Hint
        adapter.addItem(new ProductFlagModel(true), 0, 0, 0);

        // Interactions
        // ImageClickListener
        adapter.imageClickListener = new SalePageGalleryAdapter.ImageClickListener() {
            @Override
            public final void onImageClick(ArrayList<String> pictures, int picturePosition, LargePicturePagerActivity.PictureDescription description) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The trailing 1 is the same value onActivityResult checks as requestCode.
                AppNavigator.openPictureViewer(activity, pictures, picturePosition, null, 1);
            }
        };

        // ProductPagerListener
        adapter.videoClickListener = new ProductPagerViewHolder.ProductPagerListener() {
            @Override
            public final void onYoutubeClick(@NonNull String url) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                AnalyticsTracker.trackCategoryEvent(
                        getString(R.string.ga_category_product_page),
                        getString(R.string.ga_action_product_page_click_youtube));
                // The YouTube URL goes through LinkHelper.parseUrl before the video is opened.
                AppNavigator.openVideo(activity, new LinkHelper().parseUrl(url));
            }

            @Override
            public final void onBuyerListClick(String url) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                AppNavigator.openUrl(activity, url);
            }
        };

        // Keeps the selected gallery page so onResume and onActivityResult can restore it.
        adapter.pageChangeListener = new SalePageGalleryAdapter.PageSelectedListener() {
            @Override
            public final void onPageSelected(int position) {
                currentPage = position;
            }
        };

        adapter.favoriteListener = new FavoritePopBox.OnToggleListener() {
            @Override
            public final void onToggle(boolean isFavorite) {
                // The wishlist event is tracked only when the toggle reports false, and only if
                // both the wrapper and the activity are available.
                if (!isFavorite) {
                    FragmentActivity activity = getActivity();
                    if (salePageWrapper != null && activity != null) {
                        AnalyticsTracker.trackAddToWishlist(activity, salePageWrapper.getPrice().doubleValue(), salePageWrapper.getShopCategoryId(), salePageWrapper.getSalePageId(), salePageWrapper.getTitle(), getString(R.string.ga_category_product_page));
                    }
                }
            }
        };

        adapter.isShoppingCart = isShoppingCart;
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        // Refreshes the list once, after every row has been added.
        adapter.notifyDataSetChanged();

        recyclerView.setBackgroundColor(ColorStyleHelper.getBodyBackgroundColor());
        // Add Scroll Listener to Parallax Viewpager
        recyclerView.addScrollListener(new ProductRecyclerView.ScrollListener() {
            @Override
            public final void onListScrolled(RecyclerView recyclerView, int scrollYDiff) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    View firstView = ((LinearLayoutManager) manager).findViewByPosition(0);
                    if (firstView != null) {
                        View pager = firstView.findViewById(R.id.viewholder_product_pager_pager);
                        pager.setTranslationY(((float) scrollYDiff) / 3);
                    }
                }
            }
        });
        // Every reported scroll notifies the host through onAccept, if a host is attached.
        recyclerView.addScrollListener(new ProductRecyclerView.ScrollListener() {
            @Override
            public final void onListScrolled(RecyclerView recyclerView, int dy) {
                if (productCallback != null) {
                    productCallback.onAccept();
                }
            }
        });
        recyclerView.addItemDecoration(new ItemOffsetDecoration());
        return view;
    }

    @Override
    protected final ElevationLevel getElevationLevel() {
        return ElevationLevel.DontChange;
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        // This fragment supplies no menu controller.
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each host interface is captured on its own, so a host can implement either, both or
        // neither.
        if (context instanceof ProductCallback) {
            productCallback = (ProductCallback) context;
        }
        if (context instanceof SalePageWrapperListener) {
            shoppingCartCallback = (SalePageWrapperListener) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picture viewer launch; the returned page index (default 0) is
        // pushed to the pager through the payload update.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                currentPage = data.getIntExtra("resultExtraPageIndex", 0);
                adapter.setCurrentPage(currentPage);
            }
        }
    }

    @Override
    public final void onActivityClick(ProductApplicableActivityDetailModel model) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        int type = model.activityType;
        int id = model.activityId;
        switch (type) {
            default:
                break;
            case ActivityType.PROMOTION: {
                NavigatorHelper.openPromotion(
                        activity,
                        id,
                        false);
                break;
            }
            case ActivityType.GIFT: {
                NavigatorHelper.openPromotionFreeGiftDetail(
                        activity,
                        id);
                break;
            }
            case ActivityType.ECOUPON: {
                NavigatorHelper.openCouponDetail(
                        activity,
                        id,
                        "arg_from_other");
                break;
            }
        }
        AnalyticsTracker.trackEvent(
                getContext().getString(R.string.ga_category_product_page),
                getContext().getString(R.string.ga_action_product_page_applicable_activity),
                model.title);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks never reach a host the fragment has left.
        productCallback = null;
        shoppingCartCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the saved gallery page whenever the fragment resumes.
        adapter.setCurrentPage(currentPage);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the computed scroll offset and the cached pager height, which getScrollProgress
        // uses as a fallback when the pager row is not laid out.
        outState.putInt(KEY_SCROLL_Y, recyclerView.getComputedScrollY());
        outState.putInt(KEY_VIEWPAGER_HEIGHT, recyclerView.getViewPagerCacheHeight());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores only when a saved bundle exists; on a first start the view keeps its own
            // defaults.
            recyclerView.setComputedScrollY(savedInstanceState.getInt(KEY_SCROLL_Y));
            recyclerView.viewPagerCacheHeight = savedInstanceState.getInt(KEY_VIEWPAGER_HEIGHT);
        }
    }

    private static boolean isEmptyArray(@Nullable String[] array) {
        return array == null || array.length == 0;
    }

    private static void dismissDialog(@Nullable Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Two thirds of the pager height counts as full progress. If the pager row is not laid out,
     * the cached height is used; otherwise the cache is refreshed from the measured height.
     * Example: a 900 px pager gives 600, so scrollY 300 yields 0.5 and scrollY 800 is clamped to
     * 1. With no known height the result is 0.
     */
    public final float getScrollProgress() {
        int viewPagerHeight = 0;
        if (adapter != null && recyclerView != null) {
            int index = adapter.indexOfType(ProductFirstScreenModel.class);
            View view = recyclerView.getLayoutManager().findViewByPosition(index);
            if (view == null) {
                int cache = recyclerView.getViewPagerCacheHeight();
                // Integer arithmetic, so a cached height of 100 gives 66.
                viewPagerHeight = cache > 0 ? Math.max(cache * 2 / 3, 0) : 0;
            } else {
                View pager = view.findViewById(R.id.viewholder_product_pager_pager);
                if (pager != null) {
                    recyclerView.viewPagerCacheHeight = pager.getMeasuredHeight();
                    viewPagerHeight = Math.max(pager.getMeasuredHeight() * 2 / 3, 0);
                }
            }
        }
        float progress = 0;
        if (viewPagerHeight > 0) {
            int scrollY = 0;
            if (recyclerView != null) {
                scrollY = recyclerView.getComputedScrollY();
            }
            progress = scrollY / (float) viewPagerHeight;
            if (progress < 0) {
                progress = 0;
            } else if (progress >= 1) {
                progress = 1;
            }
        }
        return progress;
    }
}
