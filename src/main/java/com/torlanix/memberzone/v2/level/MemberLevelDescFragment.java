/*
 * Shows a member's current tier card and the levels above it. onCreate reads the tier and the
 * shop's card data from the fragment arguments. onCreateView binds the views, gives the pager an
 * empty LevelPagerAdapter and shows a default rounded card image. onResume then fills the screen
 * once, using the adapter's zero count as the "not filled yet" flag. The member's MemberCardInfo
 * is found by matching levels; with no match an empty view replaces the scrolling content, and
 * otherwise the card picture loads through picassoTarget and each higher level becomes a pager
 * page built as a MemberLevelUpgradeView.
 */
package com.torlanix.memberzone.v2.level;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import base.theme.res.values.ResourceStyleable;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.DrawableIds;
import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutIds;
import com.torlanix.AppResources.MenuIds;
import com.torlanix.AppResources.MipmapIds;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.memberzone.MemberCardInfo;
import com.torlanix.data.model.memberzone.MemberRenewCondition;
import com.torlanix.data.model.memberzone.MemberUpgradeCondition;
import com.torlanix.memberzone.ui.MemberLevelRateView;
import com.torlanix.memberzone.v2.MemberTierUtils;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.toolbartab.SlidingTabLayout;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.theme.TintHelper;
import com.torlanix.views.TorlanixEmptyView;
import com.torlanix.webutil.AppNavigator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * 會員等級說明
 */
public class MemberLevelDescFragment extends DisposableActivity {

    /**
     * The member's current tier, from the "CrmMemberTier" argument; its MemberCardLevel is
     * compared with MemberCardInfo.Level in every level lookup below.
     */
    private CrmMemberTier memberTier;
    /**
     * Every card level of the shop plus the card setting, from the "CrmShopMemberCardData"
     * argument; MemberCardList is always scanned in list order.
     */
    private CrmShopMemberCardData cardData;
    private SlidingTabLayout tabLayout;
    private MemberLevelViewPager viewPager;
    /**
     * Starts empty; onResume treats a count of zero as "screen not yet filled".
     */
    private LevelPagerAdapter pagerAdapter;
    private ScrollView scrollView;
    private RelativeLayout cardTopSide;
    private LinearLayout cardLayout;
    private ImageView cardImage;
    private TextView updateTime;
    private TextView cardName;
    private TextView tradesTitle;
    private TextView trades;
    private TextView expiration;
    private TextView renewRule;
    private TextView detailButton;
    private TextView upgradeTitle;
    private LinearLayout highestLayout;
    private TorlanixEmptyView upgradeView;
    /**
     * Set in onResume to the entry whose Level equals the tier's level, and read later by the
     * detail button's click listener, so that listener depends on onResume having found a match.
     */
    MemberCardInfo memberCardInfo;

    public MemberLevelDescFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both arguments are read without null checks, and later code dereferences these fields
        // directly, so the fragment must be created with both parcelables present.
        this.memberTier = this.getArguments().getParcelable("CrmMemberTier");
        this.cardData = this.getArguments().getParcelable("CrmShopMemberCardData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(LayoutIds.member_level_desc_layout, container, false);
        this.tabLayout = (SlidingTabLayout) view.findViewById(IdResource.member_level_desc_tab);
        // Sixteen dp converted to pixels for the current display, used as the tab margin in fixed
        // tab mode.
        int tabPadding = DimensionUtils.dpToPx(16, getResources().getDisplayMetrics());
        tabLayout.tabMode = SlidingTabLayout.TabMode.FIXED;
        tabLayout.tabMargins = new SlidingTabLayout.TabMargins(0, tabPadding);
        this.viewPager = (MemberLevelViewPager) view.findViewById(IdResource.member_level_desc_pager);
        this.scrollView = (ScrollView) view.findViewById(IdResource.member_level_desc_scrollview);
        this.upgradeView = (TorlanixEmptyView) view.findViewById(IdResource.member_level_upgrade_view);
        this.highestLayout = (LinearLayout) view.findViewById(IdResource.member_level_highest_layout);
        this.cardTopSide = (RelativeLayout) view.findViewById(IdResource.member_level_card_top_side);
        this.cardLayout = (LinearLayout) view.findViewById(IdResource.member_level_desc_card_layout);
        this.cardImage = (ImageView) view.findViewById(IdResource.member_level_desc_card_card_img);
        this.upgradeTitle = (TextView) view.findViewById(IdResource.member_level_desc_upgrade_title);
        this.updateTime = (TextView) view.findViewById(IdResource.member_level_desc_card_updatetime);
        this.cardName = (TextView) view.findViewById(IdResource.member_level_desc_card_cardname);
        this.expiration = (TextView) view.findViewById(IdResource.member_level_desc_card_expiration);
        this.tradesTitle = (TextView) view.findViewById(IdResource.member_level_desc_card_trades_title);
        this.trades = (TextView) view.findViewById(IdResource.member_level_desc_card_trades);
        this.renewRule = (TextView) view.findViewById(IdResource.member_level_desc_card_renew_rule);
        this.detailButton = (TextView) view.findViewById(IdResource.member_level_desc_card_detail);

        cardLayout.setBackgroundColor(ColorStyleHelper.getHeaderBackgroundColor());
        int subTitleFontColor = AppContextProxy.getInstance().getResources().getColor(
                ResourceStyleable.ColorResources.font_SubTitle_on11Color);
        updateTime.setTextColor(ColorStyleHelper.getColorOrDefault("GlobalLightBGFontColor", subTitleFontColor));
        trades.setTextColor(ColorStyleHelper.getGlobalStyleColor());
        TintHelper.tintBackground(cardTopSide, ColorStyleHelper.getMemberLevelCardColor(),
                ColorStyleHelper.getMemberLevelCardColor());

        // Empty until onResume calls setItems; pages are created only after that.
        pagerAdapter = new LevelPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        // Default card picture shown until the remote one arrives; both pass through
        // createRoundedBitmap so they share the same rounded corners.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), MipmapIds.bg_member_defaultcard);
        this.cardImage.setImageDrawable(createRoundedBitmap(bitmap));

        return view;
    }

    @Override
    protected final ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelZero;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setActionBarTitle(AppStringIds.memberzone_member_level_description);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
        inflater.inflate(MenuIds.member_level_menu, menu);

        MenuItem menuItem = menu.findItem(IdResource.action_member_level_desc);
        // The question icon is tinted with the same theme color for both tint arguments.
        menuItem.setIcon(TintHelper.createTintedDrawable(DrawableIds.icon_member_question,
                ColorStyleHelper.getNaviCardQaColor(), ColorStyleHelper.getNaviCardQaColor()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item opens text: the shop card setting's description, typed as
        // MemberLevelDesc; every item is reported as handled because true is returned.
        if (item.getItemId() == IdResource.action_member_level_desc) {
            AppNavigator.openDescText(this.getActivity(), this.cardData.MemberCardSetting.Description,
                    MemberLevelDescWebFragment.DescType.MemberLevelDesc.toString());
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTracker.trackScreenName(this.getString(AppStringIds.ga_member_level_page));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Once pages exist, a later resume does nothing, so setItems, which only appends, is never
        // run twice.
        if (pagerAdapter.getCount() != 0) {
            return;
        }

        // find this membership level
        boolean levelNotFound = true;
        // The first entry in list order with a matching Level wins.
        for (MemberCardInfo info : this.cardData.MemberCardList) {
            if (info.Level == memberTier.MemberCardLevel) {
                memberCardInfo = info;
                levelNotFound = false;
                break;
            }
        }
        // With no match, only the empty view is shown and none of the card or pager fields are
        // filled.
        if (levelNotFound) {
            scrollView.setVisibility(View.GONE);
            upgradeView.setVisibility(View.VISIBLE);
            return;
        }

        // Card Layout
        String imagePath = "https:" + memberTier.MemberCardImagePath;
        // The loaded bitmap is delivered to picassoTarget, which swaps it in with rounded corners.
        ImageLoader.getInstance(getContext()).load(imagePath, picassoTarget);

        this.updateTime.setText(this.getString(AppStringIds.member_level_updatetime,
                memberTier.DailySummary.UpdatedDate));
        this.cardName.setText(memberTier.MemberCardName);
        this.tradesTitle.setText(
                getContext().getString(AppStringIds.member_level_trades_sum_title, memberTier.MemberCardName));
        // The trades sum goes into the dollar price format string.
        this.trades.setText(
                String.format(this.getString(AppStringIds.price_format_with_dollar_sign), memberTier.DailySummary.TradesSum));
        // When isTierActive returns true, both the expiry and renew texts show the permanent
        // string; otherwise they show the end date and the renewal amount.
        if (MemberTierUtils.isTierActive(memberTier, cardData)) {
            this.expiration.setText(this.getString(AppStringIds.member_level_expirydate,
                    this.getString(AppStringIds.member_level_permanent)));
            this.renewRule.setText(AppStringIds.member_level_permanent);
        } else {
            TorlanixDate torlanixDate = memberTier.EndDateTime;
            // The end time is formatted in the date's own offset, e.g. a getTimezone value of "+8"
            // gives the zone "GMT+8".
            String endDateStr = DateUtils.formatTimeInZone(
                    torlanixDate.getTimeLong(),
                    DateUtils.getDateFormatPattern(),
                    TimeZone.getTimeZone("GMT" + torlanixDate.getTimezone()));
            this.expiration.setText(this.getString(AppStringIds.member_level_expirydate, endDateStr));
            // The value of the first renew condition for this level, or 0.0 when there is none.
            Double renewValue = getRenewValue(cardData, memberTier);
            this.renewRule.setText(
                    getString(AppStringIds.member_level_renew_rule, endDateStr,
                            String.format(this.getString(AppStringIds.price_format), renewValue)));
        }

        // Visibility follows the shop card setting's description, while a click opens the current
        // level's description typed as CardDesc.
        if (!StringUtils.isBlank(cardData.MemberCardSetting.Description)) {
            detailButton.setVisibility(View.VISIBLE);
            detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openDescText(getActivity(),
                            memberCardInfo.Description,
                            MemberLevelDescWebFragment.DescType.CardDesc.toString());
                }
            });
        } else {
            detailButton.setVisibility(View.GONE);
        }

        scrollView.setVisibility(View.VISIBLE);

        // 最高等級顯示 view
        if (isTopTier(cardData, memberTier)) {
            highestLayout.setVisibility(View.VISIBLE);
            upgradeTitle.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            this.pagerAdapter.setItems(cardData.MemberCardList, memberTier);
            // Tabs are bound after the items are set, so the tab titles come from getPageTitle.
            tabLayout.setViewPager(viewPager);
        }
    }

    /**
     * On success the card image is replaced by a rounded version of the bitmap; on failure or
     * prepare nothing changes, so the default picture stays.
     */
    private Target picassoTarget = new Target() {
        @Override
        public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            cardImage.setImageDrawable(createRoundedBitmap(bitmap));
        }

        @Override
        public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public final void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * Finds the largest Level in the list, starting from 0, and compares the tier's level with it;
     * e.g. levels 1, 2 and 3 with tier 3 give true and tier 2 gives false; an empty list makes
     * only level 0 count as top.
     */
    private static boolean isTopTier(CrmShopMemberCardData cardData, CrmMemberTier memberTier) {
        int topMemberCardLevel = 0;
        for (MemberCardInfo memberCardInfo : cardData.MemberCardList) {
            if (memberCardInfo.Level > topMemberCardLevel) {
                topMemberCardLevel = memberCardInfo.Level;
            }
        }
        return (memberTier.MemberCardLevel == topMemberCardLevel);
    }

    /**
     * One page per LevelItem; instantiateItem builds and adds a fresh view and returns that same
     * view as the page key, which is why isViewFromObject compares identity and destroyItem
     * removes the key as a view.
     */
    public final class LevelPagerAdapter extends PagerAdapter {

        /**
         * Filled only by setItems, which appends without clearing.
         */
        public ArrayList<LevelItem> items = new ArrayList<>();
        public CrmMemberTier tier;

        public LevelPagerAdapter() {
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            MemberLevelUpgradeView levelView = new MemberLevelUpgradeView(getContext());
            LevelItem item = items.get(position);
            CrmMemberTier currentTier = tier;
            MemberCardInfo info = item.info;
            levelView.renewRuleTitle.setText(
                    levelView.getContext().getString(AppStringIds.member_level_upgrade_renew_rule, info.Name));
            // Description must be non-null here; when empty, both the title and the web view are
            // hidden.
            if (!info.Description.isEmpty()) {
                levelView.descTitle.setText(
                        levelView.getContext().getString(AppStringIds.member_level_upgrade_detail_desc, info.Name));
                levelView.descWebView.loadDataWithBaseURL(null, info.Description, "text/html", "UTF-8", null);
                levelView.descTitle.setVisibility(View.VISIBLE);
                levelView.descWebView.setVisibility(View.VISIBLE);
            } else {
                levelView.descTitle.setVisibility(View.GONE);
                levelView.descWebView.setVisibility(View.GONE);
            }

            // renew rule text, one line per condition
            if (info.RenewConditionList != null && !info.RenewConditionList.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (MemberRenewCondition condition : info.RenewConditionList) {
                    if (builder.length() > 0) {
                        builder.append(levelView.getContext().getString(AppStringIds.nextline));
                    }
                    if (ConditionType.TradesSum.toString().equals(condition.Type)) {
                        builder.append(levelView.getContext()
                                .getString(AppStringIds.member_level_renew_condition_trades_sum,
                                        String.format(levelView.getContext().getString(AppStringIds.price_format),
                                                condition.Value)));
                        continue;
                    }
                    if (ConditionType.OneDayTradesSum.toString().equals(condition.Type)) {
                        builder.append(levelView.getContext()
                                .getString(AppStringIds.member_level_renew_condition_oneday_trades_sum,
                                        String.format(levelView.getContext().getString(AppStringIds.price_format),
                                                condition.Value)));
                    }
                }
                levelView.renewRule.setText(builder.toString());
            } else {
                levelView.renewRule.setText(levelView.getContext().getString(AppStringIds.member_level_permanent));
            }

            // upgrade progress for the conditions that apply to this level
            for (MemberUpgradeCondition condition : info.UpgradeConditionList) {
                if (!MemberLevelUpgradeView.isTierByTierMet(condition, item.isTopLevel)
                        && !MemberLevelUpgradeView.isDirectUpgrade(condition)) {
                    continue;
                }
                MemberLevelRateView rateView = new MemberLevelRateView(levelView.getContext());
                if (ConditionType.TradesSum.toString().equals(condition.Type)) {
                    rateView.setTitle(levelView.getContext().getString(AppStringIds.member_level_condition_trades_sum));
                    // Progress compares the member's daily trades sum with the condition's target
                    // value.
                    rateView.setProgress(currentTier.DailySummary.TradesSum, condition.Value);
                    levelView.rateLayout.addView(rateView);
                    continue;
                }
                if (ConditionType.OneDayTradesSum.toString().equals(condition.Type)) {
                    rateView.setTitle(
                            levelView.getContext().getString(AppStringIds.member_level_condition_oneday_trades_sum));
                    // OneDayTradesSum progress always starts from 0.0 against the condition's
                    // value.
                    rateView.setProgress(0.0, condition.Value);
                    levelView.rateLayout.addView(rateView);
                }
            }
            container.addView(levelView);
            return levelView;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Each tab is titled with its level's name.
            return items.get(position).info.Name;
        }

        /**
         * topCardLevel becomes the Level of the first entry, in list order, that is above the
         * tier's level, and it stays at MAX_VALUE when there is none, so no items are added; e.g.
         * levels 1,2,3,4 with tier 2 give 3, and the items are 3 (isTopLevel true) and 4 (false).
         */
        public final void setItems(ArrayList<MemberCardInfo> infoList, CrmMemberTier tier) {
            this.tier = tier;
            int tierCardLevel = tier.MemberCardLevel;
            int topCardLevel = Integer.MAX_VALUE;

            for (MemberCardInfo info : infoList) {
                if (info.Level > tierCardLevel) {
                    topCardLevel = info.Level;
                    break;
                }
            }

            for (MemberCardInfo info : infoList) {
                if (info.Level >= topCardLevel) {
                    LevelItem item = new LevelItem(info, info.Level == topCardLevel);
                    items.add(item);
                }
            }
            // Makes the pager query getCount again and build the new pages.
            this.notifyDataSetChanged();
        }
    }

    /**
     * Pairs a level with a flag that is true only for the nearest level above the member's, the
     * one case where TierByTier conditions are shown.
     */
    static final class LevelItem {
        boolean isTopLevel;
        MemberCardInfo info;

        public LevelItem(MemberCardInfo info, boolean isTopLevel) {
            this.info = info;
            this.isTopLevel = isTopLevel;
        }
    }

    /**
     * Returns the first renew condition of the member's level, or 0.0 when none matches; an empty
     * list counts as no match.
     */
    private static Double getRenewValue(CrmShopMemberCardData cardData, CrmMemberTier memberTier) {
        Double renewValue = 0.0;
        for (MemberCardInfo info : cardData.MemberCardList) {
            if (info.Level == memberTier.MemberCardLevel && info.RenewConditionList != null
                    && !info.RenewConditionList.isEmpty()) {
                // Only the first condition's Value is used, whatever its Type.
                renewValue = info.RenewConditionList.get(0).Value;
                break;
            }
        }
        return renewValue;
    }

    private RoundedBitmapDrawable createRoundedBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        // Ten dp corner radius, converted to pixels for the current display.
        roundedBitmapDrawable.setCornerRadius(DimensionUtils.dpToPx(10, getResources().getDisplayMetrics()));
        return roundedBitmapDrawable;
    }
}
