package com.telnofen.gongdoocar.widget;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

	/** True when the whole text is a real date in the given pattern, e.g. "1990-05-21". */
	public static boolean isDate(String text, String pattern) {
		if (text == null) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		return format.parse(text, position) != null && position.getIndex() == text.length();
	}
}
