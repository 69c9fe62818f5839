/*
 * Carries a list page's type and action bar title in a Bundle: the Builder's chained setters write
 * two keys that the getters read back once the Bundle is wrapped.
 */
package com.torlanix.module.base.navigator.argument;

import android.os.Bundle;

public final class InfoModuleListArgument {
    /**
     * Private, unlike the bundles of the other argument classes, so its values are reached only
     * through the getters.
     */
    private Bundle bundle;

    public InfoModuleListArgument(Bundle bundle) {
        this.bundle = bundle;
    }

    public static final class Builder {
        public Bundle bundle = new Bundle();

        public Builder setType(String type) {
            bundle.putString("com.torlanix.module.base.navigator.argument.provider.InfoModuleListArgumentProvider.Type", type);
            return this;
        }

        public Builder setActionbarTitle(String actionbarTitle) {
            bundle.putString("com.torlanix.module.base.navigator.argument.provider.InfoModuleListArgumentProvider.ActionbarTitle", actionbarTitle);
            return this;
        }

    }

    public final String getType() {
        // Null when setType was never called on the Builder that filled this Bundle.
        return this.bundle.getString("com.torlanix.module.base.navigator.argument.provider.InfoModuleListArgumentProvider.Type");
    }

    public final String getActionbarTitle() {
        return this.bundle.getString("com.torlanix.module.base.navigator.argument.provider.InfoModuleListArgumentProvider.ActionbarTitle");
    }

}
