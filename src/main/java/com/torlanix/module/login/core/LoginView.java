/*
 * Screen-side contract for the login flow, typed as a BoundedLoginView of LoginStateB. It covers
 * showing dialogs and fragments, errors and messages, reading the account and token and saving the
 * token, and showing or hiding progress. It also covers opening the register, forgot-password and
 * main pages, showing member data and the trace list, and receiving activity results.
 */
package com.torlanix.module.login.core;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.module.login.marker.LoginStateB;
import com.torlanix.module.login.model.BoundedLoginView;

import java.util.List;

public interface LoginView extends BoundedLoginView<LoginStateB> {

    void showDialogFragment(Fragment fragmentDialog);

    void showError(String error);

    String getAccount();

    String getToken();

    void saveToken(String token);

    void showProgress();

    void hideProgress();

    void showRegister();

    void showForgotPassword();

    void showMainPage();

    void showMemberData(VipMemberDataRoot data);

    void showTraceList(List<TraceSalePage> tracelist);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void showResult(Object result);

    int getLoginMode();

    void showFragment(Fragment fragment);

    void showMessage(String message);

    void showLoginSuccess(Context context);
}
