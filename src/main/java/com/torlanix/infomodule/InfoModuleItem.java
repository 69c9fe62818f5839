/*
 * Flattens an article, album or video detail record into one list item holding the id, title,
 * subtitle, shop name and either an image URL or a clip link. Each source type has its own
 * constructor, and every item is tagged with the page link type it came from.
 */
package com.torlanix.infomodule;

import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData;

public final class InfoModuleItem {

    public Integer itemId;
    private String uuid;
    private String subtitle;
    private String shopName;
    public String title;
    private String imageUrl;
    private String clipLink;
    /**
     * The page link type passed to whichever constructor built this item.
     */
    public PageLinkType repository;

    public InfoModuleItem(InfoModuleArticleDetailData articleDetailData, PageLinkType page) {
        this.repository = page;
        this.itemId = articleDetailData.getId();
        this.uuid = articleDetailData.getUuid();
        this.subtitle = articleDetailData.getSubtitle();
        // A missing shop yields an empty shop name rather than null, in all three constructors.
        if (articleDetailData.getShop() != null) {
            this.shopName = articleDetailData.getShop().getShopName();
        } else {
            this.shopName = "";
        }
        this.title = articleDetailData.getTitle();
        this.imageUrl = articleDetailData.getImageUrl();
    }

    public InfoModuleItem(InfoModuleAlbumDetailData albumDetailData, PageLinkType page) {
        this.repository = page;
        this.itemId = albumDetailData.getId();
        this.uuid = albumDetailData.getUuid();
        this.subtitle = albumDetailData.getSubtitle();
        if (albumDetailData.getShop() != null) {
            this.shopName = albumDetailData.getShop().getShopName();
        } else {
            this.shopName = "";
        }
        this.title = albumDetailData.getTitle();
        // Albums carry no single image field, so the first gallery entry is used as the image; an
        // empty gallery gives an empty URL.
        if (albumDetailData.getGalleryList().isEmpty()) {
            this.imageUrl = "";
        } else {
            this.imageUrl = albumDetailData.getGalleryList().get(0);
        }
    }

    public InfoModuleItem(InfoModuleVideoDetailData videoDetailData, PageLinkType page) {
        this.repository = page;
        this.itemId = videoDetailData.getId();
        // Video records set uuid to an empty string and leave imageUrl unassigned, so it stays
        // null; clipLink is assigned only in this constructor.
        this.uuid = "";
        this.subtitle = videoDetailData.getSubtitle();
        if (videoDetailData.getShop() != null) {
            this.shopName = videoDetailData.getShop().getShopName();
        } else {
            this.shopName = "";
        }
        this.title = videoDetailData.getTitle();
        this.clipLink = videoDetailData.getClipLink();
    }

}
