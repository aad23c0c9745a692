package com.telnofen.gongdoocar.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices with a cancel button. Items are numbered from 1 in onItemClick.
 */
public class ActionSheetDialog {

	public enum SheetItemColor {
		Blue(0xFF037BFF);

		final int color;

		SheetItemColor(int color) {
			this.color = color;
		}
	}

	public interface OnSheetItemClickListener {
		void onItemClick(int which);
	}

	private final Context context;
	private boolean cancelable = true;
	private boolean canceledOnTouchOutside = true;
	private final List<CharSequence> items = new ArrayList<CharSequence>();
	private final List<OnSheetItemClickListener> listeners = new ArrayList<OnSheetItemClickListener>();

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		items.clear();
		listeners.clear();
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		this.canceledOnTouchOutside = cancel;
		return this;
	}

	public ActionSheetDialog addSheetItem(String text, SheetItemColor color,
			OnSheetItemClickListener listener) {
		SpannableString item = new SpannableString(text);
		item.setSpan(new ForegroundColorSpan(color.color), 0, item.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		items.add(item);
		listeners.add(listener);
		return this;
	}

	public void show() {
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setItems(items.toArray(new CharSequence[items.size()]),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface d, int which) {
								OnSheetItemClickListener listener = listeners.get(which);
								if (listener != null) {
									listener.onItemClick(which + 1);
								}
							}
						})
				.setNegativeButton("取消", null)
				.setCancelable(cancelable)
				.create();
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.show();
	}
}
