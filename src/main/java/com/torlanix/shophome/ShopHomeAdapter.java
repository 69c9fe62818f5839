/*
 * Shop home RecyclerView adapter that owns the list of ThemeItems, maps each item's numeric view
 * type to a layout and view holder, and handles the clicks those holders report back. ThemeAdapter
 * drives it through getViewType, createItemViewHolder and getItems, while most holders receive
 * this adapter as their ItemClickListener, so onItemClick routes by the same type codes to layout
 * templates, sale pages, recommendations or hot-sale pages. The public activity, viewPager and
 * homeListener fields must be assigned before holders are created or clicks arrive, because both
 * paths read them. The same type codes also drive ShopHomeSpanSizeLookup, ThemeItemDecoration and
 * ThemeSectionDecoration, so a new code needs handling in all of them.
 */
package com.torlanix.shophome;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics.HomeRankingCallback;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.navigator.PageWording;
import com.torlanix.shopapp.theme.item.CarouselComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.m.shophome.AdImageViewHolder;
import com.torlanix.m.shophome.BannerViewHolder;
import com.torlanix.m.shophome.HotSaleRankViewHolder;
import com.torlanix.m.shophome.PlaceholderViewHolder;
import com.torlanix.m.shophome.ProductRcmdViewHolder;
import com.torlanix.m.shophome.PromotionViewHolder;
import com.torlanix.m.shophome.RecommendationViewHolder;
import com.torlanix.m.shophome.SingleImageViewHolder;
import com.torlanix.m.shophome.SpImageViewHolder;
import com.torlanix.m.shophome.SpTemplateTitleViewHolder;
import com.torlanix.m.shophome.SpThemeAdViewHolder;
import com.torlanix.m.shophome.ThemeProductViewHolder;
import com.torlanix.m.shophome.TitleViewHolder;
import com.torlanix.ui.BannerViewFlipper;
import com.torlanix.webutil.AppNavigator;

import java.util.ArrayList;
import java.util.List;

public final class ShopHomeAdapter extends ThemeAdapter implements ItemClickListener {

    /**
     * Backing list for getItems; code that edits it directly must call a notify method itself, as
     * clearItems does.
     */
    public List<ThemeItem> items;
    public FragmentActivity activity;
    public ViewPager viewPager;
    /**
     * Passed only to the hot-sale ranking (1010) and recommended product (1011) holders.
     */
    public HomeRankingCallback homeListener;

    public ShopHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        items = new ArrayList<>();
    }

    @Override
    protected int getViewType(int position) {
        // The view type comes from the item itself, so every ThemeItem in the list must report one
        // of the codes handled below.
        return items.get(position).getViewType();
    }

    @Override
    protected ThemeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1004:
                view = inflateItemView(parent, R.layout.template_sp_banner_item);
                // The cast requires the root of that layout to be an ImageView; otherwise it
                // throws ClassCastException.
                return new AdImageViewHolder((ImageView) view, this);
            case 1005:
                view = inflateItemView(parent, R.layout.template_sp_theme_ad_item);
                return new SpThemeAdViewHolder(view, this);
            case 1006:
                view = inflateItemView(parent, R.layout.vh_shop_home_sp_theme_pd);
                return new ThemeProductViewHolder(view, this);
            case 1007:
                view = inflateItemView(parent, R.layout.template_sp_hotspot_ad_item);
                return new SingleImageViewHolder((ImageView) view, this);
            case 1008:
                view = inflateItemView(parent, R.layout.template_txt_item);
                return new SpTemplateTitleViewHolder(view, this);
            case 1009:
                view = inflateItemView(parent, R.layout.infomodule_recommandation_image_item);
                return new RecommendationViewHolder(view, this);
            case 1010:
                view = inflateItemView(parent, R.layout.vh_shop_home_hot_sale_ranking);
                return new HotSaleRankViewHolder(view, this, homeListener);
            case 1012:
                view = inflateItemView(parent, R.layout.layout_section_header);
                return new TitleViewHolder(view, this);
            // The promotion holder builds its flipper in code and gets no click listener, so its
            // clicks never reach onItemClick.
            case 1002:
                return new PromotionViewHolder(activity, viewPager, new BannerViewFlipper(parent.getContext()));
            case 1003:
                ImageView imageCanvas = (ImageView) inflateItemView(parent, R.layout.shop_signboard_image);
                return new SpImageViewHolder(imageCanvas, this);
            case 1001:
                view = inflateItemView(parent, R.layout.vh_shop_home_banner);
                return new BannerViewHolder(view, this);
            case 1011:
                view = inflateItemView(parent, R.layout.vh_shop_home_sp_rcmd_cat_official);
                return new ProductRcmdViewHolder(view, this, homeListener);
            // Unknown codes get an invisible placeholder with no listener, so the row takes no
            // space and ignores clicks; activity must already be set here.
            default:
                view = new View(activity);
                view.setVisibility(View.GONE);
                return new PlaceholderViewHolder(view, null);
        }
    }

    @Override
    protected List<ThemeItem> getItems() {
        return items;
    }

    /**
     * Notifies a full data change, so RecyclerView rebinds everything against the now empty list.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(ThemeItem item, int position) {
        // Dispatch uses the same type codes as createItemViewHolder, and each case casts the
        // item's wrapped data to the model that type carries.
        switch (item.getViewType()) {
            case 1004:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
            case 1003:
                // These types must wrap a LayoutTemplateData; any other payload throws
                // ClassCastException.
                AppNavigator.openLayoutTemplate(activity, 23556, (LayoutTemplateData) item.getData().getData());
                break;
            case 1001:
                // Carousel clicks open whichever template the carousel item currently has
                // selected, not the item's wrapped data.
                LayoutTemplateData lt = ((CarouselComponentItem) item).selectedTemplate;
                AppNavigator.openLayoutTemplate(activity, 23556, lt);
                break;
            case 1009:
                InfoModuleItemOfficial infoModuleBookmark = (InfoModuleItemOfficial) item.getData().getData();
                // Opens the recommendation module using its type description and id, titled with
                // the sidebar recommendation string.
                AppNavigator.urlRequest(infoModuleBookmark.InfoModuleTypeDesc, infoModuleBookmark.ModuleId, TorlaNixApp.getAppResources().getString(R.string.sidebar_recommendation))
                        .navigate(activity);
                break;
            case 1011:
                SalePageShort salePageShort = (SalePageShort) item.getData().getData();
                // The product click is logged with the bound adapter position before navigation
                // starts.
                AnalyticsTracker.trackProductClick(
                        String.valueOf(salePageShort.SalePageId),
                        salePageShort.Title,
                        null,
                        position,
                        PageWording.HomeRecommendSalePage.format(activity),
                        null);
                AppNavigator.openSalePage((Context) activity, salePageShort.SalePageId);
                break;
            case 1010:
                SaleRankingData saleRankingData = (SaleRankingData) item.getData().getData();
                AnalyticsTracker.trackProductClick(
                        String.valueOf(saleRankingData.HotSaleRanking_SalePageId),
                        saleRankingData.HotSaleRanking_SalePageTitle,
                        null,
                        position,
                        PageWording.HomeHotSalePage.format(activity),
                        null);
                // The ranking's sale page id is cast to int for openSalePage.
                AppNavigator.openSalePage((Context) activity, (int) saleRankingData.HotSaleRanking_SalePageId);
                break;
            case 1012:
                // Header clicks dispatch on the component name; any name other than these two does
                // nothing.
                if ("HotSaleRank".equals(item.getComponent().getName())) {
                    NavigatorHelper.openHotsale(activity);
                } else if ("SpBlog".equals(item.getComponent().getName())) {
                    NavigatorHelper.openInfoModuleRecommendation(activity);
                }
                break;
            default:
        }
    }
}
