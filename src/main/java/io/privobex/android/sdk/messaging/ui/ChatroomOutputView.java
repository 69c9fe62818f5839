/*
 * Shows a chatroom's messages in a RecyclerView with a pinned-message header above the list and a
 * sliding button that announces new messages. Construction builds the whole view tree through
 * initViews, so every later method can rely on the list, adapter and loading bar existing. A
 * ChatroomManager arrives through connect or setChatroomManager. Its events reach
 * internalEventListener, which pages history into MessageAdapter, appends live messages and
 * refreshes the pinned header. A long click on an item opens MessageActionDialog, whose choices go
 * back to the manager. The fields scrolledToBottom and newMessageState coordinate auto-scrolling
 * with the button's show and hide animations.
 */
package io.privobex.android.sdk.messaging.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.messaging.ChatMetadata;
import io.privobex.android.sdk.messaging.ChatMode;
import io.privobex.android.sdk.messaging.ChatroomManager;
import io.privobex.android.sdk.messaging.ChatroomState;
import io.privobex.android.sdk.messaging.Message;
import io.privobex.android.sdk.messaging.Role;
import io.privobex.android.sdk.messaging.User;
import io.privobex.android.sdk.messaging.interfaces.EventListener;
import io.privobex.android.sdk.messaging.message.MessageRequest;
import io.privobex.android.sdk.messaging.ui.interfaces.CredentialAuthorizeListener;
import io.privobex.android.sdk.messaging.ui.sticker.StickerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * {@link ChatroomOutputView} is the UI for showing messages in the chatroom. It can be connected
 * either by {@link #connect(String, Identity, boolean)} or by handing over a
 * {@link ChatroomManager} via {@link #setChatroomManager(ChatroomManager)}.
 *
 * <p>Users with a manager role can long-click a message to pin, unpin or remove it. The pinned
 * message is shown above the message list.</p>
 */
public final class ChatroomOutputView extends FrameLayout {

    private static final String TAG = "ChatroomOutputView";

    private View loadingView;

    private ChatroomManager chatroomManager;

    /**
     * Number of history pages loaded so far, where 0 means none. loadMessages asks for currentPage
     * + 1 and increments only on success. The value is saved and restored with the instance state.
     */
    private int currentPage = 0;
    private MessageAdapter messageAdapter;
    private RecyclerView recyclerView;
    private RecyclerView.ItemDecoration itemDecoration;
    private ViewGroup newMessageContainer;
    private TextView newMessageButton;
    /**
     * Set in initViews only when the hosting activity is a FragmentActivity. While it is null,
     * showMessageActions returns without opening a dialog.
     */
    private FragmentActivity activity;

    private View pinnedMessageView;
    private ImageView pinnedIconView;
    private TextView pinnedTitleView;
    private TextView pinnedTextView;
    private View pinnedToggleView;
    private View pinnedShadowView;
    /**
     * Read by the adapter when it binds an item, so a change made through setShowAvatar only shows
     * on items bound afterwards. The pinned header reads it in setPinnedMessage.
     */
    private boolean showAvatar;
    /**
     * Read at bind time by onBindViewHolder. Items that are already bound keep their current time
     * format until they are rebound.
     */
    private boolean relativeTime;
    private EventListener eventListener;
    private CredentialAuthorizeListener credentialAuthorizeListener;
    /**
     * True when the last item was fully visible at the last scroll-state change, or after
     * scrollToBottom ran. appendMessage uses it to decide whether to follow new messages.
     */
    private boolean scrolledToBottom = false;
    /**
     * Animation state of the new-message button: 1 after a hide animation ends (and initially), 2
     * while either animation runs, 0 after a show animation ends. hideNewMessageIfAtBottom acts
     * only in state 0.
     */
    private int newMessageState = 1;

    /**
     * Registered by setChatroomManager on every manager this view is given. It is the only path by
     * which manager events change the list, the loading bar and the pinned header.
     */
    private EventListener internalEventListener = new EventListener() {
        @Override
        public void onAggregatedDataAdded(SimpleArrayMap<String, Integer> data) { }

        @Override
        public void onConnectFailed(Exception e) {
            loadingView.setVisibility(GONE);
        }

        @Override
        public void onChatWriteModeChanged(ChatMode mode) { }

        // Loads the first page only when the view is attached, the list is empty and no page was
        // loaded. A restored or already filled list therefore just hides the loading bar instead
        // of fetching page 1 again.
        @Override
        public void onConnected() {
            if (ViewCompat.isAttachedToWindow(ChatroomOutputView.this)
                    && messageAdapter.messages.isEmpty()
                    && currentPage == 0) {
                loadMessages(true);
            } else {
                loadingView.setVisibility(GONE);
            }

            // Runs on every connect, including the direct call from setChatroomManager. The toggle
            // behaviour follows the current user's role, and the header follows the manager's
            // current pinned message, or hides when there is none.
            updatePinnedControls();
            setPinnedMessage(chatroomManager.getPinnedMessage());
        }

        @Override
        public void onDisconnected() {
            loadingView.setVisibility(GONE);
        }

        @Override
        public void onError(Exception e) {
            loadingView.setVisibility(GONE);
        }

        @Override
        public void onInputIntervalChanged(int interval) { }

        @Override
        public void onMessageAdded(Message message) {
            // appendMessage returns false when it did not auto-scroll to the new message. In that
            // case the button slides in so the user can jump down.
            if (!messageAdapter.appendMessage(message)) {
                showNewMessageButton();
            }
        }

        @Override
        public void onMessageFlushed() { }

        @Override
        public void onMessageRemoved(String messageID) {
            // Only the id is known here. The adapter finds the entry through contains, indexOf and
            // remove, so the match goes through Message equality against this id-only instance.
            messageAdapter.removeMessage(new Message.Builder(messageID).build());
        }

        @Override
        public void onMetadataUpdated(SimpleArrayMap<String, ChatMetadata> metadataMap) { }

        @Override
        public void onPinnedMessageUpdated(@Nullable Message message) {
            setPinnedMessage(message);
        }

        @Override
        public void onRawDataAdded(Message message) { }

        @Override
        public void onUserJoined(User[] users) { }

        @Override
        public void onUserLeft(Integer[] userIds) { }

        @Override
        public void onUserUpdated(User[] users) { }

        @Override
        public void userCount(int usersCount) { }
    };

    /**
     * Handles the choices made in MessageActionDialog. Only failures are handled on these tasks.
     * The list and the pinned header change only through internalEventListener callbacks.
     */
    private MessageActionDialog.MessageActionListener messageActionListener
            = new MessageActionDialog.MessageActionListener() {
        @Override
        public void onUnpin() {
            chatroomManager.unpinMessage()
                    .addOnFailureListener(failureListener);
        }

        @Override
        public void onPin(Message message) {
            chatroomManager.pinMessage(message)
                    .addOnFailureListener(failureListener);
        }

        @Override
        public void onRemove(Message message) {
            chatroomManager.removeMessage(message)
                    .addOnFailureListener(failureListener);
        }
    };

    /**
     * Shared by all manager operations started from this view, including the pinned toggle. Any
     * failure shows the same long toast.
     */
    private OnFailureListener failureListener = new OnFailureListener() {
        @Override
        public void onFailure(@NonNull Exception e) {
            Toast.makeText(getContext(), R.string.operation_failed_log, Toast.LENGTH_LONG).show();
        }
    };

    public ChatroomOutputView(Context context) {
        this(context, null);
    }

    public ChatroomOutputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. initViews must run before any other method, because they all
     * dereference the views and the adapter it creates.
     */
    public ChatroomOutputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the StickerManager instance each time this view is detached from its window.
        StickerManager.clearInstance();
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // States not created by this view carry no messages, so they go straight to the
        // superclass.
        if (!(state instanceof ChatroomSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        ChatroomSavedState savedState = (ChatroomSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Puts back the saved list and page count, then re-registers with the current manager.
        // setChatroomManager returns early when the manager is null. When the manager is
        // connected, onConnected sees a non-empty list and only hides the loading bar.
        messageAdapter.messages = savedState.messages;
        currentPage = savedState.page;
        setChatroomManager(chatroomManager);
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        ChatroomSavedState savedState = new ChatroomSavedState(super.onSaveInstanceState());
        // The adapter creates its list as an ArrayList, and restoring assigns the ArrayList read
        // from the parcel, so this cast holds in both cases.
        savedState.messages = (ArrayList<Message>)messageAdapter.messages;
        savedState.page = currentPage;

        return savedState;
    }

    /**
     * Multiplies each RGB channel by factor, keeps alpha unchanged and caps each channel at 255
     * for factors above 1. Example: red 51, green 102, blue 153 with factor 0.9 gives 46, 92 and
     * 138 after rounding.
     */
    private int darkenColor(int color, float factor) {
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(a,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));
    }

    /**
     * ColorStateList uses the first state set that matches. The empty set matches every state, so
     * it has to come last, or the pressed colour would never be chosen.
     */
    private ColorStateList buildPressedColorStateList(int idle, int pressed) {
        final int[] colors = { pressed, idle };
        final int[][] states = {
                new int[]{ android.R.attr.state_pressed },
                new int[]{ }
        };

        return new ColorStateList(states, colors);
    }

    private RecyclerView.ItemDecoration createDividerDecoration(@ColorInt int color) {
        // The cast requires recyclerview_divider to be a GradientDrawable. Its fill is replaced
        // with the configured divider colour before it is wrapped in the decoration.
        GradientDrawable dividerDrawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider);
        dividerDrawable.setColor(color);
        return new DividerDecoration(dividerDrawable);
    }

    /**
     * Slides the container down by its own height over 100 ms. The state is 2 while the animation
     * runs and 1 when it ends.
     */
    private void hideNewMessageButton() {
        newMessageContainer.animate().setDuration(100).translationY(newMessageContainer.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        newMessageState = 1;
                    }
                    @Override
                    public void onAnimationStart(Animator animation) {
                        newMessageState = 2;
                    }
                });
    }

    /**
     * actionType comes from the adapter's long-click handler: 0 for an ordinary message, 1 for a
     * sticker, 2 for the currently pinned message. Users without a manager role get no dialog.
     */
    private void showMessageActions(int actionType, Message message) {
        if (activity == null || !hasManagerRole()) {
            return;
        }

        MessageActionDialog dialog = new MessageActionDialog();
        dialog.setActionType(actionType);
        dialog.setMessage(message);
        dialog.setListener(messageActionListener);
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Inflates through a ContextThemeWrapper so the chatroom layout resolves ChatroomTheme
     * attributes. The container is inflated unattached and added only at the end, once every child
     * lookup is done.
     */
    private void initViews(Context context, AttributeSet attrs) {
        Context wrapper = new ContextThemeWrapper(context, R.style.ChatroomTheme);
        LayoutInflater inflater = LayoutInflater.from(wrapper);
        ViewGroup mainContainer = (ViewGroup) inflater.inflate(R.layout.chatroom_main_container, this, false);

        // ChatroomTheme is passed as the default style, so attributes missing from XML take theme
        // values. The literal fallbacks given to getColor apply only when neither source defines
        // the attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Chatroom, 0, R.style.ChatroomTheme);

        Activity root = ViewUtils.findActivity(mainContainer);
        if (root instanceof FragmentActivity) {
            this.activity = (FragmentActivity) root;
        }

        // The pinned view is bound before pinnedShadowView is looked up. At this point
        // setPinnedMessageView therefore finds no shadow to remove.
        setPinnedMessageView(ViewUtils.findView(mainContainer, R.id.pinned_message_group), ta);
        pinnedShadowView = ViewUtils.findView(mainContainer, R.id.shadow);

        recyclerView = (RecyclerView) ViewUtils.findView(mainContainer, android.R.id.list);
        loadingView = ViewUtils.findView(mainContainer, R.id.loadingBar);
        int authorColor = ta.getColor(R.styleable.Chatroom_msgAuthorColor, 0);
        // The same author colour is used for names in list items and, through
        // messageAdapter.authorColor, for the pinned header title.
        messageAdapter = new MessageAdapter(this, authorColor);
        recyclerView.setAdapter(messageAdapter);

        int dividerColor = ta.getColor(R.styleable.Chatroom_msgDividerColor, 0);
        itemDecoration = createDividerDecoration(dividerColor);
        recyclerView.addItemDecoration(itemDecoration);
        // The listener keeps scrolledToBottom current and retracts the button once the user
        // reaches the last item.
        recyclerView.addOnScrollListener(new ScrollListener());

        showAvatar = ta.getBoolean(R.styleable.Chatroom_showAvatar, true);
        relativeTime = ta.getBoolean(R.styleable.Chatroom_relativeTime, true);

        newMessageContainer = (ViewGroup) ViewUtils.findView(mainContainer, R.id.new_msg_container);
        newMessageButton = (TextView) ViewUtils.findView(mainContainer, R.id.new_msg_btn);
        // Scrolling to the bottom also sets scrolledToBottom, so later incoming messages
        // auto-scroll until the user scrolls away again.
        newMessageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNewMessageButton();
                messageAdapter.scrollToBottom();
            }
        });

        Drawable arrow = ViewUtils.getDrawable(getContext(), R.drawable.ic_arrow_downward_chatroom);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(newMessageButton, arrow, null, null, null);

        Drawable background = ContextCompat.getDrawable(context, R.drawable.new_msg_background);
        int sendButtonColor = ta.getColor(R.styleable.Chatroom_sendButtonColor, 0);
        // The idle tint is the send-button colour. The pressed tint is the same colour with each
        // channel scaled by 0.9 through darkenColor.
        DrawableCompat.setTintList(background, buildPressedColorStateList(sendButtonColor, darkenColor(sendButtonColor, 0.9f)));
        ViewCompat.setBackground(newMessageButton, background);

        addView(mainContainer);
        // Recycled after its last read. Later calls to setPinnedMessageView pass null instead of
        // this TypedArray.
        ta.recycle();
    }

    /**
     * Hides and removes the previous pinned view and shadow, then binds the icon, title, message
     * and toggle children of the new view by their android ids. A null view leaves no header, and
     * the method returns before any child lookups.
     */
    private void setPinnedMessageView(View view, TypedArray ta) {
        if (pinnedMessageView != null) {
            pinnedMessageView.setVisibility(GONE);
            removeView(pinnedMessageView);
        }
        if (pinnedShadowView != null) {
            pinnedShadowView.setVisibility(GONE);
            removeView(pinnedShadowView);
            pinnedShadowView = null;
        }

        pinnedMessageView = view;
        if (pinnedMessageView == null) {
            return;
        }

        pinnedIconView = (ImageView) ViewUtils.findView(view, android.R.id.icon);
        pinnedTitleView = (TextView) ViewUtils.findView(view, android.R.id.text1);
        pinnedTextView = (TextView) ViewUtils.findView(view, android.R.id.message);
        pinnedToggleView = ViewUtils.findView(view, android.R.id.toggle);
        updatePinnedControls();

        // The TypedArray is null when called from setPinnedMessageCustomView, so a custom view
        // keeps its own background, text colour and toggle icon.
        if (ta != null) {
            // Without a themed value the background falls back to a mostly opaque light grey, the
            // text to semi-transparent black, and the pin icon to half-transparent black.
            int color = ta.getColor(R.styleable.Chatroom_pinnedMessageBackground, Color.argb(244, 244, 244, 244));
            pinnedMessageView.setBackgroundColor(color);

            int textColor = ta.getColor(R.styleable.Chatroom_pinnedMessageTextColor, Color.argb(139, 0, 0, 0));
            pinnedTextView.setTextColor(textColor);

            if (pinnedToggleView instanceof ImageButton) {
                int tintColor = ta.getColor(R.styleable.Chatroom_pinnedMessagePinIconColor, Color.argb(128, 0, 0, 0));
                Drawable pinnedDrawable = ViewUtils.getDrawable(getContext(), R.drawable.ic_pin_message_white);
                // Both states get the same colour, so the pin icon does not change when pressed.
                DrawableCompat.setTintList(pinnedDrawable, buildPressedColorStateList(tintColor, tintColor));
                ((ImageButton) pinnedToggleView).setImageDrawable(pinnedDrawable);
            }
        }
    }

    /**
     * Fetches page currentPage + 1 with 40 messages per page and prepends the result through
     * addMessages. currentPage advances only on success, so after a failure the same page is
     * requested next time. Example: with page 2 restored, the next request is page 3.
     */
    private void loadMessages(final boolean scrollDownAfterLoaded) {
        chatroomManager.getMessages(new MessageRequest.Builder().page(currentPage + 1).perPage(40).build())
                .addOnSuccessListener(new OnSuccessListener<Message[]>() {
                    @Override
                    public void onSuccess(Message[] messages) {
                        currentPage++;
                        messageAdapter.addMessages(messages, scrollDownAfterLoaded);
                        loadingView.setVisibility(GONE);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        loadingView.setVisibility(GONE);
                    }
                });
    }

    /**
     * Slides the container back to translationY 0 over 200 ms, and sets the state to 2 while it
     * moves.
     */
    private void showNewMessageButton() {
        newMessageContainer.animate().setDuration(200).translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        newMessageState = 2;
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        newMessageState = 0;
                        // Once fully shown, the button immediately checks whether the last item is
                        // already visible. If it is, the button hides again without waiting for a
                        // scroll.
                        if (ViewCompat.isAttachedToWindow(ChatroomOutputView.this)) {
                            hideNewMessageIfAtBottom();
                        }
                    }
                });
    }

    /**
     * Acts only when the button has finished showing, so neither animation is interrupted and a
     * hidden button is not hidden again.
     */
    private void hideNewMessageIfAtBottom() {
        if (newMessageState != 0) {
            return;
        }

        // Assumes the list uses a LinearLayoutManager. On an empty list both sides are -1, because
        // RecyclerView.NO_POSITION is -1, so the button is hidden.
        boolean lastItemIsVisible = recyclerView.getAdapter().getItemCount() - 1
                == ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        if (lastItemIsVisible) {
            hideNewMessageButton();
        }
    }

    private void updatePinnedControls() {
        if (pinnedToggleView == null) {
            return;
        }

        // Managers get a click listener that unpins, with failures reported by toast. Other users
        // get a toggle that is not clickable.
        if (hasManagerRole()) {
            pinnedToggleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatroomManager.unpinMessage()
                            .addOnFailureListener(failureListener);
                }
            });
        } else {
            pinnedToggleView.setClickable(false);
        }
    }

    /**
     * Counts four roles as managers: GLOBAL_MANAGER, LOCAL_MANAGER, MASTER and MODERATOR. Any
     * missing manager, current user or role yields false.
     */
    private boolean hasManagerRole() {
        if (chatroomManager == null || chatroomManager.getCurrentUser() == null) {
            return false;
        }

        if (chatroomManager.getCurrentUser().getRole() == null) {
            return false;
        }

        Role role = chatroomManager.getCurrentUser().getRole();
        return role == Role.GLOBAL_MANAGER || role == Role.LOCAL_MANAGER
                || role == Role.MASTER || role == Role.MODERATOR;
    }

    /**
     * A null message hides both the header and its shadow. Otherwise the header is filled with the
     * avatar, the name in the adapter's author colour and the text, and then shown.
     */
    private void setPinnedMessage(Message message) {
        if (message == null) {
            if (pinnedShadowView != null) {
                pinnedShadowView.setVisibility(GONE);
            }
            if (pinnedMessageView != null) {
                pinnedMessageView.setVisibility(GONE);
            }
            return;
        }

        ViewUtils.loadAvatar(pinnedIconView, message,
                ViewUtils.getDrawable(getContext(), R.drawable.common_default_avatar), showAvatar);
        ViewUtils.setName(pinnedTitleView, message, messageAdapter.authorColor);
        ViewUtils.setText(pinnedTextView, message);

        if (pinnedShadowView != null) {
            pinnedShadowView.setVisibility(VISIBLE);
        }
        if (pinnedMessageView != null) {
            pinnedMessageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Clears all the messages in this view. It doesn't disconnect the chatroom connection.
     */
    public final void clearMessages() {
        // currentPage is left as it is. Because onConnected loads only when currentPage is 0, a
        // later connect does not refill a cleared list once any page has been loaded.
        messageAdapter.clearAll();
    }

    /**
     * Initializes the {@link ChatroomManager} and connects the chatroom. To handle the UI while
     * connecting, you can use {@link #setEventListener(EventListener)} and listen to the events.
     *
     * @param chatroomId The ID of the chatroom.
     * @param identity The identity to connect to the chat server.
     * @param isPersonal Passed on to {@link ChatroomManager#connect}.
     */
    public final void connect(final String chatroomId,
                              final Identity identity,
                              final boolean isPersonal) {
        // The manager tasks below register with the activity-scoped listener overloads of Play
        // Services Tasks, so those callbacks are dropped once the activity stops.
        loadingView.setVisibility(VISIBLE);
        final Activity activity = ViewUtils.findActivity(this);
        if (activity == null) {
            return;
        }

        ChatroomManager.initialize()
                .addOnSuccessListener(activity, new OnSuccessListener<ChatroomManager>() {
                    @Override
                    public void onSuccess(ChatroomManager manager) {
                        // The manager is installed before connect is called, so
                        // internalEventListener and any user listener are registered when the
                        // connection events arrive.
                        setChatroomManager(manager);
                        chatroomManager.connect(chatroomId, identity, isPersonal);

                        // The credential listener is told of success only after the connect call
                        // has been issued, and it receives the same manager.
                        if (credentialAuthorizeListener != null) {
                            credentialAuthorizeListener.onSuccess(manager);
                        }
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (credentialAuthorizeListener != null) {
                            credentialAuthorizeListener.onFailure(e);
                        }

                        loadingView.setVisibility(GONE);
                    }
                });
    }

    /**
     * Use it to disconnect the chatroom. You can set a new {@link ChatroomManager} via
     * {@link #setChatroomManager(ChatroomManager)} for new connection.
     * @see #clearMessages()
     */
    public final void disconnect() {
        // Only the connection ends. The manager reference, its registered listeners and the shown
        // messages all stay in place.
        if (chatroomManager != null) {
            chatroomManager.disconnect();
        }
    }

    /**
     * Use it to control whether displays the relative time of each chat message. The default value
     * is {@code true}.
     *
     * @param enable true if enable the relative time of each message.
     */
    public final ChatroomOutputView enableRelativeTime(boolean enable) {
        relativeTime = enable;
        return this;
    }

    /**
     * Use it to control whether displays the avatar of each chat messages. The default value is
     * {@code true}.
     *
     * @param showAvatar {@code true} if show the avatar of each message.
     */
    public final ChatroomOutputView setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
        return this;
    }

    /**
     * Gets the current chatroom manager.
     * @return The current {@link ChatroomManager}
     */
    public final ChatroomManager getChatroomManager() {
        return chatroomManager;
    }

    /**
     * Use it to set the {@link CredentialAuthorizeListener}.
     * @param listener Notified whether the {@link ChatroomManager} initialization succeeded.
     */
    public final ChatroomOutputView setCredentialAuthorizeListener(CredentialAuthorizeListener listener) {
        credentialAuthorizeListener = listener;
        return this;
    }

    /**
     * Use it to set the {@link EventListener}.
     * @param listener Listen it if you want to handle the UI for chatroom events.
     */
    public final ChatroomOutputView setEventListener(EventListener listener) {
        // Swaps the user listener on the current manager. setChatroomManager later registers the
        // stored listener on any manager set after this call.
        if (chatroomManager != null) {
            chatroomManager.removeEventListener(eventListener);
            chatroomManager.addEventListener(listener);
        }

        eventListener = listener;
        return this;
    }

    /**
     * Use it control the layout of the message items in the list. The ids we will use are:
     * {@link android.R.id#icon},{@link android.R.id#text1}, {@link android.R.id#text2},
     * {@link android.R.id#message}. Those ids have mapping types, that is how we separate the message
     * into various components.
     *
     * @param layoutId The custom item layout id to be inflated
     * @see #setPinnedMessageCustomView(View)
     */
    public final void setMessageItemCustomView(@LayoutRes int layoutId) {
        // setItemLayout re-reads the author colour from the new layout and removes the list's
        // child views. Because the view type equals the layout id, new holders are inflated from
        // the new layout.
        messageAdapter.setItemLayout(layoutId);
    }

    /**
     * Use it to change the {@link ColorInt} of dividers in the list.
     * @param color The divider color.
     */
    public final void setMsgDividerColor(@ColorInt int color) {
        // The old decoration is removed first. Otherwise both dividers would be drawn.
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = createDividerDecoration(color);
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Use it control the layout of the pinned message view. The ids we will use are:
     * {@link android.R.id#icon}, {@link android.R.id#text1}, {@link android.R.id#message},
     * {@link android.R.id#toggle}. Those ids have mapping types, that is how we separate the
     * message into various components.
     *
     * @param view The custom view to be shown for pinned message.
     * @see #setMessageItemCustomView(int)
     */
    public final void setPinnedMessageCustomView(@Nullable View view) {
        // The shadow is dropped before the new view is installed, and no theme colours are applied
        // to the custom view. When a manager exists, the header is refilled with its current
        // pinned message.
        if (pinnedShadowView != null) {
            removeView(pinnedShadowView);
            pinnedShadowView = null;
        }

        setPinnedMessageView(view, null);
        if (chatroomManager != null) {
            setPinnedMessage(chatroomManager.getPinnedMessage());
        }
    }

    /**
     * This enables and disables the vertical scroll bar of the message list.
     *
     * @param enabled <code>true</code> if the scroll bar should be enabled, <code>false</code> if
     *                it should be disabled.
     */
    @Override
    public final void setVerticalScrollBarEnabled(boolean enabled) {
        // Forwards the call to the message list, not to this FrameLayout.
        recyclerView.setVerticalScrollBarEnabled(enabled);
    }

    /**
     * Use it to control the chatroom manager in this view.
     * @param chatroomManager The created {@link ChatroomManager} you want to handle.
     */
    public final void setChatroomManager(@NonNull ChatroomManager chatroomManager) {
        // A null manager is ignored. The previous manager loses both listeners, and the new one
        // gets the internal listener plus any user listener. If it is already connected,
        // onConnected runs directly to perform the same setup a connect event triggers.
        if (chatroomManager == null) {
            return;
        }
        if (this.chatroomManager != null) {
            this.chatroomManager.removeEventListener(internalEventListener);
            this.chatroomManager.removeEventListener(eventListener);
        }

        this.chatroomManager = chatroomManager;

        this.chatroomManager.addEventListener(internalEventListener);
        if (eventListener != null) {
            this.chatroomManager.addEventListener(eventListener);
        }

        if (this.chatroomManager.getChatroomState() == ChatroomState.CONNECTED) {
            internalEventListener.onConnected();
        }
    }

    /**
     * Carries the loaded messages and the page count across instance-state saves. writeToParcel
     * writes the list and then the int, which is the order the parcel constructor reads them back.
     */
    private static class ChatroomSavedState extends AbsSavedState {
        public static final Parcelable.Creator<ChatroomSavedState> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<ChatroomSavedState>() {
            @Override
            public ChatroomSavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new ChatroomSavedState(in, loader);
            }

            @Override
            public ChatroomSavedState[] newArray(int size) {
                return new ChatroomSavedState[size];
            }
        });

        ArrayList<Message> messages;
        int page;

        ChatroomSavedState(Parcelable superState) {
            super(superState);
        }

        ChatroomSavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Falls back to Message's class loader when none is given, so the parcelled Message
            // entries in the list can be unmarshalled.
            if (loader == null) {
                loader = Message.class.getClassLoader();
            }

            messages = in.readArrayList(loader);
            page = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeList(messages);
            dest.writeInt(page);
        }
    }

    /**
     * Updates once per scroll-state change, not per scrolled pixel. Both checks compare the last
     * completely visible position with the last adapter index.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastCompletelyVisibleItemPosition();
            scrolledToBottom = lastVisiblePosition == recyclerView.getAdapter().getItemCount() - 1;
            hideNewMessageIfAtBottom();
        }
    }

    /**
     * Holds messages sorted oldest first after each history load, with new live messages appended
     * at the end. Its single view type is the current item layout id.
     */
    private static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private @ColorInt int authorColor;
        @LayoutRes private int itemLayoutRes = R.layout.message_item;
        private LayoutInflater inflater;
        private ChatroomOutputView chatView;

        List<Message> messages;

        MessageAdapter(ChatroomOutputView chatView, int authorColor) {
            messages = new ArrayList<>();
            this.chatView = chatView;
            this.authorColor = authorColor;
        }

        /**
         * Does nothing on an empty list. scrolledToBottom is set immediately, before the smooth
         * scroll finishes.
         */
        private void scrollToBottom() {
            int lastPosition = getItemCount() - 1;
            if (lastPosition >= 0) {
                chatView.recyclerView.smoothScrollToPosition(lastPosition);
                chatView.scrolledToBottom = true;
            }
        }

        /**
         * Inflates a throwaway holder from the current item layout and adopts its name view's text
         * colour as the author colour. A layout without a text1 view keeps the previous colour.
         */
        void updateAuthorColor() {
            if (inflater == null) {
                Context wrapper = new ContextThemeWrapper(chatView.getContext(), R.style.ChatroomTheme);
                inflater = LayoutInflater.from(wrapper);
            }

            MessageViewHolder holder = new MessageViewHolder(inflater.inflate(itemLayoutRes, chatView, false));
            TextView nameView = holder.getNameView();
            if (nameView != null) {
                authorColor = nameView.getCurrentTextColor();
            }
        }

        void setItemLayout(@LayoutRes int layoutRes) {
            itemLayoutRes = layoutRes;
            updateAuthorColor();
            chatView.recyclerView.removeAllViews();
        }

        /**
         * Prepends the page and then sorts the whole list ascending by creation date. The inserted
         * range 0 to length matches when the page is older than everything shown. Example:
         * existing 5 and 6 plus new 1 and 2 gives 1, 2, 5, 6, inserted at 0 and 1.
         */
        void addMessages(Message[] newMessages, boolean scrollDownAfterLoaded) {
            messages.addAll(0, Arrays.asList(newMessages));
            Collections.sort(messages, new Comparator<Message>() {
                @Override
                public int compare(Message msg1, Message msg2) {
                    return compareByCreatedDate(msg1, msg2);
                }
            });
            notifyItemRangeInserted(0, newMessages.length);
            if (scrollDownAfterLoaded) {
                scrollToBottom();
            }
        }

        /**
         * Appends at the end regardless of creation date. It follows the message only when the
         * user was already at the bottom or the current user created it, and then returns true.
         */
        boolean appendMessage(Message newMessage) {
            int index = messages.size();
            messages.add(index, newMessage);
            notifyItemInserted(index);

            if (chatView.scrolledToBottom
                    || newMessage.getCreator().equals(chatView.getChatroomManager().getCurrentUser())) {
                scrollToBottom();
                return true;
            }

            return false;
        }

        /**
         * The size is captured before clearing so the removal notice covers every former item.
         */
        void clearAll() {
            int size = messages.size();
            messages.clear();
            notifyItemRangeRemoved(0, size);
        }

        /**
         * The index is taken before removal so the notice points at the slot the message occupied.
         * A message that is not found returns false without notifying.
         */
        boolean removeMessage(final Message message) {
            boolean result = false;
            if (messages.contains(message)) {
                int index = messages.indexOf(message);

                result = messages.remove(message);
                if (result) {
                    notifyItemRemoved(index);
                }
            }

            return result;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * Returning the layout id means holders inflated for an old layout are not reused after
         * setItemLayout changes it.
         */
        @Override
        public int getItemViewType(int position) {
            return itemLayoutRes;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (!(holder instanceof MessageViewHolder)) {
                return;
            }

            MessageViewHolder viewHolder = (MessageViewHolder) holder;
            final Message message = messages.get(position);
            ViewUtils.loadAvatar(viewHolder.getAvatarView(), message,
                    ViewUtils.getDrawable(chatView.getContext(), R.drawable.common_default_avatar),
                    chatView.showAvatar);

            ViewUtils.setName(viewHolder.getNameView(), message, authorColor);
            ViewUtils.setText(viewHolder.getTextView(), message);
            ViewUtils.setTime(viewHolder.getTimeView(), message, chatView.relativeTime);

            // The listener is replaced on every bind, so its closure always refers to the message
            // now shown in this holder.
            viewHolder.getRootView().setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatroomManager manager = chatView.getChatroomManager();
                    if (manager == null) {
                        return false;
                    }
                    Message pinned = manager.getPinnedMessage();
                    int actionType;

                    // 1: sticker, 2: the currently pinned message, 0: any other message
                    if (message.isSticker()) {
                        actionType = 1;
                    } else if (pinned != null && pinned.getId() != null && pinned.getId().equals(message.getId())) {
                        actionType = 2;
                    } else {
                        actionType = 0;
                    }

                    chatView.showMessageActions(actionType, message);
                    return true;
                }
            });
        }

        /**
         * Created lazily with ChatroomTheme and then shared with updateAuthorColor.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (inflater == null) {
                Context wrapper = new ContextThemeWrapper(parent.getContext(), R.style.ChatroomTheme);
                inflater = LayoutInflater.from(wrapper);
            }

            return new MessageViewHolder(inflater.inflate(itemLayoutRes, parent, false));
        }

        /**
         * Sorts by creation date, oldest first. It uses explicit comparisons rather than
         * subtracting the dates, because casting a long difference to int could overflow and flip
         * the sign.
         */
        private int compareByCreatedDate(Message message1, Message message2) {
            long date1 = message1.getCreatedDate();
            long date2 = message2.getCreatedDate();
            if (date1 > date2) {
                return 1;
            } else if (date1 < date2) {
                return -1;
            } else {
                return 0;
            }
        }

        /**
         * Looks up the avatar, name, time and text children by android ids. Any id missing from
         * the item layout leaves that field null, and that null is passed on to ViewUtils.
         */
        private class MessageViewHolder extends RecyclerView.ViewHolder {

            private ImageView avatarView;
            private TextView nameView;
            private TextView timeView;
            private TextView textView;
            private View rootView;

            MessageViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                avatarView = (ImageView) ViewUtils.findView(itemView, android.R.id.icon);
                nameView = (TextView) ViewUtils.findView(itemView, android.R.id.text1);
                timeView = (TextView) ViewUtils.findView(itemView, android.R.id.text2);
                textView = (TextView) ViewUtils.findView(itemView, android.R.id.message);
            }

            public ImageView getAvatarView() {
                return avatarView;
            }

            public TextView getNameView() {
                return nameView;
            }

            public TextView getTimeView() {
                return timeView;
            }

            public TextView getTextView() {
                return textView;
            }

            public View getRootView() {
                return rootView;
            }
        }
    }
}
