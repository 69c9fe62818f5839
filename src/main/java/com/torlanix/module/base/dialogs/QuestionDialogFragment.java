/*
 * Shows a cancelable two-button question dialog through a DialogFragment and its nested
 * QuestionBuilder. The builder starts with OK and cancel labels from resources, and its setters
 * replace the title, message, labels and listeners. show() puts the texts into arguments and the
 * listeners into fields. It shows the new fragment inside a back-stacked transaction that also
 * queues removal of any dialog under the question tag. onCreateDialog rebuilds the AlertDialog
 * from the arguments.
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

public final class QuestionDialogFragment extends DialogFragment {

    /**
     * Kept as fields rather than arguments, so after the system recreates the fragment both are
     * null and each button only dismisses.
     */
    private DialogInterface.OnClickListener positiveListener, negativeListener;
    
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle arguments = this.getArguments();

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity());
        dialogBuilder.setTitle(arguments.getString("title"));
        dialogBuilder.setMessage(arguments.getString("message"));
        // Always cancelable: back press or an outside touch closes the dialog without calling
        // either listener.
        this.setCancelable(true);
        dialogBuilder.setPositiveButton(arguments.getString("positiveButtonText"), this.positiveListener);
        dialogBuilder.setNegativeButton(arguments.getString("negativeButtonText"), this.negativeListener);

        return dialogBuilder.create();
    }
    
    public static final class QuestionBuilder {

        private FragmentActivity activity;
        private String title, positiveText, negativeText;
        /**
         * Public, so a caller may set the message text directly instead of passing a resource id.
         */
        public String message;

        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public QuestionBuilder(FragmentActivity activity) {
            this.activity = activity;
            // These defaults mean a builder shown without button setters still gets OK and cancel
            // buttons, whose null listeners make both of them only dismiss.
            this.positiveText = this.activity.getString(R.string.ok);
            this.negativeText = this.activity.getString(R.string.cancel);
        }

        /**
         * title starts null, so without setTitle the dialog appears with no title.
         */
        public final QuestionBuilder setTitle(int resourceId) {
            this.title = this.activity.getString(resourceId);
            return this;
        }
        
        public final QuestionBuilder setMessage(int resourceId) {
            this.message = this.activity.getString(resourceId);
            return this;
        }

        public final QuestionBuilder setPositiveButton(
                int resourceId,
                DialogInterface.OnClickListener listener) {
            // Label and listener are replaced together, and a null listener leaves this button
            // dismiss-only.
            this.positiveText = this.activity.getString(resourceId);
            this.positiveListener = listener;
            return this;
        }

        public final QuestionBuilder setNegativeButton(
                int resourceId,
                DialogInterface.OnClickListener listener) {
            this.negativeText = this.activity.getString(resourceId);
            this.negativeListener = listener;
            return this;
        }

        public final void show() {

            final FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Finding a fragment under the fixed tag lets the new dialog replace it instead of
            // stacking on top.
            final Fragment alertDialog = fragmentManager.findFragmentByTag("com.torlanix.dialog.questionDialog");
            if (alertDialog != null) {
                transaction.remove(alertDialog);
            }
            // Popping this back-stack entry reverses the whole transaction, removing the new
            // dialog and restoring any one it replaced.
            transaction.addToBackStack(null);

            final QuestionDialogFragment questionFragment = new QuestionDialogFragment();
            final Bundle arguments = new Bundle();
            arguments.putString("title", this.title);
            arguments.putString("message", this.message);
            arguments.putString("positiveButtonText", this.positiveText);
            arguments.putString("negativeButtonText", this.negativeText);
            questionFragment.setArguments(arguments);
            questionFragment.positiveListener = this.positiveListener;
            questionFragment.negativeListener = this.negativeListener;

            // Passing the transaction makes show() add the fragment and commit that same
            // transaction, so the removal and back-stack entry take effect together with it.
            questionFragment.show(transaction, "com.torlanix.dialog.questionDialog");
        }
    }
}
