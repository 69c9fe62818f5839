/*
 * Static helpers that the chatroom views call to bind one message into their widgets. Each binder
 * returns early on a null view, so a layout may leave out the avatar, name, text or time. Avatar,
 * name and time are read from the message's creator and created date, while the text is handed to
 * StickerManager, which draws it into the view. The drawable and keyboard helpers wrap platform
 * lookups with null checks.
 */
package io.privobex.android.sdk.messaging.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalderio.android.util.AppUtils;

import io.privobex.android.sdk.base.internal.Utils;
import io.privobex.android.sdk.messaging.Message;
import io.privobex.android.sdk.messaging.User;
import io.privobex.android.sdk.messaging.ui.sticker.StickerManager;

import java.text.DateFormat;
import java.util.Date;

/**
 * View helpers of the chatroom views: lookups, and how a message's author, text and time show.
 */
final class ViewUtils {
    /**
     * Private constructor: the class has static methods only.
     */
    private ViewUtils() {
    }

    static View findView(View parent, int id) {
        return AppUtils.findViewById(parent, id);
    }

    static Activity getActivity(View view) {
        return AppUtils.getActivity(view);
    }

    static Activity findActivity(View view) {
        return AppUtils.getActivity(view);
    }

    static Drawable getDrawable(Context context, @DrawableRes int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        // Callers tint the drawable, so each gets its own state.
        return drawable == null ? null : drawable.mutate();
    }

    static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can give null, and then the keyboard is left as it is.
        if (manager != null) {
            manager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * The author's avatar, or the default one when the author has none; hidden when avatars are
     * off.
     */
    static void loadAvatar(ImageView view, Message message, Drawable defaultAvatar, boolean showAvatar) {
        // The message is read only after these checks pass, so it must be non-null from there on;
        // its creator may be null.
        if (view == null) return;
        if (!showAvatar) {
            view.setVisibility(View.GONE);
            return;
        }
        // Visibility is reset on every call, so a view hidden by an earlier call with avatars off
        // shows again.
        view.setVisibility(View.VISIBLE);
        User creator = message.getCreator();
        String avatar = creator != null ? creator.getAvatar() : null;
        // A missing creator, a null URL and an empty URL all show the default avatar without
        // starting a Glide request.
        if (avatar == null || avatar.isEmpty()) {
            view.setImageDrawable(defaultAvatar);
            return;
        }
        // The default avatar also stands in while loading and on failure; the loaded image is
        // cropped to a circle.
        Glide.with(view.getContext())
                .load(Utils.getGlideUrl(avatar))
                .apply(RequestOptions.circleCropTransform().placeholder(defaultAvatar).error(defaultAvatar))
                .into(view);
    }

    static void setName(TextView view, Message message, int authorColor) {
        if (view == null) return;
        User creator = message.getCreator();
        // A missing creator or name sets empty text, so a reused view never keeps an old name.
        view.setText(creator != null && creator.getName() != null ? creator.getName() : "");
        // 0 means no custom color and leaves the view's current text color; a color whose int
        // value is 0 therefore cannot be applied here.
        if (authorColor != 0) {
            view.setTextColor(authorColor);
        }
    }

    /**
     * The text with its stickers drawn in.
     */
    static void setText(TextView view, Message message) {
        if (view == null) return;
        StickerManager.getInstance(view.getContext()).display(message, view);
    }

    /**
     * "5 minutes ago" when relative, else the date and time.
     */
    static void setTime(TextView view, Message message, boolean relative) {
        if (view == null) return;
        long created = message.getCreatedDate();
        // Relative text is measured against the current clock with one minute as the smallest
        // unit; absolute text uses the default locale's short date and time forms.
        view.setText(relative
                ? DateUtils.getRelativeTimeSpanString(created, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
                : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(created)));
    }
}
