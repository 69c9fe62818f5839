/*
 * Binds the top block of a product page from a ProductFirstScreenModel: an image pager with a
 * fading "n/total" page indicator, title, tags, price, favorite and share buttons, plus notices
 * about sale start, coupons, sold count, shipping and buyer list. The pager's
 * SalePageGalleryAdapter is created on the first bind and refilled on later ones. The public
 * listener fields must be set before bind for clicks to reach them. Buyer-list and video clicks
 * use URLs stored by the latest bind, and the share listener is replaced each bind so it shares
 * the current model.
 */
package com.torlanix.product.firstscreen.viewholder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.IdResource;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.enums.SalePageStatus;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.date.DateFactory;
import com.torlanix.module.base.views.FavoritePopBox;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.firstscreen.SalePageGalleryAdapter;
import com.torlanix.product.firstscreen.model.ProductFirstScreenModel;
import com.torlanix.product.firstscreen.ui.ProductTagView;
import com.torlanix.product.firstscreen.ui.ProductYoutubeLayout;
import com.torlanix.product.ui.ProductPriceView;
import com.torlanix.share.ShareContent;
import com.torlanix.share.ShareUrls;
import com.torlanix.share.model.ShareInfo;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.SalePageImageListViewPager;
import com.torlanix.webutil.price.PriceFormatHelper;

import java.util.ArrayList;

public class ProductPagerViewHolder extends ItemViewHolder {

    /**
     * Handed to the favorite box on every bind as its external click listener.
     */
    public FavoritePopBox.OnToggleListener favoriteClickListener;
    /**
     * Only switches the analytics category used when sharing.
     */
    public boolean isShoppingCart = false;
    /**
     * Read once, when the gallery adapter is created on the first bind; setting it afterwards does
     * not reach the adapter.
     */
    public SalePageGalleryAdapter.ImageClickListener imageClickListener;
    /**
     * Receives buyer-list and video taps; while null those taps do nothing.
     */
    public ProductPagerListener listener;
    /**
     * Called with the new index whenever the pager selects a different page.
     */
    public SalePageGalleryAdapter.PageSelectedListener pageSelectedListener;

    private TextView titleText;
    private ProductYoutubeLayout youtubeButton;
    /**
     * The running fade of the page indicator, kept so a new fade or a scroll can cancel it.
     */
    Animator animator;
    private TextView onsaleText;
    private View onsaleContainer;
    private ProductTagView tagView;
    private ImageButton shareButton;
    private FavoritePopBox favoritePopBox;
    private ProductPriceView priceView;
    private TextView excludeEcouponText;
    TextView shippingInfoText;
    private TextView soldAmountText;
    private TextView buyerListText;
    public SalePageImageListViewPager viewPager;
    TextView pageIndicator;
    private TextView purchaseExtraThresholdText;
    /**
     * Null until the first bind; whether it is set decides if bind sets up the pager or only
     * refills it.
     */
    public SalePageGalleryAdapter galleryAdapter;

    /**
     * Set from model.tradesOrderUrl on each bind and read when the buyer-list text is tapped.
     */
    @Nullable
    private String buyerListUrl;

    /**
     * The leading video URL if non-null, else the trailing one, else null; read by the video
     * button's click handler.
     */
    @Nullable
    private String youtubeUrl;

    public ProductPagerViewHolder(View itemView) {
        super(itemView);

        ViewCompat.setElevation(itemView, 2.0f);

        viewPager = (SalePageImageListViewPager) itemView.findViewById(IdResource.viewholder_product_pager_pager);
        pageIndicator = (TextView) itemView.findViewById(IdResource.viewholder_product_pager_indicator);
        titleText = (TextView) itemView.findViewById(IdResource.viewholder_product_pager_title_textview);
        youtubeButton = (ProductYoutubeLayout) itemView.findViewById(IdResource.viewholder_product_pager_youtube_button);
        onsaleText = (TextView) itemView.findViewById(IdResource.viewholder_product_pager_onsale_textview);
        onsaleContainer = itemView.findViewById(IdResource.viewholder_product_pager_onsale_container);
        tagView = (ProductTagView) itemView.findViewById(IdResource.viewholder_product_pager_tag_linearlayout);
        shareButton = (ImageButton) itemView.findViewById(IdResource.viewholder_product_pager_share_imagebutton);

        // Tints the share icon with the selected and normal favorite colors; a
        // NullPointerException from that call leaves the icon from the layout in place.
        Drawable drawable = null;
        try {
            drawable = TintHelper.tintDrawable(shareButton.getDrawable(),
                    TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.btn_item_fav_selected),
                    TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.btn_item_fav));
        } catch (NullPointerException e) {
            // do nothing, use default drawable;
        }
        if(drawable != null) {
            shareButton.setImageDrawable(drawable);
        }

        favoritePopBox = (FavoritePopBox) itemView.findViewById(IdResource.viewholder_product_pager_FavoritePopBox);
        priceView = (ProductPriceView) itemView.findViewById(IdResource.viewholder_product_pager_price_layout);
        excludeEcouponText = (TextView) itemView.findViewById(IdResource.viewholder_product_pager_exclude_ecoupon_textview);
        shippingInfoText = (TextView) itemView.findViewById(IdResource.viewholder_product_pager_shipping_info_textview);
        soldAmountText = (TextView) itemView.findViewById(IdResource.viewholder_product_sold_amount_textview);
        buyerListText = (TextView) itemView.findViewById(IdResource.viewholder_product_pager_buyer_list_textview);
        purchaseExtraThresholdText = (TextView) itemView.findViewById(IdResource.viewholder_product_pager_purchase_extra_threshold_textview);

        buyerListText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a listener and a stored URL are needed before the tap is passed on.
                if (listener != null && buyerListUrl != null) {
                    listener.onBuyerListClick(buyerListUrl);
                }
            }
        });

        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL or a missing listener ignores the tap; bind also hides the
                // button when the URL is empty.
                if (!TextUtils.isEmpty(youtubeUrl) && listener != null) {

                    listener.onYoutubeClick(youtubeUrl);
                }
            }
        });
    }

    @Override
    public void bind(Object data, int position) {
        final ProductFirstScreenModel model = (ProductFirstScreenModel) data;
        buyerListUrl = model.tradesOrderUrl;
        // A non-null leading URL wins even if empty, in which case the trailing URL is not tried
        // and the button is hidden.
        if (model.leadingYoutubeUrl != null) {
            youtubeUrl = model.leadingYoutubeUrl;
        } else if (model.tailingYoutubeUrl != null) {
            youtubeUrl = model.tailingYoutubeUrl;
        } else {
            youtubeUrl = null;
        }

        // The pager's current page is clamped to the new image count: current page 5 with 3 images
        // gives 2 and "3/3". With no images the result is -1 and the indicator reads "0/0".
        int position2 = viewPager.getCurrentItem();
        if (position2 >= model.getImages().size()) {
            position2 = model.getImages().size() - 1;
        }
        // The adapter and page listener are created only on the first bind; later binds replace
        // the image list.
        if (galleryAdapter == null) {
            galleryAdapter = new SalePageGalleryAdapter(imageClickListener);
            ArrayList<SalePageImage> images = model.getImages();
            galleryAdapter.pictures.clear();
            galleryAdapter.pictures.addAll(images);
            galleryAdapter.notifyDataSetChanged();
            // The list is filled before setAdapter so the pager's first layout already sees the
            // images.
            viewPager.setAdapter(galleryAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (pageIndicator != null) {
                        // Shows the selected page one-based over the adapter's count, e.g. index 0
                        // of 4 shows "1/4".
                        pageIndicator.setText((position + 1) + "/" + viewPager.getAdapter().getCount());
                    }

                    if (pageSelectedListener != null) {
                        pageSelectedListener.onPageSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (pageIndicator == null) {
                        return;
                    }
                    // When scrolling stops the indicator fades after a delay; while dragging or
                    // settling any fade is cancelled and the indicator is made fully opaque, so it
                    // stays visible during a swipe.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        startHideAnimation(pageIndicator);
                    } else {
                        if (animator != null) {
                            animator.cancel();
                        }

                        if (pageIndicator != null) {
                            pageIndicator.setAlpha(1);
                        }
                    }
                }
            });
        } else {
            // Refilling the same adapter and notifying it rebuilds every page, because the adapter
            // reports all pages as changed.
            galleryAdapter.pictures.clear();
            galleryAdapter.pictures.addAll(model.getImages());
            galleryAdapter.notifyDataSetChanged();
        }
        // Set here as well because onPageSelected fires only on a page change, and the count may
        // differ after a refill.
        pageIndicator.setText((position2 + 1) + "/" + viewPager.getAdapter().getCount());
        startHideAnimation(pageIndicator);

        youtubeButton.setVisibility(TextUtils.isEmpty(youtubeUrl) ? View.GONE : View.VISIBLE);
        titleText.setText(StringUtils.defaultIfBlank(model.title, ""));

        // Null or empty tags hide the tag view; otherwise it is filled and shown.
        if (model.tags == null || model.tags.isEmpty()) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setTags(model.tags);
            tagView.setVisibility(View.VISIBLE);
        }

        // hidden only hides share and favorite; a later bind with hidden false does not show them
        // again.
        if (model.hidden) {
            shareButton.setVisibility(View.GONE);
            favoritePopBox.setVisibility(View.GONE);
        }

        // Products with SKUs show a min–max range of price and suggested price; others show a
        // single price and suggested price.
        if (model.hasSku) {
            priceView.setPriceRange(model.minPrice, model.maxPrice, model.minSuggestPrice, model.maxSuggestPrice);
        } else {
            priceView.setPrice(model.price, model.suggestPrice);
        }

        // The sale-start notice appears only for the NoStart status with a start time, formatted
        // through DateFactory; no branch hides it, so it stays visible once shown on this holder.
        if (SalePageStatus.NoStart.name().equals(model.status) && model.sellingStartDate.getTime() != null) {
            long timeLong = model.sellingStartDate.getTimeLong();
            onsaleText.setText(itemView.getContext().getString(AppStringIds.product_onsale_title, DateFactory.create(timeLong).toString()));
            onsaleContainer.setVisibility(View.VISIBLE);
            onsaleText.setVisibility(View.VISIBLE);
        }

        favoritePopBox.setMode(0);
        favoritePopBox.setFrom(itemView.getContext().getString(AppStringIds.ga_data_category_favorite_product_page));
        favoritePopBox.setItemFavorite(model.salePageId, true);
        favoritePopBox.setExternalOnClickListener(favoriteClickListener);

        // Purchase-extra items show the coupon-exclusion text too, plus the threshold formatted by
        // PriceFormatHelper; excludeECouponDiscount alone shows only the coupon text.
        if (model.purchaseExtra) {
            String thresholdPrice = PriceFormatHelper.format(model.purchaseExtraThreshold);
            String thresholdText = itemView.getContext().getString(AppStringIds.product_annotation_purchase_extra_threshold, thresholdPrice);
            excludeEcouponText.setVisibility(View.VISIBLE);
            purchaseExtraThresholdText.setVisibility(View.VISIBLE);
            purchaseExtraThresholdText.setText(thresholdText);
        }

        if (model.excludeECouponDiscount) {
            excludeEcouponText.setVisibility(View.VISIBLE);
        }

        if (model.showSoldQty) {
            soldAmountText.setText(itemView.getContext().getString(AppStringIds.product_already_sold, String.valueOf(model.soldQty)));
            soldAmountText.setVisibility(View.VISIBLE);
        } else {
            soldAmountText.setVisibility(View.GONE);
        }

        // Only the first major entry decides the shipping notice by its ShippingTypeDef: 1 and
        // values outside 2–6 show nothing, 2 a shipping date, 3 waiting days, 4 a fixed text, 5 a
        // date range and 6 waiting days or a not-set text. Paths that show nothing leave the text
        // view as it was.
        ArrayList<SalePageMajor> majors= model.majors;
        if(majors != null && majors.size()>0){
            if(majors.get(0).ShippingTypeDef != 1){
                switch (majors.get(0).ShippingTypeDef) {
                    case 2:
                        // Type 2 without a shipping date shows nothing.
                        if(majors.get(0).ShippingDate != null) {
                            String shippingDate = DateFactory.create(majors.get(0).ShippingDate).toString();
                            shippingInfoText.setVisibility(View.VISIBLE);
                            shippingInfoText.setText(itemView.getContext().getString(AppStringIds.product_annotaion_shippingInfo_for_type2,
                                    shippingDate));
                        }
                        break;
                    case 3:
                        shippingInfoText.setVisibility(View.VISIBLE);
                        shippingInfoText.setText(itemView.getContext().getString(AppStringIds.product_annotaion_shippingInfo_for_type3,
                                majors.get(0).ShippingWaitingDays));
                        break;
                    case 4:
                        shippingInfoText.setVisibility(View.VISIBLE);
                        // This overload takes the string resource id directly instead of
                        // formatting through the context.
                        shippingInfoText.setText(AppStringIds.product_annotaion_shippingInfo_for_type4);
                        break;
                    case 5:

                        // This branch shows the text only when a shipping date is set.
                        if(majors.get(0).ShippingDate != null) {
                            shippingInfoText.setVisibility(View.VISIBLE);
                            shippingInfoText.setText(itemView.getContext().getString(AppStringIds.product_annotaion_shippingInfo_for_type5,
                                    DateFactory.create(majors.get(0).ShippingDate),
                                    DateFactory.create(majors.get(0).ShippingEndDate)));
                        }

                        break;

                    case 6:
                        // A null ShippingWaitingDays picks the not-set text; any non-null value is
                        // formatted into the set text.
                        if(majors.get(0).ShippingWaitingDays == null){
                            shippingInfoText.setVisibility(View.VISIBLE);
                            shippingInfoText.setText(itemView.getContext().getString(AppStringIds.product_annotaion_shippingInfo_for_type6_not_set));
                        } else {
                            shippingInfoText.setVisibility(View.VISIBLE);
                            shippingInfoText.setText(itemView.getContext().getString(AppStringIds.product_annotaion_shippingInfo_for_type6_set
                            , majors.get(0).ShippingWaitingDays));
                        }
                        break;

                }
            }
        }

        // The buyer-list text is visible only with a non-empty URL.
        if (!TextUtils.isEmpty(buyerListUrl)) {
            buyerListText.setVisibility(View.VISIBLE);
        } else {
            buyerListText.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so the share tap uses this bind's model rather than
        // an earlier one.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Resources res = TorlaNixApp.getAppResources();

                // The analytics event uses the shopping-cart share category when isShoppingCart is
                // set, with the sale page id as label.
                if (isShoppingCart) {
                    AnalyticsTracker.trackEvent(
                            res.getString(AppStringIds.ga_category_share_shopppingcart_product_page),
                            res.getString(AppStringIds.ga_action_share),
                            String.valueOf(model.salePageId));
                } else {
                    AnalyticsTracker.trackEvent(res.getString(AppStringIds.ga_category_share_product_page),
                            res.getString(AppStringIds.ga_action_share),
                            String.valueOf(model.salePageId));
                }

                ShareInfo param = new ShareInfo(model.title, model.salePageId);

                ShareContent.ShareContentBuilder builder = new ShareContent.ShareContentBuilder();
                builder.description = param.title;
                // The share image URL comes from ShareUrls.build with "SalePage" and the page id,
                // and the model title becomes the description.
                builder.imageUrl = ShareUrls.build("SalePage", param.id);
                builder.build().share(itemView.getContext());
            }
        });
    }

    /**
     * Cancels any running fade first so only one animator drives the indicator; a null view stops
     * right after that.
     */
    final void startHideAnimation(@Nullable View view) {
        if (animator != null) {
            animator.cancel();
        }

        if (view == null) {
            return;
        }

        // Alpha runs from 1 to 0 over 500 ms after a 3000 ms delay, so the indicator disappears
        // about 3.5 s after the call unless a scroll cancels it.
        animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setStartDelay(3000);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Callbacks for buyer-list and video taps; onYoutubeClick is called only with a non-empty URL.
     */
    public interface ProductPagerListener {

        void onBuyerListClick(String buyerListUrl);

        void onYoutubeClick(@NonNull String youtubeUrl);
    }
}
