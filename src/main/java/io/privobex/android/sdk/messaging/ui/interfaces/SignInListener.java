/*
 * Callback with a single no-argument method, signIn, used to request a sign-in.
 */
package io.privobex.android.sdk.messaging.ui.interfaces;

public interface SignInListener {
    void signIn();
}
