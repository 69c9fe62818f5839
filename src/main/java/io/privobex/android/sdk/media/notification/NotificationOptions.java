/*
 * Holds the settings for a media notification: which actions to show, which of them go in the
 * compact view, button and icon resources, the large icon, the color and a target class name.
 * Callers build it with Builder, which checks the actions before creating the object. It is
 * Parcelable, and writeToParcel and the Parcel constructor must handle the fields in the same
 * order. The action list and index array are stored as passed, with no copy.
 */
package io.privobex.android.sdk.media.notification;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class NotificationOptions implements Parcelable {

    /**
     * Unset fields keep Java defaults: 0 for resource ids and color, null for the rest.
     */
    public static class Builder {

        private List<String> actions;
        private int[] compatActionIndices;
        private @DrawableRes int pauseDrawableResId;
        private @DrawableRes int playDrawableResId;
        private @DrawableRes int skipPrevDrawableResId;
        private @DrawableRes int skipNextDrawableResId;
        private @DrawableRes int clearDrawableResId;
        private @DrawableRes int smallIconResId;
        private Bitmap largeIcon;
        private @ColorInt int color;
        private String targetClassName;

        /**
         * Runs validate first, so an invalid action setup throws IllegalArgumentException and no
         * object is built.
         */
        public NotificationOptions build() throws IllegalArgumentException {
            validate();
            return new NotificationOptions(
                    actions,
                    compatActionIndices,
                    pauseDrawableResId,
                    playDrawableResId,
                    skipPrevDrawableResId,
                    skipNextDrawableResId,
                    clearDrawableResId,
                    smallIconResId,
                    largeIcon,
                    color,
                    targetClassName);
        }

        /**
         * If actions is null, every check is skipped, even when compat indices were given.
         */
        private void validate() throws IllegalArgumentException {
            if (actions == null) {
                return;
            }
            // Once actions are set, compact indices are required, even as an empty array.
            if (compatActionIndices == null) {
                throw new IllegalArgumentException("compatActionIndices are not set.");
            }
            // Limits are at most 4 actions and at most 3 compact indices.
            if (actions.size() > 4) {
                throw new IllegalArgumentException("Actions list size should be less or equal to 4.");
            }

            if (compatActionIndices.length > 3) {
                throw new IllegalArgumentException("compatActionIndices should be less or equal to 3.");
            }

            // Each action must exactly equal one of these four strings. Listing the same action
            // twice is not rejected.
            List<String> validActions = new ArrayList<>();
            validActions.add("io.privobex.android.sdk.media.playback");
            validActions.add("io.privobex.android.sdk.media.prev");
            validActions.add("io.privobex.android.sdk.media.next");
            validActions.add("io.privobex.android.sdk.media.clear");

            for (String action : actions) {
                if (!validActions.contains(action)) {
                    throw new IllegalArgumentException("Invalid action: " + action + ".");
                }
            }

            // Each index must be below the number of actions. With 3 actions, 3 is rejected and 0
            // to 2 pass.
            for (int index: compatActionIndices) {
                if (index >=  actions.size()) {
                    throw new IllegalArgumentException("Invalid compat action index: " + index + ".");
                }
            }

            // Every compat action index should be unique.
            for (int i = 0; i < compatActionIndices.length; i++) {
                // Compares every pair; with {0, 2, 0}, the pair at positions 0 and 2 matches and
                // throws.
                for (int j = i + 1; j < compatActionIndices.length; j ++) {
                    if (compatActionIndices[i] == compatActionIndices[j]) {
                        throw new IllegalArgumentException("Every compat action index should be unique.");
                    }
                }
            }
        }

        /**
         * Sets both together, since validate reads the indices against this list.
         */
        public Builder setActions(List<String> actions, int[] compatActions) {
            this.actions = actions;
            this.compatActionIndices = compatActions;
            return this;
        }

        public Builder setPauseDrawableResId(@DrawableRes int pauseDrawableResId) {
            this.pauseDrawableResId = pauseDrawableResId;
            return this;
        }

        public Builder setPlayDrawableResId(@DrawableRes int playDrawableResId) {
            this.playDrawableResId = playDrawableResId;
            return this;
        }

        public Builder setSkipPrevDrawableResId(@DrawableRes int skipPrevDrawableResId) {
            this.skipPrevDrawableResId = skipPrevDrawableResId;
            return this;
        }

        public Builder setSkipNextDrawableResId(@DrawableRes int skipNextDrawableResId) {
            this.skipNextDrawableResId = skipNextDrawableResId;
            return this;
        }

        public Builder setClearDrawableResId(@DrawableRes int clearDrawableResId) {
            this.clearDrawableResId = clearDrawableResId;
            return this;
        }

        public Builder setSmallIconResId(@DrawableRes int smallIconResId) {
            this.smallIconResId = smallIconResId;
            return this;
        }

        public Builder setLargeIcon(Bitmap largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setTargetClassName(String targetClassName) {
            this.targetClassName = targetClassName;
            return this;
        }
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<NotificationOptions> CREATOR = new Creator<NotificationOptions>() {

        @Override
        public NotificationOptions createFromParcel(Parcel parcel) {
            return new NotificationOptions(parcel);
        }

        @Override
        public NotificationOptions[] newArray(int size) {
            return new NotificationOptions[size];
        }
    };

    private List<String> actions;
    private int[] compatActionIndices;
    private @DrawableRes int pauseDrawableResId;
    private @DrawableRes int playDrawableResId;
    private @DrawableRes int skipPrevDrawableResId;
    private @DrawableRes int skipNextDrawableResId;
    private @DrawableRes int clearDrawableResId;
    private @DrawableRes int smallIconResId;
    private Bitmap largeIcon;
    private @ColorInt int color;
    private String targetClassName;

    /**
     * Called by Builder.build after validation; it stores the references as given.
     */
    private NotificationOptions(List<String> actions, int[] compatActionIndices,
                                @DrawableRes int pauseDrawableResId, @DrawableRes int playDrawableResId,
                                @DrawableRes int skipPrevDrawableResId, @DrawableRes int skipNextDrawableResId,
                                @DrawableRes int clearDrawableResId,
                                @DrawableRes int smallIconResId, Bitmap largeIcon, @ColorInt int color,
                                String targetClassName) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.pauseDrawableResId = pauseDrawableResId;
        this.playDrawableResId = playDrawableResId;
        this.skipPrevDrawableResId = skipPrevDrawableResId;
        this.skipNextDrawableResId = skipNextDrawableResId;
        this.clearDrawableResId = clearDrawableResId;
        this.smallIconResId = smallIconResId;
        this.largeIcon = largeIcon;
        this.color = color;
        this.targetClassName = targetClassName;
    }

    /**
     * Reads must follow writeToParcel's order exactly, or every later field gets the wrong value.
     * A null list or array written by writeToParcel comes back as null.
     */
    protected NotificationOptions(Parcel in) {
        actions = in.createStringArrayList();
        compatActionIndices = in.createIntArray();
        pauseDrawableResId = in.readInt();
        playDrawableResId = in.readInt();
        skipPrevDrawableResId = in.readInt();
        skipNextDrawableResId = in.readInt();
        clearDrawableResId = in.readInt();
        smallIconResId = in.readInt();
        largeIcon = in.readParcelable(Bitmap.class.getClassLoader());
        color = in.readInt();
        targetClassName = in.readString();
    }

    /**
     * @return NOTIFICATION_ACTIONS list.
     */
    public List<String> getActions() {
        return actions;
    }

    /**
     * Returns the stored array itself, so writing to it changes this object.
     */
    public int[] getCompatActionIndices() {
        return compatActionIndices;
    }

    /**
     * @return a drawable resource id of pause button displayed in notification.
     */
    public @DrawableRes int getPauseDrawableResId() {
        return pauseDrawableResId;
    }

    /**
     * @return a drawable resource id of play button displayed in notification.
     */
    public @DrawableRes int getPlayDrawableResId() {
        return playDrawableResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return a drawable resource id of skip to previous button displayed in notification.
     */
    public @DrawableRes int getSkipPrevDrawableResId() {
        return skipPrevDrawableResId;
    }

    /**
     * @return a drawable resource id of skip to next button displayed in notification.
     */
    public @DrawableRes int getSkipNextDrawableResId() {
        return skipNextDrawableResId;
    }

    /**
     * @return a drawable resource id of close button displayed in notification.
     */
    public @DrawableRes int getClearDrawableResId() {
        return clearDrawableResId;
    }

    /**
     * @return a drawable resource id of small icon displayed in notification.
     */
    public @DrawableRes int getSmallIconResId() {
        return smallIconResId;
    }

    /**
     * @return large Bitmap displayed in notification.
     */
    public Bitmap getLargeIcon() {
        return largeIcon;
    }

    /**
     * @return the notification color.
     */
    public @ColorInt int getColor() {
        return color;
    }

    /**
     * @return the target class name.
     */
    public String getTargetClassName() {
        return targetClassName;
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface NOTIFICATION_ACTIONS {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(actions);
        dest.writeIntArray(compatActionIndices);
        dest.writeInt(pauseDrawableResId);
        dest.writeInt(playDrawableResId);
        dest.writeInt(skipPrevDrawableResId);
        dest.writeInt(skipNextDrawableResId);
        dest.writeInt(clearDrawableResId);
        dest.writeInt(smallIconResId);
        dest.writeParcelable(largeIcon, flags);
        dest.writeInt(color);
        dest.writeString(targetClassName);
    }
}
