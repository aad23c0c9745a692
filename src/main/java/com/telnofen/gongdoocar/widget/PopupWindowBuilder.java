package com.telnofen.gongdoocar.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowBuilder {

	private final Context context;

	public PopupWindowBuilder(Context context) {
		this.context = context;
	}

	/** An empty, focusable popup sized to its content that closes on an outside touch. */
	public PopupWindow build() {
		PopupWindow popup = new PopupWindow(context);
		popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		return popup;
	}
}
