/*
 * Retrofit interface for a chatroom's message archive. getMeta fetches the archive's meta, whose
 * files list names the message files, and getMessages fetches one of those files by its id.
 */
package io.privobex.android.sdk.messaging.http;

import io.privobex.android.sdk.messaging.message.ArchivedMessagesMeta;

import proguard.annotation.KeepClassMembers;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The archive server of a chatroom (its address comes with the chat profile): each archive has a
 * meta file that lists the message files, each covering a span of time.
 */
public interface ArchivedMessagesEndpoint {

    @GET("{archiveId}/meta")
    Call<ArchivedMeta> getMeta(@Path("archiveId") String archiveId);

    /**
     * Paths are relative to the Retrofit base URL, so archiveId "a1" and fileId "f2" request
     * a1/files/f2.
     */
    @GET("{archiveId}/files/{fileId}")
    Call<MessagingEndpoint.Message2[]> getMessages(@Path("archiveId") String archiveId, @Path("fileId") String fileId);

    /**
     * KeepClassMembers keeps these field names intact under ProGuard, so they still match the JSON
     * keys.
     */
    @KeepClassMembers
    class ArchivedMeta {
        public String archiveId;
        public String chatroomName;
        public long oldestDate;
        public long latestDate;
        public String msgType;
        /**
         * Starts as an empty array rather than null.
         */
        public ArchivedFile[] files = new ArchivedFile[0];

        public ArchivedMessagesMeta toArchivedMessagesMeta() {
            // Only the date range and message type carry over; archiveId, chatroomName and files
            // are dropped.
            return new ArchivedMessagesMeta(oldestDate, latestDate, msgType);
        }

        @KeepClassMembers
        public static class ArchivedFile {
            public String id;
            /**
             * start and end bound the span of time this file covers.
             */
            public long start;
            public long end;
            public int len;
        }
    }
}
