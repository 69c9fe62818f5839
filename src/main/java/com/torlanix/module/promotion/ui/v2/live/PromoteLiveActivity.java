/*
 * Builds the player view and a LiveNowManager in onCreate, then connects again on every resume and
 * waits for the live lists. The first ongoing live whose media id matches the promotion id,
 * compared as text, is played and gets its chatroom loaded. onPause disconnects and stops the
 * player, so leaving and returning repeats the whole lookup.
 */
package com.torlanix.module.promotion.ui.v2.live;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torlanix.R;
import com.torlanix.module.base.live.LiveNowManager;
import com.torlanix.module.base.live.LiveSessionManager;
import com.torlanix.module.promotion.ui.v1.LivePlayView;
import com.torlanix.module.promotion.ui.v2.chatroom.ChatroomLoader;

import java.util.ArrayList;

/**
 * A promotion's live on the whole screen, with its chatroom: the live now on whose media id is the
 * promotion id (the promotion detail opens it from its live row).
 */
public class PromoteLiveActivity extends AppCompatActivity {

    private LivePlayView livePlayView;
    private LiveNowManager liveManager;
    private int promoteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promote_live_activity);
        // A missing extra gives 0, and then only a live whose media id is "0" would match.
        promoteId = getIntent().getIntExtra("com.torlanix.module.promotion.ui.v1.promoteliveactivity.promoteId", 0);
        setTitle(getIntent().getStringExtra("com.torlanix.module.promotion.ui.v1.promoteliveactivity.promoteName"));
        livePlayView = (LivePlayView) findViewById(R.id.promote_live_play_view);
        liveManager = LiveNowManager.create(this, 23556);
    }

    /**
     * The callback is created anew on each resume. If no ongoing live matches, nothing plays and
     * no message is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        liveManager.connectWithListener(new LiveSessionManager.LiveListCallback() {
            @Override
            public void onLiveListsLoaded(ArrayList<LiveNowManager.LiveEvent> upComingLives,
                    ArrayList<LiveNowManager.LiveEvent> onGoingLives, ArrayList<LiveNowManager.LiveEvent> endedLives) {
                // Upcoming and ended lives are ignored; only ongoing ones are searched.
                for (LiveNowManager.LiveEvent live : onGoingLives) {
                    // Compared as text, so a media id of "0123" does not match promotion 123.
                    if (live.mediaId.equals(String.valueOf(promoteId))) {
                        // The player view goes to the manager before playLive starts the stream,
                        // and the chatroom is then loaded for the same media id.
                        livePlayView.setBlockOffset(0);
                        liveManager.setPlayerView(livePlayView.player);
                        liveManager.playLive(live.mediaId);
                        livePlayView.chatView.loadChatroom(new ChatroomLoader(), live.mediaId, true, null);
                        // Stops at the first match, so a media id listed twice is played only
                        // once.
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disconnects first, then stops the player.
        liveManager.disconnect();
        livePlayView.player.stop();
    }
}
