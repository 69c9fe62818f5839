/*
 * Hosts the main login page. onCreateView builds a LoginPresenter and either the family or the
 * default page view, then attaches the view to the presenter. The public fields must be set by the
 * caller before the view is created, because they are copied into the presenter there. onStart
 * hides the keyboard and registers the presenter on the default EventBus; onPause restores the
 * keyboard mode and clears pending work, and onStop unregisters. Destroy and activity results go
 * to the shared LoginUserHelper's loginHandler when one exists.
 */
package com.torlanix.module.login.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.login.LoginComponentHolder;
import com.torlanix.module.login.R;
import com.torlanix.module.login.country.CountryIdHolder;
import com.torlanix.module.login.country.CountryPresenterImpl;
import com.torlanix.module.login.facade.LoginActions;
import com.torlanix.module.login.facade.LoginEventBus;
import com.torlanix.module.login.facade.LoginProgressManager;
import com.torlanix.module.login.facade.LoginSettings;
import com.torlanix.module.login.facade.LoginTracker;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.module.login.presenter.FamilyLoginPageView;
import com.torlanix.module.login.presenter.LoginConfig;
import com.torlanix.module.login.presenter.LoginPageView;
import com.torlanix.module.login.presenter.LoginPresenter;

import de.greenrobot.event.EventBus;

public class LoginMainFragment extends BaseLoginFragment {

    private LoginPresenter presenter;

    /**
     * Set by callers after newInstance and before onCreateView, which copies these values into
     * LoginPresenter; later changes do not reach it.
     */
    public boolean fromRegister;
    /**
     * PasswordFragment fills this from LoginUserHelper.getLoginType and PhoneCheckFragment from
     * its countryProfileId. It also seeds LoginConfig and the CountryIdHolder.
     */
    public int countryCode;
    public String cellPhone;
    /**
     * The window's soft-input mode, captured in onStart and put back in onPause.
     */
    private int savedSoftInputMode;
    /**
     * Stays null when the host activity does not implement TemplateListener, and is passed to the
     * presenter as it is.
     */
    private TemplateListener listener;

    public static LoginMainFragment newInstance() {
        Bundle args = new Bundle();
        LoginMainFragment f = new LoginMainFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach, and both onAttach overloads do it; only this
        // overload sets hostActivity and the listener.
        LoginComponentHolder.getInstance().component.inject(this);
        super.onAttach(activity);
        hostActivity = (FragmentActivity) activity;
        if (hostActivity instanceof TemplateListener) {
            listener = (TemplateListener) hostActivity;
        }
    }

    @Override
    public void onAttach(Context context) {
        LoginComponentHolder.getInstance().component.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One holder is handed to both LoginPresenter and the CountryPresenterImpl that it
        // receives.
        DisposableHolder disposableHolder = new DisposableHolder();
        this.presenter = new LoginPresenter(
                hostActivity,
                countryCode,
                fromRegister,
                LoginUserHelper.getInstance(),
                this,
                LoginTracker.getInstance(),
                LoginEventBus.getInstance(),
                LoginProgressManager.getInstance(),
                cellPhone,
                listener,
                disposableHolder,
                new LoginConfig(countryCode),
                new CountryPresenterImpl(disposableHolder, new CountryIdHolder(countryCode)));

        View view = null;
        LoginPageView loginPageView = null;

        boolean enableFamilyCompanyLogin = "family".equalsIgnoreCase("");

        if (enableFamilyCompanyLogin)
        {
            view = inflater.inflate(R.layout.login_main_view_style_family, container, false); // family style
            loginPageView = new FamilyLoginPageView(getContext(),
                    view,
                    LoginSettings.getInstance(),
                    presenter);
        }
        else
        {
            view = inflater.inflate(R.layout.login_main_view, container, false); // default style
            loginPageView = new LoginPageView(getContext(),
                    view,
                    LoginSettings.getInstance(),
                    presenter);
        }

        // The presenter must exist first because the page view takes it as a constructor argument;
        // the view is then attached back to the presenter.
        this.presenter.attach(loginPageView);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        LoginActions loginActions = LoginActions.getInstance();
        loginActions.reset();
        loginActions.finish();
        loginActions.cancel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoginTracker.getInstance().track(getString(R.string.ga_page_member_login_register));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The current mode is saved before the keyboard is forced hidden, so onPause can restore
        // exactly what the activity had.
        savedSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Sticky registration also delivers the latest sticky event of each subscribed type at
        // once. The matching unregister is in onStop.
        EventBus.getDefault().registerSticky(this.presenter);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().setSoftInputMode(this.savedSoftInputMode);
        // Clears the presenter's pending disposables on every pause, so work started on this page
        // is dropped when it leaves the foreground.
        this.presenter.disposables.disposables.clear();
        this.presenter.view.getPhoneInput().hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this.presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginUserHelper userHelper = LoginUserHelper.getInstance();
        // loginHandler lives on the shared helper and may be absent; when present it is released
        // as this fragment is destroyed.
        if (userHelper.loginHandler != null) {
            userHelper.loginHandler.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginUserHelper userHelper = LoginUserHelper.getInstance();
        if (userHelper.loginHandler != null) {
            // Forwards every activity result unchanged when a loginHandler exists; otherwise the
            // result is not handled here.
            userHelper.loginHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Implemented by host activities that want layout template data; onAttach picks it up with an
     * instanceof check.
     */
    public interface TemplateListener {
        void onTemplateLoaded(LayoutTemplateData layoutData);
    }
}
