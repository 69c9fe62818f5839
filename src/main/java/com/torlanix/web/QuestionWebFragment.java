/*
 * Runs base setup first, then assigns the plain question-insert URL and shows the question title
 * on the action bar.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.data.ApiUrls;

public class QuestionWebFragment extends WebViewFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = ApiUrls.getQuestionInsertPlainUrl();

		this.setActionBarTitle(getString(AppResources.AppStringIds.actionbar_title_question));
	}
}
