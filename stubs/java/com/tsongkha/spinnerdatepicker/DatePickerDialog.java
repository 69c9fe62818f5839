// Stand-in for the spinner date picker's DatePickerDialog (com.tsongkha.spinnerdatepicker), which no
// registry serves: a dialog with year, month and day spinners kept between the earliest and latest
// date; OK hands the picked date (month 0-based) to the listener's a(year, month, day).
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {
        void a(int year, int month, int day);
    }

    private final OnDateSetListener callBack;
    private final Calendar minDate;
    private final Calendar maxDate;
    private final NumberPicker yearSpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker daySpinner;

    /**
     * spinnerTheme goes unused here, while the library's dialog styles its year, month and day
     * spinners with it.
     */
    public DatePickerDialog(Context context, int theme, int spinnerTheme, OnDateSetListener callBack,
                            Calendar defaultDate, Calendar minDate, Calendar maxDate) {
        super(context, theme > 0 ? theme : 0);
        this.callBack = callBack;
        this.minDate = minDate;
        this.maxDate = maxDate;

        LinearLayout spinners = new LinearLayout(context);
        spinners.setOrientation(LinearLayout.HORIZONTAL);
        spinners.setGravity(Gravity.CENTER);
        yearSpinner = new NumberPicker(context);
        monthSpinner = new NumberPicker(context);
        daySpinner = new NumberPicker(context);
        spinners.addView(yearSpinner);
        spinners.addView(monthSpinner);
        spinners.addView(daySpinner);
        setView(spinners);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);

        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                update(yearSpinner.getValue(), monthSpinner.getValue() - 1, daySpinner.getValue());
            }
        };
        yearSpinner.setOnValueChangedListener(onChange);
        monthSpinner.setOnValueChangedListener(onChange);
        daySpinner.setOnValueChangedListener(onChange);
        update(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH));
    }

    /** Shows the date, moved into the allowed range, with each spinner bounded by that range. */
    private void update(int year, int month, int day) {
        Calendar date = new GregorianCalendar(year, month, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (date.before(minDate)) {
            date = (Calendar) minDate.clone();
        } else if (date.after(maxDate)) {
            date = (Calendar) maxDate.clone();
        }
        int y = date.get(Calendar.YEAR);
        int m = date.get(Calendar.MONTH);
        boolean minYear = y == minDate.get(Calendar.YEAR);
        boolean maxYear = y == maxDate.get(Calendar.YEAR);
        boolean minMonth = minYear && m == minDate.get(Calendar.MONTH);
        boolean maxMonth = maxYear && m == maxDate.get(Calendar.MONTH);
        setRange(yearSpinner, minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR), y);
        setRange(monthSpinner, minYear ? minDate.get(Calendar.MONTH) + 1 : 1,
                maxYear ? maxDate.get(Calendar.MONTH) + 1 : 12, m + 1);
        setRange(daySpinner, minMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? maxDate.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH),
                date.get(Calendar.DAY_OF_MONTH));
    }

    private static void setRange(NumberPicker spinner, int min, int max, int value) {
        spinner.setMinValue(min);
        spinner.setMaxValue(max);
        spinner.setValue(value);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callBack != null) {
            callBack.a(yearSpinner.getValue(), monthSpinner.getValue() - 1, daySpinner.getValue());
        }
    }
}
