/*
 * Binds a TextWithPosition item to a row whose root view is itself a ProductCategoryTree, passing
 * only the text as the title. The item's position is not read here.
 */
package com.torlanix.product.secondscreen.viewholder;

import android.view.View;

import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.secondscreen.model.TextWithPosition;

public class ProductCategoryTreeViewHolder extends  ItemViewHolder {

    private ProductCategoryTree categoryTree;

    @Override
    public final void bind(Object item, int position) {
        TextWithPosition textWithPosition = (TextWithPosition) item;
        categoryTree.setTitle(textWithPosition.text);
    }

    public ProductCategoryTreeViewHolder(View itemView) {
        super(itemView);
        // The cast requires this holder to be created with a ProductCategoryTree as its item view.
        categoryTree = (ProductCategoryTree) itemView;
    }
}
