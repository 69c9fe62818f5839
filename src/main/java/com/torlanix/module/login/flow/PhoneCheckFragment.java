/*
 * Runs the phone-number check on the Facebook login path. The user picks a country and enters a
 * phone in a CountryPickerView, and the Next button validates it. A valid phone brings up a
 * confirm dialog whose yes button starts code verification. Two presenters work together: a
 * country presenter built in onActivityCreated holds the entered country and phone, and a
 * LoginPresenterImpl built in onCreate does the network work. Results come back through the
 * PhoneCheckContract methods, and a LoginStateB event triggers a token login.
 */
package com.torlanix.module.login.flow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.webutil.TextUtils2;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.login.LoginComponentHolder;
import com.torlanix.module.login.R;
import com.torlanix.module.login.contract.PhoneCheckContract;
import com.torlanix.module.login.callback.CheckCodeCallback;
import com.torlanix.module.login.callback.impl.LoginPresenterImpl;
import com.torlanix.module.login.callback.impl.PhoneCheckSubscriber;
import com.torlanix.module.login.country.CountryContract;
import com.torlanix.module.login.country.CountryIdHolder;
import com.torlanix.module.login.country.CountryPresenterImpl;
import com.torlanix.module.login.country.CountryPickerView;
import com.torlanix.module.login.dialog.AlertDialogs;
import com.torlanix.module.login.dialog.LoginUtils;
import com.torlanix.module.login.facade.LoginActions;
import com.torlanix.module.login.facade.LoginProgressManager;
import com.torlanix.module.login.facade.LoginTracker;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.module.login.marker.LoginStateB;
import com.torlanix.module.login.model.BoundedLoginView;
import com.torlanix.module.login.spec.button.FacebookPhoneCheckButtonSpec;
import com.torlanix.module.login.spec.request.TokenLoginApi;
import com.torlanix.module.login.ui.LoginAppButton;

public final class PhoneCheckFragment extends BaseLoginFragment implements PhoneCheckContract, BoundedLoginView<LoginStateB> {

    /**
     * Must be set before onCreate. It seeds the login presenter and the country picker, and
     * openNextStep passes it on as LoginMainFragment's countryCode.
     */
    public int countryProfileId;

    /**
     * Does the network work; CountryProfileListener also passes it to showConfirmDialog as the
     * verification callback.
     */
    LoginPresenterImpl phoneCheckPresenter;

    /**
     * Holds the chosen country and phone. It is set in onActivityCreated, so it is null before the
     * view is built.
     */
    CountryContract.CountryPresenter presenter;

    CountryContract.CountryView inputView;

    private View phoneInputView;

    /**
     * Read once in onCreate when phoneCheckPresenter is built.
     */
    public boolean fbEnabled;

    /**
     * @param verifyType 驗證類型字串, 比如 "Register"
     * @return PhoneCheckFragment
     */
    public static PhoneCheckFragment newInstance(String verifyType) {
        Bundle args = new Bundle();
        PhoneCheckFragment f = new PhoneCheckFragment();
        args.putString("verifyType", verifyType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        LoginComponentHolder.getInstance().component.inject(this);
        super.onAttach(activity);
        hostActivity = (FragmentActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        LoginComponentHolder.getInstance().component.inject(this);
        super.onAttach(context);
    }

    /**
     * Verification type handed to TokenLoginApi; it falls back to Register when the argument is
     * missing or empty.
     */
    private String verifyType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // Covers both a null bundle and an empty value. In either case the field stays null, and
        // the next check sets it to Register.
        if (args != null && !TextUtils2.isEmpty(args.getString("verifyType"))) {
            this.verifyType = args.getString("verifyType");
        }

        if (TextUtils2.isEmpty(this.verifyType)) {
            this.verifyType = "Register";
        }

        // The account is read from LoginUserHelper once here, while onEventMainThread reads it
        // again when the event arrives.
        this.phoneCheckPresenter = new LoginPresenterImpl(
                this.hostActivity,
                countryProfileId,
                fbEnabled,
                this,
                new TokenLoginApi(LoginUserHelper.getInstance().getAccount(), this.verifyType)
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fb_phonecheck_fragment, container, false);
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
        LoginTracker.getInstance().track(getString(R.string.ga_page_fb_input_cellphone));

        View view = getView();

        this.phoneInputView = view.findViewById(R.id.id_fb_login_phone_number_input);

        // This holder is separate from phoneCheckPresenter's apiClient, which is the collection
        // onPause clears.
        DisposableHolder disposableHolder = new DisposableHolder();
        this.presenter = new CountryPresenterImpl(disposableHolder, new CountryIdHolder(countryProfileId));
        this.inputView = new CountryPickerView(presenter, this.phoneInputView);
        this.presenter.attach(inputView);
        // This listener receives onValidPhone after a successful validation and opens the confirm
        // dialog.
        this.presenter.setPickListener(new CountryProfileListener(this));

        LoginAppButton nextButton = (LoginAppButton) view.findViewById(R.id.id_btn_next);
        nextButton.setLoginAppMode(new FacebookPhoneCheckButtonSpec(this.hostActivity));
        nextButton.setOnClickListener(new NextButtonClickListener(this));
    }

    @Override
    public void sendVerifyCode(String password, boolean isForgetPwd) {
        // Reads the country code, id and phone from the country presenter at call time, and marks
        // the new fragment as the Facebook path before showing it.
        VerifyCodeFragment fragment = VerifyCodeFragment.newInstance(
                this.presenter.getCountryCode(),
                this.presenter.getCountryId(),
                this.presenter.getPhone(),
                password,
                false,
                isForgetPwd,
                ""
        );
        fragment.facebook = true;
        showFragment(fragment);
    }

    /**
     * The yes button verifies the code with the picker's current values and skips the call when
     * presenter is null. The no button also hides the shared progress indicator before dismissing.
     */
    public void showConfirmDialog(String phoneNumber, final CheckCodeCallback presenter) {
        AlertDialogs.showYesNoDialog(
                this.hostActivity,
                "",
                phoneNumber,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (presenter != null)
                            presenter.verifyCode(
                                    PhoneCheckFragment.this.presenter.getCountryCode(),
                                    PhoneCheckFragment.this.presenter.getCountryId(),
                                    PhoneCheckFragment.this.presenter.getPhone()
                            );
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        PhoneCheckFragment.this.hideProgress();
                        dialogInterface.dismiss();
                    }
                });
    }

    @Override
    public void setPhoneNumber(String phone) {
        this.presenter.showError(phone);
    }

    @Override
    public void showErrorMessage(String msg) {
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
                null);
    }

    @Override
    public void showProgress() {
        LoginProgressManager.getInstance().show();
    }

    @Override
    public void hideProgress() {
        LoginProgressManager.getInstance().hide();
    }

    @Override
    public void openNextStep() {
        LoginMainFragment fragment = LoginMainFragment.newInstance();
        // This passes the profile id into LoginMainFragment's countryCode, which then seeds that
        // page's LoginConfig and country holder.
        fragment.countryCode = countryProfileId;
        showFragment(fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with hideFragment in onStop.
        LoginUserHelper.getInstance().showFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is shown on every resume and hidden on every pause, through the picker
        // view.
        inputView.showKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the login presenter's pending requests, including a token login that
        // onEventMainThread started.
        phoneCheckPresenter.apiClient.disposables.clear();
        inputView.hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        LoginUserHelper.getInstance().hideFragment(this);
    }

    /**
     * Handles LoginStateB by requesting a login token with the stored account and token. The
     * result goes to PhoneCheckSubscriber.
     */
    public void onEventMainThread(LoginStateB event) {
        LoginUtils.logCaller(" ---> onEventMainThread: " + ((Object) this).getClass().getName());

        // fb login case
        LoginPresenterImpl phoneCheckPresenter = this.phoneCheckPresenter;
        String account = LoginUserHelper.getInstance().getAccount();
        phoneCheckPresenter.view.showProgress();
        // The subscription is added to apiClient so that the clear in onPause also covers it.
        phoneCheckPresenter.apiClient.add(
                phoneCheckPresenter.loginTarget.login(account, LoginUserHelper.getInstance().getLoginType())
                        .subscribeWith(new PhoneCheckSubscriber(phoneCheckPresenter)));
    }
}
