/*
 * Feedback screen where the user types a comment of up to maxLength characters and submits it.
 * CommentTextWatcher keeps the remaining-count label in step with the input. Submitting trims the
 * text, rejects it if empty, and otherwise sends it through ApiRequests with the customer id when
 * logged in. SubmitFeedbackTask clears the box once the request succeeds.
 */
package com.telnofen.gongdoocar.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiRequests;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.widget.CommonTitle;

/*留言提建议的页面*/
public class MessageRecommendationActivity extends BaseActivity implements View.OnClickListener, CommonTitle.OnTitleClickListener {
    private CommonTitle titleBar;
    /**
     * Package-visible, along with countText, maxLength and emptyText, because CommentTextWatcher
     * and SubmitFeedbackTask reach them directly.
     */
    EditText commentInput;
    private Button submitButton;
    private String comment;
    TextView countText;
    int maxLength = 200;
    String emptyText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagerecommendation);
        initViews();
        addTextWatcher();
    }

    @Override
    public void onTitleClick(int id) {
        switch (id){
            // Only title id 0 is handled, and it closes the screen; other ids are ignored.
            case 0:
                finish();
                break;
        }
    }

    private void initViews() {
        titleBar = (CommonTitle) findViewById(R.id.common_title);
        titleBar.setOnTitleClickListener(this);
        commentInput = (EditText) findViewById(R.id.input_comments_suggestions);
        findViewById(R.id.but_ok).setOnClickListener(this);
        countText = (TextView) findViewById(R.id.tv_num);
        // Starts at the full limit because the box is empty.
        countText.setText(maxLength + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            /*提交建议提*/
            case R.id.but_ok:
                submitComment();
                break;
        }
    }

    private void submitComment() {
        // Stays 0 for a guest, so feedback is still sent without a logged-in customer.
        int customerId = 0;
        comment = commentInput.getText().toString().trim();
        if(CommonUtils.isEmpty(comment)){
            Toast.makeText(MessageRecommendationActivity.this,getString(R.string.comments_or_suggestions),Toast.LENGTH_SHORT).show();
        }else {
            if (isLoggedIn()) {
                customerId = ApplicationData.mCustomer.getID();
            }
            // The activity is passed twice: once as the screen the task updates and once as its
            // BaseActivity.
            SubmitFeedbackTask task = new SubmitFeedbackTask(this,this);
            ApiRequests.getInstance().submitFeedback(customerId,comment,task);
        }
    }

    private void addTextWatcher() {
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
    }

}
