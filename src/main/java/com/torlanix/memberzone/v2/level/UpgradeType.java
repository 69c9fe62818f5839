/*
 * Upgrade modes, matched by name with MemberUpgradeCondition.UpgradeType strings.
 */
package com.torlanix.memberzone.v2.level;

public enum UpgradeType {
    TierByTier,
    DirectUpgrade
}
