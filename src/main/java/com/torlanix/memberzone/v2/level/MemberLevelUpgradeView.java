/*
 * Inflates the page layout for one membership level and exposes its parts as package fields that
 * LevelPagerAdapter fills in. Two static tests, matched by name against the UpgradeType constants,
 * decide which upgrade conditions appear on a page.
 */
package com.torlanix.memberzone.v2.level;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutIds;
import com.torlanix.WebViewConfigurator;
import com.torlanix.data.model.memberzone.MemberUpgradeCondition;

/**
 * 會員等級升等條件
 */
public final class MemberLevelUpgradeView extends LinearLayout {

    TextView descTitle;
    TextView renewRuleTitle;
    TextView renewRule;
    WebView descWebView;
    LinearLayout rateLayout;

    public MemberLevelUpgradeView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View parent = inflater.inflate(LayoutIds.member_level_upgrade_view, this, true);
        this.rateLayout = (LinearLayout) parent.findViewById(IdResource.member_level_upgrade_rate_layout);
        this.descTitle = (TextView) parent.findViewById(IdResource.member_level_upgrade_desc_title);
        this.renewRuleTitle = (TextView) parent.findViewById(IdResource.member_level_upgrade_renew_rule_title);
        this.renewRule = (TextView) parent.findViewById(IdResource.member_level_upgrade_renew_rule);
        this.descWebView = (WebView) parent.findViewById(IdResource.member_level_upgrade_desc);
        // Color 0 is fully transparent, so the layout behind shows through the description.
        this.descWebView.setBackgroundColor(0);
        WebViewConfigurator.configure(descWebView);
    }

    /**
     * True only for a TierByTier condition on the nearest higher level.
     */
    static boolean isTierByTierMet(MemberUpgradeCondition condition, boolean isTop) {
        return (UpgradeType.TierByTier.toString().equals(condition.UpgradeType) && isTop);
    }

    /**
     * DirectUpgrade conditions are shown on every higher level, whatever their position.
     */
    static boolean isDirectUpgrade(MemberUpgradeCondition condition) {
        return UpgradeType.DirectUpgrade.toString().equals(condition.UpgradeType);
    }

}
