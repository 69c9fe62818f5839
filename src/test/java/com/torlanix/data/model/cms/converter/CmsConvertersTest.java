/*
 * Binds CMS modules from JSON through ApiUrls.gson into Data and runs each converter's parseData
 * with an image prefix. Each converter must yield one wrapper of its CmsEnum type. The tests check
 * that image paths get the prefix, that missing sections become placeholders, that the banner
 * title follows its switch, and that only picture blog items are prefixed. ProductAConverter is
 * also checked for registering its query with a ProductLoader.
 */
package com.torlanix.data.model.cms.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.torlanix.cms.CmsApi;
import com.torlanix.cms.ProductLoader;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.cms.CmsEnum;
import com.torlanix.data.model.cms.Data;
import com.torlanix.data.model.cms.model.CmsThemeWrapper;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.data.model.cms.model.data.CmsBlogItem;
import com.torlanix.data.model.cms.model.data.CmsBlogList;
import com.torlanix.data.model.cms.model.data.CmsHeaderA;
import com.torlanix.data.model.cms.model.data.CmsHeaderB;
import com.torlanix.data.model.cms.model.data.CmsProductA;

import org.junit.Test;

import java.util.List;

/**
 * CMS modules arrive as loose attribute maps; the converters bind them, put the image route in
 * front of each image path and fill what a module leaves out.
 */
public class CmsConvertersTest {

    /**
     * Ends in a slash, so a relative path such as "a.jpg" joins it directly, as the expected
     * values assume.
     */
    private static final String IMAGES = "https://img.example/";

    /**
     * The id names the module type, and moduleKey is always "m1". attributes is spliced in
     * unescaped, so callers must pass a valid JSON object.
     */
    private static Data module(String id, String attributes) {
        return ApiUrls.gson.fromJson("{\"id\":\"" + id + "\",\"moduleKey\":\"m1\",\"attributes\":"
                + attributes + "}", Data.class);
    }

    /**
     * Fails unless the converter produced exactly one wrapper of the expected type, then returns
     * its data for the caller to cast.
     */
    private static Object only(List<CmsThemeWrapper> wrappers, CmsEnum type) {
        assertEquals(1, wrappers.size());
        assertEquals(type, wrappers.get(0).getType());
        return wrappers.get(0).getData();
    }

    @Test
    public void headerBPrefixesImagesAndFillsAMissingSectionWithTwoPlaceholders() {
        // The second carousel item has only an itemIndex, so it is kept as an item with nothing
        // else filled in.
        Data data = module("HeaderB", "{\"carouselItems\":{\"materialList\":["
                + "{\"itemIndex\":0,\"linkUrl\":\"/ref/1/salepage/5\",\"imageUrlMobile\":\"a.jpg\","
                + "\"mobileImageInfo\":{\"width\":640,\"height\":300}},"
                + "{\"itemIndex\":1}]}}");

        CmsHeaderB header = (CmsHeaderB) only(new HeaderBConverter().parseData(data, IMAGES), CmsEnum.HeaderB);

        List<CmsBannerMaterial> carousel = header.getCarouselItems();
        assertEquals(2, carousel.size());
        assertEquals(IMAGES + "a.jpg", carousel.get(0).getImgUrl());
        assertEquals(640, carousel.get(0).getImgWidth());
        assertEquals("/ref/1/salepage/5", carousel.get(0).getNaviTargetUrl());
        // The item without a path stays null instead of becoming the prefix alone, so the prefix
        // is added only when a path exists.
        assertNull(carousel.get(1).getImgUrl());
        List<CmsBannerMaterial> banner = header.getBanner();
        // The banner section is absent from the attributes, so two placeholder materials stand in
        // for it.
        assertEquals(2, banner.size());
        assertNull(banner.get(0).getImgUrl());
        // The placeholder's fixed size is 100 by 57.
        assertEquals(100, banner.get(1).getImgWidth());
        assertEquals(57, banner.get(1).getImgHeight());
    }

    @Test
    public void headerATakesTheUnlimitedHeightCarouselOrTwoPlaceholders() {
        Data withItems = module("HeaderA", "{\"unlimitedHeightCarouselItems\":{\"materialList\":["
                + "{\"itemIndex\":0,\"imageUrlMobile\":\"h.png\"}]}}");
        CmsHeaderA header = (CmsHeaderA) only(new HeaderAConverter().parseData(withItems, IMAGES), CmsEnum.HeaderA);
        assertEquals(1, header.getList().size());
        assertEquals(IMAGES + "h.png", header.getList().get(0).getImgUrl());

        // Empty attributes give two placeholders, the same height as the HeaderB banner
        // placeholders.
        CmsHeaderA empty = (CmsHeaderA) only(new HeaderAConverter().parseData(module("HeaderA", "{}"), IMAGES), CmsEnum.HeaderA);
        assertEquals(2, empty.getList().size());
        assertEquals(57, empty.getList().get(0).getImgHeight());
    }

    @Test
    public void bannerTitleShowsOnlyWhenTurnedOn() {
        String materials = "\"staticBannerA\":{\"materialList\":[{\"itemIndex\":0,\"imageUrlMobile\":\"b.jpg\"}]}";
        CmsBanner off = (CmsBanner) only(new BannerAConverter().parseData(
                module("BannerA", "{\"title\":{\"isTurnOn\":false,\"text\":\"Sale\"}," + materials + "}"), IMAGES), CmsEnum.BannerA);
        CmsBanner on = (CmsBanner) only(new BannerAConverter().parseData(
                module("BannerA", "{\"title\":{\"isTurnOn\":true,\"text\":\"Sale\"}," + materials + "}"), IMAGES), CmsEnum.BannerA);

        // With isTurnOn false the title text is dropped even though "Sale" is present.
        assertNull(off.getCmsTitle().getTitle());
        assertEquals("Sale", on.getCmsTitle().getTitle());
        assertEquals(IMAGES + "b.jpg", on.getCmsBannerMaterial().get(0).getImgUrl());
    }

    @Test
    public void blogPrefixesPictureImagesOnly() {
        Data data = module("BlogA", "{\"blogList\":["
                + "{\"mediaType\":\"picture\",\"imageInfo\":{\"imageUrlMobile\":\"p.jpg\"}},"
                + "{\"mediaType\":\"video\",\"imageInfo\":{\"imageUrlMobile\":\"v.jpg\"}}]}");

        CmsBlogList list = (CmsBlogList) only(new BlogConverter().parseData(data, IMAGES), CmsEnum.BlogA);

        List<CmsBlogItem> items = list.getBlogList();
        assertEquals(IMAGES + "p.jpg", items.get(0).getImageInfo().getImageUrlMobile());
        // The video item's image path is left as received, without the prefix.
        assertEquals("v.jpg", items.get(1).getImageInfo().getImageUrlMobile());
    }

    @Test
    public void productAQueuesItsQueryAndHoldsOneUnloadedSlotPerProduct() {
        // The converter is given the loader, and parsing queues a ProductApiInfo into
        // loader.productApiInfos as a side effect.
        ProductLoader loader = new ProductLoader(new CmsApi());
        Data data = module("ProductA", "{\"productInfo\":{\"categoryId\":7,\"maxCount\":3,\"orderBy\":\"Newest\"}}");

        CmsProductA products = (CmsProductA) only(new ProductAConverter(loader).parseData(data, IMAGES), CmsEnum.ProductA);

        // maxCount 3 gives three placeholder products, each marked as not yet filled by the API.
        assertEquals(3, products.getProduct().size());
        assertFalse(products.getProduct().get(2).getIsApiDataBack());
        assertEquals(1, loader.productApiInfos.size());
        assertEquals(7, loader.productApiInfos.get(0).getCategory());
        // The module key comes from the module helper's fixed "m1", so the loader can later match
        // its results to this module.
        assertEquals("m1", loader.productApiInfos.get(0).getModuleKey());
    }
}
