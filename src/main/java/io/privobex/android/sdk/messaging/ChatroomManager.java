package io.privobex.android.sdk.messaging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.squareup.moshi.JsonReader;

import io.privobex.android.sdk.base.credential.Credential;
import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.messaging.http.MessagingEndpoint;
import io.privobex.android.sdk.messaging.interfaces.EventListener;
import io.privobex.android.sdk.messaging.message.MessageRequest;
import io.privobex.android.sdk.messaging.user.UserType;

import java.io.IOException;
import java.util.List;

import okio.Buffer;

/**
 * The entry point of the messaging SDK. Please call {@link #initialize()} first and get the instance.
 */
public class ChatroomManager {

    /**
     * Every public method delegates to this session. It is created once in the constructor and
     * never replaced, so the manager and its session share one lifetime.
     */
    private ChatroomSession client;

    /**
     * The constructor is private, so instances come only from initialize(), after
     * Credential.validate() has succeeded. The session is built from the context held by
     * Credential.
     */
    private ChatroomManager() {
        client = new ChatroomSession(Credential.getContext());
    }

    /**
     * Add the listeners that monitor all types of events from the chatroom.
     * @param listeners The listeners
     */
    public void addAllEventListener(EventListener... listeners) {
        client.addListeners(listeners);
    }

    /**
     * Add the listener that monitors chatroom events.
     * @param listener The listener
     * @return true if the {@link EventListener} is added.
     */
    public boolean addEventListener(EventListener listener) {
        return client.addListener(listener);
    }

    /**
     * Insert a fake message to the chatroom without sending it to the server.
     * @param message The message to be inserted.
     */
    public void addFakeMessage(Message message) {
        client.addMessage(message);
    }

    /**
     * Block the users.
     * @param users The specific users to block
     * @return An asynchronous task for notifying when the block operation completes.
     * The result will be {@link Void}.
     * @see #reviveUsers(List)
     */
    public Task<Void> blockUsers(List<User> users) {
        return client.blockUsers(users);
    }

    /**
     * Connect to the chatroom.
     * @param name The name of the chatroom
     * @param identity The identity of the current user in the chatroom.
     * @param isPersonal Set true if you want to create personal chat; otherwise set false. The name will
     *     combine with "p#" as the prefix if you want to create personal chat.
     * @return An asynchronous task for notifying when the connect operation completes.
     * The result will be {@link Void}.
     * @see #disconnect()
     */
    public Task<Void> connect(@NonNull String name,
                              @NonNull Identity identity,
                              boolean isPersonal) {
        // A personal chat is addressed by prefixing "p#" to the name, so connect("alice", id,
        // true) joins "p#alice". Passing a name that already starts with "p#" with isPersonal
        // false reaches the same room.
        return client.connect(isPersonal ? "p#" + name : name, identity);
    }

    /**
     * Disconnect from the chatroom connected at {@link #connect(String, Identity, boolean)}.
     * @return An asynchronous task for notifying when the disconnect operation completes.
     * The result will be {@link Void}.
     * @see #connect(String, Identity, boolean)
     */
    public Task<Void> disconnect() {
        return client.disconnect();
    }

    /**
     * Query the aggregated data in batches. To get the latest data immediately, please use
     * {@link #getTotalAggregatedData()}.
     * @param params The configurations for the query data.
     * @return An asynchronous task for notifying when the query operation completes.
     * The result will be {@link AggregatedData} array.
     */
    public Task<AggregatedData[]> getAggregatedData(MessageRequest params) {
        return client.getAggregatedData(params);
    }

    /**
     * Get the chat mode of the chatroom.
     * @see ChatMode
     */
    public ChatMode getChatMode() {
        return client.getChatMode();
    }

    /**
     * Query the chatroom information.
     * @return An asynchronous task for notifying when the query operation completes.
     * The result will be {@link ChatroomInfo}.
     * @see #updateNickname(String)
     * @see #updateUserRole(User, Role)
     * @see #updateUserRoleByMemberId(String, Role)
     */
    public Task<ChatroomInfo> getChatroomInfo() {
        return client.getChatroomInfo();
    }

    /**
     * Get the state of chatroom connection.
     * @see ChatroomState
     */
    public ChatroomState getChatroomState() {
        return client.getState();
    }

    /**
     * Get current user of local device.
     * @return current user
     */
    public User getCurrentUser() {
        return client.getCurrentUser();
    }

    /**
     * Get the messages.
     * @param params The configurations for the query data.
     * @return An asynchronous task for notifying when the query operation completes.
     * The result will be {@link Message} array.
     * @see #sendMessage(String)
     */
    public Task<Message[]> getMessages(MessageRequest params) {
        // Text messages and raw data come from the same query, distinguished only by the type
        // string. "text" here must stay in step with "raw" in getRawData and the type strings used
        // by the send methods.
        return client.getMessages(params, "text");
    }

    /**
     * Get the metadata by the specified keys.
     * @param keys The metadata keys to be retrieved
     * @return An asynchronous task for notifying when the get operation completes.
     * The result will contain the metadata.
     */
    public Task<SimpleArrayMap<String, ChatMetadata>> getMetadata(@Nullable String... keys) {
        return client.getMetadata(keys);
    }

    /**
     * Get current pinned message immediately.
     * @return the pinned message if exists; otherwise null
     * @see #pinMessage(Message)
     * @see #unpinMessage()
     */
    public Message getPinnedMessage() {
        return client.getPinnedMessage();
    }

    /**
     * Get the raw data messages.
     * @param params The configurations for the query data.
     * @return An asynchronous task for notifying when the query operation completes.
     * The result will be {@link Message} array.
     * @see #sendRawData(RawData)
     */
    public Task<Message[]> getRawData(MessageRequest params) {
        // This uses the same query as getMessages but with the "raw" type, so the results hold
        // JSON text that can be read back through Message.getRawData().
        return client.getMessages(params, "raw");
    }

    /**
     * Query the interval that users can send a new message or aggregated data to the chatroom.
     * @return The interval
     */
    public int getSendMessageInterval() {
        return client.getInputInterval();
    }

    /**
     * Get the stickers which are defined by chatroom.
     */
    public List<Sticker> getSticker(){
        return client.getStickers();
    }

    /**
     * Get the aggregated data including total count and counts of included categories.
     * @return The counts of categories
     * @see #sendAggregatedData(String)
     */
    @NonNull
    public SimpleArrayMap<String, Integer> getTotalAggregatedData() {
        return client.getAggregatedCounts();
    }

    /**
     * Get user count in the chatroom.
     * @return user count
     */
    public int getUserCount() {
        return client.getUserCount();
    }

    /**
     * Get users in the chatroom based on the user type.
     * @param userType The users to query.
     * @return An asynchronous task for notifying when the query operation completes.
     * The result will be {@link User} array.
     * @see UserType
     */
    public Task<User[]> getUsers(UserType userType) {
        return client.getUsers(userType);
    }

    /**
     * Get the {@link ChatroomManager} instance after the credential is validated.
     * @return An asynchronous task for notifying when the initialize operation completes.
     * The result will be {@link ChatroomManager}.
     * @see #connect(String, Identity, boolean)
     * @see #disconnect()
     */
    public static Task<ChatroomManager> initialize() {
        // The manager is built only after credential validation finishes. A failed validation
        // surfaces as the task's exception, and a validation that fails without an exception
        // yields a null manager; see ChatroomInitializer.
        return Credential.validate().continueWith(new ChatroomInitializer());
    }

    /**
     * Pin the message to the chatroom.
     * @param message the specific message to pin
     * @return An asynchronous task for notifying when the pin operation completes.
     * @see #unpinMessage()
     */
    public Task<Void> pinMessage(Message message) {
        return client.pinMessage(message);
    }

    /**
     * Remove all event listeners.
     */
    public void removeAllEventListener() {
        client.removeAllListeners();
    }

    /**
     * Remove the listener that monitors chatroom events.
     * @param eventListener The listener
     * @return true if the {@link EventListener} is removed.
     * @see #addEventListener(EventListener)
     */
    public boolean removeEventListener(EventListener eventListener) {
        return client.removeListener(eventListener);
    }

    /**
     * Remove a specific message from the chatroom and the server.
     * @param message The message to be removed.
     * @return An asynchronous task for notifying when the remove operation completes.
     * @see #sendMessage(String)
     */
    public Task<Void> removeMessage(Message message) {
        return client.removeMessage(message);
    }

    /**
     * Reset the identity in the chatroom that connected at {@link #connect(String, Identity, boolean)}.
     * @param identity The identity to be reset
     * @return {@code true} if the identity of user in chatroom is reset; {@code false} otherwise
     * @see #disconnect()
     * @see #connect(String, Identity, boolean)
     */
    public boolean resetIdentity(Identity identity) {
        return client.switchIdentity(identity);
    }

    /**
     * Revive the blocked users.
     * @param users The specific users to revive
     * @return An asynchronous task for notifying when the revival operation completes.
     * The result will be {@link Void}.
     * @see #blockUsers(List)
     */
    public Task<Void> reviveUsers(List<User> users) {
        return client.reviveUsers(users);
    }

    /**
     * Send aggregated data with text of 1~100 characters to the chatroom.
     * @param aggregatedData The aggregated data to send
     * @return An asynchronous task for notifying when the send operation completes.
     * @see #sendMessage(String)
     */
    public Task<Void> sendAggregatedData(String aggregatedData) {
        // Validation happens locally. An empty, null or over-100-character string gives a failed
        // task wrapping IllegalArgumentException in RequestRejectedException, and nothing is sent.
        // For example, 101 characters fails, while 1 or 100 characters passes.
        if (TextUtils.isEmpty(aggregatedData) || aggregatedData.length() > 100) {
            return Tasks.forException(new MessagingException.RequestRejectedException(new IllegalArgumentException("Aggregate data must be between 1~100 characters.")));
        } else {
            // Aggregated data, text and raw data all go through the same session call,
            // distinguished by the first argument: "aggregate", "text" or "raw".
            return client.sendUserMessage("aggregate", aggregatedData);
        }
    }

    /**
     * Send a text message to the chatroom.
     * @param message The message to send
     * @return An asynchronous task for notifying when the send operation completes.
     * @see #sendRawData(RawData)
     * @see #sendAggregatedData(String)
     */
    public Task<Void> sendMessage(String message) {
        // No length or emptiness check is made here, unlike sendAggregatedData, so any limits are
        // left to the session or the server.
        return client.sendUserMessage("text", message);
    }

    /**
     * Send a message with simple JSON data structure. The raw data has size limitation.
     * Please see {@link RawData.Builder#setJsonText(String)} for more details.
     * @param rawData the value of this message
     * @return An asynchronous task for notifying when the send operation completes.
     * @see #sendMessage(String)
     */
    public Task<Void> sendRawData(@NonNull RawData rawData) {
        // This null check backs up @NonNull at runtime. A null argument gives a failed task rather
        // than a NullPointerException.
        if (rawData == null) {
            return Tasks.forException(new MessagingException.RequestRejectedException(new IllegalArgumentException("Check your raw data.")));
        }
        try {
            // The JSON text is parsed back into Map/List values before sending, so the payload is
            // sent as a structured value, not as a quoted string. Malformed text ends in the
            // IOException branch below.
            return client.sendUserMessage("raw", JsonReader.of(new Buffer().writeUtf8(rawData.getJsonText())).readJsonValue());
        } catch (IOException e) {
            // A parse failure is reported through the returned task and never thrown to the
            // caller.
            return Tasks.forException(new MessagingException.RequestRejectedException(e));
        }
    }

    /**
     * Set the metadata (metadata key value pair).
     * @param key The metadata key to be stored
     * @param value This metadata value (must be a valid JSON structure) to be stored.
     * @param isUpdating Indicate the metadata will be updated or not.
     * @return An asynchronous task for notifying when the set operation completes.
     * @see #getMetadata(String...)
     */
    public Task<Void> setMetadata(@NonNull String key,
                                            @Nullable Object value,
                                            boolean isUpdating) {
        return client.setMetadata(key, value, isUpdating);
    }

    /**
     * Remove current pinned message.
     * @return An asynchronous task for notifying when the unpin operation completes.
     * @see #pinMessage(Message)
     */
    public Task<Void> unpinMessage() {
        return client.unpinMessage();
    }

    /**
     * Update nickname which will apply from the message after this.
     * @param name the nick name of user in chat room.
     * @return An asynchronous task for notifying when the update operation completes.
     * The result will be {@link Void}.
     * @see #sendMessage(String)
     * @see #getCurrentUser()
     */
    public Task<Void> updateNickname(final String name) {
        return client.setUserName(name);
    }

    /**
     * Update user role of the specific user.
     * @see #updateUserRoleByMemberId(String, Role)
     */
    public Task<Void> updateUserRole(User user, Role role) {
        // The role request is built from the user's label alone, while updateUserRoleByMemberId
        // passes the account id together with a member id.
        return client.changeUserRole(new MessagingEndpoint.RoleRequest(user.getLabel(), role));
    }

    /**
     * Update user role by providing member id instead of using user object.
     * @see #updateUserRole(User, Role)
     */
    public Task<Void> updateUserRoleByMemberId(final String memberId, Role role) {
        // The account id comes from the validated Credential, so this call relies on initialize()
        // having succeeded first.
        return client.changeUserRole(new MessagingEndpoint.RoleRequest(Credential.getAccountId(), memberId, role));
    }

    /**
     * Adapts the validation task into a manager instance for Task.continueWith.
     */
    private static class ChatroomInitializer implements Continuation<Void, ChatroomManager> {

        @Override
        public ChatroomManager then(@NonNull Task<Void> task) throws Exception {
            return create(task);
        }

        /**
         * A successful task gives a new manager and a failed task rethrows its exception, so the
         * resulting task fails with the same cause. A task that is neither successful nor carries
         * an exception, as when it is cancelled, resolves to null instead of failing.
         */
        public ChatroomManager create(@NonNull Task<Void> task) throws Exception {
            if (task.isSuccessful()) {
                return new ChatroomManager();
            } else if (task.getException() != null) {
                throw task.getException();
            } else {
                return null;
            }
        }
    }
}
