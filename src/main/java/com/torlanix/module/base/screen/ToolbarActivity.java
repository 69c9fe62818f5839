/*
 * Abstract activity that sets up a toolbar with a tinted back button and places the subclass's
 * content fragment in the content frame. It keeps a cart and search menu up to date, refreshing
 * the cart in onResume and on CartChangedEvent posts received between onStart and onStop. The
 * fragment in the content frame can block back presses through Availability and is told of finish
 * through FinishHandler.
 */
package com.torlanix.module.base.screen;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.torlanix.module.base.FinishHandler;
import com.torlanix.module.base.event.CartChangedEvent;
import com.torlanix.module.base.image.ImageStyleProxy;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.menu.BasicMenuHelper;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.text.Availability;
import com.torlanix.module.base.ui.ColorStyleHelper;

import resource.module.base.common.R;
import de.greenrobot.event.EventBus;

public abstract class ToolbarActivity extends BaseActivity
{
	private CartSearchMenuController menuHelper;

	private MenuItem searchMenuItem;

	public abstract Fragment createContentFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this runs first.
		supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.content_holder);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Drawable d = getResources().getDrawable(R.drawable.btn_navi_back);
		int naviIconColor = ColorStyleHelper.getNaviIconColor();
		// Both the normal and pressed tint come from getNaviIconColor, so the icon gets the same
		// color in both states.
		int naviIconPressedColor = ColorStyleHelper.getNaviIconColor();
		toolbar.setNavigationIcon(ImageStyleProxy.getInstance().applyTint(d, naviIconColor, naviIconPressedColor));
		// Sending the navigation click through onBackPressed keeps the Availability check below in
		// force.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// A null fragment leaves the content frame empty; otherwise it is added with slide
		// animations and default arguments.
		Fragment content = createContentFragment();
		if (content != null) {
			FragmentNavigator navigator = FragmentNavigator.create();
			navigator.fragment = content;
			navigator.containerId = R.id.content_frame;
			navigator.setCustomAnimations(R.anim.enter_right, R.anim.leave_left, R.anim.enter_left, R.anim.leave_right)
					.withDefaultArguments()
					.navigate(this);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// menuHelper exists only after onCreateOptionsMenu has run, so a resume before that skips
		// the refresh.
		if (menuHelper != null) {
			menuHelper.refreshCart();
		}
	}

	@Override
	public void onStart() {
		// Registering here and unregistering in onStop limits CartChangedEvent delivery to the
		// started period.
		EventBus.getDefault().register(this);
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);

		if (searchMenuItem != null) {
			// If the item expands, it is collapsed again, so the search action view ends closed
			// when the activity stops.
			if(searchMenuItem.expandActionView()) {
				searchMenuItem.collapseActionView();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed()
	{
		Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// A content fragment that implements Availability and reports enabled consumes the back
		// press, so the activity stays open.
		if (f != null && f instanceof Availability) {
			Availability availability = (Availability) f;
			if (availability.isEnabled()) {
				return;
			}
		}

		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		BasicMenuHelper.inflateBasicMenu(this, menu);
		// A new controller is built each time the menu is created, replacing the one used by
		// onResume and the event handler.
		menuHelper = new CartSearchMenuController(menu);
		// This stays null if the inflated menu has no search item, a case onStop checks.
		searchMenuItem = menu.findItem(R.id.action_search);
		return true;
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(CartChangedEvent e)
	{
		if (menuHelper != null) {
			menuHelper.refreshCart();
		}
	}

	@Override
	public void finish()
	{
		Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// The content fragment is notified before super.finish runs.
		if (f != null && f instanceof FinishHandler) {
			((FinishHandler) f).onActivityFinish();
		}

		super.finish();
	}
}
