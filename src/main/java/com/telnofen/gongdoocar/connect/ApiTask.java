/*
 * execute calls the listener's onPreExecute, captures its url, and starts a plain thread that
 * stores the url for ApiClient, runs doInBackground and posts the outcome to the main looper.
 * Subclasses report failure through setException during doInBackground, and the exception field is
 * read when the posted runnable runs.
 */
package com.telnofen.gongdoocar.connect;

import android.os.Handler;
import android.os.Looper;

import app.api.ApiClient;

/**
 * One request: doInBackground runs on a worker thread, which posts to the listener's URL, and
 * the result or the recorded failure goes back to the listener on the main thread.
 */
public abstract class ApiTask<Params, Progress, Result> {
    private final ActivityAsyncTask<Params, Progress, Result> listener;
    private SaException exception;

    public ApiTask(ActivityAsyncTask<Params, Progress, Result> listener) {
        this.listener = listener;
    }

    protected abstract Result doInBackground(Params... params);

    /**
     * Call on the main thread, as the API classes do.
     */
    public void execute(final Params... params) {
        listener.onPreExecute();
        final String url = listener.getUrl();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Must come before doInBackground, because ApiClient reads the URL from this
                // thread's ThreadLocal.
                ApiClient.setRequestUrl(url);
                final Result result = doInBackground(params);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished(result, exception);
                    }
                });
            }
        }).start();
    }

    protected void setException(SaException e) {
        exception = e;
    }
}
