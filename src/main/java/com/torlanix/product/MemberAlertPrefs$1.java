package com.torlanix.product;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.torlanix.webutil.AppNavigator;

/**
 * Click handler that resets the launch count and the threshold, then opens the member level list.
 */
final class MemberAlertPrefs$1 implements
    android.content.DialogInterface.OnClickListener {

	final MemberAlertPrefs alertPrefs;
	final Context  context;

	MemberAlertPrefs$1(MemberAlertPrefs alertPrefs, Context context) {
		this.alertPrefs = alertPrefs;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		//重置計數器
		SharedPreferences.Editor editor = this.alertPrefs.getPrefs().edit();
		// Puts the counter back to 0 and the threshold back to its default of 8, the same value
		// getAlertTriggerCount returns when nothing is stored.
		editor.putLong("productMemberLaunchCount", 0);
		editor.putLong("alertTriggerCount", 8);
		editor.commit();

		AppNavigator.openMemberLevelList(this.context);
	}
}
