/*
 * Loads the app privacy page URL built from a fixed numeric argument, then puts the privacy title
 * on the action bar after base setup.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.data.ApiUrls;

public class PrivacyFragment extends WebViewFragment{

    @Override
    public void onCreate(Bundle savedInstanceState){
		url = ApiUrls.getAppPrivacyUrl(23556);
		super.onCreate(savedInstanceState);
		this.setActionBarTitle(getString(AppResources.AppStringIds.actionbar_title_privacy));

    }

}
