package com.telnofen.gongdoocar.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A two-button dialog. The buttons take View.OnClickListeners, which receive the pressed button;
 * the dialog closes after either button.
 */
public class AlertDialogBuilder {

	private final Context context;
	private AlertDialog.Builder builder;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	public AlertDialogBuilder builder() {
		builder = new AlertDialog.Builder(context);
		return this;
	}

	public AlertDialogBuilder setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public AlertDialogBuilder setMessage(String message) {
		builder.setMessage(message);
		return this;
	}

	public AlertDialogBuilder setCancelable(boolean cancelable) {
		builder.setCancelable(cancelable);
		return this;
	}

	public AlertDialogBuilder setView(View view) {
		builder.setView(view);
		return this;
	}

	public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
		builder.setNegativeButton(text, new ButtonListener(listener));
		return this;
	}

	public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
		builder.setPositiveButton(text, new ButtonListener(listener));
		return this;
	}

	public void show() {
		builder.show();
	}

	private static class ButtonListener implements DialogInterface.OnClickListener {
		private final View.OnClickListener listener;

		ButtonListener(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (listener != null) {
				listener.onClick(((AlertDialog) dialog).getButton(which));
			}
		}
	}
}
