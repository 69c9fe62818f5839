/*
 * Callback contract through which chatroom events reach a listener: connection results, errors,
 * added, removed or flushed messages, user joins, updates and departures, pinned message,
 * metadata, user count, write mode and input interval. ChatroomInputView implements it but acts
 * only on onConnected, onUserUpdated and onChatWriteModeChanged, leaving the rest empty.
 */
package io.privobex.android.sdk.messaging.interfaces;

import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;

import io.privobex.android.sdk.messaging.ChatMetadata;
import io.privobex.android.sdk.messaging.ChatMode;
import io.privobex.android.sdk.messaging.Message;
import io.privobex.android.sdk.messaging.User;

public interface EventListener {
    void onConnected();
    void onConnectFailed(Exception exception);
    void onDisconnected();
    void onError(Exception exception);
    void onAggregatedDataAdded(SimpleArrayMap<String, Integer> aggregatedData);
    void onMessageAdded(Message message);
    void onMessageRemoved(String messageId);
    void onMessageFlushed();
    void onUserJoined(User... users);
    void onUserUpdated(User... users);
    /**
     * Departing users arrive as ids, unlike joins and updates, which carry whole User objects.
     */
    void onUserLeft(Integer... uids);
    void onPinnedMessageUpdated(@Nullable Message message);
    void onRawDataAdded(Message message);
    void userCount(int count);
    void onMetadataUpdated(SimpleArrayMap<String, ChatMetadata> metadata);
    void onChatWriteModeChanged(ChatMode mode);
    void onInputIntervalChanged(int remainingInterval);
}
