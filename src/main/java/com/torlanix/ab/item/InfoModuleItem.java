/*
 * Adapts an info-module record into a display item, returning the record as payload and its main
 * picture URL, with a scheme added for video modules.
 */
package com.torlanix.ab.item;

import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;

public final class InfoModuleItem<T extends InfoModuleItemOfficial> implements DisplayItem {
    private String tag;
    public InfoModuleItemOfficial item;

    public InfoModuleItem(T item, String tag) {
        this.item = item;
        this.tag = tag;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String getImageUrl() {
        if (item.InfoModuleTypeDesc.equals(PageLinkType.Video.name())) {
            return "https:" + item.MainPicURL;
        }
        return item.MainPicURL;
    }

    @Override
    public final Object getData() {
        return item;
    }
}
