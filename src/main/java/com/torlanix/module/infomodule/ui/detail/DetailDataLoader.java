/*
 * Turns a detail API response for an article, album or video into the rows a detail list shows,
 * and reports the outcome to a Callback. Each of the three subscribers passes its response here
 * together with the matching PageLinkType. loadDetail casts by that type and adds one
 * type-specific header row. When the data has a non-empty item list, it then adds an empty spacer
 * row and one CommonDetailItem per linked item. The return code decides between onSuccess and
 * onError, and detailData keeps the last response data wrapped as an InfoModuleItem.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.support.annotation.VisibleForTesting;

import com.torlanix.data.ApiCode;
import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.infomodule.InfoModuleItem;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.detail.item.AlbumDetailItem;
import com.torlanix.module.infomodule.ui.detail.item.ArticleDetailItem;
import com.torlanix.module.infomodule.ui.detail.item.CommonDetailItem;
import com.torlanix.module.infomodule.ui.detail.item.DetailItem;
import com.torlanix.module.infomodule.ui.detail.item.EmptyDetailItem;
import com.torlanix.module.infomodule.ui.detail.item.VideoDetailItem;
import com.torlanix.webutil.CaseInsensitiveFinder;

import java.util.ArrayList;
import java.util.List;

public final class DetailDataLoader
{
    /**
     * Replaced on each response that carries data; left unchanged when the response data is null.
     */
    InfoModuleItem detailData;
    DisposableHolder service;

    public DetailDataLoader(DisposableHolder service)
    {
        this.service = service;
    }

    /**
     * The response must be the model class that matches detailType, or the cast throws
     * ClassCastException. The callback is called exactly once, and only when both returnCode and
     * message are non-null; otherwise the method returns without reporting.
     */
    @VisibleForTesting
    public final void loadDetail(Callback callback, Object response, PageLinkType detailType)
    {
        String returnCode = null;
        String message = null;
        // Passed to onSuccess as hasData. It ends true after the Article and Video branches and
        // stays false after the Album branch.
        boolean isLoadCommonData = false;
        ArrayList<DetailItem> detailItems = new ArrayList<>();
        // Starts empty, so the second list handed to onSuccess is empty when no common items were
        // loaded.
        List<InfoModuleCommonDetailDataItemList> commonList = new ArrayList<>();
        switch (detailType)
        {
            case Article:
                InfoModuleArticleDetail articleDetail = (InfoModuleArticleDetail) response;
                returnCode = articleDetail.getReturnCode();
                message = articleDetail.getMessage();
                // With null data no rows are built, but the return code and message are still read
                // and reported below.
                if (hasData(articleDetail))
                {
                    detailData = new InfoModuleItem(articleDetail.getData(), detailType);
                    detailItems.add(new ArticleDetailItem(articleDetail.getData()));

                    // Data is known to be non-null here, so this is true exactly when the item
                    // list has entries.
                    isLoadCommonData = !hasData(articleDetail) || !articleDetail.getData().getItemList().isEmpty();

                    if (isLoadCommonData)
                    {
                        commonList = articleDetail.getData().getItemList();
                        // The spacer row sits between the header row and the common items; an
                        // article with 3 items gives 5 rows: article, empty, then 3 common rows.
                        detailItems.addAll(createHeaderItems());
                        detailItems.addAll(createItemList(commonList));
                    }
                }
                // This replaces the value computed above, so every article response reaches
                // onSuccess with true.
                isLoadCommonData = true;
                break;
            case Album:
                InfoModuleAlbumDetail albumDetail = (InfoModuleAlbumDetail) response;
                returnCode = albumDetail.getReturnCode();
                message = albumDetail.getMessage();
                if (hasData(albumDetail))
                {
                    detailData = new InfoModuleItem(albumDetail.getData(), detailType);
                    detailItems.add(new AlbumDetailItem(albumDetail.getData()));

                    // Builds the same header, spacer and item layout as the article case, but
                    // never sets isLoadCommonData.
                    if (!hasData(albumDetail) || !albumDetail.getData().getItemList().isEmpty())
                    {
                        commonList = albumDetail.getData().getItemList();
                        detailItems.addAll(createHeaderItems());
                        detailItems.addAll(createItemList(commonList));
                    }
                }
                break;
            case Video:
                InfoModuleVideoDetail videoDetail = (InfoModuleVideoDetail) response;
                returnCode = videoDetail.getReturnCode();
                message = videoDetail.getMessage();
                if (hasData(videoDetail))
                {
                    detailData = new InfoModuleItem(videoDetail.getData(), detailType);
                    detailItems.add(new VideoDetailItem(videoDetail.getData()));

                    isLoadCommonData = !hasData(videoDetail) || !videoDetail.getData().getItemList().isEmpty();

                    if (isLoadCommonData)
                    {
                        commonList = videoDetail.getData().getItemList();
                        detailItems.addAll(createHeaderItems());
                        detailItems.addAll(createItemList(commonList));
                    }
                }
                // As in the article case, every video response reaches onSuccess with true.
                isLoadCommonData = true;
                break;
        }

        if (returnCode != null && message != null)
        {
            // The return code is matched case-insensitively against the ApiCode constants; only
            // API0001 leads to onSuccess.
            switch (CaseInsensitiveFinder.findIgnoreCase(returnCode, ApiCode.values()))
            {
                case API0001:

                    // The second list is rebuilt from commonList, so it holds only the common
                    // items, with no header or spacer row, as objects separate from those in
                    // detailItems.
                    callback.onSuccess(detailItems,
                            createItemList(commonList),
                            isLoadCommonData);
                    break;

                default:

                    // Any other return code passes the server message on unchanged.
                    callback.onError(message);
                    break;
            }
        }
    }

    /**
     * Called synchronously from loadDetail, on the thread that delivers the response.
     */
    public interface Callback
    {
        void onError(String returnMessage);

        void onSuccess(
                ArrayList<DetailItem> items,
                ArrayList<DetailItem> recommendedSalePage,
                boolean hasData
        );
    }

    /**
     * Each overload checks only that the response data is non-null; an empty item list still
     * counts as data.
     */
    private static boolean hasData(InfoModuleArticleDetail articleDetail)
    {
        return articleDetail.getData() != null;
    }

    private static boolean hasData(InfoModuleAlbumDetail albumDetail)
    {
        return albumDetail.getData() != null;
    }

    private static boolean hasData(InfoModuleVideoDetail videoDetail)
    {
        return videoDetail.getData() != null;
    }

    /**
     * Wraps each item in order in its own CommonDetailItem; an empty list gives an empty result.
     */
    private static ArrayList<DetailItem> createItemList(List<InfoModuleCommonDetailDataItemList> list)
    {
        ArrayList<DetailItem> detailItems = new ArrayList<>();
        for (InfoModuleCommonDetailDataItemList item: list)
        {
            detailItems.add(new CommonDetailItem(item));
        }
        return detailItems;
    }

    /**
     * Returns a list holding a single new EmptyDetailItem, used as the spacer before the common
     * items.
     */
    private static ArrayList<DetailItem> createHeaderItems()
    {
        ArrayList<DetailItem> result = new ArrayList<>();
        result.add(new EmptyDetailItem());
        return result;
    }
}
