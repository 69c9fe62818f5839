/*
 * Builds and runs a navigation drawer whose rows all live in one shared list of SideBarEntry
 * objects. onCreate appends the fixed rows in display order and records where the category block
 * belongs. onResume then fetches the shop introduction, category list, coupon list and activity
 * list, and splices group rows or badge text into that same list; drawer-open events clear or
 * refresh badges. SideBarAdapter renders the list and calls back here: expand and collapse insert
 * or remove child copies in place, and clicks are routed by the row's navigate name to activities,
 * dialogs or a back-stack-clearing fragment swap. Any insert or removal above categoryPosition
 * must shift that index, and every change is followed by notifyDataSetChanged.
 */
package com.torlanix.sidebar.newsidebar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.AppConfig;
import com.torlanix.AppMigration;
import com.torlanix.AppResources.AnimResource;
import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.DrawableResource;
import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutResource;
import com.torlanix.AppSettings;
import com.torlanix.DrawerCloser;
import com.torlanix.FeatureFlags;
import com.torlanix.shopapp.ShopContractSettingUtils;
import com.torlanix.TorlaNixApp;
import com.torlanix.ServerHosts;
import com.torlanix.activity.ActivityDetailActivity;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.beaconpair.BeaconPairFragment;
import com.torlanix.categorytree.CategoryTree;
import com.torlanix.category.HistorySalePageListFragment;
import com.torlanix.contract.NamedProvider;
import com.torlanix.contract.PersonalInfoProvider;
import com.torlanix.contract.TextProvider;
import com.torlanix.coupon.CouponFilter;
import com.torlanix.coupon.CouponListFragment;
import com.torlanix.data.ApiCode;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.enums.DisplayMode;
import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.referee.HasRefereeInfo;
import com.torlanix.data.model.referee.IsHasRefereeInfo;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.data.model.sidebar.SideBarActivity;
import com.torlanix.ecoupon.ECouponDateFilter;
import com.torlanix.ecoupon.SharePrefs;
import com.torlanix.event.SideBarMemberZoneBadgeEvent;
import com.torlanix.fanpage.FanPageFragment;
import com.torlanix.intent.UrlLauncher;
import com.torlanix.memberzone.BarcodeLoader;
import com.torlanix.memberzone.v2.MemberZoneFragment;
import com.torlanix.module.base.CategoryType;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.hotsale.HotSaleRankingFragment;
import com.torlanix.notify.NotifyFragment;
import com.torlanix.o2oshop.location.LocationListFragment;
import com.torlanix.prefs.NotifyMessagePrefs;
import com.torlanix.prefs.ShopInfoPrefs;
import com.torlanix.promotion.PromotionBadgeAssigner;
import com.torlanix.reward.RewardPointListFragment;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.settings.PreferenceStore;
import com.torlanix.settings.SettingsFragment;
import com.torlanix.referee.list.RefereePage;
import com.torlanix.share.ShareContent;
import com.torlanix.share.ShareDialogHelper;
import com.torlanix.share.ShareParamsHolder;
import com.torlanix.shopapp.ShopMainFragment;
import com.torlanix.shopinfo.ShopIntroductionFragment;
import com.torlanix.sidebar.member.MemberStore;
import com.torlanix.sidebar.item.AddLineSideBarItem;
import com.torlanix.sidebar.item.CategorySideBarItem;
import com.torlanix.sidebar.item.CopiedSideBarItem;
import com.torlanix.sidebar.item.GaEvent;
import com.torlanix.sidebar.item.InfoModuleSideBarItem;
import com.torlanix.sidebar.item.LoginSideBarItem;
import com.torlanix.sidebar.item.MessageSideBarItem;
import com.torlanix.sidebar.item.RefereeSideBarItem;
import com.torlanix.sidebar.item.SideBarDefaultItem;
import com.torlanix.sidebar.item.SideBarEntry;
import com.torlanix.sidebar.item.SideBarFullItem;
import com.torlanix.sidebar.item.SideBarGroup;
import com.torlanix.sidebar.item.SideBarItem;
import com.torlanix.sidebar.item.SideBarLinkItem;
import com.torlanix.sidebar.item.SideBarNodeItem;
import com.torlanix.sidebar.item.SideBarPlainItem;
import com.torlanix.sidebar.item.TitleSideBarItem;
import com.torlanix.trace.TraceFragment;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.TextUtils2;
import com.torlanix.web.OpenShopFragment;
import com.torlanix.web.ShopUrlFragment;
import com.torlanix.web.WebViewContentActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Used as a Fragment through newInstance, with its network subscriptions handed to addDisposable
 * from the base class. items, adapter.items and positionFinder all refer to one list object, so
 * rows must be added or removed through items and the list must never be replaced.
 */
public final class SidebarFragment extends DisposableActivity {

    /**
     * Badge text put on the e-coupon row and the coupon list row when their first-download offer
     * applies. clearNewBadge and clearCouponBadge set it back to null once the offer has been
     * picked.
     */
    private final String newBadgeText = "NEW";
    /**
     * The rows in display order. Inserting at an index shifts every later row, which is why
     * categoryPosition is adjusted after inserts and removals above it.
     */
    List<SideBarEntry> items;
    /**
     * Filled from the referee profile response and passed to openFlaggedFragment when the user has
     * no referee yet.
     */
    boolean isEmployeeColumnVisible;

    /**
     * Only asked, when the drawer opens, whether a new notify message exists.
     */
    private NotifyMessagePrefs salePageTracker;
    /**
     * First name of the promotion context, passed to the promotion row and matched against the
     * clicked navigate name in onNavigate. It stays null without a promotion context, so that
     * branch never matches.
     */
    private String promotionName;
    /**
     * Holds whether the referee flow needs login. It is written when the referee profile arrives
     * and read by loadRefereeInfo and onActivityResult.
     */
    PreferenceStore loginStatus;
    /**
     * Renders the member barcode bitmap for the barcode dialog.
     */
    private BarcodeLoader barcodeGenerator;
    private ShareDialogHelper shareDialogHelper;
    /**
     * Source of the member barcode value and type shown in the barcode dialog.
     */
    private MemberStore barcodeHelper;
    /**
     * Tells whether the e-coupon and coupon first-download offers were already picked. It is
     * created at the end of onCreate, so it exists before any onResume fetch reads it.
     */
    private SharePrefs badgeChecker;

    /**
     * Index where the category group is inserted once categories arrive. addConfiguredItems sets
     * it to the list size when the Category section is reached, and expand, collapse and activity
     * insertion shift it. It stays 0 if sideBarList has no Category entry.
     */
    int categoryPosition;

    /**
     * Load flags, each set once its fetch has delivered, so later onResume calls neither fetch
     * again nor insert the same rows twice. A failed fetch leaves its flag false and is retried on
     * the next resume.
     */
    private boolean categoriesLoaded = false;
    private boolean introLoaded = false;
    private boolean couponLoaded = false;
    boolean activityLoaded = false;

    /**
     * Kept so onExpand can scroll the expanded row to the top.
     */
    private RecyclerView recyclerView;

    /**
     * Parses promotions out of the shop introduction and later marks category rows with badges, so
     * parsing has to run before the category rows are built.
     */
    private PromotionBadgeAssigner promotionData;

    /**
     * Finds specific rows in items by type or title. A negative result means the row is absent,
     * and each caller here checks for >= 0 before indexing.
     */
    PositionFinder positionFinder;

    /**
     * Created in onCreateView. It reads items directly, so any change to the list only needs a
     * notifyDataSetChanged call.
     */
    SideBarAdapter adapter;

    /**
     * Stores the top padding under the key that onCreateView reads back. For example,
     * newInstance(48) makes the list start 48 pixels below its top edge.
     */
    public static final Fragment newInstance(int topPadding) {
        Bundle args = new Bundle();
        args.putInt("bundle.key.top.padding", topPadding);
        Fragment fragment = new SidebarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Store for the referee login flag used later in the referee flow.
        this.loginStatus = new PreferenceStore(getContext());

        this.salePageTracker = new NotifyMessagePrefs(getActivity());
        this.promotionData = new PromotionBadgeAssigner();

        // The list must exist before PositionFinder is built, since the finder keeps this same
        // list and searches it later.
        this.items = new ArrayList<>();
        this.barcodeHelper = new MemberStore(getActivity());
        this.positionFinder = new PositionFinder(this.items);
        this.shareDialogHelper = new ShareDialogHelper(getActivity());
        this.barcodeGenerator = new BarcodeLoader();

        // Rows are appended in the order they are shown, with the login card first at index 0.
        items.add(new LoginSideBarItem());

        // Home row that opens the shop main fragment through navigateToFragment.
        items.add(new SideBarItem(
                getString(AppStringIds.sidebar_item_home),
                DrawableResource.sidebar_home,
                ShopMainFragment.class.getName(),
                new Bundle(),
                new GaEvent(getString(AppStringIds.ga_sidebar_action_shophome))
        ));

        // Announcement row, whose position is later looked up when the drawer opens.
        items.add(new MessageSideBarItem(getString(AppStringIds.sidebar_item_announce)));

        // The e-coupon row is only added when the app has an e-coupon context, and its navigate
        // target is the text that context supplies.
        final TextProvider couponList = TorlaNixApp.getApp().eCouponContext;
        if (couponList != null) {
            items.add(new SideBarDefaultItem(
                    getString(AppStringIds.sidebar_item_ecoupon),
                    DrawableResource.sidebar_ecoupon,
                    couponList.getText(),
                    new Bundle(),
                    new GaEvent(getString(AppStringIds.ga_sidebar_action_ecoupon))
            ));
        }

        final NamedProvider promotionContext = TorlaNixApp.getApp().promotionContext;
        new StringBuilder("promotionContext:").append(promotionContext);
        // Without a promotion context there is no promotion row, and promotionName stays null.
        if (promotionContext != null) {
            this.promotionName = promotionContext.getFirstName();
            items.add(new SideBarPlainItem(
                    getString(AppStringIds.sidebar_item_promotion),
                    DrawableResource.sidebar_promote,
                    this.promotionName,
                    new Bundle(),
                    new GaEvent(getString(AppStringIds.ga_sidebar_action_promotion))
            ));
        }

        // Arguments that open the sale page list in history mode, for shop categories, in the
        // given display mode.
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.torlanix.extra.historyMode", true);
        bundle.putSerializable("com.torlanix.extra.categoryType", CategoryType.Shop);
        bundle.putSerializable("com.torlanix.extra.listMode", DisplayMode.s);
        items.add(new SideBarItem(
                getString(AppStringIds.sidebar_item_history),
                DrawableResource.sidebar_records,
                HistorySalePageListFragment.class.getName(),
                bundle,
                new GaEvent(getString(AppStringIds.ga_sidebar_action_history))
        ));

        // Configured sections sit between the history row and the about title, so the
        // categoryPosition recorded there points into this middle part of the list.
        addConfiguredItems();

        // Section title; the rows after it form the about section at the end of the list.
        items.add(new TitleSideBarItem(getString(AppStringIds.sidebar_section_about)));

        // The share row's navigate name is "ShareDialog" and its subtitle is "ShareWithBadge".
        // onNavigate has a branch for each string: one builds a share link, the other opens
        // shareDialogHelper's dialog.
        final String shareGA;
        final String shareTitle = getString(AppStringIds.share_app_sidebar_title);
        final String shareBadge;
        // Passed as the third GaEvent value. A non-empty label makes onGaClick use the three-part
        // event call.
        shareGA = "23556";
        shareBadge = getString(AppStringIds.sidebar_badges_qrcode);
        SideBarFullItem shareItem = new SideBarFullItem(
                shareTitle,
                "ShareDialog",
                new Bundle(),
                new GaEvent(getString(AppStringIds.ga_category_share_siedbar), getString(AppStringIds.ga_action_share), shareGA)
        );
        shareItem.setBadge(shareBadge);
        shareItem.subtitle = "ShareWithBadge";
        items.add(shareItem);

        // About row; it has no icon argument, unlike the home and history rows.
        items.add(new SideBarItem(
                getString(AppStringIds.sidebar_item_aboutus),
                ShopIntroductionFragment.class.getName(),
                new Bundle(),
                new GaEvent(getString(AppStringIds.ga_sidebar_action_about), getString(AppStringIds.ga_sidebar_label_shopintro))
        ));

        items.add(new AddLineSideBarItem(
                new GaEvent(getString(AppStringIds.ga_sidebar_action_about), getString(AppStringIds.ga_sidebar_label_add_to_line))));

        // The referee row only appears when the referee feature flag is on.
        if (FeatureFlags.hasReferee()) {
            items.add(new RefereeSideBarItem(
                new GaEvent(getString(AppStringIds.ga_sidebar_action_about), getString(AppStringIds.ga_sidebar_label_referee))));
        }

        // Settings row, last in the list until later fetches insert anything.
        items.add(new SideBarItem(
                getString(AppStringIds.sidebar_item_settings),
                SettingsFragment.class.getName(),
                new Bundle(),
                new GaEvent(getString(AppStringIds.ga_sidebar_action_about), getString(AppStringIds.ga_sidebar_label_setting))
        ));

        this.badgeChecker = new SharePrefs(TorlaNixApp.getAppContext());

        // Fetches the trace count at once. It is fetched again whenever the drawer opens or a
        // trace item is added or removed.
        this.loadSalePageCount();
    }

    /**
     * Fetches the trace sale page count and writes it as badge text on the trace row; for example,
     * a count of 3 becomes the badge "3". If positionFinder finds no trace row the value is
     * dropped. Only onNext is overridden, so failures go to ErrorSubscriber's own handling.
     */
    private void loadSalePageCount() {
        this.addDisposable(TorlaNixApiClient.fetchTraceSalePageCount(23556).subscribeWith(new ErrorSubscriber() {
            @Override
            public final void onNext(Object o) {
                // ErrorSubscriber hands values over as Object, so each onNext here casts to the
                // type its fetch returns.
                int count = (Integer) o;
                new StringBuilder("ShopSidebarFragment/ trace salepage count: ").append(count);
                int position = positionFinder.findTracePosition();
                new StringBuilder("findPositionByName  ").append(position);
                if (position >= 0) {
                    items.get(position).setBadge(String.valueOf(count));
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * Adds the sections named in AppConfig.sideBarList in that order; names other than Category,
     * InfoModule and RetailStore are ignored. Category adds nothing yet and only records where its
     * group goes. The other two remember their start index, add rows, and insert a section title
     * at that index only if a flagged row was added. Example: at size 7, with article and album
     * rows added at 7 and 8, the title goes in at 7 and pushes them to 8 and 9.
     */
    private void addConfiguredItems() {
        for (String section : AppConfig.sideBarList) {
            if (section.equals(SidebarModule.Category.name())) {
                // Later sections append after this index, so inserting the category group here
                // still places it before them.
                this.categoryPosition = items.size();
            } else if (section.equals(SidebarModule.InfoModule.name())) {
                final int infoModuleTitlePosition = items.size();
                boolean addedItem = false;

                // Article, album and video rows need both the info module context and their own
                // feature flag.
                final PersonalInfoProvider infoContext = TorlaNixApp.getApp().infoModuleContext;
                if (infoContext != null && FeatureFlags.hasArticle()) {
                    items.add(new InfoModuleSideBarItem(
                            PageLinkType.Article,
                            new GaEvent(getString(AppStringIds.ga_sidebar_action_infomodule), getString(AppStringIds.ga_sidebar_label_article))));
                    addedItem = true;
                }

                if (infoContext != null && FeatureFlags.hasAlbum()) {
                    items.add(new InfoModuleSideBarItem(
                            PageLinkType.Album,
                            new GaEvent(getString(AppStringIds.ga_sidebar_action_infomodule), getString(AppStringIds.ga_sidebar_label_album))));
                    addedItem = true;
                }

                if (infoContext != null && FeatureFlags.hasVideo()) {
                    items.add(new InfoModuleSideBarItem(
                            PageLinkType.Video,
                            new GaEvent(getString(AppStringIds.ga_sidebar_action_infomodule), getString(AppStringIds.ga_sidebar_label_video))));
                    addedItem = true;
                }

                // The fan page row depends only on its flag, not on the info module context.
                if (FeatureFlags.hasFacebookPage()) {
                    Bundle args = new Bundle();
                    args.putBoolean("bundle.ismodifytitle", true);
                    items.add(new SideBarItem(
                            getString(AppStringIds.sidebar_item_fanpage),
                            FanPageFragment.class.getName(),
                            args,
                            new GaEvent(getString(AppStringIds.ga_sidebar_action_infomodule), getString(AppStringIds.ga_sidebar_label_fanpage))
                    ));
                    addedItem = true;
                }

                if (addedItem) {
                    // Inserting at the remembered index puts the title above the rows just added
                    // instead of below them.
                    items.add(infoModuleTitlePosition, new TitleSideBarItem(getString(AppStringIds.sidebar_section_recommendation)));
                }
            } else if (section.equals(SidebarModule.RetailStore.name())) {
                final int retailTitlePosition = items.size();
                boolean addedItem = false;

                // With CRM enabled, the reward point row is added here and the beacon pair row
                // further down, so the two CRM rows are separated by any retail store rows.
                if (ShopContractSettingUtils.isCrmEnabled()) {
                    Bundle args = new Bundle();
                    // Opens the reward point list at tab index 0.
                    args.putInt("rewardpointFragment.tab.key", 0);
                    items.add(new SideBarItem(
                            getString(AppStringIds.sidebar_item_rewardpoint),
                            RewardPointListFragment.class.getName(),
                            args,
                            new GaEvent(getString(AppStringIds.ga_sidebar_action_store), getString(AppStringIds.ga_sidebar_label_rewardpoint))
                    ));
                    addedItem = true;
                }

                // The retail store flag adds both the coupon list row and the store location row.
                if (FeatureFlags.hasRetailStore()) {
                    items.add(new SideBarItem(
                            getString(AppStringIds.sidebar_item_couponlist),
                            CouponListFragment.class.getName(),
                            new Bundle(),
                            new GaEvent(getString(AppStringIds.ga_sidebar_action_store), getString(AppStringIds.ga_sidebar_label_coupon))
                    ));

                    items.add(new SideBarItem(
                            getString(AppStringIds.sidebar_item_physicalstore_info),
                            LocationListFragment.class.getName(),
                            new Bundle(),
                            new GaEvent(getString(AppStringIds.ga_sidebar_action_store), getString(AppStringIds.ga_sidebar_label_location))
                    ));
                    addedItem = true;
                }

                if (ShopContractSettingUtils.isCrmEnabled()) {
                    items.add(new SideBarItem(
                            getString(AppStringIds.sidebar_item_crmcoupon),
                            BeaconPairFragment.class.getName(),
                            new Bundle(),
                            new GaEvent(getString(AppStringIds.ga_sidebar_action_store), getString(AppStringIds.ga_sidebar_label_locationwizard))
                    ));
                    addedItem = true;
                }

                // The barcode row is added in every RetailStore section but does not set
                // addedItem. With neither CRM nor retail store enabled, it appears without a store
                // title.
                items.add(new SideBarLinkItem(
                        getString(AppStringIds.sidebar_item_member_barcode),
                        "BarcodeDialog",
                        new Bundle(),
                        new GaEvent(getString(AppStringIds.ga_sidebar_action_store), getString(AppStringIds.ga_sidebar_label_member_barcode))
                ));

                if (addedItem) {
                    // Same index trick as the info module title, so the store title sits above the
                    // CRM and retail rows.
                    items.add(retailTitlePosition, new TitleSideBarItem(getString(AppStringIds.sidebar_section_store)));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new adapter is built over the existing items each time the view is created, so rows
        // loaded earlier survive view recreation.
        adapter = new SideBarAdapter();
        View v = inflater.inflate(LayoutResource.newsidebar_layout, container, false);

        recyclerView = (RecyclerView) v.findViewById(IdResource.sidebarview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed light gray background for the list.
        recyclerView.setBackgroundColor(Color.parseColor("#fafafa"));
        recyclerView.setAdapter(adapter);

        // The top padding is only overridden when the key is present; left, right and bottom keep
        // the layout's values.
        if (getArguments() != null && getArguments().containsKey("bundle.key.top.padding")) {
            int topPadding = getArguments().getInt("bundle.key.top.padding", 0);
            recyclerView.setPadding(
                    recyclerView.getPaddingLeft(),
                    topPadding,
                    recyclerView.getPaddingRight(),
                    recyclerView.getPaddingBottom()
            );
        }

        adapter.items = this.items;
        // Draws the rows already assembled in onCreate, plus any that arrived before the view
        // existed.
        adapter.notifyDataSetChanged();
        adapter.onExpandListener = new SideBarAdapter.OnExpandListener() {
            // Removes the itemCount rows just below position. Removing at position + 1 each time
            // works because each removal moves the next child into that index. When the collapsed
            // row sits above the category group, categoryPosition drops by itemCount: collapsing
            // row 3 with 4 children moves 12 to 8.
            @Override
            public void onCollapse(int position, int itemCount) {
                adapter.setSelectedPosition(position);
                items.get(position).setExpend(false);
                for (int i = 0; i < itemCount; i++) {
                    items.remove(position + 1);
                }
                if (position < categoryPosition) {
                    categoryPosition -= itemCount;
                }
                adapter.notifyDataSetChanged();
            }

            // Scrolls the row to the top, marks it expanded, and inserts a copy of each child
            // right below it, keeping their order. Rows of view type 10 also navigate to their own
            // page first and give their copies level 0. When the row sits above the category
            // group, categoryPosition grows by the child count: expanding row 2 with 3 children
            // moves 9 to 12.
            @Override
            public void onExpand(int position, List<? extends SideBarEntry> expandData, RecyclerView.ViewHolder holder) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                items.get(position).setExpend(true);
                adapter.setSelectedPosition(position);

                // view type 10 is a node row that also opens its own page
                if (holder.getItemViewType() == 10) {
                    String clickedFragment = items.get(position).getNavigateName();
                    Bundle bundleData = items.get(position).getBundle();
                    // Navigation happens here without closing the drawer, so the expanded children
                    // stay visible.
                    navigateToFragment(clickedFragment, bundleData);
                }

                for (int i = 0; i < expandData.size(); i++) {
                    if (holder.getItemViewType() == 10) {
                        int outerLevel = 0;
                        items.add(position + 1 + i, new CopiedSideBarItem(expandData.get(i), outerLevel));
                    } else {
                        // Children of other rows use the one-argument copy constructor instead of
                        // an explicit level.
                        items.add(position + 1 + i, new CopiedSideBarItem(expandData.get(i)));
                    }
                }
                if (position < categoryPosition) {
                    categoryPosition += expandData.size();
                }
                adapter.notifyDataSetChanged();
            }
        };

        adapter.onItemClickListener = new SideBarAdapter.OnItemClickListener() {
            // Marks the clicked row selected, then compares the navigate name against class names
            // and fixed strings in order. The first match wins, and anything unmatched goes to
            // navigateToFragment, which expects a fragment class name. Activity launches, both
            // share branches and the barcode dialog leave the drawer open; the other branches
            // close it. The name must not be null, since equals is called on it.
            @Override
            public void onNavigate(String clickedFragment, Bundle bundleData, int position) {
                adapter.setSelectedPosition(position);
                if (clickedFragment.equals(ActivityDetailActivity.class.getName())) {
                    Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                    intent.putExtras(bundleData);
                    startActivity(intent);
                } else if (clickedFragment.equals("ShareDialog")) {
                    // The share text includes the app name. The link host is the custom domain
                    // when that flag is on and the domain is non-empty, otherwise the web host;
                    // the ref prefix is appended, and both cases use an http scheme.
                    ShareParamsHolder.ContextHolder contextHolder = new ShareParamsHolder.ContextHolder(getContext());
                    ShareContent.ShareContentBuilder shareBuilder = new ShareContent.ShareContentBuilder();
                    shareBuilder.description = contextHolder.context.getString(AppStringIds.share_app_desc, contextHolder.context.getString(AppStringIds.app_name));
                    shareBuilder.url = FeatureFlags.hasCustomDomain() && !FeatureFlags.getCustomDomain().isEmpty() ? "http://" + FeatureFlags.getCustomDomain() + ApiUrls.getRefPrefix() : "http://" + ServerHosts.getWebHost() + ApiUrls.getRefPrefix();
                    shareBuilder.build().share(getContext());
                }else if (clickedFragment.equals("BarcodeDialog")) {
                    // The dialog opens straight away with the barcode text and a spinner, and the
                    // image arrives through the callback. On success the bitmap is shown and the
                    // spinner hidden; on error the dialog is dismissed and a long toast is shown.
                    final Dialog dialog = new Dialog(getContext());
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    View dialogView = inflater.inflate(LayoutResource.dialog_member_bar_code, null);

                    final ImageView barCodeImage = (ImageView)dialogView.findViewById(IdResource.bar_code_image);
                    final ProgressBar progress = (ProgressBar)dialogView.findViewById(IdResource.progressbar);
                    TextView barCodeValue = (TextView)dialogView.findViewById(IdResource.bar_code_value);
                    barCodeValue.setText(barcodeHelper.getBarcode());
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Android requires requestWindowFeature to be called before content is set, so
                    // this precedes setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogView);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();

                    BarcodeLoader.LoadCallback callback = new BarcodeLoader.LoadCallback() {
                        @Override
                        public void onLoadSuccess(Bitmap bitmap, String barcodeText, int barcodeType) {
                            if (barCodeImage != null && progress != null) {
                                barCodeImage.setImageBitmap(bitmap);
                                progress.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadError() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Toast.makeText(getContext(), getContext().getString(AppStringIds.memberzone_code_error), Toast.LENGTH_LONG).show();
                        }
                    };
                    // Requests a 300 by 80 rendering of the stored barcode value and type.
                    barcodeGenerator.loadBarcode(callback,
                            300,
                            80,
                            barcodeHelper.getBarcode(),
                            barcodeHelper.getBarcodeType(),
                            1
                    );
                }  else if (clickedFragment.equals(WebViewContentActivity.class.getName())) {
                    Intent intent = new Intent(getActivity(), WebViewContentActivity.class);
                    intent.putExtras(bundleData);
                    startActivity(intent);
                } else if (clickedFragment.equals(BeaconPairFragment.class.getName())) {
                    // Logged-in users go straight to the pairing fragment; others go through
                    // openRedirect with the same target and arguments. The drawer closes either
                    // way.
                    if (TorlaNixApp.getApp().getLoginManager().isLogin()) {
                        navigateToFragment(clickedFragment, bundleData);
                        closeDrawer();
                    } else {
                        AppNavigator.openRedirect(getActivity(), clickedFragment, bundleData, false);
                        closeDrawer();
                    }
                } else if (clickedFragment.equals("sidebaraddLine")) {
                    // The add-friend URL is opened only when the online CRM code is stored in
                    // shared preferences; it is built by appending that code to a fixed URL
                    // prefix. The drawer closes even when no code is stored.
                    SharedPreferences prefs = getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
                    if (prefs.contains("com.torlanix.shop.onlineCRMCode")) {
                        String lineServerUrl = "http://line.naver.jp/ti/p/";
                        String lineAtUrl = prefs.getString("com.torlanix.shop.onlineCRMCode", "");
                        String lineToAddFriendUrl = lineServerUrl + lineAtUrl;
                        new UrlLauncher(lineToAddFriendUrl).open(getActivity());
                    }
                    closeDrawer();
                } else if (clickedFragment.equals("SideBarGoToMall")) {
                    // The mall page opens through openWebClass, with its own class name as the
                    // target extra.
                    Bundle mallBundle = new Bundle();
                    mallBundle.putString("com.torlanix.extra.targetName", OpenShopFragment.class.getName());
                    AppNavigator.openWebClass(getActivity(), OpenShopFragment.class, mallBundle);
                    closeDrawer();
                } else if (clickedFragment.equals(RefereePage.class.getName())) {
                    // Fetches the referee profile first. The drawer is closed right after the
                    // request starts, before any response arrives.
                    addDisposable(TorlaNixApiClient.fetchAppRefereeProfile(23556).subscribeWith(new ErrorSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            LocationRefereeSetting response = (LocationRefereeSetting) o;
                            // Only a success return code changes anything. The login-required flag
                            // and employee column visibility are stored, then, if the fragment is
                            // still attached, an anonymous user who must log in is sent to login
                            // for a result handled in onActivityResult. Everyone else goes on to
                            // loadRefereeInfo.
                            if(ApiCode.API0001.toString().equals(response.getReturnCode())) {
                                boolean isLoginRequired = response.getIsRequireLogin();
                                loginStatus.setNewRefereeLogin(isLoginRequired);
                                isEmployeeColumnVisible = response.getIsEmployeeColumnVisible();
                                if (getActivity() != null) {
                                    if (isLoginRequired && !TorlaNixApp.getApp().getLoginManager().isLogin()) {
                                        //未登入
                                        NavigatorHelper.openLoginForResult(SidebarFragment.this, null, null, REFEREE_LOGIN_REQUEST_CODE);
                                    } else {
                                        loadRefereeInfo();
                                    }
                                }
                            }
                        }
                    }));
                    closeDrawer();
                } else if (promotionName != null && clickedFragment.equals(promotionName)) {
                    // Takes the same path as the default branch. It is checked after the
                    // fixed-string branches, so a promotion name equal to one of those strings is
                    // handled there instead.
                    navigateToFragment(clickedFragment, bundleData);
                    closeDrawer();
                } else if (clickedFragment.equals("ShareWithBadge")) {
                    // Opens shareDialogHelper's dialog and leaves the drawer open.
                    shareDialogHelper.onCreateDialog();
                } else {
                    navigateToFragment(clickedFragment, bundleData);
                    closeDrawer();
                }
            }

            // An empty label sends a category and action event only; otherwise the label goes with
            // them. The label must not be null, since isEmpty is called on it.
            @Override
            public void onGaClick(GaEvent gaEvent) {
                if (gaEvent.label.isEmpty()) {
                    AnalyticsTracker.trackCategoryEvent(gaEvent.category, gaEvent.action);
                } else {
                    AnalyticsTracker.trackEvent(gaEvent.category, gaEvent.action, gaEvent.label);
                }
            }
        };

        adapter.onMemberCardClickListener = new SidebarMemberCardView.SidebarCardListener() {
            // Each card action first logs a sidebar category event, then navigates and closes the
            // drawer.
            @Override
            public void onLoginClick() {
                AnalyticsTracker.trackCategoryEvent(getString(AppStringIds.ga_sidebar_category), getString(AppStringIds.ga_sidebar_action_login));
                NavigatorHelper.openLogin(getActivity(), null, null);
                closeDrawer();
            }

            // Logged-in users open the member zone directly; others go through openRedirect with
            // the member zone as target. onCardImageClick below does the same.
            @Override
            public void onMemberZoneClick() {
                AnalyticsTracker.trackCategoryEvent(getString(AppStringIds.ga_sidebar_category), getString(AppStringIds.ga_action_memberzone));
                if (TorlaNixApp.getApp().getLoginManager().isLogin()) {
                    navigateToFragment(MemberZoneFragment.class.getName(), new Bundle());
                    closeDrawer();
                } else {
                    AppNavigator.openRedirect(getActivity(), MemberZoneFragment.class.getName(), null, false);
                    closeDrawer();
                }
            }

            // Anonymous users get a redirect request for the shop URL page, while logged-in users
            // open the default web page.
            @Override
            public void onTradesOrderClick() {
                AnalyticsTracker.trackCategoryEvent(getString(AppStringIds.ga_sidebar_category), getString(AppStringIds.ga_action_trades_order));
                if (!TorlaNixApp.getApp().getLoginManager().isLogin()) {
                    AppNavigator.redirectRequest(ShopUrlFragment.class.getName(), null, false).navigate(getActivity());
                } else {
                    AppNavigator.openDefaultWebPage(getActivity());
                }
                closeDrawer();
            }

            // The trace page opens through navigateToFragment, which clears the back stack first.
            @Override
            public void onSalePageTraceClick() {
                AnalyticsTracker.trackCategoryEvent(getString(AppStringIds.ga_sidebar_category), getString(AppStringIds.ga_action_trace_salepage));
                navigateToFragment(TraceFragment.class.getName(), new Bundle());
                closeDrawer();
            }

            @Override
            public void onNotifyClick() {
                AnalyticsTracker.trackCategoryEvent(getString(AppStringIds.ga_sidebar_category), getString(AppStringIds.ga_action_notify_announcement));
                navigateToFragment(NotifyFragment.class.getName(), new Bundle());
                closeDrawer();
            }

            @Override
            public void onCardImageClick() {
                AnalyticsTracker.trackCategoryEvent(getString(AppStringIds.ga_sidebar_category), getString(AppStringIds.ga_action_memberzone));
                if (TorlaNixApp.getApp().getLoginManager().isLogin()) {
                    navigateToFragment(MemberZoneFragment.class.getName(), new Bundle());
                    closeDrawer();
                } else {
                    AppNavigator.openRedirect(getActivity(), MemberZoneFragment.class.getName(), null, false);
                    closeDrawer();
                }
            }
        };

        return v;
    }

    /**
     * Asks whether the user already has a referee, passing the app name and the stored
     * login-required flag. If one exists and a location name is known, a dialog shows the result.
     * With no referee, the flagged page opens with isEmployeeColumnVisible from the last profile
     * response. A referee without a location name shows nothing.
     */
    void loadRefereeInfo() {
        this.addDisposable(TorlaNixApiClient.fetchIsHasReferee(
                23556,
                new AppSettings().getName(), loginStatus.isNewRefereeLogin()).subscribeWith(new ErrorSubscriber() {
            @Override
            public void onNext(Object o) {
                IsHasRefereeInfo response = (IsHasRefereeInfo) o;
                if (ApiCode.API0001.toString().equals(response.getReturnCode())) {
                    HasRefereeInfo infoEntity = response.getData();
                    if (infoEntity.isHasRefereeMan()) {
                        String locationName = infoEntity.getLocationName();
                        String refereeName = infoEntity.getName();
                        if (locationName != null) {
                            String message;
                            // Binding from a guid picks the msg4 templates, otherwise msg2, and an
                            // empty referee name picks the no-staff variant of either. Both values
                            // are passed to String.format each time; a template that uses only the
                            // location leaves the name unused, which String.format allows.
                            if (infoEntity.isRefereeManBindFromGuid()) {
                                message = getString(TextUtils2.isEmpty(refereeName) ? AppStringIds.setting_referee_msg4_no_staff : AppStringIds.setting_referee_msg4);
                            } else {
                                message = getString(TextUtils2.isEmpty(refereeName) ? AppStringIds.setting_referee_msg2_no_staff : AppStringIds.setting_referee_msg2);
                            }

                            showDialog(
                                    getActivity(),
                                    getString(AppStringIds.referee),
                                    String.format(message, locationName, refereeName)
                            );
                        }
                    } else {
                        AppNavigator.openFlaggedFragment(getActivity(), SidebarFragment.this.isEmployeeColumnVisible);
                    }
                }
            }
        }));
    }

    /**
     * Shows a dialog that only its OK button can close, since it is not cancelable. Title and
     * message are set only when non-empty, and the button's listener does nothing, so pressing it
     * just dismisses.
     */
    private static void showDialog(Context context, String title, String message) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        if (!TextUtils2.isNullOrEmpty(title)) {
            dialogBuilder.setTitle(title);
        }
        if (!TextUtils2.isNullOrEmpty(message)) {
            dialogBuilder.setMessage(message);
        }

        String ok = null;
        if (TextUtils2.isNullOrEmpty(ok)) {
            ok = context.getString(AppStringIds.ok);
        }
        dialogBuilder.setPositiveButton(ok, listener);
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }

    /**
     * Request code shared by the login launch in onNavigate and the check in onActivityResult.
     */
    private static final int REFEREE_LOGIN_REQUEST_CODE = 1233;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFEREE_LOGIN_REQUEST_CODE) {
            // Both conditions are checked again because the user may have left login without
            // signing in, in which case nothing happens.
            if (loginStatus.isNewRefereeLogin() && TorlaNixApp.getApp().getLoginManager().isLogin()) {
                loadRefereeInfo();
            }
        }
    }

    @Override
    public void onStart() {
        // Sticky registration also delivers the latest sticky event of each handled type at once.
        // Registration lasts from here until the matching unregister in onStop.
        super.onStart();
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * Starts up to three independent fetches, each skipped once its flag is set, so every resume
     * retries only what has not yet arrived.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.introLoaded || !this.categoriesLoaded) {
            // The introduction comes first, and flatMap then returns the category list request, or
            // an empty Flowable when categories are already loaded, in which case onNext is never
            // called. introLoaded is set inside flatMap, so a retry after a failed category
            // request fetches the introduction again but skips its processing.
            this.addDisposable((Disposable) TorlaNixApiClient.fetchShopIntroduction(23556).flatMap(new Function() {
                @Override
                public final Object apply(@NonNull Object object) throws Exception {
                    ShopIntroduction shopIntro = (ShopIntroduction) object;
                    if (!SidebarFragment.this.introLoaded) {
                        SidebarFragment.this.introLoaded = true;
                        ShopInfoPrefs shopInfoPrefs = new ShopInfoPrefs(SidebarFragment.this.getActivity());
                        if (shopIntro.ShopIntroduceEntity_2 != null) {
                            // Saves the shop name only when the introduction entity is present.
                            shopInfoPrefs.saveShopInfoKey(shopIntro.ShopIntroduceEntity_2.ShopName);
                        }

                        boolean showEcouponBadge = false;
                        // The e-coupon badge is only considered while the first-download e-coupon
                        // has not been picked.
                        if (!badgeChecker.isEcouponFirstDownloadPicked()) {
                            ECouponDetail eCoupon = null;
                            ArrayList<ECouponDetail> eCouponList = shopIntro.ShopIntroduceEntity_2 != null ? shopIntro.ShopIntroduceEntity_2.ECouponList : null;
                            if (eCouponList != null) {
                                final Iterator<ECouponDetail> detailIterator = eCouponList.iterator();
                                ECouponDetail couponDetail;

                                // This finds the first e-coupon whose TypeDef passes isFirstDownloadType.
                                // If the list has no such coupon, couponDetail ends up null.
                                do {
                                    if (!detailIterator.hasNext()) {
                                        couponDetail = null;
                                        break;
                                    }

                                    couponDetail = detailIterator.next();
                                } while (!ECouponDateFilter.isFirstDownloadType(couponDetail.TypeDef));

                                eCoupon = couponDetail;
                            }
                            // A badge needs a positive total count and a period check against the
                            // app's registration time. A null coupon or a count of 0 leaves it
                            // off.
                            if (eCoupon != null && eCoupon.CouponTotalCount > 0) {
                                showEcouponBadge = ECouponDateFilter.isWithinPeriod(AppMigration.getInstance().getAppRegisterTime(), eCoupon);
                            }
                        }

                        if (showEcouponBadge) {
                            final int couponPosition = positionFinder.findECouponPosition();
                            // No e-coupon row means the badge decision is dropped.
                            if (couponPosition >= 0) {
                                items.get(couponPosition).setBadge(newBadgeText);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        // Promotions are parsed here, before the category list is emitted, so
                        // assignBadge below sees them.
                        promotionData.parsePromotions(shopIntro);
                    }

                    if (!SidebarFragment.this.categoriesLoaded) {
                        return TorlaNixApiClient.fetchShopCategoryList(23556);
                    }

                    return Flowable.empty();
                }
            }).subscribeWith(new ErrorSubscriber() {
                @Override
                public final void onNext(Object o) {
                    ShopCategoryList categories = (ShopCategoryList) o;

                    if (!SidebarFragment.this.categoriesLoaded) {
                        SidebarFragment.this.categoriesLoaded = true;

                        // The category tree is a shared static instance, created on first use and
                        // emptied before refilling so that repeated loads do not duplicate
                        // categories.
                        if (CategoryTree.instance == null) {
                            CategoryTree.instance = new CategoryTree();
                        }
                        CategoryTree tree = CategoryTree.instance;

                        tree.categories.clear();

                        for (Category category : categories.List) {
                            CategorySideBarItem sideBarItem = new CategorySideBarItem(category);
                            promotionData.assignBadge(sideBarItem);
                            tree.categories.add(sideBarItem);
                        }

                        // The group's nodes are a tag for the first category titled like the
                        // all-goods string, reusing that category's target and arguments, plus a
                        // hot sale ranking tag that is added in every case. The group therefore
                        // has one or two nodes.
                        ArrayList<SideBarNodeItem> hotTags = new ArrayList<>();
                        for (CategorySideBarItem item : tree.categories) {
                            String allGoodsTitle = getString(AppStringIds.sidebar_category_all_goods);
                            if (allGoodsTitle.equals(item.getSideBarTitle())) {
                                hotTags.add(
                                        new SideBarNodeItem(
                                                getString(AppStringIds.sidebar_hottag_all_goods),
                                                item.getNavigateName(),
                                                item.getBundle(),
                                                new GaEvent("全站商品tag")
                                        )
                                );
                                break;
                            }
                        }
                        hotTags.add(
                                new SideBarNodeItem(
                                        getString(AppStringIds.sidebar_hottag_hotsale),
                                        HotSaleRankingFragment.class.getName(),
                                        new Bundle(),
                                        new GaEvent("熱銷排行tag")
                                )
                        );
                        // The group goes in at categoryPosition, and the categories right after
                        // it. With categoryPosition 9 and 5 categories, the group lands at 9, the
                        // categories fill 10 to 14, and the row that was at 9 moves to 15;
                        // categoryPosition keeps pointing at the group.
                        items.add(
                                categoryPosition,
                                new SideBarGroup(
                                        getString(AppStringIds.sidebar_section_category),
                                        hotTags
                                )
                        );
                        items.addAll((categoryPosition + 1), tree.categories);
                        adapter.notifyDataSetChanged();
                    }
                }
            }));
        }

        // couponLoaded is set on any response, even when no badge follows.
        if (!this.couponLoaded) {
            this.addDisposable(TorlaNixApiClient.fetchCouponList(23556).subscribeWith(new ErrorSubscriber() {
                @Override
                public final void onNext(Object o) {
                    PhpCouponList couponList = (PhpCouponList) o;
                    ArrayList<PhpCouponItem> couponItems = couponList.feed;
                    SidebarFragment.this.couponLoaded = true;
                    boolean showCouponBadge = false;
                    if (!SidebarFragment.this.badgeChecker.isCouponFirstDownloadPicked()) {
                        PhpCouponItem coupon = new CouponFilter().findAppFirstDownloadCoupon(couponItems);
                        // A badge needs an enabled first-download coupon whose count_limit is
                        // above both usage_limit and 0, inside its valid period. With count_limit
                        // 100 and usage_limit 100, nothing is shown.
                        if (coupon != null && coupon.coupon.isEnabled
                                && coupon.coupon.count_limit > coupon.coupon.usage_limit
                                && coupon.coupon.count_limit > 0) {
                            showCouponBadge = CouponFilter.isInValidPeriod(coupon);
                        }
                    }

                    if (showCouponBadge) {
                        // The coupon list row is found by its displayed title.
                        final int position = SidebarFragment.this.positionFinder.findPositionByName(
                                SidebarFragment.this.getString(AppStringIds.sidebar_item_couponlist)
                        );
                        if (position >= 0) {
                            SidebarFragment.this.items.get(position).setBadge(newBadgeText);
                        }
                        // Redraws whenever a badge was decided, even if the row was not found.
                        SidebarFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            }));
        }

        if (!this.activityLoaded) {
            this.addDisposable(TorlaNixApiClient.fetchActivityList(23556).subscribeWith(new ErrorSubscriber() {
                @Override
                public final void onNext(Object obj) {
                    ActivityList response = (ActivityList) obj;
                    // activityLoaded is set on any response. Rows only change when the code is a
                    // success and the list is non-empty.
                    activityLoaded = true;

                    if (ApiCode.API0001.toString().equals(response.getReturnCode())) {
                        if (response.getActivityListData().size() > 0) {
                            // activities go right after the promotion item
                            int position = -1;
                            // Searches the same list object as items for the first plain row,
                            // which is the promotion row added in onCreate.
                            for (int i = 0; i < positionFinder.items.size(); i++) {
                                if (positionFinder.items.get(i) instanceof SideBarPlainItem) {
                                    position = i;
                                    break;
                                }
                            }
                            List<SideBarEntry> nextNode;

                            position += 1;

                            // The activity group is inserted one row below the promotion row. Its
                            // activities go into the group's own child list, so they appear only
                            // when the group is expanded.
                            items.add(position, new SideBarActivity());
                            nextNode = (List<SideBarEntry>) items.get(position).getNextList();

                            if (position > 0) {
                                for (int i = 0; i < response.getActivityListData().size(); i++) {
                                    // Each child opens the activity detail with its id stored
                                    // under "activityId".
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("activityId", Integer.valueOf(response.getActivityListData().get(i).getActivityId()));
                                    String activityName = response.getActivityListData().get(i).getActivityName();

                                    nextNode.add(new SideBarItem(
                                            activityName,
                                            0,
                                            ActivityDetailActivity.class.getName(),
                                            bundle,
                                            new GaEvent(getString(AppStringIds.ga_sidebar_action_activity), activityName)
                                    ));
                                }
                            }

                            // categoryPosition grows by one to account for the inserted group row.
                            categoryPosition++;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }));
        }
    }

    /**
     * Once the first-download e-coupon has been picked, removes the e-coupon row's badge; nothing
     * changes while the offer is still unpicked. This runs each time the drawer opens.
     */
    private void clearNewBadge() {
        if (this.badgeChecker.isEcouponFirstDownloadPicked()) {
            final int couponPosition = this.positionFinder.findECouponPosition();
            if (couponPosition >= 0) {
                if (items.get(couponPosition).getBadge() != null) {
                    items.get(couponPosition).setBadge(null);
                }
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does the same for the coupon list row, found by its title. It redraws even when that row is
     * missing.
     */
    private void clearCouponBadge() {
        if (this.badgeChecker.isCouponFirstDownloadPicked()) {
            int position = this.positionFinder.findPositionByName(
                    this.getString(AppStringIds.sidebar_item_couponlist)
            );

            if (position >= 0) {
                items.get(position).setBadge(null);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ElevationLevel getElevationLevel() {
        // Keeps the host's elevation unchanged while this fragment is shown.
        return ElevationLevel.DontChange;
    }

    /**
     * EventBus calls this on the main thread for String events, so list changes here need no
     * thread switch. A drawer open clears picked badges, refreshes the trace count, and redraws
     * when a new notify message exists or a CRM row is present. The other two names trigger a
     * redraw or a trace count reload, and any other string is ignored.
     */
    public void onEventMainThread(String eventName) {
        new StringBuilder("ShopSidebarFragment/ onEventMainThread(): ").append(eventName);
        if (eventName.equals("onSlidingMenuOpened")) {
            this.clearNewBadge();
            this.clearCouponBadge();
            this.loadSalePageCount();

            if (this.positionFinder.findMessagePosition() >= 0 && this.salePageTracker.hasNewNotifyMessage()) {
                this.adapter.notifyDataSetChanged();
            }

            final int crmPosition = this.positionFinder.findCrmPosition();
            if (crmPosition >= 0) {
                this.adapter.notifyDataSetChanged();
            }
        } else if (eventName.equals("onOnlineCRMCodeAvailable")) {
            this.adapter.notifyDataSetChanged();
        } else if (eventName.equals("onTraceItemAddOrRemoveSuccess")) {
            this.loadSalePageCount();
        }
    }

    /**
     * Redraws the list whenever a member zone badge event is posted.
     */
    public void onEventMainThread(SideBarMemberZoneBadgeEvent event){
        adapter.notifyDataSetChanged();
    }

    // Clears the back stack and shows the chosen fragment in the content frame.
    private void navigateToFragment(String clickedFragment, Bundle bundleData) {
        // Pops every back stack entry immediately, so sidebar navigation replaces the content
        // instead of stacking on top of earlier pages.
        getActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        clickedFragment.equals(ShopMainFragment.class.getName());
        // Built by class name, so navigate names reaching here must name fragment classes with a
        // public no-argument constructor.
        Fragment targetFragment = Fragment.instantiate(getActivity(), clickedFragment, bundleData);
        FragmentArgs.putDefaultArguments(targetFragment);
        FragmentNavigator navigator = FragmentNavigator.create();
        navigator.fragment = targetFragment;
        navigator.containerId = IdResource.content_frame;
        navigator.setCustomAnimations(
                        AnimResource.enter_right, AnimResource.leave_left,
                        AnimResource.enter_left, AnimResource.leave_right
                ).navigate(getActivity());
    }

    /**
     * Does nothing when the host activity does not implement DrawerCloser.
     */
    private void closeDrawer() {
        if (getActivity() instanceof DrawerCloser) {
            ((DrawerCloser) getActivity()).closeMenu();
        }
    }
}
