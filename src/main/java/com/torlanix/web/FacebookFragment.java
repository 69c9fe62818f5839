/*
 * Points the shared web view screen at the Facebook home page before base setup.
 */
package com.torlanix.web;

import android.os.Bundle;

public class FacebookFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        url = "http://www.facebook.com/";
        super.onCreate(savedInstanceState);
    }
}
