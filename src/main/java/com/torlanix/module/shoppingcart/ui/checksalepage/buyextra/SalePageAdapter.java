/*
 * Binds buy-extra sale pages into SalePageItemView2 cards. onCreateViewHolder builds a card and
 * gives it the shared component. onBindViewHolder copies the page into the card and its
 * AddCartPresenter, loads the image and wires four click targets that log analytics and open the
 * page. It then sets the prices and reports the bind to component.selectSalePage. Both salePages,
 * from BuyExtraView.bindData, and component, from setBuyExtraComponent, must be set before the
 * list asks for items.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.shoppingcart.buyextra.SalePage;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.ui2.PriceDisplay;
import com.torlanix.module.base.navigator.PageWording;

import java.util.List;

final class SalePageAdapter extends RecyclerView.Adapter {

    /**
     * Null until bindData; getItemCount and onBindViewHolder read it directly.
     */
    List<SalePage> salePages;
    /**
     * Passed to each new card and used for impression reporting on bind.
     */
    BuyExtraComponent component;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SalePageItemView2 salePageView = ((SalePageViewHolder) holder).itemView;
        final SalePage salePage = salePages.get(position);
        // The cart button shows only when the component allows adding. BuyExtraPresenter always
        // shows it, and BuyExtraPresenterAlt shows it only at zero discount.
        if (salePageView.component.canAddToCart()) {
            salePageView.addCartButton.setVisibility(View.VISIBLE);
        } else {
            salePageView.addCartButton.setVisibility(View.GONE);
        }
        // The click handlers read these card fields at click time, so a recycled card acts on the
        // page it currently shows.
        salePageView.salePage = salePage;
        salePageView.position = position;

        // The add-cart presenter needs the current page's id, code and kind before the card's add
        // button is pressed.
        salePageView.addToCartPresenter.salePageId = salePage.getId();
        salePageView.addToCartPresenter.salePageCode = salePage.getCode();
        salePageView.addToCartPresenter.salePageKind = salePage.getSalePageKindDef();

        ImageLoader
                .from(salePageView.context)
                .load("https:"+salePage.getPicUrl(), salePageView.imageView);

        // The image, name, suggested price and price all get the same handler: it logs a click
        // event, logs a product click, then opens the page.
        salePageView.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event text uses a 1-based slot, so the first card (position 0) is reported
                // as 1, while trackProductClick gets the raw 0.
                int position = salePageView.position + 1;
                AnalyticsTracker.trackEvent(
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_navibar_action_shoppingcart),
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_action_buy_extra_click_product, position),
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_label_buy_extra_click_product,
                                salePageView.salePage.getId(), salePageView.salePage.getTitle()));

                AnalyticsTracker.trackProductClick(
                        salePageView.salePage.getId().toString(),
                        salePageView.salePage.getTitle(), null,
                        salePageView.position,
                        PageWording.BuyExtra.format(salePageView.getContext()),
                        null);

                // Navigation goes through the component, which passes it on to
                // BuyExtraNotifier.openSalePage.
                salePageView.component.openSalePage(salePageView.salePage);
            }
        });
        salePageView.nameView.setText(salePage.getTitle());
        // Same logging and navigation as the image click.
        salePageView.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = salePageView.position + 1;
                AnalyticsTracker.trackEvent(
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_navibar_action_shoppingcart),
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_action_buy_extra_click_product, position),
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_label_buy_extra_click_product,
                                salePageView.salePage.getId(), salePageView.salePage.getTitle()));

                AnalyticsTracker.trackProductClick(
                        salePageView.salePage.getId().toString(),
                        salePageView.salePage.getTitle(), null,
                        salePageView.position,
                        PageWording.BuyExtra.format(salePageView.getContext()),
                        null);

                salePageView.component.openSalePage(salePageView.salePage);
            }
        });
        // Tapping the struck-through suggested price behaves like tapping the image.
        salePageView.suggestPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = salePageView.position + 1;
                AnalyticsTracker.trackEvent(
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_navibar_action_shoppingcart),
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_action_buy_extra_click_product, position),
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_label_buy_extra_click_product,
                                salePageView.salePage.getId(), salePageView.salePage.getTitle()));

                AnalyticsTracker.trackProductClick(
                        salePageView.salePage.getId().toString(),
                        salePageView.salePage.getTitle(), null,
                        salePageView.position,
                        PageWording.BuyExtra.format(salePageView.getContext()),
                        null);

                salePageView.component.openSalePage(salePageView.salePage);
            }
        });
        // Tapping the price behaves like tapping the image.
        salePageView.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = salePageView.position + 1;
                AnalyticsTracker.trackEvent(
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_navibar_action_shoppingcart),
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_action_buy_extra_click_product, position),
                        salePageView.getContext().getString(AppResources.AppStringIds.ga_label_buy_extra_click_product,
                                salePageView.salePage.getId(), salePageView.salePage.getTitle()));

                AnalyticsTracker.trackProductClick(
                        salePageView.salePage.getId().toString(),
                        salePageView.salePage.getTitle(), null,
                        salePageView.position,
                        PageWording.BuyExtra.format(salePageView.getContext()),
                        null);

                salePageView.component.openSalePage(salePageView.salePage);
            }
        });

        // Both prices go to PriceDisplay as doubles; a null price or suggested price throws on
        // doubleValue.
        new PriceDisplay(salePageView.priceView, salePageView.suggestPriceView)
                .setPrice(
                        salePage.getPrice().doubleValue(),
                        salePage.getSuggestPrice().doubleValue()
                );

        // Runs on every bind, including rebinding after scrolling back, so the impression handler
        // may see the same page and position several times.
        this.component.selectSalePage(salePages.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Requires bindData first; an empty list shows no cards.
        return salePages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SalePageItemView2 itemView = new SalePageItemView2(parent.getContext());
        // Setting the component here also builds the card's AddCartPresenter from the component's
        // cart config.
        itemView.setBuyExtraComponent(this.component);
        return new SalePageViewHolder(itemView);
    }
}
