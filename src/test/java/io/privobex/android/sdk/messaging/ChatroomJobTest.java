/*
 * Exercises messaging against a local chat server that is started before each test and stopped
 * after it. One test connects a ChatroomManager to a room as a guest, sends a text and a sticker
 * code, and has the server post as another user. It then checks the three messages an event
 * listener collects. The other test reads a time span from the archive through
 * ArchivedMessagesManager. SDK calls return Tasks, which await polls to completion while waitUntil
 * drains Robolectric's main looper. Listener gives every EventListener callback an empty body, so
 * a test overrides only what it needs.
 */
package io.privobex.android.sdk.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;

import com.google.android.gms.tasks.Task;
import com.torlanix.stubserver.chat.ChatServer;
import com.torlanix.stubserver.chat.SdkHost;

import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.messaging.interfaces.EventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Joins a chatroom of the replacement chat server, talks in it, and reads an archived chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatroomJobTest {
    private ChatServer server;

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
    public void joinSendAndReceiveMessagesAndStickers() throws Exception {
        ChatroomManager manager = await(ChatroomManager.initialize());
        final List<Message> received = new ArrayList<>();
        // The listener is registered before connect, so no message event of the session can be
        // missed.
        manager.addEventListener(new Listener() {
            @Override
            public void onMessageAdded(Message message) {
                received.add(message);
            }
        });

        await(manager.connect("promotion-live-1", Identity.GUEST, false));
        assertEquals(ChatroomState.CONNECTED, manager.getChatroomState());
        assertEquals("Guest", manager.getCurrentUser().getName());

        // The sends are awaited one after the other; the received list is expected in that order,
        // followed by Ann's message.
        await(manager.sendMessage("hello"));
        // Text that matches a sticker code is expected to come back as a sticker message, as index
        // 1 checks below.
        await(manager.sendMessage("[smile]"));
        server.postAs("Ann", "promotion-live-1", "hi from Ann");
        // The user's own sent messages also arrive as message events, so three are expected: the
        // two sent here and Ann's.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received.size() == 3;
            }
        });

        assertEquals("hello", received.get(0).getText());
        // The echoed message is expected to carry the current user's label as its creator's label.
        assertEquals(manager.getCurrentUser().getLabel(), received.get(0).getCreator().getLabel());
        assertTrue(received.get(1).isSticker());
        assertTrue(received.get(1).getStickerUrl().endsWith("/stickers/smile.png"));
        assertFalse(received.get(2).isSticker());
        assertEquals("hi from Ann", received.get(2).getText());
        assertEquals("Ann", received.get(2).getCreator().getName());

        await(manager.disconnect());
        // Disconnecting returns the manager to IDLE.
        assertEquals(ChatroomState.IDLE, manager.getChatroomState());
    }

    @Test
    public void archivedMessagesOfATimeSpan() throws Exception {
        ArchivedMessagesManager archive = await(ArchivedMessagesManager.initialize(Identity.GUEST));
        long t0 = 1777629600000L; // 2026-05-01T10:00:00Z, the archive's first message
        // The span runs from 2 s to 6 s after the first message. Five messages fall in it,
        // archived 2 through archived 6, so both ends are expected to be inclusive.
        Message[] messages = await(archive.getArchivedMessages("promotion-live-1", "live-0501", t0 + 2000, t0 + 6000));

        assertEquals(5, messages.length);
        assertEquals("archived 2", messages[0].getText());
        assertEquals("archived 6", messages[4].getText());
        assertEquals("text", await(archive.getArchivedMessagesMeta("promotion-live-1", "live-0501")).msgType);
    }

    /**
     * Waits for the Task to complete. It rethrows a failure as an AssertionError with the Task's
     * exception as cause; otherwise it returns the result.
     */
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

    /**
     * Polls the condition every 10 ms for up to 60 s of wall-clock time. It runs the main looper's
     * queued work between polls, since that is where the SDK's callbacks run.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Chat events the tests don't look at. */
    static class Listener implements EventListener {
        @Override public void onConnected() {}
        @Override public void onConnectFailed(Exception exception) {}
        @Override public void onDisconnected() {}
        @Override public void onError(Exception exception) {}
        @Override public void onAggregatedDataAdded(SimpleArrayMap<String, Integer> aggregatedData) {}
        @Override public void onMessageAdded(Message message) {}
        @Override public void onMessageRemoved(String messageId) {}
        @Override public void onMessageFlushed() {}
        @Override public void onUserJoined(User... users) {}
        @Override public void onUserUpdated(User... users) {}
        @Override public void onUserLeft(Integer... uids) {}
        @Override public void onPinnedMessageUpdated(@Nullable Message message) {}
        @Override public void onRawDataAdded(Message message) {}
        @Override public void userCount(int count) {}
        @Override public void onMetadataUpdated(SimpleArrayMap<String, ChatMetadata> metadata) {}
        @Override public void onChatWriteModeChanged(ChatMode mode) {}
        @Override public void onInputIntervalChanged(int remainingInterval) {}
    }
}
