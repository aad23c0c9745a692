// Stand-in for SlidingMenu's com.slidingmenu.lib.SlidingMenu (no package of it is to be had). A
// small view that wraps the activity's content, keeps the inflated menu behind it, and on
// showMenu() shows the menu and shifts the content right, leaving the behind offset of it visible
// with the shadow at its edge; showContent() hides the menu again. No dragging.
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout menuFrame;
    private final View shadowView;
    private final FrameLayout contentFrame;

    private int shadowWidth;
    private int behindOffset;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
        menuFrame = new FrameLayout(context);
        shadowView = new View(context);
        contentFrame = new FrameLayout(context);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(shadowView, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyState();
    }

    /**
     * Ignored here, so the menu always opens on the left. The real SlidingMenu uses the mode to
     * put the menu on the left, the right or both sides.
     */
    public void setMode(int mode) {
    }

    /**
     * Ignored here. In the real SlidingMenu this sets where a drag may open the menu.
     */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        shadowView.getLayoutParams().width = shadowWidth;
        shadowView.requestLayout();
        applyState();
    }

    public void setShadowDrawable(int resId) {
        shadowView.setBackgroundResource(resId);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        ((LayoutParams) menuFrame.getLayoutParams()).rightMargin = behindOffset;
        menuFrame.requestLayout();
        applyState();
    }

    /**
     * Ignored here. The real SlidingMenu fades the menu by this degree as it slides.
     */
    public void setFadeDegree(float degree) {
    }

    /** Moves the activity's content views into this view and puts this view in their place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            contentFrame.addView(child, child.getLayoutParams());
        }
        content.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        menuFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, menuFrame, true);
    }

    public void showMenu() {
        menuShowing = true;
        applyState();
    }

    public void showContent() {
        menuShowing = false;
        applyState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyState();
    }

    private void applyState() {
        int shift = menuShowing ? Math.max(0, getWidth() - behindOffset) : 0;
        menuFrame.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
        shadowView.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
        contentFrame.setTranslationX(shift);
        shadowView.setTranslationX(shift - shadowWidth);
    }
}
