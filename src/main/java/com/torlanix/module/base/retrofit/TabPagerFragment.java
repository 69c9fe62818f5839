/*
 * Gives BaseTabFragment its view from the tab_pager layout and fills the viewPager and tabLayout
 * fields that onActivityCreated later binds.
 */
package com.torlanix.module.base.retrofit;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.toolbartab.SlidingTabLayout;
import com.torlanix.module.base.ui.ElevationLevel;

import app.module.base.res.R;

/**
 * 使用預設 tab_pager 版面的分頁 Fragment。
 */
public abstract class TabPagerFragment extends BaseTabFragment {

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        final View root = inflater.inflate(R.layout.tab_pager, container, false);

        this.viewPager = (ViewPager) root.findViewById(R.id.pager);
        this.tabLayout = (SlidingTabLayout) root.findViewById(R.id.slidingtab_tab);
        // Raises only the tab strip, while the fragment itself reports LevelZero.
        ElevationLevel.setViewElevation(this.tabLayout, ElevationLevel.LevelOne);

        return root;
    }

}
