/*
 * Drives the media service end to end under Robolectric. A local chat server is started before
 * each test and stopped after it. The service is built and bound so that a MediaBrowserCompat can
 * connect to it. The test then plays items through the MediaControllerCompat's transport controls
 * and checks the playback state, metadata, session extras and foreground notification. Every step
 * is asynchronous, so each action is followed by waitUntil, which polls a condition while draining
 * the main looper. await does the same for a Task, then returns its result or fails with its
 * exception.
 */
package io.privobex.android.sdk.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.gms.tasks.Task;
import com.torlanix.stubserver.chat.ChatServer;
import com.torlanix.stubserver.chat.SdkHost;

import io.privobex.android.sdk.base.credential.Credential;
import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.media.notification.NotificationOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.Callable;

/**
 * Plays a recorded video and a live through the playback service and its controller, with its notification; then a
 * 360 video after the live and a live on its low-latency (RTMP) path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LocalMediaSessions.Session.class, LocalMediaSessions.Controller.class, LocalMediaSessions.Controls.class})
public class PlaybackJobTest {
    private ChatServer server;

    // A new ChatServer is made for every test, so no server state carries over from one test to
    // the next.
    @Before
    public void startServer() throws Exception {
        server = new ChatServer();
        server.start();
        server.pointSdkHere();
        SdkHost.prepare();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void playsARecordedVideoAndALiveWithTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's disk, where the service puts its HTTP cache.
        ShadowStatFs.registerStats(app.getCacheDir(), 100000, 50000, 50000);
        // Built with create() rather than started, so the service's onCreate has already run
        // synchronously when this line returns.
        PrivobexMediaService service = Robolectric.buildService(PrivobexMediaService.class).create().get();
        // Registers the binder returned by onBind for the service's component, so the media
        // browser's bindService reaches this very service instance.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrivobexMediaService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Waits for credential validation to finish; if the Task fails, await throws and the test
        // stops here.
        await(Credential.validate());

        // A one-element array lets the anonymous callback write the flag that the wait below
        // reads.
        final boolean[] connected = {false};
        PrivobexMediaCore core = new PrivobexMediaCore(Identity.GUEST, new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }
        });
        // connect is asynchronous; onConnected can only fire once the looper is idled inside
        // waitUntil.
        core.getMediaBrowser().connect();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return connected[0];
            }
        });

        final MediaControllerCompat controller = core.getMediaController();
        Bundle foreground = new Bundle();
        // The custom action is sent before play; getLastForegroundNotification below is expected
        // to return the notification it configures.
        foreground.putParcelable("KEY_NOTIFICATION_OPTIONS",
                new NotificationOptions.Builder().setTargetClassName(Activity.class.getName()).build());
        controller.getTransportControls().sendCustomAction(PrivobexMediaCore.COMMAND_FOREGROUND, foreground);
        // A media id without the live: prefix, played as a recorded video.
        controller.getTransportControls().playFromMediaId("vod-1", null);
        // Both state and title are waited for, because the metadata reaches the controller
        // separately from the playback state.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PlaybackStateCompat state = controller.getPlaybackState();
                return state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING
                        && "Spring sale recap".equals(title(controller));
            }
        });

        assertEquals("Spring sale recap", controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE));
        // Records the notification last passed to startForeground; null would mean the service
        // never went to the foreground.
        Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);

        controller.getTransportControls().pause();
        // The playback state is known to be non-null here, since playing was already seen above.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED;
            }
        });

        // The live that is on: its status channel says it broadcasts, and it plays.
        controller.getTransportControls().playFromMediaId("live:live-1", null);
        // Three conditions must hold together: playing, the session extra broadcastingState
        // reading live, and the live's title. Each can arrive in a separate update.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
                        && "live".equals(controller.getExtras().getString("broadcastingState"))
                        && "Promotion live now".equals(title(controller));
            }
        });
        assertEquals("Promotion live now", controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE));

        // After the live, a 360 video with its ad: it plays on the 360 surface and the session carries the ad tag.
        controller.getTransportControls().playFromMediaId("vod-3", null);
        // Reuses the state-and-title condition that playing() builds.
        waitUntil(playing(controller, "Tea garden in 360"));
        assertEquals(PrivobexMediaCore.VIDEO_RENDER_TYPE_360, controller.getExtras().getInt(PrivobexMediaCore.KEY_VIDEO_RENDER_TYPE));
        assertEquals("https://media.privobex.example/ads/tea-garden.xml", controller.getExtras().getString("AD_TAG"));

        // A live asked for with low latency first plays from the first of its RTMP edges.
        Bundle lowLatency = new Bundle();
        // The option travels in the extras bundle of playFromMediaId, not in the media id.
        lowLatency.putBoolean(PrivobexMediaCore.PLAY_OPTION_LIVE_LOW_LATENCY_FIRST, true);
        controller.getTransportControls().playFromMediaId("live:502", lowLatency);
        waitUntil(playing(controller, "Night market live"));
        // The metadata's media URI shows which source was chosen: the first RTMP edge.
        assertEquals("rtmp://edge1.media.privobex.example/live/502",
                controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
    }

    // Builds a waitUntil condition for "playing with this title". It assumes a playback state
    // already exists, which holds once the first item has played.
    private static Callable<Boolean> playing(final MediaControllerCompat controller, final String title) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
                        && title.equals(title(controller));
            }
        };
    }

    // Polls until the task is complete, whether it succeeded or failed. On failure it throws an
    // AssertionError with the task's exception as cause; otherwise it returns the result.
    static <T> T await(final Task<T> task) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return task.isComplete();
            }
        });
        if (!task.isSuccessful()) throw new AssertionError("task failed", task.getException());
        return task.getResult();
    }

    // Checks the condition every 10 ms for up to 60 s of wall-clock time. Between checks it runs
    // everything queued on Robolectric's main looper, which delivers the callbacks posted there;
    // without idle() the condition could never change.
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The metadata reaches the controller apart from the playback state. */
    private static String title(MediaControllerCompat controller) {
        MediaMetadataCompat metadata = controller.getMetadata();
        // Null until the first metadata arrives, so conditions can compare their constant title
        // against it with equals.
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE);
    }
}
