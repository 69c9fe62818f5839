/*
 * Serves small HTML pages and generated PNG images. Each page route checks an optional shopId or
 * sId against the shop and answers with a page titled by the route. ref() looks up a sale page,
 * article, promotion or category by numeric id to title its page. image() fills a 120x120 square
 * with a hue taken from the name's hash, so the same name always gets the same colour.
 */
package com.torlanix.stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import static com.torlanix.stubserver.Json.text;

/**
 * The web hosts' pages and images: the pages ApiUrls builds (customer service, orders, invoices,
 * member pages, the shop's introduction), the shop's /ref/ links, the pay page and activity pages,
 * each a small HTML page naming what was asked; and the images the data names, each a solid
 * placeholder whose colour follows its name.
 */
final class WebPageHandlers implements ShopServer.Handlers {

    @Override
    public void register(ShopServer.Routes routes) {
        routes.get("/images/{name}", r -> image(r.str("name")));
        routes.get("/cms/images/{name}", r -> image(r.str("name")));

        String[][] pages = {
                {"/Question/CustomerServiceCenter", "Customer service"},
                {"/Question/QuestionInsert/{id}", "Ask a question"},
                {"/shop/introduce/{shopId}", "About the shop"},
                {"/V2/TradesOrder/TradesOrderList", "My orders"},
                {"/V2/VIPMember/CustomLinkRelay", "Member link"},
                {"/MyAccount/LocationBooks", "My addresses"},
                {"/MyAccount/InvoiceList", "My invoices"},
                {"/Login/LoginInfo", "Login details"},
                {"/TradesOrder/tradesOrderDetail", "Order"},
                {"/V2/TradesOrder/TradesOrderDetail/{id}", "Order"},
                {"/V2/LoyaltyPoint/TradesOrderDetailRedirect", "Order points"},
                {"/Invoice/Invoice", "Invoice"},
                {"/V2/Invoice/InvoiceDetail/{id}", "Invoice"},
                {"/MyAccount/AppPrivacy", "Privacy"},
                {"/v2/ShippingArea/ShopShippingWeightProfile", "Shipping fees"},
                {"/V2/LoyaltyPoint/Instruction", "About points"},
                {"/Pay/PayProcess", "Payment"},
        };
        for (final String[] p : pages) {
            routes.get(p[0], r -> {
                String shop = r.str("shopId", r.str("sId"));
                if (shop != null && !shop.equals(String.valueOf(r.data.shopId()))) {
                    return new Request.Status(404, html("Not found", "No shop " + shop + "."));
                }
                String id = r.str("id", r.str("orderId", r.str("tid", "")));
                return html(p[1], text(r.data.shop(), "ShopName") + (id.isEmpty() ? "" : ", " + id) + ".");
            });
        }

        // The shop's links (ApiUrls' /ref/ patterns): a page naming the thing linked.
        routes.get("/ref/{shopId}", r -> ref(r, "shophome", null));
        routes.get("/ref/{shopId}/{kind}", r -> ref(r, r.str("kind"), null));
        routes.get("/ref/{shopId}/{kind}/{id}", r -> ref(r, r.str("kind"), r.str("id")));
        routes.get("/activity/{id}", r -> {
            JsonObject a = Json.byId(r.data.list("articles", "activities"), "Id", r.integer("id"));
            return a == null ? new Request.Status(404, html("Not found", "This activity has ended."))
                    : html(text(a, "Name"), text(r.data.shop(), "ShopName"));
        });
    }

    private static Object ref(Request r, String kind, String id) {
        if (!StartupHandlers.isShop(r)) {
            return new Request.Status(404, html("Not found", "No shop " + r.str("shopId") + "."));
        }
        String title = text(r.data.shop(), "ShopName");
        if (id != null && id.matches("\\d+")) {
            JsonObject thing = null;
            switch (kind.toLowerCase()) {
                case "salepage":
                    thing = BrowseHandlers.salePage(r, Integer.parseInt(id));
                    break;
                case "article":
                    thing = Json.byId(r.data.list("articles", "articles"), "Id", Integer.parseInt(id));
                    break;
                case "promotion":
                    thing = Json.byId(r.data.list("promotions", "promotions"), "Id", Integer.parseInt(id));
                    break;
                case "shopsalepagecategory":
                    thing = BrowseHandlers.category(r, Integer.parseInt(id));
                    break;
                default:
                    break;
            }
            if (thing != null) {
                title = text(thing, thing.has("Title") ? "Title" : "Name");
            }
        }
        return html(title, kind + (id == null ? "" : " " + id));
    }

    static String html(String title, String body) {
        String t = escape(title);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                + "</h1><p>" + escape(body) + "</p></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 120x120 PNG of one colour, chosen by the name. */
    static Object image(String name) throws Exception {
        float hue = (name.hashCode() & 0xffff) / 65535f;
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.85f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Binary("image/png", out.toByteArray());
    }

    /** An answer that is not text. */
    static final class Binary {
        final String type;
        final byte[] bytes;

        Binary(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        @Override
        public String toString() {
            return Base64.getEncoder().encodeToString(bytes);
        }
    }
}
