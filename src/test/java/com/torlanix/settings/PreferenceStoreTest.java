/*
 * Checks the notification flags kept in the store's preferences under Robolectric's application.
 * The test seeds the notification record as JSON, reads the defaults of two switches, and then,
 * for each switch, toggles it and copies it into the record. Finally it parses the record back to
 * confirm both flags were flipped.
 */
package com.torlanix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.notify.EmailNotificationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screen's e-mail and SMS switches: a tap flips the stored flag from its default, and
 * the flag is copied into the notification record the app sends back to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void switchTapFlipsDefaultAndUpdatesRecord() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        // The test works on the store's own preferences object, so the record seeded below is the
        // one the store's methods read and write.
        SharedPreferences sp = store.prefs;
        sp.edit().putString("pref_email_notify_data", "{\"IsEnableEDM\":true,\"IsEnableEdmSMS\":false}").commit();

        // E-mail switches default to on, the SMS switch to off.
        assertTrue(PreferenceStore.getPreferenceBoolean("pref_email_promotion", sp));
        assertFalse(PreferenceStore.getPreferenceBoolean("pref_sms_promote", sp));

        // Each switch is toggled and then updated, in that order, because the record takes the
        // flag as it stands after the tap. E-mail goes from true to false and SMS from false to
        // true, which is what the assertions below expect.
        store.togglePreference("pref_email_promotion", sp);
        store.updateEmailNotifyPreference("pref_email_promotion", sp);
        store.togglePreference("pref_sms_promote", sp);
        store.updateEmailNotifyPreference("pref_sms_promote", sp);

        EmailNotificationData record = ApiUrls.gson.fromJson(
                sp.getString("pref_email_notify_data", ""), EmailNotificationData.class);
        assertEquals(Boolean.FALSE, record.getIsEnableEDM());
        assertEquals(Boolean.TRUE, record.getIsEnableEdmSMS());
    }
}
