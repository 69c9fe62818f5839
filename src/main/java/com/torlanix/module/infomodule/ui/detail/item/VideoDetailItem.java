/*
 * Wraps a video detail record as a detail-list entry with item-type code 4.
 * ContentDetailViewHolder casts entries to this type to read the record.
 */
package com.torlanix.module.infomodule.ui.detail.item;

import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData;

public final class VideoDetailItem implements DetailItem {
    public InfoModuleVideoDetailData videoData;

    public VideoDetailItem(InfoModuleVideoDetailData videoDetailData) {
        this.videoData = videoDetailData;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
