/*
 * Declares the Retrofit GET endpoints for member videos, live videos, playlists and categories,
 * and the plain data classes their responses bind to. Each list endpoint fetches page one through
 * a fixed query in its path. A matching paging method then takes the complete next-page URL as its
 * only argument. The nested classes carry only public fields, so renaming a field changes which
 * response key it receives. The nested classes are marked to keep their members from being renamed
 * or stripped by ProGuard.
 */
package io.privobex.android.sdk.media.api;

import java.util.Map;

import proguard.annotation.KeepClassMembers;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CmsServiceEndPoint {

    /**
     * The page, listed and available filters are fixed in the path; Retrofit appends sort after
     * them, and leaves it out if sort is null.
     */
    @GET("/api/v1/member/videos?page=1&listed=true&available=true")
    Call<Video[]> getVideoInfo(@Query("sort") String sort);

    @GET
    Call<Video[]> getVideoInfoPaging(@Url String nextPageUrl);

    /**
     * If ownerMemberId is null, Retrofit drops owner_member_id, so the list is not filtered by
     * owner.
     */
    @GET("/api/v1/member/lives?page=1&listed=true&available=true")
    Call<LiveVideo[]> getLiveVideoInfo(@Query("sort") String sort, @Query("owner_member_id") String ownerMemberId);

    @GET
    Call<LiveVideo[]> getLiveVideoInfoPaging(@Url String nextPageUrl);

    @GET("/api/v1/member/videos/{id}?includes=ad_tag,statistic_summary")
    Call<Video> getVideoDetail(@Path("id") String id);

    /**
     * The playback detail asks for the ad tag and the sync status URL parts, which browsing does
     * not need.
     */
    @GET("/api/v1/member/lives/{id}?includes=ad_tag,sync_status_url_anatomy,statistic_summary")
    Call<LiveVideo> getLiveVideoDetailInPlayback(@Path("id") String id);

    /**
     * The browsing detail asks for the recorded videos and the chatroom, which fill
     * LiveVideo.videos and LiveVideo.chatroom.
     */
    @GET("/api/v1/member/lives/{id}?includes=videos,statistic_summary,chatroom")
    Call<LiveVideo> getLiveVideoDetailInBrowsing(@Path("id") String id);

    @GET("/api/v1/member/lives/{id}/rtmp_edge_stream")
    Call<StreamUrls> getLiveVideoRtmpEdgeStream(@Path("id") String id);

    /**
     * Page one holds at most 100 items; further pages go through getPlaylistItemInfoPaging.
     */
    @GET("/api/v1/member/playlists/{id}/playlist_items?page=1&per_page=100")
    Call<PlaylistItemInfo[]> getPlaylistItemInfo(@Path("id") String id);

    @GET
    Call<PlaylistItemInfo[]> getPlaylistItemInfoPaging(@Url String nextPageUrl);

    @GET("/api/v1/member/playlists/{id}?includes=ad_tag")
    Call<PlaylistDetail> getPlaylist(@Path("id") String id);

    /**
     * Elements are left untyped as Object, so callers must inspect each entry's runtime type.
     */
    @GET("/api/v1/member/categories")
    Call<Object[]> getCategories();

    @GET
    Call<Object[]> getCategories(@Url String url);

    @KeepClassMembers
    class Video {
        public String id;
        public String title;
        public String synopsis;
        public String created_at;
        public boolean available;
        public String duration;
        public String stream_url;
        public String poster_url;
        public String projection;
        public String account_id;
        public AdTag ad_tag;
        public Map<String, Object> statistic_summary;
        public String collector_checksum;
    }

    @KeepClassMembers
    class AdTag {
        public String name;
        public String url;
    }

    @KeepClassMembers
    class LiveVideo extends Video {
        public SyncStatusUrlAnatomy sync_status_url_anatomy;
        public String started_at;
        public String status;
        public String rtmp_stream_url;
        public Chatroom chatroom;
        public Video[] videos;
    }

    @KeepClassMembers
    class Chatroom {
        public String account_id;
        public String name;
    }

    @KeepClassMembers
    class SyncStatusUrlAnatomy {
        public String host;
        public String path;
        public String query;
    }

    @KeepClassMembers
    class PlaylistItemInfo {
        public Video video;
        public String playlist_id;
        public String collector_checksum;
    }

    @KeepClassMembers
    class PlaylistDetail extends Video {
        public int videos_count;
        public String ad_play_mode;
    }

    @KeepClassMembers
    class StreamUrls {
        public String[] urls;
    }
}
