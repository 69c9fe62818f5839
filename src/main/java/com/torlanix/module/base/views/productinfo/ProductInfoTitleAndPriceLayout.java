/*
 * Product card section that shows a title, a price, a struck-through suggested price and a
 * favorite toggle, styled from the NyProductInfo attributes with fixed defaults. The constructor
 * inflates the children and applies colors, text sizes and the title line limit. setData then
 * fills the title, the favorite state and both prices, the prices through a PriceDisplay.
 * setPriceColorBySoldOut switches the price between a fixed sold-out color and the color
 * remembered from the attributes. setFrom and setLayoutPaddingByDp adjust the favorite box and the
 * inner padding.
 */
package com.torlanix.module.base.views.productinfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.ui2.PriceDisplay;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.FavoritePopBox;

import resources.module.base.generated.ResourceStyleable;

public class ProductInfoTitleAndPriceLayout extends RelativeLayout {

    private TextView titleView;

    private TextView priceView;

    private TextView suggestPriceView;

    private FavoritePopBox favBox;

    private RelativeLayout textLayout;

    /**
     * Price color resolved at construction and kept so setPriceColorBySoldOut can restore it after
     * a sold-out state.
     */
    private int priceColor;

    public ProductInfoTitleAndPriceLayout(Context context) {
        this(context, null);
    }

    public ProductInfoTitleAndPriceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductInfoTitleAndPriceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final View contentView =
                LayoutInflater.from(getContext()).inflate(ResourceStyleable.Layout.product_info_title_and_price_layout,
                        this, true);

        textLayout = (RelativeLayout) contentView.findViewById(ResourceStyleable.Id.product_info_text_layout);
        titleView = (TextView) contentView.findViewById(ResourceStyleable.Id.product_info_title);
        priceView = (TextView) contentView.findViewById(ResourceStyleable.Id.product_info_price);
        suggestPriceView = (TextView) contentView.findViewById(ResourceStyleable.Id.product_info_suggest_price);
        // ORs the strike-through flag into the existing paint flags, so any flags already set are
        // kept.
        suggestPriceView.setPaintFlags(suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        favBox = (FavoritePopBox) contentView.findViewById(ResourceStyleable.Id.product_info_fav_chkbox);
        favBox.setMode(0);

        // With the shorter constructors attrs may be null, and each getter below then returns its
        // default.
        TypedArray a = this.getContext().obtainStyledAttributes(attrs,
                ResourceStyleable.Styleable.NyProductInfo);

        titleView.setTextColor(a.getColor(
                ResourceStyleable.Styleable.NyProductInfo_npiTitleColor, 0xFF4A4E5C));
        DimensionUtils.setTextSizeFromAttr(a, titleView,
                ResourceStyleable.Styleable.NyProductInfo_npiTitleTextSize, 13);
        // Defaults to two lines when the attribute is absent.
        setTitleMaxLines(a.getInt(
                ResourceStyleable.Styleable.NyProductInfo_npiTitleMaxLines, 2));
        // Falls back to the font_price color resource when the attribute is absent.
        priceColor = a.getColor(
                ResourceStyleable.Styleable.NyProductInfo_npiPriceColor,
                getResources().getColor(ResourceStyleable.ColorResources.font_price));
        priceView.setTextColor(priceColor);
        DimensionUtils.setTextSizeFromAttr(a, priceView,
                ResourceStyleable.Styleable.NyProductInfo_npiPriceTextSize, 15);
        suggestPriceView.setTextColor(a.getColor(
                ResourceStyleable.Styleable.NyProductInfo_npiSuggestPriceColor, 0xFF999999));
        DimensionUtils.setTextSizeFromAttr(a, suggestPriceView,
                ResourceStyleable.Styleable.NyProductInfo_npiSuggestPriceTextSize, 13);
        // npiFavColor can override only the selected icon color, while the unselected color always
        // comes from btn_item_fav; both resource colors are read through AppContextProxy's
        // resources rather than this view's.
        favBox.setIconColors(a.getColor(ResourceStyleable.Styleable.NyProductInfo_npiFavColor,
                AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.btn_item_fav_selected)),
                AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.btn_item_fav));

        if (a != null) {
            a.recycle();
        }
    }

    private void setTitleMaxLines(int maxLines) {
        // A limit of 1 takes the setSingleLine path; any other value goes to setMaxLines.
        if (maxLines == 1) {
            titleView.setSingleLine();
        } else {
            titleView.setMaxLines(maxLines);
        }
    }

    public void setLayoutPaddingByDp(int padding) {
        // The dp value is converted with the display metrics and applied to all four sides of the
        // inner text layout, not to this view.
        int p = DimensionUtils.dpToPx(padding, getResources().getDisplayMetrics());
        textLayout.setPadding(p, p, p, p);
    }

    /**
     * Sets the data.
     *
     * @param dataSource the data source
     */
    public void setData(@NonNull ProductInfoData dataSource) {
        // Title and favorite state are set before the prices; the favorite box receives the id
        // with false as its second argument.
        setTitle(dataSource.getTitle());
        setFavCheckedWithId(dataSource.getFavId());
        // A new PriceDisplay wraps the two price views on every call and receives the boxed prices
        // just as the data source returns them.
        PriceDisplay priceDisplay = new PriceDisplay(priceView, suggestPriceView);
        priceDisplay.setPrices(dataSource.getPrice(), dataSource.getSuggestPrice());
    }

    /**
     * Changes only the price view; the suggested price keeps its own color.
     */
    public void setPriceColorBySoldOut(@NonNull SoldOutStatus dataSource) {
        if (priceView != null) {
            if (dataSource.isSoldOut()) {
                priceView.setTextColor(Color.parseColor("#999999"));
            } else {
                priceView.setTextColor(priceColor);
            }

        }
    }

    private void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void setFavCheckedWithId(int id) {
        if (favBox != null) {
            favBox.setItemFavorite(id, false);
        }
    }

    public void setFrom(String from) {
        if (favBox != null) {
            // Passes the value unchanged to the favorite box.
            favBox.setFrom(from);
        }
    }
}
