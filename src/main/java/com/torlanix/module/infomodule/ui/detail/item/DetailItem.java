/*
 * Shared contract through which every detail-list entry reports its integer item-type code.
 */
package com.torlanix.module.infomodule.ui.detail.item;

public interface DetailItem {
    int getItemType();
}
