/*
 * Runs linear scans over the sidebar's entry list, matching by title or by entry class. The list
 * is held by reference, so results follow its current order and go stale if rows are added or
 * moved.
 */
package com.torlanix.sidebar.newsidebar;

import com.torlanix.sidebar.item.AddLineSideBarItem;
import com.torlanix.sidebar.item.FavoriteSideBarItem;
import com.torlanix.sidebar.item.MessageSideBarItem;
import com.torlanix.sidebar.item.SideBarDefaultItem;
import com.torlanix.sidebar.item.SideBarEntry;

import java.util.List;

/**
 * Finds the sidebar rows whose badges the sidebar updates; each answer is the row's position in
 * the list, or -1 when the list has no such row.
 */
final class PositionFinder {

    final List<SideBarEntry> items;

    PositionFinder(List<SideBarEntry> items) {
        this.items = items;
    }

    /**
     * The first row whose title is the given one.
     */
    int findPositionByName(String title) {
        for (int i = 0; i < items.size(); i++) {
            // A null title never matches and so returns -1. The match is case-sensitive, and among
            // duplicate titles the first wins.
            if (title != null && title.equals(items.get(i).getSideBarTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** The traced sale pages row, whose badge counts them. */
    int findTracePosition() {
        return findFirst(FavoriteSideBarItem.class);
    }

    /** The e-coupon row. */
    int findECouponPosition() {
        // Depends on the e-coupon row being the first SideBarDefaultItem in the list.
        return findFirst(SideBarDefaultItem.class);
    }

    /** The announcements row. */
    int findMessagePosition() {
        return findFirst(MessageSideBarItem.class);
    }

    /** The row that adds the shop's LINE account (the CRM row). */
    int findCrmPosition() {
        return findFirst(AddLineSideBarItem.class);
    }

    /**
     * isInstance also matches subclasses, so the first entry of the class or any subclass wins.
     * For example, items [SideBarDefaultItem, FavoriteSideBarItem] give findTracePosition 1 and
     * findECouponPosition 0.
     */
    private int findFirst(Class<? extends SideBarEntry> type) {
        for (int i = 0; i < items.size(); i++) {
            if (type.isInstance(items.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
