/*
 * Shows a spinner-style date picker dialog whose starting date and optional upper limit come from
 * fragment arguments, and writes the picked date into a text field the caller supplies.
 * newInstance packs year, 1-based month, day and the max flag into a Bundle. onCreateDialog reads
 * them back, falls back to the current date 25 years earlier for any missing part, and copies the
 * results into the builder's fields before building the dialog. dateText must be assigned before a
 * date is set, because the callback a writes to it directly.
 */
package com.torlanix.datepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	private static String yearArg = "datepickerfragment.bundle.year";
	private static String monthArg = "datepickerfragment.bundle.month";
	private static String dayArg = "datepickerfragment.bundle.day";
	private static String hasMaxArg = "datepickerfragment.bundle.has.max";

	public EditText dateText;

	/**
	 * The date is stored only when year, month and day are all nonzero, so passing 0 for any of
	 * them leaves the dialog on its default date; month is 1-based here, e.g. 5 for May.
	 */
	public static DatePickerFragment newInstance(int year, int month, int day, boolean hasMax) {

		DatePickerFragment datePickerFragment = new DatePickerFragment();

		Bundle bundle = new Bundle();
		if (year != 0 && month != 0 && day != 0) {
			bundle.putInt(yearArg, year);
			bundle.putInt(monthArg, month);
			bundle.putInt(dayArg, day);
		}
		bundle.putBoolean(hasMaxArg, hasMax);
		datePickerFragment.setArguments(bundle);

		return datePickerFragment;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {

		// Default to today's date, 25 years back
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR) - 25;
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		if (getArguments() != null && getArguments().containsKey(yearArg)) {
			year = getArguments().getInt(yearArg);
		}
		if (getArguments() != null && getArguments().containsKey(monthArg)) {
			// Converts the stored 1-based month to Calendar's 0-based field: a stored 5 becomes 4,
			// which GregorianCalendar reads as May.
			month = getArguments().getInt(monthArg) - 1;
		}
		if (getArguments() != null && getArguments().containsKey(dayArg)) {
			day = getArguments().getInt(dayArg);
		}

		FragmentActivity context = getActivity();

		SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
		builder.a = context;
		builder.b = this;
		builder.e = new GregorianCalendar(year, month, day);

		// Yesterday
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -1);

		// max date
		if (getArguments() != null && getArguments().containsKey(hasMaxArg) && getArguments().getBoolean(hasMaxArg)) {
			// maxDate : Yesterday
			int dataYear = calendar.get(Calendar.YEAR);
			int dataMonth = calendar.get(Calendar.MONTH);
			int dataday = calendar.get(Calendar.DAY_OF_MONTH);
			// Rebuilding the calendar from year, month and day alone drops yesterday's time of
			// day, so the limit sits at midnight at the start of yesterday.
			builder.g = new GregorianCalendar(dataYear, dataMonth, dataday);
		}

		// Both checks run before the dialog is constructed, so a bad configuration surfaces as
		// IllegalArgumentException rather than as a dialog.
		if (builder.a == null) {
			throw new IllegalArgumentException("Context must not be null");
		}
		if (builder.g.getTime().getTime() <= builder.f.getTime().getTime()) {
			throw new IllegalArgumentException("Max date is not after Min date");
		}
		return new DatePickerDialog(builder.a, builder.c, builder.d, builder.b, builder.e, builder.f, builder.g);
	}

	/**
	 * Writes the picked date as year-month-day, with the month shifted back to 1-based and no zero
	 * padding: 0-based month 4, day 7 of 1990 gives "1990-5-7".
	 */
	@Override
	public final void a(int year, int month, int day) {
		dateText.setText(String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(day));
	}

}
