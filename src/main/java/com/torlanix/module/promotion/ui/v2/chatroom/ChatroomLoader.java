/*
 * Declares no members; the chat view's loadChatroom takes an instance as its first argument.
 */
package com.torlanix.module.promotion.ui.v2.chatroom;

public final class ChatroomLoader {

}
