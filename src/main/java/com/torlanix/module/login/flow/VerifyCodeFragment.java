/*
 * Turns its arguments into fields in onCreate and builds there one presenter that confirms the
 * typed code and one that asks for it again, both reporting back through the LoginView methods
 * below and both sharing apiClient. The buttons are wired in onActivityCreated, LoginUserHelper
 * holds the screen from onStart to onStop, and a LoginStateA event ends the flow through
 * LoginEventBus. The public facebook flag is read only in onCreate, so it has to be set before the
 * fragment is added.
 */
package com.torlanix.module.login.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.webutil.TextUtils2;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.ui.AnimationInputLayout;
import com.torlanix.module.login.R;
import com.torlanix.module.login.callback.LoginCallback;
import com.torlanix.module.login.callback.impl.ThirdPartyLoginPresenter;
import com.torlanix.module.login.contract.LoginView;
import com.torlanix.module.login.dialog.AlertDialogs;
import com.torlanix.module.login.dialog.LoginUtils;
import com.torlanix.module.login.facade.LoginEventBus;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.module.login.marker.LoginStateA;
import com.torlanix.module.login.spec.button.NextStepButtonSpec;
import com.torlanix.module.login.spec.button.ResendChecksumButtonSpec;
import com.torlanix.module.login.spec.request.AccountLoginRequest;
import com.torlanix.module.login.spec.request.AlternateLoginRequest;
import com.torlanix.module.login.spec.request.FacebookLoginRequest;
import com.torlanix.module.login.spec.request.TorlaNixLoginRequest;
import com.torlanix.module.login.ui.LoginAppButton;
import com.torlanix.module.login.ui.LoginChecksumButton;

/**
 * The verify code step of the phone flows (register, reset password, phone verify): the code the
 * server sent to the phone is confirmed (or sent again) through ThirdPartyLoginPresenter; a
 * confirmed code goes on to setting the password, or for a third-party session to the login; for
 * the Facebook phone step's code the Facebook account becomes the member and is logged in.
 */
public final class VerifyCodeFragment extends BaseLoginFragment implements LoginView {

    /**
     * Filled in onCreate from the arguments newInstance writes, so the fragment has to be created
     * through newInstance.
     */
    String countryCode;
    int countryProfileId;
    String cellPhone;
    String verifyType;
    boolean isLogin;
    boolean isForgetPwd;
    String thirdPartyToken;
    /** Set by the Facebook login's phone step (PhoneCheckFragment). */
    public boolean facebook;

    /**
     * Bound in onActivityCreated; showInputError uses it and so needs the view to exist already.
     */
    AnimationInputLayout codeInput;
    /**
     * Built in onCreate: confirmPresenter sends the typed code, resendPresenter asks for a new one
     * without a code.
     */
    LoginCallback confirmPresenter;
    LoginCallback resendPresenter;
    /**
     * One holder given to both presenters, so clearing it in onPause covers the requests of each.
     */
    final DisposableHolder apiClient = new DisposableHolder();

    /**
     * Packs every value into the arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static VerifyCodeFragment newInstance(String countryCode, int countryProfileId, String cellPhone,
                                                 String verifyType, boolean isLogin, boolean isForgetPwd,
                                                 String thirdPartyToken) {
        Bundle args = new Bundle();
        args.putString("loginCountryCode", countryCode);
        args.putInt("loginCountryProfileId", countryProfileId);
        args.putString("loginCellPhone", cellPhone);
        args.putString("verifyType", verifyType);
        args.putBoolean("isLogin", isLogin);
        args.putBoolean("isForgetPwd", isForgetPwd);
        args.putString("thirdPartyToken", thirdPartyToken);
        VerifyCodeFragment f = new VerifyCodeFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        countryCode = args.getString("loginCountryCode");
        countryProfileId = args.getInt("loginCountryProfileId");
        cellPhone = args.getString("loginCellPhone");
        verifyType = args.getString("verifyType");
        isLogin = args.getBoolean("isLogin");
        isForgetPwd = args.getBoolean("isForgetPwd");
        thirdPartyToken = args.getString("thirdPartyToken");
        // The helper's login type is what both presenters and their requests receive as shopId.
        int shopId = LoginUserHelper.getInstance().getLoginType();
        // A third-party session confirms and resends under its token; a Facebook registration under
        // the Facebook account's token (AccountLoginRequest reads it from LoginUserHelper); the phone
        // flows by the shop's own phone member requests.
        boolean thirdParty = !TextUtils2.isEmpty(thirdPartyToken);
        // Both presenters get the same activity, shopId, flag, view and holder; only the request
        // differs, so replies from either arrive at the same show methods here.
        confirmPresenter = new ThirdPartyLoginPresenter(hostActivity, shopId, false, this,
                thirdParty ? new ThirdPartyLoginRequest(shopId, "", thirdPartyToken)
                        : facebook ? new AccountLoginRequest(shopId, LoginUserHelper.getInstance().getToken()) : new AlternateLoginRequest(shopId),
                apiClient);
        resendPresenter = new ThirdPartyLoginPresenter(hostActivity, shopId, false, this,
                thirdParty ? new ThirdPartyAuthLoginRequest(shopId) : facebook ? new FacebookLoginRequest(shopId) : new TorlaNixLoginRequest(shopId),
                apiClient);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_verify_code_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView always returns the inflated layout.
        View view = getView();
        ((TextView) view.findViewById(R.id.id_tv_phone)).setText(
                getString(R.string.login_phone_number_with_country_code_format, countryCode, cellPhone));
        codeInput = (AnimationInputLayout) view.findViewById(R.id.id_et_checksum);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setHint(getString(R.string.login_checksum_input_hint));

        LoginAppButton nextButton = (LoginAppButton) view.findViewById(R.id.id_btn_next);
        nextButton.setLoginAppMode(new NextStepButtonSpec(hostActivity));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard, then sends whatever the field holds; an empty code is not
                // stopped on this screen, so any check of it happens after the request is made.
                LoginUtils.hideKeyboard(hostActivity, codeInput);
                // The request's positions: country code, profile id, phone, code, verify type.
                confirmPresenter.loginWithChecksum(countryCode, countryProfileId, cellPhone,
                        codeInput.getText(), verifyType);
            }
        });

        LoginChecksumButton resendButton = (LoginChecksumButton) view.findViewById(R.id.id_btn_resend);
        resendButton.setLoginChecksumMode(new ResendChecksumButtonSpec(hostActivity));
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends with the same phone and verify type but no code, through the resend
                // presenter and its own request.
                resendPresenter.loginWithoutChecksum(countryCode, countryProfileId, cellPhone, verifyType);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with hideFragment in onStop, so the helper holds this screen only while it is
        // started.
        LoginUserHelper.getInstance().showFragment(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on each pause rather than at destroy; the same holder stays in use when the
        // screen resumes and the buttons are tapped again.
        apiClient.disposables.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        LoginUserHelper.getInstance().hideFragment(this);
    }

    /**
     * A login that ends on this step (a Facebook registration): the member's phone is stored as
     * the account and the country code as the token, as the password steps do, then success.
     */
    public void onEventMainThread(LoginStateA event) {
        // The phone goes in as the account and the country code as the token before dispatch
        // closes the activity, so both are stored by the time the next page opens.
        LoginUserHelper.getInstance().setAccount(cellPhone);
        LoginUserHelper.getInstance().setToken(countryCode);
        LoginEventBus.getInstance().dispatch(this, this);
    }

    private void showMessage(String message) {
        // Empty title, the message as text, and a button that only dismisses; every message-style
        // reply below goes through here.
        AlertDialogs.showConfirmDialog(hostActivity, "", message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null);
    }

    @Override
    public void showLoading() {
        // Loading maps onto the host's progress through the shared manager, so it does nothing
        // while no store is attached.
        getProgressManager().show();
    }

    @Override
    public void hideLoading() {
        getProgressManager().hide();
    }

    /**
     * Nothing to do on this step when a login starts; progress is driven through showLoading
     * instead.
     */
    @Override
    public void onLoginStarted() {
    }

    @Override
    public void showHint(String hint) {
        showMessage(hint);
    }

    @Override
    public void showErrorMessage(String message) {
        showMessage(message);
    }

    /**
     * Replaces the phone line, first set from the country code and number, with the text the
     * presenter sends.
     */
    @Override
    public void showAccountInfo(String data) {
        ((TextView) getView().findViewById(R.id.id_tv_phone)).setText(data);
    }

    /**
     * An unknown account is shown with the phone format error text rather than a message of its
     * own.
     */
    @Override
    public void showAccountNotFound() {
        showMessage(getString(R.string.login_main_cellphone_format_error_tip));
    }

    @Override
    public void showAccountError(String message) {
        showMessage(message);
    }

    @Override
    public void showBindingError(String message) {
        showMessage(message);
    }

    @Override
    public void showLinkError(String message) {
        showMessage(message);
    }

    @Override
    public void showInputError(String message) {
        // Marks the code field as wrong as well as showing the message, the only reply here that
        // touches the field.
        codeInput.setErrorState();
        showMessage(message);
    }

    @Override
    public void showAuthError(String message) {
        showMessage(message);
    }

    @Override
    public void showRegisterError(String message) {
        showMessage(message);
    }

    /**
     * The phone is already a member: back to the login page, where it logs in by its password.
     */
    @Override
    public void showNewAccountPrompt() {
        // Clears the stored payload before leaving, so the login page does not find this flow's
        // payload.
        LoginUserHelper.getInstance().setPayload(null);
        LoginMainFragment fragment = LoginMainFragment.newInstance();
        // The field named countryCode receives the login type value, just as the presenters here
        // receive it as shopId.
        fragment.countryCode = LoginUserHelper.getInstance().getLoginType();
        showFragment(fragment);
    }

    /**
     * The code is confirmed: on to setting the password (a new one for a reset).
     */
    @Override
    public void showRegisterPrompt() {
        LoginPasswordFragment fragment = new LoginPasswordFragment();
        Bundle args = new Bundle();
        args.putString("loginCountryCode", countryCode);
        args.putInt("loginCountryProfileId", countryProfileId);
        args.putString("loginCellPhone", cellPhone);
        // Compared with the literal first, so a null verifyType gives false; exactly
        // "ResetPassword" gives true and any other value gives false.
        args.putBoolean("flowFromReset", "ResetPassword".equals(verifyType));
        fragment.setArguments(args);
        // Set on the instance in addition to the arguments; this countryProfileId receives the
        // login type, while the bundle carries the real profile id.
        fragment.countryProfileId = LoginUserHelper.getInstance().getLoginType();
        showFragment(fragment);
    }
}
