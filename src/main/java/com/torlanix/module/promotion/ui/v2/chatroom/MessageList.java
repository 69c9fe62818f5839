/*
 * Turns an array of SDK messages into ChatMessage pairs of sender name and text, the shape the
 * chat adapter binds.
 */
package com.torlanix.module.promotion.ui.v2.chatroom;

import io.privobex.android.sdk.messaging.Message;

import java.util.ArrayList;
import java.util.List;

public final class MessageList {

    List<ChatMessage> messages = new ArrayList<>();

    public MessageList(Message[] rawMessages) {
        // Walks the array from last to first, so the list is the input reversed: [a, b, c] becomes
        // [c, b, a], with index 0 shown at the top.
        for (int i = rawMessages.length - 1; i >= 0; i--) {
            ChatMessage chatMessage = new ChatMessage(rawMessages[i].getCreator().getName(),rawMessages[i].getText());
            messages.add(chatMessage);

        }
    }

    public static final class ChatMessage {
            String sender;
            String text;
        public ChatMessage(String sender, String text) {
            this.sender =  sender;
            this.text = text;
        }
    }

}
