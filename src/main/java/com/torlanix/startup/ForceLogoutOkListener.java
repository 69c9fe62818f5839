/*
 * Handles the OK button of the force-logout dialog: it calls refresh on the checker's listener,
 * then opens login with the checker's context. The button index is ignored.
 */
package com.torlanix.startup;

import android.content.DialogInterface;

import com.torlanix.module.base.link.NavigatorHelper;

public final class ForceLogoutOkListener implements DialogInterface.OnClickListener {
	/**
	 * The checker's listener and context are read only at click time, so both must still be set
	 * when the dialog is answered.
	 */
	final ForceLogoutChecker checker;

	public ForceLogoutOkListener(ForceLogoutChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Clear local member settings, then move to login page.
		this.checker.listener.refresh();
		// The member settings are cleared before the login page opens, so the login screen starts
		// with no member state.
		NavigatorHelper.openLogin(this.checker.context, null, null);
	}
}
