/*
 * Shows a single-button error dialog through a DialogFragment and its nested ErrorBuilder. The
 * builder presets a generic error title from resources, and callers can override the title and set
 * a message. show() packs title and message into arguments and passes the click listener as a
 * field. onCreateDialog then adds the platform alert icon and an OK button.
 */
package com.torlanix.module.base.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import app.module.base.res.R;

public final class ErrorDialogFragment extends DialogFragment {

    private DialogInterface.OnClickListener positiveListener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle arguments = this.getArguments();

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity());
        dialogBuilder.setTitle(arguments.getString("title"));
        dialogBuilder.setMessage(arguments.getString("message"));
        dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        // Cancelability is fixed to true here, whereas AlertDialogFragment reads it from its
        // arguments.
        this.setCancelable(true);

        dialogBuilder.setPositiveButton(getString(R.string.ok), this.positiveListener);

        return dialogBuilder.create();
    }

    public static final class ErrorBuilder {

        private FragmentActivity activity;
        /**
         * Public, so callers may assign text directly instead of going through the resource-id
         * setters.
         */
        public String title, message;

        /**
         * Has no setter, so callers assign it directly. If it is left null, the OK button only
         * dismisses the dialog.
         */
        public DialogInterface.OnClickListener listener;

        public ErrorBuilder(FragmentActivity context) {
            this.activity = context;
            // The preset means a dialog shown without setTitle still carries the generic error
            // title, while message stays null until it is set.
            this.title = this.activity.getString(R.string.dialog_error_title);
        }

        public final ErrorBuilder setTitle(int resourceId) {
            this.title = this.activity.getString(resourceId);
            return this;
        }

        public final ErrorBuilder setMessage(int resourceId) {
            this.message = this.activity.getString(resourceId);
            return this;
        }

        public final void show() {
            final FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            final Fragment errorDialog = fragmentManager.findFragmentByTag("com.torlanix.dialog.errorDialog");
            if (errorDialog != null) {
                transaction.remove(errorDialog);
            }
            transaction.addToBackStack(null);

            final ErrorDialogFragment errorFragment = new ErrorDialogFragment();
            errorFragment.positiveListener = this.listener;
            final Bundle arguments = new Bundle();
            arguments.putString("title", this.title);
            arguments.putString("message", this.message);
            errorFragment.setArguments(arguments);

            // Shown under the same fixed tag that the lookup above searches for.
            errorFragment.show(fragmentManager, "com.torlanix.dialog.errorDialog");
        }
    }
}
