/*
 * A RelativeLayout that shows a live chat room with a message list and a progress bar.
 * loadChatroom initializes the SDK ChatroomManager, registers an event listener, connects as a
 * guest and fetches one page of history, with each step wrapped as a one-item Observable and
 * chained with flatMap. The history replaces the adapter's list and hides the spinner. After that,
 * each incoming message is appended and either scrolls the list down or is reported as arriving
 * while the user reads older rows. The manager is stored once initialization succeeds, and
 * isConnected, sendMessage and disconnectChat depend on that field.
 */
package com.torlanix.module.promotion.ui.v2.chatroom;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build.VERSION_CODES;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.promotion.PromotionResources;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.messaging.ChatMetadata;
import io.privobex.android.sdk.messaging.ChatMode;
import io.privobex.android.sdk.messaging.ChatroomManager;
import io.privobex.android.sdk.messaging.ChatroomState;
import io.privobex.android.sdk.messaging.Message;
import io.privobex.android.sdk.messaging.User;
import io.privobex.android.sdk.messaging.interfaces.EventListener;
import io.privobex.android.sdk.messaging.message.MessageRequest;

public class TorlaNixChatView extends RelativeLayout{
    /**
     * Null until ChatroomManager.initialize succeeds inside the load chain; isConnected and
     * disconnectChat test it before use.
     */
    public ChatroomManager chatroomManager;
    ChatMessageAdapter adapter;
    RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Set from loadChatroom's argument. When false, every incoming message scrolls the list to the
     * bottom.
     */
    boolean autoScroll; // When set, new messages from others do not scroll the list while it is not at the bottom
    /**
     * Optional callbacks set by loadChatroom. Every use checks for null first, and
     * SendMessageListener reads the field from the same package.
     */
    ChatViewListener listener;

    /**
     * Holds the disposable of the load chain so that disconnectChat can clear it.
     */
    private DisposableHolder rxHelper = new DisposableHolder();

    /**
     * Each of the four constructors calls the matching RelativeLayout constructor and then builds
     * the children, so the view works both from code and from XML inflation.
     */
    public TorlaNixChatView(Context context) {
        super(context);
        initViews();
    }

    public TorlaNixChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TorlaNixChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public TorlaNixChatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflates livechat_view directly into this layout, so the recycler view and progress bar
        // can be found as its own children.
        inflate(getContext(), PromotionResources.layout.livechat_view, this);
        recyclerView = (RecyclerView)this.findViewById(PromotionResources.id.livechat_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progressBar = (ProgressBar) findViewById(PromotionResources.id.livechat_progressbar);
        adapter = new ChatMessageAdapter();
        recyclerView.setAdapter(adapter);
        // Adds a 4 dp gap below every row, converted to pixels with the current display metrics.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DimensionUtils.dpToPx(4.0F, getContext().getResources().getDisplayMetrics());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // the last row is in view. Each scroll-state change at the bottom, or any change
                // when auto-scroll is off, sends the same onMessageAdded signal that a scrolling
                // new message sends.
                if(!autoScroll || !recyclerView.canScrollVertically(1)){
                    if(listener !=  null){
                        listener.onMessageAdded();
                    }
                }
            }
        });

    }

    /**
     * Smoothly scrolls toward the end of the list, targeting the position equal to the current
     * item count. Called after history loads and after new messages that should pull the view
     * down.
     */
    public final void scrollToBottom(){
        recyclerView.smoothScrollToPosition(adapter.getItemCount());
    }

    /**
     * Stores the auto-scroll flag and the listener before the chain starts, so callbacks fired
     * during connect and load already see them. No schedulers are set, and Play services Task
     * listeners added without an executor run on the main thread, so every step below can touch
     * views directly.
     */
    public final void loadChatroom(ChatroomLoader loader, final String chatroomId, boolean autoScrollEnabled, ChatViewListener chatListener) {
        this.autoScroll = autoScrollEnabled;
        this.listener = chatListener;

        rxHelper.add(
                Observable.create(new ObservableOnSubscribe<ChatroomHolder>() {
                    @Override
                    public void subscribe(final ObservableEmitter<ChatroomHolder> emitter) throws Exception {
                        // Wraps the Task callback in an Observable, so the chain goes on only
                        // after the manager exists. If initialize fails, the emitter signals the error
                        // and the chain stops there.
                        ChatroomManager.initialize().addOnSuccessListener(new OnSuccessListener<ChatroomManager>() {
                            @Override
                            public void onSuccess(ChatroomManager chatroomManager) {
                                // Emits exactly one holder and then completes, so the flatMap
                                // below runs once per load.
                                emitter.onNext(new ChatroomHolder(chatroomManager));
                                emitter.onComplete();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                StringBuilder sb = new StringBuilder().append(e.getStackTrace());
                                emitter.onError(e);
                            }
                        });
                    }


                }).toFlowable(BackpressureStrategy.BUFFER)
                        .flatMap(new Function<ChatroomHolder, Flowable<ChatroomHolder>>() {
                            @Override
                            public Flowable<ChatroomHolder> apply(final ChatroomHolder holder) throws Exception {
                                // The manager is stored before connect is called, so
                                // disconnectChat can reach it while the connection is still
                                // pending. isConnected stays false until the SDK reports
                                // CONNECTED.
                                chatroomManager = holder.manager;
                                // Registered before connect so that the listener is in place when
                                // the connection opens and messages start to arrive.
                                chatroomManager.addEventListener(new EventListener() {
                                    // Only connection success, new messages and aggregated data
                                    // reach ChatViewListener; the other events are handled as
                                    // no-ops.
                                    @Override
                                    public void onDisconnected() {

                                    }

                                    @Override
                                    public void onConnectFailed(Exception e) {

                                    }

                                    @Override
                                    public void onConnected() {
                                        if(listener != null){
                                            listener.onConnected();
                                        }
                                    }

                                    @Override
                                    public void userCount(int i) {

                                    }

                                    @Override
                                    public void onInputIntervalChanged(int i) {

                                    }

                                    @Override
                                    public void onMetadataUpdated(SimpleArrayMap<String, ChatMetadata> simpleArrayMap) {

                                    }

                                    @Override
                                    public void onUserJoined(User... users) {

                                    }

                                    @Override
                                    public void onUserUpdated(User... users) {

                                    }

                                    @Override
                                    public void onUserLeft(Integer... integers) {

                                    }

                                    @Override
                                    public void onChatWriteModeChanged(ChatMode chatMode) {

                                    }

                                    @Override
                                    public void onMessageAdded(Message message) {
                                        String sender = message.getCreator().getName();
                                        // Appends to whatever list the adapter holds at that
                                        // moment. Before the history arrives, that is the initial
                                        // list, which onNext later replaces with the fetched
                                        // history.
                                        adapter.messages.add(new MessageList.ChatMessage(sender, message.getText()));
                                        adapter.notifyDataSetChanged();

                                        // The list scrolls down if auto-scroll is off, if the list
                                        // is already at its bottom, or if the current user sent
                                        // the message. Example: with auto-scroll on, the user
                                        // scrolled up and another user posting, all three tests
                                        // fail, so only onNewMessageWhileScrolling fires and the
                                        // view stays put.
                                        if(!autoScroll || !recyclerView.canScrollVertically(1) || chatroomManager.getCurrentUser().getName().equals(sender)){
                                            if(listener != null){
                                                listener.onMessageAdded();
                                            }
                                            scrollToBottom();
                                        }else {
                                            if(listener != null){
                                                listener.onNewMessageWhileScrolling();
                                            }
                                        }

                                    }

                                    @Override
                                    public void onMessageFlushed() {

                                    }

                                    @Override
                                    public void onPinnedMessageUpdated(@Nullable Message message) {

                                    }

                                    @Override
                                    public void onMessageRemoved(String s) {

                                    }

                                    @Override
                                    public void onRawDataAdded(Message message) {

                                    }

                                    @Override
                                    public void onAggregatedDataAdded(SimpleArrayMap<String, Integer> simpleArrayMap) {
                                        // Passes the SDK's aggregated key-to-count map straight
                                        // through to the listener.
                                        if(listener!= null){
                                            listener.onAggregatedDataAdded(simpleArrayMap);
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }
                                });
                                // Connects to the given room as a guest. The holder moves on only
                                // after connect succeeds, so history is never requested over a
                                // failed connection; a failure ends the chain through onError.
                                return Observable.create(new ObservableOnSubscribe<ChatroomHolder>() {
                                    @Override
                                    public void subscribe(final ObservableEmitter<ChatroomHolder> emitter) throws Exception {
                                        holder.manager.connect(chatroomId, Identity.GUEST, false).addOnSuccessListener(new OnSuccessListener() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                emitter.onNext(holder);
                                                emitter.onComplete();
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                StringBuilder sb = new StringBuilder().append(e.getStackTrace());
                                                emitter.onError(e);
                                            }
                                        });
                                    }
                                }).toFlowable(BackpressureStrategy.BUFFER);
                            }
                        }).flatMap(new Function<ChatroomHolder, Flowable<MessageList>>() {
                    @Override
                    public Flowable<MessageList> apply(final ChatroomHolder holder) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<MessageList>() {
                            @Override
                            public void subscribe(final ObservableEmitter<MessageList> emitter) throws Exception {
                                // Requests page 1 with up to 100 messages per page and latestDate
                                // set to the current time in milliseconds. Only this page is
                                // loaded, and MessageList reverses the order it comes back in.
                                MessageRequest request = new MessageRequest.Builder().latestDate(System.currentTimeMillis()).page(1).perPage(100).build();
                                // A single completion listener covers both outcomes, so the
                                // success and failure paths are split on task.isSuccessful().
                                holder.manager.getMessages(request).addOnCompleteListener(new OnCompleteListener<Message[]>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Message[]> task) {
                                        if (task.isSuccessful()) {
                                            Message[] messages = task.getResult();
                                            emitter.onNext(new MessageList(messages));
                                            emitter.onComplete();
                                        }else {
                                            Exception e = task.getException();
                                            StringBuilder sb = new StringBuilder().append(e.getStackTrace());
                                            emitter.onError(e);
                                        }
                                    }
                                });

                            }
                        }).toFlowable(BackpressureStrategy.BUFFER);
                    }

                }).subscribeWith(new ErrorSubscriber<MessageList>() {
                    @Override
                    public void onNext(MessageList messageList) {
                        // Swaps in the history list object. Rows appended by onMessageAdded to the
                        // previous list are no longer shown after this.
                        adapter.messages = messageList.messages;
                        adapter.notifyDataSetChanged();
                        // Scrolls to the newest message once the history is in place.
                        scrollToBottom();
                        // The spinner is hidden once the history has loaded; onError hides it
                        // when a step fails.
                        progressBar.setVisibility(GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the spinner for a failure at any step (initialize, connect or
                        // fetch), then hands the error to ErrorSubscriber's own handling.
                        progressBar.setVisibility(GONE);
                        super.onError(e);
                    }
                }));

    }

    /**
     * Disconnects the manager if initialization ever succeeded, then clears the disposables that
     * loadChatroom registered through rxHelper. chatroomManager is not reset to null, so
     * isConnected afterwards depends on the SDK's reported state.
     */
    public final void disconnectChat(){
        if (chatroomManager != null) {
            chatroomManager.disconnect();
        }
        rxHelper.disposables.clear();
    }

    public final boolean isConnected() {
        // True only when a manager exists and the SDK reports the CONNECTED state, not during a
        // pending connect.
        return chatroomManager != null && chatroomManager.getChatroomState() == ChatroomState.CONNECTED;
    }

    /**
     * Sends the text through sendAggregatedData only while connected; in any other state the text
     * is dropped and nothing is signalled.
     */
    public final void sendMessage(String text){
        if(isConnected()){
            chatroomManager.sendAggregatedData(text);
        }
    }

    /**
     * Callbacks from the chat view to its host; every call site checks for a null listener.
     */
    public interface ChatViewListener {

        /**
         * Forwarded from the SDK's onConnected event.
         */
        void onConnected();

        /**
         * Receives the SDK's aggregated-data map unchanged.
         */
        void onAggregatedDataAdded(SimpleArrayMap<String, Integer> simpleArrayMap);

        /**
         * Fired when another user's message arrives while auto-scroll is on and the list is not at
         * its bottom.
         */
        void onNewMessageWhileScrolling();

        /**
         * Fired when a new message scrolls the list down, and on scroll-state changes at the
         * bottom or with auto-scroll off.
         */
        void onMessageAdded();

        /**
         * Called by SendMessageListener on success, with the text it was created with.
         */
        void onMessageSent(String text);
    }

}
