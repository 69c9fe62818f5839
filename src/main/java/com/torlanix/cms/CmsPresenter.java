/*
 * Fetches a shop's CMS theme and flattens its header and center data into one list of wrappers,
 * choosing a converter for each entry by its id. loadTheme registers the request in the api's
 * holder, and each result replaces themes and goes to listener.onThemesLoaded. The ProductA
 * converter is handed the shared productLoader, and convertThemes rebuilds that loader's batches
 * after every pass. CmsView later reads themes and productLoader directly to fill in product pages
 * and re-send the list.
 */
package com.torlanix.cms;

import com.torlanix.data.model.cms.CmsEnum;
import com.torlanix.data.model.cms.CmsTheme;
import com.torlanix.data.model.cms.Data;
import com.torlanix.data.model.cms.ICmsDataParser;
import com.torlanix.data.model.cms.converter.BannerAConverter;
import com.torlanix.data.model.cms.converter.BannerBConverter;
import com.torlanix.data.model.cms.converter.BannerCConverter;
import com.torlanix.data.model.cms.converter.BannerDConverter;
import com.torlanix.data.model.cms.converter.BlogConverter;
import com.torlanix.data.model.cms.converter.HeaderAConverter;
import com.torlanix.data.model.cms.converter.HeaderBConverter;
import com.torlanix.data.model.cms.converter.ProductAConverter;
import com.torlanix.data.model.cms.model.CmsThemeWrapper;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

public final class CmsPresenter {

    /**
     * Shared with ProductA converters and with CmsView's page listener, which asks it for products
     * by module key.
     */
    ProductLoader productLoader;
    /**
     * Latest converted list; CmsView's page listener changes product data inside it in place and
     * sends it again.
     */
    List<CmsThemeWrapper> themes;
    CmsApi api;
    /**
     * Gets onThemesLoaded from loadTheme, which skips it when null, and onThemesChanged from
     * CmsView, which calls it without a null check.
     */
    ThemeCallbacks.ThemeCallback listener;

    public CmsPresenter(CmsApi api, ThemeCallbacks.ThemeCallback listener) {
        this.api = api;
        this.listener = listener;
        productLoader = new ProductLoader(api);
    }

    // The request goes out with the caller's shopId
    public final void loadTheme(int shopId, String themeId) {
        CmsApi cmsApi = api;
        // Header wrappers come before center wrappers. A theme without a construct yields an empty
        // list, which still replaces themes and still reaches the listener.
        final CmsApi.ThemeCallback callback = new CmsApi.ThemeCallback() {
            @Override
            public void onThemeLoaded(CmsTheme theme) {
                List<CmsThemeWrapper> newData = new ArrayList<>();
                if (null != theme.getConstruct()) {
                    newData.addAll(convertThemes(theme.getConstruct().getHeader(), theme.getImageRoutePath()));
                    newData.addAll(convertThemes(theme.getConstruct().getCenter(), theme.getImageRoutePath()));
                }

                themes = newData;

                if (null != listener) {
                    listener.onThemesLoaded(themes);
                }
            }
        };
        // shopId is sent with the request; the subscription goes into the api's
        // holder.
        cmsApi.client.add(TorlaNixApiClient.fetchCmsTheme(shopId, themeId).subscribeWith(new ErrorSubscriber() {
            // onError isn't overridden here, so a failed fetch gets only ErrorSubscriber's
            // handling and the listener hears nothing.
            @Override
            public final void onNext(Object o) {
                CmsTheme theme = (CmsTheme) o;
                if (null != callback) {
                    callback.onThemeLoaded(theme);
                }
            }
        }));
    }

    /**
     * Ids must equal a CmsEnum constant name exactly, and an entry with any other id adds nothing.
     * One entry can add several wrappers, because parseData returns a list. buildBatches runs at
     * the end of every call, so it runs after the header pass and again after the center pass,
     * each time over the whole productApiInfos list.
     */
    List<CmsThemeWrapper> convertThemes(List<Data> dataList, String imagePath) {
        List<CmsThemeWrapper> cmsThemeWrappers = new ArrayList<>();
        for (Data data : dataList) {
            ICmsDataParser parser = null;
            if (data.getId().equals(CmsEnum.HeaderA.name())) {
                parser = new HeaderAConverter();
            } else if (data.getId().equals(CmsEnum.HeaderB.name())) {
                parser = new HeaderBConverter();
            } else if (data.getId().equals(CmsEnum.BannerA.name())) {
                parser = new BannerAConverter();
            } else if (data.getId().equals(CmsEnum.BannerB.name())) {
                parser = new BannerBConverter();
            } else if (data.getId().equals(CmsEnum.BannerC.name())) {
                parser = new BannerCConverter();
            } else if (data.getId().equals(CmsEnum.BannerD.name())) {
                parser = new BannerDConverter();
            } else if (data.getId().equals(CmsEnum.ProductA.name())) {
                parser = new ProductAConverter(productLoader);
            } else if (data.getId().equals(CmsEnum.BlogA.name())) {
                parser = new BlogConverter();
            }
            if (null != parser) {
                cmsThemeWrappers.addAll(parser.parseData(data, imagePath));
            }
        }
        productLoader.buildBatches();
        return cmsThemeWrappers;
    }

}
