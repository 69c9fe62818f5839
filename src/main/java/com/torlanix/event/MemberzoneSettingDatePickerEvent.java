/*
 * Immutable event carrying the target field, a preset date and a birthday flag.
 */
package com.torlanix.event;

import android.widget.EditText;

/**
 * Asks the member setting screen to pick a date for the given field (zeros: no preset date).
 */
public final class MemberzoneSettingDatePickerEvent {
    private final EditText editText;
    private final int year;
    /**
     * month is passed through unchanged, and nothing here says whether it counts from 0 or 1, so
     * sender and receiver must agree.
     */
    private final int month;
    private final int day;
    private final boolean isBirthday;

    public MemberzoneSettingDatePickerEvent(EditText editText, int year, int month, int day, boolean isBirthday) {
        this.editText = editText;
        this.year = year;
        this.month = month;
        this.day = day;
        this.isBirthday = isBirthday;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns the same EditText as getEditText; the two getters are interchangeable.
     */
    public EditText getView() {
        return editText;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean getIsBirthday() {
        return isBirthday;
    }
}
