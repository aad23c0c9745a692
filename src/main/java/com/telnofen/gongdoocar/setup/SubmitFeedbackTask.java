/*
 * Callback for a feedback submission. On success it shows a confirmation toast and empties the
 * input box.
 */
package com.telnofen.gongdoocar.setup;

import android.widget.Toast;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;

class SubmitFeedbackTask extends ActivityAsyncTask<Void,Void,Void>{
    private final MessageRecommendationActivity activity;

    SubmitFeedbackTask(MessageRecommendationActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void returnedData) {
        Toast.makeText(activity,activity.getString(R.string.submitted_successfully),Toast.LENGTH_SHORT).show();
        // Setting emptyText also fires CommentTextWatcher, which resets the counter to maxLength.
        activity.commentInput.setText(activity.emptyText);
    }
}
