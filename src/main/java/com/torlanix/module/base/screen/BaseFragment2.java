package com.torlanix.module.base.screen;

import android.support.v4.app.Fragment;

/**
 * Root of the fragments that hold Rx subscriptions.
 */
public class BaseFragment2 extends Fragment {
}
