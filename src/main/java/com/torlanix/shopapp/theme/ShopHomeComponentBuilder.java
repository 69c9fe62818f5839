/*
 * Turns the fetched shop-home data into the flat, ordered list of ThemeItem rows the home screen
 * shows. The constructor stores the data sources and starts an empty components list. Each add
 * method takes one template component and its data, then appends a section header and one row per
 * entry, or appends nothing and calls logSkip when the data is null or empty. Rows appear in the
 * order the add methods are called, and nothing removes them. addRecommendSalePages also records
 * its component in salePageComponent, and addLayoutTemplates finds its templates by the
 * component's AdCode and builds the rows through a ThemeSectionFactory.
 */
package com.torlanix.shopapp.theme;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.TorlaNixApp;
import com.torlanix.ab.item.InfoModuleItem;
import com.torlanix.ab.item.SalePageItem;
import com.torlanix.ab.item.SaleRankingItem;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.shopapp.theme.component.InfoModuleComponent;
import com.torlanix.shopapp.theme.component.RankingComponent;
import com.torlanix.shopapp.theme.component.SalePageComponentAction;
import com.torlanix.shopapp.theme.component.SectionHeaderComponent;
import com.torlanix.shopapp.theme.item.SalePageComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.shopapp.theme.item.ThemeSectionFactory;
import com.torlanix.webutil.TextUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ShopHomeComponentBuilder {

    /**
     * The source data given to the constructor. The add methods take their data as parameters
     * instead of reading these fields, so a caller has to pass them in.
     */
    List<InfoModuleItemOfficial> infoModuleItems;
    SaleRanking saleRanking;
    RecommendSalePageListReturnCode recommendReturnCode;
    HashMap<String, ArrayList<LayoutTemplateData>> templateDataMap;
    ArrayList<ECouponDetail> eCouponDetails;
    ArrayList<Promotion> promotions;

    /**
     * ShopHome components' data
     */
    ArrayList<ThemeItem> components;

    /**
     * Set by addRecommendSalePages whether or not that call adds any rows. It stays null if that
     * method is never called.
     */
    ShopHomeTemplateComponent salePageComponent;

    public ShopHomeComponentBuilder(List<InfoModuleItemOfficial> infoModuleItems, SaleRanking saleRanking, RecommendSalePageListReturnCode recommendReturnCode, HashMap<String, ArrayList<LayoutTemplateData>> layoutTemplateMap, ArrayList<ECouponDetail> eCouponDetails, ArrayList<Promotion> promotions) {
        this.infoModuleItems = infoModuleItems;
        this.saleRanking = saleRanking;
        this.recommendReturnCode = recommendReturnCode;
        this.templateDataMap = layoutTemplateMap;
        this.eCouponDetails = eCouponDetails;
        this.promotions = promotions;
        // Grows with each add call and is never cleared here, so reusing one builder for a second
        // layout keeps the first layout's rows.
        components = new ArrayList<>();
    }

    void addInfoModules(ShopHomeTemplateComponent c, List<InfoModuleItemOfficial> modules) {
        if (modules == null || modules.size() <= 0) {
            logSkip(c.ComponentName);
            return;
        }

        int bg = ColorStyleHelper.getBodyBackgroundColor();

        // The header is appended before the loop, so it sits directly above the module rows it
        // titles.
        SectionHeaderComponent componentAction = new SectionHeaderComponent(c, TorlaNixApp.getAppContext().getString(AppStringIds.sidebar_recommendation), bg, true);
        components.add(new com.torlanix.shopapp.theme.item.SectionHeaderItem(null, componentAction));

        for (InfoModuleItemOfficial m : modules) {
            // Each row gets its own InfoModuleComponent, and all of them share the same template
            // component c.
            InfoModuleComponent infoComponentAction = new InfoModuleComponent(c);
            InfoModuleItem infoItem = new InfoModuleItem<>(m, "");
            components.add(new com.torlanix.shopapp.theme.item.InfoModuleComponentItem(infoItem, infoComponentAction));
        }
    }

    void addRanking(ShopHomeTemplateComponent c, SaleRanking model) {
        if (model == null || model.data == null || model.data.isEmpty()) {
            logSkip(c.ComponentName);
            return;
        }

        int bg = ColorStyleHelper.getBodyBackgroundColor();

        SectionHeaderComponent componentAction = new SectionHeaderComponent(c, TorlaNixApp.getAppContext().getString(AppStringIds.ranking_mall_home_title), bg, true);
        components.add(new com.torlanix.shopapp.theme.item.SectionHeaderItem(null, componentAction));

        for (int i = 0, len = model.data.size(); i < len; ++i) {
            RankingComponent rankingComponentAction = new RankingComponent(c);
            // The rank passed in is one-based: with three ranking entries, the rows get ranks 1, 2
            // and 3 in list order.
            SaleRankingItem m = new SaleRankingItem<>(model.data.get(i), i + 1);
            components.add(new com.torlanix.shopapp.theme.item.SaleRankingThemeItem(m, rankingComponentAction));
        }
    }

    void addRecommendSalePages(ShopHomeTemplateComponent c, RecommendSalePageListReturnCode model) {
        // Stored before the empty check, so salePageComponent is set even when no recommended sale
        // pages are added.
        salePageComponent = c;
        // Read before the empty check, although only the path that continues uses it.
        int bg = ColorStyleHelper.getBodyBackgroundColor();

        if (model == null || model.Data == null || model.Data.isEmpty()) {
            logSkip(c.ComponentName);
            return;
        }

        SectionHeaderComponent componentAction = new SectionHeaderComponent(c, TorlaNixApp.getAppContext().getString(AppStringIds.rcmd_sale_page), bg, false);
        components.add(new com.torlanix.shopapp.theme.item.SectionHeaderItem(null, componentAction));

        for (SalePageShort m : model.Data) {
            SalePageComponentAction salePageComponentAction = new SalePageComponentAction(c);
            SalePageItem salePageItem = new SalePageItem<>(m, "");
            components.add(new SalePageComponentItem(salePageItem, salePageComponentAction));
        }
    }

    /**
     * Appends no header of its own; every row comes from sectionFactory, one per template, in the
     * list's order.
     */
    void addLayoutTemplates(ThemeSectionFactory sectionFactory, ShopHomeTemplateComponent component, HashMap<String, ArrayList<LayoutTemplateData>> templatesMap) {
        ArrayList<LayoutTemplateData> layoutTemplates = getLayoutTemplates(component, templatesMap);
        if (layoutTemplates == null || layoutTemplates.isEmpty()) {
            logSkip(component.ComponentName);
            return;
        }
        for (LayoutTemplateData template : layoutTemplates) {
            // The factory's result is appended as is, so a template yields exactly one ThemeItem
            // here.
            components.add(sectionFactory.create(component, template));
        }
    }

    /**
     * Returns null when the component has no AdCode or the map has no entry for it; otherwise it
     * returns the mapped list, which may itself be null or empty. addLayoutTemplates treats all of
     * these cases the same way.
     */
    static ArrayList<LayoutTemplateData> getLayoutTemplates(ShopHomeTemplateComponent component, HashMap<String, ArrayList<LayoutTemplateData>> templatesMap) {
        String key = component.AdCode;
        if (TextUtils2.isEmpty(key)) {
            return null;
        }
        // The containsKey check lets a missing key return null explicitly instead of relying on
        // what get returns.
        if (!templatesMap.containsKey(key)) {
            return null;
        }
        return templatesMap.get(key);
    }

    /**
     * Each of the four add methods calls this on its skip path, with the name of the template
     * component that produced no rows.
     */
    static void logSkip(String name) {
        StringBuilder sb = new StringBuilder("Shop home theme component SKIP!!! ");
        sb.append(name);
    }
}
