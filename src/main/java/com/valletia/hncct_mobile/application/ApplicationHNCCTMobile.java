/*
 * Runs once when the process starts. It stores the application context in a static field for code
 * that has no Context, and initializes Joda-Time's Android support and the image loader.
 */
package com.valletia.hncct_mobile.application;

import android.app.Application;
import android.content.Context;

import com.valletia.hncct_mobile.utils.Utils;

import net.danlew.android.joda.JodaTimeAndroid;

public class ApplicationHNCCTMobile extends Application {

    public static final String LOG_TAG = ApplicationHNCCTMobile.class.getSimpleName();
    static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        JodaTimeAndroid.init(this);
        Utils.initImageLoader(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }
}
