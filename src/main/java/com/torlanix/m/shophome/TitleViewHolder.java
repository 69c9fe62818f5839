/*
 * Binds a section header: background colour, title text, and a "see more" link shown only when the
 * header is clickable. The link's tint is set once in the constructor from the section-header link
 * colour, used for both tint arguments. A click forwards to the listener without any analytics
 * call.
 */
package com.torlanix.m.shophome;

import android.view.View;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.shopapp.theme.item.SectionHeaderItem;
import com.torlanix.theme.TintHelper;

public final class TitleViewHolder extends ThemeAdapter.ThemeViewHolder implements View.OnClickListener {

    private TextView titleView;
    private String titleText;

    private TextView seeMoreView;

    public TitleViewHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);
        itemView.setOnClickListener(this);
        titleView = (TextView) itemView.findViewById(R.id.title);
        seeMoreView = (TextView) itemView.findViewById(R.id.see_more);
        // The same colour is passed for both tint arguments, so the link looks the same in every
        // state.
        TintHelper.setTextTint(
                seeMoreView,
                ColorStyleHelper.getSectionHeaderLinkFontColor(),
                ColorStyleHelper.getSectionHeaderLinkFontColor());
    }

    @Override
    public void bind(ThemeItem d, int position) {
        SectionHeaderItem data = (SectionHeaderItem) d;
        super.bind(data, position);
        itemView.setBackgroundColor(data.titleData.backgroundColor);
        titleText = data.titleData.title;
        titleView.setText(titleText);

        // The clickable flag is reset on every bind because holders are recycled.
        // setClickable(false) stops the row from delivering clicks even though this holder stays
        // registered as its listener.
        if(data.titleData.clickable) {
            itemView.setClickable(true);
            seeMoreView.setVisibility(View.VISIBLE);
        } else {
            itemView.setClickable(false);
            seeMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Unlike the other holders, no analytics label is logged here.
        notifyItemClicked();
    }
}
