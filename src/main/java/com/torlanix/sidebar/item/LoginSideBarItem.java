/*
 * Entry for member login or registration, with title and icon from app resources. It returns no
 * navigate name; its bundle names the shop main fragment as the real fragment of the login page
 * argument.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.navigator.argument.LoginPageArgument;
import com.torlanix.shopapp.ShopMainFragment;

import java.util.List;

final public class LoginSideBarItem implements SideBarEntry {

    @Override
    public String getSideBarTitle() {
        return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.member_login_register);
    }

    @Override
    public int getDrawable() {
        return AppResources.DrawableResource.sidebar_login;
    }

    @Override
    public String getNavigateName() {
        return null;
    }

    @Override
    public String getBadge() {
        return null;
    }

    @Override
    public void setBadge(String badge) {

    }

    @Override
    public Bundle getBundle() {
        // Built fresh on each call by the login page argument builder, so each click gets its own
        // bundle.
        return new LoginPageArgument.Builder().setRealFragment(ShopMainFragment.class.getName()).bundle;
    }

    @Override
    public GaEvent getGa() {
        return null;
    }

    @Override
    public List<SideBarEntry> getNextList() {
        return null;
    }

    @Override
    public boolean getExpend() {
        return false;
    }

    @Override
    public void setExpend(boolean isExpend) {
    }

}
