/*
 * Loads the customer service URL into the shared web view screen, then stores and shows the
 * question title once the base onCreate has finished.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.data.ApiUrls;

public class QuestionFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        url = ApiUrls.getCustomerServiceUrl();
        super.onCreate(savedInstanceState);
        this.pageTitle = this.getString(AppResources.AppStringIds.actionbar_title_question);
        this.setActionBarTitle(this.pageTitle);
    }
}
