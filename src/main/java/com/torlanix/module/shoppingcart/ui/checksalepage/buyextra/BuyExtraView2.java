/*
 * Shows the checkout page's add-on purchase strip: a title, a status line and a horizontal
 * RecyclerView of sale pages fed by SalePageAdapter. The constructor inflates the layout and wires
 * the list. setBuyExtraComponent then hands one BuyExtraPresenterAlt to both this view and the
 * adapter, and bindBuyExtraData fills the text and the list from a BuyExtraData. Every horizontal
 * scroll reports the last visible item position to that presenter, so the presenter must be set
 * before the user can scroll.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.shoppingcart.ShoppingCartResources;

/**
 * 結帳頁加購商品
 */

public final class BuyExtraView2 extends LinearLayout {

    private TextView titleView, thresholdView, differenceView, homepageView;
    private RecyclerView salePageList;
    private LinearLayoutManager layoutManager;
    private SalePageAdapter adapter;
    private BuyExtraPresenterAlt buyExtraComponent;
    private Context context;

    public BuyExtraView2(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        // This block is skipped in the layout editor preview, so there every view field, the
        // layout manager and the adapter stay null.
        if (!isInEditMode()) {
            inflate(context, ShoppingCartResources.LayoutRes2.shoppingcart_buy_extra, this);
            titleView = (TextView) findViewById(ShoppingCartResources.IdRes2.buy_extra_title);
            thresholdView = (TextView) findViewById(ShoppingCartResources.IdRes2.buy_extra_title_threshold);
            differenceView = (TextView) findViewById(ShoppingCartResources.IdRes2.buy_extra_title_difference);
            homepageView = (TextView) findViewById(ShoppingCartResources.IdRes2.buy_extra_title_go_homepage);
            salePageList = (RecyclerView) findViewById(ShoppingCartResources.IdRes2.buy_extra_sale_page_list);
            // Declares that adapter changes never resize the RecyclerView itself, so it can skip
            // relaying out its own bounds when items change.
            salePageList.setHasFixedSize(true);

            layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false){
                @Override
                public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                    // The real scroll runs first so that findLastVisibleItemPosition sees the new
                    // offset. The consumed distance is returned unchanged, so scrolling behaves as
                    // it would without the override.
                    int scrollReturn = super.scrollHorizontallyBy(dx, recycler, state);
                    int lastVisibleItem = findLastVisibleItemPosition();
                    // This runs on every scroll step, not only when the position changes, so the
                    // presenter can receive the same index many times in a row.
                    buyExtraComponent.updateLastVisiblePosition(lastVisibleItem);
                    return scrollReturn;
                }
            };
            salePageList.setLayoutManager(layoutManager);
            salePageList.addItemDecoration(new SalePageItemDecoration(context));
            adapter = new SalePageAdapter();
            salePageList.setAdapter(adapter);
        }
    }

    /**
     * The same presenter goes to the view, for scroll reports, and to the adapter through its
     * component field.
     */
    public void setBuyExtraComponent(BuyExtraPresenterAlt buyExtraComponent) {
        this.buyExtraComponent = buyExtraComponent;
        adapter.component = buyExtraComponent;
    }

    /**
     * totalPayment picks the header. Above zero it shows the remaining-amount line with the
     * homepage link; zero or below shows the threshold line built from data. The title and the
     * list are refreshed in both cases.
     */
    public void bindBuyExtraData(BuyExtraData data, double totalPayment) {
        if (totalPayment > 0) {
            String format = getResources().getString(AppResources.AppStringIds.price_format_with_dollar_sign, totalPayment);
            String difference = getResources().getString(ShoppingCartResources.StringRes2.shoppingcart_threshold_buy_extra_difference, format);
            // Only the first occurrence of the formatted amount is coloured. The string resource
            // must contain that amount, because indexOf would return -1 and setSpan rejects a
            // negative start. Example: if the amount formats as "$150", start is its index and end
            // is start plus 4.
            int start = difference.indexOf(format);
            int end = start + format.length();
            Spannable spannable = new SpannableString(difference);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(AppResources.ColorRes.font_price)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            differenceView.setText(spannable);

            // Each bind installs a new listener in place of the old one. It stays attached after a
            // later bind takes the else branch, but the view is then GONE.
            homepageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigatorHelper.openHomepage(getContext());
                }
            });

            thresholdView.setVisibility(GONE);
            differenceView.setVisibility(VISIBLE);
            homepageView.setVisibility(VISIBLE);

        } else {
            // The threshold uses the price pattern without the dollar sign, unlike the difference
            // line above.
            String totalAmount = getResources().getString(AppResources.AppStringIds.price_format, data.getAmountThreshold());
            String text = getResources().getString(ShoppingCartResources.StringRes2.shoppingcart_threshold_buy_extra_threshold, totalAmount);
            thresholdView.setText(text);

            thresholdView.setVisibility(VISIBLE);
            differenceView.setVisibility(GONE);
            homepageView.setVisibility(GONE);
        }

        titleView.setText(data.getTitle());
        // The adapter's list is swapped by reference and fully redrawn by notifyDataSetChanged, so
        // no per-item animations run.
        adapter.salePages = data.getSalePageList();
        adapter.notifyDataSetChanged();
    }
}
