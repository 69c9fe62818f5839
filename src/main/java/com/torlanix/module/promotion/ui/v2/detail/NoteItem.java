/*
 * Row of item type 8 holding a note string; it implements the raw PromotionItem type.
 */
package com.torlanix.module.promotion.ui.v2.detail;

public final class NoteItem implements PromotionItem {

    public String note;

    public NoteItem(String note) {
        this.note = note;
    }

    @Override
    public final int getItemType() {
        return 8;
    }
}
