/*
 * Packs a fragment name string and a nested argument Bundle into one Bundle through chained
 * Builder setters; the class has no getters.
 */
package com.torlanix.module.base.navigator.argument;

import android.os.Bundle;

public final class LoginPageArgument {
    public Bundle bundle;

    public LoginPageArgument(Bundle bundle) {
        this.bundle = bundle;
    }

    public static final class Builder {
        public Bundle bundle = new Bundle();

        public Builder setRealFragment(String realFragment) {
            bundle.putString("com.torlanix.module.base.navigator.argument.provider.LoginPageArgumentProvider.RealFragment", realFragment);
            return this;
        }

        /**
         * Nests the given Bundle under its own key; calling again replaces it.
         */
        public Builder setRealArgument(Bundle realArgument) {
            bundle.putBundle("com.torlanix.module.base.navigator.argument.provider.LoginPageArgumentProvider.RealArgument", realArgument);
            return this;
        }
    }
}
