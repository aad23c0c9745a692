/*
 * Records the app's version code in private SharedPreferences so that checkUpdate can tell whether
 * this launch is new for the installed version. init stores the context and preferences and must
 * come before checkUpdate. PREFS_NAME is both the file name and the key.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.telnofen.gongdoocar.updateapp.UpdateService;

public class VersionPrefs {
	private static final String PREFS_NAME = "app_update_version_preferences";
	private static Context appContext;
	private static SharedPreferences prefs;

	public static void init(Context context) {
		appContext = context;
		prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void release() {
		prefs = null;
	}

	public static void clearVersion() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PREFS_NAME, null);
		editor.commit();
	}
	
	// Returns true on first run or when the installed version differs from the stored one
	@SuppressLint("NewApi")
	public static boolean checkUpdate(){
		boolean hasNew = false;
		int newVersion = UpdateService.getVersionCode(appContext);
		// A stored value of 0 means nothing has been saved yet. For example, with 3 stored and
		// version 4 installed, 4 is saved and true is returned; the next call sees 4 equal to 4
		// and returns false.
		int oldVersion = prefs.getInt(PREFS_NAME, 0);
		if(oldVersion == 0){
			saveVersion(newVersion);
			hasNew = true;
		}else if (newVersion != oldVersion){
			saveVersion(newVersion);
			hasNew = true;
		}
		
		return hasNew;
	}

	@SuppressLint("NewApi")
	private static void saveVersion(int version) {
		// commit blocks until the value is written, so a check right after this one already sees
		// the new version.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(PREFS_NAME, version);
		editor.commit();
	}
}
