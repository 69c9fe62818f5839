/*
 * Shows a member-level line. bind sets the layout's background and inserts the note text of a
 * NoteItem into the member-level string resource.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.v2.detail.NoteItem;

/**
 * A view holder that provides member level information.
 */

public final class MemberLevelViewHolder extends PromotionViewHolder {

    LinearLayout layout;
    TextView levelText;

    public MemberLevelViewHolder(View itemView) {
        super(itemView);
        layout = (LinearLayout) itemView.findViewById(PromotionResources.id.layout);
        levelText = (TextView) itemView.findViewById(PromotionResources.id.member_level);
    }

    @Override
    public final void bind(Object item, int position) {
        NoteItem note = (NoteItem) item;

        // The background is applied on every bind rather than once in the constructor.
        layout.setBackgroundResource(AppResources.drawable.bg_coupononly_title);
        // The note is the only format argument of the string resource.
        levelText.setText(itemView.getContext().getString(PromotionResources.string.promotion_member_level, note.note));
    }
}
