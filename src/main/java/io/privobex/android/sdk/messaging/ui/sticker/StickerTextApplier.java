/*
 * Builds the displayed text for a Message and puts it into a TextView. render copies the text into
 * a SpannableStringBuilder. Plain messages are returned at once with code 1. Sticker messages go
 * through the SpanLoader, which may answer first with a placeholder span (code 0) and then with
 * the loaded span (code 1), each covering the whole text. setTextWithStickers tags each call with
 * a per-view token, so only the most recent request for a view can change its text.
 */
package io.privobex.android.sdk.messaging.ui.sticker;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import io.privobex.android.sdk.messaging.Message;

class StickerTextApplier {

    private SpanLoader loader;

    // Latest request per view, shared by all appliers (one is made per display), so a result for a
    // message the view no longer shows is dropped.
    private static final Map<TextView, Object> latestRequests = new WeakHashMap<TextView, Object>();

    public StickerTextApplier(SpanLoader loader) {
        this.loader = loader;
    }

    public static StickerTextApplier create(SpanLoader loader) {
        return new StickerTextApplier(loader);
    }

    private <T extends CharSequence> void applySticker(
            final T text,
            final SpannedCallback callback,
            final SpannableStringBuilder builder,
            String stickerUrl) {
        // The length is captured now because the span callbacks may arrive later; each span covers
        // the range from 0 to this length.
        final int len = text.length();

        loader.loadSpan(stickerUrl, new SpanCallback() {

            // Code 0 marks the placeholder span; applySpan below sends code 1 for the loaded
            // sticker.
            public void applyDefaultSpan(ImageSpan span) {
                builder.setSpan(span, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                callback.onResult(text, builder, 0);
            }

            public void applySpan(ImageSpan span) {
                builder.setSpan(span, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                callback.onResult(text, builder, 1);
            }

            // Errors change nothing, so the view keeps whatever the placeholder result already
            // set.
            public void onStickerError(StickerException e) {

            }

            @Override
            public void onError(StickerException error) {
                onStickerError(error);
            }

            @Override
            public void onGetDefaultResult(ImageSpan result) {
                applyDefaultSpan(result);
            }

            @Override
            public void onGetResult(ImageSpan result) {
                applySpan(result);
            }
        });
    }

    public void setTextWithStickers(final Message message, final TextView view) {
        if (view == null) {
            return;
        }
        // Each call gets a fresh token; results compare it by identity with the view's current
        // token.
        final Object request = new Object();
        latestRequests.put(view, request);
        render(message, new SpannedCallback<CharSequence>() {

            @Override
        public void onResult(CharSequence original, CharSequence span, int resultCode) {
            // A later call for this view has replaced the token, so this result belongs to an
            // older message and is ignored.
            if (latestRequests.get(view) != request) {
                return;
            }
            view.setText(span);
        }
    });
    }

    public <T extends Message> void render(T message, SpannedCallback callback) {
        CharSequence charSequence = message.getText();
        // subSequence over the full length followed by toString yields a plain String with no
        // spans.
        String plainText = charSequence.subSequence(0, charSequence.length()).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(plainText);
        // With no callback nothing is delivered, and the builder is simply discarded.
        if (callback == null) {
            return;
        }

        if (message.isSticker()) {
            applySticker(charSequence, callback, builder, message.getStickerUrl());
        } else {
            // Non-sticker messages get the plain String, so any spans on the original text are not
            // passed on.
            callback.onResult(charSequence, plainText, 1);

        }
    }
}
