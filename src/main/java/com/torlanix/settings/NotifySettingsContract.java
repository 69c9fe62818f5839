/*
 * Callback interface the settings presenter uses to send rows, messages and errors back to the
 * screen; SettingsFragment implements it.
 */
package com.torlanix.settings;

import com.torlanix.notify.item.SettingItem;

import java.util.List;

/**
 * The settings screen as NotifySettingsPresenter and its callbacks drive it.
 */
public interface NotifySettingsContract {

    interface NotifyViewListener {
        void showSettingItems(List<SettingItem> items);

        void refreshView();

        /**
         * Receives whether a referee is bound; the fragment passes it on to the navigator.
         */
        void setRefereeBindMan(boolean isBindMan);

        void showMessage(String message);

        void showError(String message);

        /**
         * A settings update failed; there is no message to show.
         */
        void onError();

        /**
         * The fragment responds by opening the login page.
         */
        void onNotLoggedIn();
    }
}
