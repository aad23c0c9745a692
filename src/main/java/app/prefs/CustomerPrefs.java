/*
 * Stores one customer id in a private SharedPreferences file through static methods. init must run
 * before any other call, and after release every method throws on the null prefs. The file name is
 * also the key of the stored value.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class CustomerPrefs {
	private static final String PREFS_NAME = "customer_id_preferences";
	private static int customerId;
	private static SharedPreferences prefs;

	public static void init(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void release() {
		prefs = null;
	}

	public static void clearCustomerId() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PREFS_NAME, null);
		editor.commit();
	}
	
	@SuppressLint("NewApi")
	public static int getCustomerId() {
		// Returns -1 when no id has been saved. The value read is also kept in the static
		// customerId field.
		customerId = prefs.getInt(PREFS_NAME, -1);
		return customerId;
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void saveCustomerId(int customerId) {
		SharedPreferences.Editor editor = prefs.edit();
		// commit writes synchronously, so the id is stored before this method returns.
		editor.putInt(PREFS_NAME, customerId);
		editor.commit();
	}
}
