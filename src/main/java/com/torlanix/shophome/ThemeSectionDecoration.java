/*
 * Adds spacing around marked positions and paints a white background behind two groups of shop
 * home items. addSections fills spacingMap from a SectionPair, marking positions 1 for extra top
 * space or 99 for bottom space, and getItemOffsets reads those marks. onDraw runs before children
 * are drawn, finds the visible span of items with types 1005 and 1006 and the span with 1007 and
 * 1008, and fills each with a rectangle 10dp taller on both ends.
 */
package com.torlanix.shophome;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.theme.ConditionCodeMapper;

public final class ThemeSectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * White fill used for both section backgrounds.
     */
    private Paint dividerPaint;

    /**
     * Maps adapter position to a marker: 1 for extra top space, 99 for a bottom gap; positions
     * without a marker read as -1.
     */
    public SparseIntArray spacingMap;

    public ThemeSectionDecoration() {

        dividerPaint = new Paint();
        dividerPaint.setColor(Color.WHITE);

        spacingMap = new SparseIntArray();
    }

    /**
     * Call before layout so getItemOffsets sees the markers; entries persist and a later put for
     * the same position overwrites an earlier one.
     */
    public void addSections(SectionPair section) {
        SectionPair.Section promotion = section.first;
        int offset = 0;
        // The loop count is ConditionCodeMapper.mapCodeToType of startPosition, and marks go
        // forward from endPosition; for example a count of 3 and endPosition 10 marks 10, 11 and
        // 12.
        for (int i = 0; i < ConditionCodeMapper.mapCodeToType(promotion.startPosition); i++) {
            spacingMap.put(promotion.endPosition + offset, 1);
            offset++;
        }

        SectionPair.Section sections = section.second;
        offset = 0;
        for (int i = 0; i < ConditionCodeMapper.mapCodeToType(sections.startPosition); i++) {
            // The second section's marks go backward from its endPosition, so a count of 2 and
            // endPosition 20 marks 20 and 19.
            spacingMap.put(sections.endPosition - offset, 99);
            offset++;
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int top = 0;

        int viewType = parent.getChildViewHolder(view).getItemViewType();
        int position = parent.getChildAdapterPosition(view);
        // Unmarked positions leave outRect untouched.
        switch (spacingMap.get(position, -1)) {
            // Only types 1005 and 1007 react to this marker; other types at a marked position get
            // no offset.
            case 1:
                switch (viewType) {
                    case 1005:
                        top = DimensionUtils.dpToPx(12F, TorlaNixApp.getAppResources().getDisplayMetrics());
                        outRect.set(0, top, 0, 0);
                        break;
                    case 1007:
                        top = DimensionUtils.dpToPx(15F, TorlaNixApp.getAppResources().getDisplayMetrics());
                        outRect.set(0, top, 0, 0);
                        break;
                }
                break;
            // Adds a 10dp bottom gap with no top or side inset.
            case 99:
                top = 0;
                int bottom = DimensionUtils.dpToPx(10F, TorlaNixApp.getAppResources().getDisplayMetrics());
                outRect.set(0, top, 0, bottom);
                return;
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The -1 values mean no item of that group is visible yet.
        int sectionPromotionTop = -1;
        int sectionPromotionBottom = -1;
        int sectionTop = -1;
        int sectionBottom = -1;
        // Only attached children are scanned, so each rectangle covers the group's on-screen part,
        // from the first such child's top to the last one's bottom in child order.
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            int viewType = parent.getChildViewHolder(child).getItemViewType();
            switch (viewType) {
                case 1005:
                case 1006:
                    if (sectionPromotionTop == -1) {
                        sectionPromotionTop = child.getTop();
                    }
                    sectionPromotionBottom = child.getBottom();
                    break;
                case 1007:
                case 1008:
                    if (sectionTop == -1) {
                        sectionTop = child.getTop();
                    }
                    sectionBottom = child.getBottom();
                    break;
            }
        }
        drawBackground(c, parent, sectionPromotionTop, sectionPromotionBottom);
        drawBackground(c, parent, sectionTop, sectionBottom);
    }

    /**
     * Skips drawing when no child of the group was found.
     */
    private void drawBackground(Canvas c, RecyclerView parent, int sectionTop, int sectionBottom) {
        if (sectionTop == -1 || sectionBottom == -1) {
            return;
        }

        int height = DimensionUtils.dpToPx(10F, TorlaNixApp.getAppResources().getDisplayMetrics());

        // Spans the parent's full width and reaches 10dp above the first item and 10dp below the
        // last.
        c.drawRect(parent.getLeft(), sectionTop - height, parent.getRight(), sectionBottom + height, dividerPaint);
    }

    /**
     * Inner, non-static class, so it is created through a ThemeSectionDecoration instance; both
     * sections start at -1.
     */
    public final class SectionPair {
        public Section first;
        public Section second;

        public SectionPair() {
            first = new Section();
            second = new Section();
        }

        public final class Section {
            public int startPosition;
            public int endPosition;

            Section() {
                startPosition = -1;
                endPosition = -1;
            }

            /**
             * A section counts as valid only once both positions are set away from -1.
             */
            public final boolean isValid() {
                return !(startPosition == -1 || endPosition == -1);
            }
        }
    }
}
