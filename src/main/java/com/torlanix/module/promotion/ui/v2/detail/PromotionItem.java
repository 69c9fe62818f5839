/*
 * Row contract: getItemType returns a fixed integer code for each row kind. T names the payload
 * type, but no method uses it.
 */
package com.torlanix.module.promotion.ui.v2.detail;

public interface PromotionItem<T> {
    int getItemType();
}
