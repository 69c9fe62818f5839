/*
 * Horizontal list of buy-extra sale pages under a title. The constructor inflates the layout and
 * builds the RecyclerView only outside edit mode. setBuyExtraComponent then shares one component
 * with the adapter, and bindData supplies the title and the list that the adapter reads.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;
import com.torlanix.module.shoppingcart.ShoppingCartResources;

public final class BuyExtraView extends LinearLayout {

    private Context context;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private SalePageAdapter adapter;
    private TextView titleView;
    private BuyExtraComponent component;

    public BuyExtraView(Context context) {
        super(context);
        this.context = context;

        setOrientation(LinearLayout.VERTICAL);
        // Edit mode skips inflation, so titleView, recyclerView and adapter stay null there.
        if (!isInEditMode()) {
            inflate(context, ShoppingCartResources.LayoutRes2.shoppingcart_buy_extra, this);

            titleView = (TextView) findViewById(ShoppingCartResources.IdRes2.buy_extra_title);

            recyclerView = (RecyclerView) findViewById(ShoppingCartResources.IdRes2.buy_extra_sale_page_list);
            recyclerView.setHasFixedSize(true);

            // After each horizontal scroll step the last visible index goes to the component, so
            // the component must be set before the user scrolls.
            layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                    int scrollRange = super.scrollHorizontallyBy(dx, recycler, state);
                    int lastVisiblePosition = findLastVisibleItemPosition();
                    component.updateLastVisiblePosition(lastVisiblePosition);
                    return scrollRange;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            // Adds the first item's left inset and a right gap after every item.
            recyclerView.addItemDecoration(new SalePageItemDecoration(context));

            this.adapter = new SalePageAdapter();
            recyclerView.setAdapter(this.adapter);
        }
    }

    public void setBuyExtraComponent(BuyExtraComponent buyExtraComponent) {
        this.component = buyExtraComponent;
        // The adapter hands this component to every card it creates, so set it before items are
        // laid out.
        this.adapter.component = buyExtraComponent;
    }

    public void bindData(BuyExtraData data) {
        titleView.setText(data.getTitle());
        // Replaces the adapter's list and redraws all items; getItemCount reads this list.
        this.adapter.salePages = data.getSalePageList();
        this.adapter.notifyDataSetChanged();
    }
}
