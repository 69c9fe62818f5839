/*
 * Replaces the content of one container view in a FragmentActivity with a configured fragment.
 * Callers fill the public fields and chained setters first, then call navigate. Inside a single
 * transaction, navigate applies the custom animations, the optional tag and the back-stack
 * handling. Call withDefaultArguments before navigate to merge default arguments into the
 * fragment's own bundle.
 */
package com.torlanix.module.base.link;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torlanix.module.base.screen.FragmentArgs;

/**
 * 以 fragment 取代指定容器內容的導航器。
 */
public class FragmentNavigator implements com.torlanix.module.base.link.Navigator {

  private static final String TAG = FragmentNavigator.class.getSimpleName();
  /**
   * containerId and fragment must both be set before navigate, because they are passed straight to
   * replace.
   */
  public int containerId;
  public Fragment fragment;
  public boolean addToBackStack = false;
  private String tag = null;
  private String backStackName = null;
  /**
   * -1 means "not set" for each of the four animation ids.
   */
  private int enterAnim = -1;
  private int exitAnim = -1;
  private int popEnterAnim = -1;
  private int popExitAnim = -1;
  private boolean resolved = false;

  public FragmentNavigator() {}

  @Override
  final public void navigate(Context context) {
    // Any context that is not a FragmentActivity makes navigate do nothing, without an error.
    if (context instanceof FragmentActivity) {
      FragmentActivity activity = (FragmentActivity) context;
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      // Animations are applied only when all four ids were given; if any one is still -1, all of
      // them are skipped.
      if (enterAnim != -1 && exitAnim != -1 && popEnterAnim != -1 && popExitAnim != -1) {
        transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
      }
      if (tag != null) {
        transaction.replace(containerId, fragment, tag);
      } else {
        transaction.replace(containerId, fragment);
      }
      // Without the back stack, popping with a null name and POP_BACK_STACK_INCLUSIVE removes
      // every entry at once, before this transaction commits. The new fragment then replaces the
      // container with an empty stack behind it.
      if (addToBackStack) {
        transaction.addToBackStack(backStackName);
      } else {
        activity.getSupportFragmentManager().popBackStackImmediate(null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }
      // This commits even after the activity has saved its state, but the change may then be lost
      // if the activity is restored.
      transaction.commitAllowingStateLoss();
    }
  }

  @Override
  final public com.torlanix.module.base.link.Navigator setResolved(boolean isResolved) {
    resolved = true;
    return this;
  }

  @Override
  final public boolean isResolved() {
    return resolved;
  }

  public static final FragmentNavigator create() {
    return new FragmentNavigator();
  }

  public final FragmentNavigator setCustomAnimations(int enterAnim, int exitAnim, int popEnterAnim,
      int popExitAnim) {
    this.enterAnim = enterAnim;
    this.exitAnim = exitAnim;
    this.popEnterAnim = popEnterAnim;
    this.popExitAnim = popExitAnim;
    return this;
  }

  /**
   * 添加預設的 arguments
   *
   * @return  Return this navigator
   */
  public final FragmentNavigator withDefaultArguments() {
    if (fragment == null) {
      return this;
    }
    // Existing arguments are reused so keys the caller already set survive; the defaults are added
    // into that same bundle.
    Bundle bundle = fragment.getArguments();
    bundle = bundle != null ? bundle : new Bundle();
    FragmentArgs.addDefaultArguments(bundle);
    fragment.setArguments(bundle);
    return this;
  }

}
