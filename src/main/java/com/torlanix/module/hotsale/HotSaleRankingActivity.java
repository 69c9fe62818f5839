/*
 * Toolbar screen whose content is a new ranking fragment, created each time the base class asks
 * for one.
 */
package com.torlanix.module.hotsale;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.screen.ToolbarActivity;

public class HotSaleRankingActivity extends ToolbarActivity {

    @Override
    public final Fragment createContentFragment() {
        return new HotSaleRankingFragment();
    }
}
