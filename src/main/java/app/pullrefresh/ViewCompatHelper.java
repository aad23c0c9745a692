/*
 * Routes three view operations to the newer platform calls when the running SDK level allows, and
 * to older equivalents otherwise. The nested @TargetApi helpers hold the newer calls, so those
 * calls are reached only after the version check passes.
 */
package app.pullrefresh;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewCompatHelper {

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	static class Api16Helper {

		public static void postOnAnimationApi(View view, Runnable runnable) {
			view.postOnAnimation(runnable);
		}

		public static void setBackgroundApi(View view, Drawable drawable) {
			view.setBackground(drawable);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	static class Api11Helper {

		public static void setLayerTypeApi(View view, int layerType) {
			view.setLayerType(layerType, null);
		}
	}
	
	public static void postCompat(View view, Runnable runnable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			Api16Helper.postOnAnimationApi(view, runnable);
		} else {
			// Below Jelly Bean the runnable is posted with a 16 ms delay, about one frame at 60
			// fps, to approximate the next animation frame.
			view.postDelayed(runnable, 16);
		}
	}
	
	public static void setBackgroundCompat(View view, Drawable drawable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			Api16Helper.setBackgroundApi(view, drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}
	
	public static void setLayerTypeCompat(View view, int layerType) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Api11Helper.setLayerTypeApi(view, layerType);
		}
	}
	
}
