/*
 * Manages one chatroom session from joining to leaving. connect runs a staged pipeline: it fetches
 * the chat profile, creates a personal chat first if needed, adds this user to the chat, then
 * opens a socket.io websocket and subscribes, and the server's subscribed event marks the session
 * connected. Socket events then update shared fields (user count, pinned message, chat mode,
 * aggregated totals) and are posted to registered listeners through one Handler. Failures in the
 * pipeline go through handleError, which retries with exponential backoff before giving up.
 * Manager actions and history queries are REST calls, accepted only while CONNECTED and often only
 * for manager roles.
 */
package io.privobex.android.sdk.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.jalderio.android.http.CallTracker;
import com.jalderio.android.http.HttpClientFactory;
import com.jalderio.android.retry.RetryCallback;
import com.jalderio.android.retry.RetryController;
import com.jalderio.android.util.AppUtils;
import com.jalderio.android.util.JsonUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.client.SocketIOException;
import io.socket.emitter.Emitter;
import io.privobex.android.sdk.base.credential.Credential;
import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.base.internal.Configuration;
import io.privobex.android.sdk.base.internal.Utils;
import io.privobex.android.sdk.messaging.http.MessagingEndpoint;
import io.privobex.android.sdk.messaging.http.auth.AuthInterceptor;
import io.privobex.android.sdk.messaging.interfaces.EventListener;
import io.privobex.android.sdk.messaging.message.MessageRequest;
import io.privobex.android.sdk.messaging.user.UserType;

import java.io.InterruptedIOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * State moves from IDLE to CONNECTING to CONNECTED, and leaves through DISCONNECTING back to IDLE.
 * Package-visible fields are written by HTTP and socket callbacks and read back through the
 * getters near the end of the class.
 */
final class ChatroomSession {

    /**
     * Offering only the websocket transport makes socket.io skip HTTP long-polling.
     */
    private static final String[] TRANSPORTS = { "websocket" };

    /**
     * Metadata keys are 1 to 30 characters long. The first must be a letter or digit and the rest
     * letters, digits, underscore, hyphen, @ or #. For example "score_1" matches, while "_score"
     * and any 31-character key fail.
     */
    private static final Pattern METADATA_KEY_PATTERN = Pattern.compile("^[A-Za-z0-9][A-Za-z0-9_\\-@#]{0,29}$");

    /**
     * Member-level service used for every REST call except setMetadata, which goes through
     * adminEndpoint built with the admin flag set to true.
     */
    private MessagingEndpoint endpoint;
    private MessagingEndpoint adminEndpoint;
    /**
     * Read by every REST call. loadApiToken fills it from memory, preferences or a placeholder,
     * and tokenListener replaces it whenever AuthInterceptor reports a new token.
     */
    private String apiToken;
    private SharedPreferences preferences;
    /**
     * Replaced by each successful connectSocket. disconnectSocket detaches and disconnects the
     * socket it holds.
     */
    private SocketWrapper socketWrapper;
    /**
     * Set true by the first onConnected and reset to false only in connect. handleFailure reads it
     * to decide between reporting a failed connect and reporting a runtime error.
     */
    private boolean connected;
    /**
     * Created by connect. It is completed with null by onConnected, or failed by handleFailure
     * while the session has not yet connected.
     */
    private TaskCompletionSource<Void> connectTask;
    private ChatroomState state = ChatroomState.IDLE;
    /**
     * Collects in-flight calls so connectOrDisconnect can cancel all of them in one pass.
     */
    private final CallTracker callTracker = new CallTracker();
    /**
     * Drives session-level reconnects. Its callback, set up in initialize, either reopens the
     * socket or reruns the whole pipeline.
     */
    private RetryController retryHandler;
    /**
     * Started on socket connect and cancelled when subscribed arrives. If 5 seconds pass first, an
     * InternalException goes to handleError, which is retryable.
     */
    private CountDownTimer timeoutTimer;
    /**
     * Bound to the looper of the thread that constructs the session. Every notify method posts its
     * listener loop here.
     */
    private Handler handler = new Handler();

    /**
     * Created in connect with the member endpoint. It is fed user add, update, remove and count
     * events and answers getUsers.
     */
    private UserManager userNotifier;
    /**
     * Keeps the token in memory and also saves it under KEY_API_TOKEN, so loadApiToken can restore
     * it on a later connect.
     */
    private AuthInterceptor.TokenListener tokenListener = new AuthInterceptor.TokenListener() {
        @Override
        public void onTokenReceived(String newToken) {
            apiToken = newToken;
            if (preferences != null) {
                preferences.edit().putString("KEY_API_TOKEN", newToken).apply();
            }
        }
    };

    /**
     * Built from the addUsers response and replaced by a user_update entry carrying this user's
     * label. hasManagerRole reads its role, so it must be set before any role-gated call.
     */
    User currentUser;
    /**
     * Chat id taken from the profile response and sent with every later request. clearChatroomInfo
     * nulls it.
     */
    String chatId;
    /**
     * Label and token assigned by addUsers. Together with chatId, they decide whether
     * connectOrDisconnect must remove this user from the chat before moving on.
     */
    Integer userLabel;
    String userToken;
    Identity identity;
    String chatroomName;
    /**
     * True when the chatroom name starts with "p#". A not-found profile then leads to creating the
     * chat instead of failing, for non-guests.
     */
    boolean personalChat;
    Message pinnedMessage;
    /**
     * Running total per aggregation key. It is seeded from the profile, raised by agg_data deltas
     * and cleared on disconnect.
     */
    SimpleArrayMap<String, Integer> aggregatedCounts;

    /**
     * Seeded as guests plus members from the profile and incremented once for this user on
     * subscribed. user_add and user_remove adjust it, and user_count overwrites it.
     */
    int userCount;
    int inputInterval;
    List<Sticker> stickers;
    /**
     * Lookup passed to Message.fromJson and Message.Builder so sticker messages can be resolved.
     * Raw data and pinned messages are parsed without it.
     */
    SimpleArrayMap<String, String> stickerMap;
    /**
     * Stays ALL until the profile or a chat_write_mode event sets it.
     */
    ChatMode chatMode = ChatMode.ALL;
    /**
     * Shared listener list. Each posted runnable iterates it when it runs, not when it was posted.
     */
    List<EventListener> listeners;
    /**
     * Socket settings kept from addUsers so a retry can reopen the socket without repeating the
     * REST stages. Setting it to null forces the retry to reconnect from stage 0.
     */
    MessagingEndpoint.SocketInfo socketConfig;

    /**
     * Thin holder that forwards on and emit to the socket. disconnectSocket reaches the inner
     * socket directly to remove listeners.
     */
    private static final class SocketWrapper {
        Socket socket;

        SocketWrapper(Socket socket) {
            this.socket = socket;
        }

        final Emitter on(final String event, Emitter.Listener fn) {
            return socket.on(event, fn);
        }

        final Emitter emit(final String event, final Object ...args) {
            return socket.emit(event, args);
        }
    }

    ChatroomSession(Context context) {
        // initialize runs first so retryHandler, timeoutTimer, aggregatedCounts and the listener
        // list exist before anything else touches them.
        initialize();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Counts down 5000 ms with a 5000 ms tick, so only onFinish matters. The same instance is
     * reused across connects, and each start restarts the countdown.
     */
    private CountDownTimer createTimeoutTimer() {
        return new CountDownTimer(5000L, 5000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Not use.
            }

            @Override
            public void onFinish() {
                handleError(new MessagingException.InternalException("timeout"));
            }
        };
    }

    /**
     * Keeps only entries marked public, keyed by their key; a later duplicate key overwrites an
     * earlier one. An empty array gives an empty map, which the meta handler treats as nothing to
     * report.
     */
    private SimpleArrayMap<String, ChatMetadata> toMetadataMap(MessagingEndpoint.ChatMetadataResponse.MetaEntry[] entries) {
        final SimpleArrayMap<String, ChatMetadata> metaMap = new SimpleArrayMap<>();
        for (MessagingEndpoint.ChatMetadataResponse.MetaEntry entry : entries) {
            if (entry.isPublicMeta()) {
                metaMap.put(entry.key, new ChatMetadata(entry));
            }
        }
        return metaMap;
    }

    /**
     * Advances the connect pipeline: 0 fetches the profile, 1 adds the user, 2 finishes
     * connecting. Stage 1 follows only a successful profile fetch, and stage 2 only the subscribed
     * socket event; any other value does nothing.
     */
    private void addNextTask(int currentStage) {
        switch (currentStage) {
            case 0:
                fetchChatProfile();
                break;
            case 1:
                addUsers();
                break;
            case 2:
                onConnected();
                break;
            default:
                break;
        }
    }

    /**
     * Wires the connection lifecycle. Connect leads to subscribe, while connect errors and
     * unexpected disconnects become NetworkExceptions for handleError, which retries them.
     */
    private void addOnSocketListenersIfNeed(final SocketWrapper socket) {
        if (socket == null) return;
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // The timer starts before subscribing, so a server that connects but never answers
                // subscribed still triggers a retry after 5 seconds.
                timeoutTimer.start();
                // userToken and chatId must already hold the values from addUsers, because the
                // server answers subscribed only for a valid pair.
                socket.emit("subscribe", userToken, chatId);
            }
        });
        socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // The first argument becomes the cause only when it is an Exception. Otherwise the
                // SocketIOException has no cause.
                final Object argument = args.length > 0 ? args[0] : null;
                handleError(new MessagingException.NetworkException(
                        new SocketIOException("Connection error", (argument instanceof Exception) ? (Exception) argument : null)));
            }
        });
        socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // A disconnect after the session has left CONNECTING or CONNECTED is not turned
                // into an error, so it cannot restart a session the caller ended.
                if (!isActive()) return;
                final Object argument = args.length > 0 ? args[0] : null;
                final String reason = (argument instanceof String) ? (String) argument : null;
                handleError(new MessagingException.NetworkException(new SocketIOException(reason)));
            }
        });
    }

    /**
     * Used when a personal chat's profile is not found and the identity is not a guest. It posts
     * the name without channel markers together with the account id. On success it reruns stage 0
     * so the new chat's profile is fetched.
     */
    private void createPersonalChat(String chatroomName, String accountId) {
        MessagingEndpoint.PersonalChatRequest requestBody = new MessagingEndpoint.PersonalChatRequest(
                ChatroomInfo.stripChannelMarkers(chatroomName), accountId);
        Call<ResponseBody> call = endpoint.createPersonalChat(apiToken, requestBody);
        call.enqueue(new ErrorHandlingCallback<ResponseBody>(callTracker, call, null) {

            @Override
            protected void handleError(Exception e) {
                // An unauthorized reply is reported as ChatroomNameNotFoundException. shouldRetry
                // rejects that type, so the session fails instead of retrying.
                super.handleError(e instanceof MessagingException.UnauthorizedException
                        ? new MessagingException.ChatroomNameNotFoundException() : e);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                // A reply that arrives after disconnect has nothing left to drive.
                if (!isActive()) return;
                if (response.isSuccessful()) {
                    addNextTask(0);
                }
            }
        });
    }

    private void connectSocket(MessagingEndpoint.SocketInfo config) {
        final IO.Options options = new IO.Options();
        // Built-in reconnection is off, so every reconnect goes through handleError and
        // retryHandler, which also rerun the subscribe handshake.
        options.reconnection = false;
        options.rememberUpgrade = true;
        // forceNew gives every attempt its own manager, so a retry never reuses a stale
        // connection.
        options.forceNew = true;
        options.path = config.path;
        // The user agent is appended to any configured query. For example "room=1" becomes
        // "room=1&userAgent=…", and an empty query becomes just "userAgent=…".
        options.query = (TextUtils.isEmpty(config.query) ? "" : config.query + "&") + "userAgent=" + Configuration.USER_AGENT;
        options.transports = TRANSPORTS;
        // This 30-second limit applies to the transport connect. It is separate from the 5-second
        // subscribe timer.
        options.timeout = 30000L;
        options.callFactory = HttpClientFactory.getClient();
        options.webSocketFactory = HttpClientFactory.getClient();
        final Socket socket;
        try {
            socket = IO.socket(config.host, options);
        } catch (URISyntaxException e) {
            // A host that cannot be parsed clears the saved config, so the retry this error
            // triggers rebuilds the session from stage 0 instead of hitting the same URI again.
            socketConfig = null;
            handleError(new MessagingException.InternalException(e.getMessage()));
            return;
        }
        // The old socket is torn down only once the new one is built. Listeners are attached
        // before connect so no early event is missed.
        disconnectSocket();
        socketWrapper = new SocketWrapper(socket);
        addOnSocketListenersIfNeed(socketWrapper);
        onSocketCreated(socketWrapper);
        socket.connect();
    }

    /**
     * Each notify method follows the same pattern. It posts one runnable to handler that loops
     * over the list passed in, always the shared listeners field, so callbacks run on the
     * handler's thread in registration order.
     */
    private void notifyUserCount(final List<EventListener> listeners, final int userCount) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.userCount(userCount);
                }
            }
        });
    }

    private void notifyMetadataUpdated(final List<EventListener> listeners, final SimpleArrayMap<String, ChatMetadata> updatedMetadata) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onMetadataUpdated(updatedMetadata);
                }
            }
        });
    }

    private void notifyChatWriteModeChanged(final List<EventListener> listeners, final ChatMode chatMode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onChatWriteModeChanged(chatMode);
                }
            }
        });
    }

    private void notifyPinnedMessageUpdated(final List<EventListener> listeners, final Message message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onPinnedMessageUpdated(message);
                }
            }
        });
    }

    /**
     * Socket messages use no delay. Only addMessage asks for a 100 ms delay.
     */
    private void notifyMessageAdded(final List<EventListener> listeners, final Message message, final long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onMessageAdded(message);
                }
            }
        }, delayMillis);
    }

    private void notifyConnectFailed(final List<EventListener> listeners, final Exception error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onConnectFailed(error);
                }
            }
        });
    }

    private void notifyMessageRemoved(final List<EventListener> listeners, final String messageId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onMessageRemoved(messageId);
                }
            }
        });
    }

    private void notifyUserJoined(final List<EventListener> listeners, final User[] newUser) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onUserJoined(newUser);
                }
            }
        });
    }

    private void notifyUserLeft(final List<EventListener> listeners, final Integer[] leftUserLabels) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onUserLeft(leftUserLabels);
                }
            }
        });
    }

    /**
     * Pages are 1-based. For example, page 0, perPage 0 or perPage 101 with a maximum of 100 are
     * all rejected.
     */
    private boolean isValidPage(int page, int perPage, int maxPerPage) {
        return page > 0 && perPage > 0 && perPage <= maxPerPage;
    }

    /**
     * Both services share the base URL and tokenListener and differ only in the admin flag.
     * connect and switchIdentity call this so requests carry the current identity.
     */
    private void createEndpoints(Identity identity) {
        endpoint = Utils.createMemberRetrofit("https://mgr.messaging.example", identity, false,
                new Interceptor[]{new AuthInterceptor("https://mgr.messaging.example", tokenListener)}).create(MessagingEndpoint.class);
        adminEndpoint = Utils.createMemberRetrofit("https://mgr.messaging.example", identity, true,
                new Interceptor[]{new AuthInterceptor("https://mgr.messaging.example", tokenListener)}).create(MessagingEndpoint.class);
    }

    private void onSocketCreated(final SocketWrapper socket) {
        if (socket == null) return;
        // Ends the handshake: it stops the timeout, marks this user ACTIVE, counts them once and
        // moves to stage 2.
        socket.on("subscribed", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                timeoutTimer.cancel();
                currentUser.setStatus("ACTIVE");
                userCount++;
                addNextTask(2);
            }
        });
        socket.on("message", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Payloads that are not a JSON object are dropped silently, and the other data
                // events follow the same guard.
                if (args.length <= 0) return;
                if (!(args[0] instanceof JSONObject)) return;
                final JSONObject object = (JSONObject) args[0];
                notifyMessageAdded(listeners, Message.fromJson(object, stickerMap), 0L);
            }
        });
        socket.on("raw_data", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args.length <= 0) return;
                if (!(args[0] instanceof JSONObject)) return;
                final JSONObject object = (JSONObject) args[0];
                // Raw data is parsed without the sticker map and goes to onRawDataAdded instead of
                // onMessageAdded.
                notifyRawDataAdded(listeners, Message.fromJson(object, null));
            }
        });
        socket.on("agg_data", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args.length <= 0) return;
                if (!(args[0] instanceof JSONObject)) return;
                final JSONObject object = (JSONObject) args[0];
                // Only the "aggregated" array is used; handleAggregatedData returns early if it is
                // missing.
                handleAggregatedData(JsonUtils.getJsonArray(object, "aggregated"));
            }
        });
        socket.on("message_remove", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args == null) return;
                if (args.length <= 0) return;
                if (!(args[0] instanceof String)) return;
                final String id = (String) args[0];
                notifyMessageRemoved(listeners, id);
            }
        });
        socket.on("message_flush", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // A flush carries no payload, so listeners are told without any argument checks.
                notifyMessageFlushed(listeners);
            }
        });
        socket.on("user_add", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args == null) return;
                if (args.length <= 0) return;
                if (!(args[0] instanceof JSONArray)) return;
                final JSONArray data = (JSONArray) args[0];
                final int size = data.length();
                final List<User> users = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    final JSONObject object = JsonUtils.getJsonObjectAt(data, i);
                    if (object == null) continue;
                    final User user = User.fromJson(object);
                    // This user's own entry is skipped, because subscribed already counted them.
                    // For example, with userLabel 7 and entries labelled 7 and 9, only user 9 is
                    // reported and the count rises by 1.
                    if (userLabel == null || userLabel.intValue() != user.getLabel().intValue()) {
                        users.add(user);
                        userCount++;
                    }
                }
                // Nothing is sent if every entry was this user or could not be read.
                if (users.size() == 0) return;
                final User[] userArray = users.toArray(new User[0]);
                notifyUserJoined(listeners, userArray);
                notifyUserCount(listeners, userCount);
                userNotifier.addUsers(userArray);
            }
        });
        socket.on("user_update", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args == null) return;
                if (args.length <= 0) return;
                if (!(args[0] instanceof JSONArray)) return;
                final JSONArray data = (JSONArray) args[0];
                final int size = data.length();
                final List<User> users = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // Every entry is reported, including this user's own. That entry also replaces
                    // currentUser, so later role checks use the updated role.
                    final User user = User.fromJson((JSONObject) JsonUtils.getJsonValueAt(data, i));
                    users.add(user);
                    if (userLabel == null)     continue;
                    if (userLabel.intValue() == user.getLabel().intValue())   currentUser = user;
                }
                if (users.size() == 0) return;
                final User[] userArray = users.toArray(users.toArray(new User[0]));
                notifyUserUpdated(listeners, userArray);
                userNotifier.updateUsers(userArray);
            }
        });
        socket.on("user_remove", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args == null) return;
                if (args.length <= 0) return;
                if (!(args[0] instanceof JSONArray)) return;
                final JSONArray data = (JSONArray) args[0];
                final int size = data.length();
                final List<Integer> leftUserLabels = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    final JSONObject object = (JSONObject) JsonUtils.getJsonValueAt(data, i);
                    // The default of -1 marks an entry without a label, and such entries are
                    // skipped entirely.
                    final int userLabel = JsonUtils.getJsonInt(object, "label", -1);
                    if (-1 == userLabel) continue;
                    final String status = JsonUtils.getJsonString(object, "status");
                    // This user's own label never enters leftUserLabels, so listeners are not told
                    // that the local user left.
                    if (ChatroomSession.this.userLabel != null && userLabel == ChatroomSession.this.userLabel) {
                        switch (status) {
                            case "DELETED":
                                isActive();
                                break;
                            default:
                                break;
                        }
                    } else {
                        new User.UserBuilder().setLabel(userLabel).setStatus(status);
                        leftUserLabels.add(userLabel);
                    }
                    // Each labelled entry lowers the count, with a floor of 1. For example, a
                    // count of 1 with one removal goes to 0 and is raised back to 1.
                    userCount--;
                    userCount = userCount > 0 ? userCount : 1;
                }
                if (leftUserLabels.size() == 0) return;
                final Integer[] leftUserLabelArray = leftUserLabels.toArray(new Integer[0]);
                notifyUserLeft(listeners, leftUserLabelArray);
                notifyUserCount(listeners, userCount);
                userNotifier.removeUsers(leftUserLabelArray);
            }
        });
        socket.on("user_count", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args == null) return;
                if (args.length <= 0) return;
                if (!(args[0] instanceof JSONObject)) return;
                final JSONObject data = (JSONObject) args[0];
                // Missing fields count as 0. For example, guestCount 3 with memberCount 2 sets the
                // count to 5.
                userCount = JsonUtils.getJsonIntOrZero(data, "guestCount") + JsonUtils.getJsonIntOrZero(data, "memberCount");
                notifyUserCount(listeners, userCount);
                userNotifier.setCount(userCount);
            }
        });
        socket.on(Socket.EVENT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

            }
        });
        socket.on("chat_write_mode", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args == null) return;
                if (args.length <= 0) return;
                if (!(args[0] instanceof JSONObject)) return;
                final JSONObject object = (JSONObject) args[0];
                // A payload without chatWriteMode falls back to "ALL".
                final String chatModeString = JsonUtils.getJsonString(object, "chatWriteMode", "ALL");
                chatMode = ChatMode.fromString(chatModeString);
                notifyChatWriteModeChanged(listeners, getChatMode());
            }
        });
        socket.on("message_input_interval", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args == null) return;
                if (args.length <= 0) return;
                if (!(args[0] instanceof JSONObject)) return;
                final JSONObject object = (JSONObject) args[0];
                // Interval changes addressed to a different chat id are ignored.
                if (!JsonUtils.getJsonString(object, "chatId").equals(chatId)) return;
                inputInterval = JsonUtils.getJsonIntOrZero(object, "inputInterval");
                notifyInputIntervalChanged(listeners, getInputInterval());
            }
        });
        socket.on("pinned_message", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args == null) return;
                if (args.length <= 0) return;
                if (!(args[0] instanceof JSONObject)) return;
                final JSONObject object = (JSONObject) args[0];
                final JSONObject pinnedMessage = JsonUtils.getJsonObject(object, "pinnedMsg");
                // A missing or empty pinnedMsg object clears the pinned message. Listeners are
                // told in both cases, and may receive null.
                if (pinnedMessage == null || pinnedMessage.length() == 0) {
                    ChatroomSession.this.pinnedMessage = null;
                } else {
                    ChatroomSession.this.pinnedMessage = Message.fromJson(pinnedMessage, null);
                }
                notifyPinnedMessageUpdated(listeners, ChatroomSession.this.pinnedMessage);
            }
        });
        socket.on("meta", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                if (objects == null)    return;
                if (objects.length <= 0)    return;
                if (!(objects[0] instanceof JSONArray)) return;
                JSONArray data = (JSONArray) objects[0];
                // The array is serialized back to text and parsed with Moshi into MetaEntry
                // objects, keeping only public entries. An empty result sends nothing, and any
                // parse error drops the event.
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter adapter = moshi.adapter(MessagingEndpoint.ChatMetadataResponse.MetaEntry[].class);
                try {
                    SimpleArrayMap<String, ChatMetadata> metaMap = toMetadataMap((MessagingEndpoint.ChatMetadataResponse.MetaEntry[]) adapter.fromJson(data.toString()));
                    if (metaMap.size() != 0)    notifyMetadataUpdated(listeners, metaMap);
                } catch (Exception e) {
                    // ignore exception
                }
            }
        });
    }

    /**
     * Locks on the session object. It removes every listener before disconnecting, so the closing
     * socket's own disconnect event cannot reach handleError and start a retry.
     */
    private void disconnectSocket() {
        synchronized (ChatroomSession.this) {
            if (socketWrapper == null) return;
            socketWrapper.socket.off();
            socketWrapper.socket.disconnect();
        }
    }

    /**
     * Removes this user's label from the chat on the server. When isTrack is set (the reconnect
     * path), connecting restarts after the reply, or after a failure other than an interruption.
     * When disconnecting, the result is ignored.
     */
    private void removeUsers(final boolean isTrack) {
        final Call<ResponseBody> call = endpoint.removeUsersFromChat(apiToken, userToken, chatId, Collections.singletonList(userLabel));
        call.enqueue(new CallTracker.TrackingCallback<ResponseBody>(callTracker, call, null) {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                final Exception error = MessagingUtils.toNetworkException(call, throwable);
                if (isTrack && !(error instanceof InterruptedIOException)) startConnecting();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (isTrack) startConnecting();
            }
        });
    }

    private void notifyDisconnected(final List<EventListener> listeners) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onDisconnected();
                }
            }
        });
    }

    private void notifyConnected(final List<EventListener> listeners) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onConnected();
                }
            }
        });
    }

    private void notifyMessageFlushed(final List<EventListener> listeners) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onMessageFlushed();
                }
            }
        });
    }

    private void notifyError(final List<EventListener> listeners, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onError(e);
                }
            }
        });
    }

    private void notifyInputIntervalChanged(final List<EventListener> listeners, final int interval) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onInputIntervalChanged(interval);
                }
            }
        });
    }

    private void notifyRawDataAdded(final List<EventListener> listeners, final Message message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onRawDataAdded(message);
                }
            }
        });
    }

    private void notifyUserUpdated(final List<EventListener> listeners, final User[] updatedUsers) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onUserUpdated(updatedUsers);
                }
            }
        });
    }

    /**
     * The retry callback puts the session back into CONNECTING. With saved socket settings it only
     * reopens the socket; without them it does the full teardown and rejoin.
     */
    private void initialize() {
        retryHandler = new RetryController(new RetryCallback() {
            @Override
            public void retry() {
                state = ChatroomState.CONNECTING;
                if(socketConfig != null){
                    connectSocket(socketConfig);
                }else{
                    connectOrDisconnect(true);
                }
            }
        });
        // Allows 7 retries starting at 500 ms, with the delay doubling each time.
        retryHandler.maxRetries = 7;
        retryHandler.exponential = true;
        retryHandler.delayMillis = 500L;
        timeoutTimer = createTimeoutTimer();
        aggregatedCounts = new SimpleArrayMap<>();
        listeners = new ArrayList<>();
    }

    /**
     * Before the first successful connection, errors fail connectTask and reach onConnectFailed.
     * Afterwards they reach onError, except InterruptedIOException, which is dropped.
     */
    private void handleFailure(Exception error) {
        if (!connected) {
            notifyConnectFailed(listeners, error);
            if (connectTask != null) {
                connectTask.trySetException(error);
            }
        } else if (!(error instanceof InterruptedIOException)) {
            notifyError(listeners, error);
        }
    }

    private void handleError(Exception error) {
        // Once the session is no longer active there is nothing to retry, so the error is only
        // reported.
        if (!isActive()) {
            handleFailure(error);
            return;
        }

        if (shouldRetry(error) && retryHandler.retryCount < retryHandler.maxRetries) {
            // delay doubles with every attempt when exponential backoff is on
            final int multiplier = retryHandler.exponential ? (int) Math.pow(2.0, retryHandler.retryCount) : 1;
            final long delay = retryHandler.delayMillis * multiplier;
            // Any retry still pending is removed first, so errors arriving close together leave
            // only one queued retry, though each one still raises the count.
            retryHandler.handler.removeCallbacks(retryHandler.retryRunnable);
            retryHandler.handler.postDelayed(retryHandler.retryRunnable, delay);
            retryHandler.retryCount++;
            if (RetryController.DEBUG) {
                new StringBuilder("retry object:").append(retryHandler.callback).append(", mRetryCount:")
                        .append(retryHandler.retryCount).append(", delay:").append(delay);
            }
            return;
        }

        // Ending the session first moves it to IDLE. handleFailure then reports according to
        // whether the session had ever connected.
        disconnect();
        handleFailure(error);
    }

    /**
     * Only network, internal and server errors are retryable. Every other type, known or not, is
     * treated as final.
     */
    private boolean shouldRetry(Exception error) {
        if (error instanceof MessagingException.NetworkException) {
            return true;
        } else if (error instanceof MessagingException.InternalException) {
            return true;
        } else if (error instanceof MessagingException.ServerException) {
            return true;
        } else if (error instanceof MessagingException.UnauthorizedException) {
            return false;
        } else if (error instanceof MessagingException.PermissionException) {
            return false;
        } else if (error instanceof MessagingException.ChatroomNameNotFoundException) {
            return false;
        } else if (error instanceof MessagingException.RequestRejectedException) {
            return false;
        } else if (error instanceof InterruptedIOException) {
            return false;
        } else {
            return false;
        }
    }

    private void handleAggregatedData(JSONArray data) {
        // With no listeners registered the totals are left unchanged as well, not just the
        // notification skipped.
        if (data == null || listeners.isEmpty()) return;

        final SimpleArrayMap<String, Integer> diffData = new SimpleArrayMap<>(data.length());
        final int size = data.length();
        for (int i = 0; i < size; i++) {
            final JSONObject item = JsonUtils.getJsonObjectAt(data, i);
            if (item == null || !item.has("key")) continue;

            final String key
                    = JsonUtils.getJsonStringOrDefault(item, "key", "", false);
            final int n = JsonUtils.getJsonInt(item, "n", 0);
            // Entries with an empty key or a zero delta add nothing and are not reported.
            if (TextUtils.isEmpty(key) || n == 0) continue;

            diffData.put(key, n); // aggregated difference

            final Integer currentNum = aggregatedCounts.get(key);
            // The event carries deltas. For example, a stored total of 5 and n = 3 stores 8, and
            // listeners receive 3.
            final int totalNum = currentNum != null ? n + currentNum : n;
            aggregatedCounts.put(key, totalNum); // aggregated total
        }
        if (diffData.size() == 0)   return;

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onAggregatedDataAdded(diffData);
                }
            }
        });
    }

    /**
     * A token already in memory wins. Otherwise the saved preference is used, and if that is
     * missing too a fixed placeholder is set, so requests are never sent without a token value.
     */
    private void loadApiToken() {
        if (!TextUtils.isEmpty(apiToken)) return;
        final String apiToken = preferences != null
                ? preferences.getString("KEY_API_TOKEN", null) : null;
        if (!TextUtils.isEmpty(apiToken)) {
            this.apiToken = apiToken;
        } else {
            this.apiToken = "unknownApiToken";
        }
    }

    /**
     * Entry point for stage 0, used by connect, by reconnect paths without saved chat credentials,
     * and by removeUsers after a rejoin.
     */
    private void startConnecting() {
        state = ChatroomState.CONNECTING;
        loadApiToken();
        addNextTask(0);
    }

    private void fetchChatProfile() {
        // An empty account id ends the connect at once without retrying: the failure is reported
        // before disconnect moves the state to IDLE.
        final String accountId = Credential.getAccountId();
        if (TextUtils.isEmpty(accountId)) {
            handleFailure(new MessagingException.InternalException("check your sdk account_id"));
            disconnect();
            return;
        }

        final Call<MessagingEndpoint.ChatProfile> call = endpoint.getChatProfileByChannel(apiToken, chatroomName, accountId);
        call.enqueue(new ErrorHandlingCallback<MessagingEndpoint.ChatProfile>(callTracker, call, null) {

            @Override
            protected void handleError(Exception e) {
                // A missing chat becomes ChatroomNameNotFoundException, which shouldRetry treats
                // as final.
                if (e instanceof MessagingException.NotFoundException) {
                    e = new MessagingException.ChatroomNameNotFoundException(e.getMessage());
                }

                // For a personal chat, a non-guest creates the chat instead of failing. Guests
                // fall through to the normal error path.
                if (e instanceof MessagingException.ChatroomNameNotFoundException && personalChat) {
                    if (!identity.isGuest()) {
                        ChatroomSession.this.createPersonalChat(chatroomName, accountId);
                        return;
                    }
                }

                super.handleError(e);
            }

            @Override
            public void onResponse(Call<MessagingEndpoint.ChatProfile> call, Response<MessagingEndpoint.ChatProfile> response) {
                super.onResponse(call, response);
                if (!isActive()) return;
                if (response.isSuccessful() && response.body() != null) {
                    chatId = response.body().id;
                    inputInterval = response.body().inputInterval;
                    chatMode = ChatMode.fromString(response.body().chatWriteMode);
                    userCount = response.body().guestCount + response.body().memberCount;
                    stickerMap = response.body().getStickerMap();
                    stickers = response.body().getStickerSuite();
                    if (response.body().pinnedMsg != null && !TextUtils.isEmpty(response.body().pinnedMsg.text)) {
                        pinnedMessage = new Message.Builder(response.body().pinnedMsg).build();
                    }

                    // The first profile seeds the totals. On a later profile, such as after a
                    // reconnect, only changes are reported. For example, stored 5 and server 8
                    // stores 8 and reports 3; an unchanged key is skipped; a new key reports its
                    // full value. These listeners are called directly on the callback thread, not
                    // through handler.
                    if (aggregatedCounts.size() == 0) {
                        for (Map map : response.body().aggregated) {
                            // Counts in these generic maps arrive as Double, so they are cast and
                            // truncated to int.
                            aggregatedCounts.put((String) map.get("key"), ((Double) map.get("n")).intValue());
                        }
                    } else {
                        final SimpleArrayMap<String, Integer> diffData = new SimpleArrayMap<>();
                        for (Map map : response.body().aggregated) {
                            String key = (String) map.get("key");
                            int currentN = ((Double) map.get("n")).intValue();
                            int diffN = currentN;
                            if (aggregatedCounts.containsKey(key)) {
                                if (aggregatedCounts.get(key) != currentN) {
                                    diffN = currentN - aggregatedCounts.get(key);
                                    aggregatedCounts.put(key, currentN);
                                } else {
                                    continue;
                                }
                            } else {
                                aggregatedCounts.put(key, currentN);
                            }
                            diffData.put(key, diffN);
                        }
                        if (diffData.size() > 0) {
                            for (EventListener listener : listeners) {
                                listener.onAggregatedDataAdded(diffData);
                            }
                        }
                    }

                    addNextTask(1);
                }
            }
        });
    }

    private void addUsers() {
        // Guests join under the name "Guest"; members send a null name.
        final String name = identity == Identity.GUEST ? "Guest" : null;
        final Call<MessagingEndpoint.AddUsersResponse> call = endpoint.addUsersToChat(apiToken,
                new MessagingEndpoint.AddUsersRequest(chatId, userToken, name));
        call.enqueue(new ErrorHandlingCallback<MessagingEndpoint.AddUsersResponse>(callTracker, call, null) {

            @Override
            public void onResponse(Call<MessagingEndpoint.AddUsersResponse> call, Response<MessagingEndpoint.AddUsersResponse> response) {
                super.onResponse(call, response);
                if (!isActive()) return;
                if (response.isSuccessful() && response.body() != null) {
                    // Only the first user entry is read. Its token and label identify this user in
                    // every later request.
                    final MessagingEndpoint.AddUsersResponse.UserMeta userMeta = response.body().userMetas[0];
                    userToken = userMeta.userToken;
                    userLabel = userMeta.label;

                    currentUser = new User.UserBuilder(response.body().userModel).build();
                    socketConfig = response.body().socket;
                    // The socket settings are kept before opening the socket, so later retries can
                    // skip the REST stages.
                    connectSocket(socketConfig);
                }
            }
        });
    }

    private void onConnected() {
        // Resetting here means a later failure starts the backoff again from 500 ms.
        retryHandler.reset();
        state = ChatroomState.CONNECTED;
        // connectTask and onConnected fire only on the first success. After a reconnect the
        // session just returns to CONNECTED quietly.
        if (!connected) {
            connected = true;
            if (connectTask != null) {
                connectTask.trySetResult(null);
                connectTask = null;
            }
            notifyConnected(listeners);
        }
        // Runs after every successful subscribe, reconnects included, so the user manager always
        // holds the current token, chat id and count.
        userNotifier.init(apiToken, userToken, chatId, userCount);
    }

    final boolean isActive() {
        return state == ChatroomState.CONNECTING || state == ChatroomState.CONNECTED;
    }

    /**
     * Allows four roles: GLOBAL_MANAGER, LOCAL_MANAGER, MASTER and MODERATOR. It reads
     * currentUser, so it is only meaningful after addUsers.
     */
    private boolean hasManagerRole() {
        Role role = currentUser.getRole();
        return role == Role.GLOBAL_MANAGER
                || role == Role.LOCAL_MANAGER
                || role == Role.MASTER
                || role == Role.MODERATOR;
    }

    /**
     * Clearing socketConfig as well means the next retry rejoins from stage 0 and gets new
     * credentials.
     */
    private void clearChatroomInfo() {
        chatId = null;
        userToken = null;
        userLabel = null;
        socketConfig = null;
    }

    final Task<Void> pinMessage(@NonNull Message message) {
        // Checks run in order (state, then message id, then role), and the first failure decides
        // which error the returned task carries.
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        if (message == null || TextUtils.isEmpty(message.getId())) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("Invalid Message")));
        }
        if (!hasManagerRole()) {
            return Tasks.forException(new MessagingException.PermissionException("User role must be a GLOBAL_MANAGER, LOCAL_MANAGER, MASTER, or MODERATOR."));
        }
        final TaskCompletionSource<Void> callSource = new TaskCompletionSource<>();
        Call<ResponseBody> call = endpoint.pinMessage(apiToken,
                new MessagingEndpoint.PinMessageRequest(chatId, userToken, message.getId()));
        // RetryingCallback fails the task on errors, so the override only has to complete it on
        // success.
        call.enqueue(new RetryingCallback<ResponseBody>(callTracker, call, callSource) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    callSource.setResult(null);
                }
            }
        });
        return callSource.getTask();
    }

    final Task<Void> unpinMessage() {
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        if (!hasManagerRole()) {
            return Tasks.forException(new MessagingException.PermissionException("User role must be a GLOBAL_MANAGER, LOCAL_MANAGER, MASTER, or MODERATOR."));
        }
        final TaskCompletionSource<Void> callSource = new TaskCompletionSource<>();
        Call<ResponseBody> call = endpoint.unpinMessage(apiToken, chatId, userToken);
        call.enqueue(new RetryingCallback<ResponseBody>(callTracker, call, callSource) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    callSource.setResult(null);
                }
            }
        });
        return callSource.getTask();
    }

    final Task<Void> changeUserRole(MessagingEndpoint.TargetUser target) {
        final Task<Void> task;
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }

        // Changing roles uses a narrower set than hasManagerRole: MODERATOR is not allowed.
        Role role = currentUser.getRole();
        if (role == Role.GLOBAL_MANAGER
                || role == Role.LOCAL_MANAGER
                || role == Role.MASTER) {
            task = updateUser(target);
        } else {
            return Tasks.forException(new MessagingException.PermissionException("User role must be a GLOBAL_MANAGER, LOCAL_MANAGER, or MASTER."));
        }
        return task;
    }

    final Task<Void> sendUserMessage(String type, final Object extra) {
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        // Only text with a CharSequence payload is checked. Empty text fails and so does text over
        // 300 characters, for example 301. Other types are sent unchecked.
        if (type.equals("text") && extra instanceof CharSequence) {
            CharSequence chatMessage = (CharSequence) extra;
            if (TextUtils.isEmpty(chatMessage)) {
                return Tasks.forException(new MessagingException.RequestRejectedException(
                        new IllegalArgumentException("Message is empty, say something please.")));
            } else if (chatMessage.length() > 300) {
                return Tasks.forException(new MessagingException.RequestRejectedException(
                        new IllegalArgumentException("Message should be within 300 characters.")));
            }
        }

        final TaskCompletionSource<Void> callSource = new TaskCompletionSource<>();
        Call<ResponseBody> call = endpoint.addUserMessageToChat(apiToken,
                new MessagingEndpoint.SendMessageRequest(chatId, userToken, type, extra));
        call.enqueue(new RetryingCallback<ResponseBody>(callTracker, call, callSource) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    callSource.setResult(null);
                }
            }
        });

        return callSource.getTask();
    }

    final Task<Void> setMetadata(String key, @Nullable Object value, boolean persist) {
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        if (!hasManagerRole()) {
            return Tasks.forException(new MessagingException.PermissionException("User role must be a GLOBAL_MANAGER, LOCAL_MANAGER, MASTER, or MODERATOR."));
        }
        if (TextUtils.isEmpty(key) || !METADATA_KEY_PATTERN.matcher(key).matches()) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("ChatMetadata key is illegal")));
        }
        // Limits apply to the value's JSON length: 1024 for persisted values and 4096 otherwise. A
        // value of 2000 fails with persist set but passes without it. A null value skips the
        // check.
        if (value != null && ((persist && MessagingUtils.jsonLength(value) > 1024)
                || (!persist && MessagingUtils.jsonLength(value) > 4096))) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("ChatMetadata value reaches the upper bound of size")));
        }
        final TaskCompletionSource<Void> callSource = new TaskCompletionSource<>();
        // Only this call goes through the admin service.
        Call<ResponseBody> call = adminEndpoint.setMetadata(apiToken,
                new MessagingEndpoint.SetMetadataRequest(chatId, userToken, key, value, persist));
        call.enqueue(new RetryingCallback<ResponseBody>(callTracker, call, callSource) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    callSource.setResult(null);
                }
            }
        });
        return callSource.getTask();
    }

    final Task<SimpleArrayMap<String, ChatMetadata>> getMetadata(@Nullable String[] keyList) {
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        final TaskCompletionSource<SimpleArrayMap<String, ChatMetadata>> callSource = new TaskCompletionSource<>();
        Call<MessagingEndpoint.ChatMetadataResponse> call = endpoint.getMetadata(apiToken, userToken, chatId,
                (keyList != null) ? Arrays.asList(keyList) : null);
        call.enqueue(new RetryingCallback<MessagingEndpoint.ChatMetadataResponse>(callTracker, call, callSource) {

            @Override
            public void onResponse(Call<MessagingEndpoint.ChatMetadataResponse> call, Response<MessagingEndpoint.ChatMetadataResponse> response) {
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    MessagingEndpoint.ChatMetadataResponse.MetaEntry[] entries = response.body().meta;
                    // The result keeps only public entries, using the same filter as the meta
                    // socket event.
                    callSource.setResult(toMetadataMap(entries));
                }
            }
        });
        return callSource.getTask();
    }

    final Task<Void> blockUsers(List<User> blockedUsers) {
        // Labels are collected before the state check, and an empty list is rejected after it.
        final List<Integer> blockedUserLabels = new ArrayList<>();
        for (User user : blockedUsers) {
            blockedUserLabels.add(user.getLabel());
        }
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        if (blockedUserLabels.size() == 0) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("Users are empty")));
        }
        if (!hasManagerRole()) {
            return Tasks.forException(new MessagingException.PermissionException("User role must be a GLOBAL_MANAGER, LOCAL_MANAGER, MASTER, or MODERATOR."));
        }
        final TaskCompletionSource<Void> callSource = new TaskCompletionSource<>();
        Call<ResponseBody> call = endpoint.blockUsersInChat(apiToken, new MessagingEndpoint.UserLabelsRequest(chatId, userToken, blockedUserLabels));
        call.enqueue(new RetryingCallback<ResponseBody>(callTracker, call, callSource) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    callSource.setResult(null);
                }
            }
        });

        return callSource.getTask();
    }

    final Task<Void> reviveUsers(List<User> revivedUsers) {
        final List<Integer> revivedUserLabels = new ArrayList<>();
        for (User user : revivedUsers) {
            revivedUserLabels.add(user.getLabel());
        }
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        if (revivedUserLabels.size() == 0) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("Users are empty")));
        }
        if (!hasManagerRole()) {
            return Tasks.forException(new MessagingException.PermissionException("User role must be a GLOBAL_MANAGER, LOCAL_MANAGER, MASTER, or MODERATOR."));
        }
        final TaskCompletionSource<Void> callSource = new TaskCompletionSource<>();
        Call<ResponseBody> call = endpoint.reviveUsersInChat(apiToken, new MessagingEndpoint.UserLabelsRequest(chatId, userToken, revivedUserLabels));
        call.enqueue(new RetryingCallback<ResponseBody>(callTracker, call, callSource) {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    callSource.setResult(null);
                }
            }
        });

        return callSource.getTask();
    }

    final Task<AggregatedData[]> getAggregatedData(MessageRequest messageRequest) {
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        // 100 is the most items allowed per page.
        final int maxPerPage = 100;
        final int perPage = messageRequest.getPerPage();
        int page = messageRequest.getPage();
        if (!isValidPage(page, perPage, maxPerPage)) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("Check page format is valid or not.")));
        }

        final TaskCompletionSource<AggregatedData[]> aggregatedSource = new TaskCompletionSource<>();
        // The page is decremented before multiplying to get a zero-based offset. For example, page
        // 3 with 20 per page asks for offset 40.
        Call<MessagingEndpoint.AggregatedDataResponse> call = endpoint.getAggregatedDataByChat(apiToken, userToken,
                chatId, --page * perPage, perPage, messageRequest.getOldestDate(), messageRequest.getLatestDate(), messageRequest.getOrder());
        call.enqueue(new RetryingCallback<MessagingEndpoint.AggregatedDataResponse>(callTracker, call, aggregatedSource) {
            @Override
            public void onResponse(Call<MessagingEndpoint.AggregatedDataResponse> call,
                                   Response<MessagingEndpoint.AggregatedDataResponse> response) {
                super.onResponse(call, response);

                final MessagingEndpoint.AggregatedDataResponse dataResponse = response.body();
                // Non-success replies are handled by the base class through retryOrFail. A success
                // without a body or messages fails with InternalException.
                if (response.isSuccessful() && dataResponse != null && dataResponse.messages != null) {
                    final int size = dataResponse.messages.length;
                    final AggregatedData[] array = new AggregatedData[size];

                    for (int i = 0; i < size; i++) {
                        array[i] = new AggregatedData();
                        array[i].createdDate = MessagingUtils.parseTimestamp(dataResponse.messages[i].createdDate);

                        for (Map map : dataResponse.messages[i].aggregated) {
                            array[i].counts.put((String) map.get("key"), ((Double) map.get("n")).intValue());
                        }
                    }
                    aggregatedSource.setResult(array);
                } else if (response.isSuccessful()) {
                    aggregatedSource.trySetException(new MessagingException.InternalException());
                }

            }
        });
        return aggregatedSource.getTask();
    }

    final Task<Message[]> getMessages(MessageRequest messageRequest, String messageType) {
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        final int maxPerPage = 100;
        // Aggregate history has its own query, so that type is rejected here.
        if (TextUtils.equals(messageType, "aggregate")) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("Please use getAggregatedDataHistory")));
        }
        final int perPage = messageRequest.getPerPage();
        int page = messageRequest.getPage();
        if (!isValidPage(page, perPage, maxPerPage)) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("Check page format is valid or not.")));
        }

        final TaskCompletionSource<Message[]> messageSource = new TaskCompletionSource<>();
        Call<MessagingEndpoint.MessagesResponse> call = endpoint.getMessagesByChat(apiToken, userToken,
                chatId, --page * perPage, perPage, messageRequest.getOldestDate(), messageRequest.getLatestDate(), messageRequest.getOrder(), messageType);
        call.enqueue(new RetryingCallback<MessagingEndpoint.MessagesResponse>(callTracker, call, messageSource) {
            @Override
            public void onResponse(Call<MessagingEndpoint.MessagesResponse> call, Response<MessagingEndpoint.MessagesResponse> response) {
                super.onResponse(call, response);
                final MessagingEndpoint.MessagesResponse messagesResponse = response.body();
                if (response.isSuccessful() && messagesResponse != null && messagesResponse.messages != null) {
                    final int size = messagesResponse.messages.length;
                    final Message[] messages = new Message[size];

                    for (int i = 0; i < size; i++) {
                        messages[i] = new Message.Builder(messagesResponse.messages[i], stickerMap).build();
                    }
                    messageSource.trySetResult(messages);
                } else if (response.isSuccessful()) {
                    messageSource.trySetException(new MessagingException.InternalException());
                }
            }
        });
        return messageSource.getTask();
    }

    final Task<User[]> getUsers(UserType userType) {
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        // User lists come from the UserManager fed by socket events, not from a new request here.
        return userNotifier.getUsers(userType);
    }

    final Task<Void> removeMessage(Message message) {
        String messageId = message.getId();
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        if (messageId == null) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("Check message ID.")));
        }
        if (!hasManagerRole()) {
            return Tasks.forException(new MessagingException.PermissionException("User role must be a GLOBAL_MANAGER, LOCAL_MANAGER, MASTER, or MODERATOR."));
        }

        final TaskCompletionSource<Void> messageSource = new TaskCompletionSource<>();
        Call<ResponseBody> call = endpoint.removeMessageFromChat(apiToken, userToken, chatId, messageId);
        call.enqueue(new RetryingCallback<ResponseBody>(callTracker, call, messageSource) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    messageSource.setResult(null);
                }
            }
        });
        return messageSource.getTask();
    }

    final Task<Void> setUserName(final String userName) {
        if (state != ChatroomState.CONNECTED) {
            // Unlike the other methods, these failures are plain IllegalStateException, not
            // wrapped in RequestRejectedException.
            return Tasks.forException(new IllegalStateException("State must be CONNECTED."));
        }
        if (identity != Identity.GUEST) {
            return Tasks.forException(new IllegalStateException("Identity must be Identity.GUEST."));
        }
        // Updates this user's own label, and the local name changes only after the server accepts
        // it.
        return updateUser(new MessagingEndpoint.TargetUser(userLabel, userName))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        currentUser.setName(userName);
                    }
                });
    }


    final Task<ChatroomInfo> getChatroomInfo() {
        if (state != ChatroomState.CONNECTED) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalStateException("State must be CONNECTED.")));
        }
        final String accountId = Credential.getAccountId();
        if (TextUtils.isEmpty(accountId)) {
            return Tasks.forException(new MessagingException.InternalException("check your sdk account_id"));
        }
        final TaskCompletionSource<ChatroomInfo> callSource = new TaskCompletionSource<>();
        // A new profile fetch whose result is converted into ChatroomInfo. It does not change any
        // session field.
        Call<MessagingEndpoint.ChatProfile> chatProfileCall = endpoint.getChatProfileByChannel(apiToken, chatroomName, accountId);
        chatProfileCall.enqueue(new RetryingCallback<MessagingEndpoint.ChatProfile>(callTracker, chatProfileCall, callSource) {
            @Override
            public void onResponse(Call<MessagingEndpoint.ChatProfile> call, Response<MessagingEndpoint.ChatProfile> response) {
                super.onResponse(call, response);

                if (response.isSuccessful() && response.body() != null) {
                    callSource.setResult(response.body().toChatroomInfo());
                }
            }
        });
        return callSource.getTask();
    }

    @NonNull
    final SimpleArrayMap<String, Integer> getAggregatedCounts() {
        // Returns the live map the socket handler keeps writing to, not a snapshot.
        return aggregatedCounts;
    }

    /**
     * Has no state or role check of its own, so callers do those checks first.
     */
    final Task<Void> updateUser(MessagingEndpoint.TargetUser targetUser) {
        final TaskCompletionSource<Void> callSource = new TaskCompletionSource<>();
        Call<ResponseBody> call = endpoint.updateUser(apiToken, new MessagingEndpoint.UpdateUsersRequest(chatId,
                userToken, Collections.singletonList(targetUser)));
        call.enqueue(new RetryingCallback<ResponseBody>(callTracker, call, callSource) {

            @Override
            protected void retryOrFail(Call<ResponseBody> call, Exception error) {
                // A missing user becomes UserNotFoundException before the retry decision.
                // shouldRetry rejects it, so the task fails at once.
                if (error instanceof MessagingException.NotFoundException) {
                    error = new MessagingException.UserNotFoundException(error.getMessage());
                }
                super.retryOrFail(call, error);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    callSource.setResult(null);
                }
            }
        });
        return callSource.getTask();
    }

    final void removeAllListeners() {
        if (listeners.isEmpty())    return;
        listeners.clear();
    }

    final boolean switchIdentity(Identity identity) {
        // Works only while CONNECTED. It swaps identity and rebuilds both REST services without
        // reconnecting the socket.
        if (state.equals(ChatroomState.CONNECTED)) {
            this.identity = identity;
            createEndpoints(identity);
            return true;
        }
        return false;
    }

    final Task<Void> disconnect() {
        // Calling disconnect on an inactive session returns a rejected task and has no effect.
        if (!isActive()) {
            return Tasks.forException(new MessagingException.RequestRejectedException(new IllegalStateException()));
        }
        return connectOrDisconnect(false);
    }

    final void addListeners(EventListener... listeners) {
        if (listeners == null)  return;
        for (EventListener l : listeners) {
            addListener(l);
        }
    }
    final boolean addListener(EventListener listener) {
        if (listener == null)   return false;
        // The same listener is never added twice, so it is never notified twice.
        return !listeners.contains(listener) && listeners.add(listener);
    }

    final boolean removeListener(EventListener listener) {
        return !(listener == null || listeners.isEmpty()) && listeners.remove(listener);
    }

    final Task<Void> connect(@NonNull String chatroomName, @NonNull Identity identity) {
        Exception exception;
        if (state != ChatroomState.IDLE) {
            exception = new MessagingException.RequestRejectedException(new IllegalStateException("State must be IDLE."));
        } else {
            exception = null;
        }
        if (TextUtils.isEmpty(chatroomName) || identity == null) {
            // This check runs after the state check and overwrites its exception, so bad arguments
            // are reported even when the state is wrong.
            exception = new MessagingException.RequestRejectedException(new IllegalArgumentException("Check chatroom name or Identity."));
        }
        if (exception != null) {
            return Tasks.forException(exception);
        }

        connectTask = new TaskCompletionSource<>();
        // The state must be CONNECTING before startConnecting, because every pipeline callback
        // checks isActive before going on.
        state = ChatroomState.CONNECTING;
        this.identity = identity;
        this.chatroomName = chatroomName;
        this.personalChat = chatroomName.startsWith("p#");
        createEndpoints(identity);
        userNotifier = new UserManager(endpoint);
        retryHandler.reset();
        connected = false;
        startConnecting();
        return connectTask.getTask();
    }

    /**
     * Shared teardown for the retry path (isConnect true) and disconnect (false). Both cancel
     * tracked calls and close the socket. Rejoining clears only the user cache, while
     * disconnecting also shuts down the user manager, resets retries and drops aggregated totals.
     */
    private Task<Void> connectOrDisconnect(final boolean isConnect) {
        if (isConnect) {
            state = ChatroomState.CONNECTING;
            userNotifier.clear();
        } else {
            state = ChatroomState.DISCONNECTING;
            retryHandler.reset();
            userNotifier.shutdown();
            aggregatedCounts.clear();
        }
        // The lock on the tracker's list keeps calls from being added while it is cancelled and
        // emptied.
        synchronized (callTracker.calls) {
            for (Call call : callTracker.calls) {
                call.cancel();
            }
            callTracker.calls.clear();
        }

        disconnectSocket();

        // Without full chat credentials a rejoin starts directly at stage 0. Otherwise the server
        // membership is removed first, and for a rejoin removeUsers restarts connecting when its
        // reply arrives. The credentials are cleared right after the request is queued, so fresh
        // ones come from addUsers.
        if (AppUtils.isEmpty(userToken) || AppUtils.isEmpty(chatId) || userLabel == null) {
            if (isConnect) startConnecting();
        } else {
            removeUsers(isConnect);
            clearChatroomInfo();
        }

        if (!isConnect) {
            // The returned task succeeds only for a disconnect from a session that had connected.
            // Every other path returns a failed task holding a bare Exception.
            state = ChatroomState.IDLE;
            if (connected) {
                notifyDisconnected(listeners);
                return Tasks.forResult(null);
            }
        }
        return Tasks.forException(new Exception());
    }

    final void addMessage(Message message) {
        // Messages added locally reach listeners after 100 ms instead of at once.
        notifyMessageAdded(listeners, message, 100L);
    }

    final List<Sticker> getStickers() {
        return stickers;
    }

    final User getCurrentUser() {
        return currentUser;
    }

    final int getUserCount() {
        return userCount;
    }

    final ChatMode getChatMode() {
        return chatMode;
    }

    final int getInputInterval() {
        return inputInterval;
    }

    final ChatroomState getState() {
        return state;
    }

    final Message getPinnedMessage() {
        return pinnedMessage;
    }

    /**
     * Retries one REST call up to three times, separately from the session-level retryHandler. The
     * count belongs to this callback instance, and each clone is enqueued with the same callback,
     * so all attempts of one request share it.
     */
    class RetryingCallback<T> extends CallTracker.TrackingCallback<T> {

        private int retryCount = 0;
        private final TaskCompletionSource taskSource;

        RetryingCallback(@Nullable CallTracker tracker, @Nullable Call<T> call, TaskCompletionSource taskSource) {
            super(tracker, call, null);
            this.taskSource = taskSource;
        }

        // retries up to three times, one second apart, while the session is active
        protected void retryOrFail(final Call<T> call, Exception e) {
            // The count rises before the test. Failures 1 to 3 schedule retries; the 4th fails the
            // task, so one request makes at most four attempts. An InterruptedIOException never
            // completes the task.
            if (++retryCount <= 3 && isActive() && shouldRetry(e)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A Retrofit call cannot run twice, so a clone is enqueued instead.
                        call.clone().enqueue(RetryingCallback.this);
                    }
                }, 1000L);
            } else if (taskSource != null && !(e instanceof InterruptedIOException)) {
                taskSource.trySetException(e);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable throwable) {
            super.onFailure(call, throwable);

            retryOrFail(call, MessagingUtils.toNetworkException(call, throwable));
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            super.onResponse(call, response);

            // Success is left to subclasses, which complete the task in their own onResponse.
            if (!response.isSuccessful()) {
                retryOrFail(call, MessagingUtils.toException(response));
            }
        }
    }

    /**
     * Used by the connect pipeline. Errors go to the session-level handleError, and subclasses may
     * override handleError to swap the error type first.
     */
    class ErrorHandlingCallback<T> extends CallTracker.TrackingCallback<T> {

        ErrorHandlingCallback(@Nullable CallTracker tracker, @Nullable Call<T> call, @Nullable CallTracker.TrackerListener listener) {
            super(tracker, call, listener);
        }

        protected void handleError(Exception e) {
            ChatroomSession.this.handleError(e);
        }

        @Override
        public void onFailure(Call<T> call, Throwable throwable) {
            super.onFailure(call, throwable);

            handleError(MessagingUtils.toNetworkException(call, throwable));
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            super.onResponse(call, response);

            if (!response.isSuccessful()) {
                handleError(MessagingUtils.toException(response));
            }
        }
    }
}
