/*
 * Unit-tests `CategoryTreeView` on a bare activity. Setup parses a two-root category JSON with
 * Gson, wraps each root in a `CategoryGroupItem`, and hosts the tree's view in a 600×2000 frame. A
 * click listener appends each picked item to `picked`. Tests call `selectCategory` or click row
 * views, then read the adapter's item list, view types and selection flags. `list()` must lay the
 * recycler out before any view holder can be found by position.
 */
package com.torlanix.categorytree.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.torlanix.R;
import com.torlanix.categorytree.v2.model.CategoryGroupItem;
import com.torlanix.categorytree.v2.model.CategoryItem;
import com.torlanix.categorytree.v2.model.CategoryLeafItem;
import com.torlanix.data.model.category.Category;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tree's rules that the category job (a group's arrow, a child picked) does not take: a selected
 * child category opens its group, the arrow closes an open group, and a group's title reports its pick.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTreeViewTest {

    private Activity activity;
    private CategoryTreeView tree;
    /**
     * Each listener call appends one item, so the list size counts picks and its entries are the
     * adapter's own objects.
     */
    private final List<CategoryItem> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clothes (1) with Shirts (11) and Trousers (12); Shoes (2) without children.
        Category[] roots = new Gson().fromJson("[{\"CategoryId\":1,\"Name\":\"Clothes\",\"ChildList\":["
                + "{\"CategoryId\":11,\"Name\":\"Shirts\"},{\"CategoryId\":12,\"Name\":\"Trousers\"}]},"
                + "{\"CategoryId\":2,\"Name\":\"Shoes\"}]", Category[].class);
        List<CategoryItem> items = new ArrayList<>();
        for (Category root : roots) {
            items.add(new CategoryGroupItem(root));
        }
        tree = new CategoryTreeView(activity, items);
        tree.setOnCategoryClickListener(new CategoryTreeAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(CategoryItem item, int position) {
                picked.add(item);
            }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(tree.view, new FrameLayout.LayoutParams(600, 2000));
        activity.setContentView(root);
    }

    /**
     * Measuring and laying out at a fixed 600×2000 makes the recycler bind its holders. It is
     * called again after a collapse because positions change.
     */
    private RecyclerView list() {
        RecyclerView list = (RecyclerView) tree.view.findViewById(R.id.category_tree_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list;
    }

    @Test
    public void selectingAChildOpensItsGroupAndMarksTheChild() {
        // Selecting id 12 (Trousers) expands Clothes, giving 4 rows: Clothes, Shirts, Trousers,
        // Shoes.
        tree.selectCategory(12);

        assertEquals(4, tree.adapter.getItemCount());
        CategoryGroupItem clothes = (CategoryGroupItem) tree.adapter.items.get(0);
        assertTrue(clothes.expanded);
        CategoryItem trousers = tree.adapter.items.get(2);
        assertTrue(trousers instanceof CategoryLeafItem);
        assertTrue(trousers.isSelected());
        // Row 2 is a leaf with view type 1, and row 3, Shoes, is a group with type 0.
        assertEquals(1, tree.adapter.getItemViewType(2));
        assertEquals(0, tree.adapter.getItemViewType(3));
    }

    @Test
    public void arrowClosesTheOpenGroupAndAGroupTitleReportsThePick() {
        tree.selectCategory(12);
        RecyclerView list = list();
        // Clicking the arrow on the expanded Clothes row collapses it back to the two roots.
        list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.category_tree_item_dowm_arrow).performClick();
        assertEquals(2, tree.adapter.getItemCount());
        assertFalse(((CategoryGroupItem) tree.adapter.items.get(0)).expanded);

        list = list();
        // After the collapse, position 1 is Shoes. Clicking its title reports that exact item once
        // and marks it selected.
        list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.category_tree_item_title).performClick();
        assertEquals(1, picked.size());
        assertSame(tree.adapter.items.get(1), picked.get(0));
        assertTrue(picked.get(0).isSelected());
    }
}
