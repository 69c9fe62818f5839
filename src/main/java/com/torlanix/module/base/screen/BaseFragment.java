package com.torlanix.module.base.screen;

import android.support.v4.app.Fragment;

/**
 * Root of the app's content fragments.
 */
public class BaseFragment extends Fragment {
}
