/*
 * Shows the shop introduction page in the shared web view screen, with the share keyword set to
 * QuestionInsert and a localized action bar title.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.data.ApiUrls;

public class AboutShopFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        url = ApiUrls.getShopIntroduceUrl();
        shareKeyword = "QuestionInsert";
        super.onCreate(savedInstanceState);
        pageTitle = this.getString(AppResources.AppStringIds.actionbar_title_about_shop);
        this.setActionBarTitle(pageTitle);
    }
}
