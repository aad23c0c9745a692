/*
 * Both display methods go through loader, which initializes the shared ImageLoader with a default
 * configuration on first use, so callers need no setup of their own. Ordinary pictures use
 * IMAGE_OPTIONS, which has no placeholder. Avatars use HEAD_OPTIONS, which shows the userhead
 * image while loading, on failure and when the url is empty.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telnofen.gongdoocar.R;

/**
 * Loads pictures from URLs into ImageViews off the main thread, with memory and disk caches
 * (Universal Image Loader).
 */
public class ImageLoaderHelper {

	private static final DisplayImageOptions IMAGE_OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	private static final DisplayImageOptions HEAD_OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true)
			.showImageOnLoading(R.mipmap.userhead)
			.showImageOnFail(R.mipmap.userhead)
			.showImageForEmptyUri(R.mipmap.userhead).build();

	private static ImageLoader loader(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		// Initialization happens once; later calls find isInited true and reuse the same loader.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		return loader;
	}

	public static void displayImage(Context context, String url, ImageView imageView) {
		loader(context).displayImage(url, imageView, IMAGE_OPTIONS);
	}

	/** The user's avatar; the default head shows while loading and when there is none. */
	public static void displayUserHead(Context context, String url, ImageView imageView) {
		loader(context).displayImage(url, imageView, HEAD_OPTIONS);
	}
}
