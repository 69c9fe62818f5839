/*
 * Receives the article detail response from the API stream and hands it to DetailDataLoader as an
 * Article page, which builds the rows and reports through the callback; error handling is
 * inherited from ErrorSubscriber.
 */
package com.torlanix.module.infomodule.ui.detail;

import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

/**
 * Subscriber for InfoModule article detail api
 */

final class ArticleDetailSubscriber extends ErrorSubscriber
{
    final DetailDataLoader loader;
    final DetailDataLoader.Callback callback;

    ArticleDetailSubscriber(DetailDataLoader loader, DetailDataLoader.Callback callback)
    {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object object)
    {
        // The stream must emit InfoModuleArticleDetail here, or the cast throws
        // ClassCastException.
        InfoModuleArticleDetail mInfoModuleArticleDetail = (InfoModuleArticleDetail) object;
        // With no callback the response is dropped, since loadDetail reports only through the
        // callback.
        if (callback != null)
        {
            loader.loadDetail(callback, mInfoModuleArticleDetail, PageLinkType.Article);
        }
    }
}
