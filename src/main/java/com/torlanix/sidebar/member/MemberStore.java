/*
 * Saves a loaded member's profile into default shared preferences and reads it back, with an empty
 * string as the default. onVipDataLoaded drives the saves: type, card id and member code first,
 * then name and gender when a VIP status exists, then barcode and barcode type, then a cache of
 * the whole root, and finally a badge event. The member checks compare the saved type with
 * MemberStatus names, ignoring case.
 */
package com.torlanix.sidebar.member;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.AppSettings;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipShopMemberCard;
import com.torlanix.event.SideBarMemberZoneBadgeEvent;
import com.torlanix.memberzone.MemberStatus;
import com.torlanix.memberzone.v2.MemberZoneDataCache;
import com.torlanix.module.base.navigation.VipMemberCallback;

import de.greenrobot.event.EventBus;

public final class MemberStore implements VipMemberCallback {

    /**
     * The app's default preferences, so these keys share one file with any other values stored
     * there.
     */
    public SharedPreferences prefs;

    public MemberStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // 儲存顯示會員狀態
    public void saveMemberTypeDef(VipMemberDataRoot dataRoot) {
        SharedPreferences.Editor editor = prefs.edit();
        // Dereferences getDatum without a check; a null vip member stores an empty string.
        if (dataRoot.getDatum().getVipMember() != null
                && dataRoot.getDatum().getVipMember().getStatusTypeDef() != null) {
            editor.putString("com.login.member.typedef", dataRoot.getDatum().getVipMember().getStatusTypeDef());
        } else {
            editor.putString("com.login.member.typedef", "");
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getMemberTypeDef sees the new value immediately.
        editor.apply();
    }

    /**
     * Empty string when nothing has been saved yet.
     */
    public String getMemberTypeDef() {
        return this.prefs.getString("com.login.member.typedef", "");
    }

    // 是否為一般會員身份
    public boolean isNormalMember() {
        // Case-insensitive, so a saved value that differs from MemberStatus.Normal.mName only in
        // letter case still counts.
        return this.getMemberTypeDef()
                .equalsIgnoreCase(MemberStatus.Normal.mName);
    }

    // 是否為 VIP 會員
    public boolean isLocationVip() {
        return this.getMemberTypeDef()
                .equalsIgnoreCase(MemberStatus.LocationVip.mName);
    }

    // 儲存會員姓名
    public void saveFullName(VipMemberDataRoot dataRoot) {
        SharedPreferences.Editor editor = prefs.edit();
        // getDatum and getVipMemberInfo are dereferenced without a check, so both must be
        // non-null; a null name and an empty name are both stored as an empty string.
        if (dataRoot.getDatum().getVipMemberInfo().getFullName() != null
                && !dataRoot.getDatum().getVipMemberInfo().getFullName().isEmpty()) {
            editor.putString("com.login.member.fullname", dataRoot.getDatum().getVipMemberInfo().getFullName());
        } else {
            editor.putString("com.login.member.fullname", "");
        }
        editor.apply();
    }

    public String getFullName() {
        return this.prefs.getString("com.login.member.fullname", "");
    }

    // 儲存會員性別
    public void saveGender(long gender) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("com.login.member.gender", gender);
        editor.apply();
    }

    // 儲存 會員條碼
    public void saveBarcode(VipShopMemberCard dataRoot) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null card and a card with a null barcode value both store an empty string, replacing
        // any earlier barcode.
        if (dataRoot != null && dataRoot.getBarcodeValue() != null) {
            editor.putString("com.login.member.barcode", dataRoot.getBarcodeValue());
        } else {
            editor.putString("com.login.member.barcode", "");
        }
        editor.apply();
    }

    public String getBarcode() {
        return this.prefs.getString("com.login.member.barcode", "");
    }

    // 儲存會員條碼類型
    public void saveBarcodeType(VipShopMemberCard dataRoot) {
        SharedPreferences.Editor editor = prefs.edit();
        if (dataRoot != null && dataRoot.getBarcodeTypeDef() != null) {
            editor.putString("com.login.member.barcodetype", dataRoot.getBarcodeTypeDef());
        } else {
            editor.putString("com.login.member.barcodetype", "");
        }
        editor.apply();
    }

    public String getBarcodeType() {
        return this.prefs.getString("com.login.member.barcodetype", "");
    }

    @Override
    public void onVipDataLoaded(VipMemberDataRoot dataRoot) {
        // The type is saved first, before the null check below; a null vip member stores an empty
        // type.
        saveMemberTypeDef(dataRoot);

        // A new AppSettings per load; the card id and member code go through it rather than
        // through prefs.
        AppSettings appSettings = new AppSettings();
        // The card id is only set when a card is present; saveBarcode below also tolerates a null
        // card.
        if (dataRoot.getDatum().getVipShopMemberCard() != null) {
            appSettings.setCardId(dataRoot.getDatum().getVipShopMemberCard().getId());
        }
        // The member code is saved on every load, even when there is no card or VIP member.
        appSettings.saveString("com.login.member.member.code", dataRoot.getDatum().getMemberCode());
        // Tracked on every load, before the VIP-specific fields are saved.
        AnalyticsTracker.trackRegisterManual(TorlaNixApp.getInstance());

        // 取出使用者資料
        if (dataRoot.getDatum().getVipMember() != null &&
                dataRoot.getDatum().getVipMember().getStatusTypeDef() != null) {

            // 儲存 VIP 姓名
            this.saveFullName(dataRoot);

            // 儲存 VIP 性別
            this.saveGender(dataRoot.getDatum().getVipMemberInfo().getGender());
        }
        // 儲存 會員條碼
        this.saveBarcode(dataRoot.getDatum().getVipShopMemberCard());
        // 儲存 會員條碼類型
        this.saveBarcodeType(dataRoot.getDatum().getVipShopMemberCard());

        // 儲存完整 VipMemberDataRoot 資料
        MemberZoneDataCache memberZoneDataCache = new MemberZoneDataCache();
        // The whole data root is cached after the individual fields, so both come from the same
        // load.
        memberZoneDataCache.saveDataRoot(dataRoot);

        // Posted last, after apply has updated the in-memory preferences, so subscribers that read
        // this store see the new values.
        EventBus.getDefault().post(new SideBarMemberZoneBadgeEvent());
    }

}
