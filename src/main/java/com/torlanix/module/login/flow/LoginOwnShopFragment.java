/*
 * Runs an account-and-password sign-in screen. Pressing the button shows progress, resets the
 * LoginFlow singleton and asks TorlaNixApiClient for a third-party member register status, sending
 * the typed account, the password and the user helper's login type. The return code in the reply,
 * compared against LoginKeys constants, picks one outcome: finish the login through
 * LoginCompletion, move to LoginThirdPartyPhoneVerifyFragment with the token the server returned,
 * or show one of two dialogs. Scrolling hides the keyboard, and the forgot-password link only
 * opens an informational dialog.
 */
package com.torlanix.module.login.flow;

import android.app.Activity;
import android.content.Context;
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

import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.ui.AnimationInputLayout;
import com.torlanix.module.login.LoginComponentHolder;
import com.torlanix.module.login.R;
import com.torlanix.module.login.core.LoginCompletion;
import com.torlanix.module.login.dialog.AlertDialogs;
import com.torlanix.module.login.dialog.LoginUtils;
import com.torlanix.module.login.extras.LoginKeys;
import com.torlanix.module.login.facade.LoginActions;
import com.torlanix.module.login.facade.LoginFlow;
import com.torlanix.module.login.callback2.LoginPageListener;
import com.torlanix.module.login.type.LoginType;
import com.torlanix.module.login.ui.LoginScrollView;
import com.torlanix.retrofit.TorlaNixApiClient;

public class LoginOwnShopFragment extends BaseLoginFragment {

    /**
     * Both inputs are bound in onCreateView and are null before it; the scroll and click listeners
     * read them only after that.
     */
    AnimationInputLayout accountInput;
    AnimationInputLayout passwordInput;
    private Button loginButton;
    private LoginScrollView scrollView;
    /**
     * Nothing in this class assigns rememberAccount or countryId; whatever values they hold when a
     * success reply arrives are passed to LoginCompletion.
     */
    public boolean rememberAccount;
    public int countryId;

    public LoginOwnShopFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        // Both attach overloads inject from the shared LoginComponentHolder component before
        // calling super, so the injected members are set whichever overload the platform invokes.
        LoginComponentHolder.getInstance().component.inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        LoginComponentHolder.getInstance().component.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.login_shopown_fragment,
                container, false);

        accountInput = (AnimationInputLayout) rootView.findViewById(R.id.login_ownshop_account);
        passwordInput = (AnimationInputLayout) rootView.findViewById(R.id.login_ownshop_password);
        // The field uses a plain text input type, and setMask turns on the layout's own masking.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        passwordInput.setMask(true);

        loginButton = (Button) rootView.findViewById(R.id.login_ownshop_loginbtn);
        scrollView = (LoginScrollView) rootView.findViewById(R.id.login_ownshop_scrollview);
        scrollView.setOnScrollListener(new LoginScrollView.OnScrollListener() {
            @Override
            public void onScrolled() {
                // Either field may have focus when the user scrolls, so the keyboard is hidden for
                // both.
                LoginUtils.hideKeyboard(hostActivity, accountInput);
                LoginUtils.hideKeyboard(hostActivity, passwordInput);
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is shown here and hidden at the start of onNext, before the return code
                // is examined, so every reply branch starts with it hidden.
                getProgressManager().show();
                LoginFlow.getInstance().reset();
                final ErrorSubscriber<LoginThirdPartyReturnCode> disposableSubscriber = new ErrorSubscriber<LoginThirdPartyReturnCode>() {
                    @Override
                    public void onNext(final LoginThirdPartyReturnCode loginThirdPartyReturnCode) {
                        getProgressManager().hide();
                        // The return code is checked against four LoginKeys constants in order. A
                        // code that matches none of them changes nothing on screen except that the
                        // progress is hidden.
                        if (LoginKeys.apiRequestCode.equals(loginThirdPartyReturnCode.getReturnCode())) {
                            // LoginCompletion gets the activity, countryId, rememberAccount and a
                            // listener: its primary click shows progress again and its secondary
                            // click hides it. trackLoginType then records the ThirdParty type.
                            LoginCompletion loginCompletion = new LoginCompletion(getActivity(), countryId, rememberAccount, new LoginPageListener() {
                                @Override
                                public void onPrimaryClick() {
                                    getProgressManager().show();
                                }

                                @Override
                                public void onSecondaryClick() {
                                    getProgressManager().hide();
                                }
                            });
                            loginCompletion.trackLoginType(LoginType.ThirdParty);

                        } else if (LoginKeys.apiVerifyCode.equals(loginThirdPartyReturnCode.getReturnCode())) {
                            // The verify branch passes the token from the reply's data to the
                            // phone verification screen, which stores it as a fragment argument.
                            showFragment(LoginThirdPartyPhoneVerifyFragment.newInstance(loginThirdPartyReturnCode.getData().getToken()));
                        } else if (LoginKeys.apiRegisterCode.equals(loginThirdPartyReturnCode.getReturnCode())) {
                            Context context = getActivity();

                            // The register branch shows the account/password error message. The OK
                            // and cancel labels come from the base module's resources, not from
                            // this module's R, and the OK listener does nothing.
                            AlertDialogs.showDialog(context, "", getString(R.string.login_thirdparty_account_password_err),
                                    context.getString(com.torlanix.R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    },
                                    context.getString(com.torlanix.R.string.cancel), null, null);
                        }else if (LoginKeys.apiCancelCode.equals(loginThirdPartyReturnCode.getReturnCode())) {
                            // The cancel branch shows the server's own message in an OK dialog
                            // whose button takes no further action.
                            AlertDialogs.showOkDialog(getActivity(), loginThirdPartyReturnCode.getMessage(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        }
                    }
                };
                // subscribeWith subscribes the subscriber, which starts the request, and returns
                // that same subscriber, which addDisposable then holds.
                addDisposable(TorlaNixApiClient.getThirdpartyMemberRegisterStatus(accountInput.getText(), passwordInput.getText(),getUserHelper().getLoginType()).subscribeWith(disposableSubscriber));
            }
        });

        View loginOwnShopForgetPasswordTextView = rootView.findViewById(R.id.id_login_ownshop_forgetpassword);
        loginOwnShopForgetPasswordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forgot password only shows an explanatory dialog; the second button label is
                // empty and no further listeners are given.
                AlertDialogs.showDialog(getActivity(), "", getString(R.string.login_thirdparty_forget_password), getString(com.torlanix.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        },
                        "", null, null);
            }
        });
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Each time the options menu is created, the LoginActions singleton is reset, then
        // finished, then cancelled, in that order.
        LoginActions.getInstance().reset();
        LoginActions.getInstance().finish();
        LoginActions.getInstance().cancel();
    }


}
