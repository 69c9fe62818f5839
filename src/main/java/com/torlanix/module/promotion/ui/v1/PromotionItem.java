/*
 * Models every row of a promotion detail RecyclerView as a PromotionItem. Each row reports a view
 * type, a span size of 1 or 2 columns, and binds its own data into a holder from
 * PromotionDetailViewHolders. The view type decides which holder a row receives: 1 is the
 * promotion header, 2 the free-gift header, 3 a sale-page cell, 4 a section header, 5 a spacer,
 * and 6 a footer link. Each bindViewHolder casts the holder to the class that matches its type, so
 * a type code and the cast in the same class must change together. Clicks are forwarded to the
 * holder's listener through onCategoryHeaderClick or onFreeGiftListClick. Half-width sale-page
 * rows come in start and end variants whose margins mirror each other across a two-column row.
 */
package com.torlanix.module.promotion.ui.v1;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.webutil.Logger;
import com.torlanix.data.enums.DisplayMode;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.rule.PromotionRuleMatcher;
import com.torlanix.module.promotion.ui.view.PromotionDetailFreeGiftHeader;
import com.torlanix.module.promotion.ui.view.FreeGiftItemClickListener;
import com.torlanix.module.promotion.ui.view.PromotionDetailHeader;
import com.torlanix.module.promotion.ui.view.PromotionItemView;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.ThemeColors;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 在 Promotion Detail 頁面上所有要呈現的 elements.
 */
public abstract class PromotionItem {
    /**
     * Both margins are converted from dp to pixels once, when the class is loaded, using the app's
     * display metrics. On a density-2 screen the 8dp value is about 16px and the 5dp value about
     * 10px. A start cell uses the large margin on its outer left and the small one on its inner
     * right, and an end cell uses the reverse.
     */
    static int horizontalMarginLarge =
        DimensionUtils.dpToPx(8f, TorlaNixApp.getAppResources().getDisplayMetrics());
    static int horizontalMarginSmall =
        DimensionUtils.dpToPx(5f, TorlaNixApp.getAppResources().getDisplayMetrics());

    /**
     * 取得此 item 的 view type.
     *
     * @return view type
     */
    public abstract int getViewType();

    /**
     * 取得此 item 要在 span table 上用幾個 column 的寬度.
     *
     * @return 1 至 2
     */
    public abstract int getSpanSize();

    /**
     * 此 item 綁定 view holder, item 提供自己的資料給 view holder 的 view 上.
     *
     * @param holder view holder.
     * @param promotion promotion data.
     */
    abstract void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotion);

    /**
     * Half-width row of type 5 whose bind does nothing, so it only takes up one column.
     */
    public static final class SpacerItem
        extends PromotionItem {

        @Override
        public final int getViewType() {
            return 5;
        }

        @Override
        public final int getSpanSize() {
            return 1;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotion) {

        }
    }

    /**
     * Full-width footer of type 6 that shows the more-target link text. A click reports targetId
     * and targetListener to the holder's listener.
     */
    public static final class TargetItem
        extends PromotionItem {
        String target;
        int targetId;
        DisplayMode targetListener;

        public TargetItem(String target, int targetId, DisplayMode targetListener) {
            this.target = target;
            this.targetId = targetId;
            this.targetListener = targetListener;
        }

        @Override
        public final int getViewType() {
            return 6;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            final PromotionDetailViewHolders.FooterViewHolder footerHolder =
                (PromotionDetailViewHolders.FooterViewHolder) holder;
            footerHolder.titleView.setText(
                TorlaNixApp.getAppResources().getString(PromotionResources.Strings.promotion_more_target));
            footerHolder.titleView.setBackgroundColor(ColorStyleHelper.getBodyBackgroundColor());
            footerHolder.titleView.setTextColor(
                TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.font_common_morelink));
            footerHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when the click happens, not at bind time, so a listener
                    // attached to the holder after binding still receives the click.
                    if (footerHolder.listener != null) {
                        footerHolder.listener.onCategoryHeaderClick(targetId, targetListener);
                    }
                }
            });
        }
    }

    /**
     * Full-width section header of type 4. It shares that type, and therefore SectionViewHolder,
     * with FreeGiftSectionItem, so every field either one touches has to be set again here.
     */
    public static final class PromotionSectionItem
        extends PromotionItem {

        String title;
        int targetId;
        DisplayMode targetListener;

        PromotionSectionItem(String title, int targetId, DisplayMode targetListener) {
            this.title = title;
            this.targetId = targetId;
            this.targetListener = targetListener;
        }

        @Override
        public final int getViewType() {
            return 4;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, final PromotionDetail promotion) {
            final PromotionDetailViewHolders.SectionViewHolder sectionHolder =
                (PromotionDetailViewHolders.SectionViewHolder) holder;
            // The icon is hidden here, while FreeGiftSectionItem shows it. A recycled header would
            // otherwise keep whichever state it had last.
            sectionHolder.sectionHeader.iconView.setVisibility(View.GONE);
            // For a reach-quantity fixed-price promotion, the header shows a generic products
            // title with no more link and no click. In every other case it shows this item's title
            // and a tinted more link that opens the category.
            if (PromotionRuleMatcher.isReachQtyFixedPrice(promotion.PromotionDetail.PromotionConditionType,
                promotion.PromotionDetail.PromotionConditionDiscountType)) {
                sectionHolder.sectionHeader
                    .setTitle(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.promotion_products));
                sectionHolder.sectionHeader.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                sectionHolder.sectionHeader.hideMore();
                // Passing null removes any click listener left on a recycled header by an earlier
                // binding.
                sectionHolder.sectionHeader.setOnClickListener(null);
            } else {
                sectionHolder.sectionHeader.setTitle(title);
                sectionHolder.sectionHeader.setMore(
                    TorlaNixApp.getAppContext().getString(PromotionResources.Strings.promotion_section_more));
                sectionHolder.sectionHeader.showMore();
                sectionHolder.sectionHeader.setMoreTintColor(
                    TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.font_common_morelink));
                sectionHolder.sectionHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (sectionHolder.listener != null) {
                            sectionHolder.listener.onCategoryHeaderClick(targetId, targetListener);
                        }
                    }
                });
            }
        }
    }

    /**
     * Full-width promotion header of type 1. It fills in the title, the time range with the detail
     * text, and one line per rule.
     */
    public static final class PromotionHeaderItem
        extends PromotionItem {
        @Override
        public final int getViewType() {
            return 1;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            PromotionDetailHeader header = ((PromotionDetailViewHolders.HeaderViewHolder) holder).header;
            Promotion promo = promotion.PromotionDetail;
            TextView tv_title = (TextView) header.getView()
                .findViewById(PromotionResources.Ids.promotion_detail_freegift_header_title);
            tv_title.setText(promo.Title);
            tv_title.setTextColor(ColorStyleHelper.getCartCountBackgroundColor());

            TextView tv_detail = (TextView) header.getView()
                .findViewById(PromotionResources.Ids.promotion_detail_freegift_header_detail);
            // The time range is formatted only when both StartTime and EndTime are present. If
            // either one is null, time is empty and the detail text is shown after a leading
            // newline.
            String time = (promo.StartTime != null && promo.EndTime != null) ? header.getContext()
                .getString(PromotionResources.Strings.strings_promote_time_between,
                    Logger.formatDateTime(promo.StartTime.getTime(), promo.StartTime.getTimezone()),
                    Logger.formatDateTime(promo.EndTime.getTime(), promo.EndTime.getTimezone())) : "";
            tv_detail.setText(new StringBuilder(time).append("\n").append(promo.Detail).toString());

            boolean isFixedPrice =
                PromotionRuleMatcher.isReachQtyFixedPrice(promotion.PromotionDetail.PromotionConditionType,
                promotion.PromotionDetail.PromotionConditionDiscountType);

            LinearLayout ll_rulesContainer = (LinearLayout) header.getView()
                .findViewById(PromotionResources.Ids.promote_activity_detail_rules_container);
            // Existing rule rows are removed first, so rebinding a recycled header does not append
            // a second copy of every rule.
            ll_rulesContainer.removeAllViews();
            // Builds one TextView per entry in promo.Rules. Each entry is wrapped in the
            // dotted-line string and styled the same way.
            for (int i = 0; i < promo.Rules.length; i++) {
                TextView rule = new TextView(header.getContext());
                if (isFixedPrice) {

                    // 將規則文字中的數字標上強調色
                    String str = header.getContext().getString(
                        AppResources.AppStringIds.product_salepage_startwith_dot, promo.Rules[i]);
                    // The pattern matches one digit at a time, so each digit gets its own span.
                    // For a rule reading "buy 3 for 199", the 3, 1, 9 and 9 each get an
                    // accent-color span: four spans in all.
                    Pattern p = Pattern.compile("\\d");
                    Matcher m = p.matcher(str);
                    SpannableString ss = new SpannableString(str);
                    while (m.find()) {
                        ForegroundColorSpan sp = new ForegroundColorSpan(ThemeColors.accentColor);
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted
                        // at either edge of the digit.
                        ss.setSpan(sp, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    rule.setText(ss);
                } else {
                    rule.setText(header.getContext().getString(
                        AppResources.AppStringIds.product_salepage_startwith_dot, promo.Rules[i]));
                }
                

                rule.setTextAppearance(header.getContext(), PromotionResources.Styles.PromoteActivityDetailTitle_Description);
                ll_rulesContainer.addView(rule);
            }

            // Fixed-price promotions get one extra rule line after all of promo.Rules. It uses the
            // same dotted format and text style.
            if (isFixedPrice) {
                TextView rule = new TextView(header.getContext());
                rule.setText(header.getContext().getString(
                    AppResources.AppStringIds.product_salepage_startwith_dot,
                    header.getContext().getString(AppResources.AppStringIds.select_coupon_circular_count)));
                rule.setTextAppearance(header.getContext(),
                    PromotionResources.Styles.PromoteActivityDetailTitle_Description);
                ll_rulesContainer.addView(rule);
            }
        }
    }

    /**
     * Full-width free-gift header of type 2. It shows the title, the time range with the detail
     * text, a rule line, and a grid of the promotion's free gifts.
     */
    public static final class FreeGiftHeaderItem
        extends PromotionItem {
        @Override
        public final int getViewType() {
            return 2;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
            PromotionDetailFreeGiftHeader header = ((PromotionDetailViewHolders.FreeGiftHeaderViewHolder) holder).header;
            Promotion promotion = promotionDetail.PromotionDetail;
            final TextView tv_title = (TextView) header.getView()
                .findViewById(PromotionResources.Ids.promotion_detail_freegift_header_title);
            tv_title.setText(promotion.Title);
            tv_title.setTextColor(ColorStyleHelper.getCartCountBackgroundColor());

            TextView tv_detail = (TextView) header.getView()
                .findViewById(PromotionResources.Ids.promotion_detail_freegift_header_detail);
            // Same formatting as the promotion header: when either StartTime or EndTime is null,
            // the detail text follows a leading newline.
            String time = (promotion.StartTime != null && promotion.EndTime != null) ? header.getContext()
                .getString(PromotionResources.Strings.strings_promote_time_between,
                    Logger.formatDateTime(promotion.StartTime.getTime(), promotion.StartTime.getTimezone()),
                    Logger.formatDateTime(promotion.EndTime.getTime(), promotion.EndTime.getTimezone())) : "";
            tv_detail.setText(new StringBuilder(time).append("\n").append(promotion.Detail).toString());

            // The rule text depends on whether the promotion has target sale pages. A non-empty
            // TargetSalePageList gets the target wording, and an empty one gets the general rule.
            if (!promotionDetail.TargetSalePageList.isEmpty()) {
                TextView textView = (TextView) header.getView()
                    .findViewById(PromotionResources.Ids.promotion_detail_freegift_header_rules);
                textView.setText(
                    TorlaNixApp.getAppResources().getString(PromotionResources.Strings.promotion_header_freegift_rule_target));
            } else {
                TextView textView = (TextView) header.getView()
                    .findViewById(PromotionResources.Ids.promotion_detail_freegift_header_rules);
                textView.setText(
                    TorlaNixApp.getAppResources().getString(PromotionResources.Strings.promotion_header_freegift_rule));
            }

            GridView gridView = (GridView) header.findViewById(PromotionResources.Ids.promotion_detail_freegift_header_grid);
            // A new FreeGiftAdapter is created on every bind. Its constructor sorts FreeGifts in
            // place, so the promotion's own list ends up ordered by TotalPrice.
            gridView.setAdapter(new FreeGiftAdapter(header.getContext(), promotionDetail.PromotionDetail.FreeGifts));
            // The click listener receives both the header view and the whole PromotionDetail.
            gridView.setOnItemClickListener(new FreeGiftItemClickListener(header, promotionDetail));
        }
    }

    /**
     * Full-width header of type 4 for the list of free-gift target products. A click on the more
     * link reports salePages to the holder's listener through onFreeGiftListClick.
     */
    public static final class FreeGiftSectionItem
        extends PromotionItem {
        int index = 0;
        ArrayList<SalePageShort> salePages;
        boolean showMore;

        FreeGiftSectionItem(int index, ArrayList<SalePageShort> salePages, boolean showMore) {
            this.salePages = salePages;
            this.showMore = showMore;
        }

        @Override
        public final int getViewType() {
            return 4;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            final PromotionDetailViewHolders.SectionViewHolder sectionHolder =
                (PromotionDetailViewHolders.SectionViewHolder) holder;
            // The icon is made visible because PromotionSectionItem, which shares this holder
            // type, hides it.
            sectionHolder.sectionHeader.iconView.setVisibility(View.VISIBLE);
            sectionHolder.sectionHeader
                .setTitle(TorlaNixApp.getAppResources().getString(PromotionResources.Strings.promotion_header_freegift_target));
            // The background color is set on every bind, whether or not the more link is shown.
            sectionHolder.sectionHeader.setBackgroundColor(
                TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.promote_freegift_target_product_bg));
            if (showMore) {
                sectionHolder.sectionHeader
                    .setMore(TorlaNixApp.getAppResources().getString(PromotionResources.Strings.promotion_section_more));
                sectionHolder.sectionHeader.showMore();
                sectionHolder.sectionHeader
                    .setMoreTintColor(TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.font_common_morelink));
                sectionHolder.sectionHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (sectionHolder.listener != null) {
                            sectionHolder.listener.onFreeGiftListClick(index, salePages);
                        }
                    }
                });
            } else {
                // Without a more link, the click listener is removed too, so a recycled header
                // cannot fire a click left over from an earlier binding.
                sectionHolder.sectionHeader.hideMore();
                sectionHolder.sectionHeader.setOnClickListener(null);
            }
        }
    }

    /**
     * Full-width footer of type 6, sharing FooterViewHolder with TargetItem. It has the same text
     * and colors, but a click calls onFreeGiftListClick with salePages instead of opening a
     * category.
     */
    public static final class MoreItem
        extends PromotionItem {

        int index = 0;
        ArrayList<SalePageShort> salePages;

        public MoreItem(int index, ArrayList<SalePageShort> salePages) {
            this.salePages = salePages;
        }

        @Override
        public final int getViewType() {
            return 6;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            final PromotionDetailViewHolders.FooterViewHolder footerHolder =
                (PromotionDetailViewHolders.FooterViewHolder) holder;
            footerHolder.titleView.setText(
                TorlaNixApp.getAppResources().getString(PromotionResources.Strings.promotion_more_target));
            footerHolder.titleView.setBackgroundColor(ColorStyleHelper.getBodyBackgroundColor());
            footerHolder.titleView.setTextColor(
                TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.font_common_morelink));
            footerHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (footerHolder.listener != null) {
                        footerHolder.listener.onFreeGiftListClick(index, salePages);
                    }
                }
            });
        }
    }

    /**
     * Half-width product cell of type 3 bound to AddToCartViewHolder. Subclasses choose the
     * margins and whether the must-buy line shows.
     */
    public static abstract class SalePageItem
        extends PromotionItem {
        SalePageShort salePage;
        boolean hasCartButton = false;

        SalePageItem(SalePageShort salePage, boolean hasAddToCartBt) {
            this.salePage = salePage;
            this.hasCartButton = hasAddToCartBt;
        }

        @Override
        public int getViewType() {
            return 3;
        }

        @Override
        public final int getSpanSize() {
            return 1;
        }

        @Override
        void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            PromotionDetailViewHolders.AddToCartViewHolder addToCartHolder =
                (PromotionDetailViewHolders.AddToCartViewHolder) holder;
            addToCartHolder.view.setData(salePage);
            // hasCartButton picks the add-to-cart configuration: true selects
            // PromotePageShoppingCartConfig and false selects PromotePageCartConfig.
            if (hasCartButton) {
                addToCartHolder.view
                    .setAddShoppingCartBtnMode(new AddShoppingCartButton.AddToCartConfig.PromotePageShoppingCartConfig());
            } else {
                addToCartHolder.view.setAddShoppingCartBtnMode(new AddShoppingCartButton.AddToCartConfig.PromotePageCartConfig());
            }
        }
    }

    /**
     * Left cell of a two-column product row with the must-buy line hidden.
     */
    public static class SalePageStartGridItem
        extends SalePageItem {

        SalePageStartGridItem(SalePageShort salePage, boolean hasCartButton) {
            super(salePage, hasCartButton);
        }

        @Override
        void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail viewHolders) {
            super.bindViewHolder(holder, viewHolders);
            // New RelativeLayout params replace the item view's params on every bind. That resets
            // any margins a recycled view brought from the other column.
            RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Left 8dp, top 0, right 5dp, bottom 8dp, in pixels.
            params.setMargins(horizontalMarginLarge, 0, horizontalMarginSmall, horizontalMarginLarge);
            holder.itemView.setLayoutParams(params);
            // The instanceof check means a holder whose item view is not a PromotionItemView gets
            // only the margins.
            if (holder.itemView instanceof PromotionItemView) {
                ((PromotionItemView) holder.itemView).hideMustBuyLine();
            }
        }
    }

    /**
     * Right cell of a two-column product row, mirroring SalePageStartGridItem, with the must-buy
     * line hidden.
     */
    public static class SalePageEndGridItem
        extends SalePageItem {

        SalePageEndGridItem(SalePageShort salePage, boolean hasCartButton) {
            super(salePage, hasCartButton);
        }

        @Override
        void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail viewHolders) {
            super.bindViewHolder(holder, viewHolders);
            RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Left 5dp, top 0, right 8dp, bottom 8dp, in pixels, the mirror of the start cell.
            params.setMargins(horizontalMarginSmall, 0, horizontalMarginLarge, horizontalMarginLarge);
            holder.itemView.setLayoutParams(params);
            if (holder.itemView instanceof PromotionItemView) {
                ((PromotionItemView) holder.itemView).hideMustBuyLine();
            }
        }
    }

    /**
     * Left cell like SalePageStartGridItem, except that the must-buy line ends up shown.
     */
    public static final class SalePageStartItem
        extends SalePageStartGridItem {

        SalePageStartItem(SalePageShort salePage, boolean hasCartButton) {
            super(salePage, hasCartButton);
        }

        @Override
        public final int getViewType() {
            return 3;
        }


        @Override
        void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail viewHolders) {
            // The parent bind runs first and hides the must-buy line. The show call below comes
            // after it, so the line ends up visible.
            super.bindViewHolder(holder, viewHolders);
            RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(horizontalMarginLarge, 0, horizontalMarginSmall, horizontalMarginLarge);
            holder.itemView.setLayoutParams(params);
            if (holder.itemView instanceof PromotionItemView) {
                ((PromotionItemView) holder.itemView).showMustBuyLine();
            }
        }
    }

    /**
     * Right cell like SalePageEndGridItem, except that the must-buy line ends up shown.
     */
    public static final class SalePageEndItem
        extends SalePageEndGridItem {

        SalePageEndItem(SalePageShort salePage, boolean hasCartButton) {
            super(salePage, hasCartButton);
        }

        @Override
        public final int getViewType() {
            return 3;
        }

        @Override
        void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail viewHolders) {
            // The parent bind hides the must-buy line first. The show call below runs after it and
            // leaves the line visible.
            super.bindViewHolder(holder, viewHolders);

            RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(horizontalMarginSmall, 0, horizontalMarginLarge, horizontalMarginLarge);
            holder.itemView.setLayoutParams(params);
            if (holder.itemView instanceof PromotionItemView) {
                ((PromotionItemView) holder.itemView).showMustBuyLine();
            }
        }
    }
}
