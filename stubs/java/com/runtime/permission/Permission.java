// Stand-in (see PermissionChecker): the answer to a permission request; b is whether it was
// granted, c whether the platform would show a rationale for asking again.
package com.runtime.permission;

public class Permission {
    public final boolean b;
    public final boolean c;

    public Permission(boolean granted, boolean shouldShowRationale) {
        this.b = granted;
        this.c = shouldShowRationale;
    }
}
