/*
 * Shows HTML text from the "DescText" argument in a padded WebView, with the action-bar title
 * chosen by the "DescType" argument. onCreate reads both arguments, which default to empty
 * strings, and onCreateView builds, configures and loads the WebView.
 */
package com.torlanix.memberzone.v2.level;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torlanix.AppResources;
import com.torlanix.WebViewConfigurator;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.base.ui.DimensionUtils;

/**
 * 會員等級說明
 */
public class MemberLevelDescWebFragment extends BaseFragment {

    private String descText;
    private String descType;

    @Override
    public final MenuController createMenuController(Menu menu) {
        // A cart/search menu controller with false passed for both visibility flags.
        CartSearchMenuController cartSearchMenu = new CartSearchMenuController(menu);
        cartSearchMenu.updateVisibility(false, false);
        return cartSearchMenu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.descText = this.getArguments().getString("DescText", "");
        this.descType = this.getArguments().getString("DescType", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        WebViewConfigurator.configure(webView);
        int padding = DimensionUtils.dpToPx(16, getResources().getDisplayMetrics());
        webView.setPadding(padding, padding, padding, padding);
        // Any other type, including the empty default, leaves the action-bar title unchanged.
        if (DescType.CardDesc.toString().equals(descType)) {
            this.setActionBarTitle(AppResources.AppStringIds.member_level_card_desc);
        } else if (DescType.MemberLevelDesc.toString().equals(descType)) {
            this.setActionBarTitle(AppResources.AppStringIds.member_level_detail_desc_title);
        }

        // A null base URL, with the text loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, descText, "text/html", "UTF-8", null);
        return webView;
    }


    /**
     * Callers pass these names as strings through toString, and the strings are matched with
     * equals, so renaming a constant changes which title is chosen.
     */
    public enum DescType {
        CardDesc,
        MemberLevelDesc
    }
}
