/*
 * Orderings whose names are sent as the list type in discount requests.
 */
package com.torlanix.module.promotion.ui.list;

public enum PromotionListType {
    Newest, ComingToEnd, CrmLoyalty
}
