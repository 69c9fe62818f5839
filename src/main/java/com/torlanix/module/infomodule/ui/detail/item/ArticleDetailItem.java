/*
 * Wraps an article detail record as a detail-list entry with item-type code 2, and keeps the
 * record in a public, mutable field.
 */
package com.torlanix.module.infomodule.ui.detail.item;

import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;

public final class ArticleDetailItem implements DetailItem {
    public InfoModuleArticleDetailData articleData;

    public ArticleDetailItem(InfoModuleArticleDetailData articleDetailData) {
        this.articleData = articleDetailData;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
