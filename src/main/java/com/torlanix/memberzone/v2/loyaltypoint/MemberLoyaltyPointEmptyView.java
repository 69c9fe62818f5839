/*
 * Full-size centered placeholder that inflates the empty-state layout, forces its image and text
 * to be visible, and lets callers change the text through setEmptyWording.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutResource;

public class MemberLoyaltyPointEmptyView extends RelativeLayout {

    TextView wordingText;

    public MemberLoyaltyPointEmptyView(Context context) {
        super(context);
        initView();
    }

    public MemberLoyaltyPointEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MemberLoyaltyPointEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with no root, so the layout's own root layout attributes are not applied; the
        // view is added as a child at the end of initView.
        View view = inflate(this.getContext(), LayoutResource.member_loyalty_point_empty_view, null);

        // This view asks to fill its parent; a parent that adds it with other params replaces
        // these.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        ImageView imageView = (ImageView) view.findViewById(IdResource.member_loyalty_point_empty_image);
        wordingText = (TextView) view.findViewById(IdResource.member_loyalty_point_empty_text);

        imageView.setVisibility(View.VISIBLE);
        wordingText.setVisibility(View.VISIBLE);

        // Centers the inflated content inside this layout.
        setGravity(Gravity.CENTER);
        addView(view);
    }

    /**
     * wordingText is set during construction, so this can be called right after the view is
     * created.
     */
    public void setEmptyWording(String wording) {
        wordingText.setText(wording);
    }
}
