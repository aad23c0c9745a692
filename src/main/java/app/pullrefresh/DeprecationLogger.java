package app.pullrefresh;

import android.util.Log;

/**
 * Contains code to log a warning to the user if they are using an attribute
 * which has been reworked.
 */
public class DeprecationLogger {

	static final String TAG = "PullToRefresh";

	/**
	 * Only logs a warning; the attribute is neither rejected nor remapped here.
	 */
	public static void logDeprecated(String deprecated, String replacement) {
		Log.w(TAG, "You're using the deprecated " + deprecated + " attr, "
				+ "please switch over to " + replacement);
	}
}
