/*
 * Shows a two-button alert as a DialogFragment that is configured through the nested Builder. The
 * Builder resolves its texts from string resources and also collects click listeners. Its show()
 * packs the texts and the cancelable flag into the fragment's arguments bundle and hands the
 * listeners over as plain fields. It then displays the fragment under one fixed tag, after queuing
 * removal of any earlier dialog with that tag. onCreateDialog later rebuilds the AlertDialog from
 * those arguments.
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

public final class AlertDialogFragment extends DialogFragment {

    /**
     * Listeners live in fields rather than in arguments. A fragment recreated by the system
     * therefore comes back with both of them null, and its buttons then only dismiss the dialog.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle arguments = this.getArguments();

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity());
        dialogBuilder.setTitle(arguments.getString("title"));
        dialogBuilder.setMessage(arguments.getString("message"));
        // Cancelability is set on the fragment, not on the builder, so it governs dismissal by
        // back press and outside touch.
        this.setCancelable(arguments.getBoolean("cancelable"));
        dialogBuilder.setPositiveButton(arguments.getString("positiveButtonText"), this.positiveListener);
        dialogBuilder.setNegativeButton(arguments.getString("negativeButtonText"), this.negativeListener);

        return dialogBuilder.create();
    }

    public final static class Builder {

        private FragmentActivity activity;
        private String title, message, positiveText, negativeText;
        /**
         * Public and never set by any Builder method, so it stays false unless a caller assigns it
         * directly before show().
         */
        public boolean cancelable;

        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * Each setter resolves its resource id at once through the activity, so the activity must
         * be available when setters are called.
         */
        public final Builder setMessage(int id) {
            this.message = this.activity.getString(id);
            return this;
        }

        public final Builder setPositiveButton(
                int id,
                DialogInterface.OnClickListener listener) {
            this.positiveText = this.activity.getString(id);
            this.positiveListener = listener;
            return this;
        }

        public final Builder setNegativeButton(
                int id,
                DialogInterface.OnClickListener listener) {
            this.negativeText = this.activity.getString(id);
            this.negativeListener = listener;
            return this;
        }

        public final void show() {
            
            final FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Looking up the fixed tag lets a new dialog replace one already showing instead of
            // stacking a second one on top.
            final Fragment alertDialog = fragmentManager.findFragmentByTag("com.torlanix.dialogs.alertDialog");
            if (alertDialog != null) {
                transaction.remove(alertDialog);
            }
            // show() below commits this transaction, removal and all.
            transaction.addToBackStack(null);

            final AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
            final Bundle arguments = new Bundle();
            arguments.putString("title", this.title);
            arguments.putString("message", this.message);
            arguments.putBoolean("cancelable", this.cancelable);
            arguments.putString("positiveButtonText", this.positiveText);
            arguments.putString("negativeButtonText", this.negativeText);
            alertDialogFragment.setArguments(arguments);
            alertDialogFragment.positiveListener = this.positiveListener;
            alertDialogFragment.negativeListener = this.negativeListener;

            // Because the transaction is on the back stack, popping it reverses both steps: the
            // new dialog is removed and any dialog it replaced comes back.
            alertDialogFragment.show(transaction, "com.torlanix.dialogs.alertDialog");
        }
    }
}
