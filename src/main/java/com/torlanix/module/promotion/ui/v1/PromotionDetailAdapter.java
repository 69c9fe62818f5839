/*
 * Turns a PromotionDetail into a flat list of PromotionItem rows for a two-column grid and serves
 * them to a RecyclerView. buildData picks the row layout from the promotion's condition and
 * discount types, using the static builders for product, category and free gift rows. Each row
 * then supplies its own view type, span size and binding. The owner must call setPromotionDetail
 * before buildData and notify the adapter afterwards, because buildData only swaps the list.
 */
package com.torlanix.module.promotion.ui.v1;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.enums.DisplayMode;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.ShopCategorySalePageListData;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.promotion.R;
import com.torlanix.module.promotion.ui.rule.PromotionRuleMatcher;
import com.torlanix.module.promotion.ui.view.PromotionItemView;

import java.util.ArrayList;

public final class PromotionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null until setPromotionDetail; buildData reads its fields directly, and every row's
     * bind receives it.
     */
    PromotionDetail promotionDetail;
    /**
     * Rows in display order; buildData replaces the list rather than editing it, so a position
     * indexes straight into it.
     */
    ArrayList<PromotionItem> items;
    /**
     * When true, buildData leaves out the category and product lists and lists every free gift
     * with no More row.
     */
    boolean fromShoppingCart;

    /**
     * Handed to the header, section, footer and add-to-cart holders when they are created; null
     * until setOnPromotionItemListener.
     */
    OnPromotionItemListener listener = null;

    public interface OnPromotionItemListener {
        void onSelectionConfirmed();

        void onSalePageClick(SalePageShort trendSalePage);

        void onShopCategoryClick(int salePageId);

        void onCategoryHeaderClick(int categoryId, DisplayMode displayMode);

        void onFreeGiftListClick(int categoryId, ArrayList<SalePageShort> moreData);
    }

    public PromotionDetailAdapter(PromotionDetail promotionDetail, boolean fromShoppingCart) {
        this.promotionDetail = promotionDetail;
        this.items = new ArrayList<>();
        this.fromShoppingCart = fromShoppingCart;

        this.notifyDataSetChanged();

        // RecyclerView only accepts this flag before the adapter has observers, which is why it is
        // set in the constructor.
        this.setHasStableIds(true);
    }

    void setPromotionDetail(PromotionDetail promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    /**
     * Rebuilds items from scratch. Total-price and total-quantity discounts get a header plus
     * per-category rows, and reach-quantity fixed price gets a header plus a product grid.
     * Total-price free gifts get a free gift header, the gift rows and, outside the cart, the
     * category rows. From the cart the lists are dropped, except the gifts. A promotion matching
     * none of the rules leaves the list empty.
     */
    void buildData(boolean isOtherCategory) {
        this.items = new ArrayList<>();

        if (PromotionRuleMatcher.isTotalPriceAnyDiscount(this.promotionDetail.PromotionDetail.PromotionConditionType,
                this.promotionDetail.PromotionDetail.PromotionConditionDiscountType) ||
                PromotionRuleMatcher.isTotalQtyAnyDiscount(this.promotionDetail.PromotionDetail.PromotionConditionType,
                        this.promotionDetail.PromotionDetail.PromotionConditionDiscountType)
                ) {

            this.items.add(new PromotionItem.PromotionHeaderItem());

            if (!this.fromShoppingCart) {
                this.items.addAll(PromotionDetailAdapter.buildCategoryItems(this.promotionDetail.ShopCategorySalePageList, isOtherCategory));
            }

        } else if (
                PromotionRuleMatcher.isReachQtyFixedPrice(this.promotionDetail.PromotionDetail.PromotionConditionType,
                        this.promotionDetail.PromotionDetail.PromotionConditionDiscountType)
                ) {

            this.items.add(new PromotionItem.PromotionHeaderItem());

            if (!this.fromShoppingCart) {
                this.items.addAll(buildProductItems(this.promotionDetail.TargetSalePageList, isOtherCategory));
            }

        } else if (
                PromotionRuleMatcher.isTotalPriceFreeGift(this.promotionDetail.PromotionDetail.PromotionConditionType,
                        this.promotionDetail.PromotionDetail.PromotionConditionDiscountType)
                ) {

            this.items.add(new PromotionItem.FreeGiftHeaderItem());

            // From the cart, true is passed, so every gift is listed and the section is never
            // capped.
            if (this.fromShoppingCart) {
                this.items.addAll(PromotionDetailAdapter.buildFreeGiftItems(this.promotionDetail.TargetSalePageList, true));
            } else {
                this.items.addAll(PromotionDetailAdapter.buildFreeGiftItems(this.promotionDetail.TargetSalePageList, isOtherCategory));
                this.items.addAll(PromotionDetailAdapter.buildCategoryItems(this.promotionDetail.ShopCategorySalePageList, isOtherCategory));
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The row decides its type, which must be one of the values onCreateViewHolder switches
        // on.
        return items.get(position).getViewType();
    }

    /**
     * Read by the fragment's span size lookup; in the two-column grid, 2 fills a row and 1 takes
     * one column.
     */
    int getSpanSizeAtPosition(int position) {
        return items.get(position).getSpanSize();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Types 1, 2, 4 and 6 inflate layouts, type 3 builds a PromotionItemView in code, and type
        // 5 is an empty placeholder; only types 2, 3, 4 and 6 receive the listener.
        switch (viewType) {
            case 1:
                viewHolder = new PromotionDetailViewHolders.HeaderViewHolder(inflateItem(parent, R.layout.promotion_header_layout));
                break;
            case 2:
                viewHolder = new PromotionDetailViewHolders.FreeGiftHeaderViewHolder(inflateItem(parent, R.layout.promotion_header_free_gift_layout), listener);
                break;
            case 4:
                viewHolder = new PromotionDetailViewHolders.SectionViewHolder(inflateItem(parent, R.layout.promotion_section_layout), listener);
                break;
            case 6:
                viewHolder = new PromotionDetailViewHolders.FooterViewHolder(inflateItem(parent, R.layout.promotion_footer_layout), listener);
                break;
            case 3:
                PromotionItemView promotionItemView = new PromotionItemView(parent.getContext());

                viewHolder = new PromotionDetailViewHolders.AddToCartViewHolder(promotionItemView, listener);
                break;
            case 5:
                viewHolder = new PromotionDetailViewHolders.EmptyViewHolder(inflateItem(parent, R.layout.promotion_empty_layout));
                break;
        }
        return viewHolder;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromotionItem item = items.get(position);
        // The row binds itself, given the holder made for its view type and the whole promotion
        // detail.
        item.bindViewHolder(holder, this.promotionDetail);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * attachToRoot is false because RecyclerView adds item views itself; the parent is still
     * passed so layout params come from it.
     */
    private static final View inflateItem(ViewGroup parent, int resId) {
        return LayoutInflater
                .from(parent.getContext())
                .inflate(resId, parent, false);
    }

    /**
     * Returns an empty list for no pages. Otherwise it returns one section titled with the
     * promotion_products string, category id 0 and no display mode, then the pages as alternating
     * start and end grid cells: 3 pages give section, start, end, start.
     */
    static ArrayList<PromotionItem> buildProductItems(ArrayList<SalePageShort> salePageShorts, boolean isOtherCategory) {
        ArrayList<PromotionItem> items = new ArrayList<>();

        PromotionItem section;
        int count = salePageShorts.size();

        if (count == 0) {
            return items;
        }

        section = new PromotionItem.PromotionSectionItem(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.promotion_products), 0, null);

        items.add(section);

        PromotionItem item;
        SalePageShort data;

        for (int i = 0; i < count; i++) {
            data = salePageShorts.get(i);
            if (i % 2 == 0) {
                item = new PromotionItem.SalePageStartGridItem(data, false);
            } else {
                item = new PromotionItem.SalePageEndGridItem(data, false);
            }

            items.add(item);
        }

        return items;
    }

    /**
     * For each category in order, emits a section row, its pages as alternating start and end
     * cells, and a closing TargetItem with the same name, parent category id and display mode. The
     * alternation restarts per category: categories of 3 and 2 pages give section, S, E, S,
     * target, section, S, E, target.
     */
    static ArrayList<PromotionItem> buildCategoryItems(ArrayList<ShopCategorySalePageListData> shopCategorySalePageListDatas, boolean isOtherCategory) {
        ArrayList<PromotionItem> items = new ArrayList<>();

        PromotionItem section;
        PromotionItem target;
        int total = shopCategorySalePageListDatas.size();

        if (total == 0) {
            return items;
        }

        PromotionItem item;
        SalePageShort data;

        for (int i = 0; i < total; i++) {
            section = new PromotionItem.PromotionSectionItem(
                    shopCategorySalePageListDatas.get(i).getName(),
                    shopCategorySalePageListDatas.get(i).getParentCategoryId(),
                    DisplayMode.parse(shopCategorySalePageListDatas.get(i).getListmode()));

            items.add(section);

            int count = shopCategorySalePageListDatas.get(i).getData().size();

            for (int j = 0; j < count; j++) {

                data = shopCategorySalePageListDatas.get(i).getData().get(j);
                if (j % 2 == 0) {
                    item = new PromotionItem.SalePageStartGridItem(data, false);
                } else {
                    item = new PromotionItem.SalePageEndGridItem(data, false);
                }

                items.add(item);
            }

            target = new PromotionItem.TargetItem(
                    shopCategorySalePageListDatas.get(i).getName(),
                    shopCategorySalePageListDatas.get(i).getParentCategoryId(),
                    DisplayMode.parse(shopCategorySalePageListDatas.get(i).getListmode()));

            items.add(target);

        }

        return items;
    }

    /**
     * Outside other-category mode at most MAX gifts are shown. With 13 gifts that gives a section
     * built with true, 10 cells, no spacer and a More row. With 7 gifts it gives a section built
     * with false, 7 cells and a spacer. In other-category mode every gift is shown and no More row
     * is added.
     */
    static ArrayList<PromotionItem> buildFreeGiftItems(ArrayList<SalePageShort> shopCategorySalePageListDatas, boolean isOtherCategory) {
        ArrayList<PromotionItem> items = new ArrayList<>();
        int MAX = 10;
        int total;

        if (shopCategorySalePageListDatas.size() == 0) {
            return items;
        }

        if (isOtherCategory) {
            total = shopCategorySalePageListDatas.size();
            items.add(new PromotionItem.FreeGiftSectionItem(0, shopCategorySalePageListDatas, false));
        } else {
            if (shopCategorySalePageListDatas.size() > MAX) {
                total = MAX;
                items.add(new PromotionItem.FreeGiftSectionItem(0, shopCategorySalePageListDatas, true));
            } else {
                total = shopCategorySalePageListDatas.size();
                items.add(new PromotionItem.FreeGiftSectionItem(0, shopCategorySalePageListDatas, false));
            }
        }

        PromotionItem item;
        SalePageShort data;

        for (int i = 0; i < total; i++) {
            data = shopCategorySalePageListDatas.get(i);

            if (i % 2 == 0) {
                item = new PromotionItem.SalePageStartItem(data, isOtherCategory);
            } else {
                item = new PromotionItem.SalePageEndItem(data, isOtherCategory);
            }

            items.add(item);
        }

        // Only odd counts get a spacer, so gift cells plus spacer always come to an even number.
        if (total % 2 != 0) {
            items.add(new PromotionItem.SpacerItem());
        }

        // Same test that chose the capped section above, so a More row appears exactly when the
        // section was built with true.
        if (!isOtherCategory && shopCategorySalePageListDatas.size() > MAX) {
            items.add(new PromotionItem.MoreItem(0, shopCategorySalePageListDatas));
        }

        return items;
    }

    /**
     * Reaches only holders created after this call, since onCreateViewHolder reads the field at
     * creation.
     */
    void setOnPromotionItemListener(OnPromotionItemListener listener) {
        this.listener = listener;
    }

}
