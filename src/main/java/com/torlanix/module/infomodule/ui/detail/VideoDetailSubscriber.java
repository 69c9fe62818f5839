/*
 * Receives the video detail response from the API stream and hands it to DetailDataLoader as a
 * Video page, which builds the rows and reports through the callback; error handling is inherited
 * from ErrorSubscriber.
 */
package com.torlanix.module.infomodule.ui.detail;

import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

/**
 * Subscriber for InfoModule video detail api
 */

final class VideoDetailSubscriber extends ErrorSubscriber
{
    final DetailDataLoader loader;
    final DetailDataLoader.Callback callback;

    VideoDetailSubscriber(DetailDataLoader loader, DetailDataLoader.Callback callback)
    {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object object)
    {
        // The stream must emit InfoModuleVideoDetail here, or the cast throws ClassCastException.
        InfoModuleVideoDetail videoDetail = (InfoModuleVideoDetail) object;
        // With no callback the response is dropped, since loadDetail reports only through the
        // callback.
        if (callback != null)
        {
            loader.loadDetail(callback, videoDetail, PageLinkType.Video);
        }
    }
}
