/*
 * Shows the detail screen for an article, album or video, chosen by the type string in its
 * arguments. onCreate injects the presenter and adapter and registers itself as the presenter's
 * view. onResume starts a fetch when the adapter is empty, and its callback ends in updateItems
 * and showItems. The detailItems list is shared by reference with the adapter, the span lookup and
 * the scroll listener. Lifecycle calls start and stop album auto-scroll and visible
 * ContentListener holders.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.enums.PageLinkType;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.infomodule.InfoModule;
import com.torlanix.module.infomodule.R;
import com.torlanix.module.infomodule.ui.detail.item.DetailItem;
import com.torlanix.module.infomodule.ui.detail.ui.InfoBasketLayout;
import com.torlanix.module.infomodule.ui.detail.viewholder.AlbumViewHolder;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.share.ShareContent;
import com.torlanix.share.ShareUrls;
import com.torlanix.share.ShareParamsHolder;
import com.torlanix.infomodule.InfoModuleItem;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;
import debug.DebugLogger;

import java.util.ArrayList;

public class InfoModuleDetailFragment extends DisposableActivity implements com.torlanix.module.infomodule.ui.detail.InfoModuleDetailContract.DetailView {
	private static final String TAG = "g";

	private RecyclerView recyclerView;
	private GridLayoutManager layoutManager;
	private ProgressBar progressBar;
	public InfoModuleDetailAdapter adapter;
	public InfoDetailPresenter presenter;

	private String category;
	private String type;
	private int id;
	private String title;
	/**
	 * Holds every loaded row. The adapter gets this same reference, and the span lookup and scroll
	 * listener index it by adapter position.
	 */
	ArrayList<DetailItem> detailItems = new ArrayList<>();
	InfoBasketLayout basketLayout;

	@Override
	public final void showLoading() {
		basketLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void hideLoading() {
		basketLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void updateItems(ArrayList<DetailItem> items,
			ArrayList<DetailItem> basketItems) {
		// Appends rather than replaces: onDataLoaded has already cleared the list through onError,
		// so it ends up holding only the latest load.
		detailItems.addAll(items);
		basketLayout.setupListItemData(basketItems);
		adapter.items = detailItems;
		adapter.notifyDataSetChanged();

		// The offset is the first position of a type 5 row, where the half-width rows begin.
		SectionItemDecoration decoration =
				new SectionItemDecoration();
		recyclerView.addItemDecoration(decoration);
		decoration.offset = adapter.findPositionByType(5);

		progressBar.setVisibility(View.GONE);
	}


	/**
	 * get ViewPager header holder, so the caller can start or stop its auto play.
	 */
	@Nullable
	private static AlbumViewHolder findBasketHolder(
			RecyclerView recyclerView,
			InfoModuleDetailAdapter adapter) {
		RecyclerView.ViewHolder holder;
		// Type 3 marks the album header row. A negative position, or a holder that is scrolled off
		// screen or of another class, yields null.
		final int holderPosition = adapter.findPositionByType(3);
		if(holderPosition >= 0){
			holder = recyclerView.findViewHolderForPosition(holderPosition);
			if(holder != null && holder instanceof AlbumViewHolder){
				return (AlbumViewHolder) holder;
			}
		}
		return null;
	}

	@Override
	public final void showItems(
			final ArrayList<DetailItem> items) {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Only the last visible row decides basket state. A negative value means nothing
				// is laid out yet.
				int last = layoutManager.findLastVisibleItemPosition();
				if(last < 0) return;
				int itemType = detailItems.get(last).getItemType();
				// Types 1 and 5 count as content rows. While the last visible row is one of them
				// the basket is toggled; otherwise it is offered.
				boolean inContent =
						itemType == 1 || itemType == 5;

				if(!inContent){
					// With no basket items, the basket stays hidden even after the content ends.
					if(items.isEmpty()){
						basketLayout.setVisibility(View.INVISIBLE);
					} else {
						// Fading in only from INVISIBLE stops repeated scroll events from
						// restarting the animation.
						if(basketLayout.getVisibility() == View.INVISIBLE){
							basketLayout.setVisibility(View.VISIBLE);
							basketLayout.setState(InfoBasketLayout.AnimationState.FADE_IN);
						}
					}

				} else {
					// Skipped while an animation runs, so a fling does not send TOGGLE on every
					// scroll event.
					if(basketLayout.getVisibility() == View.VISIBLE && !basketLayout.isAnimating){
						basketLayout.setState(InfoBasketLayout.AnimationState.TOGGLE);
					}
				}
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

		});
	}

	@Override
	public final void showTitle(String title) {
		// This is the error path of every load callback. A null title falls back to the
		// outdated-content text, and the user is then sent to the home page.
		String outdateMessage = this.getString(R.string.infomodule_detail_outdateMessage);
		if (title != null) {
			outdateMessage = title;
		}

		Logger.showToast(getContext(), outdateMessage);
		AppNavigator.openHome(getActivity());
	}

	@Override
	public final void showMessage(@StringRes int res) {
		// Appends the numeric id to the resource text; for example, id 42 yields the text followed
		// by 42.
		String debugMessage = getString(res) + id;
		DebugLogger.getInstance().log(getActivity(), debugMessage);
	}

	@Override
	public final ArrayList<DetailItem> getItems() {
		return detailItems;
	}

	@Override
	public final void onError() {
		// Clears the list in place, so the adapter, which holds the same reference, sees the
		// change.
		if (detailItems != null) {
			detailItems.clear();
		}
	}

	@Override
	public final void showDialog(@StringRes int shareType, Integer itemId, ShareParamsHolder.Params shareParams) {
		// The share-type resource is the analytics category and the item id is the label.
		AnalyticsTracker.trackEvent(this.getString(shareType), this.getString(R.string.ga_action_share), String.valueOf(itemId));

		ShareContent.ShareContentBuilder shareContentBuilder = new ShareContent.ShareContentBuilder();
		shareContentBuilder.message = shareParams.message;
		shareContentBuilder.link = ShareUrls.build(shareParams.type.name(), shareParams.id);

		shareContentBuilder.build().share(getContext());
	}

	// Factory
	public static InfoModuleDetailFragment newInstance(String type, int id, String itemTitle) {
		InfoModuleDetailFragment newFragment = new InfoModuleDetailFragment();
		Bundle args = new Bundle();
		args.putString("infomoduleType", type);
		args.putInt("infomoduleDetailId", id);
		args.putString("com.torlanix.module.infomodule.ui.detail.title", itemTitle);
		newFragment.setArguments(args);
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must supply presenter and adapter, since no line here assigns them. It must
		// run before presenter.view is set and before onCreateView binds the adapter.
		InfoModule.from(getContext()).component.detailBuilder().setService(disposableHolder).build().inject(this);

		// A retained instance keeps detailItems and the adapter across configuration changes.
		setRetainInstance(true);
		setHasOptionsMenu(true);

		Bundle args = getArguments();
		type = args.getString("infomoduleType");
		// A missing id defaults to 0.
		id = args.getInt("infomoduleDetailId", 0);
		title = args.getString("com.torlanix.module.infomodule.ui.detail.title");
		presenter.view = this;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.infomodule_detail_layout, container, false);
		progressBar =  v.findViewById(R.id.infomodule_detail_progressbar);
		recyclerView = v.findViewById(R.id.infomodule_detail_recyclerview);
		basketLayout = v.findViewById(R.id.info_detail_basket_layout);

		setActionBarTitle(title);
		// Two spans: with DetailSpanSizeLookup, type 5 rows sit two per row and all others span
		// the full width.
		final int spanCount = 2;
		layoutManager = new GridLayoutManager(getActivity(), spanCount);
		layoutManager.setSpanSizeLookup(new DetailSpanSizeLookup(this));
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		adapter.listener = new DetailAdapterListener(this);
		basketLayout.setOnInfoBasketAnimateListener(new InfoBasketAnimateListener(this));

		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Type matches the enum name case-insensitively. The first string tracks the screen view,
		// and the second becomes the section title. An unmatched type leaves category unchanged,
		// which is null on first start.
		if(PageLinkType.Article.name().toLowerCase().equalsIgnoreCase(type)){
			category = getString(R.string.ga_infomodule_detail);
			AnalyticsTrackerProxy.getInstance().trackEvent(category);
			category = getString(R.string.ga_data_category_favorite_infomodule_article);
		} else if(PageLinkType.Album.name().toLowerCase().equalsIgnoreCase(type)){
			category = getString(R.string.ga_infomodule_album_detail);
			AnalyticsTrackerProxy.getInstance().trackEvent(category);
			category = getString(R.string.ga_data_category_favorite_infomodule_album);
		} else if(PageLinkType.Video.name().toLowerCase().equalsIgnoreCase(type)){
			category = getString(R.string.ga_infomodule_video_detail);
			AnalyticsTrackerProxy.getInstance().trackEvent(category);
			category = getString(R.string.ga_data_category_favorite_infomodule_video);
		}
		adapter.sectionTitle = category;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fetch runs only while nothing is loaded, so a retained fragment reuses its rows. Each
		// subscription is added to the loader's service, and its result reaches the presenter
		// through the type's callback.
		if(adapter.getItemCount() == 0) {
			InfoDetailPresenter presenter = this.presenter;
			String type = this.type;
			int id = this.id;
			if (PageLinkType.Article.name().toLowerCase().equalsIgnoreCase(type)) {
				DetailDataLoader dataLoader = presenter.dataLoader;
				ArticlePresenterCallback callback = new ArticlePresenterCallback(presenter);
				dataLoader.service.add(TorlaNixApiClient.fetchArticleDetail(id).subscribeWith(new ArticleDetailSubscriber(dataLoader, callback)));
				presenter.view.showMessage(R.string.infomodule_article_serial);
			} else if (PageLinkType.Album.name().toLowerCase().equalsIgnoreCase(type)) {
				DetailDataLoader dataLoader = presenter.dataLoader;
				AlbumPresenterCallback callback = new AlbumPresenterCallback(presenter);
				dataLoader.service.add(TorlaNixApiClient.fetchAlbumDetail(id).subscribeWith(new AlbumDetailSubscriber(dataLoader, callback)));
				presenter.view.showMessage(R.string.infomodule_album_serial);
			} else if (PageLinkType.Video.name().toLowerCase().equalsIgnoreCase(type)) {
				DetailDataLoader dataLoader = presenter.dataLoader;
				VideoPresenterCallback callback = new VideoPresenterCallback(presenter);
				dataLoader.service.add(TorlaNixApiClient.fetchVideoDetail(id).subscribeWith(new VideoDetailSubscriber(dataLoader, callback)));
				presenter.view.showMessage(R.string.infomodule_video_serial);
			}
		}

		// Visible ContentListener holders get onSecondaryAction here and onPrimaryAction in
		// onPause.
		final int childCount = recyclerView.getChildCount();
		for(int i = 0; i < childCount; i++) {
			View child = recyclerView.getChildAt(i);
			final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
			if(holder instanceof ContentListener){

				((ContentListener)holder).onSecondaryAction();
			}
		}

		// Album auto-scroll resumes here and is stopped in onPause.
		AlbumViewHolder holder = findBasketHolder(recyclerView, adapter);
		if(holder != null){
			if(holder.viewPager != null) {
				holder.viewPager.startAutoScroll();
			}
		}

		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onPause() {
		super.onPause();

		final int childCount = recyclerView.getChildCount();
		for(int i = 0; i < childCount; i++) {
			View child = recyclerView.getChildAt(i);
			final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
			if(holder instanceof ContentListener){

				((ContentListener)holder).onPrimaryAction();
			}
		}

		AlbumViewHolder albumHolder = findBasketHolder(recyclerView, adapter);
		if(albumHolder != null && albumHolder.viewPager != null){
				albumHolder.viewPager.stopAutoScroll();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches this fragment from the presenter, which gets its view reference again only from
		// onCreate.
		presenter.view = null;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menuController.updateVisibility(false, false);

		inflater.inflate(R.menu.action_share_native, menu);


		MenuItem shareMenuItem = menu.findItem(R.id.action_navi_share);
		TintHelper.tintMenuIcon(shareMenuItem, ColorStyleHelper.getNaviIconColor());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int i = item.getItemId();
		if (i == R.id.action_navi_share) {
			InfoDetailPresenter presenter = this.presenter;
			String type = this.type;
			InfoModuleItem detailData = presenter.dataLoader.detailData;
			// Share does nothing until the loader holds detailData. The parameters come from its
			// repository, title and id, and the analytics category follows the type.
			if (detailData != null) {
				DetailDataLoader dataLoader = presenter.dataLoader;
				ShareParamsHolder.Params shareParams = new ShareParamsHolder
						.Params(dataLoader.detailData.repository, dataLoader.detailData.title, dataLoader.detailData.itemId);

				if (PageLinkType.Article.name().toLowerCase().equalsIgnoreCase(type)) {
					presenter.view.showDialog(R.string.ga_category_share_infomodule_article, detailData.itemId, shareParams);
				} else if (PageLinkType.Album.name().toLowerCase().equalsIgnoreCase(type)) {
					presenter.view.showDialog(R.string.ga_category_share_infomodule_album, detailData.itemId, shareParams);
				} else if (PageLinkType.Video.name().toLowerCase().equalsIgnoreCase(type)) {
					presenter.view.showDialog(R.string.ga_category_share_infomodule_video, detailData.itemId, shareParams);
				}
			}

			return true;
		}
		// Every selection is reported as consumed, whether or not it was share.
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 is the picture pager from onImagesClick. The returned page index,
		// defaulting to 0, restores the album header's page.
		if(requestCode == 1 && resultCode == Activity.RESULT_OK){
			int position = adapter.findPositionByType(3);
			if(position >= 0){
				RecyclerView.ViewHolder holder = recyclerView.findViewHolderForPosition(position);
				if(holder instanceof AlbumViewHolder){
					((AlbumViewHolder)holder).setCurrentPage(
							data.getIntExtra("resultExtraPageIndex", 0));
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
