/*
 * A consumption row view that inflates its own layout into itself and keeps its shop icon, text
 * and arrow for the setters. The arrow is drawn with a TriangleArrowDrawable in a fixed colour
 * rather than an image resource. Callers such as MemberConsumeAdapter2 set the icon and text for
 * each item and can hide the arrow.
 */
package com.torlanix.memberzone.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.ui.drawable.TriangleArrowDrawable;

public class MemberzoneConsumeView extends RelativeLayout {

    private ImageView shopIcon;
    private TextView shopConsumeText;
    private ImageView arrowIcon;

    public MemberzoneConsumeView(Context context) {
        super(context);
        initViews();
    }

    public MemberzoneConsumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MemberzoneConsumeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the returned root is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(AppResources.LayoutResource.memberzone_consume_view, this, true);

        shopIcon = (ImageView) rootView.findViewById(AppResources.IdResource.memberzone_buydetail_shop);
        shopConsumeText = (TextView) rootView.findViewById(AppResources.IdResource.memberzone_buydetail_shop_consume);
        arrowIcon = (ImageView) rootView.findViewById(AppResources.IdResource.memberzone_buydetail_arrow);

        TriangleArrowDrawable drawable = new TriangleArrowDrawable(Color.parseColor("#999999"));
        arrowIcon.setImageDrawable(drawable);
    }

    public void setIcon(int resource) {
        // Takes a drawable resource id and loads it through the view's context resources.
        shopIcon.setImageDrawable(getContext().getResources().getDrawable(resource));
    }

    public void setArrowShow(boolean show){
        if (show){
            arrowIcon.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden arrow gives up its space in the layout.
            arrowIcon.setVisibility(GONE);
        }

    }

    public void setShopConsume(String shopConsume){
        shopConsumeText.setText(shopConsume);
    }

}
