package com.torlanix.product;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Click handler that postpones the alert.
 */
final class MemberAlertPrefs$2 implements
    android.content.DialogInterface.OnClickListener {

	final MemberAlertPrefs alertPrefs;

	MemberAlertPrefs$2(MemberAlertPrefs alertPrefs) {
		this.alertPrefs = alertPrefs;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		// Each press raises the threshold by 5. For example, starting from the default 8 it
		// becomes 13, then 18.
		long alertTriggerCount = this.alertPrefs.getAlertTriggerCount() + 5L;
		//重置計數器
		SharedPreferences.Editor editor = this.alertPrefs.getPrefs().edit();
		editor.putLong("productMemberLaunchCount", 0);
		editor.putLong("alertTriggerCount", alertTriggerCount);
		editor.commit();

		dialogInterface.cancel();
	}
}
