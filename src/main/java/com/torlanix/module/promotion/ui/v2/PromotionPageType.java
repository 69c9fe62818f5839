/*
 * Enum naming two page kinds: Shop and PromotionSalePage.
 */
package com.torlanix.module.promotion.ui.v2;

public enum PromotionPageType {
    Shop,
    PromotionSalePage
}
