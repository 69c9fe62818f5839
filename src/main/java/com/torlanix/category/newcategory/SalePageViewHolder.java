/*
 * Supplies the three view holders the sale page adapter creates, all sharing one bind entry point.
 * The header holder shows the header picture and, when tapped, posts its layout template on the
 * default EventBus. The count holder writes a two-color sentence with the result count. The item
 * holder fills a product card and reports taps to the adapter's click listener. The header and
 * count holders ignore items of other subtypes, while the item holder accepts any sale page.
 */
package com.torlanix.category.newcategory;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.category.SalePageInfo;
import com.torlanix.category.ui.SalePageBaseItemView;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.SalePageHeadClickEvent;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.views.productinfo.ProductImageSource;
import com.torlanix.webutil.ContentDescriptions;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

public abstract class SalePageViewHolder extends RecyclerView.ViewHolder implements SalePageBinder {

    public SalePageViewHolder(View itemView) {
        super(itemView);
    }

    public static final class HeadViewHolder extends SalePageViewHolder {
        private ImageView imageView;
        private SalePageCategoryAdapter.HeadSalePageShort headSalePage;

        public HeadViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(AppResources.IdResource.pic);

            // Called each time a header holder is created.
            ContentDescriptions.enableIndexOffset(true);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses whichever header was last bound to this holder, since every bind
                    // replaces the field.
                    EventBus.getDefault().post(new SalePageHeadClickEvent(headSalePage.layoutTemplate));
                }
            });

        }

        @Override
        public final void bind(SalePageShort salePage, int position) {

            // Items of other types leave the view and the stored header unchanged.
            if(salePage instanceof SalePageCategoryAdapter.HeadSalePageShort) {
                this.headSalePage = (SalePageCategoryAdapter.HeadSalePageShort)salePage;

                this.imageView.setVisibility(View.VISIBLE);
                // PicUrl follows "https:" directly, so it must begin with "//" to form a full
                // address.
                ImageLoader.getInstance(this.itemView.getContext())
                        .displayImage("https:" + salePage.PicUrl, this.imageView);
            }
        }

    }

    public static final class CountViewHolder extends SalePageViewHolder {
        TextView titleView;

        public CountViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(AppResources.IdResource.salepage_list_count_title);
        }

        @Override
        public final void bind(SalePageShort salePage, int position) {

            if(salePage instanceof SalePageCategoryAdapter.CountSalePageShort) {
                SalePageCategoryAdapter.CountSalePageShort clsp = (SalePageCategoryAdapter.CountSalePageShort)salePage;
                // A count of 12 yields head text + "12" + end text, with head and end in one color
                // and the number in another.
                int count = clsp.count;

                Resources res = TorlaNixApp.getAppResources();

                Spannable head = new SpannableString(res.getString(AppResources.AppStringIds.search_salepage_count_head));

                Spannable end = new SpannableString(res.getString(AppResources.AppStringIds.search_salepage_count_end));

                Spannable countText = new SpannableString(String.valueOf(count));

                // Each span covers its whole piece, and TextUtils.concat keeps the spans when
                // joining.
                head.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                end.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, end.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                countText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5353")), 0, countText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                this.titleView.setText(TextUtils.concat(head, countText, end));
            }
        }

    }

    public static final class SalePageItemViewHolder extends SalePageViewHolder {
        SalePageBaseItemView cardView;
        SalePageShort salePage;
        SalePageCategoryAdapter.OnSalePageClickListener clickListener;
        String tag;

        public SalePageItemViewHolder(View itemView, SalePageCategoryAdapter.OnSalePageClickListener clickListener, String tag) {
            super(itemView);
            // Item views must be SalePageBaseItemViews, otherwise this cast throws.
            this.cardView = (SalePageBaseItemView) itemView;


            this.clickListener = clickListener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // salePage is read at tap time, so a tap before the first bind does nothing;
                    // getAdapterPosition gives the current position and can be NO_POSITION while
                    // the adapter is updating.
                    if (SalePageItemViewHolder.this.clickListener != null && salePage != null)
                        SalePageItemViewHolder.this.clickListener.onSalePageClick(salePage, getAdapterPosition());
                }

            });
            this.tag = tag;

        }

        @Override
        public final void bind(SalePageShort salePage, int position) {
            this.salePage = salePage;

            // The description depends on the bound position, so it is set again on every bind.
            ContentDescriptions.setCategorySalePageDescription(itemView, position);

            // One SalePageInfo serves the card data, the sold-out state and the single-picture
            // fallback.
            SalePageInfo si = new SalePageInfo(this.salePage);

            this.cardView.bindData(si, this.tag);

            this.cardView.setSoldOut(si);

            // Views that implement ProductImageSource get the whole picture list and the id as
            // text; other views, or items without PicList, show one picture through setPic.
            if ((this.itemView instanceof ProductImageSource)
                    && this.salePage.PicList != null) {

                // Arrays.asList wraps the array without copying, so the list has a fixed size and
                // is backed by PicList.
                List<String> itemList = Arrays.asList(this.salePage.PicList);
                ((ProductImageSource) this.itemView).setImageUrls(itemList);
                ((ProductImageSource) this.itemView).setSalePageId(String.valueOf(this.salePage.SalePageId));

            } else {

                this.cardView.setPic(si);
            }

        }

    }
}
