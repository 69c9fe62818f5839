package com.torlanix.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.module.base.config.LoginType;
import com.torlanix.module.login.flow.LoginPasswordFragment;
import com.torlanix.module.login.flow.PasswordFragment;
import com.torlanix.module.login.flow.VerifyCodeFragment;
import com.torlanix.module.login.storage.LoginTypePrefs;

import org.junit.Test;

/**
 * The login jobs, each from the app's start (welcome page, main screen, the sidebar's login
 * button) against the replacement server: a member's phone and password (a wrong password first),
 * an unknown phone registered, a forgotten password reset.
 */
public class LoginJobsTest extends MemberJobs {

    @Test
    public void memberLogsInWithPhoneAndPasswordAfterAWrongOne() throws Exception {
        FragmentActivity login = openLogin();
        screenshot(login, "member-login-00-login-page");
        PasswordFragment password = enterPhone(login, "0912345678", PasswordFragment.class);

        type(password, R.id.id_et_passwd, "wrong999");
        password.getView().findViewById(R.id.id_btn_input_passwd).performClick();
        // The field shakes, then the server's message is shown.
        waitFor(() -> dialogSays("The phone number or password is wrong."));
        screenshot(login, "member-login-01-wrong-password");
        confirm();
        assertEquals(LoginType.None, new LoginTypePrefs(login).getLoginType());

        type(password, R.id.id_et_passwd, "tea12345");
        password.getView().findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(LoginType.Torlanix, new LoginTypePrefs(login).getLoginType());
        assertTrue(requested("LoginNineYiMember"));
    }

    @Test
    public void unknownPhoneRegistersWithTheVerifyCode() throws Exception {
        FragmentActivity login = openLogin();
        waitFor(() -> ((TextView) login.findViewById(R.id.id_tv_country_code)).getText().length() > 0);
        type(current(login), R.id.id_et_phone, "0911222333");
        current(login).getView().findViewById(R.id.id_btn_login).performClick();
        waitFor(() -> dialogSays("This number is not a member yet. Register now?"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        VerifyCodeFragment verify = waitForScreen(login, VerifyCodeFragment.class);
        type(verify, R.id.id_et_checksum, "1111");
        verify.getView().findViewById(R.id.id_btn_next).performClick();
        waitFor(() -> dialogSays("The verify code is wrong."));
        confirm();
        type(verify, R.id.id_et_checksum, "1234");
        verify.getView().findViewById(R.id.id_btn_next).performClick();

        LoginPasswordFragment setPassword = waitForScreen(login, LoginPasswordFragment.class);
        type(setPassword, R.id.id_et_passwd, "green123");
        screenshot(login, "member-login-02-register-password");
        setPassword.getView().findViewById(R.id.id_btn_finish).performClick();
        waitFor(login::isFinishing);
        assertEquals(LoginType.Torlanix, new LoginTypePrefs(login).getLoginType());
        assertNotNull(server.state.memberByPhone("886", "0911222333"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheVerifyCode() throws Exception {
        FragmentActivity login = openLogin();
        PasswordFragment password = enterPhone(login, "0987654321", PasswordFragment.class);
        password.getView().findViewById(R.id.id_tv_forget_passwd).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        VerifyCodeFragment verify = waitForScreen(login, VerifyCodeFragment.class);
        type(verify, R.id.id_et_checksum, "1234");
        verify.getView().findViewById(R.id.id_btn_next).performClick();

        LoginPasswordFragment setPassword = waitForScreen(login, LoginPasswordFragment.class);
        type(setPassword, R.id.id_et_passwd, "oolong77");
        setPassword.getView().findViewById(R.id.id_btn_finish).performClick();
        waitFor(login::isFinishing);
        assertEquals("oolong77", server.state.memberByPhone("886", "0987654321").get("Password").getAsString());
    }

}
