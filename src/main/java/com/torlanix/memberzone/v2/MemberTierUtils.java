/*
 * Static checks of a member's tier. Level names are compared with `MemberStatus` entries, and
 * feature flags pick the minimum level counted as member. A tier's activity is judged from its
 * formatted end date or from the lowest level among the shop's cards.
 */
package com.torlanix.memberzone.v2;

import com.torlanix.FeatureFlags;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.memberzone.MemberCardInfo;
import com.torlanix.memberzone.MemberStatus;
import com.torlanix.module.base.text.DateUtils;

import java.util.TimeZone;

/**
 * Utilities of member tier
 * Use {@link MemberStatus} for method params
 */
public final class MemberTierUtils {

    /**
     * A null name counts as normal. The comparison ignores case.
     */
    public static boolean isNormalLevel(String currentLevelName) {
        return currentLevelName == null
               || MemberStatus.Normal.mName.equalsIgnoreCase(currentLevelName);
    }

    /**
     * Threshold is the LocationVip level when the location-member flag is on, otherwise Vip when
     * the member module is on, otherwise Normal. A null name is never a member.
     */
    public static boolean isAtLeastMemberLevel(String currentLevelName) {
        if (currentLevelName == null) {
            return false;
        }

        int mainMemberTierLevel = MemberStatus.Normal.mMemberStatusLevel;
        if (FeatureFlags.hasLocationMember()) {
            mainMemberTierLevel = MemberStatus.LocationVip.mMemberStatusLevel;
        } else if (FeatureFlags.hasMemberModule()) {
            mainMemberTierLevel = MemberStatus.Vip.mMemberStatusLevel;
        }

        return MemberStatus.getLevelByName(currentLevelName) >= mainMemberTierLevel;
    }

    /**
     * Returns `Integer.MAX_VALUE` when the card data or its list is null or empty. A tier then
     * matches only if its level is that value.
     */
    private static int lowestCardLevel(CrmShopMemberCardData cardData) {
        int lowestInt = Integer.MAX_VALUE;
        if (cardData != null && cardData.MemberCardList != null) {
            for (MemberCardInfo card : cardData.MemberCardList) {
                if (card.Level < lowestInt) {
                    lowestInt = card.Level;
                }
            }
        }
        return lowestInt;
    }

    /**
     * True when the tier's end year is 9999 (never expires) or the tier is the lowest card level.
     */
    public static boolean isTierActive(CrmMemberTier tier, CrmShopMemberCardData cardData) {
        // `tier` and its `EndDateTime` are dereferenced directly, so both must be non-null.
        TorlanixDate tierEndDate = tier.EndDateTime;
        long zoneTime = tierEndDate.getTimeLong();
        // The zone id is "GMT" plus the date's timezone text. `TimeZone.getTimeZone` falls back to
        // GMT for an id it cannot parse.
        TimeZone zoneTimeZone = TimeZone.getTimeZone("GMT" + tierEndDate.getTimezone());
        String formatEndDateText = DateUtils.formatTimeInZone(zoneTime, DateUtils.getDateFormatPattern(), zoneTimeZone);

        // The year test works only if the pattern from `getDateFormatPattern` begins with the
        // year.
        return formatEndDateText.startsWith("9999") || tier.MemberCardLevel == lowestCardLevel(cardData);
    }

    /**
     * A null name gives false, since `equalsIgnoreCase(null)` is false.
     */
    public static boolean isLocationVip(String currentLevelName) {
        return MemberStatus.LocationVip.mName.equalsIgnoreCase(currentLevelName);
    }
}
