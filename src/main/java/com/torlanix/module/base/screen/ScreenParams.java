/*
 * Plain holder: only context is fixed at construction. The other public fields are set directly
 * and stay null, false or 0 until then.
 */
package com.torlanix.module.base.screen;

import android.content.Context;
import android.os.Bundle;

/**
 * A fragment to open by its type (class name), with its arguments and target frame.
 */
public final class ScreenParams {

    public final Context context;
    public Bundle bundle;
    public boolean addToBackStack;
    public String type;
    public int frameId;

    public ScreenParams(Context context) {
        this.context = context;
    }
}
