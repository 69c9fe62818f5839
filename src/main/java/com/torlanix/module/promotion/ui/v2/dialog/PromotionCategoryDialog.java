/*
 * Puts a CategoryTreeView of the given categories, with multiple selection turned on, inside an
 * AlertDialog. Both are exposed as public fields, and the dialog is created here but not shown.
 */
package com.torlanix.module.promotion.ui.v2.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.torlanix.categorytree.v2.CategoryTreeView;
import com.torlanix.categorytree.v2.model.CategoryItem;

import java.util.List;

public final class PromotionCategoryDialog {
    public CategoryTreeView categoryTree;
    public AlertDialog dialog;

    public PromotionCategoryDialog(Context context, List<CategoryItem> categoryItems) {
        categoryTree = new CategoryTreeView(context, categoryItems);
        categoryTree.adapter.multiSelect = true;
        View v = categoryTree.view;

        dialog = new AlertDialog.Builder(context)
                .setView(v)
                .create();
    }
}
