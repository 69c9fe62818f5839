/*
 * Retrofit interface for the chat API, covering: profile lookup by channel, creating a personal
 * chat, adding, updating, listing, blocking, reviving and removing users, sending, listing,
 * pinning and deleting messages, and chat metadata. Calls made as a joined user pass its token in
 * the X-User-Token header for GET and DELETE requests and as a userToken body field for POST and
 * PUT requests. The nested classes are the request and response bodies, and ChatProfile converts
 * into the SDK's ChatroomInfo.
 */
package io.privobex.android.sdk.messaging.http;

import android.support.v4.util.SimpleArrayMap;

import io.privobex.android.sdk.messaging.ChatMode;
import io.privobex.android.sdk.messaging.ChatroomInfo;
import io.privobex.android.sdk.messaging.Role;
import io.privobex.android.sdk.messaging.Sticker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import proguard.annotation.KeepClassMembers;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the messaging server. The API token and the user token of a joined user
 * travel in headers; the models are kept by member name so field names match the JSON keys.
 */
public interface MessagingEndpoint {
    /**
     * Every call sends the API token in the X-Api-Token header.
     */
    String API_TOKEN = "X-Api-Token";
    String USER_TOKEN = "X-User-Token";

    /**
     * Looks up a chat by channel for the given account, without a user token.
     */
    @GET("api/v1/chats/profile")
    Call<ChatProfile> getChatProfileByChannel(@Header(API_TOKEN) String apiToken,
                                              @Query("channel") String channel,
                                              @Query("account_id") String accountId);

    @POST("api/v1/chats/personal")
    Call<ResponseBody> createPersonalChat(@Header(API_TOKEN) String apiToken, @Body PersonalChatRequest request);

    @POST("api/v1/chats/users")
    Call<AddUsersResponse> addUsersToChat(@Header(API_TOKEN) String apiToken, @Body AddUsersRequest request);

    @PUT("api/v1/chats/users")
    Call<ResponseBody> updateUser(@Header(API_TOKEN) String apiToken, @Body UpdateUsersRequest request);

    /**
     * A list query repeats its parameter once per element: labels [3, 7] are sent as
     * label=3&label=7.
     */
    @DELETE("api/v1/chats/{chatId}/users")
    Call<ResponseBody> removeUsersFromChat(@Header(API_TOKEN) String apiToken, @Header(USER_TOKEN) String userToken,
                                           @Path("chatId") String chatId, @Query("label") List<Integer> labels);

    /**
     * Roles are sent by their enum names through toString, for example role=MASTER; limit and
     * offset page through the result.
     */
    @GET("api/v1/chats/{chatId}/users")
    Call<UsersResponse> getUsersByChat(@Header(API_TOKEN) String apiToken, @Header(USER_TOKEN) String userToken,
                                       @Path("chatId") String chatId, @Query("status") List<String> statuses,
                                       @Query("role") List<Role> roles, @Query("limit") int limit,
                                       @Query("offset") int offset);

    @POST("api/v1/chats/users/block")
    Call<ResponseBody> blockUsersInChat(@Header(API_TOKEN) String apiToken, @Body UserLabelsRequest request);

    @POST("api/v1/chats/users/revive")
    Call<ResponseBody> reviveUsersInChat(@Header(API_TOKEN) String apiToken, @Body UserLabelsRequest request);

    @POST("api/v1/chats/messages")
    Call<ResponseBody> addUserMessageToChat(@Header(API_TOKEN) String apiToken, @Body SendMessageRequest request);

    /**
     * Retrofit leaves a null oldestDate, latestDate, order or type out of the query, so each of
     * these is optional.
     */
    @GET("api/v1/chats/{chatId}/messages")
    Call<MessagesResponse> getMessagesByChat(@Header(API_TOKEN) String apiToken, @Header(USER_TOKEN) String userToken,
                                             @Path("chatId") String chatId, @Query("offset") int offset,
                                             @Query("limit") int limit, @Query("oldestDate") Long oldestDate,
                                             @Query("latestDate") Long latestDate, @Query("order") String order,
                                             @Query("type") String type);

    /**
     * Uses the same paging and date bounds as getMessagesByChat, but has no type filter.
     */
    @GET("api/v1/chats/{chatId}/aggregated")
    Call<AggregatedDataResponse> getAggregatedDataByChat(@Header(API_TOKEN) String apiToken, @Header(USER_TOKEN) String userToken,
                                                         @Path("chatId") String chatId, @Query("offset") int offset,
                                                         @Query("limit") int limit, @Query("oldestDate") Long oldestDate,
                                                         @Query("latestDate") Long latestDate, @Query("order") String order);

    @DELETE("api/v1/chats/{chatId}/messages/{messageId}")
    Call<ResponseBody> removeMessageFromChat(@Header(API_TOKEN) String apiToken, @Header(USER_TOKEN) String userToken,
                                             @Path("chatId") String chatId, @Path("messageId") String messageId);

    @POST("api/v1/chats/pin")
    Call<ResponseBody> pinMessage(@Header(API_TOKEN) String apiToken, @Body PinMessageRequest request);

    /**
     * Unlike the other calls, chatId comes before the user token here, so callers must pass the
     * arguments in this order.
     */
    @DELETE("api/v1/chats/{chatId}/pin")
    Call<ResponseBody> unpinMessage(@Header(API_TOKEN) String apiToken, @Path("chatId") String chatId,
                                    @Header(USER_TOKEN) String userToken);

    @POST("api/v1/chats/meta")
    Call<ResponseBody> setMetadata(@Header(API_TOKEN) String apiToken, @Body SetMetadataRequest request);

    @GET("api/v1/chats/{chatId}/meta")
    Call<ChatMetadataResponse> getMetadata(@Header(API_TOKEN) String apiToken, @Header(USER_TOKEN) String userToken,
                                           @Path("chatId") String chatId, @Query("key") List<String> keys);

    @KeepClassMembers
    class ErrorResponse {
        public String code;
        public String message;
    }

    /**
     * role and status stay raw strings; label is boxed, so an absent value is null rather than 0.
     */
    @KeepClassMembers
    class UserModel {
        public String userId;
        public String name;
        public String avatar;
        public String role;
        public Integer label;
        public String status;
    }

    /**
     * createdDate stays a string, and value is untyped and left in whatever form the converter
     * builds.
     */
    @KeepClassMembers
    class Message2 {
        public String id;
        public String text;
        public Object value;
        public String createdDate;
        public UserModel creator;
        public String status;
    }

    @KeepClassMembers
    class StickerSuite {
        public String name;
        public String mainImage;
        public Map<String, String> stickers;
    }

    @KeepClassMembers
    class ChatProfile {
        public String id;
        public String channel;
        public String chatWriteMode;
        public int inputInterval;
        public int guestCount;
        public int memberCount;
        public String arcMsgURL;
        public Message2 pinnedMsg;
        /**
         * Starts empty, and each raw map holds whatever the server sends.
         */
        public List<Map> aggregated = new ArrayList<>();
        public List<StickerSuite> stickers = new ArrayList<>();

        /**
         * Every sticker key of every suite with its image URL.
         */
        public SimpleArrayMap<String, String> getStickerMap() {
            // Suites without a sticker map are skipped, and a key present in two suites keeps the
            // later suite's URL because put replaces. Example: suites {a:u1} then {a:u2} give
            // a→u2.
            SimpleArrayMap<String, String> map = new SimpleArrayMap<>();
            for (StickerSuite suite : stickers) {
                if (suite.stickers == null) continue;
                for (Map.Entry<String, String> entry : suite.stickers.entrySet()) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
            return map;
        }

        public List<Sticker> getStickerSuite() {
            // Builds one Sticker per suite, sharing the suite's map rather than copying it; a null
            // map is passed through unchanged.
            List<Sticker> suites = new ArrayList<>();
            for (StickerSuite suite : stickers) {
                Sticker sticker = new Sticker();
                sticker.mName = suite.name;
                sticker.mMainImage = suite.mainImage;
                sticker.mStickers = suite.stickers;
                suites.add(sticker);
            }
            return suites;
        }

        public ChatroomInfo toChatroomInfo() {
            // Only the write mode, channel, counts, input interval and stickers carry over; id,
            // arcMsgURL, pinnedMsg and aggregated stay on the profile.
            return new ChatroomInfo(ChatMode.fromString(chatWriteMode), channel, memberCount, guestCount,
                    inputInterval, getStickerSuite());
        }
    }

    @KeepClassMembers
    class PersonalChatRequest {
        public String channel;
        public String accountId;

        public PersonalChatRequest(String channel, String accountId) {
            this.channel = channel;
            this.accountId = accountId;
        }
    }

    /**
     * Body for addUsersToChat: the chat id, the user's token and the user's name.
     */
    @KeepClassMembers
    class AddUsersRequest {
        public String chatId;
        public String userToken;
        public String name;

        public AddUsersRequest(String chatId, String userToken, String name) {
            this.chatId = chatId;
            this.userToken = userToken;
            this.name = name;
        }
    }

    /**
     * Host, path and query for a socket connection, exactly as the server sends them.
     */
    @KeepClassMembers
    class SocketInfo {
        public String host;
        public String path;
        public String query;
    }

    @KeepClassMembers
    class AddUsersResponse {
        /**
         * Each UserMeta pairs a user token with its label.
         */
        public UserMeta[] userMetas;
        public UserModel userModel;
        public SocketInfo socket;

        @KeepClassMembers
        public static class UserMeta {
            public String userToken;
            public Integer label;
        }
    }

    /**
     * One user to change: by label (name or role) or, for a member, by account and member id.
     */
    @KeepClassMembers
    class TargetUser {
        /**
         * Fields that are not set stay null. Which fields are set picks the form: label and name,
         * label and role, or account and member id with a role.
         */
        public Integer label;
        public String name;
        public Role role;
        public String accountId;
        public String memberId;

        public TargetUser(Integer label, String name) {
            this.label = label;
            this.name = name;
        }

        /**
         * Package-private so that RoleRequest can start from empty fields.
         */
        TargetUser() {
        }
    }

    /**
     * Declares no fields of its own, so it serializes with TargetUser's fields. The first
     * constructor targets a label and the second an account's member, each paired with a new role.
     */
    class RoleRequest extends TargetUser {
        public RoleRequest(Integer label, Role role) {
            this.label = label;
            this.role = role;
        }

        public RoleRequest(String accountId, String memberId, Role role) {
            this.accountId = accountId;
            this.memberId = memberId;
            this.role = role;
        }
    }

    @KeepClassMembers
    class UpdateUsersRequest {
        public String chatId;
        public String userToken;
        /**
         * The list may hold RoleRequest entries, since RoleRequest extends TargetUser.
         */
        public List<TargetUser> users;

        public UpdateUsersRequest(String chatId, String userToken, List<TargetUser> users) {
            this.chatId = chatId;
            this.userToken = userToken;
            this.users = users;
        }
    }

    @KeepClassMembers
    class UserLabelsRequest {
        public String chatId;
        public String userToken;
        /**
         * The labels select the users that blockUsersInChat or reviveUsersInChat act on.
         */
        public List<Integer> labels;

        public UserLabelsRequest(String chatId, String userToken, List<Integer> labels) {
            this.chatId = chatId;
            this.userToken = userToken;
            this.labels = labels;
        }
    }

    @KeepClassMembers
    class SendMessageRequest {
        public String chatId;
        public String userToken;
        public String type;
        public Object value;

        public SendMessageRequest(String chatId, String userToken, String type, Object value) {
            this.chatId = chatId;
            this.userToken = userToken;
            // type and value are sent exactly as given.
            this.type = type;
            this.value = value;
        }
    }

    @KeepClassMembers
    class PinMessageRequest {
        public String chatId;
        public String userToken;
        public String messageId;

        public PinMessageRequest(String chatId, String userToken, String messageId) {
            this.chatId = chatId;
            this.userToken = userToken;
            this.messageId = messageId;
        }
    }

    @KeepClassMembers
    class SetMetadataRequest {
        public String chatId;
        public String userToken;
        public String key;
        public Object value;
        public boolean persist;

        public SetMetadataRequest(String chatId, String userToken, String key, Object value, boolean persist) {
            this.chatId = chatId;
            this.userToken = userToken;
            this.key = key;
            this.value = value;
            // persist is sent as given, together with the key and value.
            this.persist = persist;
        }
    }

    @KeepClassMembers
    class ChatMetadataResponse {
        /**
         * Starts as an empty array rather than null.
         */
        public MetaEntry[] meta = new MetaEntry[0];

        @KeepClassMembers
        public static class MetaEntry {
            public String key;
            public Object value;
            public String visibility;

            /**
             * Entries are public unless the server marks them private.
             */
            public boolean isPublicMeta() {
                // Only the exact lowercase string counts as private: null or "PRIVATE" is treated
                // as public.
                return !"private".equals(visibility);
            }
        }
    }

    @KeepClassMembers
    class MessagesResponse {
        /**
         * Has no default, so it is null when the body lacks the field.
         */
        public Message2[] messages;
    }

    @KeepClassMembers
    class AggregatedDataResponse {
        public AggregatedEntry[] messages;

        @KeepClassMembers
        public static class AggregatedEntry {
            public String createdDate;
            /**
             * Starts empty, and each raw map is kept exactly as the server sends it.
             */
            public List<Map> aggregated = new ArrayList<>();
        }
    }

    @KeepClassMembers
    class UsersResponse {
        /**
         * Has no default, so it is null when the body lacks the field.
         */
        public UserModel[] users;
    }
}
