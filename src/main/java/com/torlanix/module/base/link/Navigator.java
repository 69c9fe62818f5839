/*
 * Contract for something that opens a destination from a Context and carries a resolved flag.
 */
package com.torlanix.module.base.link;

import android.content.Context;

public interface Navigator {
  Navigator setResolved(boolean isResolved);
  void navigate(Context activity);
  boolean isResolved();
}
