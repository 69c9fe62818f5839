/*
 * Shows a category picker inside a card. The constructor inflates the layout and seeds the list
 * with an "all" entry of id 0, and setCategories appends the caller's categories after that entry.
 * refresh wraps each category as a group item, builds a new CategoryTreeView, puts its view in the
 * card and selects the applied filter's category. setFilter must run before refresh, because
 * refresh reads the applied filter's id and name.
 */
package com.torlanix.searchview.ui;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.categorytree.v2.CategoryTreeView;
import com.torlanix.categorytree.v2.model.CategoryGroupItem;
import com.torlanix.categorytree.v2.model.CategoryItem;
import com.torlanix.data.model.category.Category;
import com.torlanix.searchview.model.SearchFilter;

import java.util.ArrayList;

public final class CategoryFilterLayout extends LinearLayout
{
	/**
	 * Always begins with the id-0 "all" entry, so the tree offers it first whatever setCategories
	 * adds later.
	 */
	private ArrayList<Category>	categories;
	CategoryTreeView categoryTreeView;
	SearchFilter filter;
	SearchFilter selectedFilter;
	Context context;
	TextView chooseCategoryView;
	CardView categoryCardView;

	public CategoryFilterLayout( Context context )
	{
		super( context );
		this.context = context;
		View view = LayoutInflater.from( this.getContext() ).inflate( AppResources.LayoutResource.search_filter_category_layout, this,
				true );
		chooseCategoryView = (TextView) view.findViewById(AppResources.IdResource.search_filter_choose_category_choose);
		categoryCardView = (CardView) view.findViewById(AppResources.IdResource.category_cardview);
		categories = new ArrayList<>( );
		Category category = new Category();
		category.setCategoryId(0);
		category.setName(getResources().getString(AppResources.AppStringIds.search_filter_category_all));
		categories.add(category);
	}

	/**
	 * Appends rather than replaces, so two calls keep both batches, both after the "all" entry.
	 */
	public final void setCategories( ArrayList<Category> categories )
	{
		if (this.categories != null)
			this.categories.addAll(categories);
	}

	/**
	 * Wraps every category, in list order, as a top-level group item for the tree.
	 */
	ArrayList<CategoryItem> getWrappers()
	{
		ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
		if (this.categories != null)
		{
			for (Category category : this.categories)
			{
				items.add(new CategoryGroupItem(category));
			}
		}

		return items;
	}

	/**
	 * Works only after refresh, since refresh is where categoryTreeView is created.
	 */
	final public void setSelectedItem(int categoryId)
	{
		categoryTreeView.selectCategory(categoryId);
	}

	/**
	 * The page edits pending; applied is what the search uses now.
	 */
	public final void setFilter(SearchFilter applied, SearchFilter pending)
	{
		filter = applied;
		selectedFilter = pending;
	}

	/**
	 * Rebuilds the tree from the categories and shows the applied category as chosen.
	 */
	public final void refresh()
	{
		// A fresh tree on each refresh, so categories added since the last call appear; the old
		// tree's view is removed from the card just below.
		categoryTreeView = new CategoryTreeView(context, getWrappers());
		categoryTreeView.setOnCategoryClickListener(new CategoryFilterClickListener(this));
		categoryCardView.removeAllViews();
		categoryCardView.addView(categoryTreeView.view);
		setSelectedItem(filter.categoryId);
		// A null name falls back to the "all" label, which matches the id-0 entry.
		chooseCategoryView.setText(filter.categoryName != null ? filter.categoryName
				: getResources().getString(AppResources.AppStringIds.search_filter_category_all));
	}

}
