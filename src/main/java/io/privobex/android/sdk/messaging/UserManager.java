/*
 * Keeps a capped, role-ordered cache of a chat's online users and answers requests for user lists.
 * Every cache change and online-user request becomes a Message for UserHandler on its own
 * HandlerThread, so UserStore and the loading and synced flags change in message order. The first
 * online request, sent by init, fetches from the server; until it succeeds, add, replace and
 * remove messages are queued and replayed afterwards, and waiting callers then get a snapshot.
 * Supervisor and blocked lists bypass the cache. init must run first, since it sets the tokens and
 * chat id that fetchUsers sends.
 */
package io.privobex.android.sdk.messaging;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;
import android.util.SparseArray;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.jalderio.android.http.error.ErrorClassifier;

import io.privobex.android.sdk.base.internal.Utils;
import io.privobex.android.sdk.messaging.http.MessagingEndpoint;
import io.privobex.android.sdk.messaging.user.UserType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class UserManager {

    private final static String threadName = "b";

    private UserHandler handler;
    private Utils.HandlerThreadExecutor executor;
    private String apiToken;
    private String userToken;
    private String chatId;
    private UserStore userStore = new UserStore();

    /**
     * loading is true while the online fetch is in flight. synced is true once the cache holds a
     * server result, until a refresh clears it.
     */
    private boolean loading = false;
    private boolean synced = false;

    private MessagingEndpoint messagingEndpoint;

    /**
     * Message codes: what 1 sets count, 2 requests the online list, 3 is a user operation chosen
     * by arg1 (0 add, 1 replace, 2 remove, 3 refresh), and 4 shuts down.
     */
    private class UserHandler extends Handler {

        /**
         * Callers waiting for the online list, completed together by deliverPending or
         * failPending.
         */
        private List<TaskCompletionSource<User[]>> pendingTasks = new ArrayList<>();
        /**
         * Copies of user operations received during the first load, replayed in arrival order once
         * it succeeds.
         */
        private List<Message> queuedMessages = new ArrayList<>();
        private Looper looper;

        UserHandler(Looper looper) {
            super(looper);
            this.looper = looper;
        }

        private void failPending(@NonNull Exception e) {
            for (TaskCompletionSource<User[]> task : pendingTasks) {
                task.setException(e);
            }
            pendingTasks.clear();
        }

        /**
         * Returns false without touching the waiters while unsynced; otherwise it hands every
         * waiter the same snapshot array and empties the list.
         */
        private boolean deliverPending() {
            if (! synced) {
                return false;
            }

            User[] users = userStore.snapshot();
            for (TaskCompletionSource<User[]> task : pendingTasks) {
                task.setResult(users);
            }
            pendingTasks.clear();

            return true;
        }

        /**
         * Calls handleMessage directly instead of resending, so queued operations are applied
         * before deliverPending runs and waiters see them. synced is already true here, so each
         * one takes the normal branch instead of being queued again.
         */
        private void replayQueued() {
            for (int i = 0; i < queuedMessages.size(); i ++) {
                handleMessage(queuedMessages.get(i));
            }
            queuedMessages.clear();
        }

        @Override
        public void handleMessage(Message msg) {
            // User operations (what == 3) arriving before the first sync are queued while loading.
            if (! synced && msg.what == 3) {
                // When no load is running, e.g. after a failed fetch, user operations fall through
                // to super.handleMessage and are dropped.
                if (loading) {
                    switch (msg.arg1) {
                        case 3:
                            // A refresh is not queued.
                            break;
                        default:
                            // handleMessage will recycle
                            Message message = obtainMessage();
                            // The Looper recycles msg once dispatch returns, so its fields are
                            // copied into a fresh Message that the queue can keep.
                            message.what = msg.what;
                            message.arg1 = msg.arg1;
                            message.obj = msg.obj;
                            queuedMessages.add(message);
                            break;
                    }
                }
                super.handleMessage(msg);
                return;
            }

            switch (msg.what) {
                case 3: // user operation
                    switch (msg.arg1) {
                        case 0: // add
                            userStore.addAll((User[]) msg.obj);
                            break;
                        case 1: // replace
                            userStore.replaceUsers((User[]) msg.obj);
                            break;
                        case 2: // remove
                            userStore.removeLabels((Integer[]) msg.obj);
                            break;
                        case 3: // refresh
                            // tryClearAll(false) refuses when count is 4000 or more, so nothing is
                            // cleared and synced is set to true. Below that the cache is emptied
                            // and synced becomes false, so the next online request reloads from
                            // the server. For example, count 5000 keeps the cache and count 100
                            // drops it.
                            synced = ! userStore.tryClearAll(false);
                            break;
                        default:
                            break;
                    }
                    break;
                case 2: // fetch current users
                    // The task is queued before anything else, so a fetch already in flight
                    // completes it as well.
                    pendingTasks.add((TaskCompletionSource<User[]>) msg.obj);

                    if (! loading) {
                        // Already synced: answer from the cache at once, with no network call.
                        if (deliverPending()) {
                            break;
                        }
                        loading = true;
                        // The listeners run through executor, the one built from this handler in
                        // the constructor.
                        fetchUsers(UserType.ONLINE_USER)
                                .addOnSuccessListener(executor, new OnSuccessListener<User[]>() {
                                    @Override
                                    public void onSuccess(User[] users) {
                                        // Order matters: store the result, mark synced, replay the
                                        // queued operations, then deliver, so waiters see the
                                        // queued changes.
                                        userStore.addAll(users);
                                        loading = false;
                                        synced = true;
                                        replayQueued();
                                        deliverPending();
                                    }
                                })
                                .addOnFailureListener(executor, new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        // synced stays false and the queued messages are kept, so
                                        // the next online request starts a new fetch.
                                        failPending(e);
                                        loading = false;
                                    }
                                });
                    }
                    break;
                case 1: // set max count
                    userStore.setCount(msg.arg1);
                    break;
                case 4: // close
                    // Drops every message still queued on this handler, force-clears the store
                    // whatever count is, and quits the looper, so messages sent afterwards aren't
                    // handled.
                    removeCallbacksAndMessages(null);
                    pendingTasks.clear();
                    userStore.tryClearAll(true);
                    looper.quit();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Holds online users indexed by label and split into four role lists. The order of roleLists
     * (admins, normals, guests, blocked) decides eviction order from the back and snapshot order
     * from the front.
     */
    private static class UserStore {

        /**
         * Set by setCount messages. Above 4000, removals are ignored; at 4000 or more, an unforced
         * clear is refused.
         */
        private int count;

        private SparseArray<User> usersByLabel = new SparseArray<>();
        private List<User> admins = new ArrayList<>();
        private List<User> normals = new ArrayList<>();
        private List<User> guests = new ArrayList<>();
        private List<User> blocked = new ArrayList<>();
        private List<User>[] roleLists = new List[]{admins, normals, guests, blocked};
        /**
         * A lower number sorts earlier in the admin list: GLOBAL_MANAGER first, MODERATOR last.
         */
        private SimpleArrayMap<Role, Integer> rolePriority = new SimpleArrayMap<>();

        UserStore() {
            initRolePriority();
        }

        private void initRolePriority() {
            rolePriority.put(Role.GLOBAL_MANAGER, 0);
            rolePriority.put(Role.LOCAL_MANAGER, 1);
            rolePriority.put(Role.MASTER, 2);
            rolePriority.put(Role.MODERATOR, 3);
        }

        private void setCount(int count) {
            this.count = count;
        }

        private void addAll(@NonNull User[] users) {
            for (User user : users) {
                addUser(user);
            }
        }

        /**
         * Rejects null users, users whose status isn't ACTIVE, roles with no list, and a user
         * whose label is already in the target list (contains uses label equality). Returns
         * whether the user was stored.
         */
        private boolean addUser(User user) {
            if (user == null) {
                return false;
            }

            if (! user.isOnline()) {
                return false;
            }

            if (!insertSorted(user)) {
                return false;
            }

            usersByLabel.put(user.getLabel(), user);

            // Past 220 map entries, one user is evicted, so the 221st add removes a user chosen by
            // evictLowestPriority.
            if (usersByLabel.size() > 220) {
                evictLowestPriority();
            }
            return true;
        }

        private boolean tryClearAll(boolean forceClear) {
            // A forced clear always empties everything. Because count is reset to 0, every later
            // unforced clear succeeds until a new count arrives.
            if (! forceClear && count >= 4000) {
                return false;
            }

            usersByLabel.clear();
            for (List<User> userList : roleLists) {
                userList.clear();
            }
            count = 0;
            return true;
        }

        /**
         * Unknown labels look up as null, which removeUser ignores. Nothing is removed when count
         * exceeds 4000, and the handler ignores the returned flag.
         */
        private boolean removeLabels(@NonNull Integer[] labels) {
            if (count > 4000) {
                return false;
            }

            for (Integer label : labels) {
                removeUser(usersByLabel.get(label));
            }
            return true;
        }

        /**
         * Scans from blocked back to admins and removes the last element of the first non-empty
         * list. In the front-inserted lists that is the earliest-added user; in admins it is the
         * lowest-priority one.
         */
        private void evictLowestPriority() {
            for (int i = roleLists.length - 1; i >= 0; i --) {
                List<User> list = roleLists[i];
                if (list.size() > 0) {
                    removeUser(list.get(list.size() - 1));
                    break;
                }
            }
        }

        /**
         * Replaces each stored user by the given one with the same label.
         * Stops at the first user whose role has no list.
         */
        private void replaceUsers(@NonNull User[] users) {
            for (User newUser : users) {
                List<User> newUserList = listFor(newUser);
                if (newUserList == null) {
                    break;
                }

                // Removing first lets a user whose role changed move between lists, since the
                // duplicate check in addUser only looks at the new list. If the new copy isn't
                // ACTIVE, addUser rejects it and the user simply leaves the cache.
                User oldUser = usersByLabel.get(newUser.getLabel());
                removeUser(oldUser);
                addUser(newUser);
            }
        }

        private boolean insertSorted(User user) {
            List<User> destination = listFor(user);
            if (destination == null) {
                return false;
            }

            int insertPosition = 0;

            if (destination.contains(user)) {
                return false;
            }

            // Only the admin list is ordered by role priority; other users are inserted at the front.
            if (destination == admins) {
                // Inserts before the first admin with an equal or higher priority number. For
                // example, [GLOBAL_MANAGER(0), MODERATOR(3)] plus MASTER(2): index 0 fails since 2
                // > 0, index 1 matches since 2 <= 3, giving [GLOBAL_MANAGER, MASTER, MODERATOR].
                // An empty list skips the loop and inserts at 0.
                for (int i = 0; i < destination.size(); i ++) {
                    if (priorityOf(user) <= priorityOf(destination.get(i))) {
                        insertPosition = i;
                        break;
                    }
                    if (i == destination.size() - 1) { // Don't find anyone who has lower or equal priority.
                        insertPosition = destination.size();
                        break;
                    }
                }
            }
            destination.add(insertPosition, user);
            return true;
        }

        private int priorityOf(User user) {
            Integer priority = rolePriority.get(user.getRole());
            if (priority != null) {
                return priority;
            }
            // Roles with no priority entry sort after all listed ones, taking the map size, 4, as
            // their rank.
            return rolePriority.size();
        }

        /**
         * Copies whole lists in roleLists order while the total stays within 200, then fills the
         * rest from the front of the first list that would overflow, skipping any later lists. For
         * example, with admins 5, normals 190 and guests 20, the first two fit (195) and only 5
         * guests are taken, 200 in all.
         */
        private User[] snapshot() {
            List<User> snapshot = new ArrayList<>();

            List<User> current = admins;
            boolean appendRemain = true;
            for (List<User> list : roleLists) {
                if (snapshot.size() + list.size() > 200) {
                    current = list;
                    appendRemain = false;
                    break;
                }
                snapshot.addAll(list);
            }
            if (! appendRemain) {
                for (User user : current) {
                    if (snapshot.size() < 200) {
                        snapshot.add(user);
                    } else {
                        break;
                    }
                }
            }
            return snapshot.toArray(new User[0]);
        }

        /**
         * Ignores null users and users that aren't ACTIVE. Otherwise it drops the label from the
         * map and removes the user from its role list by label equality.
         */
        private void removeUser(User user) {
            if (user == null) {
                return;
            }

            if (! user.isOnline()) {
                return;
            }

            usersByLabel.remove(user.getLabel());
            List<User> oldList = listFor(user);
            if (oldList != null) {
                oldList.remove(user);
            }
        }

        /**
         * NORMAL users are split by isGuest into guests or normals. Any role outside these six
         * cases gets null, which callers treat as not storable.
         */
        private List<User> listFor(User user) {
            switch (user.getRole()) {
                case GLOBAL_MANAGER:
                case LOCAL_MANAGER:
                case MASTER:
                case MODERATOR:
                    return admins;
                case NORMAL:
                    if (user.isGuest()) {
                        return guests;
                    }
                    return normals;
                case BLOCKED:
                    return blocked;
                default:
                    return null;
            }
        }
    }

    /**
     * Starts the handler thread at once; every message-based method runs on it afterwards until
     * shutdown quits its looper.
     */
    UserManager(MessagingEndpoint messagingEndpoint) {
        this.messagingEndpoint = messagingEndpoint;

        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        handler = new UserHandler(thread.getLooper());
        executor = new Utils.HandlerThreadExecutor(handler);
    }

    private List<String> statusesFor(UserType userType) {
        List<String> statuses = new ArrayList<>();
        switch (userType) {
            case ONLINE_USER:
                statuses.add("ACTIVE");
                break;
            case SUPERVISOR:
            case BLOCKED:
                statuses.add("PREACTIVE");
                statuses.add("ACTIVE");
                statuses.add("DELETED");
                break;
        }

        return statuses;
    }

    /**
     * ONLINE_USER has no break, so it continues into BLOCKED and gets the four admin roles, NORMAL
     * and BLOCKED, six in all.
     */
    private List<Role> rolesFor(UserType userType) {
        List<Role> roles = new ArrayList<>();
        switch (userType) {
            case ONLINE_USER:
                roles.add(Role.GLOBAL_MANAGER);
                roles.add(Role.LOCAL_MANAGER);
                roles.add(Role.MASTER);
                roles.add(Role.MODERATOR);
                roles.add(Role.NORMAL);
            case BLOCKED:
                roles.add(Role.BLOCKED);
                break;
            case SUPERVISOR:
                roles.add(Role.GLOBAL_MANAGER);
                roles.add(Role.LOCAL_MANAGER);
                roles.add(Role.MASTER);
                roles.add(Role.MODERATOR);
                break;
        }

        return roles;
    }

    private Task<User[]> fetchUsers(UserType userType) {
        final TaskCompletionSource<User[]> task = new TaskCompletionSource<>();

        List<String> statuses = statusesFor(userType);
        List<Role> roles = rolesFor(userType);

        messagingEndpoint.getUsersByChat(apiToken, userToken, chatId, statuses, roles, 220, 0)
                .enqueue(new retrofit2.Callback<MessagingEndpoint.UsersResponse>() {
                    @Override
                    public void onResponse(Call<MessagingEndpoint.UsersResponse> call,
                                           Response<MessagingEndpoint.UsersResponse> response) {
                        // A non-2xx reply, or a 2xx without a body or a users array, fails with
                        // ServerException carrying the HTTP code, e.g. 200 with null users gives
                        // ServerException(200).
                        MessagingEndpoint.UsersResponse usersResponse = response.body();

                        if (! response.isSuccessful() || usersResponse == null || usersResponse.users == null) {
                            task.trySetException(new MessagingException.ServerException(response.code()));
                            return;
                        }

                        // Users that aren't ACTIVE are kept here; for the cached list,
                        // UserStore.addUser filters them out later.
                        User[] users = new User[usersResponse.users.length];
                        for (int i = 0; i < users.length; i++) {
                            users[i] = new User.UserBuilder(usersResponse.users[i]).build();
                        }
                        task.setResult(users);
                    }

                    @Override
                    public void onFailure(Call<MessagingEndpoint.UsersResponse> call, Throwable t) {
                        // ErrorClassifier values 6 and 7 map to InternalException, and every other
                        // value to NetworkException.
                        switch (ErrorClassifier.classifyError(call, t)) {
                            case 6:
                            case 7:
                                task.setException(new MessagingException.InternalException(t));
                                break;
                            default:
                                task.setException(new MessagingException.NetworkException(t));
                                break;
                        }
                    }
                });

        return task.getTask();
    }

    /**
     * ONLINE_USER goes through the handler and the cache, while SUPERVISOR and BLOCKED query the
     * server on every call and never touch the store.
     */
    Task<User[]> getUsers(UserType userType) {
        switch (userType) {
            case ONLINE_USER:
                TaskCompletionSource<User[]> currentUserTaskSource = new TaskCompletionSource<>();
                Message fetchCurrentUserMsg = handler.obtainMessage();
                fetchCurrentUserMsg.what = 2;
                fetchCurrentUserMsg.obj = currentUserTaskSource;
                handler.sendMessage(fetchCurrentUserMsg);
                return currentUserTaskSource.getTask();
            case SUPERVISOR:
            case BLOCKED:
                return fetchUsers(userType);
            default:
                return Tasks.forException(new IllegalArgumentException());
        }
    }

    void clear() {
        sendClear();
    }

    void setCount(int maxCount) {
        Message message = handler.obtainMessage();
        message.what = 1;
        message.arg1 = maxCount;
        handler.sendMessage(message);
    }

    /**
     * Sets the values fetchUsers sends before queueing count and the first online request. The
     * task that getUsers returns is not kept; that call only starts loading, so later user
     * operations are queued instead of dropped.
     */
    public void init(String apiToken, String userToken, String chatId, int count) {
        this.apiToken = apiToken;
        this.userToken = userToken;
        this.chatId = chatId;
        setCount(count);
        getUsers(UserType.ONLINE_USER);
    }

    void addUsers(User[] users) {
        Message addMsg = handler.obtainMessage();
        addMsg.what = 3;
        addMsg.arg1 = 0;
        addMsg.obj = users;
        handler.sendMessage(addMsg);
    }

    void removeUsers(Integer[] labels) {
        Message removeMsg = handler.obtainMessage();
        removeMsg.what = 3;
        removeMsg.arg1 = 2;
        removeMsg.obj = labels;
        handler.sendMessage(removeMsg);
    }

    void shutdown() {
        // Sends the close message; the handler then quits its looper, so the manager can't be used
        // afterwards.
        handler.sendEmptyMessage(4);
    }

    void updateUsers(User[] users) {
        Message updateMsg = handler.obtainMessage();
        updateMsg.what = 3;
        updateMsg.arg1 = 1;
        updateMsg.obj = users;
        handler.sendMessage(updateMsg);
    }

    /**
     * Sends a refresh. Before the first sync the handler drops it; afterwards the store is cleared
     * only when count is below 4000.
     */
    void sendClear() {
        Message clearMsg = handler.obtainMessage();
        clearMsg.what = 3;
        clearMsg.arg1 = 3;
        handler.sendMessage(clearMsg);
    }
}
