/*
 * Snackbar action that reloads the store list around the latest position by calling the fragment's
 * updateMyLocation.
 */
package com.torlanix.o2oshop.location;

import android.view.View;

final class RetryUpdateLocationListener implements View.OnClickListener {
    final LocationListFragment fragment;

    RetryUpdateLocationListener(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.updateMyLocation();
    }
}
