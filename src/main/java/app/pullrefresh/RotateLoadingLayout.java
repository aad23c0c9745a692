/*
 * A pull-to-refresh header that turns its image through an image matrix while the user pulls, then
 * spins it with a repeating animation while refreshing. onLoadingDrawableSet records the
 * drawable's centre, onPullImpl rotates the image about that centre by an angle derived from the
 * pull scale, and resetImpl stops the spin and clears the matrix.
 */
package app.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.telnofen.gongdoocar.R;

public class RotateLoadingLayout extends LoadingLayout {
	
	static final int ROTATE_DURATION = 1200;
	
    private final Animation rotateAnimation;
    private final Matrix rotationMatrix;
    
    private final boolean simpleRotation;
    
    private float halfWidth, halfHeight;

	public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
		// Defaults to true when the attribute is absent, which selects the plain proportional
		// rotation in onPullImpl.
		simpleRotation = attrs.getBoolean(R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling, true);
		mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);
		
		rotationMatrix = new Matrix();
		mHeaderImage.setImageMatrix(rotationMatrix);
        final float pivotValue = 0.5f;
		// Makes two full turns per 1200 ms cycle about the image's centre, restarting until it is
		// cleared.
		rotateAnimation = new RotateAnimation(0, 720,
            Animation.RELATIVE_TO_SELF, pivotValue,
            Animation.RELATIVE_TO_SELF, pivotValue);
		
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setDuration(ROTATE_DURATION);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
	}

	@Override
	public void onLoadingDrawableSet(Drawable imageDrawable) {
		if (null != imageDrawable) {
			// The rounded half sizes give the pivot; for a 45-pixel-wide drawable, 22.5 rounds to
			// 23.
			halfWidth = (Math.round(imageDrawable.getIntrinsicWidth() / 2.0f));
			halfHeight = (Math.round(imageDrawable.getIntrinsicHeight() / 2.0f));
		}
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {
        final float angle;
        if (simpleRotation) {
            // A scale of 1.0 gives 90 degrees and a scale of 0.5 gives 45.
            angle = scaleOfLayout * 90f;
        } else {
        	// Stays at 0 until a scale of 0.5, then climbs to 180 at a scale of 1.0. For example,
        	// a scale of 0.75 gives 270 - 180 = 90 degrees, and larger scales stay clamped at 180.
        	angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
        }
        rotationMatrix.setRotate(angle, halfWidth, halfHeight);
		mHeaderImage.setImageMatrix(rotationMatrix);
	}

	@Override
	protected void pullToRefreshImpl() {
		// NO-OP
	}

	@Override
	protected void refreshingImpl() {
		mHeaderImage.startAnimation(rotateAnimation);
	}

	@Override
	protected void releaseToRefreshImpl() {
		// NO-OP
	}

	@Override
	protected void resetImpl() {
		mHeaderImage.clearAnimation();
		resetImageRotation();
	}
	
	 @Override
	 protected int getDefaultDrawableResId() {
	    return R.mipmap.default_ptr_rotate;
	 }
	private void resetImageRotation() {
		if (null != rotationMatrix) {
			rotationMatrix.reset();
			mHeaderImage.setImageMatrix(rotationMatrix);
		}
	}

}
