package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Rangers AppLog analytics service, which is not served: it logs the page
 * events that it would report.
 */
public class AppLog {
    public static void onResume(Context context) {
        Log.i("AppLog", "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("AppLog", "onPause " + context.getClass().getSimpleName());
    }
}
