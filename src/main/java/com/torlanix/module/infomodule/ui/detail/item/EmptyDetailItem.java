/*
 * Detail-list entry that carries no data and is identified only by item-type code 1.
 */
package com.torlanix.module.infomodule.ui.detail.item;

public final class EmptyDetailItem implements DetailItem {

    @Override
    public int getItemType() {
        return 1;
    }
}
