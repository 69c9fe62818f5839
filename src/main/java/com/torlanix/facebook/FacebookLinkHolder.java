/*
 * Holds one optional Uri. A link counts as present whenever the field is non-null.
 */
package com.torlanix.facebook;

import android.net.Uri;

public final class FacebookLinkHolder {

    public Uri link;

    public final boolean hasLink() {
        return link != null;
    }
}
