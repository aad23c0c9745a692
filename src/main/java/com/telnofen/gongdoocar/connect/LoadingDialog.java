/*
 * Builds a title-less dialog whose content is one horizontal LinearLayout row. The row holds the
 * default indeterminate ProgressBar and, only for a non-null message, a TextView placed after it.
 */
package com.telnofen.gongdoocar.connect;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner shown while a request runs, with the message beside it when one is given.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        // requestWindowFeature has to run before setContentView, otherwise the platform throws.
        // Removing the title leaves only the row visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new ProgressBar(context));
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
        }
        setContentView(layout);
    }
}
