/*
 * Hosts the RecyclerView of activity rows and draws thin grey dividers between them. The view is
 * also the ItemBinder that ProductActivityDialog passes to the adapter. Its bind method forwards
 * the bound model to the click listener, if one is set, and that is how the dialog learns which
 * row was chosen.
 */
package com.torlanix.product.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.adapter.ItemBinder;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

public final class ProductActivityListView extends FrameLayout implements ItemBinder {
    /**
     * Package-private so ProductActivityDialog can attach its layout manager and adapter directly.
     */
    RecyclerView recyclerView;

    @Nullable
    private OnActivityClickListener clickListener;

    public interface OnActivityClickListener {
        void onActivityClick(ProductApplicableActivityDetailModel detailModel);
    }

    public void setOnActivityClickListener(@NonNull OnActivityClickListener onActivityClickListener) {
        this.clickListener = onActivityClickListener;
    }

    public ProductActivityListView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(AppResources.LayoutResource.layout_product_activity, this, true);

        recyclerView = (RecyclerView) findViewById(AppResources.IdResource.layout_product_activity_recyclerview);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // One colour drawable is reused for every divider and given new bounds before each
            // draw.
            private Drawable dividerDrawable = new ColorDrawable(0xfff0f0f0);
            // Thickness is 1 dp converted to pixels with the app's display metrics, computed once
            // per decoration.
            int dividerHeight = DimensionUtils.dpToPx(1.0f, TorlaNixApp.getAppResources().getDisplayMetrics());

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                final int childCount = parent.getChildCount();
                // Stops one short of the last child, so no divider is drawn below the final
                // visible row; with 3 children, lines go under children 0 and 1 only.
                for (int i = 0; i < childCount - 1; i++) {
                    final View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // The strip starts at the child's bottom plus its bottom margin; a child
                    // ending at 120 px with no margin and a 2 px height gives a strip from 120 to
                    // 122.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + dividerHeight;

                    dividerDrawable.setBounds(left, top, right, bottom);
                    dividerDrawable.draw(c);
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Reserves dividerHeight pixels above every item, including the first one.
                outRect.set(0, dividerHeight, 0, 0);
            }
        });
    }

    /**
     * Casts without checking, so only ProductApplicableActivityDetailModel items may reach this
     * binder.
     */
    @Override
    public void bind(Object object, int position) {
        ProductApplicableActivityDetailModel detailModel = (ProductApplicableActivityDetailModel) object;

        if (clickListener != null) {
            clickListener.onActivityClick(detailModel);
        }
    }
}
