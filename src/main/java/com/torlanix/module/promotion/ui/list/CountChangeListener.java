/*
 * A parent fragment implements this so a child list can report that its discount total changed;
 * PromotionTabsFragment responds by refreshing its count label.
 */
package com.torlanix.module.promotion.ui.list;

public interface CountChangeListener {
    void updateCount();
}
