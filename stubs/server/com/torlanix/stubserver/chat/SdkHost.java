/*
 * Sets a default http.agent, forces Retrofit's static platform to its Android one through Unsafe,
 * and registers the SDK's credential init provider.
 */
package com.torlanix.stubserver.chat;

import io.privobex.android.sdk.base.credential.Credential;

import org.robolectric.Robolectric;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * What Android gives the SDK at start and Robolectric leaves out: the runtime's http.agent,
 * Retrofit's Android platform, whose call callbacks run on the main thread (Retrofit picks it by the
 * runtime's name, Dalvik, when the app first builds it; on a JVM they run on OkHttp's threads, beside
 * the SDK's main-thread work), and the manifest's provider that hands the SDK the application
 * context. Tests and runs that use the SDK call this once the Robolectric application is up.
 */
public final class SdkHost {
    private SdkHost() {
    }

    public static void prepare() {
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        }
        try {
            Field platform = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
            Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
            android.setAccessible(true);
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            unsafe.putObjectVolatile(unsafe.staticFieldBase(platform), unsafe.staticFieldOffset(platform), android.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(Credential.InitProvider.class);
    }
}
