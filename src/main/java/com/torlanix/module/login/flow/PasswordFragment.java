/*
 * Drives the password step of phone login. It shows the phone number with its country code and
 * keeps the login button hidden until PasswordTextWatcher sees six characters. The password is
 * then sent through a ResetPasswordCallback. Click handlers live in separate listener classes that
 * reach into this fragment's package-private fields. The presenter reports back through the
 * PasswordContract methods here, which show dialogs, count failed attempts, or open
 * VerifyCodeFragment or LoginMainFragment. The failure count survives recreation through saved
 * state.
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
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torlanix.module.base.ui.AnimationInputLayout;
import com.torlanix.module.login.LoginComponentHolder;
import com.torlanix.module.login.R;
import com.torlanix.module.login.contract.PasswordContract;
import com.torlanix.module.login.callback.ResetPasswordCallback;
import com.torlanix.module.login.callback.impl.ResetPasswordPresenter;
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

public final class PasswordFragment extends BaseLoginFragment implements PasswordContract, BoundedLoginView<LoginStateB> {

    /**
     * isFbLogin and loginMode are read once in onCreate to build the presenter, so they must be
     * set before the fragment is created.
     */
    public boolean isFbLogin;

    public int loginMode;

    /**
     * Number of failed password attempts reported so far. It is saved under INPUT_TIMES and reset
     * to zero in onDestroy.
     */
    private int inputTimes = 0;

    /**
     * These views are package-private so the listener classes can use them. They stay null until
     * onActivityCreated runs.
     */
    AnimationInputLayout passwordInput;
    Button loginButton;
    Button disabledButton;
    /**
     * Built in onCreate; LoginClickListener and the forget-password dialog both send their
     * requests through it.
     */
    ResetPasswordCallback presenter;

    /**
     * Copied from the arguments in onCreate. countryCode is a string here, unlike the int field of
     * the same name in LoginMainFragment.
     */
    String countryCode;
    int countryProfileId;
    String cellPhone;

    public static PasswordFragment newInstance(String countryCode,
                                               int countryProfileId,
                                               String cellPhone) {
        PasswordFragment f = new PasswordFragment();

        Bundle args = new Bundle();
        // These keys must match the reads in onCreate. getArguments is used there without a null
        // check, so the fragment has to be created through this method.
        args.putString("loginCountryCode", countryCode);
        args.putInt("loginCountryProfileId", countryProfileId);
        args.putString("loginCellPhone", cellPhone);

        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        LoginComponentHolder.getInstance().component.inject(this);
        super.onAttach(activity);
        // hostActivity is set only in this overload; onCreate passes it to the presenter and every
        // dialog uses it.
        hostActivity = (FragmentActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        LoginComponentHolder.getInstance().component.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.countryCode = this.getArguments().getString("loginCountryCode");
        this.countryProfileId = this.getArguments().getInt("loginCountryProfileId");
        this.cellPhone = this.getArguments().getString("loginCellPhone");
        // A restored instance keeps its failure count; a fresh one starts at 0.
        if (savedInstanceState != null) {
            this.inputTimes = savedInstanceState.getInt("INPUT_TIMES");
        }
        // The presenter receives loginMode and isFbLogin as they are at this moment.
        this.presenter = new ResetPasswordPresenter(hostActivity, loginMode, isFbLogin, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_password_fragment, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        LoginActions loginActions = LoginActions.getInstance();
        loginActions.complete();
        loginActions.reset();
        loginActions.start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoginTracker.getInstance().track(getString(R.string.ga_page_login_with_input_passwd));

        View view = getView();
        // Fills the format string with the country code and then the phone, in that order.
        String phone = getString(
                R.string.login_phone_number_with_country_code_format,
                this.countryCode,
                this.cellPhone);
        ((TextView) view.findViewById(R.id.id_layout_phone).findViewById(R.id.id_tv_phone_num)).setText(phone);

        TextView forgetPasswordView = (TextView) view.findViewById(R.id.id_tv_forget_passwd);

        this.passwordInput = (AnimationInputLayout) view.findViewById(R.id.id_et_passwd);
        this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // The field starts masked; the eye listener only records analytics.
        this.passwordInput.setMask(true);
        this.passwordInput.setOnEyeClickListener(new EyeIconClickListener(this));
        // The watcher swaps loginButton and disabledButton as the text length crosses six
        // characters.
        this.passwordInput.addTextWatcher(new PasswordTextWatcher(this));

        this.loginButton = (Button) view.findViewById(R.id.id_btn_input_passwd);

        forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));

        // Starts with the real button hidden and the disabled one shown, which matches the
        // watcher's state for empty text.
        this.loginButton.setVisibility(View.GONE);

        this.disabledButton = (Button) view.findViewById(R.id.id_btn_disable);
        this.disabledButton.setVisibility(View.VISIBLE);
        this.disabledButton.setTextColor(Color.parseColor("#ffffff"));


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with the shared helper on start and deregisters in onStop, so it is only known
        // to the helper while started.
        LoginUserHelper.getInstance().showFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the keyboard on every resume and closes it again on every pause.
        this.passwordInput.showKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.passwordInput.hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        LoginUserHelper.getInstance().hideFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.inputTimes = 0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("INPUT_TIMES", this.inputTimes);
    }

    @Override
    public void showError(String msg) {
        // Shows msg in a dialog with an empty title whose button only dismisses.
        AlertDialogs.showConfirmDialog(
                this.hostActivity,
                "",
                msg,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                },
                null
        );
    }

    @Override
    public void showPasswordOverLimit() {
        // The message embeds the country code and phone. The first button only dismisses; the
        // second opens a new LoginMainFragment seeded with the helper's login type.
        AlertDialogs.showYesNoDialog(
                this.hostActivity,
                "",
                getString(R.string.login_password_over_limits, this.countryCode, this.cellPhone),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        LoginMainFragment fragment = LoginMainFragment.newInstance();
                        fragment.countryCode = LoginUserHelper.getInstance().getLoginType();
                        showFragment(fragment);
                    }
                });
    }

    @Override
    public void showPasswordHint() {
        // The field shakes first and the hint dialog appears only when the animation ends, so the
        // two never overlap.
        this.passwordInput.shake(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AlertDialogs.showConfirmDialog(
                        PasswordFragment.this.hostActivity,
                        "",
                        PasswordFragment.this.hostActivity.getString(R.string.login_password_input_password_hint),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        null);
            }
        });
    }

    @Override
    public void showErrorAfterAnim(final String message) {
        // Same shake-then-dialog order as showPasswordHint, but with a message supplied by the
        // caller.
        this.passwordInput.shake(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AlertDialogs.showConfirmDialog(
                        PasswordFragment.this.hostActivity,
                        "",
                        message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        null);
            }
        });
    }

    @Override
    public void reportInputFailure(String errorMsg) {
        // Pre-increment, so the first failure reports 1 and the second reports 2; the count is
        // handed to the presenter together with the message.
        this.presenter.onResetFailed(++this.inputTimes, errorMsg);
    }

    public void showForgetPasswordDialog(String message) {
        Context context = hostActivity;
        // The left button dismisses the dialog and asks the presenter to reset by account with
        // this fragment's phone data. The right button only dismisses.
        DialogInterface.OnClickListener leftClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                presenter.resetByAccount(
                        countryCode,
                        countryProfileId,
                        cellPhone);
            }
        };
        DialogInterface.OnClickListener rightClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        };
        AlertDialogs.showDialog(
                context,
                "",
                message,
                context.getString(R.string.login_password_forget_passwd_yes),
                leftClick,
                context.getString(R.string.login_password_forget_passwd_no),
                rightClick, null);
    }

    @Override
    public void goToResetPassword(boolean isLogin, boolean isForgetPwd) {
        // Opens VerifyCodeFragment for the same phone. It puts the literal ResetPassword in the
        // slot where PhoneCheckFragment passes its password, and passes both flags through
        // unchanged.
        VerifyCodeFragment fragment = VerifyCodeFragment.newInstance(
                this.countryCode,
                this.countryProfileId,
                this.cellPhone,
                "ResetPassword",
                isLogin,
                isForgetPwd,
                "");

        showFragment(fragment);
    }

    @Override
    public void showProgress() {
        // Progress goes through the shared LoginProgressManager, so another fragment can hide what
        // this one shows.
        LoginProgressManager.getInstance().show();
    }

    @Override
    public void hideProgress() {
        LoginProgressManager.getInstance().hide();
    }

    /**
     * Called by EventBus on the main thread for LoginStateA events while this fragment is
     * registered.
     */
    public void onEventMainThread(LoginStateA event) {
        LoginUtils.logCaller(" ---> onEventMainThread: " + ((Object) this).getClass().getName());
        // The seconds the tracker reports for the current step are sent as the event value.
        long seconds = LoginTracker.getInstance().getStepSeconds();
        LoginTracker.getInstance().track(
                getString(R.string.ga_event_category_login_reg),
                getString(R.string.ga_event_action_login_time),
                getString(R.string.ga_label_login_time),
                seconds);

        // Stores the phone as the account and the country code as the token. PhoneCheckFragment
        // later reads this account for its login requests.
        LoginUserHelper.getInstance().setAccount(cellPhone);
        LoginUserHelper.getInstance().setToken(countryCode);
        LoginEventBus.getInstance().dispatch(this, this);
    }
}
