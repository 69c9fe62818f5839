/*
 * Maps member status names to levels 0 to 2. getLevelByName ignores case, so "vip" gives 1, and it
 * returns Normal's level 0 for a null or unknown name.
 */
package com.torlanix.memberzone;

public enum MemberStatus {
    Normal("Normal", 0),
    Vip("Vip", 1),
    LocationVip("LocationVip", 2);

    public String mName;
    public int mMemberStatusLevel;

    MemberStatus(String name, int level) {
        mName = name;
        mMemberStatusLevel = level;
    }

    public static int getLevelByName(String name) {
        for (MemberStatus status : MemberStatus.values()) {
            if (status.mName.equalsIgnoreCase(name)) {
                return status.mMemberStatusLevel;
            }
        }

        return Normal.mMemberStatusLevel;
    }
}
