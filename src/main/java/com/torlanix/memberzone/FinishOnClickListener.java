/*
 * Closes the member-data screen: on any dialog button it finishes the activity of the fragment
 * held by the given SyncFunction.
 */
package com.torlanix.memberzone;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final SyncFunction sync;

    FinishOnClickListener(SyncFunction sync) {
        this.sync = sync;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        sync.memberzoneSettingFragment.getActivity().finish();
    }
}
