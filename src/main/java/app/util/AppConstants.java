/*
 * Holds the photo folder path under external storage and creates the folder when the class is
 * first loaded.
 */
package app.util;

import android.os.Environment;

import java.io.File;

public class AppConstants {

	/** Where the camera saves the avatar photo before it is cropped. */
	public static final String IMAGES_DIR = Environment.getExternalStorageDirectory().getPath()
			+ "/gongdoocar/images";

	static {
		new File(IMAGES_DIR).mkdirs();
	}
}
