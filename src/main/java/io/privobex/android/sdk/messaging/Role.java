/*
 * Lists the chatroom roles the messaging server uses, with UNKNOWN as the fallback for names that
 * match no constant.
 */
package io.privobex.android.sdk.messaging;

/**
 * The role of a user in a chatroom, as the messaging server names it.
 */
public enum Role {
    GLOBAL_MANAGER,
    LOCAL_MANAGER,
    MASTER,
    MODERATOR,
    NORMAL,
    BLOCKED,
    UNKNOWN;

    /**
     * Null or a name with no matching constant gives UNKNOWN.
     */
    static Role fromString(String name) {
        if (name != null) {
            for (Role role : values()) {
                // Matching is exact and case-sensitive: "MASTER" gives MASTER, but "master" gives
                // UNKNOWN.
                if (role.name().equals(name)) {
                    return role;
                }
            }
        }
        return UNKNOWN;
    }
}
