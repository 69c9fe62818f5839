/*
 * Fetches archived chat messages and archive metadata for a chatroom, doing all lookups on one
 * background HandlerThread. The public methods check their arguments, then pack them with a
 * TaskCompletionSource into an android.os.Message for the handler and hand back that source's
 * Task. The handler resolves a per-chatroom archive endpoint, then the archive meta, then the
 * files overlapping the requested time range, caching each result in its own maps. File downloads
 * run on separate threads, and their results are merged through an executor built from the
 * handler. A manager is only obtained through initialize, which first validates the credential.
 */
package io.privobex.android.sdk.messaging;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.jalderio.android.http.HttpClientFactory;
import com.jalderio.android.http.CallTracker;

import io.privobex.android.sdk.base.credential.Credential;
import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.base.internal.Utils;
import io.privobex.android.sdk.messaging.http.ArchivedMessagesEndpoint;
import io.privobex.android.sdk.messaging.http.MessagingEndpoint;
import io.privobex.android.sdk.messaging.http.auth.AuthInterceptor;
import io.privobex.android.sdk.messaging.message.ArchivedMessagesMeta;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Interceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class ArchivedMessagesManager {
    /**
     * Archive ids may hold only ASCII letters, digits, underscore and hyphen, and both public
     * methods check this before queuing any work.
     */
    private static final Pattern archiveIdPattern = Pattern.compile("[A-Za-z0-9_-]+");

    /**
     * Holds all fetching logic and caches; handleMessage runs on the looper given to the
     * constructor, so the synchronous lookups there run one after another.
     */
    private static class ArchivedMessagesHandler extends Handler {
        /**
         * Archive meta keyed by chatroom name, then by archive id; entries are added by
         * getArchiveMeta and not removed in this class.
         */
        private final SimpleArrayMap<String, SimpleArrayMap<String, ArchivedMessagesEndpoint.ArchivedMeta>>
                metaByChatroomAndArchive = new SimpleArrayMap<>();
        /**
         * Parsed messages keyed by the meta object, then by file id; because meta comes from the
         * meta cache, repeated requests for one archive reach the same key.
         */
        private final SimpleArrayMap<ArchivedMessagesEndpoint.ArchivedMeta,
                SimpleArrayMap<String, Message[]>>
                messagesByArchive = new SimpleArrayMap<>();
        /**
         * Archive endpoint per chatroom name, built from the archive URL in that chatroom's chat
         * profile.
         */
        private final SimpleArrayMap<String, ArchivedMessagesEndpoint>
                endpointsByChatroom = new SimpleArrayMap<>();

        /**
         * Chatroom name to chat id, filled only by requestEndpoint; addGuestToChat does nothing
         * for a name missing here.
         */
        private final SimpleArrayMap<String, String> chatroomIds = new SimpleArrayMap<>();

        private SharedPreferences preferences;
        private String apiToken;
        /**
         * Keeps each token that AuthInterceptor reports both in memory and under KEY_API_TOKEN, so
         * a later handler can load it at construction.
         */
        private AuthInterceptor.TokenListener apiTokenListener = new AuthInterceptor.TokenListener() {
            @Override
            public void onTokenReceived(String apiToken) {
                ArchivedMessagesHandler.this.apiToken = apiToken;
                if (preferences != null) {
                    preferences.edit().putString("KEY_API_TOKEN", apiToken).apply();
                }
            }
        };

        /**
         * Lets task success listeners run through this handler instead of on the thread that
         * completed the task.
         */
        private Utils.HandlerThreadExecutor executor = new Utils.HandlerThreadExecutor(this);

        private MessagingEndpoint messagingEndpoint;

        /**
         * Preferences must be set before loadApiToken reads them, and the messaging endpoint is
         * built last so its interceptor reports to the listener field.
         */
        private ArchivedMessagesHandler(Looper looper, Identity identity, String privobexUrl) {
            super(looper);

            preferences = PreferenceManager.getDefaultSharedPreferences(Credential.getContext());
            loadApiToken();

            messagingEndpoint = createMessagingEndpoint(identity, privobexUrl);
        }

        /**
         * An in-memory token wins; otherwise the saved token is used; if none is saved, a fixed
         * placeholder string is used so later requests still pass a non-empty token.
         */
        private void loadApiToken() {
            if (!TextUtils.isEmpty(apiToken)) {
                return;
            }

            String preferredToken = null;
            if (preferences != null) {
                preferredToken =
                        preferences.getString("KEY_API_TOKEN", null);
            }

            if (!TextUtils.isEmpty(preferredToken)) {
                apiToken = preferredToken;
            } else {
                apiToken = "unknownApiToken";
            }
        }

        /**
         * Builds the member Retrofit with an AuthInterceptor that reports received tokens to
         * apiTokenListener.
         */
        private MessagingEndpoint createMessagingEndpoint(Identity identity, String privobexUrl) {
            Retrofit memberRetrofit = Utils.createMemberRetrofit(privobexUrl, identity, new
                    Interceptor[]{
                    new AuthInterceptor(privobexUrl, apiTokenListener)});
            return memberRetrofit.create(MessagingEndpoint.class);
        }

        /**
         * Code 0 fetches meta and code 1 fetches messages; msg.obj carries the caller's
         * TaskCompletionSource, and any other code is ignored, leaving no task to complete.
         */
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 0:
                    String chatroomName = bundle.getString("CHATROOM_NAME");
                    String archiveId = bundle.getString("ARCHIVE_ID");
                    fetchMeta((TaskCompletionSource<ArchivedMessagesMeta>) msg.obj,
                            chatroomName, archiveId);
                    break;

                case 1:
                    chatroomName = bundle.getString("CHATROOM_NAME");
                    archiveId = bundle.getString("ARCHIVE_ID");
                    long startTime = bundle.getLong("START_TIME");
                    long endTime = bundle.getLong("END_TIME");
                    fetchMessages((TaskCompletionSource<Message[]>) msg.obj,
                            chatroomName, archiveId, startTime, endTime);
                    break;
            }
        }

        /**
         * Any exception from lookup or conversion fails the task; addGuestToChat only queues a
         * request and does not delay or affect the result.
         */
        private void fetchMeta(TaskCompletionSource<ArchivedMessagesMeta> resultSource,
                               String chatroomName, String archiveId) {
            try {
                ArchivedMessagesEndpoint.ArchivedMeta download = getArchiveMeta(chatroomName, archiveId);
                addGuestToChat(chatroomName);
                resultSource.setResult(download.toArchivedMessagesMeta());
            } catch (Exception e) {
                resultSource.setException(e);
            }
        }

        /**
         * Meta lookup and file filtering run synchronously on the handler thread; each overlapping
         * file is then loaded as its own task, and the slices are merged in file order once all
         * succeed.
         */
        private void fetchMessages(final TaskCompletionSource<Message[]> resultSource,
                                   String chatroomName, String archiveId, final long startTime,
                                   final long endTime) {
            final ArchivedMessagesEndpoint.ArchivedMeta meta;
            final ArchivedMessagesEndpoint.ArchivedMeta.ArchivedFile[] files;

            try {
                meta = getArchiveMeta(chatroomName, archiveId);
                addGuestToChat(chatroomName);
                files = filterFiles(meta, startTime, endTime);
            } catch (Exception e) {
                resultSource.setException(e);
                return;
            }

            // A range that overlaps no file completes with an empty array rather than failing.
            if (files.length == 0) {
                resultSource.setResult(new Message[0]);
                return;
            }

            final Task<Message[]>[] tasks = new Task[files.length];
            for (int i = 0; i < files.length; i++) {
                tasks[i] = loadMessages(meta, files[i].id);
            }

            // whenAll fails as soon as any file task fails, so the merge only runs when every file
            // loaded.
            Tasks.whenAll(tasks).addOnSuccessListener(executor, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Capacity comes from each file's declared len; trimming the first and last
                    // files can copy fewer messages, which is why the array is shrunk at the end.
                    int length = 0;
                    for (ArchivedMessagesEndpoint.ArchivedMeta.ArchivedFile f : files) {
                        length += f.len;
                    }

                    Message[] combined = new Message[length];
                    int index = 0;
                    for (int i = 0; i < tasks.length; i++) {
                        Message[] subset = tasks[i].getResult();

                        int offset;
                        int count;
                        // Only the first and last files can straddle the range edges, so they are
                        // trimmed by binary search while middle files are copied whole; with one
                        // file both searches apply to it. Example: dates 10,20,30,40,50 with
                        // startTime 25 and endTime 45 give lower 2 and upper 3.
                        if (i == 0 || i == tasks.length - 1) {
                            int lower = searchMessageIndex(subset, startTime, false);
                            int upper = searchMessageIndex(subset, endTime, true);
                            offset = lower;
                            // Both bounds are inclusive indices, so a slice holding messages 3..7
                            // gives count 5. If either search returns -1, or the lower index
                            // passes the upper one, the request fails instead of copying.
                            count = upper - lower + 1;
                            if (count < 0 || lower < 0 || upper < 0) {
                                resultSource.setException(new MessagingException.InternalException());
                                return;
                            }
                        } else {
                            offset = 0;
                            count = subset.length;
                        }
                        System.arraycopy(subset, offset, combined, index, count);
                        index += count;
                    }

                    // Shrinks the merged array to the number of messages actually copied.
                    Message[] result = new Message[index];
                    System.arraycopy(combined, 0, result, 0, result.length);

                    resultSource.setResult(result);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Reports the first failing file's own exception rather than the exception
                    // whenAll passes in; that exception is used only when no task shows as failed.
                    for (Task t : tasks) {
                        if (!t.isSuccessful()) {
                            resultSource.setException(t.getException());
                            return;
                        }
                    }
                    resultSource.setException(e);
                }
            });
        }

        /**
         * For an end time, returns end if the message there was created at or before time; for a
         * start time, returns start if its message was created at or after time; otherwise -1.
         */
        private int findMatchingIndex(Message[] messages, int start, int end, long time,
                                      boolean isEndTime) {
            if (isEndTime) {
                if (messages[end].getCreatedDate() <= time) {
                    return end;
                }
            } else {
                if (time <= messages[start].getCreatedDate()) {
                    return start;
                }
            }
            return -1;
        }

        /**
         * Assumes messages are sorted by ascending creation date, and returns the first index at
         * or after time for a start bound, or the last index at or before time for an end bound,
         * and -1 if none exists. Trace for dates 10,20,30,40,50 and start time 25: the range
         * narrows to 1..2, then the linear scan finds 30 at index 2. An empty array skips both
         * loops and returns -1.
         */
        private int searchMessageIndex(Message[] messages, long time, boolean isEndTime) {
            int start = 0;
            int end = messages.length - 1;

            // binary search
            while (end - start > 1) {
                int found = findMatchingIndex(messages, start, end, time, isEndTime);
                if (found != -1) {
                    return found;
                }

                // Halves the range until at most two elements remain; the loop below then checks
                // them one by one, scanning downward for an end bound and upward for a start
                // bound.
                int mid = (start + end) / 2;
                if (time < messages[mid].getCreatedDate()) {
                    end = mid;
                } else {
                    start = mid;
                }
            }

            for (int i = isEndTime ? end : start; isEndTime ? (i >= start) : (i <= end);
                 i += isEndTime ? -1 : 1) {
                int found = findMatchingIndex(messages, i, i, time, isEndTime);
                if (found != -1) {
                    return found;
                }
            }

            return -1;
        }

        /**
         * A cached array is returned as an already finished task; otherwise the download's success
         * listener stores the messages, and the same task is returned so callers see its result.
         */
        private Task<Message[]> loadMessages(final
                                             ArchivedMessagesEndpoint.ArchivedMeta archivedMeta,
                                             final String fileId) {
            final Message[] messages = getCachedMessages(archivedMeta, fileId);
            if (messages != null) {
                return Tasks.forResult(messages);
            }

            Task<Message[]> task = requestMessages(archivedMeta, fileId);
            task = task.addOnSuccessListener(executor, new OnSuccessListener<Message[]>() {
                @Override
                public void onSuccess(Message[] messages) {
                    cacheMessages(archivedMeta, fileId, messages);
                }
            });
            return task;
        }

        /**
         * Endpoint lookup runs on the calling handler thread and can itself make a blocking
         * request; each file download then blocks on its own new thread, so several files load in
         * parallel.
         */
        private Task<Message[]> requestMessages(final
                                                ArchivedMessagesEndpoint.ArchivedMeta archivedMeta,
                                                final String fileId) {
            final TaskCompletionSource<Message[]> resultSource = new TaskCompletionSource<>();

            final ArchivedMessagesEndpoint messagesEndpoint;
            try {
                messagesEndpoint = getEndpoint(archivedMeta.chatroomName);
            } catch (Exception e) {
                return Tasks.forException(e);
            }

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Call<MessagingEndpoint.Message2[]> call = messagesEndpoint.getMessages(archivedMeta.archiveId,
                                fileId);
                        Response<MessagingEndpoint.Message2[]> response;
                        try {
                            response = call.execute();
                        } catch (IOException e) {
                            // I/O failures become network exceptions, and unsuccessful HTTP
                            // responses are converted from the response.
                            resultSource.setException(MessagingUtils.toNetworkException(call, e));
                            return;
                        }
                        if (response.isSuccessful()) {
                            int length = response.body().length;
                            Message[] messages = new Message[length];

                            // One DateParser is shared by every message parsed from this response.
                            MessagingUtils.DateParser dateParser = new MessagingUtils.DateParser();
                            for (int i = 0; i < length; i++) {
                                Message.Builder builder = new Message.Builder(response.body()[i], dateParser);
                                messages[i] = builder.build();
                            }

                            resultSource.setResult(messages);
                        } else {
                            resultSource.setException(MessagingUtils.toException(response));
                        }
                    }
                }).start();

                return resultSource.getTask();
        }

        /**
         * Keeps files whose start..end span overlaps the requested range, inclusive at both ends,
         * in the order meta lists them. Example: a file spanning 100..200 is kept for a range of
         * 200..300, because 100 <= 300 and 200 >= 200.
         */
        private ArchivedMessagesEndpoint.ArchivedMeta.ArchivedFile[] filterFiles(
                ArchivedMessagesEndpoint.ArchivedMeta meta, long startTime, long endTime) throws
                Exception {
            List<ArchivedMessagesEndpoint.ArchivedMeta.ArchivedFile> files = new ArrayList<>();
            for (ArchivedMessagesEndpoint.ArchivedMeta.ArchivedFile f : meta.files) {
                if (f.start <= endTime && f.end >= startTime) {
                    files.add(f);
                }
            }

            return files.toArray(new ArchivedMessagesEndpoint.ArchivedMeta.ArchivedFile[0]);
        }

        /**
         * Returns cached meta, or fetches it with a blocking call and caches it; a failed fetch
         * throws before caching, so the next request retries.
         */
        private ArchivedMessagesEndpoint.ArchivedMeta getArchiveMeta(String chatroomName,
                                                                     String archiveId) throws Exception {
            ArchivedMessagesEndpoint.ArchivedMeta meta = getCachedMeta(chatroomName, archiveId);
            if (meta != null) {
                return meta;
            }

            meta = requestMeta(chatroomName, archiveId);
            cacheMeta(chatroomName, archiveId, meta);
            return meta;
        }

        /**
         * Resolving the endpoint first may also record the chatroom's chat id; the archive id is
         * written into the body because requestMessages later reads it from the meta.
         */
        private ArchivedMessagesEndpoint.ArchivedMeta requestMeta(String chatroomName,
                                                                  String archiveId) throws
                Exception {
            Call<ArchivedMessagesEndpoint.ArchivedMeta> call =
                    getEndpoint(chatroomName).getMeta(archiveId);
            Response<ArchivedMessagesEndpoint.ArchivedMeta> response;
            try {
                response = call.execute();
            } catch (IOException e) {
                throw MessagingUtils.toNetworkException(call, e);
            }

            if (response.isSuccessful()) {
                response.body().archiveId = archiveId;
                return response.body();
            } else if (response.code() == 404) {
                throw new MessagingException.NotFoundException();
            } else {
                throw MessagingUtils.toException(response);
            }
        }

        /**
         * Adds a Guest user to the chatroom's chat via an enqueued request whose outcome is only
         * passed to the tracking callback's own handling; it is skipped while the chat id is
         * unknown.
         */
        private void addGuestToChat(String chatroomName) {
            String chatId = chatroomIds.get(chatroomName);
            if (TextUtils.isEmpty(chatId)) {
                return;
            }

            Call call = messagingEndpoint.addUsersToChat(apiToken,
                    new MessagingEndpoint.AddUsersRequest(chatId, null, "Guest"));
            call.enqueue(new CallTracker.TrackingCallback<
                    MessagingEndpoint.AddUsersResponse>(null, call, null) {
                @Override
                public void onFailure(Call<MessagingEndpoint.AddUsersResponse> call, Throwable
                        t) {
                    super.onFailure(call, t);
                }

                @Override
                public void onResponse(Call<MessagingEndpoint
                        .AddUsersResponse> call, Response<MessagingEndpoint
                        .AddUsersResponse> response) {
                    super.onResponse(call, response);
                }
            });
        }

        /**
         * Returns the cached endpoint, or fetches the chat profile and caches a new endpoint;
         * failures are not cached.
         */
        private ArchivedMessagesEndpoint getEndpoint(String chatroomName) throws
                Exception {
            ArchivedMessagesEndpoint endpoint = getCachedEndpoint(chatroomName);
            if (endpoint != null) {
                return endpoint;
            }

            endpoint = requestEndpoint(chatroomName);
            cacheEndpoint(chatroomName, endpoint);
            return endpoint;
        }

        /**
         * Looks up the chat profile by channel with the current API token and the account id; on
         * success it records the chat id as a side effect and builds the archive endpoint from the
         * profile's archive URL.
         */
        private ArchivedMessagesEndpoint requestEndpoint(String chatroomName)
                throws Exception {
            Call<MessagingEndpoint.ChatProfile> call =
                    messagingEndpoint.getChatProfileByChannel(
                            apiToken, chatroomName, Credential.getAccountId()
                    );

            Response<MessagingEndpoint.ChatProfile> response;
            try {
                response = call.execute();
            } catch (IOException e) {
                throw MessagingUtils.toNetworkException(call, e);
            }

            if (response.isSuccessful()) {
                chatroomIds.put(chatroomName, response.body().id);
                return createEndpoint(response.body().arcMsgURL);
            } else {
                throw MessagingUtils.toException(response);
            }
        }

        private ArchivedMessagesEndpoint createEndpoint(String url) {
            if (!url.endsWith("/")) {
                url += "/";
            }

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(MoshiConverterFactory.create())
                    .client(HttpClientFactory.getClient())
                    .build();

            return retrofit.create(ArchivedMessagesEndpoint.class);
        }

        private ArchivedMessagesEndpoint.ArchivedMeta
        getCachedMeta(String chatroomName, String archiveId) {
            SimpleArrayMap<String, ArchivedMessagesEndpoint.ArchivedMeta> metaMap =
                    metaByChatroomAndArchive.get(chatroomName);
            if (metaMap != null) {
                return metaMap.get(archiveId);
            }
            return null;
        }

        private void cacheMeta(String chatroomName, String archiveId, ArchivedMessagesEndpoint.ArchivedMeta meta) {
            SimpleArrayMap<String, ArchivedMessagesEndpoint.ArchivedMeta> metaMap =
                    metaByChatroomAndArchive.get(chatroomName);
            if (metaMap == null) {
                metaMap = new SimpleArrayMap<>();
                metaByChatroomAndArchive.put(chatroomName, metaMap);
            }
            metaMap.put(archiveId, meta);
        }

        private ArchivedMessagesEndpoint getCachedEndpoint(String chatroomName) {
            return endpointsByChatroom.get(chatroomName);
        }

        private void cacheEndpoint(String chatroomName, ArchivedMessagesEndpoint endpoint) {
            endpointsByChatroom.put(chatroomName, endpoint);
        }

        private Message[] getCachedMessages(ArchivedMessagesEndpoint.ArchivedMeta meta, String
                fileId) {
            SimpleArrayMap<String, Message[]> messageMap = messagesByArchive.get(meta);
            if (messageMap != null) {
                return messageMap.get(fileId);
            }
            return null;
        }

        /**
         * A null meta is skipped so it never becomes a map key.
         */
        private void cacheMessages(ArchivedMessagesEndpoint.ArchivedMeta meta, String fileId, Message[]
                messages) {
            if (meta == null) {
                return;
            }

            SimpleArrayMap<String, Message[]> messageMap = messagesByArchive.get(meta);
            if (messageMap == null) {
                messageMap = new SimpleArrayMap<>();
                messagesByArchive.put(meta, messageMap);
            }
            messageMap.put(fileId, messages);
        }
    }

    private ArchivedMessagesHandler handler;

    /**
     * The HandlerThread is started before its looper is read, because getLooper needs a running
     * thread; all requests from this manager share that one thread.
     */
    ArchivedMessagesManager(Identity identity, String privobexUrl) {
        HandlerThread thread = new HandlerThread("ArchivedMessagesManager");
        thread.start();
        handler = new ArchivedMessagesHandler(thread.getLooper(), identity, privobexUrl);
    }

    /**
     * Credential validation must succeed before a manager is built; its failure becomes the
     * returned task's failure.
     */
    public static Task<ArchivedMessagesManager> initialize(Identity identity) {
        return Credential.validate().continueWith(new InitializeContinuation(identity));
    }

    /**
     * Empty or badly formed arguments fail at once with RequestRejectedException, without touching
     * the handler thread.
     */
    public Task<ArchivedMessagesMeta> getArchivedMessagesMeta(String chatroomName,
                                                              String archiveId) {
        if (TextUtils.isEmpty(chatroomName) || TextUtils.isEmpty(archiveId)) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("ChatroomName and archiveId shouldn't be null.")));
        }

        if (!archiveIdPattern.matcher(archiveId).matches()) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("Wrong archiveId.")));
        }

        final TaskCompletionSource<ArchivedMessagesMeta> source = new TaskCompletionSource<>();

        // obtainMessage ties the message to the handler, so sendMessage below queues it to the
        // background thread.
        android.os.Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.obj = source;

        Bundle bundle = new Bundle();
        bundle.putString("CHATROOM_NAME", chatroomName);
        bundle.putString("ARCHIVE_ID", archiveId);
        msg.setData(bundle);

        handler.sendMessage(msg);

        return source.getTask();
    }

    /**
     * Besides the checks on names, the range is rejected when fromTime exceeds toTime or either
     * bound is zero; equal bounds are accepted, asking for one instant.
     */
    public Task<Message[]> getArchivedMessages(String chatroomName, String archiveId, long
            fromTime, long toTime) {
        if (TextUtils.isEmpty(chatroomName) || TextUtils.isEmpty(archiveId)) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("ChatroomName and archiveId shouldn't be null.")));
        }

        if (!archiveIdPattern.matcher(archiveId).matches()) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("Wrong archive id.")));
        }

        if (fromTime > toTime || fromTime == 0 || toTime == 0) {
            return Tasks.forException(new MessagingException.RequestRejectedException(
                    new IllegalArgumentException("Wrong startTime and endTime.")));
        }

        final TaskCompletionSource<Message[]> source = new TaskCompletionSource<>();

        android.os.Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.obj = source;

        Bundle bundle = new Bundle();
        bundle.putString("CHATROOM_NAME", chatroomName);
        bundle.putString("ARCHIVE_ID", archiveId);
        bundle.putLong("START_TIME", fromTime);
        bundle.putLong("END_TIME", toTime);
        msg.setData(bundle);

        handler.sendMessage(msg);

        return source.getTask();
    }

    /**
     * Turns the credential validation result into a manager, or rethrows the validation's
     * exception.
     */
    private static class InitializeContinuation implements Continuation<Void,
            ArchivedMessagesManager> {
        private Identity identity;

        private InitializeContinuation(Identity identity) {
            this.identity = identity;
        }

        @Override
        public ArchivedMessagesManager then(@NonNull Task<Void> task) throws Exception {
            return createManager(task);
        }

        /**
         * On success, builds the manager against a fixed service URL; otherwise it throws the
         * failed task's exception so the continuation task fails with it.
         */
        public ArchivedMessagesManager createManager(@NonNull Task<Void> task) throws Exception {
            if (task.isSuccessful()) {
                return new ArchivedMessagesManager(identity, "https://mgr.messaging.example");
            }

            throw task.getException();
        }
    }
}
