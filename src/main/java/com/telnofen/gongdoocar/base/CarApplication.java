/*
 * Application.onCreate runs before any activity is created. ServerConfig and
 * ApplicationData.mAppVersionCode are therefore both filled by the time a screen can start its
 * first task.
 */
package com.telnofen.gongdoocar.base;

import android.app.Application;

import com.telnofen.gongdoocar.entity.ApplicationData;
import com.telnofen.gongdoocar.updateapp.UpdateService;

import app.api.ServerConfig;

/**
 * The app's start: points the API at the configured server before any request and records the
 * version code that every request's head carries.
 */
public class CarApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ServerConfig.loadConfig(this);
        ApplicationData.mAppVersionCode = UpdateService.getVersionCode(this);
    }
}
