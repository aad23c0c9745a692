package com.telnofen.gongdoocar.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.slidingmenu.lib.SlidingMenu;

import app.paging.ViewListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of images. setData turns it into a carousel: one page per view, a dot per page in the
 * given container, and a move to the next page every interval milliseconds.
 */
public class ImagesScroll extends ViewPager {

	private final Handler handler = new Handler();
	private final List<View> dots = new ArrayList<View>();
	private int dotOn;
	private int dotOff;
	private int interval;

	private final Runnable advance = new Runnable() {
		@Override
		public void run() {
			int count = getAdapter() == null ? 0 : getAdapter().getCount();
			if (count > 1) {
				setCurrentItem((getCurrentItem() + 1) % count);
			}
			handler.postDelayed(this, interval);
		}
	};

	private final OnPageChangeListener dotUpdater = new SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			showDot(position);
		}
	};

	public ImagesScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the views as pages. Each dot is inflated from dotLayout into dotContainer, and the
	 * view with dotId in it shows dotOnRes for the current page and dotOffRes for the others.
	 * The sliding menu is not used: the pager asks its parents not to take the swipe anyway.
	 */
	public void setData(Context context, List<View> views, int interval,
			ViewGroup dotContainer, int dotLayout, int dotId, int dotOnRes, int dotOffRes,
			SlidingMenu slidingMenu) {
		this.interval = interval;
		this.dotOn = dotOnRes;
		this.dotOff = dotOffRes;
		dots.clear();
		dotContainer.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < views.size(); i++) {
			View item = inflater.inflate(dotLayout, dotContainer, false);
			dotContainer.addView(item);
			dots.add(item.findViewById(dotId));
		}
		setAdapter(new ViewListPagerAdapter(views));
		removeOnPageChangeListener(dotUpdater);
		addOnPageChangeListener(dotUpdater);
		showDot(0);
		handler.removeCallbacks(advance);
		handler.postDelayed(advance, interval);
	}

	private void showDot(int position) {
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setBackgroundResource(i == position ? dotOn : dotOff);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(advance);
		super.onDetachedFromWindow();
	}
}
