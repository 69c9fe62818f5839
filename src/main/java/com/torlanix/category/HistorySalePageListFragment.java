/*
 * Shows the sale pages in the browse record kept in shared preferences, newest first, and lets the
 * user clear that record. The user picks one of three layouts on a radio banner. Each onResume
 * reads the comma-separated id list, reverses it, fetches the pages by id and replaces the
 * adapter's items; a missing or empty record shows the empty view instead. The banner listener
 * swaps the grid decoration, span, adapter view type and listMode, and onStart checks the banner
 * child at listMode's ordinal. A scroll listener on the list drives the tab bar, and its scroll
 * range becomes each decoration's top margin.
 */
package com.torlanix.category;

import com.torlanix.module.base.screen.FragmentArgs;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics.DuplicateFilter;
import com.torlanix.analytics.HomeRankingCallback;
import com.torlanix.category.a.GridItemDecoration;
import com.torlanix.category.newcategory.RadioBanner;
import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.category.b.SingleViewScrollListener;
import com.torlanix.data.enums.DisplayMode;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.dialogs.QuestionDialogFragment;
import com.torlanix.module.base.navigator.PageWording;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.TripleLayoutRecyclerView;
import com.torlanix.views.TorlanixEmptyView;

import java.util.ArrayList;
import java.util.Collections;

public class HistorySalePageListFragment extends DisposableActivity {

	private ProgressBar progressBar;
	private TripleLayoutRecyclerView recyclerView;
	private SalePageCategoryAdapter adapter;
	private SharedPreferences preferences;
	private TorlanixEmptyView emptyView;
	/**
	 * Set from the arguments and replaced by the banner listener. Its ordinal picks the banner
	 * child checked in onStart, so the enum order has to line up with the order of the banner's
	 * children.
	 */
	private DisplayMode listMode; //ListMode 0:normal 1:小圖 2:大圖
	private LinearLayout tabBar;
	private RadioBanner radioBanner;

	/**
	 * Created in onCreateView. createDecoration reads its scroll range for the top margin, so it
	 * must exist before the banner listener runs.
	 */
	private SingleViewScrollListener tabBarScrollListener;
	/**
	 * The last decoration made by createDecoration. The banner listener removes it before adding a
	 * new one, so a layout switch leaves one decoration from this field attached.
	 */
	private GridItemDecoration decoration;

	/**
	 * Each bound item goes through offer, and the filter decides when the impression callback runs
	 * for it.
	 */
	DuplicateFilter<SalePageShort> salePageClickHandler = new DuplicateFilter<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same file name is used by the clear dialog, which overwrites the record that
		// onResume reads.
		this.preferences = this.getActivity().getSharedPreferences(
				"com.torlanix.shared.preference", Context.MODE_MULTI_PROCESS);

		// This must be present, because onStart calls ordinal() on it.
		this.listMode = (DisplayMode) this.getArguments().getSerializable("com.torlanix.extra.listMode");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.salepage_list_history, container,
				false);
		this.emptyView = (TorlanixEmptyView) view.findViewById(R.id.history_empty_view);

		this.tabBar = (LinearLayout) view.findViewById(R.id.salepage_list_history_tabbar);

		this.radioBanner = (RadioBanner) view.findViewById(R.id.salepage_list_radiogroup);

		ImageView clearIcon = (ImageView) view.findViewById(R.id.history_delete_icon);
		TintHelper.tintImage(clearIcon, ColorStyleHelper.getSideMenuBackgroundColor(), ColorStyleHelper.getSideMenuBackgroundColor());

		// Index 0 gives span 1 and view type 0; index 1 gives span 2 and view type 1; any other
		// index gives span 1 and view type 2, with the index itself as the decoration's layout
		// mode. For example, index 2 gives layoutMode 2, span 1, view type 2 and DisplayMode.l.
		radioBanner.setRadioBannerOnClickListener(new RadioBanner.OnIndexSelectedListener() {
		    @Override
		    public void onIndexSelected(int index) {
		        // The old decoration is removed first so that its spacing does not stack with the
		        // new one after repeated switches.
		        HistorySalePageListFragment.this.recyclerView.removeItemDecoration(HistorySalePageListFragment.this.decoration);
		        HistorySalePageListFragment.this.recyclerView.invalidateItemDecorations();

		        if (0 == index) {
					HistorySalePageListFragment.this.recyclerView.addItemDecoration(createDecoration(0));
					HistorySalePageListFragment.this.recyclerView.setViewSpan(1);

		            HistorySalePageListFragment.this.adapter.defaultViewType = 0;
		            HistorySalePageListFragment.this.listMode = DisplayMode.b;
		        } else if (1 == index) {
					HistorySalePageListFragment.this.recyclerView.addItemDecoration(createDecoration(1));
					HistorySalePageListFragment.this.recyclerView.setViewSpan(2);

		            HistorySalePageListFragment.this.adapter.defaultViewType = 1;
		            HistorySalePageListFragment.this.listMode = DisplayMode.s;
		        } else {
					HistorySalePageListFragment.this.recyclerView.addItemDecoration(createDecoration(index));
					HistorySalePageListFragment.this.recyclerView.setViewSpan(1);

		            HistorySalePageListFragment.this.adapter.defaultViewType = 2;
		            HistorySalePageListFragment.this.listMode = DisplayMode.l;
		        }

		        // Rebinds every item so the new view type takes effect on rows already shown.
		        HistorySalePageListFragment.this.adapter.notifyDataSetChanged();
		    }
		});

		view.findViewById(R.id.salepage_list_history_clear_layout).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						QuestionDialogFragment.QuestionBuilder builder = new QuestionDialogFragment.QuestionBuilder(
								HistorySalePageListFragment.this.getActivity());
						builder.setTitle(R.string.history_dialog_clear_title);
						builder.setMessage(R.string.history_dialog_clear_message);
						builder.setPositiveButton(
								R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										// An empty string is written instead of removing the key.
										// In onResume, "" splits into one blank piece, which is
										// skipped, so the id list is empty and the empty view
										// shows.
										HistorySalePageListFragment.this
												.getActivity()
												.getSharedPreferences(
														"com.torlanix.shared.preference",
														Context.MODE_MULTI_PROCESS)
												.edit()
												.putString(
														"com.torlanix.browse.record",
														"").commit();
										// The shown items are cleared right away, without waiting
										// for the next resume.
										adapter.clearItems();
										emptyView.setVisibility(View.VISIBLE);
									}
								});
						builder.setNegativeButton(R.string.cancel, null);
						builder.show();

					}
				});

		TextView clearButtonText = (TextView) view.findViewById(R.id.salepage_list_history_clear_button_txt);
		clearButtonText.setTextColor(ColorStyleHelper.getCartCountBackgroundColor());

		progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
		this.recyclerView = (TripleLayoutRecyclerView) view.findViewById(R.id.recyclerview);
		// Starts with two columns; the banner listener then switches the view's span between 1 and
		// 2.
		this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

		this.adapter = new SalePageCategoryAdapter();
		adapter.tag = getString(R.string.ga_data_category_favorite_history);
		// Logs a product click with the item's id, title and position under the History page
		// wording, then opens the sale page.
		adapter.clickListener = new SalePageCategoryAdapter.OnSalePageClickListener() {
			@Override
			public void onSalePageClick(SalePageShort salePageShort, int position) {
				AnalyticsTracker.trackProductClick(String.valueOf(salePageShort.SalePageId),
						salePageShort.Title,
						null,
						position,
						PageWording.History.format(getActivity()),
						null);
				AppNavigator.openSalePage((Context) HistorySalePageListFragment.this.getActivity(), salePageShort.SalePageId);
			}
		};
		// Runs for each bind, and impressions are only logged when the filter calls back for that
		// item.
		adapter.bindCallback = new HomeRankingCallback() {
			@Override
			public void onBind(Object object, int position) {
				SalePageShort salePageShort = (SalePageShort) object;
				salePageClickHandler.offer(salePageShort, position, new DuplicateFilter.Callback2() {
					@Override
					public void accept(Object item, int position) {
						SalePageShort salePageShort = (SalePageShort) item;
						AnalyticsTracker.trackImpression(String.valueOf(salePageShort.SalePageId),
								salePageShort.Title,
								position,
								PageWording.History.format(getActivity())
						);
					}
				});
			}
		};

		this.recyclerView.setAdapter(adapter);

		SwipeRefreshLayout swipeRefreshLayout = ((SwipeRefreshLayout) view.findViewById(R.id.ptr_layout));
		// Pull-to-refresh is turned off; the list reloads in onResume instead.
		swipeRefreshLayout.setEnabled(false);

		// Follows list scrolling to move the tab bar. Its scroll range is later used as the
		// decoration top margin, so the first row starts below that range.
		this.tabBarScrollListener = new SingleViewScrollListener(this.tabBar,
				DimensionUtils.getDimenPixelSize(R.dimen.hostory_list_tabbar_height),
				DimensionUtils.dpToPx(3, getResources().getDisplayMetrics()));
		this.recyclerView.setOnScrollListener(new PagingScrollListener(tabBarScrollListener));

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		String screenName=getString(R.string.ga_screen_name_salepage_history);
		AnalyticsTrackerProxy.getInstance().trackEvent(screenName);

		// Checks the banner child whose index equals listMode's ordinal, which ties the enum order
		// to the order of the banner's children.
		this.radioBanner.check(this.radioBanner.getChildAt(this.listMode.ordinal()).getId());
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FragmentArgs.setTitle(getString(R.string.main_history), getActivity());


	}

	@Override
	public void onResume() {
		super.onResume();

		// A null value means no record was ever written, and it leaves ids null.
		String saleIds = this.preferences.getString(
				"com.torlanix.browse.record", null);

		// browse record is a comma-separated id list; show the latest first
		ArrayList<Integer> ids = null;
		if (null != saleIds) {
			String[] idst = saleIds.split(",");
			ids = new ArrayList<Integer>();
			for (int i = 0; i < idst.length; i++) {
				// Blank pieces are skipped. For example, "12,,34," splits into "12", "" and "34",
				// which gives ids 12 and 34, reversed to 34 then 12.
				if (!"".equals(idst[i].trim())) {
					ids.add(Integer.parseInt(idst[i]));
				}

			}
			Collections.reverse(ids);
		}

		// A fetch runs only when there is at least one id. The empty view is hidden at once, and
		// the progress bar stays visible until onNext or onError hides it.
		if (null != ids && ids.size() > 0) {
			this.progressBar.setVisibility(View.VISIBLE);
			TorlaNixApiClient
					.fetchSalePageListByIds(ids)
					.subscribeWith(new ErrorSubscriber() {
						@Override
						public void onNext(Object value) {
							SalePageListByIds trValue = (SalePageListByIds) value;

							HistorySalePageListFragment.this.progressBar.setVisibility(View.GONE);
							ArrayList<SalePageShort> pages = trValue.SalepageList;

							// Items are replaced rather than appended, so repeated resumes do not
							// duplicate pages.
							HistorySalePageListFragment.this.adapter.clearItems();
							HistorySalePageListFragment.this.adapter.addItems(pages);
						}

						@Override
						public void onError(Throwable e) {
							HistorySalePageListFragment.this.progressBar.setVisibility(View.GONE);
							// After the progress bar is hidden, reporting the error is left to
							// ErrorSubscriber.
							super.onError(e);
						}
					});
			this.emptyView.setVisibility(View.GONE);
		} else {
			this.emptyView.setVisibility(View.VISIBLE);
		}
		// Rebinds whatever items the adapter holds at this point.
		this.adapter.notifyDataSetChanged();

		ElevationLevel.setViewElevation(this.tabBar, ElevationLevel.LevelOne);
	}

	/**
	 * The screen itself stays at level zero, while onResume raises the tab bar to level one.
	 */
	@Override
	protected final ElevationLevel getElevationLevel() {
		return ElevationLevel.LevelZero;
	}

	/**
	 * Stores the new decoration in the field so the banner listener can remove it on the next
	 * switch. Its top margin is the tab bar scroll range, which requires tabBarScrollListener to
	 * be set in onCreateView first.
	 */
	private GridItemDecoration createDecoration(int layoutMode) {
		this.decoration = new GridItemDecoration();
		this.decoration.layoutMode = layoutMode;
		this.decoration.setSpacingResource(R.dimen.xsmall_space);
		this.decoration.topMargin = tabBarScrollListener.getScrollRange();

		return decoration;
	}

}
