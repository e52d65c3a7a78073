/*
 * onCreate fills the static fields, so they stay null until the Application starts. Activities
 * join the list when created and leave it when destroyed, so the list holds every activity not yet
 * destroyed. exitApp and reLogin act on that list and on the application context.
 */
package com.ralnonia.invoice.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.ralnonia.invoice.service.DownloadService;
import com.ralnonia.invoice.ui.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: keeps the context SPUtils and CityUtils read, the open activities for exitApp, and
 * sets up Logger and the download notification channel before any screen.
 */
public class MyApp extends Application {

    public static Context mContext;
    private static MyApp customApp;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate, so code run during the later setup steps can already use
        // getCustomApp and mContext.
        customApp = this;
        mContext = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
        DownloadService.init(this);
        // Only activities created after this registration are tracked.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static MyApp getCustomApp() {
        return customApp;
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp() {
        // Loops over a copy, so removals made by onActivityDestroyed cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Opens the login screen, as the other 'not logged in' paths do.
     */
    public void reLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Required because startActivity is called from the Application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
