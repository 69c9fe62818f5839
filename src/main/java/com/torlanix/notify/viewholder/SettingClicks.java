/*
 * A static dispatcher that the setting view holders share: given the listener and a row's type
 * code, it calls the matching numbered callback.
 */
package com.torlanix.notify.viewholder;

import com.torlanix.settings.SettingAdapter;

/**
 * Maps a clickable setting row's type code to its callback, in type order: 1-5 the push
 * switches, 7-9 the e-mail switches, 12, 13 and 15 the two-line rows (14, the version, takes no
 * click), 16-19 the single-line rows, 20 the SMS switch.
 */
final class SettingClicks {

    private SettingClicks() {
    }

    static void fire(SettingAdapter.SettingAdapterListener l, int type) {
        // A row built without a listener is ignored here, so the view holders can call this
        // without their own null check.
        if (l == null) {
            return;
        }
        switch (type) {
            case 1: l.onSettingClick1(); break;
            case 2: l.onSettingClick2(); break;
            case 3: l.onSettingClick3(); break;
            case 4: l.onSettingClick4(); break;
            case 5: l.onSettingClick5(); break;
            // Callback numbers run on without gaps while type codes skip the section and divider
            // codes, so from here on the two differ; for example, type 7 calls onSettingClick6.
            case 7: l.onSettingClick6(); break;
            case 8: l.onSettingClick7(); break;
            case 9: l.onSettingClick8(); break;
            case 12: l.onSettingClick9(); break;
            case 13: l.onSettingClick10(); break;
            case 15: l.onSettingClick11(); break;
            case 16: l.onSettingClick12(); break;
            case 17: l.onSettingClick13(); break;
            case 18: l.onSettingClick14(); break;
            case 19: l.onSettingClick15(); break;
            case 20: l.onSettingClick16(); break;
            // Any other code, such as 0, 6, 10, 11 or 14, calls nothing.
            default: break;
        }
    }
}
