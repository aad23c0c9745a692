package com.telnofen.gongdoocar.widget.xview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;

/**
 * A ListView with a pull-to-refresh header and a load-more footer. The header takes position 0,
 * so the adapter's items start at position 1.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	public interface XListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final float PULL_RESISTANCE = 1.8f;

	private final TextView headerText;
	private final TextView footerText;
	private final int refreshHeight;
	private XListViewListener listener;
	private boolean pullLoadEnabled;
	private boolean refreshing;
	private boolean loading;
	private float lastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.widget_xlistview_header, this, false);
		headerText = (TextView) header.findViewById(R.id.widget_xlistview_header_text);
		addHeaderView(header, null, false);
		View footer = inflater.inflate(R.layout.widget_xlistview_footer, this, false);
		footerText = (TextView) footer.findViewById(R.id.widget_xlistview_footer_text);
		footerText.setOnClickListener(this);
		footerText.setVisibility(View.GONE);
		addFooterView(footer, null, false);
		refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
		setOnScrollListener(this);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerText.setText(R.string.widget_xlistview_footer_more);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int height = headerText.getLayoutParams().height;
			if (!refreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
				setHeaderHeight(Math.max(0, height + (int) (dy / PULL_RESISTANCE)));
				headerText.setText(height >= refreshHeight ? R.string.widget_xlistview_header_ready
						: R.string.widget_xlistview_header_pull);
				setSelection(0);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (!refreshing && headerText.getLayoutParams().height > 0) {
				if (headerText.getLayoutParams().height >= refreshHeight && listener != null) {
					refreshing = true;
					setHeaderHeight(refreshHeight);
					headerText.setText(R.string.widget_xlistview_header_loading);
					listener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams params = headerText.getLayoutParams();
		params.height = height;
		headerText.setLayoutParams(params);
	}

	private void startLoadMore() {
		if (pullLoadEnabled && !loading && listener != null) {
			loading = true;
			footerText.setText(R.string.widget_xlistview_footer_loading);
			listener.onLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}
