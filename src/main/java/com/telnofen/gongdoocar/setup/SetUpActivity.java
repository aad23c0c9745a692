/*
 * Settings screen with entries for resetting the password, clearing the cache, checking for
 * updates and leaving feedback. It shows the app version and the current cache size when the
 * screen is created. Clearing the cache goes through a confirmation dialog whose buttons are
 * CancelClearCacheListener and ConfirmClearCacheListener. Checking for updates hands a
 * CheckUpdateTask to ApiRequests, and that task shows its own dialog.
 */
package com.telnofen.gongdoocar.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.api.ApiRequests;
import app.util.CacheUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.session.ForgetPasswordActivity;
import com.telnofen.gongdoocar.updateapp.UpdateService;
import com.telnofen.gongdoocar.widget.AlertDialogBuilder;
import com.telnofen.gongdoocar.widget.CommonTitle;

public class SetUpActivity extends BaseActivity implements View.OnClickListener,CommonTitle.OnTitleClickListener {
    private CommonTitle titleBar;
    private TextView versionText;
    /**
     * Package-visible so ConfirmClearCacheListener can reset the label after clearing.
     */
    TextView cacheSizeText;
    private String cacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        initViews();
    }

    private void initViews() {
        titleBar = (CommonTitle) findViewById(R.id.common_title);
        titleBar.setOnTitleClickListener(this);
        findViewById(R.id.setup_reset_pass).setOnClickListener(this);
        findViewById(R.id.setup_clear_cache).setOnClickListener(this);
        cacheSizeText = (TextView) findViewById(R.id.tv_crean);
        findViewById(R.id.setup_update).setOnClickListener(this);
        versionText = (TextView) findViewById(R.id.setup_version);
        versionText.setText(UpdateService.getVersionName(this));
        findViewById(R.id.setup_user_agreement).setOnClickListener(this);
        findViewById(R.id.message_recommendation).setOnClickListener(this);
        // If measuring fails, the exception is only printed, cacheSize stays null and the label is
        // left empty.
        try {
            cacheSize = CacheUtils.getCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheSizeText.setText(cacheSize);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            /*重置密码*/
            case R.id.setup_reset_pass:
                Intent intent = new Intent(this,ForgetPasswordActivity.class);
                // Passes a CHANGE extra with a title string to the password screen, which also
                // serves the forgot-password path.
                intent.putExtra("CHANGE","修改密码");
                startActivity(intent);
                break;
            /*清楚缓存*/
            case R.id.setup_clear_cache:
                showClearCacheDialog();
                break;
            /*检查更新*/
            case R.id.setup_update:
                checkUpdate();
                break;
            /*留言建议*/
            case R.id.message_recommendation:
                startActivity(new Intent(this,MessageRecommendationActivity.class));
                break;
        }

    }

    /*清楚缓存的提示*/
    private void showClearCacheDialog() {
        // Not cancelable, so only the cancel or confirm button closes the dialog.
        AlertDialogBuilder alertDialogBuilder=new AlertDialogBuilder(this).builder().setTitle(getResources().getString(R.string.tip))
                .setCancelable(false).setMessage(getResources().getString(R.string.clear_cache_tip));
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),new CancelClearCacheListener(this));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok),new ConfirmClearCacheListener(this));
        alertDialogBuilder.show();
    }

    @Override
    public void onTitleClick(int id) {
        switch (id){
            // Title id 0 closes the screen; other ids do nothing.
            case 0:
                finish();
                break;
        }

    }

    /*检查更新*/
    private void checkUpdate() {
        // The activity is passed both as the screen the task reads from and as its BaseActivity.
        CheckUpdateTask task = new CheckUpdateTask(this,this);
        ApiRequests.getInstance().getVersionInfo(task);
    }

}
