/*
 * Runs the push token job on top of MemberJobs, which provides startApp, the stub server and
 * waitFor. A Robolectric shadow makes FirebaseInstanceId.getToken return a fixed new token. The
 * test starts the app, creates the instance ID listener service, calls onTokenRefresh, and polls
 * the stub's device record for the app's GUID until it holds that token.
 */
package com.torlanix.firebase;

import static org.junit.Assert.assertEquals;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torlanix.AppSettings;
import com.torlanix.module.login.MemberJobs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The push token job from the app's start: once the app has registered the device, a new token
 * from the push service is sent to the server for this device and kept.
 */
@Config(shadows = PushTokenJobTest.ShadowFirebaseInstanceId.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.facebook.applinks", "com.google.firebase.iid"})
public class PushTokenJobTest extends MemberJobs {

    /** The push service has handed the device a new token. */
    @Implements(FirebaseInstanceId.class)
    public static class ShadowFirebaseInstanceId {
        /**
         * Replaces getToken for every FirebaseInstanceId under this test's config, so the refresh
         * handler reads "token-2".
         */
        @Implementation
        protected String getToken() {
            return "token-2";
        }
    }

    @Test
    public void newTokenIsRegisteredWithTheServer() throws Exception {
        // The app starts first so the device is already registered before the token changes.
        startApp();
        Robolectric.buildService(TorlaNixFirebaseInstanceIDListenerService.class).create().get().onTokenRefresh();
        // The stub keys devices by this GUID, taken from AppSettings.getName.
        String guid = new AppSettings().getName();
        // Polls because sending the token does not finish within onTokenRefresh.
        waitFor(() -> server.state.device(guid).has("token"));
        assertEquals("token-2", server.state.device(guid).get("token").getAsString());
    }
}
