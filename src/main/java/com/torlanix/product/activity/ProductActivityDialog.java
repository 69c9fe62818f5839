/*
 * Builds a bottom-sheet dialog that lists applicable activity models in a vertical RecyclerView.
 * The static create method puts a ProductActivityListView in the dialog as its content and also
 * hands that view to the adapter as the item binder. It then sets a listener on the view that
 * closes the dialog before passing the chosen model on to the caller's listener.
 */
package com.torlanix.product.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.torlanix.AppResources;
import com.torlanix.module.base.views.adapter.BaseRecyclerAdapter;
import com.torlanix.product.ProductBottomSheetDialog;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import java.util.List;

public final class ProductActivityDialog extends ProductBottomSheetDialog {

    /**
     * Private, so instances come only from create, which sets both the content view and the
     * listener.
     */
    private ProductActivityDialog(Context context) {
        super(context);
    }

    @NonNull
    private ProductActivityListView.OnActivityClickListener clickListener;

    public static ProductActivityDialog create(Context context, @NonNull List<ProductApplicableActivityDetailModel> models, @NonNull ProductActivityListView.OnActivityClickListener onActivityClickListener) {
        ProductActivityDialog dialog = new ProductActivityDialog(context);

        ProductActivityListView view = new ProductActivityListView(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter();
        adapter.registerItem(ProductApplicableActivityDetailModel.class, ProductActivityViewHolder.class, AppResources.LayoutResource.viewholer_product_activity, view);
        adapter.setItems(models);

        view.recyclerView.setLayoutManager(layoutManager);
        view.recyclerView.setAdapter(adapter);

        // Stored on the dialog because the anonymous listener below reads it through the dialog
        // when a row is chosen.
        dialog.clickListener = onActivityClickListener;

        view.setOnActivityClickListener(new ProductActivityListView.OnActivityClickListener() {
            @Override
            public void onActivityClick(ProductApplicableActivityDetailModel detailModel) {
                // The dialog is dismissed first, so the caller's callback runs after the sheet has
                // been asked to close.
                dialog.dismiss();
                dialog.clickListener.onActivityClick(detailModel);
            }
        });

        dialog.setContentView(view);
        return dialog;
    }
}
