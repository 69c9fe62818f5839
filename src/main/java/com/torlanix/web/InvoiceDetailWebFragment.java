/*
 * Like the plain invoice detail screen: no URL is assigned here, and after base setup the invoice
 * detail title is stored and displayed.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.AppResources;

public class InvoiceDetailWebFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageTitle = this.getString(AppResources.AppStringIds.actionbar_title_invoice_detail);
        this.setActionBarTitle(this.pageTitle);
    }
}
