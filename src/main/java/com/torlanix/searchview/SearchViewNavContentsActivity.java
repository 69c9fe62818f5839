/*
 * Shows shop search results for one keyword in a fragment, under a toolbar with cart and search
 * menu items. The keyword comes from a search intent, which is also saved to history, or from an
 * extra set by other screens. Each start logs a screen event, each resume refreshes the cart menu,
 * and each stop leaves the search action view collapsed.
 */
package com.torlanix.searchview;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.torlanix.AppResources;
import com.torlanix.category.ShopSearchFragment;
import com.torlanix.module.base.CategoryType;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.menu.BasicMenuHelper;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.retrofit.actionbar.BaseRetrofitActivity;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.theme.TintHelper;

public class SearchViewNavContentsActivity extends BaseRetrofitActivity {

    private MenuItem searchMenuItem;
    private CartSearchMenuController optionsMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResource.searchview_nav_contents);

        Toolbar toolbar = (Toolbar) findViewById(AppResources.IdResource.activity_main_toolbar);
        toolbar.setNavigationIcon(TintHelper.tintDrawable(getResources().getDrawable(AppResources.DrawableResource.btn_navi_back),
                ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor()));
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // ACTION_SEARCH arrives when a SearchView using this searchable setup submits, so its
        // query is saved to history here.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String keyword = intent.getStringExtra(SearchManager.QUERY);
            SearchHistoryStore.addItem(this, keyword, "historyItem");
            showSearchResult(keyword);
        } else {
            // Other launches pass the keyword in this extra and are not saved to history; a
            // missing extra gives a null keyword.
            showSearchResult(getIntent().getStringExtra("com.torlanix.searchview.SEARCH_KEYWORD"));
        }
    }

    private void showSearchResult(String keyword) {
        FragmentNavigator navigator = FragmentNavigator.create();
        navigator.fragment = ShopSearchFragment.newInstance(keyword, CategoryType.Shop, 23556);
        navigator.containerId = AppResources.IdResource.result_layout_fragment;
        navigator.navigate(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        BasicMenuHelper.inflateBasicMenu(this, menu);
        optionsMenu = new CartSearchMenuController(menu);
        searchMenuItem = menu.findItem(AppResources.IdResource.action_search);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStop() {
        super.onStop();
        // searchMenuItem is null until the options menu has been created.
        if (searchMenuItem != null) {
            // expandActionView returns true only when it expanded the view, and the view is then
            // collapsed again.
            if (searchMenuItem.expandActionView()) {
                searchMenuItem.collapseActionView();
            }
        }
    }

    @Override protected void onStart() {
        super.onStart();
        String screenName = getString(AppResources.AppStringIds.ga_screen_name_search_page);
        AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
    }

    @Override protected void onResume() {
        super.onResume();
        // optionsMenu is set in onCreateOptionsMenu, which can run after the first onResume, so it
        // may still be null here.
        if (optionsMenu != null) optionsMenu.refreshCart();
    }
}
