/*
 * Builds the product's second screen as one two-column RecyclerView list. The list holds an
 * optional tab placeholder, a YouTube thumbnail, an HTML web view, the sale page id, selling
 * points, specs, the category tree and a grid of hot-sale items. newInstance packs every input
 * into the arguments Bundle and onCreateView reads them back before adding rows in a fixed order.
 * When tabs are enabled, scroll listeners move and select the sticky tabs from the first visible
 * position, and tab clicks scroll to section starts. The host activity receives "go to top" and
 * HTML callbacks through listeners captured in onAttach and cleared in onDetach.
 */
package com.torlanix.product.secondscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics.DuplicateFilter;
import com.torlanix.analytics.ImpressionListener;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.link.LinkHelper;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.navigator.PageWording;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.base.views.adapter.BaseRecyclerAdapter;
import com.torlanix.module.base.views.adapter.ItemBinder;
import com.torlanix.product.ItemOffsetDecoration;
import com.torlanix.product.ProductStateListener;
import com.torlanix.product.StringListener;
import com.torlanix.product.firstscreen.model.ProductIndexModel;
import com.torlanix.product.firstscreen.model.ProductIntValueModel;
import com.torlanix.product.firstscreen.viewholder.HeightViewHolder;
import com.torlanix.product.firstscreen.viewholder.SpacerViewHolder;
import com.torlanix.product.items.DottedTextItem;
import com.torlanix.product.items.PlainTextItem;
import com.torlanix.product.items.SimpleHeaderItem;
import com.torlanix.product.secondscreen.model.EmptyItem;
import com.torlanix.product.secondscreen.model.NonEmptyStringItem;
import com.torlanix.product.secondscreen.model.SalePageItem;
import com.torlanix.product.secondscreen.model.SalePageListItem;
import com.torlanix.product.secondscreen.model.StringItem;
import com.torlanix.product.secondscreen.model.TextItem;
import com.torlanix.product.secondscreen.model.TextWithPosition;
import com.torlanix.product.secondscreen.ui.ProductSecondScreenGapView;
import com.torlanix.product.secondscreen.ui.ProductTabLayout;
import com.torlanix.product.secondscreen.viewholder.HotSaleSectionViewHolder;
import com.torlanix.product.secondscreen.viewholder.ProductWebViewHolder;
import com.torlanix.product.secondscreen.viewholder.YoutubeThumbnailViewHolder;
import com.torlanix.product.viewholders.DottedTextViewHolder;
import com.torlanix.product.viewholders.PlainTextViewHolder;
import com.torlanix.product.viewholders.SimpleHeaderViewHolder;
import com.torlanix.webutil.AppNavigator;

import java.util.ArrayList;

public class ProductSecondScreenFragment extends BaseFragment {

    /**
     * Every argument key shares this prefix, and newInstance and onCreateView must use the same
     * constants or a value reads back as its type default.
     */
    private static final String KEY_PREFIX = "b";
    private static final String SALE_PAGE_ID_KEY = KEY_PREFIX + ".sale.page.id";
    private static final String YOUTUBE_URL_KEY = KEY_PREFIX + ".youtube.url";
    private static final String HOT_LIST_KEY = KEY_PREFIX + ".hot.list";
    private static final String SALE_INFO_KEY = KEY_PREFIX + ".sale.info";
    private static final String HTML_CONTENT_KEY = KEY_PREFIX + ".html.content";
    private static final String SHOP_CATEGORY_ID_KEY = KEY_PREFIX + ".shop.category.id";
    private static final String SHOP_CATEGORY_TEXT_KEY = KEY_PREFIX + ".shop.category.text";
    private static final String NOT_KEY_PROPERTY_KEY = KEY_PREFIX + ".not.keyproperty";
    private static final String ENABLE_CATEGORY_TREE_KEY = KEY_PREFIX + ".enable.category.tree";
    private static final String ENABLE_TAB_KEY = KEY_PREFIX + ".enable.tab";
    private static final String ENABLE_HOT_SALE_KEY = KEY_PREFIX + ".enable.hot.sale";

    private int salePageId;
    @Nullable private String youtubeUrl;
    private SalePageHotList hotList;
    private String[] sellingPoints;
    @Nullable private String htmlContent = null;
    @Nullable private ArrayList<SalePageNotKeyProperty> notKeyProperties;
    /**
     * These initial values apply only when there is no arguments Bundle at all; with arguments, a
     * missing boolean key reads back as false.
     */
    private boolean enableCategoryTree = true;
    private boolean enableTab = false;
    private boolean enableHotSale = true;
    /**
     * Package-visible because CategoryClickListener passes it to the category tree dialog.
     */
    int shopCategoryId;
    private String shopCategoryText;

    private RecyclerView recyclerView;
    public ProductSecondScreenGapView gapView;
    private ProductTabLayout tabLayout;
    private ImageView zoomImage;
    private ImageView gotoTopImage;
    private ProductSecondScreenAdapter adapter;
    private ProductStateListener topListener;
    private StringListener htmlContentListener;
    /**
     * Height in pixels of the sticky tab bar, used as the offset so a section scrolled to by a tab
     * lands just below the bar.
     */
    private int stickyTabHeight;

    /**
     * The impression tracker offers every hot-sale item the adapter reports to this object,
     * together with its position, and the callback it runs logs the impression.
     */
    private DuplicateFilter<SalePageItem> hotSaleClickDispatcher = new DuplicateFilter<>();

    /**
     * All state goes into the arguments Bundle instead of fields, so a fragment recreated by the
     * system restores the same inputs in onCreateView.
     */
    public static ProductSecondScreenFragment newInstance(int salePageId, @Nullable String youtubeUrl, SalePageHotList hotList,
                                                          String[] sellingPoints, @Nullable final String htmlContent,
                                                          final int shopCategoryId, final String shopCategoryText,
                                                          @Nullable final ArrayList<SalePageNotKeyProperty> notKeyProperties,
                                                          boolean enableCategoryTree, boolean enableTab, boolean enableHotSale) {
        Bundle args = new Bundle();
        args.putInt(SALE_PAGE_ID_KEY, salePageId);
        args.putString(YOUTUBE_URL_KEY, youtubeUrl);
        args.putParcelable(HOT_LIST_KEY, hotList);
        args.putStringArray(SALE_INFO_KEY, sellingPoints);
        args.putString(HTML_CONTENT_KEY, htmlContent);
        args.putInt(SHOP_CATEGORY_ID_KEY, shopCategoryId);
        args.putString(SHOP_CATEGORY_TEXT_KEY, shopCategoryText);
        args.putParcelableArrayList(NOT_KEY_PROPERTY_KEY, notKeyProperties);
        args.putBoolean(ENABLE_CATEGORY_TREE_KEY, enableCategoryTree);
        args.putBoolean(ENABLE_TAB_KEY, enableTab);
        args.putBoolean(ENABLE_HOT_SALE_KEY, enableHotSale);
        ProductSecondScreenFragment fragment = new ProductSecondScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.fragment_product_second_screen, container, false);

        // Without arguments every field keeps its initializer, so hotList stays null while
        // enableHotSale stays true.
        Bundle args = getArguments();
        if (args != null) {
            salePageId = args.getInt(SALE_PAGE_ID_KEY);
            youtubeUrl = args.getString(YOUTUBE_URL_KEY);
            hotList = args.getParcelable(HOT_LIST_KEY);
            sellingPoints = args.getStringArray(SALE_INFO_KEY);
            htmlContent = args.getString(HTML_CONTENT_KEY, null);
            shopCategoryId = args.getInt(SHOP_CATEGORY_ID_KEY);
            shopCategoryText = args.getString(SHOP_CATEGORY_TEXT_KEY);
            notKeyProperties = args.getParcelableArrayList(NOT_KEY_PROPERTY_KEY);
            enableCategoryTree = args.getBoolean(ENABLE_CATEGORY_TREE_KEY);
            enableTab = args.getBoolean(ENABLE_TAB_KEY);
            enableHotSale = args.getBoolean(ENABLE_HOT_SALE_KEY);
        }
        // getDimension returns a float in pixels, and the cast drops the fraction.
        stickyTabHeight = (int) view.getResources().getDimension(AppResources.DimenRes2.stickytab_height);
        this.recyclerView = (RecyclerView) view.findViewById(AppResources.IdResource.fragment_product_second_screen_recyclerview);
        this.tabLayout = (ProductTabLayout) view.findViewById(AppResources.IdResource.fragment_product_second_screen_tablayout);
        this.gapView = (ProductSecondScreenGapView) view.findViewById(AppResources.IdResource.fragment_product_second_screen_gap_view);
        this.recyclerView.setBackgroundColor(ColorStyleHelper.getBodyBackgroundColor());
        this.gapView.setBackgroundColor(ColorStyleHelper.getBodyBackgroundColor());
        this.zoomImage = (ImageView) view.findViewById(AppResources.IdResource.fragment_product_second_screen_webview_zoom_image);
        // The zoom button appears only when there is HTML to show. INVISIBLE keeps its layout
        // space, and TabSelectScrollListener later toggles it.
        if (htmlContent != null) {
            zoomImage.setVisibility(View.VISIBLE);
            zoomImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    if (htmlContent == null || activity == null) {
                        return;
                    }

                    // get html and video id from arguments
                    String html = htmlContent;
                    // Prepends a YouTube embed iframe for the parsed video id, so the listener
                    // gets the video and the HTML as one string, e.g. "<p>x</p>" becomes "<iframe
                    // ... embed/ID ...></iframe><p>x</p>".
                    if (youtubeUrl != null) {
                        html = String.format(
                                "<iframe id=\"ytplayer\" type=\"text/html\" width=\"auto\" height=\"auto\" src=\"https://www.youtube.com/embed/%s\" frameborder=\"0\"></iframe>%s",
                                new LinkHelper().parseVideoId(youtubeUrl), html
                        );
                    }
                    // The listener is the host activity only if it implements StringListener;
                    // otherwise the built HTML is dropped.
                    if (htmlContentListener != null) {
                        htmlContentListener.onValue(html);
                    }

                    // Track item click
                    AnalyticsTracker.trackCategoryEvent(
                            getContext().getString(AppResources.AppStringIds.ga_category_product_page),
                            getContext().getString(AppResources.AppStringIds.ga_action_product_page_click_zoom)
                    );
                }
            });
        } else {
            zoomImage.setVisibility(View.INVISIBLE);
        }
        this.gotoTopImage = (ImageView) view.findViewById(AppResources.IdResource.fragment_product_second_screen_goto_top_imageview);
        this.gotoTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 1 rather than 0 when tabs are enabled, to skip the tab placeholder row.
                recyclerView.scrollToPosition(enableTab ? 1 : 0);

                Activity activity = ProductSecondScreenFragment.this.getActivity();
                if (activity != null) {
                    AnalyticsTracker.trackCategoryEvent(
                            activity.getString(AppResources.AppStringIds.ga_category_product_page),
                            activity.getString(AppResources.AppStringIds.ga_action_product_page_click_goto_top)
                    );
                }

                // Both callbacks fire back to back, letting the host react to a jump to the top.
                if (topListener != null) {
                    topListener.onShow();
                    topListener.onHide();
                }
            }
        });
        // The tab order here (0 detail, 1 info, 2 recommend) must match the indices used by
        // TabClickListener and by TabSelectScrollListener's selectTab calls.
        tabLayout.tabViews.get(0).setText(AppResources.AppStringIds.product_plus_stickytab_detail);
        tabLayout.tabViews.get(1).setText(AppResources.AppStringIds.product_plus_stickytab_info);
        tabLayout.tabViews.get(2).setText(AppResources.AppStringIds.product_plus_stickytab_recommand);
        this.tabLayout.setEnabled(false);
        this.tabLayout.reset();

        this.recyclerView = (RecyclerView) view.findViewById(AppResources.IdResource.fragment_product_second_screen_recyclerview);
        this.adapter = new ProductSecondScreenAdapter();
        // Only SalePageItem rows are reported onward; the logged impression carries the sale page
        // id, title, the index given back by the filter, and the hot-sale page wording.
        this.adapter.tracker = new ImpressionListener() {
            @Override
            public void trackItem(Object item, int position) {
                if (item instanceof SalePageItem) {
                    SalePageItem salePageItem = (SalePageItem) item;
                    hotSaleClickDispatcher.offer(salePageItem, position, new DuplicateFilter.Callback2() {
                        @Override
                        public void accept(Object first, int index) {
                            SalePageItem firstItem = (SalePageItem) first;
                            AnalyticsTracker.trackImpression(
                                    String.valueOf(firstItem.salePage.SalePageId),
                                    firstItem.salePage.Title,
                                    index,
                                    PageWording.ProductHotSale.format(getContext())
                            );
                        }
                    });
                }
            }
        };

        // Spacing from dimension resources, already in pixels, used as the three per-item pixel
        // values passed to addItem.
        final int SPACE_BETWEEN_ITEM = DimensionUtils.getDimenPixelSize(AppResources.DimenRes2.smiddle_margin_top);
        final int SPACE_BETWEEN_SECTION = DimensionUtils.getDimenPixelSize(AppResources.DimenRes2.large_margin_top);
        final int HEIGHT_BETWEEN_SECTION = DimensionUtils.getDimenPixelSize(AppResources.DimenRes2.large_space);
        final int HEIGHT_BETWEEN_SECTION_2 = DimensionUtils.getDimenPixelSize(AppResources.DimenRes2.slarge_space);
        final int HEIGHT_BOTTOM = DimensionUtils.getDimenPixelSize(AppResources.DimenRes2.product_second_screen_hotsale_bottom_empty_height);

        // dp values converted with the app's display metrics; at density 2.0, 8dp is 16px and the
        // integer half is 8px.
        final int HOTSALE_HORIZONTAL = DimensionUtils.dpToPx(8, TorlaNixApp.getAppResources().getDisplayMetrics());
        final int HOTSALE_HALF_HORIZONTAL = HOTSALE_HORIZONTAL / 2;
        final int CATEGORY_TREE_HORIZONTAL = DimensionUtils.dpToPx(12, TorlaNixApp.getAppResources().getDisplayMetrics());
        final int HOTSALE_SECTION_HORIZONTAL = DimensionUtils.dpToPx(16, TorlaNixApp.getAppResources().getDisplayMetrics());

        // sale page section
        adapter.register(EmptyItem.class, com.torlanix.product.secondscreen.viewholder.EmptyViewHolder.class, AppResources.LayoutRes.viewholder_product_tab, null);
        // Each register call maps an item class to its view holder, layout and optional binder.
        // This binder opens the video only when an id can be parsed from the stored URL.
        adapter.register(NonEmptyStringItem.class, YoutubeThumbnailViewHolder.class, AppResources.LayoutRes.viewholder_product_youtube, new ItemBinder() {
            @Override
            public void bind(Object item, int position) {
                NonEmptyStringItem data = (NonEmptyStringItem) item;
                String videoId = new LinkHelper().parseVideoId(data.text);
                Activity activity = getActivity();
                if (activity != null && !TextUtils.isEmpty(videoId)) {
                    AppNavigator.openVideo(activity, videoId);
                }
            }
        });
        // Builds the same iframe-prefixed HTML as the zoom button, but skips empty HTML and a
        // detached fragment.
        adapter.register(StringItem.class, ProductWebViewHolder.class, AppResources.LayoutRes.viewholder_product_webview, new ItemBinder() {
            @Override
            public void bind(Object item, int position) {
                String html = ((StringItem) item).text;
                Activity activity = getActivity();
                if (activity != null && !TextUtils.isEmpty(html)) {
                    if (youtubeUrl != null) {
                        html = String.format(
                                "<iframe id=\"ytplayer\" type=\"text/html\" width=\"auto\" height=\"auto\" src=\"https://www.youtube.com/embed/%s\" frameborder=\"0\"></iframe>%s",
                                new LinkHelper().parseVideoId(youtubeUrl), html
                        );
                    }
                    if (htmlContentListener != null) {
                        htmlContentListener.onValue(html);
                    }
                }
            }
        });

        // simple item section
        adapter.register(SimpleHeaderItem.class, SimpleHeaderViewHolder.class, AppResources.LayoutRes.viewholder_product_simple_header, null);
        adapter.register(PlainTextItem.class, PlainTextViewHolder.class, AppResources.LayoutRes.viewholder_product_simple_text, null);
        adapter.register(DottedTextItem.class, DottedTextViewHolder.class, AppResources.LayoutRes.viewholder_product_dotted_textview, null);

        // product spec section
        adapter.register(SalePageListItem.class, com.torlanix.product.secondscreen.viewholder.ProductSpecViewHolder.class, AppResources.LayoutRes.viewholder_product_spec, null);

        // category tree section
        adapter.register(TextWithPosition.class, com.torlanix.product.secondscreen.viewholder.ProductCategoryTreeViewHolder.class, AppResources.LayoutRes.viewholder_product_category_tree, new CategoryClickListener(this));

        // hot sale section
        adapter.register(SalePageItem.class, com.torlanix.product.secondscreen.viewholder.RelatedProductViewHolder.class, AppResources.LayoutRes.viewholder_product_related, new ItemBinder() {
            @Override
            public void bind(Object item, int id) {
                SalePageItem salePageItem = (SalePageItem) item;
                Activity activity = getActivity();
                if (activity != null) {
                    // Track item click
                    AnalyticsTracker.trackCategoryEvent(
                            getContext().getString(AppResources.AppStringIds.ga_category_product_page),
                            getContext().getString(AppResources.AppStringIds.ga_action_product_page_click_related)
                    );
                    AnalyticsTracker.trackProductClick(
                            String.valueOf(salePageItem.salePage.SalePageId),
                            salePageItem.salePage.Title,
                            null,
                            id,
                            PageWording.ProductHotSale.format(getContext()),
                            null
                    );

                    // navigate
                    AppNavigator.openSalePage(activity, salePageItem.salePage.SalePageId);
                }
            }
        });
        adapter.register(TextItem.class, HotSaleSectionViewHolder.class, AppResources.LayoutRes.viewholder_product_hotsale_section, null);

        // empty section
        adapter.register(ProductIntValueModel.class, SpacerViewHolder.class, AppResources.LayoutRes.viewholder_product_empty, null);
        adapter.register(ProductIndexModel.class, HeightViewHolder.class, AppResources.LayoutRes.viewholder_product_hotsale_empty, null);

        // add tab, youtube and web html
        if (enableTab) {
            // The tab placeholder is the first row, which is why "go to top" scrolls to position 1
            // when tabs are enabled.
            adapter.addItem(new EmptyItem(), 0, 0, 0);
        }
        if (!TextUtils.isEmpty(youtubeUrl)) {
            adapter.addItem(new NonEmptyStringItem(youtubeUrl), 0, 0, 0);
        }
        // The adapter also receives the raw HTML in its own field, besides the row item.
        if (htmlContent != null) {
            adapter.addItem(new StringItem(htmlContent), 0, 0, 0);
            adapter.htmlContent = htmlContent;
        }

        // add salePageId
        adapter.addItem(new ProductIntValueModel(HEIGHT_BETWEEN_SECTION), 0, 0, 0);
        adapter.addItem(new SimpleHeaderItem(getString(AppResources.AppStringIds.product_salepage_salepageid_title)), 0, 0, 0);
        adapter.addItem(new PlainTextItem(Integer.toString(salePageId)), 0, 0, 0);

        // add selling points
        if (sellingPoints != null && sellingPoints.length != 0) {
            adapter.addItem(new ProductIntValueModel(HEIGHT_BETWEEN_SECTION_2), 0, 0, 0);
            adapter.addItem(new SimpleHeaderItem(getString(AppResources.AppStringIds.product_selling_point)), 0, 0, 0);
            for(String s : sellingPoints) {
                adapter.addItem(new DottedTextItem(s), 0, 0, 0);
            }
        }

        // add notKeyProperty
        boolean hasNotKeyProperty = (notKeyProperties != null && notKeyProperties.size() > 0);
        if (hasNotKeyProperty) {
            adapter.addItem(new ProductIntValueModel(HEIGHT_BETWEEN_SECTION_2), 0, 0, 0);
            adapter.addItem(new SimpleHeaderItem(getString(AppResources.AppStringIds.product_spec)), 0, 0, 0);
            adapter.addItem(new SalePageListItem(notKeyProperties), 0, 0, 0);
        }

        if (adapter.getItemCount() != 0) {
            adapter.addItem(new ProductIntValueModel(HEIGHT_BETWEEN_SECTION_2), 0, 0, 0);
        }

        // add category tree
        if (enableCategoryTree) {
            // The category tree row gets 12dp on both outer sides and the item spacing on top.
            adapter.addItem(new TextWithPosition(shopCategoryId, shopCategoryText), CATEGORY_TREE_HORIZONTAL, SPACE_BETWEEN_ITEM, CATEGORY_TREE_HORIZONTAL);
        }

        // add hot sale
        if (enableHotSale) {
            adapter.addItem(new TextItem(getString(AppResources.AppStringIds.shop_related_products)), HOTSALE_SECTION_HORIZONTAL, SPACE_BETWEEN_SECTION, HOTSALE_SECTION_HORIZONTAL);
            // n counts across all inner lists, so left/right parity continues between groups; with
            // group sizes 3 and 2, the first item of the second group has n = 3 and gets the
            // odd-column spacing (4dp, 8dp, 8dp) instead of (8dp, 8dp, 4dp).
            for (int i = 0, n = 0, m = hotList.data.size(); i < m; ++i) {
                ArrayList<SalePageShort> sl = hotList.data.get(i);
                for (int j = 0, k = sl.size(); j < k; ++j, ++n) {
                    if (n % 2 == 0) {
                        adapter.addItem(new SalePageItem(sl.get(j), shopCategoryId), HOTSALE_HORIZONTAL, HOTSALE_HORIZONTAL, HOTSALE_HALF_HORIZONTAL);
                    } else {
                        adapter.addItem(new SalePageItem(sl.get(j), shopCategoryId), HOTSALE_HALF_HORIZONTAL, HOTSALE_HORIZONTAL, HOTSALE_HORIZONTAL);
                    }
                }
            }
            // A fixed-height empty row closes the hot-sale grid.
            adapter.addItem(new ProductIndexModel(HEIGHT_BOTTOM), HOTSALE_HORIZONTAL, 0, HOTSALE_HORIZONTAL);
        }

        // set layout manager
        GridLayoutManager manager = new ProductLayoutManager(view.getContext(), 2, stickyTabHeight);
        GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.SpanSizeLookup() {
            // Span size depends only on the row's class. Caching the span index stays valid only
            // while rows are not inserted or moved.
            public int getSpanSize(int index) {
                // items
                if (adapter.getItem(index) instanceof SalePageItem) {
                    return 1;
                }
                // section
                else {
                    return 2;
                }
            }
        };
        lookup.setSpanIndexCacheEnabled(true);
        manager.setSpanSizeLookup(lookup);
        recyclerView.setLayoutManager(manager);

        // set adapter
        recyclerView.setAdapter(adapter);

        // positions of the tab sections
        int webViewIndex = adapter.indexOfType(StringItem.class);
        int firstContentIndex = adapter.indexOfType(NonEmptyStringItem.class);
        if (firstContentIndex == -1) {
            firstContentIndex = webViewIndex;
        }
        int salePageIdTitleIndex = adapter.indexOfType(SimpleHeaderItem.class);
        int hotSaleSectionIndex = adapter.indexOfType(TextItem.class);
        int pinnedStyleViewId = -1;
        // The web view row's view type, or -1 when there is no HTML, is handed to PinnedViewPool
        // so that one holder type is kept apart from normal pooling.
        BaseRecyclerAdapter.ViewTypeInfo pinnedStyleViewInfo = (BaseRecyclerAdapter.ViewTypeInfo) this.adapter.typeManager.typeInfos.get(StringItem.class);
        if (pinnedStyleViewInfo != null) {
            pinnedStyleViewId = pinnedStyleViewInfo.viewType;
        }
        recyclerView.setRecycledViewPool(new PinnedViewPool(pinnedStyleViewId));

        if (enableTab) {
            // set offset listener
            int tabPosition = this.adapter.indexOfType(EmptyItem.class);
            if (tabPosition != -1) {
                recyclerView.addOnScrollListener(new StickyTabScrollListener(tabLayout, tabPosition));
                this.tabLayout.setOnTabClickListener(new TabClickListener(firstContentIndex, salePageIdTitleIndex, hotSaleSectionIndex, recyclerView, stickyTabHeight));
            }

            // listener for selecting tab
            if (adapter.indexOfType(StringItem.class) != -1) {
                // The web view index ends the detail range and the hot-sale header begins the
                // recommend range. The zoom image is passed as the view to show only in the detail
                // range.
                recyclerView.addOnScrollListener(new TabSelectScrollListener(webViewIndex, hotSaleSectionIndex, this.tabLayout, zoomImage, stickyTabHeight));
            }
        }

        // set item decoration
        recyclerView.addItemDecoration(new ItemOffsetDecoration());

        // notify update at the end of transaction
        this.adapter.notifyDataSetChanged();

        return view;
    }

    /**
     * 在 onResume 的時候重新設定 gap view 高度
     */
    @Override
    public void onResume() {
        super.onResume();

        // The gap view is given the theme's action bar height in pixels, plus 12 raw pixels on
        // phones. With 56dp at density 2.0 that is 112 + 12 = 124, and it is 0 if the attribute
        // does not resolve.
        ViewGroup.LayoutParams layoutParams = this.gapView.getLayoutParams();
        Context context = getActivity();
        int spacerHeight = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            spacerHeight = TypedValue.complexToDimensionPixelSize(tv.data, metrics);
            if (!DeviceUtils.isTablet()) {
                spacerHeight += 12;
            }
        }
        layoutParams.height = spacerHeight;
        this.gapView.setLayoutParams(layoutParams);

        // Tab visibility is reapplied on each resume from the argument flag.
        this.tabLayout.setVisibility(enableTab ? View.VISIBLE : View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected final ElevationLevel getElevationLevel() {
        return ElevationLevel.DontChange;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each listener is set only if the host context implements it; otherwise it stays null and
        // the matching callbacks are skipped.
        if (context instanceof ProductStateListener) {
            this.topListener = (ProductStateListener) context;
        }
        if (context instanceof StringListener) {
            this.htmlContentListener = (StringListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no callback reaches an activity the fragment has left.
        this.topListener = null;
        this.htmlContentListener = null;
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        return null;
    }

    /**
     * Makes the tab bar follow the placeholder row while that row is below the list top, and pins
     * the bar at the top once the row is scrolled past or off screen. For example, a row top of
     * 300px draws the bar 300px down, and a top of -20px gives 0.
     */
    private static final class StickyTabScrollListener extends RecyclerView.OnScrollListener {

        private View stickyView;
        private int targetPosition;

        StickyTabScrollListener(View stickyView, int targetPosition) {
            super();
            this.stickyView = stickyView;
            this.targetPosition = targetPosition;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            View targetView = layoutManager.findViewByPosition(targetPosition);
            if (targetView == null || targetView.getTop() <= 0) {
                stickyView.setTranslationY(0);
                return;
            }

            int offset = targetView.getTop();
            stickyView.setTranslationY(offset);
        }
    }

    /**
     * Chooses the selected tab from the first visible position. A row whose bottom is hidden under
     * the sticky bar is skipped, so the row just below the bar decides. With detailEnd 1 and
     * infoEnd 9, position 5 selects tab 1 and hides the zoom image.
     */
    private static final class TabSelectScrollListener extends RecyclerView.OnScrollListener {

        private int detailEnd;
        private int infoEnd;
        private ProductTabLayout tabLayout;
        private View stickyView;
        private int stickyHeight;

        TabSelectScrollListener(
                int detailEnd, int infoEnd, ProductTabLayout tabLayout, View stickyView, int stickyHeight) {
            super();
            this.detailEnd = detailEnd;
            this.infoEnd = infoEnd;
            this.tabLayout = tabLayout;
            this.stickyView = stickyView;
            this.stickyHeight = stickyHeight;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only handle layout manager of type LinearLayoutManager.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager is a LinearLayoutManager, so the grid layout manager set in
            // onCreateView passes this check.
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }

            // Find target view in first visible item and second one.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (linearLayoutManager.findViewByPosition(firstVisibleItemPosition).getBottom() <= stickyHeight) {
                ++firstVisibleItemPosition;
            }

            // In the detail range the tab layout is reset rather than given a selection, and the
            // zoom image is shown.
            if (firstVisibleItemPosition <= detailEnd) {
                this.tabLayout.reset();
                this.stickyView.setVisibility(View.VISIBLE);
            } else if (firstVisibleItemPosition < infoEnd) {
                this.tabLayout.clearSelection();
                this.tabLayout.selectTab(1);
                this.stickyView.setVisibility(View.INVISIBLE);
            } else {
                this.tabLayout.clearSelection();
                this.tabLayout.selectTab(2);
                this.stickyView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Scrolls to the start of the tapped section and logs which tab was used. When the target row
     * is laid out and shown, the list scrolls by its top minus the sticky offset: top 800 with
     * offset 120 scrolls by 680. Otherwise it smooth-scrolls to the position, turning a missing
     * section's -1 into 0.
     */
    private static final class TabClickListener implements ProductTabLayout.OnTabClickListener {

        private int detailPosition;
        private int infoPosition;
        private int recommendPosition;
        private RecyclerView recyclerView;
        private int stickyOffset;

        public TabClickListener(
                int detailOffset, int infoOffset, int recommendOffset, RecyclerView recyclerView, int stickyOffset) {
            super();
            this.detailPosition = detailOffset;
            this.infoPosition = infoOffset;
            this.recommendPosition = recommendOffset;
            this.recyclerView = recyclerView;
            this.stickyOffset = stickyOffset;
        }

        @Override
        public void onTabClick(int index) {
            if (this.recyclerView == null || this.recyclerView.getContext() == null) {
                return;
            }
            Context context = this.recyclerView.getContext();

            // Index 0 maps to detail, 1 to info, and any other index to recommend.
            int position = detailPosition;
            if (index == 0) {
                position = detailPosition;

                // Track item click
                AnalyticsTracker.trackEvent(
                        context.getString(AppResources.AppStringIds.ga_category_product_page),
                        context.getString(AppResources.AppStringIds.ga_action_product_page_click_switch_tab),
                        context.getString(AppResources.AppStringIds.ga_label_product_page_tab_detail)
                );
            } else if (index == 1) {
                position = infoPosition;

                // Track item click
                AnalyticsTracker.trackEvent(
                        context.getString(AppResources.AppStringIds.ga_category_product_page),
                        context.getString(AppResources.AppStringIds.ga_action_product_page_click_switch_tab),
                        context.getString(AppResources.AppStringIds.ga_label_product_page_tab_info)
                );
            } else {
                position = recommendPosition;

                // Track item click
                AnalyticsTracker.trackEvent(
                        context.getString(AppResources.AppStringIds.ga_category_product_page),
                        context.getString(AppResources.AppStringIds.ga_action_product_page_click_switch_tab),
                        context.getString(AppResources.AppStringIds.ga_label_product_page_tab_recommend)
                );
            }


            // Stops any fling first so the measured top of the target row still holds when the
            // scroll starts.
            this.recyclerView.stopScroll();
            View targetView = this.recyclerView.getLayoutManager().findViewByPosition(position);
            if (targetView == null || !targetView.isShown()) {
                this.recyclerView.smoothScrollToPosition(position > 0 ? position : 0);
            } else {
                int offset = this.recyclerView.getLayoutManager().findViewByPosition(position).getTop();
                this.recyclerView.smoothScrollBy(0, offset - stickyOffset);
            }
        }
    }

    /**
     * Keeps the single most recently recycled holder of one view type (the web view row) outside
     * the shared pool, and hands that same holder back on every request for that type. Other types
     * use normal pooling.
     */
    private static final class PinnedViewPool extends RecyclerView.RecycledViewPool {

        private RecyclerView.ViewHolder cachedHolder = null;
        private int viewType;

        PinnedViewPool(int viewType) {
            super();
            this.viewType = viewType;
        }

        @Override
        public RecyclerView.ViewHolder getRecycledView(int viewType) {
            if (viewType == this.viewType && this.cachedHolder != null) {
                return this.cachedHolder;
            }
            return super.getRecycledView(viewType);
        }

        @Override
        public void putRecycledView(RecyclerView.ViewHolder scrap) {
            if (scrap.getItemViewType() == this.viewType) {
                this.cachedHolder = scrap;
                return;
            }
            super.putRecycledView(scrap);
        }
    }

}
