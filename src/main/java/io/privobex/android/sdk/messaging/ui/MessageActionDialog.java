/*
 * Shows a list dialog of actions for one message and reports the chosen action to a listener. The
 * caller sets the action type, the message and the listener before the dialog is shown.
 * onCreateDialog maps the type to an array of string resource ids and turns them into labels, and
 * the click handler maps the tapped index back through the same array. Type 1 gives one entry,
 * type 2 gives two, and any other value falls to the default pair.
 */
package io.privobex.android.sdk.messaging.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import io.privobex.android.sdk.messaging.Message;

/**
 * The manager's actions on a long-pressed message: pin and remove for a text message, remove
 * for a sticker, unpin and remove for the pinned message (action types 0, 1 and 2).
 */
public class MessageActionDialog extends DialogFragment {

    public interface MessageActionListener {
        void onUnpin();

        void onPin(Message message);

        void onRemove(Message message);
    }

    /**
     * These are set by the caller before showing and are held in fields only, not in the
     * fragment's arguments or saved state.
     */
    private int actionType;
    private Message message;
    private MessageActionListener listener;

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Declared final so the click listener can read it; the resource ids double as the action
        // identifiers.
        final int[] actions;
        switch (actionType) {
            case 1:
                actions = new int[]{R.string.sdk_message_action_remove};
                break;
            case 2:
                actions = new int[]{R.string.sdk_message_action_unpin, R.string.sdk_message_action_remove};
                break;
            default:
                actions = new int[]{R.string.sdk_message_action_pin, R.string.sdk_message_action_remove};
                break;
        }
        CharSequence[] labels = new CharSequence[actions.length];
        for (int i = 0; i < actions.length; i++) {
            labels[i] = getString(actions[i]);
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener makes every choice a no-op, while the item list still
                        // dismisses the dialog on a tap.
                        if (listener == null) return;
                        int action = actions[which];
                        if (action == R.string.sdk_message_action_pin) {
                            listener.onPin(message);
                        } else if (action == R.string.sdk_message_action_unpin) {
                            listener.onUnpin();
                        } else {
                            listener.onRemove(message);
                        }
                    }
                })
                .create();
    }
}
