/*
 * Wraps the app's default SharedPreferences and holds the ecoupon share state: a broadcast flag,
 * two picked flags that the presenter reads, and the last saved promotion list stored as JSON.
 * Every write uses commit, so it finishes before the method returns.
 */
package com.torlanix.ecoupon;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

import java.util.HashMap;

public final class SharePrefs {
    /**
     * Public so the presenter can read and write its own keys directly.
     */
    public SharedPreferences prefs;

    public SharePrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void setBroadcastEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("com.ecouponshare.broadcast", isEnabled);
        editor.commit();
    }

    /**
     * 取得上次儲存的 ecoupon
     *
     * @return 上次儲存的 ecoupon，沒有則為 null
     */
    public final ECouponShopECouponList getPromotion() {
        // An absent key returns null, which the presenter treats as nothing saved yet; otherwise
        // the JSON is parsed with the shared gson instance.
        if (!prefs.contains("com.ecouponshare.promotion")) {
            return null;
        }

        String json = prefs.getString("com.ecouponshare.promotion", "");
        return ApiUrls.gson.fromJson(json, ECouponShopECouponList.class);
    }

    /**
     * Maps each ecoupon Id in its decimal string form to itself, for example 205 to the key "205";
     * the same Id in two shops collapses into a single entry.
     */
    static HashMap<String, Integer> buildIdMap(ECouponShopECouponList oldSession) {
        HashMap<String, Integer> idMap = new HashMap<>();
        for (ECouponShopECoupon shopECoupon : oldSession.ShopECouponList) {
            for (ECouponDetail eCouponDetail : shopECoupon.ECouponList) {
                idMap.put(String.valueOf(eCouponDetail.Id), eCouponDetail.Id);
            }
        }

        return idMap;
    }

    /**
     * False until markEcouponFirstDownloadPicked has stored true.
     */
    public final boolean isEcouponFirstDownloadPicked() {
        return prefs.getBoolean("com.ecoupon.is.firstdownload.picked", false);
    }

    public final void markEcouponFirstDownloadPicked() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
        editor.commit();
    }

    /**
     * False until markCouponFirstDownloadPicked has stored true.
     */
    public final boolean isCouponFirstDownloadPicked() {
        return prefs.getBoolean("com.coupon.is.firstdownload.picked", false);
    }

    public final void markCouponFirstDownloadPicked() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("com.coupon.is.firstdownload.picked", true);
        editor.commit();
    }
}
