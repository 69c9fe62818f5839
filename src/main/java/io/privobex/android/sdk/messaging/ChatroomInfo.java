/*
 * Builds a chatroom summary from a raw channel string: a leading p# marks a personal chat, marker
 * characters are removed to get the name, and the user count adds registered and guest users.
 */
package io.privobex.android.sdk.messaging;

import java.util.List;

public class ChatroomInfo {
    public ChatroomInfo(ChatMode chatMode, String channel, int registered, int guest,
                        int inputInterval, List<Sticker> stickers) {
        mChatMode = chatMode;
        mIsPersonalChat = isPersonalChat(channel);
        mChatroomName = stripChannelMarkers(channel);
        mUserCount = registered + guest;
        mInputInterval = inputInterval;
        mSticker = stickers;
    }

    /**
     * Example: p#team is personal, while #team is not.
     */
    static boolean isPersonalChat(String channel) { return channel.startsWith("p#"); }
    /**
     * Removes every # and every p directly before a #, wherever they occur; p#team#1 becomes
     * team1.
     */
    static String stripChannelMarkers(String channel) { return channel.replaceAll("p?#", ""); }

    public ChatMode mChatMode;
    public int mUserCount;
    public boolean mIsPersonalChat;
    public int mInputInterval;
    public List<Sticker> mSticker;
    public String mChatroomName;
}
