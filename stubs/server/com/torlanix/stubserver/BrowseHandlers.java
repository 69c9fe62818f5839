package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.torlanix.stubserver.Json.array;
import static com.torlanix.stubserver.Json.date;
import static com.torlanix.stubserver.Json.fail;
import static com.torlanix.stubserver.Json.number;
import static com.torlanix.stubserver.Json.obj;
import static com.torlanix.stubserver.Json.ok;
import static com.torlanix.stubserver.Json.page;
import static com.torlanix.stubserver.Json.text;
import static com.torlanix.stubserver.StartupHandlers.isShop;

/**
 * The shop's things to look at: categories, sale page lists by category (sorted and paged), search
 * with its filters, sale page details, prices and stock, the hot sale ranking, the favourites
 * (trace list), the shop's introduction and brand settings, and the app announcements.
 *
 * Besides WebApiService, the CdnService calls getShopCategoryList, getSalePageListByShopCategory,
 * getSalePageHotListByShopCategoryId, getSalePageV2Info, getSalePageAdditionalInfo,
 * getShopIntroduction, getAppAnnouncementList and getCmsComposeApi.
 */
final class BrowseHandlers implements ShopServer.Handlers {

    @Override
    public void register(ShopServer.Routes routes) {
        registerLayouts(routes);

        // ---- categories (CdnService.getShopCategoryList)
        routes.get("/webapi/Category/GetShopCategoryList/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonArray tree = categoryTree(r, 0, null);
            return obj("TotalCount", tree.size(), "List", tree);
        });

        // CdnService.getSalePageListByShopCategory
        // The shop's own category (the shop's CategoryId, the main screen's "all products" page)
        // lists every sale page.
        routes.get("/webapi/SalePage/GetSalePageListByShopCategory/{shopId}", r -> {
            JsonObject shop = r.data.get("shop", "shop").getAsJsonObject();
            boolean whole = r.integer("categoryId") == shop.get("CategoryId").getAsInt();
            JsonObject category = whole ? obj("CategoryId", shop.get("CategoryId").getAsInt(), "Name", text(shop, "ShopName"))
                    : category(r, r.integer("categoryId"));
            if (!isShop(r) || category == null) {
                return fail("API0003", "no category " + r.str("categoryId"));
            }
            String order = r.str("orderBy", "");
            order = order.isEmpty() ? "Curator" : order;
            List<JsonObject> found = whole ? salePages(r) : inCategory(r, category.get("CategoryId").getAsInt());
            sort(found, order, null);
            List<JsonElement> shorts = new ArrayList<>();
            for (JsonObject sp : page(found, r.integer("startIndex", 0), r.integer("maxCount", 20))) {
                shorts.add(salePageShort(r, sp));
            }
            return ok(obj("SalePageList", array(shorts),
                    "TotalSize", r.bool("isNeedQueryCount") ? found.size() : 0,
                    "ShopCategoryId", category.get("CategoryId").getAsInt(),
                    "ShopCategoryName", text(category, "Name"),
                    "StatusDef", "Normal", "ListModeDef", "Grid", "OrderByDef", order, "DataSource", "Shop"));
        });

        // CdnService.getSalePageHotListByShopCategoryId(shopId, counterId: the category, count): the
        // best sellers of the category, in pages of count. The product page asks it as
        // (its shop category, an order name, its own sale page id): then the category is the one in
        // the path and that sale page is left out.
        routes.get("/webapi/SalePage/GetSalePageHotListByShopCategoryId/{shopId}", r -> {
            boolean fromProductPage = !r.str("counterId", "").matches("-?\\d+");
            JsonObject category = category(r, r.integer(fromProductPage ? "shopId" : "counterId"));
            if ((!fromProductPage && !isShop(r)) || category == null) {
                return fail("API0003", "no category " + r.str(fromProductPage ? "shopId" : "counterId"));
            }
            int count = fromProductPage ? 4 : Math.max(1, r.integer("count", 4));
            List<JsonObject> found = inCategory(r, category.get("CategoryId").getAsInt());
            if (fromProductPage) {
                int shown = r.integer("count", 0);
                found.removeIf(sp -> sp.get("SalePageId").getAsInt() == shown);
            }
            sort(found, "Sales", null);
            JsonArray pages = new JsonArray();
            for (int i = 0; i < found.size(); i += count) {
                JsonArray one = new JsonArray();
                for (JsonObject sp : page(found, i, count)) {
                    one.add(salePageShort(r, sp));
                }
                pages.add(one);
            }
            return obj("count", found.size(), "data", pages);
        });

        // ---- search
        routes.get("/webapi/SearchV2/GetShopSalePageBySearch", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            String keyword = r.str("keyword", "");
            List<JsonObject> found = search(r, true);
            sort(found, r.str("order", "Correlation"), keyword);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject sp : page(found, r.integer("startIndex", 0), r.integer("maxCount", 20))) {
                JsonObject s = salePageShort(r, sp);
                s.add("Id", s.remove("SalePageId"));
                s.remove("IsDynamicPic");
                s.remove("DynamicPicUrl");
                s.addProperty("IsHasLowTemperature", false);
                s.addProperty("IsHasPromotion", !promotionsOf(r, sp).isEmpty());
                s.addProperty("IsZeroInstallmentRate", false);
                s.addProperty("WebSiteDefSet", "Shop");
                items.add(s);
            }
            double min = Double.MAX_VALUE;
            double max = 0;
            for (JsonObject sp : found) {
                min = Math.min(min, number(sp, "Price"));
                max = Math.max(max, number(sp, "Price"));
            }
            return ok(obj("SalePageList", array(items), "TotalSize", found.size(),
                    "MaxScore", found.isEmpty() ? "0" : String.valueOf(score(found.get(0), keyword)),
                    "Took", "1", "CurrentScoreThreshold", r.decimal("scoreThreshold") == null ? 0 : r.decimal("scoreThreshold"),
                    "PriceRange", obj("Min", found.isEmpty() ? 0 : min, "Max", max)));
        });

        routes.get("/webapi/SearchV2/GetShopCategoryListBySearch", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            List<JsonObject> found = search(r, false);
            JsonArray cats = new JsonArray();
            for (JsonObject c : r.data.list("categories", "categories")) {
                int id = c.get("CategoryId").getAsInt();
                int n = 0;
                for (JsonObject sp : found) {
                    if (inCategory(sp, id)) {
                        n++;
                    }
                }
                if (n > 0) {
                    cats.add(obj("CategoryId", id, "Name", text(c, "Name"), "Sort", number(c, "Sort"), "Count", n,
                            "IsParent", c.get("ParentId").getAsInt() == 0, "ChildList", new JsonArray()));
                }
            }
            return ok(obj("ShopCategories", cats, "TotalSize", found.size()));
        });

        routes.get("/webapi/SearchV2/GetShopHotKeywordList", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonArray all = r.data.get("shop", "hotKeywords").getAsJsonArray();
            JsonArray some = new JsonArray();
            int max = r.integer("maxCount", all.size());
            for (int i = 0; i < all.size() && i < max; i++) {
                some.add(all.get(i));
            }
            return ok(some);
        });

        routes.get("/webapi/SearchV2/GetShopPayTypeAndShippingTypeList", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonArray pay = new JsonArray();
            for (JsonObject t : r.data.list("shop", "payTypes")) {
                pay.add(obj("TypeDef", text(t, "Key"), "TypeDefDesc", text(t, "Name")));
            }
            JsonArray ship = new JsonArray();
            for (JsonObject t : CartHandlers.shippingProfiles(r)) {
                ship.add(obj("TypeDef", text(t, "Key"), "TypeDefDesc", text(t, "Name")));
            }
            return ok(obj("PayTypeList", pay, "ShippingTypeList", ship));
        });

        // Suggestions: sale page titles with a word starting with the keyword.
        routes.post("/webapi/Search/GetShopSalePageTermListByKeyword", r -> {
            String keyword = r.str("keyword", "").toLowerCase();
            JsonArray terms = new JsonArray();
            if (keyword.isEmpty()) {
                return terms;
            }
            for (JsonObject sp : salePages(r)) {
                String title = text(sp, "Title");
                for (String word : title.toLowerCase().split(" ")) {
                    if (word.startsWith(keyword)) {
                        terms.add(obj("SalePageTermText", title, "ShopTermText", ""));
                        break;
                    }
                }
            }
            return terms;
        });

        // ---- one sale page
        routes.get("/webapi/SalePage/GetSalePagePrice/{productId}", r -> {
            JsonObject sp = salePage(r, r.integer("productId"));
            if (sp == null) {
                return new Request.Status(404, fail("API0003", "no sale page " + r.str("productId")));
            }
            return obj("Price", number(sp, "Price"), "SuggestPrice", number(sp, "SuggestPrice"));
        });

        routes.post("/webapi/SalePage/GetSalePageRealTimeData/{productId}", r -> {
            JsonObject sp = salePage(r, r.integer("productId"));
            if (sp == null) {
                return new Request.Status(404, fail("API0003", "no sale page " + r.str("productId")));
            }
            double min = Double.MAX_VALUE, max = 0, minS = Double.MAX_VALUE, maxS = 0;
            JsonArray skus = new JsonArray();
            for (JsonObject sku : Json.list(sp.getAsJsonArray("Skus"))) {
                min = Math.min(min, number(sku, "Price"));
                max = Math.max(max, number(sku, "Price"));
                minS = Math.min(minS, number(sku, "SuggestPrice"));
                maxS = Math.max(maxS, number(sku, "SuggestPrice"));
                skus.add(obj("Id", sku.get("SaleProductSKUId").getAsLong(), "Price", number(sku, "Price"), "SuggestPrice", number(sku, "SuggestPrice")));
            }
            return obj("Price", number(sp, "Price"), "SuggestPrice", number(sp, "SuggestPrice"),
                    "MinPrice", min, "MaxPrice", max, "MinSuggestPrice", minS, "MaxSuggestPrice", maxS,
                    "SKUPriceList", skus, "StatusDef", soldOut(sp) ? "SoldOut" : text(sp, "Status"));
        });

        // The stock of the SKUs asked for (SkuIdList "10011,10012"); unknown ids are left out.
        routes.post("/webapi/ProductStock/GetSellingQtyListNew", r -> {
            JsonArray out = new JsonArray();
            for (String id : text(r.json(), "SkuIdList").split(",")) {
                JsonObject sku = id.trim().isEmpty() ? null : sku(r, Long.parseLong(id.trim()));
                if (sku != null) {
                    out.add(obj("GoodsSKUId", sku.get("SaleProductSKUId").getAsInt(), "SaleProductSKUId", sku.get("SaleProductSKUId").getAsInt(),
                            "SellingQty", sku.get("Qty").getAsInt()));
                }
            }
            return out;
        });

        routes.post("/webapi/SalePage/GetSalepageDataByIds", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.str("ids", "").split(",")) {
                JsonObject sp = id.trim().isEmpty() ? null : salePage(r, Integer.parseInt(id.trim()));
                if (sp != null) {
                    list.add(salePageShort(r, sp));
                }
            }
            return obj("SalepageList", list);
        });

        // CdnService.getSalePageV2Info(shopId, skuIds: the sale page id)
        routes.get("/webapi/SalePageV2/GetSalePageV2Info/{shopId}", r -> {
            JsonObject sp = salePage(r, r.integer("skuIds"));
            if (!isShop(r) || sp == null) {
                return fail("API0003", "no sale page " + r.str("skuIds"));
            }
            return ok(salePageInfo(r, sp));
        });

        // CdnService.getSalePageAdditionalInfo
        routes.get("/webapi/SalePageV2/GetSalePageAdditionalInfo/{shopId}/{salePageId}", r -> {
            JsonObject sp = salePage(r, r.integer("salePageId"));
            if (!isShop(r) || sp == null) {
                return fail("API0003", "no sale page " + r.str("salePageId"));
            }
            JsonArray props = new JsonArray();
            JsonArray names = new JsonArray();
            for (JsonObject sku : Json.list(sp.getAsJsonArray("Skus"))) {
                names.add(text(sku, "Name"));
            }
            props.add(obj("Title", "Options", "ContentList", names));
            return ok(obj("Id", sp.get("SalePageId").getAsInt(), "ShopId", r.data.shopId(),
                    "MoreInfo", obj("SalePage_Id", sp.get("SalePageId").getAsString(), "SaleProduct_Id", sp.get("SalePageId").getAsInt(),
                            "SaleProduct_Title", text(sp, "Title"),
                            "SaleProductDesc_Content", "<p>" + text(sp, "Title") + ": " + text(sp, "SubTitle") + ".</p>"),
                    "NotKeyPropertyList", props));
        });

        // A sale page given as a free gift: its title, description and images; API0003 for one that is not.
        routes.get("/webapi/SalePage/GetIsGiftSalePage/{salePageId}", r -> {
            JsonObject sp = salePage(r, r.integer("salePageId"));
            if (sp == null || !sp.has("IsGift") || !sp.get("IsGift").getAsBoolean()) {
                return fail("API0003", "not a gift: " + r.str("salePageId"));
            }
            JsonArray images = new JsonArray();
            images.add(obj("Index", 0, "Type", "Image", "Id", sp.get("SalePageId").getAsInt(), "Seq", 0,
                    "Url", url(r, text(sp, "PicUrl")), "PicUrl", url(r, text(sp, "PicUrl"))));
            return ok(obj("Title", text(sp, "Title"), "ShortDescription", text(sp, "SubTitle"), "ImageList", images));
        });

        // ---- ranking
        routes.get("/webapi/HotSaleRanking/GetHotSaleRankingList/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            List<JsonObject> found = salePages(r);
            sort(found, "Sales", null);
            JsonArray data = new JsonArray();
            Set<Integer> favs = r.state.favorites(r.owner());
            int rank = 1;
            for (JsonObject sp : page(found, 0, r.integer("maxCount", 10))) {
                data.add(obj("HotSaleRanking_Id", rank, "HotSaleRanking_SalePageId", sp.get("SalePageId").getAsLong(),
                        "HotSaleRanking_PeriodDef", r.str("period", "Weekly"), "HotSaleRanking_Rank", rank,
                        "HotSaleRanking_ShopId", r.data.shopId(), "HotSaleRanking_TotalSaleQty", sp.get("SoldQty").getAsInt(),
                        "HotSaleRanking_SalePageTitle", text(sp, "Title"), "HotSaleRanking_PicUrl", url(r, text(sp, "PicUrl")),
                        "HotSaleRanking_Price", number(sp, "Price"), "HotSaleRanking_SuggestPrice", number(sp, "SuggestPrice"),
                        "HotSaleRanking_Source", "Shop", "isFav", favs.contains(sp.get("SalePageId").getAsInt())));
                rank++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ReturnCode", "API0001");
            answer.add("data", data);
            return answer;
        });

        // ---- favourites (trace list), kept per member or device
        routes.post("/webapi/TraceSalePageList/GetCount", r -> r.state.favorites(r.owner()).size());

        routes.post("/webapi/TraceSalePageList/GetDataList", r -> {
            JsonArray data = new JsonArray();
            for (int id : new ArrayList<>(r.state.favorites(r.owner()))) {
                JsonObject sp = salePage(r, id);
                if (sp != null) {
                    data.add(obj("SalePageId", id, "DateTime", date(System.currentTimeMillis()), "Title", text(sp, "Title"),
                            "Price", number(sp, "Price"), "SuggestPrice", number(sp, "SuggestPrice"),
                            "HasSKU", sp.getAsJsonArray("Skus").size() > 1,
                            "SKUId", sp.getAsJsonArray("Skus").get(0).getAsJsonObject().get("SaleProductSKUId").getAsInt(),
                            "PicUrl", url(r, text(sp, "PicUrl")), "Cid", sp.getAsJsonArray("Categories").get(0).getAsInt(),
                            "IsFreeShippingFee", sp.get("IsFreeFee").getAsBoolean(), "IsStoreDelivery", sp.get("IsHasStoreDelivery").getAsBoolean(),
                            "IsHasLowTemperature", false, "IsHasPromotion", !promotionsOf(r, sp).isEmpty(),
                            "ShopName", text(r.data.shop(), "ShopName"), "ShopLogoUrl", url(r, text(r.data.shop(), "LogoUrl")),
                            "ShopId", r.data.shopId()));
                }
            }
            return obj("msg", "", "data", data);
        });

        routes.post("/webapi/TraceSalePageList/InsertItem", r -> {
            int id = r.integer("salePageId");
            if (salePage(r, id) == null) {
                return fail("API0003", "no sale page " + id);
            }
            r.state.favorites(r.owner()).add(id);
            return ok(r.state.favorites(r.owner()).size());
        });

        routes.post("/webapi/TraceSalePageList/DeleteItem", r -> {
            boolean removed = r.state.favorites(r.owner()).remove(r.integer("salePageId"));
            return removed ? ok(r.state.favorites(r.owner()).size()) : fail("API0003", "not in the list");
        });

        // ---- the shop
        routes.get("/webapi/Shop/GetShopInformation/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonObject s = r.data.shop();
            JsonObject notice = Json.pick(s, "PaymentContent", "ShippingContent", "ChangeReturnContent",
                    "CustomTitle1", "CustomContent1", "CustomTitle2", "CustomContent2");
            notice.addProperty("ShopId", r.data.shopId());
            notice.addProperty("ShoppingNoticeHtml", "<p>" + text(s, "ShippingContent") + "</p><p>" + text(s, "ChangeReturnContent") + "</p>");
            JsonObject intro = Json.pick(s, "SupplierName", "SupplierCompanyPhone", "SupplierCompanyCity", "SupplierCompanyDistrict", "SupplierCompanyAddress");
            intro.addProperty("ShopSummary", text(s, "Info"));
            return ok(obj("ShopIntroduceData", intro, "ShopShoppingNoticeData", notice,
                    "ShopCustomerServiceData", Json.pick(s, "PhoneCRM", "PhoneCRMExt", "PhoneCRMTimeData", "OnlineCRM", "OnlineCRMCode", "OnlineCRMTimeData")));
        });

        // CdnService.getShopIntroduction
        routes.get("/webapi/Shop/GetShopIntroduction/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonObject s = r.data.shop();
            JsonObject e = Json.pick(s, "ShopId", "ShopName", "ShopNote", "Info", "CategoryId", "Status", "ServiceInfoList",
                    "ShippingContent", "PaymentContent", "ChangeReturnContent", "CustomTitle1", "CustomContent1",
                    "CustomTitle2", "CustomContent2", "PhoneCRM", "OnlineCRM", "OnlineCRMCode", "FanGroupUrl");
            e.addProperty("LogoUrl", url(r, text(s, "LogoUrl")));
            e.addProperty("IconUrl", url(r, text(s, "IconUrl")));
            e.addProperty("SpSignboardUrl", url(r, text(s, "SpSignboardUrl")));
            e.addProperty("ShopUrl", "http://" + r.server.hostAndPort() + "/ref/" + r.data.shopId());
            e.addProperty("Count", salePages(r).size());
            e.addProperty("IsLBS", !r.data.list("stores", "locations").isEmpty());
            e.addProperty("AndroidAPPDownloadEnable", true);
            e.add("Promotions", new JsonArray());
            e.add("PromotionList", new JsonArray());
            e.add("ECouponList", CouponHandlers.offered(r, false));
            return obj("ShopIntroduceEntity", e);
        });

        // The brand's links, and where the member's point balance is read (WebApiService.getFamilyPoint).
        routes.get("/webapi/Shop/GetCustomizedBrandIdentityDisplaySettings/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonObject brand = r.data.object("shop", "brand").deepCopy();
            brand.add("OuterUserPoint", obj("DisplayText", "My points", "Url", "http://" + r.server.hostAndPort() + "/webapi/OuterPoint/GetPoint"));
            return ok(brand);
        });

        // CdnService.getAppAnnouncementList(shopId, country, lang, appVer "Android_x.y.z"): the
        // announcements running now for that country and app version.
        routes.get("/webapi/AppNotification/GetAppAnnouncementList/{shopId}", r -> {
            JsonArray actions = new JsonArray();
            if (isShop(r)) {
                long now = System.currentTimeMillis();
                String country = r.str("country", "TW");
                String ver = r.str("appVer", "");
                ver = ver.contains("_") ? ver.substring(ver.indexOf('_') + 1) : ver;
                for (JsonObject a : r.data.list("shop", "announcements")) {
                    boolean running = a.get("Start").getAsLong() <= now && now <= a.get("End").getAsLong();
                    boolean forCountry = a.getAsJsonArray("Countries").contains(new com.google.gson.JsonPrimitive(country));
                    if (running && forCountry && compareVersions(ver, text(a, "MinAppVer")) < 0 == (a.get("Code").getAsInt() == 2)) {
                        actions.add(obj("AnnouncementId", a.get("AnnouncementId").getAsInt(), "Code", a.get("Code").getAsInt(),
                                "Message", text(a, "Message"), "Frequency", text(a, "Frequency"),
                                "AnnouncedStart", date(a.get("Start").getAsLong()), "AnnouncedEnd", date(a.get("End").getAsLong())));
                    }
                }
            }
            return obj("Actions", actions);
        });

        // CdnService.getCmsComposeApi(data, composeId): the products of the CMS product modules,
        // data being the JSON of CmsComposeRequestData (ShopId, ShopCategories: ShopCategoryId, Order, MaxCount).
        routes.get("/webapi/cms/GetComposeData", r -> {
            JsonObject request = com.google.gson.JsonParser.parseString(r.str("data", "{}")).getAsJsonObject();
            JsonArray out = new JsonArray();
            if (request.has("ShopCategories")) {
                for (JsonObject c : Json.list(request.getAsJsonArray("ShopCategories"))) {
                    int id = c.get("ShopCategoryId").getAsInt();
                    int max = c.has("MaxCount") ? c.get("MaxCount").getAsInt() : 8;
                    List<JsonObject> found = inCategory(r, id);
                    sort(found, c.has("Order") ? c.get("Order").getAsString() : "Curator", null);
                    JsonArray list = new JsonArray();
                    for (JsonObject sp : page(found, 0, max)) {
                        list.add(obj("Id", sp.get("SalePageId").getAsInt(), "Title", text(sp, "Title"), "Price", number(sp, "Price"),
                                "SuggestPrice", number(sp, "SuggestPrice"), "PicUrl", url(r, text(sp, "PicUrl")),
                                "PicList", new JsonArray(), "IsDynamicPic", false, "DynamicPicUrl", "",
                                "SellingQty", stock(sp), "IsSoldOut", soldOut(sp)));
                    }
                    out.add(obj("ShopCategoryId", id, "MaxCount", max, "SalePageList", list));
                }
            }
            return ok(out);
        });
    }

    /** The rest of the browse routes: layout templates and recommended sale pages. */
    static void registerLayouts(ShopServer.Routes routes) {
        // CdnService.getShopAllHomeLayoutTemplate: every home template with its items.
        routes.get("/webapi/LayoutTemplate/GetShopAllHomeLayoutTemplate/{shopId}", r -> {
            JsonArray out = new JsonArray();
            if (isShop(r)) {
                for (JsonObject t : r.data.list("cms", "layoutTemplates")) {
                    if (!text(t, "Code").contains("__")) {
                        out.add(obj("Code", text(t, "Code"), "Data", layoutItems(r, t)));
                    }
                }
            }
            return out;
        });

        // CdnService.getLayoutTemplateData(shopId, code): one template's items; none for an unknown code.
        routes.get("/webapi/LayoutTemplate/GetLayoutTemplateData/{shopId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : r.data.list("cms", "layoutTemplates")) {
                if (isShop(r) && text(t, "Code").equalsIgnoreCase(r.str("code", ""))) {
                    out = layoutItems(r, t);
                }
            }
            return out;
        });

        // CdnService.getRecommendSalePageList(shopId, cidList[i], maxCount, orderBy, startIndex):
        // the sale pages of those categories, sorted and paged.
        routes.get("/webapi/SalePage/GetRecommendSalePageList/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            List<Integer> cids = new ArrayList<>();
            for (int i = 0; r.str("cidList[" + i + "]") != null; i++) {
                cids.add(r.integer("cidList[" + i + "]"));
            }
            List<JsonObject> found = Json.filter(salePages(r), sp -> {
                for (int c : cids) {
                    if (inCategory(sp, c)) {
                        return true;
                    }
                }
                return cids.isEmpty();
            });
            sort(found, r.str("orderBy", "curator"), null);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject sp : page(found, r.integer("startIndex", 0), r.integer("maxCount", 10))) {
                out.add(salePageShort(r, sp));
            }
            return ok(array(out));
        });
    }

    static JsonArray layoutItems(Request r, JsonObject template) {
        JsonArray out = new JsonArray();
        for (JsonObject i : Json.list(template.getAsJsonArray("Items"))) {
            JsonObject sp = "SalePage".equals(text(i, "Target")) ? salePage(r, Integer.parseInt(text(i, "TargetId"))) : null;
            out.add(obj("Title", text(i, "Title"), "SlaveTitle", text(i, "SlaveTitle"),
                    "SalePageId", sp == null ? "" : text(i, "TargetId"),
                    "Link", "Custom".equals(text(i, "Target")) ? null : "/ref/" + r.data.shopId() + "/" + text(i, "Target").toLowerCase() + "/" + text(i, "TargetId"),
                    "Price", sp == null ? 0 : number(sp, "Price"), "SuggestPrice", sp == null ? 0 : number(sp, "SuggestPrice"),
                    "PicturePath", obj("FullUrl", url(r, text(i, "Image")), "RootUrl", "http://" + r.server.hostAndPort(),
                            "ImagePath", text(i, "Image"), "LastUpdatedTime", ""),
                    "TargetInfo", obj("TargetType", text(i, "Target"), "TargetId", text(i, "TargetId"), "TargetProperty", "",
                            "TargetAct", "", "TargetPosition", ""),
                    "DisplayDef", text(i, "DisplayDef"), "Order", i.get("Order").getAsInt(), "Act", "", "Color", "",
                    "PicHeight", i.get("H").getAsInt(), "PicWidth", i.get("W").getAsInt()));
        }
        return out;
    }

    // ---- helpers over the sale pages, used by the other handler files too

    static List<JsonObject> salePages(Request r) {
        return new ArrayList<>(r.data.list("salepages", "salepages"));
    }

    static JsonObject salePage(Request r, long id) {
        return Json.byId(r.data.list("salepages", "salepages"), "SalePageId", id);
    }

    /** The SKU with that id, with "SalePageId" of its sale page added. */
    static JsonObject sku(Request r, long skuId) {
        for (JsonObject sp : r.data.list("salepages", "salepages")) {
            for (JsonObject sku : Json.list(sp.getAsJsonArray("Skus"))) {
                if (sku.get("SaleProductSKUId").getAsLong() == skuId) {
                    JsonObject copy = sku.deepCopy();
                    copy.addProperty("SalePageId", sp.get("SalePageId").getAsInt());
                    return copy;
                }
            }
        }
        return null;
    }

    static int stock(JsonObject sp) {
        int n = 0;
        for (JsonObject sku : Json.list(sp.getAsJsonArray("Skus"))) {
            n += sku.get("Qty").getAsInt();
        }
        return n;
    }

    static boolean soldOut(JsonObject sp) {
        return stock(sp) == 0;
    }

    static JsonObject category(Request r, int id) {
        return Json.byId(r.data.list("categories", "categories"), "CategoryId", id);
    }

    static boolean inCategory(JsonObject sp, int categoryId) {
        for (JsonElement c : sp.getAsJsonArray("Categories")) {
            if (c.getAsInt() == categoryId) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> inCategory(Request r, int categoryId) {
        return Json.filter(salePages(r), sp -> inCategory(sp, categoryId));
    }

    /** The promotions that name the sale page. */
    static List<JsonObject> promotionsOf(Request r, JsonObject sp) {
        List<JsonObject> out = new ArrayList<>();
        if (!r.data.file("promotions").getAsJsonObject().has("promotions")) {
            return out;
        }
        for (JsonObject p : r.data.list("promotions", "promotions")) {
            if (p.getAsJsonArray("SalePageIds").contains(sp.get("SalePageId"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** A server path as a URL on this server ("/images/a.png" to "http://127.0.0.1:port/images/a.png"). */
    static String url(Request r, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : "http://" + r.server.hostAndPort() + path;
    }

    /** The list item form of a sale page (SalePageShort). */
    static JsonObject salePageShort(Request r, JsonObject sp) {
        JsonObject s = Json.pick(sp, "SalePageId", "Title", "SubTitle", "Price", "SuggestPrice", "Sort", "PV",
                "IsFreeFee", "IsInstallment", "IsHasStoreDelivery");
        s.addProperty("ShopId", r.data.shopId());
        s.addProperty("PicUrl", url(r, text(sp, "PicUrl")));
        JsonArray pics = new JsonArray();
        pics.add(url(r, text(sp, "PicUrl")));
        s.add("PicList", pics);
        s.addProperty("ImageCount", 1);
        s.addProperty("IsDynamicPic", false);
        s.addProperty("DynamicPicUrl", "");
        s.addProperty("SellingStartDateTime", date(sp.get("SellingStart").getAsLong()));
        s.addProperty("IsSoldOut", soldOut(sp));
        s.addProperty("IsFav", r.state.favorites(r.owner()).contains(sp.get("SalePageId").getAsInt()));
        JsonArray tags = new JsonArray();
        for (JsonObject p : promotionsOf(r, sp)) {
            tags.add(obj("Color", "#E53935", "TypeDef", "Promotion", "TypeDefDesc", text(p, "Title"), "IsMatchCondition", false));
        }
        s.add("Tags", tags);
        return s;
    }

    /** The product page form of a sale page (SalePageV2Info's Data). */
    static JsonObject salePageInfo(Request r, JsonObject sp) {
        int id = sp.get("SalePageId").getAsInt();
        JsonObject category = category(r, sp.getAsJsonArray("Categories").get(0).getAsInt());
        JsonObject d = Json.pick(sp, "Title", "SubTitle", "Price", "SuggestPrice");
        d.addProperty("Id", id);
        d.addProperty("ShopId", r.data.shopId());
        d.addProperty("ShopName", text(r.data.shop(), "ShopName"));
        d.addProperty("ShopCategoryId", category.get("CategoryId").getAsInt());
        d.addProperty("CategoryId", category.get("CategoryId").getAsInt());
        d.addProperty("CategoryName", text(category, "Name"));
        d.add("CategoryLevelName", obj("Level1_ShopCategory_Id", category.get("CategoryId").getAsInt(), "Level1_ShopCategory_Name", text(category, "Name"),
                "ShopCategory_ShowId", category.get("CategoryId").getAsInt(), "ShopCategory_ShowName", text(category, "Name")));
        d.addProperty("ShortDescription", text(sp, "SubTitle"));
        d.addProperty("SubDescript", text(sp, "SubTitle"));
        d.addProperty("Description", "<p>" + text(sp, "Title") + "</p>");
        double min = Double.MAX_VALUE, max = 0, minS = Double.MAX_VALUE, maxS = 0;
        JsonArray skuSets = new JsonArray();
        JsonArray skuIds = new JsonArray();
        // One option level ("Option") whose values are the SKUs' names, each the SKU's property set;
        // or, for a sale page with "Levels" (their titles), one level each, a SKU's "Options" being its
        // value on each level and its property set those values joined by ";".
        JsonArray options = new JsonArray();
        JsonArray levels = sp.has("Levels") ? sp.getAsJsonArray("Levels") : null;
        List<List<String>> values = new ArrayList<>();
        for (int i = 0; levels != null && i < levels.size(); i++) {
            values.add(new ArrayList<String>());
        }
        for (JsonObject sku : Json.list(sp.getAsJsonArray("Skus"))) {
            min = Math.min(min, number(sku, "Price"));
            max = Math.max(max, number(sku, "Price"));
            minS = Math.min(minS, number(sku, "SuggestPrice"));
            maxS = Math.max(maxS, number(sku, "SuggestPrice"));
            int skuId = sku.get("SaleProductSKUId").getAsInt();
            skuIds.add(skuId);
            String set = text(sku, "Name");
            if (levels != null) {
                List<String> own = new ArrayList<>();
                for (int i = 0; i < levels.size(); i++) {
                    own.add(sku.getAsJsonArray("Options").get(i).getAsString());
                    if (!values.get(i).contains(own.get(i))) {
                        values.get(i).add(own.get(i));
                    }
                }
                set = String.join(";", own);
            }
            skuSets.add(obj("GoodsSKUId", skuId, "SaleProductSKUId", skuId, "IsShow", true, "PropertySet", set,
                    "PropertyNameSet", set, "SellingQty", sku.get("Qty").getAsInt(), "OnceQty", Math.min(10, sku.get("Qty").getAsInt()),
                    "Price", number(sku, "Price"), "SuggestPrice", number(sku, "SuggestPrice")));
            options.add(obj("Name", text(sku, "Name"), "PropertySet", text(sku, "Name"), "PropertyNameSet", text(sku, "Name")));
        }
        JsonArray skuData = new JsonArray();
        if (levels == null) {
            skuData.add(obj("Title", "Option", "DisplayPropertyName", "Option", "PropertyList", options));
        }
        for (int i = 0; levels != null && i < levels.size(); i++) {
            JsonArray list = new JsonArray();
            for (String v : values.get(i)) {
                list.add(obj("Name", v, "PropertySet", v, "PropertyNameSet", v));
            }
            skuData.add(obj("Title", levels.get(i).getAsString(), "DisplayPropertyName", levels.get(i).getAsString(), "PropertyList", list));
        }
        d.addProperty("MinPrice", min);
        d.addProperty("MaxPrice", max);
        d.addProperty("MinSuggestPrice", minS);
        d.addProperty("MaxSuggestPrice", maxS);
        d.addProperty("SellingStartDateTime", date(sp.get("SellingStart").getAsLong()));
        d.addProperty("CreateDateTime", date(sp.get("SellingStart").getAsLong()));
        d.addProperty("UpdatedDateTime", date(sp.get("SellingStart").getAsLong()));
        JsonArray images = new JsonArray();
        // PicUrl as the app reads it: without scheme and extension ("https:" + PicUrl + ".png").
        String pic = url(r, text(sp, "PicUrl")).replaceFirst("^http:", "").replaceFirst("\\.png$", "");
        images.add(obj("Index", 0, "Type", "SalePage", "Id", id, "Seq", 0, "Url", url(r, text(sp, "PicUrl")), "PicUrl", pic));
        d.add("ImageList", images);
        d.addProperty("ImageCount", 1);
        d.addProperty("HasSKU", sp.getAsJsonArray("Skus").size() > 1);
        d.addProperty("StatusDef", soldOut(sp) ? "SoldOut" : text(sp, "Status"));
        d.add("SaleProductSKUIdList", skuIds);
        d.add("SKUPropertySetList", skuSets);
        JsonArray majors = new JsonArray();
        majors.add(obj("Title", text(sp, "Title"), "Price", number(sp, "Price"), "SKUList", skuData,
                "ShippingTypeDef", 1, "ShippingTypeDefDesc", "Ships in 2 days", "ShippingWaitingDays", "2",
                "SaleProductId", id, "TemperatureTypeDef", "Normal"));
        d.add("MajorList", majors);
        d.addProperty("IsLimit", false);
        d.addProperty("IsShareToBuy", false);
        d.addProperty("IsAPPOnly", false);
        d.add("SalePageGiftList", new JsonArray());
        JsonArray payTypes = new JsonArray();
        for (JsonObject t : r.data.list("shop", "payTypes")) {
            payTypes.add(text(t, "Key"));
        }
        d.add("PayProfileTypeDefList", payTypes);
        JsonArray shipping = new JsonArray();
        int n = 1;
        for (JsonObject t : CartHandlers.shippingProfiles(r)) {
            if ("LocationPickup".equals(text(t, "Key")) && !sp.get("IsHasStoreDelivery").getAsBoolean()) {
                continue;
            }
            shipping.add(obj("Id", n++, "FeeTypeDef", number(t, "FreeOver") > 0 ? "OverPrice" : "Free", "FeeTypeDefDesc", text(t, "Name"),
                    "OverPrice", number(t, "FreeOver"), "TypeName", text(t, "Name"), "Fee", sp.get("IsFreeFee").getAsBoolean() ? 0 : number(t, "Fee"),
                    "ShopId", r.data.shopId(), "IsEnabled", true, "IsDefault", n == 2, "ShippingTypeDef", text(t, "Key"),
                    "DisplayString", text(t, "Name"), "ShippingProfileTypeDef", text(t, "Key")));
        }
        d.add("ShippingTypeList", shipping);
        d.add("InstallmentList", new JsonArray());
        d.addProperty("IsShowSoldQty", true);
        d.addProperty("SoldQty", sp.get("SoldQty").getAsInt());
        d.addProperty("IsShowTradesOrderList", false);
        d.addProperty("IsExcludeECouponDiscount", false);
        d.addProperty("IsDisplayExcludeECouponDiscount", false);
        JsonArray promos = new JsonArray();
        for (JsonObject p : promotionsOf(r, sp)) {
            // TypeDef and DiscountTypeDef as the numbers the app's adapters read (PromotionType,
            // DiscountType).
            promos.add(obj("PromotionId", p.get("Id").getAsInt(), "Name", text(p, "Title"),
                    "TypeDef", "TotalQty".equals(text(p, "ConditionType")) ? 4 : 2,
                    "DiscountTypeDef", "DiscountRate".equals(text(p, "DiscountType")) ? 2 : "FreeGift".equals(text(p, "DiscountType")) ? 8 : 1,
                    "StartDateTime", date(p.get("Start").getAsLong()), "EndDateTime", date(p.get("End").getAsLong()),
                    "TargetTypeDef", 0, "SalePageList", new JsonArray(), "PromotionTargetMemberTierList", new JsonArray()));
        }
        d.add("Promotions", promos);
        d.add("ECoupons", array(Collections.singletonList(obj("ShopId", r.data.shopId(), "ShopName", text(r.data.shop(), "ShopName"),
                "ECouponList", CouponHandlers.offered(r, true)))));
        d.add("FreeShippingTypeTag", obj("HasFreeShippingTypeTag", sp.get("IsFreeFee").getAsBoolean(),
                "BestFreeShippingTypeTag", sp.get("IsFreeFee").getAsBoolean() ? "Free shipping" : ""));
        // The shop's add-on items (its thresholdBuyExtra list) are bought extra over the list's amount.
        JsonObject extra = r.data.get("shop", "thresholdBuyExtra").getAsJsonObject();
        d.addProperty("IsPurchaseExtra", extra.getAsJsonArray("SalePageIds").contains(sp.get("SalePageId")));
        d.addProperty("PurchaseExtraAmountThreshold", number(extra, "AmountThreshold"));
        d.addProperty("SalePageKindDef", "Normal");
        d.addProperty("CanOverseaShipping", false);
        return d;
    }

    static JsonArray categoryTree(Request r, int parent, List<JsonObject> counted) {
        List<JsonObject> cats = Json.filter(r.data.list("categories", "categories"), c -> c.get("ParentId").getAsInt() == parent);
        cats.sort(Json.byNumber("Sort"));
        JsonArray out = new JsonArray();
        for (JsonObject c : cats) {
            int id = c.get("CategoryId").getAsInt();
            JsonArray children = categoryTree(r, id, counted);
            out.add(obj("CategoryId", id, "Name", text(c, "Name"), "Sort", c.get("Sort").getAsInt(),
                    "Count", inCategory(r, id).size(), "IsParent", children.size() > 0, "ChildList", children));
        }
        return out;
    }

    /** The sale pages matching the search request's keyword and filters (and category, with it). */
    static List<JsonObject> search(Request r, boolean withCategory) {
        String keyword = r.str("keyword", "").toLowerCase().trim();
        Double minPrice = r.decimal("minPrice");
        Double maxPrice = r.decimal("maxPrice");
        String category = withCategory ? r.str("shopCategoryId") : null;
        String shipping = r.str("shippingType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sp : salePages(r)) {
            if (!keyword.isEmpty() && score(sp, keyword) == 0) {
                continue;
            }
            double price = number(sp, "Price");
            if ((minPrice != null && price < minPrice) || (maxPrice != null && price > maxPrice)) {
                continue;
            }
            if (category != null && !category.isEmpty() && !inCategory(sp, Integer.parseInt(category))) {
                continue;
            }
            if ("LocationPickup".equals(shipping) && !sp.get("IsHasStoreDelivery").getAsBoolean()) {
                continue;
            }
            out.add(sp);
        }
        return out;
    }

    /** How well the sale page matches the keyword: each word found in the title counts 2, in the subtitle 1. */
    static int score(JsonObject sp, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return 1;
        }
        int s = 0;
        for (String word : keyword.toLowerCase().trim().split("\\s+")) {
            if (text(sp, "Title").toLowerCase().contains(word)) {
                s += 2;
            }
            if (text(sp, "SubTitle").toLowerCase().contains(word)) {
                s += 1;
            }
        }
        return s;
    }

    /** Sorts by the app's order names (SortOrder, OrderType), case aside. */
    static void sort(List<JsonObject> list, String order, String keyword) {
        Comparator<JsonObject> c;
        switch (order.toLowerCase()) {
            case "newest":
                c = Json.byNumber("SellingStart").reversed();
                break;
            case "sales":
                c = Json.byNumber("SoldQty").reversed();
                break;
            case "pageview":
                c = Json.byNumber("PV").reversed();
                break;
            case "pricehightolow":
                c = Json.byNumber("Price").reversed();
                break;
            case "pricelowtohigh":
                c = Json.byNumber("Price");
                break;
            case "correlation":
                c = Comparator.comparingInt((JsonObject o) -> score(o, keyword)).reversed().thenComparing(Json.byNumber("Sort"));
                break;
            default:
                c = Json.byNumber("Sort");
        }
        Collections.sort(list, c);
    }

    /** Compares dotted versions ("2.33.5"); negative when a is older. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
