/*
 * Drives the checkout sale-page list. Each CartItemInfo in the public items list supplies an
 * integer item type, which ItemAdapter reports as the RecyclerView view type, and
 * onCreateViewHolder maps that number to a layout and holder class. Binding only hands the item at
 * a position to its holder's bind. Interactive holders receive the listener field as it is when
 * they are created, so it must be set before rows are built. Types 10018 and 10019 reuse views
 * owned by the two buy-extra presenters, replacing the presenter's view each time such a row is
 * created.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.shoppingcart.checkout.CartItem;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraPresenter;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraPresenterAlt;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraView;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraView2;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.BlankViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.BuyExtraDialogViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.BuyExtraViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.EcouponViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.FreezerViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.LoyaltyPointViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.MemberPromotionViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.ECouponViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.PromotionMatchViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.PromotionNonMatchViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.PromotionViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.RefrigeratorViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.SalePageExtraViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.SalePageVariantViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.SalePageViewHolder2;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.ShippingTypeViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.ShippingViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.SummaryViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class CheckSaleAdapter extends ItemAdapter {

    /**
     * Read only when holders are created, so assigning a new listener later does not reach holders
     * that already exist.
     */
    public CheckSaleListener listener;

    /**
     * The activity is kept for building blank rows; the presenters supply the views for types
     * 10018 and 10019.
     */
    public CheckSaleAdapter(FragmentActivity activity, BuyExtraPresenter buyExtraComponent, BuyExtraPresenterAlt buyExtraDialogComponent) {
        this.activity = activity;
        this.buyExtraComponent = buyExtraComponent;
        this.buyExtraDialogComponent = buyExtraDialogComponent;
    }

    @Override
    protected final int getViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    protected final List<CartItemInfo> getItems() {
        return items;
    }

    public final CartItemInfo getItem(int position) {
        // Throws IndexOutOfBoundsException when position is outside items, as List.get does.
        return items.get(position);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;

        switch (viewType) {
            // TemperatureItem2 yields 10001 and TemperatureItem yields 10002; both share one
            // layout and differ only in holder class.
            case 10001:
                // Cases up to 10017 inflate with a null root, so the layout root's own layout
                // params are not applied; cases from 10020 pass parent with attachToRoot false.
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_temperature_layout, null);
                return new RefrigeratorViewHolder(view);
            case 10002:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_temperature_layout, null);
                return new FreezerViewHolder(view);
            // SalePageItem reports 10003, so sale pages are drawn by ShippingTypeViewHolder with
            // the listener.
            case 10003:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_salepage_view, null);
                return new ShippingTypeViewHolder(view, listener);
            case 10004:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_salepage_view, null);
                return new SalePageViewHolder2(view, listener);
            case 10007:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_salepage_view, null);
                return new SalePageVariantViewHolder(view, listener);
            case 10010:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.salepage_shipping_hint, null);
                return new ShippingViewHolder(view, listener);
            case 10011:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_ecoupon, null);
                return new EcouponViewHolder(view, listener);
            // Matching and non-matching promotion titles share one layout and differ only in
            // holder class.
            case 10012:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_promotion_layout_title, null);
                return new PromotionMatchViewHolder(view);
            case 10013:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_promotion_layout_title, null);
                return new PromotionNonMatchViewHolder(view);
            // PromotionItem2 reports 10014; PromotionItem reports 10017 and is handled below.
            case 10014:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_promotion, null);
                return new PromotionViewHolder(view, listener);
            case 10015:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.check_salepage_summary, null);
                return new SummaryViewHolder(view);
            case 10017:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_crm_promotion, null);
                return new MemberPromotionViewHolder(view, listener);
            // MarginItem reports this type.
            case 10018: {
                // The presenter owns a fresh view; previously loaded data is bound again when it should be shown
                BuyExtraPresenter buyExtraComponent = this.buyExtraComponent;
                Activity buyExtraActivity = buyExtraComponent.activity;
                buyExtraComponent.listView = new BuyExtraView(buyExtraActivity);
                buyExtraComponent.listView.setBuyExtraComponent(buyExtraComponent);
                // Data is bound only when the presenter has buy-extra data and its hasSalePages
                // flag is set; otherwise the new view is returned unbound.
                if (buyExtraComponent.hasBuyExtraData() && buyExtraComponent.hasSalePages) {
                    buyExtraComponent.listView.bindData(buyExtraComponent.buyExtraData);
                }
                BuyExtraView buyExtraView = buyExtraComponent.listView;
                return new BuyExtraViewHolder(buyExtraView);
            }
            // Same steps as 10018 for the alternate presenter, whose view lives in its listener
            // field and is bound with the discount as well.
            case 10019: {
                BuyExtraPresenterAlt buyExtraDialogComponent = this.buyExtraDialogComponent;
                Activity buyExtraActivity = buyExtraDialogComponent.activity;
                buyExtraDialogComponent.listener = new BuyExtraView2(buyExtraActivity);
                buyExtraDialogComponent.listener.setBuyExtraComponent(buyExtraDialogComponent);
                if (buyExtraDialogComponent.hasBuyExtraData() && buyExtraDialogComponent.hasSalePages) {
                    buyExtraDialogComponent.listener.bindBuyExtraData(buyExtraDialogComponent.buyExtraData, buyExtraDialogComponent.discount);
                }
                BuyExtraView2 buyExtraView = buyExtraDialogComponent.listener;
                return new BuyExtraDialogViewHolder(buyExtraView);
            }
            case 10020:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_salepage_view, parent, false);
                return new SalePageExtraViewHolder(view, listener);
            // SalePageBinderItem reports 10021 and is drawn with the oversea layout.
            case 10021:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_oversea, parent, false);
                return new ECouponViewHolder(view);
            // LoyaltyPointItem reports 10022.
            case 10022:
                view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_loyalty_point_viewholder, parent, false);
                return new LoyaltyPointViewHolder(view);
            default:
                // Any unlisted type gets an empty view built from the activity and hidden with
                // GONE, so an unexpected item takes no visible space instead of failing.
                view = new View(activity);
                view.setVisibility(View.GONE);
                return new BlankViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        // The raw holder type lets any item reach bind unchecked; each holder must accept the item
        // types that map to it.
        holder.bind(items.get(position));
    }

    /**
     * Public and mutable; getItemCount reads its size directly, so after changing it the caller
     * must notify the adapter.
     */
    public List<CartItemInfo> items = new ArrayList<>();
    private FragmentActivity activity;
    private final BuyExtraPresenter buyExtraComponent;
    private final BuyExtraPresenterAlt buyExtraDialogComponent;

    /**
     * Callbacks handed to interactive holders; cart-item actions pass the CartItem, sale-page
     * actions pass the sale page id and product code.
     */
    public interface CheckSaleListener {

        void onItemRemove(CartItem cartItem);

        void onItemSelect(CartItem cartItem);

        void onItemToggle(CartItem cartItem);

        void onSalePageQtyChange(CartItem cartItem);

        void onSalePageClick(int marketingSalePageId, String productStrIndexCode);

        void onViewHolderClick(RecyclerView.ViewHolder viewHolder);

        void onOptionSelected(int marketingSalePageId, String productStrIndexCode, boolean isRefreshUI);

        void onRefresh();

        void onDismiss();
    }

}
