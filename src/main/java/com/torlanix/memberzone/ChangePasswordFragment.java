/*
 * Password change screen: it collects the old and new passwords, checks them locally, sends the
 * change request and reacts to the server's return code. onAttach keeps the activity for dialogs,
 * and onActivityCreated finds the views, sets up both masked inputs and wires the next button. A
 * tap shows the progress mask, validates the input, subscribes to the API call and registers the
 * subscription with addDisposable. The result goes to handleChangeResult, which hides the mask and
 * chooses a dialog or a shake by return code. A failed request hides the mask through onError.
 */
package com.torlanix.memberzone;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.ui.AnimationInputLayout;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.disposables.Disposable;

public class ChangePasswordFragment extends DisposableActivity {

    AnimationInputLayout newPasswordInput;
    AnimationInputLayout oldPasswordInput;
    View progressMask;
    /**
     * Set in onAttach; it is the context for every dialog and the target of the back press after a
     * successful change.
     */
    Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(R.string.memberzone_change_password_title);
        return inflater.inflate(R.layout.memberzone_change_password_layout, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        new CartSearchMenuController(menu).updateVisibility(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Not null here, because onCreateView returned the inflated layout.
        View view = getView();

        TextView phoneText = (TextView) view.findViewById(R.id.id_tv_phone);

        newPasswordInput = (AnimationInputLayout) view.findViewById(R.id.id_et_new_passwd);
        newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        newPasswordInput.setMask(true);
        newPasswordInput.setOnEyeClickListener(null);

        oldPasswordInput = (AnimationInputLayout) view.findViewById(R.id.id_et_orig_passwd);
        oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        oldPasswordInput.setMask(true);
        oldPasswordInput.setOnEyeClickListener(null);

        Button nextButton = (Button) view.findViewById(R.id.id_btn_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mask is shown before validation; each failing branch of validateInput hides
                // it again before returning false.
                progressMask.setVisibility(View.VISIBLE);
                if (!validateInput()) {
                    return;
                }

                String oldPwd = oldPasswordInput.getText();
                String newPwd = newPasswordInput.getText();

                Disposable disposable = TorlaNixApiClient.changeTorlaNixMemberPassword(oldPwd, newPwd, 23556)
                        .subscribeWith(new ErrorSubscriber<LoginReturnCode>() {
                            @Override
                            public void onNext(LoginReturnCode code) {
                                // handleChangeResult hides the mask, so every onNext path clears
                                // it whatever the code.
                                handleChangeResult(code);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base subscriber's error handling runs first, then the mask
                                // is hidden so the screen accepts input again.
                                super.onError(e);
                                hideProgress();
                            }
                        });
                // The subscription is handed to the base class, which keeps track of it.
                addDisposable(disposable);
            }
        });

        // The phone line is filled from the app-wide member info: country code first, then number,
        // both passed to the format resource.
        phoneText.setText(getString(R.string.phone_number_with_country_code_format, TorlaNixApp.getInstance().getMemberInfo().getCountryCode(), TorlaNixApp.getInstance().getMemberInfo().getPhoneNumber()));

        // The click handler above reads this field, which works because it is assigned here before
        // the user can tap next.
        progressMask = view.findViewById(R.id.id_inc_progress_mask);
        // An empty click handler makes the mask consume taps, so the views under it can't be used
        // while a request runs.
        progressMask.findViewById(R.id.id_mask_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //You should intercept touch event to disallow others get it.
            }
        });

        // EditText
        newPasswordInput.inputEditText.clearFocus();
        // Focus starts on the old-password field, the first one to be checked.
        oldPasswordInput.inputEditText.requestFocus();
    }

    /**
     * Also called from the network callbacks, so it must stay reachable from the anonymous
     * subscriber.
     */
    public final void hideProgress() {
        progressMask.setVisibility(View.GONE);
    }

    /**
     * A message with a single OK button that only closes the dialog; it is built on the activity
     * kept from onAttach.
     */
    final void showMessageDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    private boolean validateInput() {
        String oldPassword = oldPasswordInput.getText();
        String newPassword = newPasswordInput.getText();
        // Blank means empty or whitespace only, so "   " is rejected as a missing old password.
        if (StringUtils.isBlank(oldPassword)) {
            hideProgress();
            showMessageDialog(getString(R.string.memberzone_change_password_old_passwd_error));
            return false;
        }
        // The new password must be 6 to 20 ASCII letters or digits: "abc123" passes, while "abc12"
        // (too short) and "abc 123" (has a space) fail.
        if (newPassword == null || !newPassword.toString().matches("[A-Za-z0-9]{6,20}")) {
            hideProgress();
            String message = getString(R.string.memberzone_change_password_new_passwd_error);
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            // The field shakes only after the user closes the dialog, which points
                            // them to the field to fix.
                            newPasswordInput.shake(new AnimatorListenerAdapter() {
                                // nothing
                            });
                        }
                    }).create();

            dialog.show();
            return false;
        }

        return true;
    }

    private void handleChangeResult(final LoginReturnCode code) {
        hideProgress();
        // A null code, or a return code not listed below, only hides the mask and shows nothing.
        if (code != null) {
            // The server's own message is shown; pressing OK runs the activity's back action to
            // leave the screen.
            if ("API3171".equals(code.ReturnCode)) { // success
                String message = code.Message;
                AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                activity.onBackPressed();
                            }
                        })
                        .create();
                dialog.show();
            } else if ("API3172".equals(code.ReturnCode)) { // 密碼錯誤
                // The dialog waits for onAnimationEnd, so the message appears only after the shake
                // finishes.
                oldPasswordInput.shake(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        showMessageDialog(code.Message);
                    }
                });
            } else if ("API3173".equals(code.ReturnCode)) { // 新密碼格式錯誤
                newPasswordInput.shake(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        showMessageDialog(code.Message);
                    }
                });
            } else if ("API3179".equals(code.ReturnCode)) {
                // This code shows the server message with no shake.
                showMessageDialog(code.Message);
            }
        }
    }
}
