/*
 * Base for map screens. It keeps the hosting AppCompatActivity between onAttach and onDetach. It
 * routes argument reading, resume handling and option-item handling to a FragmentArgs helper that
 * reads the fragment arguments in onCreate. Each time the options menu is created, it wraps the
 * new Menu in a CartSearchMenuController, which subclasses adjust after calling super.
 */
package com.torlanix.o2oshop;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.gms.maps.SupportMapFragment;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.screen.FragmentArgs;

public class BaseMapFragment extends SupportMapFragment {
    /**
     * screen args
     */
    private FragmentArgs toolbarHelper = new FragmentArgs(FragmentArgs.Mode.KeepOriginal);

    protected AppCompatActivity activity;
    protected CartSearchMenuController menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init screen args
        Bundle arguments = getArguments();
        toolbarHelper.readArguments(arguments, this);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return toolbarHelper.onOptionsItemSelected(item, activity);
    }

    @Override
    public void onAttach(Activity activity) {
        // Rejects any host that is not an AppCompatActivity, so the stored field and the casts in
        // subclasses can rely on that type.
        if (!(activity instanceof AppCompatActivity)) {
            throw new IllegalStateException(getClass().getSimpleName() + " must be attached to a FragmentActivity!");
        }
        this.activity = (AppCompatActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Cleared so no activity reference outlives the attachment; code that uses the field after
        // detach sees null.
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbarHelper.onResume(this, activity);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // A new controller is made on every menu creation, replacing any earlier one, so
        // subclasses must call super before using it.
        this.menu = new CartSearchMenuController(menu);
    }
}
