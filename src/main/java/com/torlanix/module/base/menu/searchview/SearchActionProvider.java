/*
 * Supplies the toolbar search action view. It inflates the layout and tints the icon with the
 * navigation icon color. Clicks on both the root view and the button go to one handler, which logs
 * an analytics event and opens search.
 */
package com.torlanix.module.base.menu.searchview;

import app.module.base.res.R;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.image.ImageStyleProxy;
import com.torlanix.module.base.ui.ColorStyleHelper;

public class SearchActionProvider extends ActionProvider implements View.OnClickListener {

    /**
     * Assigned only in onCreateActionView and null before that; subclasses use it after calling
     * super.
     */
    protected ImageButton searchButton;

    public SearchActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.action_view_search, null);

        this.searchButton = (ImageButton) v.findViewById(R.id.action_search);
        ImageStyleProxy.getInstance().applyImageTint(this.searchButton, ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor());

        // Both the container and the button get the listener, so a tap anywhere in the view is
        // handled.
        v.setOnClickListener(this);
        this.searchButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTrackerProxy.getInstance().trackEventWithLabel(
                getContext().getString(R.string.ga_category_navibar),
                getContext().getString(R.string.ga_navibar_action_search)
        );
        NavigatorHelper.openSearch(v.getContext());
    }
}
