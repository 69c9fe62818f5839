/*
 * A pager adapter that creates each tab's fragment from a class name. PromotionTabFragment fills
 * titles and fragmentNames together through addTab, so the two lists stay the same length and in
 * the same order. The page count follows fragmentNames.
 */
package com.torlanix.module.promotion.ui.list;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class PromotionPagerAdapter extends FragmentPagerAdapter {
    final ArrayList<String> titles = new ArrayList<>();
    final ArrayList<String> fragmentNames = new ArrayList<>();
    private final Context context;

    public PromotionPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public final int getCount() {
        return fragmentNames.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Fragment.instantiate uses the class's no-argument constructor, so every listed fragment
        // needs one. FragmentPagerAdapter calls this only when no fragment is cached for the
        // position.
        return Fragment.instantiate(this.context, fragmentNames.get(position));
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
