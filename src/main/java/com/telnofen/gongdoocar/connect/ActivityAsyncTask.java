/*
 * The callback half of ApiTask. ApiTask reads the url and calls onPreExecute before starting its
 * thread, then calls onFinished on the main thread with the result or the exception. The
 * loadingShown flag links the two ends, so the dialog is hidden only if this task showed it. A
 * result goes to onSuccess, and a failure goes to the owning activity's handleException.
 */
package com.telnofen.gongdoocar.connect;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.base.BaseFragmentActivity;

/**
 * Receives an ApiTask's outcome on the main thread for one activity: the endpoint to call, the
 * loading dialog while it runs, the result, or the activity's error handling on failure.
 */
public abstract class ActivityAsyncTask<Params, Progress, Result> {
    // Exactly one of the two is set.
    private final BaseActivity baseActivity;
    private final BaseFragmentActivity baseFragmentActivity;
    private String url;
    /**
     * Set by showLoading and cleared by onFinished. A subclass that skips showLoading leaves it
     * false, so no dialog is hidden on its behalf.
     */
    private boolean loadingShown;

    public ActivityAsyncTask(BaseActivity activity) {
        this.baseActivity = activity;
        this.baseFragmentActivity = null;
    }

    public ActivityAsyncTask(BaseFragmentActivity activity) {
        this.baseActivity = null;
        this.baseFragmentActivity = activity;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The owning activity, whichever constructor was used.
     */
    public android.content.Context getContext() {
        return baseActivity != null ? baseActivity : baseFragmentActivity;
    }

    /**
     * Runs on the main thread before the request starts; subclasses skip the dialog by not
     * calling super here, in onStart or in showLoading.
     */
    public void onPreExecute() {
        onStart();
    }

    public void onStart() {
        showLoading();
    }

    public void showLoading() {
        loadingShown = true;
        if (baseActivity != null) {
            baseActivity.showLoadingDialog();
        } else {
            baseFragmentActivity.showLoadingDialog();
        }
    }

    public abstract void onSuccess(Result result);

    /**
     * Called by ApiTask on the main thread. The dialog is hidden first, so a task started from
     * onSuccess can show it again.
     */
    void onFinished(Result result, SaException exception) {
        if (loadingShown) {
            loadingShown = false;
            if (baseActivity != null) {
                baseActivity.hideLoadingDialog();
            } else {
                baseFragmentActivity.hideLoadingDialog();
            }
        }
        // onSuccess runs only when there is no exception, so its result is null only if
        // doInBackground returned null without calling setException.
        if (exception == null) {
            onSuccess(result);
        } else if (baseActivity != null) {
            baseActivity.handleException(exception);
        } else {
            baseFragmentActivity.handleException(exception);
        }
    }
}
