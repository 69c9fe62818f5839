/*
 * Opens app screens by starting ACTION_VIEW intents whose URI is built from the app package name
 * and a path. The Builder turns a path, optional flags and optional extras into the intent that
 * navigate later starts. When memory is low, navigate also shows a toast and starts a homepage
 * intent from createIntent.
 */
package com.torlanix.module.base.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.text.LowMemoryChecker;

import app.module.base.res.R;

public final class SchemeNavigator implements com.torlanix.module.base.link.Navigator {

  Intent intent;
  private static final String packageName = AppContextProxy.getInstance().getContext().getPackageName();
  private static final String schemeFormat = packageName + ".scheme.module://%1$s/";

  public SchemeNavigator(Intent intent) {
    this.intent = intent;
  }

  @Override
  final public void navigate(Context context) {
    if (LowMemoryChecker.isLowMemory()) {
      Intent intent = createIntent(context);
      Toast.makeText(context, R.string.low_memory, Toast.LENGTH_SHORT).show();
      context.startActivity(intent);
    }
    context.startActivity(intent);
  }

  @Override
  final public com.torlanix.module.base.link.Navigator setResolved(boolean isResolved) {
    // no implementation.
    return null;
  }

  @Override
  final public boolean isResolved() {
    // no implementation
    return false;
  }

  /**
   * Builds a homepage-scheme intent with CLEAR_TOP, which navigate uses only when memory is low.
   */
  Intent createIntent(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    String url = String.format(schemeFormat, context.getString(R.string.scheme_homepage));
    intent.setData(Uri.parse(url));
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  public static final class Builder {

    private String path;

    private String suffix;

    Integer flags;

    Bundle extras;

    public Builder(String path) {
      this.path = path;
    }

    public final SchemeNavigator build() {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      String url = String.format(schemeFormat, path);
      // When suffix is set, it is appended after the trailing slash.
      intent.setData(Uri.parse(suffix != null ? url + suffix : url));
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      if (flags != null) {
        // setFlags replaces any flags already on the intent; a null value leaves them untouched.
        intent.setFlags(flags);
      }
      if (extras != null) {
        intent.putExtras(extras);
      }
      return new SchemeNavigator(intent);
    }
  }
}
