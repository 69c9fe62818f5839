package io.privobex.android.sdk.base.internal;

import android.os.Build;

import java.util.Locale;

public class Configuration {
    public static final boolean ENABLE_LOG = false;

    public static final String USER_AGENT;

    static {
        // Example value: "PrivoBex Android SDK(v0.8.1) in Android 8.0 API 26, Pixel". Locale.ENGLISH
        // keeps the digits ASCII on every device locale.
        USER_AGENT = String.format(Locale.ENGLISH,
            "PrivoBex Android SDK(v%s) in Android %s API %d, %s",
            "0.8.1", Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
            Build.MODEL);
    }

    public static final String X_APP_TOKEN = "X-App-Token";
}
