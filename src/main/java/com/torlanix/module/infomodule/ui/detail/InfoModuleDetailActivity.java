/*
 * Hosts the detail screen in a toolbar activity. Its content fragment is built from three intent
 * extras: a type string, an integer id and a title. The extras are read through ShoppingArgument's
 * bundle by fully qualified keys, which must match the ones written when the activity was started.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.navigator.argument.ShoppingArgument;
import com.torlanix.module.base.screen.ToolbarActivity;

public class InfoModuleDetailActivity extends ToolbarActivity {
    @Override
    public final Fragment createContentFragment() {
        ShoppingArgument arguments = new ShoppingArgument(getIntent().getExtras());

        // Bundle.getInt returns 0 when the id key is absent, and getString returns null.
        return InfoModuleDetailFragment.newInstance(
                arguments.bundle.getString("com.torlanix.module.base.navigator.argument.provider.InfoModuleDetailArgumentProvider.Type"),
                arguments.bundle.getInt("com.torlanix.module.base.navigator.argument.provider.InfoModuleDetailArgumentProvider.Id"),
                arguments.bundle.getString("com.torlanix.module.base.navigator.argument.provider.InfoModuleDetailArgumentProvider.Title")
        );
    }
}
