/*
 * Collects a new password at the end of a register-or-reset flow. onCreate reads the token,
 * profile id, phone and reset flag from the arguments and builds a RegisterPresenter.
 * onActivityCreated wires the input so the finish button appears only for long-enough text;
 * pressing it sends all of these values to registerOrReset. The presenter answers through the
 * RegisterContract callbacks, which hide the shared progress and show dialogs, some of them
 * leading back to LoginMainFragment. A LoginStateA event records the step time, stores the account
 * and token in LoginUserHelper and dispatches this fragment through LoginEventBus.
 */
package com.torlanix.module.login.flow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torlanix.module.base.ui.AnimationInputLayout;
import com.torlanix.module.login.LoginComponentHolder;
import com.torlanix.module.login.R;
import com.torlanix.module.login.callback.PasswordRegisterCallback;
import com.torlanix.module.login.callback.impl.RegisterPresenter;
import com.torlanix.module.login.dialog.AlertDialogs;
import com.torlanix.module.login.dialog.LoginUtils;
import com.torlanix.module.login.facade.LoginActions;
import com.torlanix.module.login.facade.LoginEventBus;
import com.torlanix.module.login.facade.LoginProgressManager;
import com.torlanix.module.login.facade.LoginTracker;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.module.login.marker.LoginStateA;
import com.torlanix.module.login.marker.LoginStateB;
import com.torlanix.module.login.model.BoundedLoginView;
import com.torlanix.module.login.contract.RegisterContract;

public final class LoginPasswordFragment extends BaseLoginFragment implements
        RegisterContract,BoundedLoginView<LoginStateB> {

    /**
     * The views are bound in onActivityCreated, which runs before onResume and onPause use
     * passwordInput.
     */
    AnimationInputLayout passwordInput;
    Button finishButton;
    Button disableButton;
    /**
     * Created in onCreate, so it exists before any finish click can call registerOrReset.
     */
    PasswordRegisterCallback loginPresenter;

    String cellPhone;
    String loginToken;
    /**
     * countryProfileId, flowFromReset and countryCode are public and are used only in the
     * RegisterPresenter constructor in onCreate, so they reach the presenter only if set before
     * onCreate runs.
     */
    public int countryProfileId;
    public boolean flowFromReset;
    public String countryCode;
    /**
     * profileId and flowFromResetFlag come from the arguments and are what the finish click sends;
     * they are separate from the public fields above.
     */
    int profileId;
    boolean flowFromResetFlag;

    @Override
    public void onAttach(Activity activity) {
        LoginComponentHolder.getInstance().component.inject(this);
        super.onAttach(activity);
        // This overload also keeps the activity as hostActivity, which the presenter, the keyboard
        // helper and the dialogs all use.
        this.hostActivity = (FragmentActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        LoginComponentHolder.getInstance().component.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loginToken is read from the "loginCountryCode" key. getArguments() is dereferenced
        // directly, so the fragment must be created with an argument bundle.
        loginToken = getArguments().getString("loginCountryCode");
        profileId = getArguments().getInt("loginCountryProfileId");
        cellPhone = getArguments().getString("loginCellPhone");
        flowFromResetFlag = getArguments().getBoolean("flowFromReset");
        // hostActivity must already be set when this runs, because it is passed to the presenter.
        loginPresenter =
                new RegisterPresenter(hostActivity, countryProfileId, countryCode, flowFromReset, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_setting_password_fragment,
                container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // LoginActions is completed, then reset, then started, in that order.
        LoginActions.getInstance().complete();
        LoginActions.getInstance().reset();
        LoginActions.getInstance().start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records the password page view once each time the activity is created.
        LoginTracker.getInstance().track(getString(R.string.ga_page_input_passwd));
        View rootView = getView();
        this.finishButton = (Button)rootView.findViewById(R.id.id_btn_finish);
        this.passwordInput = (AnimationInputLayout) rootView.findViewById(R.id.id_et_passwd).findViewById(R.id.id_et_passwd);
        this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        this.passwordInput.setMask(true);
        // Tapping the eye icon is tracked as a button event in the login/registration category.
        this.passwordInput.setOnEyeClickListener(new AnimationInputLayout.OnEyeClickListener() {
            @Override
            public void onEyeClicked() {
                getTracker().track(getString(R.string.ga_event_category_login_reg),
                        getString(R.string.ga_event_action_btn),
                        getString(R.string.ga_label_input_with_eye_icon));
            }
        });
        this.passwordInput.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The finish button is only offered once the password has at least 6 characters
                if (s.length() < 6) {
                    // For example, with 5 characters the disabled button stays visible; typing a
                    // sixth swaps in the finish button, and deleting back to 5 swaps them again.
                    disableButton.setVisibility(View.VISIBLE);
                    finishButton.setVisibility(View.GONE);
                } else {
                    disableButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click tracks completion, hides the keyboard and then passes the argument
                // values and the typed password to the presenter.
                getTracker().track(getString(R.string.ga_event_category_login_reg),
                        getString(R.string.ga_event_action_btn),
                        getString(R.string.ga_label_login_completed));
                LoginUtils.hideKeyboard(hostActivity, passwordInput);
                String password = passwordInput.getText();
                loginPresenter.registerOrReset(loginToken, profileId, cellPhone, password, flowFromResetFlag);
            }
        });
        // The watcher fires only on changes, so the start state is set here to match an empty
        // input: finish is hidden and the disabled button shows in white text.
        this.finishButton.setVisibility(View.GONE);
        this.disableButton = (Button) rootView.findViewById(R.id.id_btn_disable);
        this.disableButton.setVisibility(View.VISIBLE);
        this.disableButton.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this fragment with LoginUserHelper on start; onStop unregisters it with
        // hideFragment.
        LoginUserHelper.getInstance().showFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard opens on resume and closes in onPause, so it is never left open while the
        // screen is in the background.
        passwordInput.showKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        passwordInput.hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        LoginUserHelper.getInstance().hideFragment(this);
    }

    @Override
    public void showLoginErrorDialog(final String message) {
        // The error dialog opens only after the shake animation ends, so the shake plays first.
        LoginProgressManager.getInstance().hide();
        passwordInput.shake(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AlertDialogs.showConfirmDialog(hostActivity, "", message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null);
            }
        });
    }

    @Override
    public void onPasswordInputValid() {
        // A valid input shows the shared progress while the presenter works, and an invalid one
        // hides it.
        LoginProgressManager.getInstance().show();
    }

    @Override
    public void onPasswordInputInvalid() {
        LoginProgressManager.getInstance().hide();
    }

    @Override
    public void showAccountErrorDialog(final String message) {
        LoginProgressManager.getInstance().hide();
        // After dismissing, it opens a fresh LoginMainFragment whose countryCode is set to the
        // helper's login type.
        AlertDialogs.showConfirmDialog(hostActivity, "", message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginMainFragment fragment = LoginMainFragment.newInstance();
                        fragment.countryCode = LoginUserHelper.getInstance().getLoginType();
                        showFragment(fragment);
                    }
                }, null);
    }

    @Override
    public void showPasswordErrorDialog(String message) {
        LoginProgressManager.getInstance().hide();
        // Unlike the account and failure dialogs, this one only dismisses, and the user stays on
        // the password screen.
        AlertDialogs.showConfirmDialog(hostActivity, "", message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null);
    }

    @Override
    public void showLoginFailureDialog(final String message) {
        LoginProgressManager.getInstance().hide();
        // Same navigation as the account error: dismiss, then return to a new LoginMainFragment
        // carrying the login type.
        AlertDialogs.showConfirmDialog(hostActivity, "", message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginMainFragment fragment = LoginMainFragment.newInstance();
                        fragment.countryCode = LoginUserHelper.getInstance().getLoginType();
                        showFragment(fragment);
                    }
                }, null);
    }

    /**
     * Logs the caller and sends the tracker's elapsed step seconds as a registration-time event.
     * It then stores cellPhone as the account and loginToken as the token, and dispatches with
     * this fragment as both arguments.
     */
    public void onEventMainThread(LoginStateA state) {
        LoginUtils.logCaller(" ---> onEventMainThread: " + getClass().getName());
        long stepSeconds = LoginTracker.getInstance().getStepSeconds();
        LoginTracker.getInstance().track(
                getString(R.string.ga_event_category_login_reg),
                getString(R.string.ga_event_action_register_time),
                getString(R.string.ga_label_register_time),
                stepSeconds);
        LoginUserHelper.getInstance().setAccount(cellPhone);
        LoginUserHelper.getInstance().setToken(loginToken);
        LoginEventBus.getInstance().dispatch(this, this);
    }

}
