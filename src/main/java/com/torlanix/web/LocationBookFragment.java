/*
 * Loads the location book URL into the shared web view screen, then, after base setup, stores the
 * localized title and puts it on the action bar.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.data.ApiUrls;

public class LocationBookFragment extends WebViewFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        url = ApiUrls.getLocationBooksUrl();
        super.onCreate(savedInstanceState);
        pageTitle = this.getString(AppResources.AppStringIds.actionbar_title_location_book);
        this.setActionBarTitle(pageTitle);
    }
}
