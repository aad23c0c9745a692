package com.telnofen.gongdoocar.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Year, month and day pickers, added side by side into the given layout (the timepicker root).
 */
public class DatePickerView implements NumberPicker.OnValueChangeListener {

	public PopupWindow popup;

	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;
	private final NumberPicker dayPicker;

	public DatePickerView(View view) {
		LinearLayout row = new LinearLayout(view.getContext());
		row.setOrientation(LinearLayout.HORIZONTAL);
		yearPicker = addPicker(row, 1900, Calendar.getInstance().get(Calendar.YEAR));
		monthPicker = addPicker(row, 1, 12);
		dayPicker = addPicker(row, 1, 31);
		((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private NumberPicker addPicker(LinearLayout row, int min, int max) {
		NumberPicker picker = new NumberPicker(row.getContext());
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		picker.setOnValueChangedListener(this);
		row.addView(picker, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	/** month0 is zero-based, as in Calendar. */
	public void setDate(int year, int month0, int day) {
		if (year > yearPicker.getMaxValue()) {
			yearPicker.setMaxValue(year);
		}
		yearPicker.setValue(year);
		monthPicker.setValue(month0 + 1);
		updateDays();
		dayPicker.setValue(day);
	}

	/** The picked date as yyyy-MM-dd. */
	public String getDate() {
		return String.format(Locale.US, "%04d-%02d-%02d", yearPicker.getValue(),
				monthPicker.getValue(), dayPicker.getValue());
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker != dayPicker) {
			updateDays();
		}
	}

	private void updateDays() {
		int days = new GregorianCalendar(yearPicker.getValue(), monthPicker.getValue() - 1, 1)
				.getActualMaximum(Calendar.DAY_OF_MONTH);
		dayPicker.setMaxValue(days);
	}
}
