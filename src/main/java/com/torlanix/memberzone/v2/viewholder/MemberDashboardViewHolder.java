/*
 * Renders the member-zone dashboard card from a MemberZoneCache: a trades-sum panel, three
 * shipping-status counts, a notification badge and a full-cost gift banner. It also wires fixed
 * click targets to the order list, member notifications, browsing history and e-coupons. The
 * constructor looks up every view once and attaches the listeners that use only the Context, so
 * they never change between binds. bind then picks which trades sum to show and builds the
 * consume-detail lists with buildVipConsumeList and buildChannelConsumeList. It hands those lists
 * to showTradesSum, which sets or clears the panel's click-through on every call.
 */
package com.torlanix.memberzone.v2.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.IdResource;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.category.HistorySalePageListFragment;
import com.torlanix.data.enums.DisplayMode;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.FullCostGiftData;
import com.torlanix.data.model.memberzone.ShippingStatusData;
import com.torlanix.data.model.memberzone.TradesInfo;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettingsData;
import com.torlanix.data.model.memberzone.VipMemberData;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.memberzone.ConsumeCategory;
import com.torlanix.memberzone.MemberStatus;
import com.torlanix.memberzone.models.MemberConsumeInfo;
import com.torlanix.memberzone.v2.MemberTierUtils;
import com.torlanix.memberzone.v2.model.MemberZoneCache;
import com.torlanix.module.base.CategoryType;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.notify.MessageType;
import com.torlanix.prefs.NotifyMessagePrefs;
import com.torlanix.styledtext.AbsoluteSizeSpan;
import com.torlanix.styledtext.PlainText;
import com.torlanix.styledtext.TextPart;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.price.PriceFormatHelper;

import java.util.ArrayList;
import java.util.TimeZone;

import shared.ui.res.common.ResourceStyleable;

/**
 * This is ViewHolder class for the MemberZone dashboard
 */
public class MemberDashboardViewHolder extends ItemViewHolder<MemberZoneCache> {

    /**
     * Taken from the item view in the constructor; the click listeners and every string lookup in
     * bind and showTradesSum go through it.
     */
    private Context      context;

    private LinearLayout giftLayout;
    private TextView     giftDateText;
    private TextView     giftCostText;

    private TextView     tradesSumTitle;
    private TextView     tradesSumText;
    private TextView     tradesSumUpdateTime;
    private ImageView    tradesSumArrow;

    private TextView     waitingForShippingCount;
    private TextView     shippingCount;
    private TextView     arrivedCount;
    /**
     * Visible only when the shipping data reports a partial shipment; like the three counts above
     * it, it is left as it was when the item has no shipping data.
     */
    private TextView     partialShippingView;

    /**
     * Shown or hidden on every bind from NotifyMessagePrefs, not from the bound item.
     */
    private TextView     notifyBadge;

    /**
     * Hidden by several branches of bind; showTradesSum is the only place that makes it visible
     * and sets or clears its click listener.
     */
    private View tradesSumLayout;

    public MemberDashboardViewHolder(View itemView) {
        super(itemView);

        this.context = itemView.getContext();

        this.giftLayout = (LinearLayout) itemView.findViewById(IdResource.memberzone_dashboard_gift_bg);
        this.giftDateText = (TextView) itemView.findViewById(IdResource.memberzone_dashboard_gift_date);
        this.giftCostText = (TextView) itemView.findViewById(IdResource.memberzone_dashboard_gift_cost);

        this.tradesSumTitle = (TextView) itemView
                .findViewById(IdResource.memberzone_dashboard_trades_sum_title);
        this.tradesSumText = (TextView) itemView.findViewById(IdResource.memberzone_dashboard_trades_sum);
        this.tradesSumUpdateTime = (TextView) itemView
                .findViewById(IdResource.memberzone_dashboard_trades_sum_updatetime);
        this.tradesSumArrow = (ImageView) itemView.findViewById(IdResource.memberzone_dashboard_trades_sum_arrow);

        // The three order-status rows share one inner layout, so each is found by its own
        // container id and then by the shared text and count ids; their titles are fixed here once
        // because they never depend on the item.
        View orderStatusWaitForShippingView =
                itemView.findViewById(IdResource.memberzone_dashboard_order_status_wait_for_shipping);
        TextView orderStatusWaitForShippingTitle = (TextView) orderStatusWaitForShippingView
                .findViewById(IdResource.dashboard_order_status_item_text);
        orderStatusWaitForShippingTitle.setText(AppStringIds.memberzone_dashboard_order_wait_for_shipping);
        this.waitingForShippingCount = (TextView) orderStatusWaitForShippingView
                .findViewById(IdResource.dashboard_order_status_item_count);

        View orderStatusShippingView =
                itemView.findViewById(IdResource.memberzone_dashboard_order_status_shipping);
        TextView orderStatusShippingTitle = (TextView) orderStatusShippingView
                .findViewById(IdResource.dashboard_order_status_item_text);
        orderStatusShippingTitle.setText(AppStringIds.memberzone_dashboard_order_shipping);
        this.shippingCount = (TextView) orderStatusShippingView
                .findViewById(IdResource.dashboard_order_status_item_count);

        View orderStatusArrivedView =
                itemView.findViewById(IdResource.memberzone_dashboard_order_status_delivery);
        TextView orderStatusArrivedTitle = (TextView) orderStatusArrivedView
                .findViewById(IdResource.dashboard_order_status_item_text);
        orderStatusArrivedTitle.setText(AppStringIds.memberzone_dashboard_order_delivery);
        this.arrivedCount = (TextView) orderStatusArrivedView
                .findViewById(IdResource.dashboard_order_status_item_count);

        // 部分出貨
        this.partialShippingView = (TextView) itemView
                .findViewById(IdResource.memberzone_dashboard_order_status_partial_shipping);

        View orderButtonLayout = itemView
                .findViewById(IdResource.memberzone_dashboard_order_button);
        // These listeners use only the held Context, never the bound item, which is why they can
        // be registered once per view holder instead of on every bind.
        orderButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openOrderList(context);
            }
        });

        View notifyLayout  = itemView.findViewById(IdResource.memberzone_dashboard_notify);
        notifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.forNotifyType(MessageType.MemberMessage).navigate(context);
                AnalyticsTracker.trackEvent(context.getString(AppStringIds.ga_ui_action),
                        context.getString(AppStringIds.ga_member), context.getString(AppStringIds.ga_member_notify));
            }
        });

        View historyLayout  = itemView.findViewById(IdResource.memberzone_dashboard_history);
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context activity = context;
                // The history list is opened with history mode on, the Shop category type and
                // DisplayMode.s, passed as string-keyed extras on the launcher.
                Bundle bundle = new Bundle();
                bundle.putBoolean("com.torlanix.extra.historyMode", true);
                bundle.putSerializable("com.torlanix.extra.categoryType", CategoryType.Shop);
                bundle.putSerializable("com.torlanix.extra.listMode", DisplayMode.s);
                ContentFragmentLauncher launcher = ContentFragmentLauncher.forTarget(HistorySalePageListFragment.class);
                launcher.extras = bundle;
                launcher.navigate(activity);
                AnalyticsTracker.trackEvent(context.getString(AppStringIds.ga_ui_action),
                        context.getString(AppStringIds.ga_member),
                        context.getString(AppStringIds.ga_member_history));
            }
        });

        View ecouponLayout = itemView.findViewById(IdResource.memberzone_dashboard_ecoupon);
        ecouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatorHelper.openCouponList(context);
                AnalyticsTracker.trackEvent(context.getString(AppStringIds.ga_ui_action),
                        context.getString(AppStringIds.ga_member),
                        context.getString(AppStringIds.ga_member_ecoupon));
            }
        });

        this.notifyBadge = (TextView) itemView.findViewById(IdResource.memberzone_dashboard_notify_badge);
        this.tradesSumLayout  = itemView.findViewById(IdResource.memberzone_dashboard_trades_sum_layout);
    }

    @Override
    public void bind(MemberZoneCache item, int position) {
        // item.tradesInfo must be non-null; its update time is passed to every showTradesSum call
        // below, while the headline value in the enabled branches comes from vipMemberData
        // instead.
        TradesInfo tradesInfo = item.tradesInfo;
        String lastTradesUpdateTime = tradesInfo.getLastTradesDataUpdatedDateTime();

        VIPMemberDisplaySettingsData vipMemberDisplaySettingsData = item.vipDisplaySettingsData;
        // Stays false unless one of the two feature flags is on; then it is true when the status
        // type matches the Vip or LocationVip name, ignoring case, and a null status gives false.
        // With a flag on, vipMemberData and its VIP member must be non-null.
        boolean hasLocationVip = false;
        if (FeatureFlags.hasLocationMember() || FeatureFlags.hasMemberModule()) {
            String statusType = item.vipMemberData.getVipMember().getStatusTypeDef();
            hasLocationVip = (statusType != null && MemberStatus.Vip.mName.equalsIgnoreCase(statusType) ||
                    (statusType != null && (MemberStatus.LocationVip.mName.equalsIgnoreCase(statusType))));
        }

        // Three paths: no display settings hides the panel; an enabled item shows the tier sum or
        // the total sum; a non-enabled item builds its own total-only detail list inline.
        if (vipMemberDisplaySettingsData == null) {
            tradesSumLayout.setVisibility(View.GONE);

        } else if (item.enabled) {

            // The tier sum wins when both display flags are set. The channel list is filled only
            // for a location-VIP status, and the click-through needs both hasLocationVip and
            // IsShowTotalTradesSum.
            if (vipMemberDisplaySettingsData.IsShowTierTradesSum) {

                showTradesSum(item.crmMemberTier.DailySummary.TradesSum,
                        context.getString(AppStringIds.memberzone_trades_sum_with_name, item.crmMemberTier.MemberCardName),
                        lastTradesUpdateTime,
                        buildVipConsumeList(context, vipMemberDisplaySettingsData,
                                item.crmMemberTier, item.vipMemberData),
                        MemberTierUtils.isLocationVip(item.vipMemberData.getVipMember().getStatusTypeDef())
                                ? buildChannelConsumeList(item.vipMemberData)
                                : new ArrayList<>(),
                        hasLocationVip && vipMemberDisplaySettingsData.IsShowTotalTradesSum);

            } else if (vipMemberDisplaySettingsData.IsShowTotalTradesSum) {
                // Headline is the location plus mobile sums from vipMemberData's TradesInfo, e.g.
                // 1200 + 300 = 1500.
                TradesInfo i = item.vipMemberData.getTradesInfo();
                showTradesSum(i.getLocationTradesSum() + i.getMobileTradesSum(),
                        context.getString(AppStringIds.memberzone_consumedetail_title_crm),
                        lastTradesUpdateTime,
                        buildVipConsumeList(context, vipMemberDisplaySettingsData,
                                item.crmMemberTier, item.vipMemberData),
                        MemberTierUtils.isLocationVip(item.vipMemberData.getVipMember().getStatusTypeDef())
                                ? buildChannelConsumeList(item.vipMemberData)
                                : new ArrayList<>(),
                        hasLocationVip && vipMemberDisplaySettingsData.IsShowTotalTradesSum);
            } else {
                tradesSumLayout.setVisibility(View.GONE);
            }
        } else {
            if (vipMemberDisplaySettingsData != null && vipMemberDisplaySettingsData.IsShowTotalTradesSum) {
                // Here the headline comes from item.tradesInfo, whereas the detail rows below read
                // vipMemberData.getTradesInfo().
                double tradesSumValue =
                        tradesInfo.getLocationTradesSum() + tradesInfo.getMobileTradesSum();
                String title = context.getString(AppStringIds.memberzone_trades_sum);
                VipMemberData vipMemberData = item.vipMemberData;
                // A missing status type gives an empty club name, matching the earlier flag test
                // that tolerated null.
                String statusTypeDef = vipMemberData.getVipMember().getStatusTypeDef();
                String clubName = statusTypeDef != null ? statusTypeDef.toLowerCase() : "";
                // The lowercased status is compared with a string resource; a match switches the
                // store row's label and sets its valueGreaterThan0 flag.
                boolean isLocationVip = context.getString(AppStringIds.member_zone_location_vip)
                        .equals(clubName.toLowerCase());

                // Rows go in at fixed indexes 0, 1, 2 and the footer is appended, giving total,
                // online, store, footer. With location 1200 and mobile 300 they show 1500, 300 and
                // 1200 through memberzone_dollar_format.
                ArrayList<MemberConsumeInfo> consumeList = new ArrayList<MemberConsumeInfo>();
                MemberConsumeInfo totalConsumeInfo = new MemberConsumeInfo();

                // 總實際進帳金額
                totalConsumeInfo.itemName = context.getString(AppStringIds.memberzone_consumedetail_title);
                String totalConsumeValueString = PriceFormatHelper.format(vipMemberData.getTradesInfo().getLocationTradesSum()
                        + vipMemberData.getTradesInfo().getMobileTradesSum());
                totalConsumeInfo.price = String.format(
                        context.getString(AppStringIds.memberzone_dollar_format), totalConsumeValueString);
                totalConsumeInfo.itemType = ConsumeCategory.TOTAL.mName;
                consumeList.add(0, totalConsumeInfo);

                // 線上進帳
                MemberConsumeInfo onlineConsumeInfo = new MemberConsumeInfo();
                onlineConsumeInfo.itemName = context.getString(AppStringIds.memberzone_buydetail_total_consume_online);
                String onlineConsumeValueString = PriceFormatHelper.format(vipMemberData.getTradesInfo().getMobileTradesSum());
                onlineConsumeInfo.price = String.format(
                        context.getString(AppStringIds.memberzone_dollar_format), onlineConsumeValueString);
                onlineConsumeInfo.itemType = ConsumeCategory.ONLINE.mName;
                consumeList.add(1, onlineConsumeInfo);

                // 門店進帳[您在門店消費總金額]
                MemberConsumeInfo storeConsumeInfo = new MemberConsumeInfo();
                if(isLocationVip){
                    storeConsumeInfo.itemName = context.getString(AppStringIds.memberzone_consume_point_title);
                }else{
                    storeConsumeInfo.itemName = context.getString(AppStringIds.memberzone_buydetail_total_consume);
                }
                // True only for the location-VIP case; in every other case the flag is set false.
                storeConsumeInfo.valueGreaterThan0 = isLocationVip;
                String storeConsumeValueString = PriceFormatHelper.format(vipMemberData.getTradesInfo().getLocationTradesSum());
                storeConsumeInfo.price = String.format(
                        context.getString(AppStringIds.memberzone_dollar_format), storeConsumeValueString);
                storeConsumeInfo.itemType = ConsumeCategory.STORE.mName;
                consumeList.add(2, storeConsumeInfo);

                // 更新時間
                String updTime = context.getString(AppStringIds.memberzone_buydetail_lastupdate)
                        + vipMemberData.getTradesInfo().getLastTradesDataUpdatedDateTime();
                MemberConsumeInfo footer = new MemberConsumeInfo();
                footer.itemName = updTime;
                footer.itemType = ConsumeCategory.FOOTER.mName;
                consumeList.add(footer);

                // Unlike the enabled branches, the channel list is built whatever the status, and
                // the click-through depends on hasLocationVip alone.
                showTradesSum(tradesSumValue, title, lastTradesUpdateTime, consumeList, buildChannelConsumeList(item.vipMemberData), hasLocationVip);
            } else {
                tradesSumLayout.setVisibility(View.GONE);
            }
        }

        ShippingStatusData shippingStatus = item.shippingStatusData;
        // With no shipping data nothing is touched, so the counts and the partial-shipping view
        // keep their previous values.
        if (shippingStatus != null) {
            setCountText(this.waitingForShippingCount, shippingStatus.WaitingToShippingCount);
            setCountText(this.shippingCount, shippingStatus.ShippingFinishCount);
            setCountText(this.arrivedCount, shippingStatus.ShippingArrivedCount);
            if (shippingStatus.HasPartialShippingFinish) {
                partialShippingView.setVisibility(View.VISIBLE);
            } else {
                partialShippingView.setVisibility(View.GONE);
            }
        }

        NotifyMessagePrefs pref = new NotifyMessagePrefs(context);
        if (pref.hasNewNotifyMessage()) {
            notifyBadge.setVisibility(View.VISIBLE);
        } else {
            notifyBadge.setVisibility(View.GONE);
        }

        if (item.fullCostGiftData == null) {
            giftLayout.setVisibility(View.GONE);
        } else {
            FullCostGiftData giftData = item.fullCostGiftData;
            // The end date is formatted in the zone named "GMT" followed by whatever getTimezone()
            // returns; Java's TimeZone.getTimeZone falls back to GMT for an ID it cannot parse.
            TorlanixDate date = giftData.getEndDateTime();
            // Despite its name, this holds the date pattern from DateUtils, not a date.
            String today = DateUtils.getDateFormatPattern();
            String endDate = DateUtils.formatTimeInZone(date.getTimeLong(), today, TimeZone.getTimeZone("GMT" + date.getTimezone()));
            giftLayout.setVisibility(View.VISIBLE);
            giftDateText.setText(context.getString(AppStringIds.memberzone_dashboard_gift_date, endDate));
            // Both amounts are cast to float before price_format is applied, then substituted into
            // memberzone_dashboard_gift_cost, which is parsed as HTML so the resource's markup
            // styles them.
            String price1 = String.format(this.context.getString(AppStringIds.price_format), (float) giftData.getStillNeedCost());
            String price2 = String.format(this.context.getString(AppStringIds.price_format), (float) giftData.getGiftCount(giftData.getWillGetPresents()));
            giftCostText.setText(Html.fromHtml(context.getString(AppStringIds.memberzone_dashboard_gift_cost, price1, price2)));
        }
    }

    /**
     * The last parameter only controls the arrow and the click-through to consume details. When it
     * is false both are cleared, so a recycled view does not keep the earlier member's.
     */
    private void showTradesSum(double tradesSumValue, String title, String updateTime, ArrayList<MemberConsumeInfo> consumeList, ArrayList<MemberConsumeInfo> channelConsumeList, boolean isUsePOSType) {

        // The headline is two spans joined: the amount formatted with
        // price_format_with_dollar_sign at size 30, then the unit text at size 11.
        TextPart mPricePlainText = new AbsoluteSizeSpan(new PlainText(
                String.format(this.context.getString(AppStringIds.price_format_with_dollar_sign),
                        tradesSumValue)), 30);
        TextPart unitText = new AbsoluteSizeSpan(new PlainText(
                this.context.getString(AppStringIds.memberzone_dollar)),
                11);
        CharSequence tradesSumText = TextUtils.concat(mPricePlainText.build(), unitText.build());
        tradesSumLayout.setVisibility(View.VISIBLE);
        tradesSumTitle.setText(title);
        this.tradesSumText.setText(tradesSumText);
        // The update line is resolved through the application context rather than the held
        // Context.
        tradesSumUpdateTime.setText(TorlaNixApp.getAppContext().getString(AppStringIds.memberzon_update, updateTime));

        if (isUsePOSType) {
            tradesSumArrow.setVisibility(View.VISIBLE);
            // A new listener is installed on every call and captures the lists passed in, so a
            // click always opens the lists from the latest bind.
            tradesSumLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.trackEvent(context.getString(AppStringIds.ga_category_ui_action)
                            , context.getString(AppStringIds.ga_action_location_member)
                            , context.getString(AppStringIds.ga_label_consume_record));

                    AppNavigator.openConsumeDetail(context, consumeList, channelConsumeList,
                            context.getString(AppStringIds.memberzone_buydetail_actionbartitle));
                }
            });
        } else {
            tradesSumArrow.setVisibility(View.GONE);
            tradesSumLayout.setOnClickListener(null);
        }
    }

    /**
     * Positive counts get a fixed highlight color; zero or negative counts use the themed
     * "FixedColor999999", falling back to the font_common_disabled resource.
     */
    private static void setCountText(TextView view, int count) {
        view.setText(String.valueOf(count));
        if (count > 0) {
            view.setTextColor(Color.parseColor("#ff5353"));
        } else {
            view.setTextColor(ColorStyleHelper.getColorOrDefault(
                    "FixedColor999999",
                    AppContextProxy.getInstance().getResources()
                            .getColor(ResourceStyleable.ColorResources.font_common_disabled)));
        }
    }

    /**
     * Rows come out as: the tier row if IsShowTierTradesSum, then total, online, a store row only
     * for a Vip or LocationVip status, and the footer. For example, tier flag off and a status
     * matching neither gives three rows: total, online, footer. The tier row is typed ONLINE, like
     * the online row.
     */
    private static ArrayList<MemberConsumeInfo> buildVipConsumeList(Context context,
            VIPMemberDisplaySettingsData vipMemberDisplaySettingsData,
            CrmMemberTier crmMemberTier, VipMemberData vipMemberData) {
        ArrayList<MemberConsumeInfo> consumeList = new ArrayList<MemberConsumeInfo>();

        // 網購進帳[等級網購進帳]排在第一項
        if(vipMemberDisplaySettingsData.IsShowTierTradesSum) {
            MemberConsumeInfo onlineConsumeInfo = new MemberConsumeInfo();
            onlineConsumeInfo.itemName = context.getString(AppStringIds.memberzone_trades_sum_with_colon_and_name,
                    crmMemberTier.MemberCardName);
            String onlineConsumeValueString = PriceFormatHelper.format(crmMemberTier.DailySummary.TradesSum);
            onlineConsumeInfo.price = String.format(
                    context.getString(AppStringIds.memberzone_dollar_format), onlineConsumeValueString);
            onlineConsumeInfo.itemType = ConsumeCategory.ONLINE.mName;
            consumeList.add(onlineConsumeInfo);
        }

        // 總實際進帳金額[您在門店消費總金額+線上進帳]排在第二項
        MemberConsumeInfo totalConsumeInfo = new MemberConsumeInfo();
        totalConsumeInfo.itemName = context.getString(AppStringIds.memberzone_consumedetail_title_crm);
        String totalConsumeValueString = PriceFormatHelper.format(vipMemberData.getTradesInfo().getLocationTradesSum()
                + vipMemberData.getTradesInfo().getMobileTradesSum());
        totalConsumeInfo.price = String.format(
                context.getString(AppStringIds.memberzone_dollar_format), totalConsumeValueString);
        totalConsumeInfo.itemType = ConsumeCategory.TOTAL.mName;
        consumeList.add(totalConsumeInfo);

        // 線上進帳
        MemberConsumeInfo onlineConsumeInfo2 = new MemberConsumeInfo();
        onlineConsumeInfo2.itemName = context.getString(AppStringIds.memberzone_buydetail_total_consume_online);
        String onlineConsumeValueString2 = PriceFormatHelper.format(vipMemberData.getTradesInfo().getMobileTradesSum());
        onlineConsumeInfo2.price = String.format(
                context.getString(AppStringIds.memberzone_dollar_format), onlineConsumeValueString2);
        onlineConsumeInfo2.itemType = ConsumeCategory.ONLINE.mName;
        consumeList.add(onlineConsumeInfo2);


        //門店消費手風琴
        if(MemberStatus.Vip.mName.equalsIgnoreCase(
            vipMemberData.getVipMember().getStatusTypeDef())){

            MemberConsumeInfo consumeInfo = new MemberConsumeInfo();
            consumeInfo.itemName = context.getString(AppStringIds.memberzone_buydetail_total_consume);
            String valueString = PriceFormatHelper.format(vipMemberData.getTradesInfo().getLocationTradesSum());
            consumeInfo.price = String.format(
                context.getString(AppStringIds.memberzone_dollar_format), valueString);
            consumeInfo.itemType = ConsumeCategory.STORE.mName;
            consumeList.add(consumeInfo);


        } else if(MemberStatus.LocationVip.mName.equalsIgnoreCase(
            vipMemberData.getVipMember().getStatusTypeDef())){
            MemberConsumeInfo consumeInfo = new MemberConsumeInfo();
            consumeInfo.itemName = context.getString(AppStringIds.memberzone_consume_point_title);
            String valueString = PriceFormatHelper.format(vipMemberData.getTradesInfo().getLocationTradesSum());
            consumeInfo.price = String.format(
                context.getString(AppStringIds.memberzone_dollar_format), valueString);
            consumeInfo.itemType = ConsumeCategory.STORE.mName;
            // Only the LocationVip store row sets this flag; the Vip row leaves it at its default.
            consumeInfo.valueGreaterThan0 = true;
            consumeList.add(consumeInfo);
        }

        // 更新時間
        String updateTime = context.getString(AppStringIds.memberzone_buydetail_lastupdate)
                + vipMemberData.getTradesInfo().getLastTradesDataUpdatedDateTime();
        MemberConsumeInfo footer = new MemberConsumeInfo();
        footer.itemName = updateTime;
        footer.itemType = ConsumeCategory.FOOTER.mName;
        consumeList.add(footer);

        return consumeList;
    }

    /**
     * Gives one row per channel, in list order; a null or empty channel list gives an empty list.
     * The price is the channel's value string as given, without memberzone_dollar_format.
     */
    private static ArrayList<MemberConsumeInfo> buildChannelConsumeList(VipMemberData vipMemberData) {
        ArrayList<MemberConsumeInfo> list = new ArrayList<MemberConsumeInfo>();
        if (vipMemberData.mVipMemberChannelList != null && vipMemberData.mVipMemberChannelList.size() > 0) {
            for (int i = 0; i < vipMemberData.mVipMemberChannelList.size(); i++) {
                MemberConsumeInfo consumeInfo = new MemberConsumeInfo();
                consumeInfo.itemName = vipMemberData.mVipMemberChannelList.get(i).getChannelName();
                consumeInfo.price = vipMemberData.mVipMemberChannelList.get(i).getChannelValue();
                // The channel type is lowercased and compared with LOCATION's name; any other
                // type, including one that differs after lowercasing, becomes OTHER.
                // getChannelType() must be non-null.
                if (ConsumeCategory.LOCATION.mName.equals(
                        vipMemberData.mVipMemberChannelList.get(i).getChannelType().toLowerCase())) {
                    consumeInfo.itemType = ConsumeCategory.LOCATION.mName;
                } else {
                    consumeInfo.itemType = ConsumeCategory.OTHER.mName;
                }
                list.add(consumeInfo);
            }
        }
        return list;
    }
}
