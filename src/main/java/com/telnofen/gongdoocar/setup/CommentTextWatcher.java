/*
 * Keeps the feedback box within the activity's maxLength by reading and writing the activity's
 * package-visible countText, commentInput and maxLength. After each edit it shows the number of
 * characters left. When the text is over the limit, it deletes the character just before the
 * cursor, puts the shortened text back and warns with a toast.
 */
package com.telnofen.gongdoocar.setup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.telnofen.gongdoocar.R;

class CommentTextWatcher implements TextWatcher{
    private CharSequence lastText;
    /**
     * Cursor bounds captured in afterTextChanged; they decide which characters are removed.
     */
    private int selectionStart, selectionEnd;
    private final MessageRecommendationActivity activity;

    public CommentTextWatcher(MessageRecommendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText=s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This can go negative for a moment; for example, 201 characters against 200 shows -1
        // until the trim below recounts.
        int number = activity.maxLength - s.length();
        activity.countText.setText("" + number);
        selectionStart = activity.commentInput.getSelectionStart();
        selectionEnd = activity.commentInput.getSelectionEnd();
        /*超出字数限制时删掉光标前刚输入的字符*/
        if (lastText.length() > activity.maxLength) {
            // Removes from one before the selection start up to the selection end; with a plain
            // cursor after 201 characters, this deletes index 200.
            s.delete(selectionStart - 1, selectionEnd);
            int index = selectionEnd;
            // setText fires this watcher again, which recomputes the counter for the shortened
            // text.
            activity.commentInput.setText(s);
            activity.commentInput.setSelection(index);
            Toast.makeText(activity, activity.getString(R.string.no_space), Toast.LENGTH_SHORT).show();
        }
    }
}
