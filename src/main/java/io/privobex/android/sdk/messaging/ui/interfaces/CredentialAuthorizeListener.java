/*
 * Callback for credential authorization: success passes a ChatroomManager, failure passes the
 * exception that occurred.
 */
package io.privobex.android.sdk.messaging.ui.interfaces;

import io.privobex.android.sdk.messaging.ChatroomManager;

/**
 * Credential authorizing callback
 */

public interface CredentialAuthorizeListener {
    void onSuccess(ChatroomManager chatroomManager);
    void onFailure(Exception error);
}
