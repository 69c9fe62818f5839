/*
 * Bundle keys for extra per-video values; each matches a string literal that the media helpers
 * write into metadata and read back into media item extras.
 */
package io.privobex.android.sdk.media;

/**
 * The custom metadata key define extra information of a VOD.
 */
public interface VideoCustomMetadata {

    String CUSTOM_METADATA_ACCOUNT = "ACCOUNT_ID";

    String CUSTOM_METADATA_IS_PUBLIC = "IS_PUBLIC";

    String PLAY_COUNT_SUM = "play_count_sum";

    String BASE_HIT_COUNT = "base_hit_count";

    String HIT_COUNT_SUM = "hit_count_sum";

    String BASE_PLAY_DURATION = "base_play_duration";

    String PLAY_DURATION_SUM = "play_duration_sum";

    String BASE_PLAY_COUNT = "base_play_count";

    String UPDATED_AT = "updated_at";

    String CHATROOM_NAME = "chatroom_name";

    String BROADCAST_STARTED_AT = "broadcast_started_at";
}
