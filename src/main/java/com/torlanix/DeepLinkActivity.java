/*
 * Trampoline that turns an incoming link into extras for WelcomePageActivity and then closes
 * itself. It records whether the scheme is exactly "http" or the app's referral scheme string,
 * whether the host parses to the LinePayCancel or LinePayConfirm page target, and the full link
 * URL.
 */
package com.torlanix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torlanix.data.enums.PageTarget;

public class DeepLinkActivity extends Activity {
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, WelcomePageActivity.class);
        Bundle bundle = new Bundle();
        String scheme = getIntent().getScheme();
        boolean fromLinePay = false;
        // A null scheme counts as not referred, and "https" does not match because only the exact
        // "http" string is compared.
        bundle.putBoolean("com.torlanix.welcomepageactivity.from.ref",
                scheme != null && ("http".equals(scheme) || getString(R.string.ref_scheme).equals(scheme)));
        Uri uri = getIntent().getData();
        if (uri != null) {
            String host = uri.getHost();
            if (host != null) {
                PageTarget pt = PageTarget.parse(host);
                if (pt == PageTarget.LinePayCancel || pt == PageTarget.LinePayConfirm) {
                    fromLinePay = true;
                }
            }
        }
        bundle.putBoolean("com.torlanix.welcomepageactivity.from.line", fromLinePay);
        bundle.putString("com.torlanix.welcomepageactivity.url", getIntent().getData().toString());
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing right after startActivity means back from the welcome page does not return
        // here.
        finish();
    }
}
