/*
 * Sorts ForceLogoutVersion2 items by their lists of numeric version parts, highest version first.
 * compare walks both lists part by part, and wherever hasVersionPart reports no part at an index,
 * 0 takes its place.
 */
package com.torlanix.startup;

import java.util.Comparator;
import java.util.List;

/**
 * Orders force logout versions from the highest version to the lowest.
 */
public final class ForceLogoutVersionComparator implements Comparator {
	final ForceLogoutChecker checker;

	public ForceLogoutVersionComparator(ForceLogoutChecker checker) {
		this.checker = checker;
	}

	@Override
	public final int compare(Object first, Object second) {
		// Unchecked casts, so the list must hold only ForceLogoutVersion2 items.
		ForceLogoutVersion2 firstVersion = (ForceLogoutVersion2) first;
		ForceLogoutVersion2 secondVersion = (ForceLogoutVersion2) second;
		List<Integer> version1Parts = firstVersion.versionParts;
		List<Integer> version2Parts = secondVersion.versionParts;
		// Loops to the longer list's length so that extra trailing parts still decide the order;
		// e.g. 2.1 against 2.1.3 reaches index 2, where 2.1 has no part and gets 0, so 2.1.3 comes
		// first.
		int versionLength = (version1Parts.size() > version2Parts.size()) ? version1Parts.size() : version2Parts.size();
		for (int i = 0; i < versionLength; ++i) {
			int version1PartValue = (ForceLogoutChecker.hasVersionPart(version1Parts, i)) ? (version1Parts.get(i)) : 0;
			int version2PartValue = (ForceLogoutChecker.hasVersionPart(version2Parts, i)) ? (version2Parts.get(i)) : 0;
			if (version1PartValue != version2PartValue) {
				// Second minus first gives descending order, e.g. 3.0 against 2.5 returns 2 - 3 =
				// -1, putting 3.0 first.
				return version2PartValue - version1PartValue;
			}
		}

		// Equal only when every compared part matches, which includes two empty lists.
		return 0;
	}
}
