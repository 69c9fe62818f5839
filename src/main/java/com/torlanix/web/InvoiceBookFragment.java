/*
 * Loads the invoice list URL into the shared web view screen; the localized title is read and
 * shown only after the base onCreate has run.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.data.ApiUrls;

public class InvoiceBookFragment extends WebViewFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        url = ApiUrls.getInvoiceListUrl();
        super.onCreate(savedInstanceState);
        pageTitle = this.getString(AppResources.AppStringIds.actionbar_title_invoice_book);
        this.setActionBarTitle(pageTitle);
    }
}
