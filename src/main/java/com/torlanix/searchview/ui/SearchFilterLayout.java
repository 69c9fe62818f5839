/*
 * Filter panel meant to be the content of a DropdownLayout. Two pages sit in a ViewPager under a
 * sliding tab strip: the first page receives pay/shipping options and the price range, and the
 * second receives the categories. Both pages are given a pending and an applied SearchFilter. OK
 * copies pending into applied and into the SearchCondition params, notifies the submit listener
 * and dismisses. Cancel clears pending and dismisses. setISearchDropdownView and
 * setSearchQueryHelper must be called before the buttons are pressed, because both handlers use
 * the dropdown and OK uses the query helper.
 */
package com.torlanix.searchview.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.category.SearchCondition;
import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.search.PayAndShippingList;
import com.torlanix.data.model.search.SearchPriceRange;
import com.torlanix.module.base.toolbartab.SlidingTabLayout;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.searchview.FilterPagerAdapter;
import com.torlanix.searchview.SearchDismissable;
import com.torlanix.searchview.SearchDropdownListener;
import com.torlanix.searchview.SearchDropdownView;
import com.torlanix.searchview.SearchViewCallback;
import com.torlanix.searchview.model.SearchFilter;

import java.util.ArrayList;

public class SearchFilterLayout extends LinearLayout implements SearchViewCallback, SearchDropdownView {
    /**
     * Page fed with pay/shipping options and the price range by the setters below.
     */
    private SearchFilterLayout2 filterPage;
    private CategoryFilterLayout categoryPage;
    /**
     * Working copy that Cancel clears and OK copies out.
     */
    private SearchFilter pendingFilter;
    /**
     * Last committed filter, rebuilt from pendingFilter when OK is pressed.
     */
    private SearchFilter appliedFilter;
    private SearchDismissable submitListener;
    /**
     * Receives the applied values as query parameters on OK.
     */
    private SearchCondition searchQueryHelper;
    /**
     * Set by DropdownLayout.onFinishInflate when this view is its content; both buttons call
     * dismiss() on it.
     */
    private SearchDropdownListener dropdownLayout;

    public SearchFilterLayout(Context context) {
        super(context);
        this.init();
    }

    public SearchFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public SearchFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    public SearchFilterLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init();
    }

    private void init() {
        View root = LayoutInflater.from(this.getContext()).inflate(AppResources.LayoutResource.search_filter_layout, this, true);
        Button cancelButton = (Button)root.findViewById(AppResources.IdResource.search_filter_cancel);
        Button okButton = (Button)root.findViewById(AppResources.IdResource.search_filter_ok);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cancel drops uncommitted edits; appliedFilter and the query helper are left as
                // they were.
                SearchFilterLayout.this.pendingFilter.clear();
                SearchFilterLayout.this.dropdownLayout.dismiss();
            }
        });
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchFilter applied = SearchFilterLayout.this.appliedFilter;
                SearchFilter pending = SearchFilterLayout.this.pendingFilter;
                // applied is cleared and then rebuilt from pending, field by field.
                applied.clear();
                applied.minPrice = pending.minPrice;
                applied.maxPrice = pending.maxPrice;
                applied.addPayTypes(pending.payTypes);
                applied.addShippingTypes(pending.shippingTypes);
                // The shop category id takes the pending category id. categoryName and categoryId
                // are copied only when that id differs from the one applied holds after clear().
                applied.shopCategoryId = pending.categoryId;
                if(applied.categoryId != pending.categoryId) {
                    applied.categoryName = pending.categoryName;
                    applied.categoryId = pending.categoryId;
                }

                // The query helper's pay and shipping collections are emptied and refilled rather
                // than replaced, so the params object keeps its own collection instances.
                SearchFilterLayout.this.searchQueryHelper.params.minPrice = applied.minPrice;
                SearchFilterLayout.this.searchQueryHelper.params.maxPrice = applied.maxPrice;
                SearchFilterLayout.this.searchQueryHelper.params.payTypes.clear();
                SearchFilterLayout.this.searchQueryHelper.params.payTypes.addAll(applied.payTypes);
                SearchFilterLayout.this.searchQueryHelper.params.shippingTypes.clear();
                SearchFilterLayout.this.searchQueryHelper.params.shippingTypes.addAll(applied.shippingTypes);
                // An id of 0 is sent as an empty string; any other id is sent in decimal, so 42
                // becomes "42".
                if(applied.shopCategoryId != 0) {
                    SearchFilterLayout.this.searchQueryHelper.setShopCategoryId(String.valueOf(applied.shopCategoryId));
                } else {
                    SearchFilterLayout.this.searchQueryHelper.setShopCategoryId("");
                }

                // The submit listener runs after the query helper is updated, so it sees the new
                // parameters, and before the dismissal.
                if(SearchFilterLayout.this.submitListener != null) {
                    SearchFilterLayout.this.submitListener.onSubmit();
                }

                SearchFilterLayout.this.dropdownLayout.dismiss();
            }
        });
        FilterPagerAdapter pagerAdapter = new FilterPagerAdapter();
        this.filterPage = new SearchFilterLayout2(this.getContext());
        this.categoryPage = new CategoryFilterLayout(this.getContext());
        this.pendingFilter = new SearchFilter();
        this.appliedFilter = new SearchFilter();
        // Both pages get the same two filter instances, so they share one pending and one applied
        // state.
        this.filterPage.setFilter(this.appliedFilter, this.pendingFilter);
        this.categoryPage.setFilter(this.appliedFilter, this.pendingFilter);
        pagerAdapter.addView(this.filterPage);
        pagerAdapter.addView(this.categoryPage);
        ViewPager viewPager = (ViewPager)root.findViewById(AppResources.IdResource.search_filter_viewpager);
        viewPager.setAdapter(pagerAdapter);
        SlidingTabLayout tabLayout = (SlidingTabLayout)root.findViewById(AppResources.IdResource.search_filter_tabs);
        tabLayout.setViewPager(viewPager);
        ElevationLevel.setViewElevation(tabLayout, ElevationLevel.LevelOne);
    }

    @Override
    public void setISearchDropdownView(SearchDropdownListener dropdownLayout) {
        this.dropdownLayout = dropdownLayout;
    }

    /**
     * DropdownLayout calls this on each expand when this view is its content; it forwards to both
     * pages.
     */
    @Override
    public final void refresh() {
        this.filterPage.refresh();
        this.categoryPage.refresh();
    }

    public void setPayAndShipping(PayAndShippingList payAndShippingList) {
        this.filterPage.setPayAndShipping(payAndShippingList);
    }

    public void setPriceRange(SearchPriceRange priceRange) {
        this.filterPage.setPriceRange(priceRange);
    }

    public void setSearchQueryHelper(SearchCondition searchQueryHelper) {
        this.searchQueryHelper = searchQueryHelper;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categoryPage.setCategories(categories);
    }

    public void setSearchFilterSubmitListener(SearchDismissable submitListener) {
        this.submitListener = submitListener;
    }
}
