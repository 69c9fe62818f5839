/*
 * Asks a third-party user for a phone number and registers it against the third-party token from
 * the arguments. The next button hides the keyboard and asks the country presenter to validate the
 * number. Only a valid phone reaches onValidPhone, which asks for confirmation in a yes/no dialog
 * before calling createThirdpartyMemberRegisterRequest. The return code, checked against
 * PhoneInputKeys constants, opens VerifyCodeFragment in one of two modes, goes back to
 * LoginMainFragment, or shows an error. The picker's country selection is locked, and its country
 * holder is built from the login type.
 */
package com.torlanix.module.login.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.login.CountryProfile;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.config.LoginType;
import com.torlanix.module.login.R;
import com.torlanix.module.login.country.CountryContract;
import com.torlanix.module.login.country.CountryIdHolder;
import com.torlanix.module.login.country.CountryPickerView;
import com.torlanix.module.login.country.CountryPresenterImpl;
import com.torlanix.module.login.dialog.AlertDialogs;
import com.torlanix.module.login.extras.PhoneInputKeys;
import com.torlanix.module.login.facade.LoginActions;
import com.torlanix.module.login.facade.LoginFlow;
import com.torlanix.module.login.facade.LoginTracker;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.retrofit.TorlaNixApiClient;

public final class LoginThirdPartyPhoneVerifyFragment extends BaseLoginFragment {

    /**
     * phoneVerifyView holds the CountryPresenterImpl and phoneVerifyPresenter holds the
     * CountryPickerView; after attach, the two reference each other.
     */
    CountryContract.CountryPresenter phoneVerifyView;
    CountryContract.CountryView phoneVerifyPresenter;
    private Button nextStepButton;
    private View phoneNumberInput;
    /**
     * Set at the end of onCreateView, after the listeners are wired; they read it only when
     * clicked, by which time it is set.
     */
    String thirdPartyToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.login_thirdparty_phonecheck_fragment,
                container, false);

        phoneNumberInput = rootView.findViewById(R.id.id_thirdparty_login_phone_number_input);

        // Each view creation makes a new DisposableHolder and hands it to the presenter.
        DisposableHolder disposableHolder = new DisposableHolder();

        CountryIdHolder mCountryIdHolder = new CountryIdHolder(LoginUserHelper.getInstance().getLoginType());
        phoneVerifyView = new CountryPresenterImpl(disposableHolder, mCountryIdHolder);
        phoneVerifyPresenter = new CountryPickerView(phoneVerifyView,phoneNumberInput);
        phoneVerifyView.attach(phoneVerifyPresenter);
        // Selection on the picker is locked right after it is attached to the presenter.
        phoneVerifyPresenter.lockSelection(true);

        phoneVerifyView.setPickListener(new CountryPresenterImpl.CountryPickListener() {
            @Override
            public void onValidPhone(CountryProfile countryProfile, final String phoneNumber) {

                AlertDialogs.showYesNoDialog(getActivity(), "",
                        getActivity().getResources().getString(R.string.login_thirdparty_next_tip),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                // The dialog is dismissed and progress is shown before the
                                // request; progress is hidden again at the start of onNext.
                                getProgressManager().show();

                                // The account and profile id are fixed values, not taken from the
                                // chosen countryProfile. The same three values go into the request
                                // and into whichever VerifyCodeFragment is opened.
                                final String account = "886";
                                final String cellPhone = phoneNumber;
                                final int profileId = 1;
                                addDisposable(TorlaNixApiClient.createThirdpartyMemberRegisterRequest(thirdPartyToken, account,
                                        profileId, cellPhone, getUserHelper().getLoginType()).subscribeWith(new ErrorSubscriber<ReturnCode>() {
                                    @Override
                                    public void onNext(ReturnCode returnCode) {

                                        getProgressManager().hide();

                                        // A request code opens VerifyCodeFragment in "Register"
                                        // mode with both flags false. A verify code shows the
                                        // message inline, a register code returns to
                                        // LoginMainFragment, and any code not listed does nothing.
                                        if (PhoneInputKeys.apiRequestCode.equals(returnCode.ReturnCode)) {
                                            showFragment(VerifyCodeFragment.newInstance(account, profileId, cellPhone, "Register"
                                                    , false, false, thirdPartyToken));
                                        } else if (PhoneInputKeys.apiVerifyCode.equals(returnCode.ReturnCode)) {
                                            phoneVerifyPresenter.showError(returnCode.Message);
                                        } else if (PhoneInputKeys.apiRegisterCode.equals(returnCode.ReturnCode)) {
                                            showFragment(LoginMainFragment.newInstance());

                                        } else if (PhoneInputKeys.apiLoginCode.equals(returnCode.ReturnCode)) {
                                            // A login code opens the same screen as the request
                                            // code, except that the second flag is true.
                                            showFragment(VerifyCodeFragment.newInstance(account, profileId, cellPhone, "Register"
                                                    , false, true, thirdPartyToken));
                                        }else if (PhoneInputKeys.apiCancelCode.equals(returnCode.ReturnCode)) {
                                            AlertDialogs.showOkDialog(getActivity(), returnCode.Message,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    });
                                        }
                                    }
                                }));

                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The no button hides progress and dismisses the dialog without
                                // sending anything.
                                getProgressManager().hide();
                                dialog.dismiss();
                            }
                        });
            }
        });

        nextStepButton = (Button) rootView.findViewById(R.id.login_thirdparty_phoneverify_nextstep);
        nextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is tracked first; keyboard hiding and validation follow, and validation
                // reports a valid phone through onValidPhone.
                getTracker().track(getString(R.string.ga_event_category_login_reg),
                        getString(R.string.ga_event_action_btn),
                        getString(R.string.ga_login_thirdparty_phone_verify_event));
                phoneVerifyPresenter.hideKeyboard();
                phoneVerifyView.validatePhone();
            }
        });

        // This key must match the one newInstance writes, or thirdPartyToken ends up null.
        thirdPartyToken = getArguments().getString("com.torlanix.login.fragments.loginthirdpartyphoneverify.token");

        return rootView;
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
    public void onStart() {
        super.onStart();
        LoginFlow loginFlow = LoginFlow.getInstance();
        // sessionStore may be null; sessionType is then null, the equals check fails and the page
        // is not tracked. Tracking happens only when the stored type equals the ThirdParty name.
        String sessionType = loginFlow.sessionStore != null ? loginFlow.sessionStore.getLoginType() : null;
        if (LoginType.ThirdParty.name().equals(sessionType)) {
            LoginTracker.getInstance().track(getString(R.string.ga_login_thirdparty_phone_verify_page));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard opens on resume and closes in onPause.
        phoneVerifyPresenter.showKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        phoneVerifyPresenter.hideKeyboard();
    }

    /**
     * Stores the token under the same key that onCreateView reads back.
     */
    public static Fragment newInstance(String token) {
        Fragment fragment = new LoginThirdPartyPhoneVerifyFragment();
        Bundle arguments = new Bundle();
        arguments.putString("com.torlanix.login.fragments.loginthirdpartyphoneverify.token", token);
        fragment.setArguments(arguments);
        return fragment;
    }
}
