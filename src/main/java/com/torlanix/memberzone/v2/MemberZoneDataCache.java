/*
 * Keeps member-zone data on the device. Model objects are stored as JSON strings, made with the
 * shared `ApiUrls.gson`, in a private SharedPreferences file. The card image is read from a PNG in
 * a private app directory. Each load returns null when nothing was stored.
 */
package com.torlanix.memberzone.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torlanix.TorlaNixApp;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class MemberZoneDataCache {
    public final void saveDataRoot(VipMemberDataRoot dataRoot) {
        // Uses the same Gson instance as `readJson`, so a saved data root reads back with the same
        // field mapping.
        saveString("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdataroot", ApiUrls.gson.toJson(dataRoot));
    }

    public static File getCardImageFile() {
        // `getDir` creates the private directory if it does not exist yet.
        File directory = TorlaNixApp.getAppContext().getDir("imageDir", Context.MODE_PRIVATE);
        return new File(directory, "membercard.png");
    }

    /**
     * Null when the file is missing. `BitmapFactory` also returns null for data it cannot decode.
     */
    public final Bitmap loadCardImage() {
        try {
            return BitmapFactory.decodeStream(new FileInputStream(getCardImageFile()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final VipMemberDataRoot loadDataRoot() {
        return readJson(getString2("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdataroot"),
                VipMemberDataRoot.class);
    }

    public final CrmMemberTierData loadTierData() {
        return readJson(getString2("com.torlanix.memberzone.v2.memberzonedatasaver.crmmembertierdata"),
                CrmMemberTierData.class);
    }

    /**
     * A null string, meaning no stored key, yields null instead of a Gson call.
     */
    static <T> T readJson(String json, Class<T> clazz) {
        return json != null ? ApiUrls.gson.fromJson(json, clazz) : null;
    }

    /* package */ void saveString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        // `apply` writes to disk in the background. A read right after sees the new value from
        // memory.
        editor.apply();
    }

    /* package */ String getString2(String key) {
        // An absent key yields null.
        return getPreferences().contains(key) ? getPreferences().getString(key, null) : null;
    }

    /**
     * Fixed file name and private mode. Being public and static, other code can reach the same
     * stored data.
     */
    public static SharedPreferences getPreferences() {
        return TorlaNixApp.getAppContext().getSharedPreferences(
                "com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata",
                Context.MODE_PRIVATE
        );
    }
}
