/*
 * Flattens a sale-page response wrapper into a plain model of what the product's first screen
 * shows. That covers prices and their min/max ranges, status, sold quantity, majors, start date,
 * YouTube URLs, extra-purchase settings and visibility flags. fromWrapper is the only way to build
 * one, since the constructor is private. It reads every field from the wrapper except the tags,
 * which the caller supplies. Public fields hold the wrapper's objects directly, not copies, while
 * images stay private behind getImages.
 */
package com.torlanix.product.firstscreen.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.ProductTag;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductFirstScreenModel implements ProductTag {
    public int salePageId;
    @Nullable
    public String tradesOrderUrl;
    @Nullable
    private ArrayList<SalePageImage> images;
    @Nullable
    public String title;
    public BigDecimal price;
    public BigDecimal minPrice;
    public BigDecimal maxPrice;
    public BigDecimal suggestPrice;
    public BigDecimal minSuggestPrice;
    public BigDecimal maxSuggestPrice;
    @Nullable
    public String status;
    public boolean excludeECouponDiscount;
    public boolean showSoldQty;
    public int soldQty;
    public ArrayList<SalePageMajor> majors;
    public TorlanixDate sellingStartDate;
    @Nullable
    public List<String> tags;
    @Nullable
    public String leadingYoutubeUrl;
    @Nullable
    public String tailingYoutubeUrl;
    public boolean purchaseExtra;
    public double purchaseExtraThreshold;
    public boolean hidden;
    public boolean hasSku;

    /**
     * Takes every field by position, so the argument order must match the call in fromWrapper.
     * Adjacent BigDecimal or boolean arguments in the wrong order would compile and silently swap
     * values.
     */
    private ProductFirstScreenModel(
            int salePageId, @Nullable String tradesOrderUrl, @Nullable ArrayList<SalePageImage> image, @Nullable String title, BigDecimal price,
            BigDecimal minPrice, BigDecimal maxPrice, BigDecimal suggestPrice, BigDecimal minSuggestPrice,
            BigDecimal maxSuggestPrice, @Nullable String status, boolean excludeECouponDiscount, boolean showSoldQty,
            int soldQty, ArrayList<SalePageMajor> majors, TorlanixDate sellingStartDate, @Nullable List<String> tags,
            @Nullable String leadingYoutubeUrl, @Nullable String tailingYoutubeUrl,
            boolean purchaseExtra, double purchaseExtraThreshold, boolean hidden, boolean hasSku
    ) {
        this.salePageId = salePageId;
        this.tradesOrderUrl = tradesOrderUrl;
        this.images = image;
        this.title = title;
        this.price = price;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.suggestPrice = suggestPrice;
        this.minSuggestPrice = minSuggestPrice;
        this.maxSuggestPrice = maxSuggestPrice;
        this.status = status;
        this.excludeECouponDiscount = excludeECouponDiscount;
        this.showSoldQty = showSoldQty;
        this.soldQty = soldQty;
        this.majors = majors;
        this.sellingStartDate = sellingStartDate;
        this.tags = tags;
        this.leadingYoutubeUrl = leadingYoutubeUrl;
        this.tailingYoutubeUrl = tailingYoutubeUrl;
        this.purchaseExtra = purchaseExtra;
        this.purchaseExtraThreshold = purchaseExtraThreshold;
        this.hidden = hidden;
        this.hasSku = hasSku;
    }

    public static final ProductFirstScreenModel fromWrapper(int salePageId, SalePageWrapper wrapper, @Nullable ArrayList<String> tags) {
        // The wrapper's URI is appended straight onto the app host URL, with no separator added.
        String tradesOrderUrl = wrapper.isShowTradesOrderList() ? ApiUrls.getAppHostUrl() + wrapper.getTradesOrderListUri() : null;
        return new ProductFirstScreenModel(
                salePageId, tradesOrderUrl, wrapper.getImageList(), wrapper.getTitle(), wrapper.getPrice(), wrapper.getMinPrice(), wrapper.getMaxPrice(), wrapper.getSuggestPrice(),
                wrapper.getMinSuggestPrice(), wrapper.getMaxSuggestPrice(), wrapper.getStatusDef(), wrapper.isDisplayExcludeECouponDiscount(),
                wrapper.isShowSoldQty(), wrapper.getSoldQty(), wrapper.getMajorList(),
                wrapper.getSellingStartDateTime(), tags, wrapper.getFirstScreenLeadingYoutubeURL(), wrapper.getFirstScreenTailingYoutubeURL(),
                wrapper.getIsPurchaseExtra(), wrapper.getPurchaseExtraAmountThreshold(), wrapper.isHiddenSalePage(), wrapper.hasSKU()
        );
    }

    @NonNull
    public final ArrayList<SalePageImage> getImages() {
        // A null list yields a fresh empty list on each call, so items added to it are not kept. A
        // non-null list is returned itself, so changes to it reach the model.
        return this.images == null ? new ArrayList<>() : this.images;
    }
}
