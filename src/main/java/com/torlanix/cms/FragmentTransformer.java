/*
 * Declares a single operation that maps a given Fragment to a returned Fragment.
 */
package com.torlanix.cms;

import android.support.v4.app.Fragment;

public interface FragmentTransformer {
    Fragment transform(Fragment original);
}
