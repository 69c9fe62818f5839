/*
 * Handles a tap on the category-tree row by logging an analytics event and opening a
 * CategoryTreeDialog that starts at the fragment's shop category. It then hands the dialog a
 * CategorySelectListener, which reads back through this object to reach the fragment when a
 * category is picked. Nothing happens while the fragment has no activity.
 */
package com.torlanix.product.secondscreen;

import android.support.v4.app.FragmentActivity;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.categorytree.CategoryTreeDialog;
import com.torlanix.module.base.views.adapter.ItemBinder;

final class CategoryClickListener implements ItemBinder {

    /**
     * Kept package-visible so CategorySelectListener can reach the fragment's activity through
     * this listener.
     */
    final ProductSecondScreenFragment fragment;

    CategoryClickListener(ProductSecondScreenFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void bind(Object item, int id) {
        FragmentActivity activity = fragment.getActivity();
        // The dialog needs an activity, so both the tracking and the dialog are skipped after the
        // fragment detaches.
        if (activity != null) {
            // Track item click
            AnalyticsTracker.trackCategoryEvent(
                    fragment.getContext().getString(AppResources.AppStringIds.ga_category_product_page),
                    fragment.getContext().getString(AppResources.AppStringIds.ga_action_product_page_click_category)
            );

            // show dialog
            final CategoryTreeDialog dialog = new CategoryTreeDialog(activity ,fragment.shopCategoryId);
            dialog.show();

            // set listener
            dialog.setOnCategoryClickListener(new CategorySelectListener(this, dialog));
        }
    }
}
