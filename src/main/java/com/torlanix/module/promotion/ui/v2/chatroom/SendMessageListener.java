/*
 * Reports a successful send by passing its stored text to the chat view's listener. The listener
 * is read when success arrives, not at construction, and nothing happens if it is null.
 */
package com.torlanix.module.promotion.ui.v2.chatroom;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SendMessageListener implements OnSuccessListener {

    final TorlaNixChatView chatView;
    final String text;

    public SendMessageListener(TorlaNixChatView chatView,String text) {
        this.chatView = chatView;
        this.text = text;
    }

    @Override
    public final void onSuccess(Object o) {
        if(chatView.listener != null){
            chatView.listener.onMessageSent(text);
        }
    }
}
