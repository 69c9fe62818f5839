package com.torlanix.stubserver.chat;

import io.privobex.android.sdk.base.credential.Credential;

import org.robolectric.Robolectric;

/**
 * What Android gives the SDK at start and Robolectric leaves out: the runtime's http.agent and
 * the manifest's provider that hands the SDK the application context. Tests and runs that use
 * the SDK call this once the Robolectric application is up.
 */
public final class SdkHost {
    private SdkHost() {
    }

    public static void prepare() {
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        }
        Robolectric.setupContentProvider(Credential.InitProvider.class);
    }
}
