package com.norraren.huionenew.utils;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.norraren.huionenew.MyApplication;

import java.util.ArrayList;

/**
 * The app's open screens, as MyApplication keeps them.
 */
public class AppManager {
    private static AppManager instance;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Starts over from the screen on top: every other open screen is finished.
     */
    public void reset() {
        Activity top = MyApplication.getTopActivity();
        for (AppCompatActivity activity : new ArrayList<>(MyApplication.activityStack)) {
            if (activity != top && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
