/*
 * Shows the member zone screen as one RecyclerView list built from member data. On resume it
 * either rebuilds that data from cached preference entries when offline or asks the loader to
 * fetch it, and onMemberZoneLoaded turns the resulting MemberWrapper into an ordered list of a
 * header card, a dashboard and menu items. The adapter maps each model class to a view holder
 * layout and a binder, and MemberMenuItemBinder routes a tapped menu item by its type to
 * navigation, dialogs or a store link. memberWrapper2 keeps the last loaded data and is read by
 * the options menu, the header builder and every click handler, so those paths expect
 * onMemberZoneLoaded to have run first. ParallaxScrollListener shifts a header view on tablets and
 * forwards scroll events to an optional delegate.
 */
package com.torlanix.memberzone.v2;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.AppResources;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.enums.ApiErrorCode;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.FullCostGift;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ShippingStatus;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings;
import com.torlanix.data.model.memberzone.VipMemberData;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberDisplayLink;
import com.torlanix.data.model.memberzone.VipMemberDisplayLinkData;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.discount.PromotionDiscountList;
import com.torlanix.memberzone.ChangePasswordFragment;
import com.torlanix.memberzone.ConsumeCategory;
import com.torlanix.memberzone.MemberStatus;
import com.torlanix.memberzone.models.MemberConsumeInfo;
import com.torlanix.memberzone.v2.model.MemberItemModel;
import com.torlanix.memberzone.v2.model.MemberZoneCache;
import com.torlanix.memberzone.v2.model.MemberZoneState;
import com.torlanix.memberzone.v2.viewholder.MemberCardViewHolder;
import com.torlanix.memberzone.v2.viewholder.MemberDashboardViewHolder;
import com.torlanix.memberzone.v2.viewholder.MemberItemViewHolder;
import com.torlanix.module.base.dialogs.AlertDialogFragment;
import com.torlanix.module.base.dialogs.ErrorDialogFragment;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.module.base.text.NetworkChecker;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.base.views.adapter.ItemBinder;
import com.torlanix.prefs.LoyaltyPointPrefs;
import com.torlanix.reward.RewardPointFragment;
import com.torlanix.sidebar.member.MemberStore;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;
import com.torlanix.web.InvoiceBookFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * onMemberZoneLoaded overrides the loader's callback, and loadMemberZone, called from onResume, is
 * the loader's own fetch path.
 */
public class MemberZoneFragment extends MemberZoneLoader {

    /**
     * Made visible at the start of onResume and hidden again at the end of onMemberZoneLoaded.
     */
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Created in onCreateView with its type registrations, then filled with a fresh item list on
     * every onMemberZoneLoaded call.
     */
    MemberRecyclerAdapter<Object> adapter;

    // for controlling the action and layout
    MemberWrapper memberWrapper2;
    /**
     * Holds the bundle from onCreate or from the latest onSaveInstanceState. A non-null value
     * stops onMemberZoneLoaded from redirecting to the member level list, so a screen being
     * restored does not redirect again.
     */
    private Bundle savedState;

    /**
     * Reads the stored member type and VIP state used for redirects and custom rules, and receives
     * the type, full name and gender once data for a non-normal member has loaded.
     */
    private MemberStore sidebarHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag the fragment would never get onCreateOptionsMenu or
        // onOptionsItemSelected, so the member-rights and logout actions would not appear.
        setHasOptionsMenu(true);

        // Kept so that onMemberZoneLoaded, which runs later, can tell a fresh start from a
        // restore.
        savedState = savedInstanceState;
        sidebarHelper = new MemberStore(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent on every onStart, so returning to the screen counts as another view of it.
        AnalyticsTracker.trackScreenName(getString(AppResources.AppStringIds.ga_member_page));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate layout
        View view =
                inflater.inflate(AppResources.LayoutResource.memberzone_layout_v2, null, false);

        // bind views
        progressBar =
                (ProgressBar) view.findViewById(AppResources.IdResource.memberzone_progressbar);
        // Views are looked up in the freshly inflated layout, so both ids must exist in
        // memberzone_layout_v2 or the casts and later calls fail.
        recyclerView =
                (RecyclerView) view.findViewById(AppResources.IdResource.memberzone_recyclerview);

        // setup recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // setup adapter
        adapter = new MemberRecyclerAdapter<>();

        // register ViewHolder for the model
        adapter.register(MemberZoneState.class,
                MemberCardViewHolder.class,
                AppResources.LayoutResource.memberzone_membercard_viewholder,
                null);
        // Each model class is tied to one view holder and layout: MemberZoneState draws the header
        // card with no binder, and MemberZoneCache draws the dashboard with a binder that does
        // nothing on tap.
        adapter.register(MemberZoneCache.class,
                MemberDashboardViewHolder.class,
                AppResources.LayoutResource.memberzone_dashboard_viewholder,
                new MemberDashboardItemBinder());
        // Every MemberItemModel, whatever its type, shares one view holder and layout, and
        // MemberMenuItemBinder tells the types apart by model.type when an item is tapped.
        adapter.register(MemberItemModel.class,
                MemberItemViewHolder.class,
                AppResources.LayoutResource.memberzone_item_viewholder,
                new MemberMenuItemBinder());

        // create listener
        ParallaxScrollListener scrollListener = new ParallaxScrollListener();

        // attach listener
        adapter.headerListener = scrollListener;
        // The same listener instance is handed to the adapter and registered on the RecyclerView,
        // so the object the adapter holds is the one that gets the scroll events.
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The member-zone title string is used when either member feature flag is set. Otherwise
        // the generic member zone title is used.
        setActionBarTitle(FeatureFlags.hasLocationMember() || FeatureFlags.hasMemberModule() ? getActivity().getString(
                AppResources.AppStringIds.memberzone_actionbar_title)
                : getActivity().getString(AppResources.AppStringIds.actionbar_title_memberzone));
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);

        inflater.inflate(AppResources.MenuResource.memberzone_menu, menu);
        // The member-rights action is only switched on here. With neither flag set it keeps
        // whatever visibility the menu resource gives it.
        if (FeatureFlags.hasLocationMember() || FeatureFlags.hasMemberModule()) {
            menu.findItem(AppResources.IdResource.action_memberright).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == AppResources.IdResource.action_memberright) {

            // memberWrapper2 is null until data has loaded, so tapping member rights before then
            // does nothing. Once loaded, the benefits HTML is opened only when its Data is
            // present.
            if (memberWrapper2 != null && memberWrapper2.dataRoot != null) {

                if (memberWrapper2.benefitsModel.Data != null) {
                    AppNavigator.openHtml(getActivity(), memberWrapper2.benefitsModel.Data);
                }
            }
        } else if (itemId == AppResources.IdResource.action_logout) {

            // Logout goes through a confirmation dialog. OK records the event, logs out and then
            // opens home, while Cancel just closes the dialog.
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getActivity());
            builder.setMessage(AppResources.AppStringIds.user_confirm_logout);
            builder.setPositiveButton(AppResources.AppStringIds.ok,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // tracking
                            AnalyticsTracker.trackEvent(
                                    getString(AppResources.AppStringIds.ga_category_ui_action),
                                    getString(AppResources.AppStringIds.ga_action_member),
                                    getString(AppResources.AppStringIds.ga_label_logout));
                            // logout
                            TorlaNixApp.getAppComponent().getLoginManager().logout();

                            // go to home
                            AppNavigator.openHome(getActivity());
                        }
                    });
            builder.setNegativeButton(AppResources.AppStringIds.cancel, null);
            // Not cancelable, so tapping outside or pressing back cannot close it, and the user
            // must choose OK or Cancel.
            builder.cancelable = false;
            builder.show();
        }
        // Returns true for every id, including ones not handled above, so no selection is passed
        // on to other handlers.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shown before either load path starts and hidden only at the end of onMemberZoneLoaded.
        progressBar.setVisibility(View.VISIBLE);
        // refresh data
        memberWrapper = new MemberWrapper();

        // get from data saver if no network, skip super.loadMemberZone
        if (!NetworkChecker.isNetworkAvailable(getContext())) {
            // Offline path. Only when every required cached entry exists is the screen rebuilt
            // from the preferences instead of calling the loader.
            SharedPreferences preferences = MemberZoneDataCache.getPreferences();
            // Only these six keys are required. The three present statuses, the shop member card,
            // the promotion and the full cost gift are read without a presence check. For example,
            // if only the shipping status key is missing, isReady is false and the method falls
            // through to loadMemberZone even while offline.
            boolean isReady = preferences.contains("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberbenefitsmedel")
                    && preferences.contains("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdataroot")
                    && preferences.contains("com.torlanix.memberzone.v2.memberzonedatasaver.crmmembertierdata")
                    && preferences.contains("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdisplaylink")
                    && preferences.contains("com.torlanix.memberzone.v2.memberzonedatasaver.shippingstatus")
                    && preferences.contains("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdisplaysettings");
            if (isReady) {
                // The data root and tier data have their own loader methods, while every other
                // section is read as a JSON string and mapped to its model class.
                memberWrapper.dataRoot = dataSaver.loadDataRoot();
                memberWrapper.benefitsModel = MemberZoneDataCache.readJson(dataSaver.getString2(
                        "com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberbenefitsmedel"),
                        VipMemberBenefitsModel.class);
                memberWrapper.tierData = dataSaver.loadTierData();
                memberWrapper.displayLink = MemberZoneDataCache.readJson(dataSaver.getString2(
                        "com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdisplaylink"),
                        VipMemberDisplayLink.class);
                memberWrapper.presentStatus = MemberZoneDataCache.readJson(dataSaver.getString2(
                        "com.torlanix.memberzone.v2.memberzonedatasaver.nonvipopencardpresentstatus"),
                        PresentStatus.class);
                memberWrapper.presentStatus2 = MemberZoneDataCache.readJson(dataSaver.getString2(
                        "com.torlanix.memberzone.v2.memberzonedatasaver.opencardpresentstatus"),
                        PresentStatus.class);
                memberWrapper.presentStatus3 = MemberZoneDataCache.readJson(dataSaver.getString2(
                        "com.torlanix.memberzone.v2.memberzonedatasaver.birthdaypresentstatus"),
                        PresentStatus.class);
                memberWrapper.shopMemberCard = MemberZoneDataCache.readJson(dataSaver.getString2(
                        "com.torlanix.memberzone.v2.memberzonedatasaver.crmshopmembercard"),
                        CrmShopMemberCard.class);
                memberWrapper.promotionDiscount = MemberZoneDataCache.readJson(dataSaver.getString2(
                        "com.torlanix.memberzone.v2.memberzonedatasaver.crmmemberpromotion"),
                        PromotionDiscount.class);
                memberWrapper.shippingStatus = MemberZoneDataCache.readJson(dataSaver.getString2(
                        "com.torlanix.memberzone.v2.memberzonedatasaver.shippingstatus"), ShippingStatus.class);
                memberWrapper.displaySettings = MemberZoneDataCache.readJson(dataSaver.getString2(
                        "com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdisplaysettings"),
                        VIPMemberDisplaySettings.class);
                memberWrapper.fullCostGift = MemberZoneDataCache.readJson(dataSaver.getString2(
                        "com.torlanix.memberzone.v2.memberzonedatasaver.fullcostgift"),
                        FullCostGift.class);
                // The cached wrapper goes straight to onMemberZoneLoaded, and the return skips the
                // loader so no fetch is attempted offline.
                onMemberZoneLoaded(memberWrapper);
                return;
            }
        }

        // Reached when online, or when offline but some required cache key is missing.
        super.loadMemberZone();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the latest bundle so that a later onMemberZoneLoaded sees a non-null state and
        // skips the level list redirect.
        savedState = outState;
    }

    // member zone data ready, set up the items
    @Override
    public final void onMemberZoneLoaded(final MemberWrapper memberWrapper) {
        // A redirect to the member level list happens only when online with no saved state and
        // either: the member module flag is set and the stored type is empty or matches Normal's
        // name, or the location member flag is set and the stored type is not LocationVip's name.
        // For example, with only the location flag on and a stored type equal to Normal's name,
        // the user is sent to the level list and the items below are still built.
        Bundle savedInstanceState = savedState;
        // check network first
        if (NetworkChecker.isNetworkAvailable(getContext())) {
            // check VIP or Not Vip
            if (savedInstanceState == null &&
                    ((FeatureFlags.hasMemberModule() &&
                            sidebarHelper.getMemberTypeDef().isEmpty()) ||
                    (FeatureFlags.hasMemberModule() &&
                            sidebarHelper.getMemberTypeDef().equalsIgnoreCase(MemberStatus.Normal.mName)) ||
                    (FeatureFlags.hasLocationMember() &&
                            !sidebarHelper.getMemberTypeDef().equalsIgnoreCase(MemberStatus.LocationVip.mName)))) {

                AppNavigator.openMemberLevelList(getActivity());
            }
        }

        // Must be set before addHeaderItem, addCustomRuleItems and the click handlers run, because
        // they all read memberWrapper2 and not the parameter.
        memberWrapper2 = memberWrapper;
        // The order of the add calls below is the order the rows appear: header card, dashboard,
        // optional feature rows, then the fixed closing rows.
        ArrayList<Object> items = new ArrayList<>();

        // add membercard item
        addHeaderItem(items);

        // add dashboard item
        MemberZoneCache dashboardCache = new MemberZoneCache();
        // The dashboard takes trade info and member data from the data root, plus shipping, tier
        // and display-setting data. Full cost gift is the only one of these sources checked for
        // null here.
        dashboardCache.tradesInfo = memberWrapper2.dataRoot.getDatum()
                .getTradesInfo();
        dashboardCache.vipMemberData = memberWrapper2.dataRoot.getDatum();
        dashboardCache.shippingStatusData = memberWrapper2.shippingStatus.Data;
        dashboardCache.crmMemberTier = memberWrapper2.tierData.Data;
        dashboardCache.fullCostGiftData = memberWrapper2.fullCostGift != null
                ? memberWrapper2.fullCostGift.Data : null;
        // enabled follows hasMemberCard, the same test that decides the header card's state and
        // the tier card row.
        dashboardCache.enabled = hasMemberCard();
        dashboardCache.vipDisplaySettingsData = memberWrapper2.displaySettings.Data;

        items.add(dashboardCache);

        // add loyalty point item
        if (new LoyaltyPointPrefs(getContext()).isLoyaltyPointEnabled() &&
                memberWrapper2.displaySettings.Data.IsShowLoyaltyPointInfo) {
            items.add(new MemberItemModel(MemberItemModel.ItemType.LOYALTY_POINT));
        }

        // add present item
        if (MemberTierUtils.isNormalLevel(memberWrapper2.dataRoot.getDatum().getVipMember().getStatusTypeDef())) {
            // Open card gift
            if (isPresentEnabled(memberWrapper2.presentStatus)) {
                // A normal-level member gets the non-VIP open card gift, which carries the data
                // root. Any other level is checked against the second present status for the
                // regular open card gift.
                MemberItemModel item = new MemberItemModel(MemberItemModel.ItemType.NON_VIP_OPEN_CARD_GIFT);
                // add data to object
                item.dataRoot = memberWrapper2.dataRoot;
                items.add(item);
            }

        } else {
            // open card present
            if (isPresentEnabled(memberWrapper2.presentStatus2)) {
                // Only reached for members above normal level, so at most one of the two open card
                // gift rows is ever added.
                items.add(new MemberItemModel(MemberItemModel.ItemType.OPEN_CARD_GIFT));
            }
        }
        // birthday gift
        if (isPresentEnabled(memberWrapper2.presentStatus3)) {
            // Checked for every level, independent of the open card gift choice above.
            items.add(new MemberItemModel(MemberItemModel.ItemType.BIRTHDAY_GIFT));
        }

        // reward point
        if (FeatureFlags.hasLocationWizard()) {
            // Depends only on the location wizard flag, not on any loaded data.
            items.add(new MemberItemModel(MemberItemModel.ItemType.REWARD_POINT));
        }

        // add member info item
        if (FeatureFlags.hasLocationMember() || FeatureFlags.hasMemberModule()) {
            // Carries the data root so the row can show member details. It is added whenever
            // either member feature flag is set.
            MemberItemModel item = new MemberItemModel(MemberItemModel.ItemType.MEMBER_INFO);
            item.dataRoot = memberWrapper2.dataRoot;
            items.add(item);
        }

        // add tier card
        if (hasMemberCard()) {
            // Added only when hasMemberCard holds. It carries the tier data that the MEMBER_CARD
            // click later passes on with the shop card data.
            MemberItemModel item = new MemberItemModel(MemberItemModel.ItemType.MEMBER_CARD);
            item.tierData = memberWrapper2.tierData.Data;
            // After this row come the enabled display links for location VIP members and then the
            // custom rule row, both only when their data is present.
            items.add(item);
        }

        // add website link
        addDisplayLinkItems(memberWrapper2.dataRoot.getDatum().getVipMember().getStatusTypeDef(),
                memberWrapper2.displayLink,
                items);

        // add member item list
        addCustomRuleItems(items);

        // add the rest of the item
        items.add(new MemberItemModel(MemberItemModel.ItemType.MEMBER_SETTING));

        // These closing rows are added unconditionally, so the list always ends with settings,
        // customer service, invoice and change password in that order.
        items.add(new MemberItemModel(MemberItemModel.ItemType.CUSTOMER_SERVICE));

        items.add(new MemberItemModel(MemberItemModel.ItemType.INVOICE));

        items.add(new MemberItemModel(MemberItemModel.ItemType.CHANGE_PASSWORD));

        // register adapter
        adapter.setItems(items);
        // setItems replaces the list and notifyDataSetChanged rebinds every row, since the whole
        // list is rebuilt on each load.
        adapter.notifyDataSetChanged();

        // save member data to sidebarhelper
        if (FeatureFlags.hasLocationMember() || FeatureFlags.hasMemberModule()) {
            // Member details are stored for the sidebar only when a member feature flag is set and
            // the member is not at normal level.
            VipMemberDataRoot vipMemberDataRoot = memberWrapper2.dataRoot;
            if (!(MemberTierUtils.isNormalLevel(vipMemberDataRoot.getDatum()
                    .getVipMember()
                    .getStatusTypeDef()))) {
                sidebarHelper.saveMemberTypeDef(vipMemberDataRoot);

                // Full name and gender are saved only when the status type definition is non-null,
                // while the member type is saved regardless.
                if (vipMemberDataRoot.getDatum().getVipMember().getStatusTypeDef() != null) {
                    sidebarHelper.saveFullName(vipMemberDataRoot);
                    sidebarHelper.saveGender(vipMemberDataRoot.getDatum()
                            .getVipMemberInfo()
                            .getGender());
                }
            }
        }

        // Hidden only after the adapter has its new items.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected final ElevationLevel getElevationLevel() {
        // Zero elevation for this screen.
        return ElevationLevel.LevelZero;
    }

    // main methods to create items

    private void addHeaderItem(ArrayList<Object> items) {
        // The header always gets the member info and VIP shop card from the data root. Tier, CRM
        // shop card and promotion data are added only when a member card exists.
        MemberZoneState headerItem = new MemberZoneState();

        headerItem.vipMemberInfo = memberWrapper2.dataRoot.getDatum()
                .getVipMemberInfo();
        headerItem.vipShopMemberCard = memberWrapper2.dataRoot.getDatum()
                .getVipShopMemberCard();

        // The CRM shop card is read from shopMemberCard.Data here with no null check on
        // shopMemberCard, unlike promotionDiscount below.
        if (hasMemberCard()) {
            headerItem.crmMemberTier = memberWrapper2.tierData.Data;
            headerItem.crmShopMemberCardData = memberWrapper2.shopMemberCard.Data;

            // set crm promotion
            if (memberWrapper2.promotionDiscount != null &&
                    memberWrapper2.promotionDiscount.getData() != null) {

                // The first promotion in list order whose start and end times pass
                // DateUtils.isInRange is shown, and the loop stops there. For example, with
                // [expired, current, upcoming] the second entry is used. If none match,
                // promotionDiscountList stays unset.
                List<PromotionDiscountList> discountLists =
                        memberWrapper2.promotionDiscount.getData().getPromotionList();
                for (PromotionDiscountList discountList : discountLists) {
                    if (DateUtils.isInRange(discountList.getStartDateTime().getTimeLong(),
                            discountList.getEndDateTime().getTimeLong())) {
                        headerItem.promotionDiscountList = discountList;
                        break;
                    }
                }
            }

            // enabled mirrors hasMemberCard and is the same flag used for the dashboard.
            headerItem.enabled = true;
        } else {
            headerItem.enabled = false;
        }

        items.add(headerItem);
    }

    /**
     * Only location VIP members with a non-empty custom rule list get a row. All rules go into one
     * CUSTOM_RULE item as MemberConsumeInfo entries, followed by a footer entry.
     */
    private void addCustomRuleItems(ArrayList<Object> items) {
        VipMemberData data = memberWrapper2.dataRoot.getDatum();
        if (sidebarHelper.isLocationVip()) {

            if (data.mVipMemberCustomRuleList != null && !data.mVipMemberCustomRuleList.isEmpty()) {
                ArrayList<MemberConsumeInfo> items1 = new ArrayList<>();
                for (int i = 0; i < data.mVipMemberCustomRuleList.size(); i++) {
                    MemberConsumeInfo info = new MemberConsumeInfo();
                    info.itemName = data.mVipMemberCustomRuleList.get(i).getRuleTitle();
                    info.price = data.mVipMemberCustomRuleList.get(i).getRuleValue();
                    // Set from the same isLocationVip check that guards this block.
                    info.valueGreaterThan0 = sidebarHelper.isLocationVip();

                    info.itemType = ConsumeCategory.CUSTOM.mName;
                    items1.add(info);
                }
                // add footer
                String footerString = getContext().getString(
                        AppResources.AppStringIds.memberzone_buydetail_lastupdate) + data.getTradesInfo()
                        .getLastTradesDataUpdatedDateTime();
                // The footer entry holds the last-update label followed directly by the last
                // trades update time, and is tagged FOOTER so it can be told apart from the CUSTOM
                // entries.
                MemberConsumeInfo memberConsumeInfo = new MemberConsumeInfo();
                memberConsumeInfo.itemName = footerString;
                memberConsumeInfo.itemType = ConsumeCategory.FOOTER.mName;
                items1.add(memberConsumeInfo);

                // The whole rule list travels on this single row, and the CUSTOM_RULE click passes
                // it on as it is.
                MemberItemModel item = new MemberItemModel(MemberItemModel.ItemType.CUSTOM_RULE);
                item.consumeInfoList = items1;
                items.add(item);
            }
        }
    }

    /**
     * Static, so it relies only on its arguments: the member's status type definition, the display
     * link response and the list being filled.
     */
    private static void addDisplayLinkItems(String status,
            VipMemberDisplayLink vipMemberDisplayLink,
            ArrayList<Object> items) {

        if (MemberTierUtils.isLocationVip(status)) {
            // Links are added only for location VIP status, a return code equal to API0001's name
            // and a non-empty data list. Each enabled entry becomes its own DISPLAY_LINK row, in
            // response order.
            if (ApiErrorCode.API0001.name().toString().equals(vipMemberDisplayLink.getReturnCode()) &&
                    vipMemberDisplayLink.getData() != null && vipMemberDisplayLink.getData().size() > 0) {
                for (VipMemberDisplayLinkData entity : vipMemberDisplayLink.getData()) {
                    if (entity.getIsEnable()) {
                        MemberItemModel item = new MemberItemModel(MemberItemModel.ItemType.DISPLAY_LINK);
                        item.displayLink = entity;
                        items.add(item);
                    }
                }
            }
        }
    }

    // dashboard has no click action
    private final class MemberDashboardItemBinder implements ItemBinder {

        /**
         * Registered for the dashboard so it has a binder, but a tap on it does nothing.
         */
        @Override
        public final void bind(Object item, int position) {
        }
    }

    // click handling of the member menu items
    private final class MemberMenuItemBinder implements ItemBinder {

        @Override
        public final void bind(Object item, int position) {
            // The cast holds because this binder is registered only for MemberItemModel. The if
            // chain below handles one type each and returns, and a type that matches no branch
            // does nothing.
            MemberItemModel model = (MemberItemModel) item;
            if (model.type == MemberItemModel.ItemType.NON_VIP_OPEN_CARD_GIFT) {
                AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_ui_action),
                        getString(AppResources.AppStringIds.ga_action_member),
                        getString(AppResources.AppStringIds.ga_label_open_card_button_missing_data));
                // Non-VIP open card gift: tapping shows a notice with an empty title, and its
                // button opens the member level list only when a data root is loaded.
                ErrorDialogFragment.ErrorBuilder builder = new ErrorDialogFragment.ErrorBuilder(getActivity());
                builder.title = "";
                ErrorDialogFragment.ErrorBuilder messageBuilder =
                        builder.setMessage(AppResources.AppStringIds.membercard_opencard_notice);
                messageBuilder.listener = new DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (memberWrapper2.dataRoot != null) {
                            AppNavigator.openMemberLevelList(getActivity());
                        }
                    }
                };
                messageBuilder.show();
                return;
            }
            if (model.type == MemberItemModel.ItemType.OPEN_CARD_GIFT) {
                AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_ui_action),
                        getString(AppResources.AppStringIds.ga_action_member),
                        getString(AppResources.AppStringIds.ga_label_open_card_button_information_already));
                // A SourceId that is not a number, or is null, makes Integer.valueOf throw
                // NumberFormatException, and the handler falls back to 0. For example, "abc" gives
                // sourceId 0.
                int sourceId;
                try {
                    sourceId = Integer.valueOf(memberWrapper2.presentStatus2.Data.SourceId);
                } catch (NumberFormatException e) {
                    new StringBuilder("NumberFormatException ").append(e);
                    sourceId = 0;
                }
                // A Coupon source opens the coupon detail through AppNavigator, and an ECoupon
                // source opens it through NavigatorHelper with the "arg_from_other" argument. Any
                // other source type, or a null one, shows the update suggestion instead.
                if (PresentSourceType.Coupon.toString().equals(memberWrapper2.presentStatus2.Data.SourceType)) {
                    AppNavigator.openCouponDetail(getActivity(), sourceId);
                } else {
                    if (!PresentSourceType.ECoupon.toString().equals(memberWrapper2.presentStatus2.Data.SourceType)) {
                        showUpdateSuggestion();
                        return;
                    }
                    NavigatorHelper.openCouponDetail(getActivity(), sourceId, "arg_from_other");
                }
                return;
            }
            if (model.type == MemberItemModel.ItemType.BIRTHDAY_GIFT) {
                AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_ui_action),
                        getString(AppResources.AppStringIds.ga_action_member),
                        getString(AppResources.AppStringIds.ga_label_birthday_present_has_data));
                // Parsed the same way as the open card gift, with a fallback to 0 on bad input.
                int sourceId;
                try {
                    sourceId = Integer.valueOf(memberWrapper2.presentStatus3.Data.SourceId);
                } catch (NumberFormatException e) {
                    new StringBuilder("NumberFormatException ").append(e);
                    sourceId = 0;
                }
                // Birthday gift: a Coupon source opens that coupon's detail. An ECoupon source
                // opens the whole coupon list, so sourceId is not used there. Any other type shows
                // the update suggestion.
                if (PresentSourceType.Coupon.toString().equals(memberWrapper2.presentStatus3.Data.SourceType)) {
                    AppNavigator.openCouponDetail(getActivity(), sourceId);
                } else {
                    if (!PresentSourceType.ECoupon.toString().equals(memberWrapper2.presentStatus3.Data.SourceType)) {
                        showUpdateSuggestion();
                        return;
                    }
                    NavigatorHelper.openCouponList(getActivity());
                }
                return;
            }
            if (model.type == MemberItemModel.ItemType.REWARD_POINT) {
                AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_ui_action),
                        getString(AppResources.AppStringIds.ga_action_member),
                        getString(AppResources.AppStringIds.ga_label_reward_point));
                // Opens the reward point screen with an empty argument bundle.
                FragmentActivity activity = getActivity();
                Bundle bundle = new Bundle();
                AppNavigator.fragmentNavigator(RewardPointFragment.class, bundle).navigate(activity);
                return;
            }
            if (model.type == MemberItemModel.ItemType.MEMBER_INFO) {
                // Both branches open the member level list. Only the tracking label differs,
                // depending on whether the member is at normal level. With no data root, nothing
                // happens.
                if (memberWrapper2.dataRoot != null) {
                    if (MemberTierUtils.isNormalLevel(memberWrapper2.dataRoot.getDatum().getVipMember()
                            .getStatusTypeDef())) {
                        AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_ui_action),
                                getString(AppResources.AppStringIds.ga_action_member),
                                getString(AppResources.AppStringIds.ga_label_member_button_missing_data));
                    } else {
                        AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_ui_action),
                                getString(AppResources.AppStringIds.ga_action_member),
                                getString(AppResources.AppStringIds.ga_label_member_button_information_already));
                    }
                    AppNavigator.openMemberLevelList(getActivity());
                }
                return;
            }
            if (model.type == MemberItemModel.ItemType.MEMBER_CARD) {
                // Passes the tier data and CRM shop card data straight from the loaded wrapper.
                AppNavigator.openMemberCard(getActivity(), memberWrapper2.tierData.Data,
                        memberWrapper2.shopMemberCard.Data);
                return;
            }
            if (model.type == MemberItemModel.ItemType.MEMBER_SETTING) {
                FragmentActivity activity = getActivity();
                AppNavigator.memberSettingNavigator().navigate(activity);
                return;
            }
            if (model.type == MemberItemModel.ItemType.CUSTOMER_SERVICE) {
                AppNavigator.openCustomerService(getActivity());
                return;
            }
            if (model.type == MemberItemModel.ItemType.INVOICE) {
                FragmentActivity activity = getActivity();
                AppNavigator.fragmentNavigator(InvoiceBookFragment.class, new Bundle()).navigate(activity);
                return;
            }
            if (model.type == MemberItemModel.ItemType.CHANGE_PASSWORD) {
                // Password change is allowed only for TorlaNix login. Facebook and third party
                // logins get an explanation dialog, and any other login type does nothing.
                if (TorlaNixApp.getAppComponent().getLoginManager().isTorlaNixLogin()) {
                    FragmentActivity activity = getActivity();
                    AppNavigator.fragmentNavigator(ChangePasswordFragment.class, new Bundle()).navigate(activity);
                    return;
                }
                if (TorlaNixApp.getAppComponent().getLoginManager().isFacebookLogin()) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(AppResources.AppStringIds.memberzone_cant_change_password))
                            .setMessage(getString(AppResources.AppStringIds.memberzone_change_password_fb_alert))
                            .setPositiveButton(getString(AppResources.AppStringIds.login_process_confirm),
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public final void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .show();
                    return;
                }
                if (TorlaNixApp.getAppComponent().getLoginManager().isThirdPartyLogin()) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(AppResources.AppStringIds.memberzone_cant_change_password))
                            .setMessage(getString(
                                    AppResources.AppStringIds.memberzone_change_password_thirdparty_alert))
                            .setPositiveButton(getString(AppResources.AppStringIds.login_process_confirm),
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public final void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .show();
                }
                return;
            }
            if (model.type == MemberItemModel.ItemType.DISPLAY_LINK) {
                // The row is looked up again through adapter.getItem at the tapped position, and
                // its group name builds the link URL.
                String groupName = ((MemberItemModel) adapter.getItem(position)).displayLink.getGroupName();
                AppNavigator.openUrl(getActivity(), ApiUrls.getDisplayLinkUrl(groupName));
                return;
            }
            if (model.type == MemberItemModel.ItemType.CUSTOM_RULE) {
                // Opens the consume info list with the rule entries built in addCustomRuleItems,
                // including the footer entry, under the other-info title.
                MemberItemModel customRuleItem = (MemberItemModel) adapter.getItem(position);
                AppNavigator.openConsumeInfoList(getActivity(), customRuleItem.consumeInfoList, null,
                        getString(AppResources.AppStringIds.memberzone_member_other_info));
                return;
            }
            if (model.type == MemberItemModel.ItemType.LOYALTY_POINT) {
                // Last branch, so no return is needed after it.
                NavigatorHelper.openMemberZoneLoyaltyPoint(getActivity());
            }
        }

        // present type not supported by this version, suggest an update in the store
        private void showUpdateSuggestion() {
            // OK only closes the dialog. The update button opens the store listing for this app's
            // own package name.
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getActivity());
            builder.setMessage(AppResources.AppStringIds.alert_suggest_update_to_download);
            builder.setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(AppResources.AppStringIds.infomodule_update, new DialogInterface.OnClickListener() {

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // When no app can handle the market URI, startActivity throws
                    // ActivityNotFoundException, which is caught so the tap just does nothing.
                    try {
                        getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no store app to handle the link
                    }
                }
            });
            // Not cancelable, so the user must pick one of the two buttons.
            builder.cancelable = false;
            builder.show();
        }
    }

    // parallax listener
    public static final class ParallaxScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Package-private and never set in this class. While it is null, scrolling only logs.
         */
        View pagerHeader;
        /**
         * Optional. When set, it gets every onScrolled and onScrollStateChanged call after this
         * listener's own handling.
         */
        private RecyclerView.OnScrollListener delegateListener;

        /**
         * Uses the total offset from computeVerticalScrollOffset, not the per-event dy, so the
         * header position does not drift over many events. Only tablets get the shift: at an
         * offset of 300 px the header is translated down by 100 px while the content moves up by
         * 300, which makes the header appear to move at two thirds of the scroll speed.
         */
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Calculate the scroll y
            int scrollY = recyclerView.computeVerticalScrollOffset();
            Logger.debug("---> scrollY: " + scrollY);
            if (pagerHeader != null) {
                if (DeviceUtils.isTablet()) {
                    // Simplest parallax
                    pagerHeader.setTranslationY(scrollY / 3F);

                    Logger.debug("---> parallax translationY: " + dy);
                }
            } else {
                Logger.debug("---> mPagerHeader is null , translationY: " + dy);
            }

            // Call the delegate listener
            if (delegateListener != null) {
                // The delegate runs after the header is moved, so it sees the updated translation.
                delegateListener.onScrolled(recyclerView, dx, dy);
            }

            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The base call runs before the delegate is notified, the reverse of the order in
            // onScrolled.
            super.onScrollStateChanged(recyclerView, newState);

            // Call the delegate listener
            if (delegateListener != null) {
                delegateListener.onScrollStateChanged(recyclerView, newState);
            }
        }
    }

    /**
     * True only when the status object, its Message and its Data are all non-null, Message equals
     * "Success" exactly, with case counting, and the present button flag is set. For example, a
     * Message of "success" or a null Data gives false and hides the gift row.
     */
    private static boolean isPresentEnabled(PresentStatus presentStatus) {
        return presentStatus != null && presentStatus.Message != null && presentStatus.Message.equals("Success")
                && presentStatus.Data != null && presentStatus.Data.EnablePresentBtn;
    }

}
