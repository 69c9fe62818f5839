/*
 * Chat input widget that inflates an edit box, a send button and a sticker button from a themed
 * layout, and sends typed text or sticker strings through a ChatroomManager. setChatroomManager
 * registers an EventListener whose callbacks refresh currentUser and chatMode and call
 * updateInputState, which sets the hint and the enabled state. Guest touches and sticker taps are
 * redirected to a nickname dialog or a SignInListener, depending on chatMode. sendMessage goes
 * through sendText, which rejects bad requests as failed Tasks and, after a successful send,
 * starts a SendCooldownTimer that disables input and shows the seconds left. Only the nickname
 * flag survives save and restore.
 */
package io.privobex.android.sdk.messaging.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.view.AbsSavedState;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.privobex.android.sdk.base.interfaces.OnResultListener;
import io.privobex.android.sdk.messaging.ChatMetadata;
import io.privobex.android.sdk.messaging.ChatMode;
import io.privobex.android.sdk.messaging.ChatroomManager;
import io.privobex.android.sdk.messaging.ChatroomState;
import io.privobex.android.sdk.messaging.Message;
import io.privobex.android.sdk.messaging.MessagingException;
import io.privobex.android.sdk.messaging.Role;
import io.privobex.android.sdk.messaging.Sticker;
import io.privobex.android.sdk.messaging.User;
import io.privobex.android.sdk.messaging.interfaces.EventListener;
import io.privobex.android.sdk.messaging.ui.interfaces.SignInListener;
import io.privobex.android.sdk.messaging.ui.sticker.panel.StickerAdapter;
import io.privobex.android.sdk.messaging.ui.sticker.panel.StickerPanelDialog;
import io.privobex.android.sdk.messaging.ui.sticker.panel.preference.SharedPreferenceManager;

import java.util.List;

/**
 * Implements StickerPanelListener so that a sticker picked in the panel dialog comes back through
 * onStickerMessage and is sent like typed text.
 */
public class ChatroomInputView extends FrameLayout implements StickerPanelDialog.StickerPanelListener {
    private static final String TAG = "ChatroomInputView";
    /**
     * Null until setChatroomManager receives a non-null manager; nothing can be sent before that,
     * since sendText rejects a null manager.
     */
    private ChatroomManager chatroomManager;

    /**
     * Taken from the manager on connect and replaced by onUserUpdated; it is null before the first
     * onConnected, which the touch listener checks for.
     */
    private User currentUser;
    /**
     * Write mode from the manager; it drives updateInputState and the guest handling of touches
     * and sticker taps.
     */
    private ChatMode chatMode;
    /**
     * Set only when the hosting activity is a FragmentActivity; showStickerPanel needs its support
     * fragment manager.
     */
    private FragmentActivity activity;
    private SignInListener signInListener;
    private EditText inputEditText;
    private View sendButton;
    private View stickerButton;
    /**
     * Pixel padding from the theme's dialogPreferredPadding, applied left, top and right around
     * the nickname dialog's edit box.
     */
    private int dialogPadding;
    private OnCompleteListener<Void> sendMessageListener;
    /**
     * Stored by the overridden setOnTouchListener and fed only the edit box's touches, with this
     * view passed as the source.
     */
    private OnTouchListener externalTouchListener;
    /**
     * Set on the edit box in initView. It intercepts guest touches before normal editing and
     * otherwise forwards to the external listener and the box itself.
     */
    private OnTouchListener inputTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only a guest's initial press is intercepted; other users and later motion events
            // pass through.
            if (event.getAction() == MotionEvent.ACTION_DOWN && currentUser != null && currentUser.isGuest()) {
                switch (chatMode) {
                    // In ALL mode a guest may type, but must first pick a nickname. Once
                    // nicknameUpdated is true, the touch passes through.
                    case ALL:
                        if (!nicknameUpdated) {
                            showNicknameDialog();
                            return true;
                        }
                        break;
                    // In LOGIN and ANCHOR modes a guest press asks for sign-in and is consumed, so
                    // the box never gets the event or the focus.
                    case LOGIN:
                    case ANCHOR:
                        if (signInListener != null) {
                            signInListener.signIn();
                        }
                        return true;
                }
            }
            // The external listener gets the first chance. If it does not consume the event, the
            // EditText's own onTouchEvent runs, so focus and editing still work.
            return (externalTouchListener != null && externalTouchListener.onTouch(ChatroomInputView.this, event)) ||
                    v.onTouchEvent(event);
        }
    };
    /**
     * True after a successful nickname change, or after the local rename for blocked users. It
     * switches hintFor to the guest form and is carried through SavedState.
     */
    private boolean nicknameUpdated;
    /**
     * Registered with the manager by setChatroomManager; it mutates this view's state from
     * chatroom events.
     */
    private EventListener chatroomListener = new EventListener() {
        @Override
        public void onConnected() {
            // Both values must be set before updateInputState, which reads chatMode and
            // currentUser.
            currentUser = chatroomManager.getCurrentUser();
            chatMode = chatroomManager.getChatMode();
            updateInputState();
            // The sticker button is shown only when a FragmentActivity host was found.
            if (activity != null) {
                setBtnStickerVisible(true);
            }
        }

        @Override
        public void onConnectFailed(Exception exception) {

        }

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onError(Exception exception) {

        }

        @Override
        public void onAggregatedDataAdded(SimpleArrayMap<String, Integer> aggregatedData) {

        }

        @Override
        public void onMessageAdded(Message message) {

        }

        @Override
        public void onMessageRemoved(String messageId) {

        }

        @Override
        public void onMessageFlushed() {

        }

        @Override
        public void onUserJoined(User[] users) {

        }

        @Override
        public void onUserUpdated(User[] users) {
            // Matches on label. A user with the current user's label replaces currentUser and
            // refreshes hint and state; updateNickname also calls this to refresh the hint.
            for (User user : users) {
                if (user.getLabel().equals(currentUser.getLabel())) {
                    currentUser = user;
                    updateInputState();
                }
            }
        }

        @Override
        public void onUserLeft(Integer[] uids) {

        }

        @Override
        public void onPinnedMessageUpdated(@Nullable Message message) {

        }

        @Override
        public void onRawDataAdded(Message message) {

        }

        @Override
        public void userCount(int count) {

        }

        @Override
        public void onMetadataUpdated(SimpleArrayMap<String, ChatMetadata> metadata) {

        }

        @Override
        public void onChatWriteModeChanged(ChatMode chatMode) {
            // The new write mode is applied at once, for example switching to ANCHOR disables
            // input for NORMAL users.
            ChatroomInputView.this.chatMode = chatMode;
            updateInputState();
        }

        @Override
        public void onInputIntervalChanged(int remainingInterval) {

        }
    };
    private StickerAdapter stickerAdapter;

    public ChatroomInputView(Context context) {
        this(context, null);
    }

    public ChatroomInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatroomInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     * Validates, hides the keyboard and sends. It returns a Task so sendMessage can attach the
     * external completion listener to every outcome.
     */
    private Task<Void> sendText(String text) {
        // Rejections are returned as failed Tasks wrapping RequestRejectedException rather than
        // thrown, so the send listener sees them too.
        if (chatroomManager == null) {
            return Tasks.forException(new MessagingException.RequestRejectedException(new IllegalStateException("Chatroom is not connected. Please call connect function first.")));
        }
        if (TextUtils.isEmpty(text)) {
            return Tasks.forException(new MessagingException.RequestRejectedException(new IllegalArgumentException("Message is empty, say something please.")));
        }
        // The box is disabled both by mode restrictions and during the send cooldown, so a send or
        // sticker tap in either state fails here.
        if (!inputEditText.isEnabled()) {
            return Tasks.forException(new MessagingException.RequestRejectedException(new IllegalStateException("Input is disabled.")));
        }
        ViewUtils.hideKeyboard(getContext(), getWindowToken());

        // Runs after a successful send: it clears and unfocuses the box only when text remains,
        // then starts the cooldown using the manager's interval in seconds.
        OnSuccessListener<Void> clearTextListener = new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (!TextUtils.isEmpty(inputEditText.getText().toString())) {
                    inputEditText.setText("");
                    inputEditText.clearFocus();
                }
                startSendCooldown(chatroomManager.getSendMessageInterval());
            }
        };
        // A BLOCKED user's text never reaches sendMessage. Instead the clear and cooldown run
        // directly, a message built with the user as creator and the current time is added
        // locally, and an already successful Task is returned.
        if (chatroomManager.getCurrentUser().getRole() != Role.BLOCKED) {
            return chatroomManager.sendMessage(text)
                    .addOnSuccessListener(clearTextListener);
        } else {
            clearTextListener.onSuccess(null);
            chatroomManager.addFakeMessage(
                    new Message.Builder("").buildCreator(chatroomManager.getCurrentUser())
                            .buildText(text)
                            .buildCreatedDate(System.currentTimeMillis())
                            .build());
            return Tasks.forResult(null);
        }
    }

    /**
     * Non-guests, and guests who have not yet chosen a nickname, get the plain hint. A renamed
     * guest gets the guest template filled with their current name.
     */
    private String hintFor(User user) {
        if (!user.isGuest() || !nicknameUpdated) {
            return getResources().getString(R.string.input_hint);
        } else {
            return String.format(getResources().getString(R.string.input_hint_guest), user.getName());
        }
    }

    /**
     * Decides the hint and enabled state from chatMode and the current user's guest status and
     * role.
     */
    private void updateInputState() {
        switch (chatMode) {
            // LOGIN: a guest sees the sign-in hint with send disabled, but the box stays enabled
            // because Android does not pass touches on a disabled view to its touch listener, and
            // the listener is what routes the guest to sign-in.
            case LOGIN:
                if (currentUser.isGuest()) {
                    updateInput(false, getResources().getString(R.string.plz_signin));
                    inputEditText.setEnabled(true);
                    return;
                }
                break;
            // ANCHOR: NORMAL, BLOCKED and UNKNOWN roles cannot post. Only a guest keeps the box
            // enabled, so the touch can trigger sign-in; a signed-in user is fully disabled.
            case ANCHOR:
                Role role = currentUser.getRole();
                if (role == Role.NORMAL || role == Role.BLOCKED || role == Role.UNKNOWN) {
                    updateInput(false, getResources().getString(R.string.anchor_chat_mode));
                    inputEditText.setEnabled(currentUser.isGuest());
                    return;
                }
                break;
        }
        // ALL mode, signed-in users in LOGIN, and other roles in ANCHOR all get full input.
        updateInput(true, hintFor(currentUser));
        inputEditText.setEnabled(true);
    }

    /**
     * interval is in seconds, and zero or negative means no cooldown. For example, 3 becomes a
     * 3000 ms timer ticking every 500 ms.
     */
    private void startSendCooldown(int interval) {
        if (interval <= 0) {
            return;
        }
        new SendCooldownTimer(interval * 1000L, 500L).startCooldown();
    }

    /**
     * Called from every constructor. It builds the view tree, wires the listeners, and must assign
     * inputEditText before setInputMaxLines uses it.
     */
    private void initView(AttributeSet attrs) {
        // Inflating through a ChatroomTheme wrapper lets the layout resolve the theme's attributes
        // whatever the host theme is.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.ChatroomTheme);
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(contextThemeWrapper).inflate(R.layout.chatroom_input_layout, this, false);

        TypedValue typedValue = new TypedValue();
        // Resolved against the host context's theme, not the wrapper; resourceId is then read as a
        // dimension.
        getContext().getTheme().resolveAttribute(R.attr.dialogPreferredPadding, typedValue, true);
        dialogPadding = getResources().getDimensionPixelSize(typedValue.resourceId);

        addView(rootView);

        // ChatroomTheme is the default style, so inputMaxLines comes from the layout attributes,
        // then that style, then the literal 4.
        TypedArray arr = contextThemeWrapper.obtainStyledAttributes(attrs, R.styleable.Chatroom, 0, R.style.ChatroomTheme);
        SharedPreferenceManager.init(getContext());
        Activity findActivity = ViewUtils.getActivity(rootView);
        if (findActivity instanceof FragmentActivity) {
            activity = (FragmentActivity) findActivity;
        }
        inputEditText = (EditText) ViewUtils.findView(rootView, R.id.inputEditText);
        setInputMaxLines(arr.getInt(R.styleable.Chatroom_inputMaxLines, 4));
        inputEditText.setOnTouchListener(inputTouchListener);
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                // Only the box's own configured IME action sends, and only with non-empty text;
                // any other action returns false and is handled normally.
                if (actionId == v.getImeOptions()) {
                    CharSequence contentText = v.getText();
                    if (!TextUtils.isEmpty(contentText)) {
                        sendMessage(contentText.toString());
                        return true;
                    }
                }
                return false;
            }
        });

        inputEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable input) {
                // Send is enabled only while text exists. Newlines are swapped for spaces, for
                // example "hi\nthere" becomes "hi there".
                if (input.length() != 0) {
                    if (!sendButton.isEnabled()) {
                        setSendButton(true);
                    }
                    String output = input.toString().replaceAll("\\n", " ");
                    if (!TextUtils.equals(input.toString(), output)) {
                        // Replacement is one character for one, so the old selection end is still
                        // in range after setText.
                        int inputSelectionEnd = inputEditText.getSelectionEnd();
                        // setText re-enters this watcher, but the second pass finds no newline and
                        // stops.
                        inputEditText.setText(output);
                        inputEditText.setSelection(inputSelectionEnd);
                    }
                } else {
                    if (sendButton.isEnabled()) {
                        setSendButton(false);
                    }
                }
            }
        });

        sendButton = ViewUtils.findView(rootView, R.id.btnSend);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEditText.getText().toString();
                sendMessage(text);
            }
        });

        stickerButton = ViewUtils.findView(rootView, R.id.btnSticker);
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guest handling mirrors the touch listener. In LOGIN and ANCHOR it requests
                // sign-in and then continues to showStickerPanel.
                if (currentUser.isGuest()) {
                    switch (chatMode) {
                        case ALL:
                            if (!nicknameUpdated) {
                                showNicknameDialog();
                                return;
                            }
                            break;
                        case LOGIN:
                        case ANCHOR:
                            if (signInListener != null) {
                                signInListener.signIn();
                            }
                            break;
                    }
                }
                showStickerPanel();
            }
        });

        // chatroomManager is still null here, so this call returns immediately; a manager must be
        // supplied later.
        setChatroomManager(chatroomManager);
        // Recycled only after every styled value has been read.
        arr.recycle();
    }

    /**
     * Send is enabled only if input is allowed and the box has text. Disabling also clears focus
     * from the box.
     */
    private void updateInput(boolean enabled, String hint) {
        setSendButton(enabled && !TextUtils.isEmpty(inputEditText.getText()));
        inputEditText.setHint(hint);
        if (!enabled) {
            inputEditText.clearFocus();
        }

    }

    /**
     * The buttons are created with null handlers and wired in onShow, because getButton returns
     * them only once the dialog is shown. Own click listeners also stop confirm from dismissing
     * automatically.
     */
    private void showNicknameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.enter_nickname));
        final EditText editText = new AppCompatEditText(getContext());
        // Nicknames are capped at 15 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        builder.setPositiveButton(getResources().getString(R.string.common_confirm), null);
        builder.setNegativeButton(getResources().getString(R.string.common_cancel), null);
        final AlertDialog dialog = builder.create();
        // The soft keyboard opens together with the dialog.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.setView(editText, dialogPadding, dialogPadding, dialogPadding, 0);
        dialog.setOnShowListener (new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final Button confirmButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                final Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                // Confirm starts disabled; the watcher below enables it only while the name is
                // non-empty.
                confirmButton.setEnabled(false);
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                        // The Done key submits whatever text is present and closes the dialog;
                        // returning false lets default IME handling continue.
                        if (actionId == editText.getImeOptions()) {
                            updateNickname(editText.getText().toString());
                            dialog.dismiss();
                        }
                        return false;
                    }
                });
                editText.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        confirmButton.setEnabled(editable.length() != 0);
                    }
                });
                confirmButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateNickname(editText.getText().toString());
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Both paths end in resultListener.onSuccess, which sets nicknameUpdated and replays
     * onUserUpdated to refresh the hint. On failure only a toast is shown.
     */
    private void updateNickname(String name) {
        final OnResultListener<Void, Exception> resultListener = new OnResultListener<Void, Exception>() {
            @Override
            public void onSuccess(Void result) {
                nicknameUpdated = true;
                chatroomListener.onUserUpdated(chatroomManager.getCurrentUser());
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(getContext(), getResources().getString(R.string.update_nickname_fail), Toast.LENGTH_LONG).show();
            }
        };
        // A BLOCKED user is renamed only on the local currentUser, never through the manager.
        if (currentUser.getRole() != Role.BLOCKED) {
            chatroomManager.updateNickname(name).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    resultListener.onSuccess(aVoid);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    resultListener.onFailure(e);
                }
            });
        } else {
            currentUser.setName(name);
            resultListener.onSuccess(null);
        }
    }

    /**
     * Returns silently when the manager has no sticker list. Each call shows a new dialog, but
     * they all share one adapter.
     */
    private void showStickerPanel() {
        List<Sticker> stickers = chatroomManager.getSticker();
        if (stickers == null) {
            return;
        }
        // The adapter is built from the first non-null list and reused later, until
        // onDetachedFromWindow releases it.
        if (stickerAdapter == null) {
            stickerAdapter = new StickerAdapter(stickers);
        }
        StickerPanelDialog dialog = new StickerPanelDialog();
        dialog.setStickers(chatroomManager.getSticker());
        dialog.setStickerAdapter(stickerAdapter);
        dialog.setStickerPanelListener(this);
        // Uses activity, which is set only for a FragmentActivity host.
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }

    private void setBtnStickerVisible(boolean visible) {
        stickerButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A disabled send button is drawn at 30% opacity.
     */
    private void setSendButton(boolean enable) {
        sendButton.setEnabled(enable);
        sendButton.setAlpha(enable ? 1f : 0.3f);
    }

    /**
     * Returns the maximum number of lines displayed in the input text area.
     *
     * @return The maximum number of lines displayed in the input text area.
     */
    public int getInputMaxLines() {
        return TextViewCompat.getMaxLines(inputEditText);
    }

    /**
     * Releases the shared sticker adapter when the view leaves its window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (stickerAdapter != null) {
            stickerAdapter.release();
        }
    }

    /**
     * Foreign state goes straight to the superclass. Otherwise the superclass gets the wrapped
     * state, and the flag is restored here.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        nicknameUpdated = savedState.nicknameUpdated;
        // Re-registering the current manager makes an already connected room re-run onConnected,
        // so the hint reflects the restored flag.
        setChatroomManager(chatroomManager);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.nicknameUpdated = this.nicknameUpdated;
        return savedState;
    }

    @Override
    public void onStickerMessage(String message) {
        sendMessage(message);
    }

    /**
     * Sends a message to current chatroom.
     *
     * @param message Message content. It cannot be {@code null} or empty string.
     */
    public void sendMessage(String message) {
        // Every outcome of sendText, rejected input included, reaches sendMessageListener through
        // the Task.
        Task<Void> task = sendText(message);
        if (sendMessageListener != null) {
            task.addOnCompleteListener(sendMessageListener);
        }
    }

    /**
     * Set the {@link ChatroomManager} instance to input.
     *
     * @param manager The instance which is used to perform some actions. It cannot be
     *                {@code null}.
     */
    public void setChatroomManager(@NonNull ChatroomManager manager) {
        // Despite @NonNull, null is ignored and the previous manager stays in place.
        if (manager == null) {
            return;
        }
        // Removing the listener from the old manager keeps a single registration, so events are
        // not handled twice.
        if (chatroomManager != null) {
            chatroomManager.removeEventListener(chatroomListener);
        }
        this.chatroomManager = manager;
        chatroomManager.addEventListener(chatroomListener);
        // A room that is already connected will not fire onConnected again, so it is called
        // directly.
        if (chatroomManager.getChatroomState() == ChatroomState.CONNECTED) {
            chatroomListener.onConnected();
        }
    }

    /**
     * Sets the maximum number of lines to display in the input area. The number must be larger than
     * zero. When the number equals to one, the line breaking character <code>\n</code> will not be
     * allowed to type (send button still works). For larger number, line breaking is enabled.
     *
     * @param maxLines The maximum number of lines displayed at the same time.
     *
     * @return This {@link ChatroomInputView} instance.
     */
    public ChatroomInputView setInputMaxLines(int maxLines) {
        // Zero or negative throws. A value of 1 omits the multi-line flag, so Enter does not
        // insert a line break.
        if (maxLines <= 0) {
            throw new IllegalArgumentException("Must larger than 1.");
        }
        inputEditText.setInputType(maxLines == 1 ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE) :
                (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        inputEditText.setMaxLines(maxLines);
        return this;
    }

    /**
     * Overridden so that a caller's listener does not replace touch handling on this view;
     * inputTouchListener feeds it the edit box's touches.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        externalTouchListener = listener;
    }

    /**
     * Registers a callback to be invoked when sending a message completes.
     *
     * @param listener The callback that will run
     */
    public void setSendMessageListener(OnCompleteListener<Void> listener) {
        sendMessageListener = listener;
    }

    /**
     * Registers a listener whose callback will be invoked when current uesr does not sign in and
     * wants to perform some actions.
     *
     * @param listener The listener whose callback will be invoked
     */
    public void setSignInListener(SignInListener listener) {
        signInListener = listener;
    }

    /**
     * Empty before and on callbacks, so the anonymous watchers implement only afterTextChanged.
     */
    private abstract static class TextWatcherAdapter implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        }
    }

    /**
     * Keeps totalMillis because CountDownTimer does not expose its length; startCooldown needs it
     * for the first hint, before any tick.
     */
    private class SendCooldownTimer extends CountDownTimer {
        private long totalMillis;
        SendCooldownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            totalMillis = millisInFuture;
        }

        CountDownTimer startCooldown() {
            // Seconds shown are whole seconds left plus one, so 3000 ms shows 4, 2500 ms shows 3
            // and 400 ms shows 1.
            updateInput(false, getResources().getString(R.string.send_msg_time_left_android, (totalMillis / 1000) + 1));
            inputEditText.setEnabled(false);
            return start();
        }

        @Override
        public void onFinish() {
            // When the time runs out, input is re-enabled with the user's hint.
            updateInput(true, hintFor(currentUser));
            inputEditText.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateInput(false, getResources().getString(R.string.send_msg_time_left_android, (millisUntilFinished / 1000) + 1));
        }
    }

    /**
     * Parcels only nicknameUpdated, written after the superclass state; the parcel constructor
     * reads it back in the same order.
     */
    private static class SavedState extends AbsSavedState {
        boolean nicknameUpdated;
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {

                    @Override
                    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                        return new SavedState(in, loader);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                });

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            nicknameUpdated = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The boolean is stored as one byte: 1 for true and 0 for false, and any non-zero
            // value reads back as true.
            out.writeByte((byte) (nicknameUpdated ? 1 : 0));
        }
    }
}
