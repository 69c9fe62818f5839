/*
 * Immutable share payload made from a builder with six loose fields. The text is the first
 * non-empty of description, message and title, and the link is the first non-empty of imageUrl,
 * url and link. share joins the two into one plain-text ACTION_SEND intent shown through the
 * system chooser.
 */
package com.torlanix.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * A text to share and the link that goes with it, handed to the system's share chooser.
 */
public final class ShareContent {

    public final String description;
    public final String imageUrl;

    private ShareContent(ShareContentBuilder builder) {
        // Screens fill the text as a description, a message or a title, and the link as an
        // image url, a url or a link.
        this.description = firstOf(builder.description, builder.message, builder.title);
        this.imageUrl = firstOf(builder.imageUrl, builder.url, builder.link);
    }

    private static String firstOf(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        // When every value is null or empty the result is the empty string, never null, so share
        // can concatenate without checks.
        return "";
    }

    public void share(Context context) {
        // With no link the text is sent alone; otherwise it is the text, a newline, then the link.
        String text = TextUtils.isEmpty(imageUrl) ? description : description + "\n" + imageUrl;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        // NEW_TASK lets a context that is not an Activity start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Fields left null are skipped by firstOf, and build can be called more than once on the same
     * builder.
     */
    public static final class ShareContentBuilder {
        public String description;
        public String imageUrl;
        public String title;
        public String message;
        public String url;
        public String link;

        public ShareContent build() {
            return new ShareContent(this);
        }
    }
}
