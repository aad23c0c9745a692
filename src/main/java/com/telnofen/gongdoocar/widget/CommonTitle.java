package com.telnofen.gongdoocar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnofen.gongdoocar.R;

/**
 * The title bar of each screen: back (index 0), title text, and a right button (index 1) that
 * shows only when the layout sets app:rightText.
 */
public class CommonTitle extends RelativeLayout implements View.OnClickListener {

	public interface OnTitleClickListener {
		void onTitleClick(int index);
	}

	private final TextView titleView;
	private final TextView backView;
	private final TextView rightView;
	private OnTitleClickListener listener;

	public CommonTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_common_title, this, true);
		if (getBackground() == null) {
			setBackgroundResource(R.color.widget_title_bg);
		}
		titleView = (TextView) findViewById(R.id.widget_title_text);
		backView = (TextView) findViewById(R.id.widget_title_back);
		rightView = (TextView) findViewById(R.id.widget_title_right);
		backView.setOnClickListener(this);
		rightView.setOnClickListener(this);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);
		titleView.setText(a.getString(R.styleable.CommonTitle_titleText));
		String rightText = a.getString(R.styleable.CommonTitle_rightText);
		a.recycle();
		if (rightText != null && rightText.length() > 0) {
			rightView.setText(rightText);
			rightView.setVisibility(View.VISIBLE);
		}
	}

	public void setOnTitleClickListener(OnTitleClickListener listener) {
		this.listener = listener;
	}

	public void setTitleText(String text) {
		titleView.setText(text);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onTitleClick(v == rightView ? 1 : 0);
		}
	}
}
