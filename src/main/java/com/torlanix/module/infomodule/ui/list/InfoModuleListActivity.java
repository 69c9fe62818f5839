/*
 * Shows the info-module list under the toolbar, building its fragment from the content type and
 * action bar title carried in the launching intent's extras.
 */
package com.torlanix.module.infomodule.ui.list;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.navigator.argument.InfoModuleListArgument;
import com.torlanix.module.base.screen.ToolbarActivity;

public class InfoModuleListActivity extends ToolbarActivity {

    @Override
    public final Fragment createContentFragment() {
        final InfoModuleListArgument argument = new InfoModuleListArgument(getIntent().getExtras());
        return InfoModuleListFragment.newInstance(argument.getType(), argument.getActionbarTitle());
    }
}
