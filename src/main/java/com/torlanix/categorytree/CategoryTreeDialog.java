/*
 * Shows the shop's category tree in a dialog that closes on an outside touch. show() needs the
 * shared CategoryTreeManager to hold categories already. When the manager is empty, the call only
 * starts a fetch that fills it and then returns, so a later call is needed to display anything.
 * The most recently shown dialog is kept in a static holder so that the static dismiss() can close
 * it from anywhere.
 */
package com.torlanix.categorytree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.torlanix.AppResources;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.categorytree.v2.CategoryTreeAdapter.OnCategoryClickListener;
import com.torlanix.categorytree.v2.CategoryTreeManager;
import com.torlanix.categorytree.v2.CategoryTreeManagerSubscriber;
import com.torlanix.categorytree.v2.CategoryTreeView;
import com.torlanix.retrofit.TorlaNixApiClient;

public final class CategoryTreeDialog {
    private final Context context;
    private final int           selectedCategoryId;
    private CategoryTreeView treeView;

    /**
     * Static, so only one dialog reference is tracked across all instances; showing another dialog
     * overwrites it without dismissing the first.
     */
    private static DialogHolder dialogHolder = new DialogHolder();

    public CategoryTreeDialog(Context context, int selectedCategoryId) {
        this.context = context;
        this.selectedCategoryId = selectedCategoryId;
    }

    public final void show() {
        if (CategoryTreeManager.getInstance().isEmpty()) {
            TorlaNixApiClient.fetchShopCategoryList(23556).subscribeWith(new CategoryTreeManagerSubscriber(CategoryTreeManager.getInstance()));
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);
        // Shown before the window content is set, because AlertDialog installs its own layout when
        // first shown and would replace this one.
        dialog.show();
        dialogHolder.dialog = dialog;

        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.category_tree_layout, null);

        RelativeLayout layout = (RelativeLayout) view.findViewById(AppResources.IdResource.category_tree_layout);

        treeView = new CategoryTreeView(context, CategoryTreeManager.getInstance().toItems());
        layout.addView(treeView.view);

        Window window = dialog.getWindow();
        window.setContentView(view);
        treeView.selectCategory(selectedCategoryId);
        window.findViewById(AppResources.IdResource.category_tree_title_home_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts context to Activity, so the dialog must be built with an Activity context.
                AppNavigator.openHome((Activity) context);
            }
        });
    }

    public final void setOnCategoryClickListener(OnCategoryClickListener listener) {
        // treeView exists only after show() has built the tree, so a listener set earlier, or
        // after a show() that only fetched, is dropped.
        if (treeView != null) {
            treeView.setOnCategoryClickListener(listener);
        }
    }

    public static void dismiss() {
        if (dialogHolder.dialog != null) {
            dialogHolder.dialog.dismiss();
        }
        dialogHolder.dialog = null;
    }

    public static final class DialogHolder {

        DialogInterface dialog;
    }

}
