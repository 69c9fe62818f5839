/*
 * One force logout entry; ForceLogoutChecker fills versionParts from version before comparing
 * entries.
 */
package com.torlanix.startup;

import java.util.List;

public final class ForceLogoutVersion2 {
	public List<Integer> versionParts;
	public String name;
	public String version;
}
