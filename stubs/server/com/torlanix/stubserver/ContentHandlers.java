/*
 * Serves the shop's articles, videos, albums, editor's picks and activities from the "articles"
 * data set, joining sale pages and the shop's name into details, and imitates the fan page's Graph
 * API calls, where a token from the client-credentials call must be sent with the posts and
 * attachments requests.
 */
package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.torlanix.stubserver.BrowseHandlers.salePage;
import static com.torlanix.stubserver.BrowseHandlers.url;
import static com.torlanix.stubserver.Json.fail;
import static com.torlanix.stubserver.Json.number;
import static com.torlanix.stubserver.Json.obj;
import static com.torlanix.stubserver.Json.ok;
import static com.torlanix.stubserver.Json.page;
import static com.torlanix.stubserver.Json.text;
import static com.torlanix.stubserver.StartupHandlers.isShop;

/**
 * The shop's articles, videos and albums (lists newest first and paged, details with the sale
 * pages they show), the editor's picks (and CdnService.getInfoModuleOfficial), and the
 * activities.
 */
final class ContentHandlers implements ShopServer.Handlers {

    @Override
    public void register(ShopServer.Routes routes) {
        registerFanPage(routes);

        routes.get("/webapi/InfoModuleV2/GetArticleList", r -> list(r, "articles"));
        routes.get("/webapi/InfoModuleV2/GetVideoList", r -> list(r, "videos"));
        routes.get("/webapi/InfoModuleV2/GetAlbumList", r -> list(r, "albums"));

        routes.get("/webapi/InfoModuleV2/GetArticleDetail", r -> {
            JsonObject a = Json.byId(r.data.list("articles", "articles"), "Id", r.integer("articleId"));
            if (a == null) {
                return fail("API0003", "no article " + r.str("articleId"));
            }
            JsonObject d = common(r, a);
            d.addProperty("Uuid", "article-" + a.get("Id").getAsInt());
            d.addProperty("ImageUrl", url(r, text(a, "ImageUrl")));
            d.addProperty("Introduction", text(a, "Introduction"));
            d.add("Shop", obj("ShopName", text(r.data.shop(), "ShopName")));
            return ok(d);
        });

        routes.get("/webapi/InfoModuleV2/GetVideoDetail", r -> {
            JsonObject a = Json.byId(r.data.list("articles", "videos"), "Id", r.integer("videoId"));
            if (a == null) {
                return fail("API0003", "no video " + r.str("videoId"));
            }
            JsonObject d = common(r, a);
            d.addProperty("Type", text(a, "Type"));
            d.addProperty("ClipLink", text(a, "ClipLink"));
            d.addProperty("Introduction", text(a, "Introduction"));
            d.add("Shop", shop(r));
            return ok(d);
        });

        routes.get("/webapi/InfoModuleV2/GetAlbumDetail", r -> {
            JsonObject a = Json.byId(r.data.list("articles", "albums"), "Id", r.integer("albumId"));
            if (a == null) {
                return fail("API0003", "no album " + r.str("albumId"));
            }
            JsonObject d = common(r, a);
            d.addProperty("Type", text(a, "Type"));
            d.addProperty("Uuid", "album-" + a.get("Id").getAsInt());
            d.addProperty("ImageUrl", url(r, text(a, "ImageUrl")));
            d.addProperty("BackgroundColor", 0xFFFFFF);
            JsonArray gallery = new JsonArray();
            for (JsonElement g : a.getAsJsonArray("Gallery")) {
                gallery.add(url(r, g.getAsString()));
            }
            d.add("GalleryList", gallery);
            d.addProperty("Gallery", gallery.toString());
            d.add("Shop", shop(r));
            return ok(d);
        });

        // The editor's picks of all three kinds, newest first.
        routes.get("/webapi/InfoModule/GetEditorPickList", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            List<JsonObject> picks = new ArrayList<>();
            for (String kind : new String[]{"articles", "videos", "albums"}) {
                picks.addAll(Json.filter(r.data.list("articles", kind), a -> a.get("EditorPick").getAsBoolean()));
            }
            picks.sort(Json.byNumber("Published").reversed());
            JsonArray out = new JsonArray();
            for (JsonObject a : picks) {
                out.add(obj("Type", text(a, "Type"), "Title", text(a, "Title"), "Subtitle", text(a, "Subtitle"),
                        "PubContentId", a.get("Id").getAsInt(), "FirmUrl", "http://" + r.server.hostAndPort() + "/ref/" + r.data.shopId() + "/" + text(a, "Type").toLowerCase() + "/" + a.get("Id").getAsInt(),
                        "CoverImageUrl", url(r, a.has("ImageUrl") ? text(a, "ImageUrl") : "/images/video" + a.get("Id").getAsInt() + ".png"),
                        "PublishedDate", day(a)));
            }
            return ok(out);
        });

        // CdnService.getInfoModuleOfficial(shopId, infos[i].InfoModuleId / InfoModuleType / Order):
        // the modules asked for, in the order asked.
        routes.any("/webapi/InfoModule/GetInfoModuleOfficial/{shopId}", r -> {
            JsonArray out = new JsonArray();
            for (int i = 0; r.str("infos[" + i + "].InfoModuleId") != null; i++) {
                String type = r.str("infos[" + i + "].InfoModuleType", "Article");
                String kind = type.toLowerCase().startsWith("video") ? "videos" : type.toLowerCase().startsWith("album") ? "albums" : "articles";
                JsonObject a = Json.byId(r.data.list("articles", kind), "Id", r.integer("infos[" + i + "].InfoModuleId"));
                if (a != null) {
                    out.add(obj("ModuleId", a.get("Id").getAsInt(), "InfoModuleType", "articles".equals(kind) ? 1 : "videos".equals(kind) ? 2 : 3,
                            "InfoModuleTypeDesc", text(a, "Type"), "MainPicFileName", text(a, "ImageUrl"),
                            "MainPicURL", url(r, text(a, "ImageUrl")), "DetailLink", "/ref/" + r.data.shopId() + "/" + text(a, "Type").toLowerCase() + "/" + a.get("Id").getAsInt(),
                            "ModuleTitle", text(a, "Title"), "ClipLink", text(a, "ClipLink"), "YouTubeVideoId", "",
                            "Order", r.integer("infos[" + i + "].Order", i)));
                }
            }
            return out;
        });

        routes.get("/webapi/Activity/GetActivityList", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonArray out = new JsonArray();
            for (JsonObject a : r.data.list("articles", "activities")) {
                out.add(obj("Activity_ShopId", String.valueOf(r.data.shopId()), "Activity_ShopName", text(r.data.shop(), "ShopName"),
                        "Activity_Id", String.valueOf(a.get("Id").getAsInt()), "Activity_Name", text(a, "Name")));
            }
            return ok(out);
        });

        routes.get("/webapi/Activity/GetActivityDetail/{activityId}", r -> {
            JsonObject a = Json.byId(r.data.list("articles", "activities"), "Id", r.integer("activityId"));
            if (a == null) {
                return fail("API0003", "This activity has ended.");
            }
            return ok(obj("Activity_ShopId", String.valueOf(r.data.shopId()), "Activity_ShopName", text(r.data.shop(), "ShopName"),
                    "Activity_Id", String.valueOf(a.get("Id").getAsInt()), "Activity_Name", text(a, "Name"),
                    "Activity_Url", "http://" + r.server.hostAndPort() + text(a, "Url"), "IsOfficial", a.get("IsOfficial").getAsBoolean()));
        });
    }

    /**
     * The fan page through FacebookApiService (its host is pointed here too): an app token for the
     * client credentials, then the page's posts and a post's photos, each only with that token.
     */
    static void registerFanPage(ShopServer.Routes routes) {
        routes.get("/oauth/access_token", r -> {
            // Any non-empty client_id and client_secret get a token here, unlike the Graph API,
            // which refuses an app id and secret that don't match.
            if (!"client_credentials".equals(r.str("grant_type")) || r.str("client_id", "").isEmpty() || r.str("client_secret", "").isEmpty()) {
                return new Request.Status(400, obj("error", obj("message", "client_id, client_secret and grant_type=client_credentials are needed", "type", "OAuthException")));
            }
            return obj("access_token", r.str("client_id") + "|" + Integer.toHexString(r.str("client_secret").hashCode()));
        });

        routes.get("/{pageId}/posts", r -> {
            JsonObject page = r.data.object("articles", "fanPage");
            // Graph API errors also carry a numeric code, such as 190 for a bad token, which these
            // bodies leave out.
            if (!tokenOk(r)) {
                return new Request.Status(400, obj("error", obj("message", "Invalid OAuth access token.", "type", "OAuthException")));
            }
            if (!text(page, "PageId").equals(r.str("pageId"))) {
                return new Request.Status(404, obj("error", obj("message", "Unknown page " + r.str("pageId"), "type", "GraphMethodException")));
            }
            JsonArray data = new JsonArray();
            for (JsonObject p : Json.list(page.getAsJsonArray("Posts"))) {
                JsonArray children = new JsonArray();
                for (JsonElement a : p.getAsJsonArray("attachments")) {
                    children.add(obj("link", url(r, text(p, "link")), "picture", url(r, a.getAsString()), "name", text(p, "name")));
                }
                // The SimpleDateFormat uses the JVM's default time zone, so created_time carries
                // that offset, while the Graph API gives created_time in UTC with +0000.
                JsonObject post = obj("id", text(p, "id"), "from", obj("name", text(page, "Name"), "id", text(page, "PageId")),
                        "message", text(p, "message"), "picture", url(r, text(p, "picture")), "link", url(r, text(p, "link")),
                        "name", text(p, "name"), "type", text(p, "type"), "status_type", text(p, "status_type"), "object_id", text(p, "object_id"),
                        "created_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date(p.get("created").getAsLong())));
                // As the page feed: child attachments only for a post that has them.
                if (children.size() > 0) {
                    post.add("child_attachments", children);
                }
                data.add(post);
            }
            return obj("data", data);
        });

        // A post's photos (FBPhotos: data[].media / subattachments), as text.
        routes.get("/{postId}/attachments", r -> {
            if (!tokenOk(r)) {
                return new Request.Status(400, obj("error", obj("message", "Invalid OAuth access token.", "type", "OAuthException")).toString());
            }
            for (JsonObject p : Json.list(r.data.object("articles", "fanPage").getAsJsonArray("Posts"))) {
                if (text(p, "object_id").equals(r.str("postId")) || text(p, "id").equals(r.str("postId"))) {
                    JsonArray subs = new JsonArray();
                    for (JsonElement a : p.getAsJsonArray("attachments")) {
                        subs.add(obj("media", obj("image", obj("src", url(r, a.getAsString()), "width", 120, "height", 120))));
                    }
                    JsonArray data = new JsonArray();
                    data.add(obj("media", obj("image", obj("src", url(r, text(p, "picture")), "width", 120, "height", 120)),
                            "subattachments", obj("data", subs)));
                    return obj("data", data).toString();
                }
            }
            return new Request.Status(404, obj("error", obj("message", "Unknown object " + r.str("postId"))).toString());
        });
    }

    /**
     * Any token with a '|' that is neither its first nor its last character passes, so "a|b" is
     * accepted; the Graph API instead checks that the token was issued for the app.
     */
    private static boolean tokenOk(Request r) {
        String token = r.str("access_token", "");
        int bar = token.indexOf('|');
        return bar > 0 && bar < token.length() - 1;
    }

    private static JsonObject list(Request r, String kind) {
        if (!isShop(r)) {
            return fail("API0003", "no shop " + r.str("shopId"));
        }
        List<JsonObject> all = r.data.list("articles", kind);
        all.sort(Json.byNumber("Published").reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : page(all, r.integer("startIndex", 0), r.integer("maxCount", 20))) {
            JsonObject e = obj("Id", a.get("Id").getAsInt(), "Type", text(a, "Type"), "Title", text(a, "Title"),
                    "Subtitle", text(a, "Subtitle"), "PublishedDate", day(a));
            if (a.has("ImageUrl")) {
                e.addProperty("ImageUrl", url(r, text(a, "ImageUrl")));
            }
            if ("albums".equals(kind)) {
                e.addProperty("Uuid", "album-" + a.get("Id").getAsInt());
            }
            if (a.has("ClipLink")) {
                e.addProperty("ClipLink", text(a, "ClipLink"));
            }
            out.add(e);
        }
        return ok("articles".equals(kind) ? obj("List", out) : obj("List", out, "Shop", shop(r)));
    }

    private static JsonObject shop(Request r) {
        return obj("ShopId", r.data.shopId(), "ShopName", text(r.data.shop(), "ShopName"), "HeaderStyle", "Default");
    }

    private static String day(JsonObject a) {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(a.get("Published").getAsLong()));
    }

    /** Id, Title, Subtitle, PublishedDate and the sale pages shown (ItemList). */
    private static JsonObject common(Request r, JsonObject a) {
        JsonArray items = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("SalePageIds")) {
            JsonObject sp = salePage(r, id.getAsInt());
            if (sp != null) {
                JsonArray pics = new JsonArray();
                pics.add(url(r, text(sp, "PicUrl")));
                items.add(obj("SalePageId", sp.get("SalePageId").getAsInt(), "Title", text(sp, "Title"), "SubTitle", text(sp, "SubTitle"),
                        "Price", number(sp, "Price"), "SuggestPrice", number(sp, "SuggestPrice"), "Sort", sp.get("Sort").getAsInt(),
                        "ShopId", r.data.shopId(), "SellingStartDateTime", Json.date(sp.get("SellingStart").getAsLong()),
                        "Tags", new JsonArray(), "PicList", pics, "PicUrl", url(r, text(sp, "PicUrl"))));
            }
        }
        return obj("Id", a.get("Id").getAsInt(), "Title", text(a, "Title"), "Subtitle", text(a, "Subtitle"),
                "PublishedDate", day(a), "ItemList", items);
    }
}
