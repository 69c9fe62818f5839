/*
 * Frame layout that inflates its own category-tree layout and offers a single title setter. Each
 * of the four constructors calls initView, so the child views and the title reference exist
 * whether the view is built from code or from XML.
 */
package com.torlanix.product.secondscreen.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.AppResources;

public class ProductCategoryTree extends FrameLayout {

    private TextView titleView;

    public ProductCategoryTree(Context context) {
        super(context);
        initView();
    }

    public ProductCategoryTree(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductCategoryTree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ProductCategoryTree(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // With attachToRoot true, the layout is added as a child of this frame and the returned
        // view is this frame, so the lookup below searches the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(AppResources.LayoutResource.layout_product_category_tree, this, true);
        titleView = (TextView) view.findViewById(AppResources.IdResource.layout_product_category_tree_title_textview);
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, so the previous text stays instead of being cleared.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        titleView.setText(title);
    }
}
