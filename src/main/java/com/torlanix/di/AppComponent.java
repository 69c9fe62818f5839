/*
 * Declares a component that injects TorlaNixApp, built through a builder that takes an Application
 * before build.
 */
package com.torlanix.di;

import android.app.Application;

import com.torlanix.TorlaNixApp;

/**
 * Application-wide component that injects into TorlaNixApp.
 */
public interface AppComponent {

    interface AppComponentBuilder {
        AppComponentBuilder setApplication(Application context);

        AppComponent build();
    }

    void inject(TorlaNixApp app);
}
