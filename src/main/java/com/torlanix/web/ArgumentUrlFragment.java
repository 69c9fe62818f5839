package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.data.ApiUrls;

public class ArgumentUrlFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Falls back to the question insert URL when the arguments carry no "com.torlanix.extra.url"
        // entry.
        this.url =  this.getArguments().getString("com.torlanix.extra.url", ApiUrls.getQuestionInsertUrl());
        super.onCreate(savedInstanceState);
    }
}
