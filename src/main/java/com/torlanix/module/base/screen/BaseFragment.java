/*
 * Every subclass joins the options menu in onCreate, gets its MenuController rebuilt from
 * createMenuController whenever the menu is created, and pushes its ElevationLevel to the action
 * bar in onResume. Subclasses override the two hooks rather than these callbacks. All title
 * setters route to FragmentArgs.setTitle with the current activity.
 */
package com.torlanix.module.base.screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;

import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.menu.NoOpMenuController;
import com.torlanix.module.base.ui.ElevationLevel;

/**
 * Root of the app's content fragments: a fragment picks the controller for the activity's cart
 * and search buttons, and the action bar's elevation while it shows.
 */
public class BaseFragment extends Fragment {

    /** Set when the options menu is created; a no-op controller until then. */
    protected MenuController menuController = new NoOpMenuController();

    /** Shows the title in the activity's action bar. */
    public void setActionBarTitle(String title) {
        // Before attach or after detach getActivity is null, and FragmentArgs.setTitle then does
        // nothing.
        FragmentArgs.setTitle(title, getActivity());
    }

    public void setActionBarTitle(int titleRes) {
        // getString throws when the fragment isn't attached to a context.
        setActionBarTitle(getString(titleRes));
    }

    public void setActionBarTitleRes(int titleRes) {
        setActionBarTitle(titleRes);
    }

    /** Each content fragment takes part in the options menu (its own items, or clearing the activity's). */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /** The controller for the cart and search buttons of the given menu. */
    public MenuController createMenuController(Menu menu) {
        // The default hands back a new NoOpMenuController, the same kind menuController starts
        // with; subclasses override it for their menu.
        return new NoOpMenuController();
    }

    /** The action bar's elevation while this fragment shows. */
    protected ElevationLevel getElevationLevel() {
        // The default is DontChange; override it to give this screen its own elevation.
        return ElevationLevel.DontChange;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Replaced each time the menu is rebuilt, so the controller refers to the Menu just
        // created.
        menuController = createMenuController(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Elevation needs the support action bar, so hosts of other activity types are skipped.
        if (activity instanceof AppCompatActivity) {
            ElevationLevel.setActionBarElevation((AppCompatActivity) activity, getElevationLevel());
        }
    }
}
