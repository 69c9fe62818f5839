// Stand-in for the spinner date picker's SpinnerDatePickerDialogBuilder
// (com.tsongkha.spinnerdatepicker), which no registry serves. The app sets its fields directly
// under the names it uses: a the context, b the listener, c and d the dialog and spinner themes,
// e the date shown first, f the earliest and g the latest date that can be picked.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SpinnerDatePickerDialogBuilder {
    public Context a;
    public DatePickerDialog.OnDateSetListener b;
    public int c = -1;
    public int d = -1;
    public Calendar e = new GregorianCalendar(1980, 0, 1);
    public Calendar f = new GregorianCalendar(1900, 0, 1);
    public Calendar g = new GregorianCalendar(2100, 0, 1);
}
