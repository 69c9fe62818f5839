/*
 * Receives the album detail response from the API stream and hands it to DetailDataLoader as an
 * Album page, which builds the rows and reports through the callback; error handling is inherited
 * from ErrorSubscriber.
 */
package com.torlanix.module.infomodule.ui.detail;

import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

/**
 * Subscriber for InfoModule album detail api
 */

final class AlbumDetailSubscriber extends ErrorSubscriber
{
    final DetailDataLoader loader;
    final DetailDataLoader.Callback callback;

    AlbumDetailSubscriber(DetailDataLoader loader, DetailDataLoader.Callback callback)
    {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object object)
    {
        // The stream must emit InfoModuleAlbumDetail here, or the cast throws ClassCastException.
        InfoModuleAlbumDetail albumDetail = (InfoModuleAlbumDetail) object;
        // With no callback the response is dropped, since loadDetail reports only through the
        // callback.
        if (callback != null)
        {
            loader.loadDetail(callback, albumDetail, PageLinkType.Album);
        }
    }
}
