/*
 * Static helpers for the media package. They turn video records into MediaMetadataCompat and then
 * into browsable media items, read HLS program date times and map playback positions onto them,
 * list and restore the ExoPlayer video track choice, and build layout params, error text,
 * pagination links and random strings. For video formats, buildVideoFormatBundle snapshots the
 * formats and the selected index into a Bundle. applyVideoFormatSelection later compares a stored
 * bundle with a fresh snapshot and sets or clears the selector override. For metadata,
 * fromBroadcastInfo and fromVideoContainer build on videoInfoMediaMetadataHelper, and toMediaItem
 * copies the same extra keys into the item's extras. The only shared state is two static final
 * fields.
 */
package io.privobex.android.sdk.media;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.util.Util;

import io.privobex.android.sdk.media.api.CmsServiceEndPoint;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class Utils {

    /**
     * Used by every override built in applyVideoFormatSelection, so each manual choice pins
     * exactly one track of one group.
     */
    private static final TrackSelection.Factory fixedTrackSelectionFactory = new FixedTrackSelection.Factory();

    /**
     * Captures the duration after "#EXTINF:" as digits and dots, so "#EXTINF:6.006," yields
     * "6.006"; signs and exponents do not match.
     */
    private static final Pattern extInfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");

    /**
     * Picks one of 36 lowercase letters or digits, using a new Random on each call; randomStr
     * calls it once per character.
     */
    private static char randomChar() {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyz";
        Random rnd = new Random();
        return chars.charAt(rnd.nextInt(chars.length()));
    }

    /**
     * Throws ParserException when the pattern finds nothing in line; Double.parseDouble throws
     * NumberFormatException if the captured digits and dots are not a valid number.
     */
    private static double matchDouble(String line, Pattern pattern) throws ParserException {
        return Double.parseDouble(matchGroup(line, pattern));
    }

    /**
     * Returns the first renderer whose type equals trackType; when none matches it returns 0, so
     * callers silently get renderer 0 rather than an error.
     */
    static int findRendererIndex(ExoPlayer exoPlayer, int trackType) {
        for (int renderIndex = 0, rendererCount = exoPlayer.getRendererCount(); renderIndex < rendererCount; renderIndex++) {
            if (exoPlayer.getRendererType(renderIndex) == trackType) {
                return renderIndex;
            }
        }
        return 0;
    }

    /**
     * Maps a playback position to the program date time recorded for the latest segment start
     * at or before it.
     *
     * @param programDateMap segment start positions (ms) mapped to program date times (ms)
     * @param positionMs     the playback position, in milliseconds
     * @param isFromStart    if true, the program date time of the segment itself is returned
     *                       without adding the offset within the segment
     * @return the mapped time, or 0 if the map is null or empty
     */
    static long mapTimeToOffset(SimpleArrayMap<Long, Long> programDateMap, long positionMs, boolean isFromStart) {
        if (programDateMap == null) {
            return 0;
        }
        if (programDateMap.isEmpty()) {
            return 0;
        }

        // Walks from the last entry down to index 1 and returns the first entry whose key is at or
        // below positionMs, adding the offset into that segment. Example: map {0→1000, 6000→7000}
        // with position 8000 stops at 6000 and returns 7000 + 2000 = 9000, or 7000 when
        // isFromStart.
        for (int i = programDateMap.size() - 1; i > 0; i--) {
            if (positionMs >= programDateMap.keyAt(i)) {
                long diff = isFromStart ? 0 : positionMs - programDateMap.keyAt(i);
                return programDateMap.valueAt(i) + diff;
            }
        }

        // Entry 0 covers every position that no later key matched, including positions before its
        // own key, which still add their full value.
        long offset = isFromStart ? 0 : positionMs;
        return programDateMap.valueAt(0) + offset;
    }

    /**
     * find current video formats configure based on fixed selection and return bundle with keys: {
     * "ALL_VIDEO_FORMATS", "CURRENT_VIDEO_FORMAT_INDEX","groupIndex", "renderIndex",
     * "canAdaptive"}
     *
     * @return a bundle to {@link #applyVideoFormatSelection}
     */
    static Bundle buildVideoFormatBundle(SimpleExoPlayer exoPlayer, MappingTrackSelector trackSelector) {

        // The same renderer index is used to read track groups and is stored as "renderIndex",
        // which applyVideoFormatSelection later uses to set the override.
        int videoRendererIndex = Utils.findRendererIndex(exoPlayer, C.TRACK_TYPE_VIDEO);
        Bundle videoBundle = new Bundle();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Before tracks are mapped there is nothing to list; on this empty bundle,
        // applyVideoFormatSelection reads false and 0 for every key and changes nothing.
        if (mappedTrackInfo == null) {
            return videoBundle;
        }

        TrackGroupArray groups = mappedTrackInfo.getTrackGroups(videoRendererIndex);
        int groupLength = groups.length;
        ArrayList<Format> videoFormatList = new ArrayList<>(groupLength);
        // override is null when no track is pinned; the current index then stays 0, which is the
        // auto entry or the first format.
        MappingTrackSelector.SelectionOverride override = trackSelector.getSelectionOverride(videoRendererIndex, groups);

        videoBundle.putInt("renderIndex", videoRendererIndex);

        Format currentFormat = exoPlayer.getVideoFormat();

        // Indexes videoFormatList, not the track group: with an auto entry at 0, track j of a
        // single group sits at j + 1.
        int currentFormatIndex = 0;

        for (int i = 0; i < groupLength; i++) {
            TrackGroup trackGroup = groups.get(i);
            // An adaptive group gets an extra leading "auto" entry, which is why
            // applyVideoFormatSelection treats index 0 as automatic and subtracts 1 from any other
            // index.
            boolean canAdaptive =
                    mappedTrackInfo.getAdaptiveSupport(videoRendererIndex, i, false)
                            != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED
                            && trackGroup.length > 1;
            if (canAdaptive) {   // add auto to selector
                if (currentFormat != null) {
                    // The auto entry copies the playing format's codecs, size, flags and language
                    // but sets no id and no bitrate.
                    Format format = currentFormat.copyWithContainerInfo(
                            null, currentFormat.codecs, Format.NO_VALUE, currentFormat.width, currentFormat.height, currentFormat.selectionFlags, currentFormat.language);
                    videoFormatList.add(format);
                } else if (trackGroup.length > 0) {
                    Format format = trackGroup.getFormat(0);
                    // With nothing playing yet, the auto entry is built from the group's first
                    // track, with bitrate, width and height all set to NO_VALUE.
                    Format fakeFormat = format.copyWithContainerInfo(
                            null, format.codecs, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, format.selectionFlags, format.language);
                    videoFormatList.add(fakeFormat);
                }
            }

            for (int j = 0, trackLength = trackGroup.length; j < trackLength; j++) {
                Format format = trackGroup.getFormat(j);

                // This check only runs when a format is playing and the group is adaptive. The
                // early return keeps the entries collected so far, including those from earlier
                // groups.
                if (currentFormat != null
                        && !TextUtils.equals(format.sampleMimeType, currentFormat.sampleMimeType)
                        && canAdaptive) {
                    // mixed mime types in the group: drop the last entry and stop collecting
                    videoFormatList.remove(videoFormatList.size() - 1);
                    videoBundle.putParcelableArrayList("ALL_VIDEO_FORMATS", videoFormatList);
                    videoBundle.putInt("CURRENT_VIDEO_FORMAT_INDEX", currentFormatIndex);
                    return videoBundle;
                }
                // These are written for every track, so after the loops they hold the values of
                // the last group that has any tracks.
                videoBundle.putInt("groupIndex", i);
                videoBundle.putBoolean("canAdaptive", canAdaptive);

                videoFormatList.add(format);
                // The group must match as well as the track, because index j exists in every
                // group. Example: one adaptive group of three tracks gives [auto, t0, t1, t2], and
                // an override on track 1 sets the index to 2.
                if (override != null && override.groupIndex == i && override.containsTrack(j)) {
                    currentFormatIndex = videoFormatList.size() - 1;
                }
            }
        }

        videoBundle.putParcelableArrayList("ALL_VIDEO_FORMATS", videoFormatList);
        videoBundle.putInt("CURRENT_VIDEO_FORMAT_INDEX", currentFormatIndex);
        return videoBundle;
    }

    /**
     * Copies the extra keys written by videoInfoMediaMetadataHelper, fromBroadcastInfo and
     * fromVideoContainer into the item's extras. Each key is copied only when present, so a
     * missing key stays missing instead of getting a default.
     */
    static MediaBrowserCompat.MediaItem toMediaItem(MediaMetadataCompat metadata) {
        Bundle bundle = new Bundle();
        if (metadata.containsKey(MediaMetadataCompat.METADATA_KEY_AUTHOR)) {
            bundle.putString(MediaMetadataCompat.METADATA_KEY_AUTHOR,
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_AUTHOR));
        }
        if (metadata.containsKey("AD_TAG")) {
            bundle.putString("AD_TAG",
                    metadata.getBundle().getString("AD_TAG"));
        }

        copyLongValue(metadata, bundle, "play_count_sum");
        copyLongValue(metadata, bundle, "base_hit_count");
        copyLongValue(metadata, bundle, "hit_count_sum");
        copyLongValue(metadata, bundle, "base_play_duration");
        copyLongValue(metadata, bundle, "play_duration_sum");
        copyLongValue(metadata, bundle, "base_play_count");

        if (metadata.containsKey("updated_at")) {
            bundle.putString("updated_at",
                    metadata.getBundle().getString("updated_at"));
        }

        if (metadata.containsKey(MediaMetadataCompat.METADATA_KEY_DURATION)) {
            bundle.putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                    metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        }

        if (metadata.containsKey("KEY_VIDEO_RENDER_TYPE")) {
            bundle.putInt("KEY_VIDEO_RENDER_TYPE", metadata.getBundle().getInt("KEY_VIDEO_RENDER_TYPE"));
        }
        if (metadata.containsKey("broadcast_started_at")) {
            bundle.putString("broadcast_started_at",
                    metadata.getString("broadcast_started_at"));
        }
        if (metadata.containsKey("chatroom_name")) {
            bundle.putString("chatroom_name",
                    metadata.getString("chatroom_name"));
        }

        if (metadata.containsKey("KEY_CHECKSUM")) {
            bundle.putString("KEY_CHECKSUM",
                    metadata.getString("KEY_CHECKSUM"));
        }

        // An ended broadcast becomes a browsable item instead of a playable one. Every other item
        // is playable, including one with no eventState.
        boolean isBroadcastEnded = false;
        if (metadata.containsKey("eventState")) {
            String status = metadata.getString("eventState");
            bundle.putString("eventState", status);
            isBroadcastEnded = TextUtils.equals(status, "ended");
        }

        String albumArtUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        String mediaUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
        Uri uriPoster = null;
        // A null or empty URI string leaves the description's URI null instead of being parsed.
        if (!TextUtils.isEmpty(albumArtUri)) {
            uriPoster = Uri.parse(albumArtUri);
        }
        Uri uriMedia = null;
        if (!TextUtils.isEmpty(mediaUri)) {
            uriMedia = Uri.parse(mediaUri);
        }
        return new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat
                .Builder()
                .setTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
                .setDescription(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION))
                .setMediaId(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
                .setIconUri(uriPoster)
                .setMediaUri(uriMedia)
                .setExtras(bundle)
                .build(),
                isBroadcastEnded ? MediaBrowserCompat.MediaItem.FLAG_BROWSABLE :
                        MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    /**
     * Adds broadcast fields on top of the shared video metadata. eventState is written even when
     * status is null, so toMediaItem still finds the key.
     */
    static MediaMetadataCompat fromBroadcastInfo(CmsServiceEndPoint.LiveVideo vi) {
        MediaMetadataCompat metadata = videoInfoMediaMetadataHelper(vi);
        if (!TextUtils.isEmpty(vi.started_at)) {
            metadata.getBundle().putString("broadcast_started_at", vi.started_at);
        }
        if (vi.chatroom != null && !TextUtils.isEmpty(vi.chatroom.name)) {
            metadata.getBundle().putString("chatroom_name", vi.chatroom.name);
        }
        metadata.getBundle().putString("eventState", vi.status);
        return metadata;
    }

    /**
     * Builds from the nested video, then replaces the checksum with the container's when that is
     * non-empty; otherwise the video's own checksum from the helper remains.
     */
    static MediaMetadataCompat fromVideoContainer(CmsServiceEndPoint.PlaylistItemInfo vi) {
        MediaMetadataCompat metadata = videoInfoMediaMetadataHelper(vi.video);
        if (!TextUtils.isEmpty(vi.collector_checksum)) {
            metadata.getBundle().putString("KEY_CHECKSUM", vi.collector_checksum);
        }
        return metadata;
    }

    /**
     * Each key is the total EXTINF duration in ms seen before an EXT-X-PROGRAM-DATE-TIME tag, and
     * its value is that tag's date time in ms, as mapTimeToOffset expects. A null manifest or
     * playlist gives an empty map, which mapTimeToOffset turns into 0.
     */
    static SimpleArrayMap<Long, Long> parseProgramDateTimes(HlsManifest manifest) throws ParserException {
        SimpleArrayMap<Long, Long> programDateMap = new SimpleArrayMap<>();
        if (manifest == null) {
            return programDateMap;
        }
        if (manifest.mediaPlaylist == null) {
            return programDateMap;
        }
        long duration = 0;
        for (String line : manifest.mediaPlaylist.tags) {
            if (line.startsWith("#EXTINF")) {
                // EXTINF seconds times 1,000,000 give microseconds, truncated to long; for example
                // 6.006 s adds 6,006,000 µs.
                long segmentDuration = (long) (matchDouble(line, extInfPattern) * 1_000_000f);
                duration += segmentDuration;
            } else if (line.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                // Everything after the first colon is the date text, which Util.parseXsDateTime
                // turns into epoch milliseconds.
                int colonOffset = line.indexOf(':');
                String value = line.substring(colonOffset + 1);
                long programDateTime = Util.parseXsDateTime(value);
                programDateTime = C.msToUs(programDateTime);
                // Both values end in milliseconds. Example: a tag that follows segments of 6 s and
                // 4 s gets the key 10000.
                long start = C.usToMs(programDateTime);
                long end = C.usToMs(duration);
                // A later tag at the same total duration replaces the earlier entry for that key.
                programDateMap.put(end, start);
            }
        }
        return programDateMap;
    }

    /**
     * bundle should come from an earlier buildVideoFormatBundle call, but only its
     * CURRENT_VIDEO_FORMAT_INDEX is read; group and renderer come from a fresh snapshot. Example:
     * a stored index of 3 pins track 2 of the current group.
     */
    static void applyVideoFormatSelection(Bundle bundle, SimpleExoPlayer exoPlayer, MappingTrackSelector trackSelector) {
        Bundle currentBundle = Utils.buildVideoFormatBundle(exoPlayer, trackSelector);
        int storedCurrentFormatIndex = bundle.getInt("CURRENT_VIDEO_FORMAT_INDEX");
        boolean canAdaptive = currentBundle.getBoolean("canAdaptive");
        int newCurrentFormatIndex = currentBundle.getInt("CURRENT_VIDEO_FORMAT_INDEX");
        int index = currentBundle.getInt("groupIndex");
        int rendererIndex = currentBundle.getInt("renderIndex");

        // rebuild track selection override only if group supports adaptive
        if (canAdaptive && storedCurrentFormatIndex != newCurrentFormatIndex) {
            // index 0 is the automatic entry, so any fixed override is removed
            if (storedCurrentFormatIndex == 0) {
                // Called with no arguments, this removes the overrides of every renderer, not only
                // the video one.
                trackSelector.clearSelectionOverrides();
            } else {
                MappingTrackSelector.SelectionOverride override =
                        new MappingTrackSelector.SelectionOverride(fixedTrackSelectionFactory,
                                index, storedCurrentFormatIndex - 1);
                // Mapped track info is present here, because canAdaptive is only true once
                // buildVideoFormatBundle has read mapped tracks.
                TrackGroupArray groups = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(rendererIndex);
                trackSelector.setSelectionOverride(rendererIndex, groups, override);
            }
        }
    }

    /**
     * Copies a key only when it is present; a present key that holds no long reads as 0 through
     * Bundle.getLong.
     */
    private static void copyLongValue(MediaMetadataCompat metadata, Bundle bundle, String key) {
        if (metadata.containsKey(key)) {
            bundle.putLong(key, metadata.getBundle().getLong(key));
        }
    }

    /**
     * Expects each statistic as a Double and truncates fractions with longValue. A missing key
     * stores 0, so unlike copyLongValue the key is always written. Any other value type makes the
     * cast throw ClassCastException.
     */
    private static void putStatisticLong(MediaMetadataCompat clip, CmsServiceEndPoint.Video vi, String key) {
        Double statistic = (Double) vi.statistic_summary.get(key);
        clip.getBundle().putLong(key, statistic != null ? statistic.longValue() : 0);
    }

    /**
     * Uses only the first match in line.
     */
    private static String matchGroup(String line, Pattern pattern) throws ParserException {
        Matcher matcher = pattern.matcher(line);
        if (matcher.find() && matcher.groupCount() == 1) {
            return matcher.group(1);
        }
        throw new ParserException("Couldn't match " + pattern.pattern() + " in " + line);
    }

    /**
     * Returns LayoutParams of the container based on the parent.
     *
     * @throws IllegalArgumentException if the parent of the container was none of LinearLayout,
     *                                  FrameLayout, and RelativeLayout.
     */
    public static ViewGroup.LayoutParams getLayoutParamsBasedOnParent(
            View container, int width, int height) throws IllegalArgumentException {
        // A container with no parent fails every instanceof check and reaches the exception.
        ViewParent parentView = container.getParent();
        if (parentView instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(width, height);
        } else if (parentView instanceof RelativeLayout) {
            return new RelativeLayout.LayoutParams(width, height);
        } else if (parentView instanceof LinearLayout) {
            return new LinearLayout.LayoutParams(width, height);
        } else {
            throw new IllegalArgumentException(
                    "The PARENT of a FrameLayout container used by the GoogleMediaFramework must "
                            + "be a LinearLayout, FrameLayout, or RelativeLayout. Please ensure "
                            + "that the container is inside one of these three supported view "
                            + "groups.");
        }
    }

    /**
     * Joins the throwable and each cause in order, separated by "\nCaused by: ". throwable must be
     * non-null, since toString is called on it first.
     */
    public static String message(Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        do {
            builder.append(throwable.toString());
            throwable = throwable.getCause();
            if (throwable == null) {
                break;
            }
            builder.append("\nCaused by: ");
        } while (true);
        return builder.toString();
    }

    /**
     * Examine HTTP Header "Link" to return "next" URL used in pagination.
     *
     * @param response the retrofit response
     * @return the next url in link header
     */
    public static String nextFromPaginationHeaderLinks(Response response) {
        try {
            // Expects parts such as <url1>; rel="prev", <url2>; rel="next". The result is the text
            // between the first "<" and the last ">;" of the part that holds rel="next".
            String link = response.headers().get("Link");
            if (TextUtils.isEmpty(link.trim())) {
                return null;
            }
            String[] split = link.split(",");

            for (String string : split) {
                if (string.contains("rel=\"next\"")) {
                    int startIndex = string.indexOf("<");
                    int endIndex = string.lastIndexOf(">;");
                    return string.substring(startIndex + 1, endIndex);
                }
            }
        } catch (Exception e) {
            // missing or malformed Link header: no next page
        }

        return null;
    }

    /**
     * A length of zero or less returns an empty string.
     */
    public static String randomStr(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(randomChar());
        }
        return sb.toString();
    }

    /**
     * duration is whole seconds as text, so "90" gives 90000 ms. A value such as "12.5" makes
     * Long.parseLong throw NumberFormatException.
     */
    public static MediaMetadataCompat videoInfoMediaMetadataHelper(CmsServiceEndPoint.Video vi) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, vi.title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, vi.synopsis)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, vi.poster_url)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, vi.id)
                .putString(MediaMetadataCompat.METADATA_KEY_DATE, vi.created_at);

        if (!TextUtils.isEmpty(vi.duration)) {
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, Long.parseLong(vi.duration) * 1000);
        }

        if (!TextUtils.isEmpty(vi.stream_url)) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, vi.stream_url);
        }

        // The remaining keys go straight into the built object's bundle, where toMediaItem and the
        // other builders read them.
        MediaMetadataCompat metadata = builder.build();
        metadata.getBundle().putString("ACCOUNT_ID", vi.account_id);
        metadata.getBundle().putBoolean("IS_PUBLIC", vi.available);
        if (vi.ad_tag != null && !TextUtils.isEmpty(vi.ad_tag.url)) {
            metadata.getBundle().putString("AD_TAG", vi.ad_tag.url);
        }

        if (vi.statistic_summary != null) {
            putStatisticLong(metadata, vi, "play_count_sum");
            putStatisticLong(metadata, vi, "base_hit_count");
            putStatisticLong(metadata, vi, "hit_count_sum");
            putStatisticLong(metadata, vi, "base_play_duration");
            putStatisticLong(metadata, vi, "play_duration_sum");
            putStatisticLong(metadata, vi, "base_play_count");
            String updatedAt = (String) vi.statistic_summary.get("updated_at");
            if (!TextUtils.isEmpty(updatedAt)) {
                metadata.getBundle().putString("updated_at", updatedAt);
            }
        }

        if (!TextUtils.isEmpty(vi.collector_checksum)) {
            metadata.getBundle().putString("KEY_CHECKSUM", vi.collector_checksum);
        }

        // Only "flat" and "equirectangular" set a render type; any other projection leaves the key
        // unset, so toMediaItem leaves it out.
        if (!TextUtils.isEmpty(vi.projection)) {
            switch (vi.projection) {
                case "flat":
                    metadata.getBundle().putInt("KEY_VIDEO_RENDER_TYPE"
                            , PrivobexMediaCore.VIDEO_RENDER_TYPE_PLAIN);
                    break;
                case "equirectangular":
                    metadata.getBundle().putInt("KEY_VIDEO_RENDER_TYPE"
                            , PrivobexMediaCore.VIDEO_RENDER_TYPE_360);
                    break;
                default:
            }
        }
        return metadata;
    }
}
