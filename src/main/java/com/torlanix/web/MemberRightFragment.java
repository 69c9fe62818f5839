/*
 * Reads the member-rights title during onCreate but waits until onActivityCreated to put it on the
 * action bar; no URL is set here.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.AppResources;

public class MemberRightFragment extends WebViewFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pageTitle = this.getString(AppResources.AppStringIds.member_right_announcement);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        this.setActionBarTitle(pageTitle);
	}
}
