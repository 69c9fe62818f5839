/*
 * Keeps favorites in a private preference file, one key per sale page id in decimal, each with the
 * value true. add writes a single key; save rewrites the whole file.
 */
package com.torlanix.module.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.trace.TraceSalePage;

import java.util.List;

/**
 * The member's favorite (traced) sale pages, kept as one preference key per sale page id.
 */
public final class FavoriteStore {

    public final SharedPreferences preferences;

    public FavoriteStore(Context context) {
        this.preferences = context.getSharedPreferences("com.torlanix.favorite", Context.MODE_PRIVATE);
    }

    public void add(int salePageId) {
        // apply writes in the background; adding the same id twice leaves a single key.
        preferences.edit().putBoolean(String.valueOf(salePageId), true).apply();
    }

    public void addFavorite(int salePageId) {
        add(salePageId);
    }

    /** Replaces the stored favorites with the given list. */
    public void save(List<TraceSalePage> pages) {
        // The editor applies clear before its puts, so a null or empty list leaves no favorites
        // and the file holds nothing else.
        SharedPreferences.Editor editor = preferences.edit().clear();
        if (pages != null) {
            for (TraceSalePage page : pages) {
                editor.putBoolean(String.valueOf(page.SalePageId), true);
            }
        }
        editor.apply();
    }
}
