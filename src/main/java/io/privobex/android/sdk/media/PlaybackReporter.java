/*
 * Sends fire-and-forget analytics events (init, start, view, end) for the current media item
 * through a Retrofit endpoint. onMediaLoaded parses the item's ids and opens a new session; start
 * or startReporting begin a self-rescheduling Handler tick that reports watched intervals; pause,
 * seek and end flush the unreported interval. lastReportedPosition marks where the next interval
 * begins, while isReporting and resumePending decide whether ticks run or a later seek may resume
 * them. Positions come from the player for on-demand items and from the wall clock for live ones.
 */
package io.privobex.android.sdk.media;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;

import com.franmontiel.persistentcookiejar.PersistentTrayCookieJar;
import com.google.android.exoplayer2.ExoPlayer;

import com.jalderio.android.http.HttpClientFactory;
import io.privobex.android.sdk.base.credential.Credential;
import io.privobex.android.sdk.media.api.RevealerEndPoint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

class PlaybackReporter {
    private static final String TAG = "f";

    private Handler handler = new Handler();

    private ExoPlayer player;
    private String accountId;
    private String groupId;
    private String videoId;
    private String title;
    private String checksum;
    private String mediaType;
    private Long broadcastStartTime;

    private long lastReportedPosition;
    private boolean hasStarted = false;
    private boolean startFlag = false;
    private boolean isReporting = false;
    private boolean resumePending = false;

    private String sessionId;

    /**
     * Responses and failures are both ignored, so a lost event is never retried or surfaced.
     */
    private final Callback<ResponseBody> noopCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call,
                               Response<ResponseBody> response) {
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
        }
    };

    /**
     * Built during construction, so Credential.getContext() must already be usable when a reporter
     * is created.
     */
    private final RevealerEndPoint revealer = buildRetrofit().create(RevealerEndPoint.class);
    private String sourceTag;
    private String sourceDetail;

    // Reports the watched interval every 30 seconds while reporting is active.
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            long lastPos = lastReportedPosition;
            long curPos = currentPositionMillis();
            // Example: last 10,000 ms and current 40,500 ms sends a view for seconds 10 to 40; the
            // tick reschedules itself either way, until flushProgress removes it.
            if (curPos - lastPos > 30000) {
                sendEvent("view", lastPos, curPos);
                lastReportedPosition = curPos;
            }
            scheduleTick();
        }
    };

    private void sendEvent(String event) {
        sendEvent(event, null, null);
    }

    private void sendEvent(String event,
                           @Nullable Long posStart,
                           @Nullable Long posEnd) {
        // Events are dropped until metadata has supplied a videoId, and again after reset clears
        // it.
        if (videoId == null) {
            return;
        }

        Integer intStart = (posStart != null) ? toSeconds(posStart) : null;
        Integer intEnd = (posEnd != null) ? toSeconds(posEnd) : null;
        long ts = System.currentTimeMillis();
        // The flag is sent only with start events.
        Integer intStartFlag = event.equals("start") ? (startFlag ? 1 : 0) : null;

        Call<ResponseBody> call = revealer.dataCollect(accountId, videoId, groupId, event,
                intStart, intEnd, intStartFlag, ts, sessionId, mediaType, title,
                sourceTag, sourceDetail, broadcastStartTime, checksum);
        call.enqueue(noopCallback);
    }

    private int toSeconds(long milliSecs) {
        // Truncates, so 40,999 ms becomes 40 seconds.
        return (int) (milliSecs / 1000);
    }

    private void parseMetadata(MediaMetadataCompat metadata) {
        Bundle extra = metadata.getBundle();
        accountId = extra.getString("ACCOUNT_ID");
        String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        title = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE);
        checksum = metadata.getString("KEY_CHECKSUM");

        // Cleared first so values from the previous item do not carry over.
        groupId = null;
        mediaType = "vod";
        broadcastStartTime = null;
        // Splits at the last bar: "a|b|c" gives groupId "a|b" and videoId "c". A missing or
        // malformed live start time leaves broadcastStartTime null.
        if (mediaId.contains("|")) {
            groupId = mediaId.substring(0, mediaId.lastIndexOf("|"));
            videoId = mediaId.substring(mediaId.lastIndexOf("|") + 1, mediaId.length());
        } else if (mediaId.startsWith("live:")) {
            mediaType = "live";
            videoId = mediaId.substring("live:".length());

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                broadcastStartTime = formatter.parse(
                        metadata.getString("broadcast_started_at")
                ).getTime();
            } catch (ParseException | NullPointerException ignored) { }
        } else {
            videoId = mediaId;
        }
    }

    private Retrofit buildRetrofit() {
        OkHttpClient httpclient = HttpClientFactory.getClient()
                .newBuilder()
                .cookieJar(new PersistentTrayCookieJar(Credential.getContext()))
                .build();
        return new Retrofit.Builder()
                .baseUrl("https://sa.privobex.net/")
                .callFactory(httpclient)
                .addConverterFactory(MoshiConverterFactory.create())
                .build();
    }

    private void flushProgress() {
        // The tick is removed before reporting so the same span is not sent twice; remainders
        // under one second are dropped.
        handler.removeCallbacks(progressTicker);
        long lastPos = lastReportedPosition;
        long curPos = currentPositionMillis();
        if (curPos - lastPos >= 1000) {
            sendEvent("view", lastPos, curPos);
        }
    }

    private void scheduleTick() {
        handler.postDelayed(progressTicker, 30000);
    }

    private boolean isLive() {
        return this.mediaType != null && this.mediaType.equals("live");
    }

    private long currentPositionMillis() {
        if (player == null) {
            return 0;
        } else if (isLive()) {
            // Live intervals therefore measure elapsed viewing time, not stream position.
            return System.currentTimeMillis();
        } else {
            return player.getCurrentPosition();
        }
    }

    /**
     * When reached through startReporting, isReporting is already true, so startFlag stays false;
     * a direct call sets it, and the nested startReporting does not call back here because
     * hasStarted is set.
     */
    void start() {
        hasStarted = true;
        if (!isReporting) {
            startFlag = true;
        }
        sendEvent("start");
        startReporting();
    }

    /**
     * Live items ignore seeks. While reporting, the interval up to the seek is flushed and
     * counting restarts at the new position; after onEnded, a seek resumes reporting without a new
     * start event.
     */
    void onSeek(long posAfterSeek) {
        if (isLive()) {
            return;
        }
        if (isReporting) {
            flushProgress();
            lastReportedPosition = posAfterSeek;
            scheduleTick();
        } else if (resumePending) {
            lastReportedPosition = posAfterSeek;
            scheduleTick();
            isReporting = true;
            resumePending = false;
        }
    }

    void onMediaLoaded(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }
        // Flushes the old item's interval under its old ids before parseMetadata overwrites them.
        pauseReporting();
        resumePending = false;
        parseMetadata(metadata);
        // Each loaded item gets its own session id.
        sessionId = Utils.randomStr(16);

        sendEvent("init");
    }

    void setPlayer(ExoPlayer p) {
        player = p;
    }

    void startReporting() {
        // Repeated calls do not stack extra ticks.
        if (isReporting) {
            return;
        }
        isReporting = true;
        if (!hasStarted) {
            start();
        }
        lastReportedPosition = currentPositionMillis();
        scheduleTick();
    }

    void pauseReporting() {
        if (!isReporting) {
            return;
        }
        flushProgress();
        isReporting = false;
    }

    void onEnded() {
        pauseReporting();
        sendEvent("end");
        // Lets a later seek, such as a replay, resume reporting.
        resumePending = true;
    }

    /**
     * Clears the item identity, so sendEvent drops everything until the next onMediaLoaded.
     */
    public void reset() {
        pauseReporting();

        accountId = null;
        groupId = null;
        videoId = null;
        title = null;
        player = null;
        mediaType = null;
        hasStarted = false;
        startFlag = false;
        resumePending = false;
    }
}
