/*
 * Shows the sale pages passed in through the arguments as a two-column grid, and opens a sale page
 * when one of its items posts a click event. onCreate reads the list from the arguments, and
 * onCreateView copies it into a SalePageAdapter. The screen is registered on the default EventBus
 * only between onStart and onStop. During that time, each SalePageListClickEvent posted by the
 * adapter's view holders reaches onEventMainThread.
 */
package com.torlanix.category;

import com.torlanix.module.base.screen.FragmentArgs;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.category.a.GridItemDecoration;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.ui.TripleLayoutRecyclerView;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 顯示滿額禮的商品列表.
 */
public class FreeGiftSalePageListFragment extends DisposableActivity {
	private TripleLayoutRecyclerView recyclerView;
	private RecyclerView.ItemDecoration itemDecoration;
	private SalePageAdapter adapter;
	/**
	 * Read from the arguments in onCreate and copied into the adapter in onCreateView; the
	 * arguments must hold this list, because addAll is called on it without a null check.
	 */
	private ArrayList<SalePageShort> salePages;
	private int categoryId;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both values are read under keys with the same prefix, so the caller must put them into
		// the arguments with exactly these strings.
		categoryId = getArguments().getInt("com.torlanix.category.freegiftsalepalgelistfragment.categoryid");
		salePages = getArguments().getParcelableArrayList("com.torlanix.category.freegiftsalepalgelistfragment.data");
		itemDecoration = new GridItemDecoration();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.freegift_salepage_list_main, container, false);
		recyclerView = (TripleLayoutRecyclerView) view.findViewById(R.id.recyclerview);

		// A new decoration is built each time the view is created, with layout mode 1, the
		// extra-small spacing resource and an 8 dp top margin converted to pixels using the app's
		// display metrics.
		itemDecoration = new GridItemDecoration();
		((GridItemDecoration) itemDecoration).layoutMode = 1;
		((GridItemDecoration) itemDecoration).setSpacingResource(R.dimen.xsmall_space);
		((GridItemDecoration) itemDecoration).topMargin = DimensionUtils.dpToPx(8, TorlaNixApp.getAppResources().getDisplayMetrics());

		recyclerView.addItemDecoration(itemDecoration);
		// A span of 2 matches the two columns of the GridLayoutManager set below.
		recyclerView.setViewSpan(2);

		adapter = new SalePageAdapter();
		// The adapter keeps its own list, so the items are added to it and the change is announced
		// before the adapter is attached.
		adapter.salePages.addAll(salePages);
		adapter.notifyDataSetChanged();
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		recyclerView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		String screenName=getString(R.string.ga_free_gift_salepage_list);
		AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
		// Registration here is paired with unregistration in onStop, so onEventMainThread only
		// runs while the screen is started.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FragmentArgs.setTitle(getString(R.string.freegift_mustbuy_title), getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebinds every visible item on each resume; the list itself is not reloaded.
		adapter.notifyDataSetChanged();
	}

	/**
	 * EventBus calls this on the main thread for each SalePageListClickEvent, which
	 * SalePageAdapter posts from a holder's add-to-cart listener. It opens the event's sale page
	 * by its id.
	 */
	public void onEventMainThread(SalePageListClickEvent event) {
		SalePageShort salePageShort = event.getSalePageShort();
		AppNavigator.openSalePage((Context) this.getActivity(), salePageShort.SalePageId);
	}

}
