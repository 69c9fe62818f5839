package com.torlanix.module.login.spec;

import android.support.annotation.DrawableRes;

/**
 * 登入流程下各流程所需的文字和背景
 */

public interface LoginButtonSpec {

    // Button label.
    String getText();

    // Icon drawable, 0 for none.
    @DrawableRes
    int getIconResId();

    // Background drawable.
    int getBackgroundResId();

}
