package com.torlanix.startup;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.torlanix.R;
import com.torlanix.module.base.navigation.MemberAccessor;
import com.torlanix.module.login.LoginPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>Class that compares the current and last app versions with the force logout versions,
 * see if we need to force user to log out.</p>
 */
public final class ForceLogoutChecker {

	public Context context;
	public MemberAccessor listener;

	public ForceLogoutChecker(Context context, MemberAccessor listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Shows the force logout dialog to a logged-in member whose login was made on a version
	 * below a force logout version that this version has reached; its OK logs her out and opens
	 * the login page. The login keeps the version it was made on, so a guest, or a member with no
	 * kept version, has nothing to log out.
	 *
	 * @param fversions the server's force logout versions, in any order
	 */
	public final void checkForceLogout(List<ForceLogoutVersion2> fversions) {
		String lastVer = new LoginPreferences().sharedPreferences.getString("com.torlanix.module.login.last.login.version", "");
		if (fversions == null || !listener.isLoggedIn() || lastVer.isEmpty()) {
			return;
		}
		for (ForceLogoutVersion2 f : fversions) {
			f.versionParts = parseVersion(f.version);
		}
		Collections.sort(fversions, new ForceLogoutVersionComparator(this));
		if (findForceLogoutVersion("2.33.5", lastVer, fversions) != null) {
			new AlertDialog.Builder(context)
					.setMessage(R.string.force_logout_message)
					.setCancelable(false)
					.setPositiveButton(R.string.ok, new ForceLogoutOkListener(this))
					.show();
		}
	}

	/**
	 * 找出強勢登出的資料。強制登出履歷檔必須是由高版號到低版號排。
	 *
	 * @param curVer   目前版本
	 * @param lastVer  上次版本
	 * @param fversions 強制登出履歷檔
	 * @return 找到時回傳強制登出資料，沒找到時為null。
	 */
	@VisibleForTesting
	public final ForceLogoutVersion2 findForceLogoutVersion(String curVer, String lastVer, List<ForceLogoutVersion2> fversions) {
		// convert to version parts object.
		List<Integer> curParts = parseVersion(curVer);
		// parseVersion throws NumberFormatException for any non-numeric part, such as a "-beta"
		// suffix, so both versions must be plain dotted integers.
		List<Integer> lastParts = parseVersion(lastVer);

		new StringBuilder("curVer:").append(curVer).append(", lastVer:").append(lastVer);
		// The first match is returned, so the list must run from the highest version to the lowest
		// to pick the newest applicable logout.
		for (ForceLogoutVersion2 f : fversions) {
			new StringBuilder("forceLogoutVersion:").append(f.version);
			// A force logout applies only when the update crosses it: for force version 2.1,
			// current 2.1.0 with last 2.0.9 matches, while current 2.2 with last 2.1 does not.
			if (isVersionAtLeast(curParts, f.versionParts) && isVersionLower(lastParts, f.versionParts)) {
				new StringBuilder("curVer:").append(curVer)
						.append(", lastVer:").append(lastVer)
						.append(", forceLogoutVer:").append(f.version);
				return f;
			}
		}

		return null;
	}

	/**
	 * 檢查目前版本是否比或等於強制登出
	 *
	 * @param curVerParts        目前版本
	 * @param forceLogoutVersion 強制登出版本
	 * @return true 比強制登出版本新或相同，false 比強制登出版本舊
	 */
	@VisibleForTesting
	private boolean isVersionAtLeast(List<Integer> curVerParts, List<Integer> forceLogoutVersion) {
		// 對比版本
		int versionLength = (curVerParts.size() > forceLogoutVersion.size()) ? curVerParts.size() : forceLogoutVersion.size();
		for (int i = 0; i < versionLength; i++) {
			// Missing parts count as 0, so "2.1" and "2.1.0" compare equal.
			int curVal = (hasVersionPart(curVerParts, i)) ? curVerParts.get(i) : 0;
			int forceLogoutVal = (hasVersionPart(forceLogoutVersion, i)) ? forceLogoutVersion.get(i) : 0;
			if (curVal != forceLogoutVal) {
				return curVal >= forceLogoutVal;
			}
		}

		// Equal versions count as at least the force version.
		return true;
	}

	/**
	 * 檢查上次版本是否比強制登出低
	 *
	 * @param lastVerParts 上次版本
	 * @param forceLogoutVersion    強制登出版本
	 * @return true 上次版本你舊，false 上次版本比強制登出版本高
	 */
	@VisibleForTesting
	private boolean isVersionLower(List<Integer> lastVerParts, List<Integer> forceLogoutVersion) {
		// 對比版本
		int versionLength = (lastVerParts.size() > forceLogoutVersion.size()) ? lastVerParts.size() : forceLogoutVersion.size();
		for (int i = 0; i < versionLength; i++) {
			int curVal = (hasVersionPart(lastVerParts, i)) ? lastVerParts.get(i) : 0;
			int forceLogoutVal = (hasVersionPart(forceLogoutVersion, i)) ? forceLogoutVersion.get(i) : 0;
			if (curVal != forceLogoutVal) {
				return curVal < forceLogoutVal;
			}
		}

		// Equal versions are not lower, so a last version equal to the force version never
		// triggers a logout.
		return false;
	}

	static boolean hasVersionPart(List<Integer> versionParts, int index) {
		// True when the index lies within the list, i.e. index < size.
		return (versionParts.size() - 1) >= index;
	}

	/**
	 * Parse version string into array.
	 *
	 * @param version version string.
	 */
	@VisibleForTesting
	public static List<Integer> parseVersion(String version) {
		// The dot is escaped because split takes a regex. Empty segments, as in "2..1", make
		// parseInt throw.
		String[] versionParts = version.split("\\.");

		List<Integer> parts = new ArrayList<>();
		for (String part : versionParts) {
			parts.add(Integer.parseInt(part));
		}

		return parts;
	}
}
