/*
 * Shows the licence text on a settings screen. onCreateView inflates the layout, binds the
 * TextView, then drives a LicensesPresenter whose loader supplies the asset text and whose view is
 * this fragment, so showText and showTitle come back here. createMenuController supplies a
 * CartSearchMenuController, and onCreateOptionsMenu calls updateVisibility(false, false) on the
 * inherited menuController after the base class has run.
 */
package com.torlanix.licenses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;

public class LicensesFragment extends BaseFragment implements LicensesView {
    private TextView textView;

    @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(AppResources.LayoutResource.settings_licenses_fragment, container, false);
        // Must be assigned before showText runs below, since showText writes straight into this
        // field.
        textView = (TextView) view.findViewById(
                AppResources.IdResource.fragment_settings_licenses_textview);
        LicensesPresenter presenter = new LicensesPresenter(this, new LicenseLoader(getContext()));
        presenter.view.showText(presenter.loader.loadLicenseText());
        // The title string comes from the loader's own Context resources rather than from a
        // separate lookup.
        presenter.view.showTitle(presenter.loader.context.getResources().getString(AppResources.AppStringIds.setting_3rd_party_sorfware_notice));

        return view;
    }

    @Override
    final public void showText(String text) {
        textView.setText(text);
    }

    @Override
    final public void showTitle(String title) {
        setActionBarTitle(title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
    }

    @Override
    final public MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }
}
