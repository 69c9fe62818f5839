/*
 * Wraps an album detail record as a detail-list entry with item-type code 3, and keeps the record
 * in a public field.
 */
package com.torlanix.module.infomodule.ui.detail.item;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;

public final class AlbumDetailItem implements DetailItem {
    public InfoModuleAlbumDetailData albumData;

    public AlbumDetailItem(InfoModuleAlbumDetailData albumDetailData) {
        this.albumData = albumDetailData;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
