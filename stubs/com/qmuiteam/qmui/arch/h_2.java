/*
 * Stand-in for QMUI's arch module, which no registry here serves: its activity-stack manager, which
 * App starts with d(app) and which keeps the app's open activities in order.
 */
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class h_2 implements Application.ActivityLifecycleCallbacks {
    private static final h_2 instance = new h_2();
    private final List<Activity> stack = new ArrayList<>();

    public static void d(Application application) {
        application.unregisterActivityLifecycleCallbacks(instance);
        instance.stack.clear();
        application.registerActivityLifecycleCallbacks(instance);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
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
}
