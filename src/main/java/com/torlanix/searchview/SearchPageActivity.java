/*
 * Runs the search input screen. Before the user types, a list shows saved history and the shop's
 * hot keywords; while the user types, it shows history matches and online suggestions. Text
 * changes flow through queryProcessor into a switchMap stream that fetches search terms and hands
 * them to the adapter. historyState records which of the two lists is shown. Hot keywords are
 * fetched on resume until one reply succeeds. Clicks on rows record the query, log an analytics
 * event and open the result screen. Subscriptions are cleared on pause and the query stream is
 * rebuilt on demand.
 */
package com.torlanix.searchview;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.retrofit.actionbar.BaseRetrofitActivity;
import com.torlanix.module.base.text.TextHelper;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.searchview.item.HeaderItem;
import com.torlanix.searchview.item.HotSuggestItem;
import com.torlanix.searchview.item.SearchItem;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.AppNavigator;

import app.base.res.values.BaseResources;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;

public class SearchPageActivity extends BaseRetrofitActivity {
    SearchHistoryAdapter adapter;
    ProgressBar progressBar;
    private RecyclerView recyclerView;
    private ArrayList<String> historyKeywords = new ArrayList<>();
    ArrayList<String> hotKeywords = new ArrayList<>();
    private DisposableHolder subscriptions = new DisposableHolder();
    /**
     * Replaced by setupQueryStream whenever it has no subscribers, for example after submit
     * completes it or after subscriptions are cleared on pause.
     */
    PublishProcessor<String> queryProcessor;
    private static final int NORMAL = 0;
    private static final int HISTORY = 1;
    /**
     * NORMAL means the history block is shown for empty text; HISTORY means text is present and
     * the list shows suggestions instead.
     */
    int historyState;
    /** Set once a reply has filled the hot keywords; until then each resume requests them again. */
    private boolean hotKeywordsLoaded;
    /**
     * Receives clicks forwarded by the adapter. History and suggestion rows both save the query
     * through SearchHistoryStore and open results; header and more rows do nothing here.
     */
    SearchHistoryAdapter.SearchItemListener itemListener = new SearchHistoryAdapter.SearchItemListener() {
        @Override
        public void onItemClick(SearchItem item, int position) {
            switch (item.getType()) {
                case 0:
                    break;
                case 3:
                    break;
                case 1:
                    AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_data_category_search),
                            getString(AppResources.AppStringIds.ga_data_action_search_history), item.getValue().toString());
                    SearchHistoryStore.addItem(SearchPageActivity.this, item.getValue().toString(), "historyItem");
                    AppNavigator.openSearchResult(SearchPageActivity.this, item.getValue().toString());
                    break;
                case 4:
                    AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_data_category_search),
                            getString(AppResources.AppStringIds.ga_data_action_search_suggest), item.getValue().toString());
                    SearchHistoryStore.addItem(SearchPageActivity.this, item.getValue().toString(), "historyItem");
                    AppNavigator.openSearchResult(SearchPageActivity.this, item.getValue().toString());
                    break;
            }
        }

        @Override
        public void onKeywordClick(String keyword) {
            AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_data_category_search),
                    getString(AppResources.AppStringIds.ga_data_action_search_hot_suggest), keyword);
            // Unlike history and suggestion clicks, a hot keyword is not saved to history.
            AppNavigator.openSearchResult(SearchPageActivity.this, keyword);
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResource.search_layout);
        Toolbar toolbar = (Toolbar) findViewById(AppResources.IdResource.activity_main_toolbar);
        toolbar.setNavigationIcon(TintHelper.tintDrawable(getResources().getDrawable(AppResources.DrawableResource.btn_navi_back),
                ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor()));
        setSupportActionBar(toolbar);
        setActionBarTitleRes(AppResources.AppStringIds.search_page_title);
        // Show the Up button in the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        SearchView searchView = (SearchView) findViewById(AppResources.IdResource.searchView);
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        TintHelper.tintSearchView(searchView);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        EditText searchPlate = (EditText) searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        if (searchPlate != null) {
            searchPlate.setTextColor(ColorStyleHelper
                    .getColorOrDefault("ToBeConfirmedB",
                            AppContextProxy.getInstance().getResources().getColor(BaseResources.ColorResource.font_navi_search)));
        }
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override public boolean onQueryTextSubmit(String s) {
                if (null != s) {
                    // Completing the processor ends the suggestion stream so no more fetches run;
                    // the next text change finds no subscribers and builds a new stream.
                    queryProcessor.onComplete();
                    AnalyticsTracker.trackSearch(TorlaNixApp.getAppContext(), s);
                    AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_data_category_search),
                            getString(AppResources.AppStringIds.ga_data_action_search_search), s);
                }
                if (TextHelper.isSearchTextEnabled()) {
                    AppNavigator.handleSearchSubmit(SearchPageActivity.this);
                }
                // Returning false lets the SearchView run its own submit handling with the
                // searchable info set above.
                return false;
            }

            @Override public boolean onQueryTextChange(String s) {
                // Clearing the text swaps the suggestions back to a rebuilt history block at the
                // top.
                if ("".equals(s) && historyState == HISTORY) {
                    adapter.removeSuggestions();
                    ArrayList<SearchItem> historyItems = adapter.buildHistoryItems();
                    adapter.items.addAll(0, historyItems);
                    adapter.notifyItemRangeInserted(0, historyItems.size());
                    historyState = NORMAL;
                } else if (!"".equals(s) && historyState == NORMAL) {
                    adapter.clearHistoryItems();
                    historyState = HISTORY;
                }
                if (!queryProcessor.hasSubscribers()) {
                    setupQueryStream();
                }
                // Each text, including an empty one, goes to the stream, so an empty text switches
                // away from any pending fetch.
                queryProcessor.onNext(s);
                adapter.query = s;
                return true;
            }
        });
        setupQueryStream();
        progressBar = (ProgressBar) findViewById(AppResources.IdResource.search_progressbar);
        recyclerView = (RecyclerView) findViewById(AppResources.IdResource.search_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new SearchHistoryAdapter(SearchPageActivity.this);
        adapter.listener = itemListener;
        recyclerView.setAdapter(adapter);
        historyState = NORMAL;
    }

    /**
     * Loads the shop's hot keywords and rebuilds the list with history and hot suggestions.
     */
    private void loadHotKeywords() {
        // Fetch results arrive through subscriptions, so they are cleared with the rest on pause.
        subscriptions.add(TorlaNixApiClient.fetchShopHotKeywordList(23556, 12).subscribeWith(new ErrorSubscriber() {
            @Override public void onNext(Object o) {
                ShopHotKeywordList hotKeywordList = (ShopHotKeywordList) o;
                // A reply with another return code changes nothing and leaves hotKeywordsLoaded
                // false, so the next resume asks again.
                if (ApiCode.API0001.toString().equals(hotKeywordList.ReturnCode)) {
                    hotKeywordsLoaded = true;
                    progressBar.setVisibility(View.GONE);
                    hotKeywords.clear();
                    hotKeywords.addAll(hotKeywordList.Data);
                    // The adapter shares this list object rather than holding a copy.
                    adapter.hotKeywords = hotKeywords;
                    // The list is rebuilt from scratch in the order history block, hot keyword
                    // header, one row holding all hot keywords, and then fully refreshed.
                    adapter.items.clear();
                    ArrayList<SearchItem> historyItems = adapter.buildHistoryItems();
                    if (!historyItems.isEmpty()) {
                        adapter.items.addAll(historyItems);
                    }
                    if (!adapter.hotKeywords.isEmpty()) {
                        adapter.items.add(new HeaderItem(adapter.context.getString(AppResources.AppStringIds.search_hot_suggest)));
                        adapter.items.add(new HotSuggestItem(adapter.hotKeywords));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override protected void onResume() {
        super.onResume();
        // The hot keywords are requested until a reply has filled them.
        if (!hotKeywordsLoaded) {
            loadHotKeywords();
        }
        // Re-applies the last suggestions when the screen comes back with text still typed.
        if (historyState == HISTORY) {
            adapter.updateSuggestions(historyKeywords);
        }
    }

    /**
     * Initialized event when text is typed with the logic of merging last entered event.
     */
    void setupQueryStream() {
        queryProcessor = PublishProcessor.create();
        // switchMap drops the request for an older text when a newer one arrives, so only the
        // latest query's terms reach onNext.
        subscriptions.add(queryProcessor.switchMap(new io.reactivex.functions.Function<String, Flowable<ArrayList<SearchTerm>>>() {
            @Override public Flowable<ArrayList<SearchTerm>> apply(@io.reactivex.annotations.NonNull String s)
                    throws Exception {
                // Empty text yields no fetch and no result, leaving the list as onQueryTextChange
                // set it.
                if (s.isEmpty()) {
                    return Flowable.empty();
                }
                return TorlaNixApiClient.fetchSearchTermsByKeyword(s, 23556).onErrorResumeNext(new io.reactivex.functions.Function<Throwable, Flowable<ArrayList<SearchTerm>>>() {
                    @Override
                    public Flowable<ArrayList<SearchTerm>> apply(@io.reactivex.annotations.NonNull Throwable throwable)
                            throws Exception {
                        // A failed fetch becomes an empty result, so one network error does not
                        // end the whole query stream.
                        return Flowable.empty();
                    }
                });
            }
        }).subscribeWith(new ErrorSubscriber() {
            @Override public void onNext(Object o) {
                ArrayList<SearchTerm> searchTerms = (ArrayList<SearchTerm>) o;
                // historyKeywords holds the latest online suggestions as strings, despite its
                // name; onResume re-applies it.
                historyKeywords.clear();
                for (SearchTerm searchTerm : searchTerms) {
                    historyKeywords.add(searchTerm.toString());
                }
                adapter.updateSuggestions(historyKeywords);
                // Suggestions are inserted at position 0, so the list scrolls there to show them.
                recyclerView.smoothScrollToPosition(0);
            }
        }));
    }

    @Override protected void onPause() {
        super.onPause();
        // Ends the hot keyword fetch and the query stream while paused; onResume and the next text
        // change start them again.
        subscriptions.disposables.clear();
    }
}
