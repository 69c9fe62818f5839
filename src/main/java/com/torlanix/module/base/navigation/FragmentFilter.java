/*
 * Declares two yes-or-no tests, one over a support Fragment and one over any Object.
 */
package com.torlanix.module.base.navigation;

import android.support.v4.app.Fragment;

public interface FragmentFilter {

    boolean acceptsFragment(Fragment fragment);

    boolean accepts(Object forWhat);
}
