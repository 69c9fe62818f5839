/*
 * Hosts the recommendation list under the inherited toolbar by returning a new
 * InfoModuleRecommendationFragment as its content.
 */
package com.torlanix.module.infomodule.ui.home;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.screen.ToolbarActivity;

/**
 * Infomodule recommendation
 */
public class InfoModuleRecommendationActivity extends ToolbarActivity {

    @Override
    public final Fragment createContentFragment() {
        return new InfoModuleRecommendationFragment();
    }
}
