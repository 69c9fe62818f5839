/*
 * Assigns no URL itself; after base setup it stores the trade detail title in pageTitle and shows
 * it on the action bar.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.AppResources;

public class TradeDetailFragment extends WebViewFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageTitle = this.getString(AppResources.AppStringIds.actionbar_title_trade_detail);
        this.setActionBarTitle(this.pageTitle);
    }
}
