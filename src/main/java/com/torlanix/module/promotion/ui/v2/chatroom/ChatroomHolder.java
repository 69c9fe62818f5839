/*
 * Carries a ChatroomManager between steps of the chat view's Rx chain, which reads the manager
 * field directly.
 */
package com.torlanix.module.promotion.ui.v2.chatroom;

import io.privobex.android.sdk.messaging.ChatroomManager;

public final class ChatroomHolder {

    ChatroomManager manager;
    public ChatroomHolder(ChatroomManager manager) {
        this.manager = manager;
    }
}
