/*
 * Reacts to a category chosen in the tree dialog. It opens the category list for that category's
 * id using the activity of the fragment that opened the dialog, then makes the dismiss call.
 */
package com.torlanix.product.secondscreen;

import android.support.v4.app.FragmentActivity;

import com.torlanix.categorytree.CategoryTreeDialog;
import com.torlanix.categorytree.v2.CategoryTreeAdapter;
import com.torlanix.categorytree.v2.model.CategoryItem;
import com.torlanix.webutil.AppNavigator;

final class CategorySelectListener implements CategoryTreeAdapter.OnCategoryClickListener {

    final CategoryClickListener categoryClickListener;
    final CategoryTreeDialog dialog;

    CategorySelectListener(CategoryClickListener categoryClickListener, CategoryTreeDialog dialog) {
        super();
        this.categoryClickListener = categoryClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onCategoryClick(CategoryItem item, int position) {
        // The activity is looked up at selection time, not when the dialog opened, so a fragment
        // detached in between skips navigation.
        final FragmentActivity activity = this.categoryClickListener.fragment.getActivity();
        if (activity != null) {
            AppNavigator.openCategoryList(activity, item.getCategory().getCategoryId(), null);
        }
        // This call runs whether or not navigation happened.
        CategoryTreeDialog.dismiss();
    }
}
