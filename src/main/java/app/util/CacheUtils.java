/*
 * getCacheSize walks both cache folders recursively and adds up file lengths. clearCache deletes
 * everything inside them but keeps the folders themselves. A folder that is null, as
 * getExternalCacheDir can return, counts as zero and is skipped.
 */
package app.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external), where the image loader
 * keeps its files.
 */
public class CacheUtils {

	/** The total size as text, e.g. "0.00KB", "1.25MB" or "1.02GB". */
	public static String getCacheSize(Context context) {
		// Bytes become KB first. For example, 1,310,720 bytes is 1280 KB, which is not under 1024,
		// so it prints 1280 / 1024 as "1.25MB".
		double kb = (sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir())) / 1024.0;
		if (kb < 1024) {
			return String.format(Locale.US, "%.2fKB", kb);
		}
		if (kb < 1024 * 1024) {
			return String.format(Locale.US, "%.2fMB", kb / 1024);
		}
		return String.format(Locale.US, "%.2fGB", kb / 1024 / 1024);
	}

	/** Empties both cache folders and the image loader's memory cache. */
	public static void clearCache(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		if (loader.isInited()) {
			loader.clearMemoryCache();
		}
		deleteContents(context.getCacheDir());
		deleteContents(context.getExternalCacheDir());
	}

	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	private static void deleteContents(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			// Children are emptied before they are deleted, because File.delete does not remove a
			// folder that still has contents.
			deleteContents(child);
			child.delete();
		}
	}
}
