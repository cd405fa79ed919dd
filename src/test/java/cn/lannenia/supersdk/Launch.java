package cn.lannenia.supersdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.lannenia.supersdk.ad.BannerAdMgr;
import cn.lannenia.supersdk.ad.NativeAdMgr;
import cn.lannenia.supersdk.ad.SplashAdMgr;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does, from the manifest's launcher entry. */
final class Launch {
    private Launch() {
    }

    /**
     * Launches the app and lets its launch steps run. GetActivity caches the first activity and
     * the ad managers are singletons, so these start empty, as in a new process. The progress
     * thread's SystemClock.sleep moves Robolectric's clock, so once the bar is full the 1 s and
     * 4 s splash-ad steps are due, and the idle runs them.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<CustomUnityPlayerActivity> app() throws Exception {
        for (Class<?> owner : new Class<?>[] {CustomUnityPlayerActivity.class, SplashAdMgr.class, BannerAdMgr.class, NativeAdMgr.class}) {
            for (Field field : owner.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<CustomUnityPlayerActivity> launcher = (Class<CustomUnityPlayerActivity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<CustomUnityPlayerActivity> controller = Robolectric.buildActivity(launcher, intent).setup();
        ProgressBar bar = (ProgressBar) splash(controller.get()).getChildAt(4);
        long deadline = System.currentTimeMillis() + 10_000;
        while (bar.getProgress() < 100 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The Unity player view, which holds the opening splash's views. */
    static ViewGroup splash(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The shown ads of an ad unit: the TradPlus stand-in marks each as "Ad · unit". */
    static ArrayList<View> ads(Activity activity, String unitId) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Ad · " + unitId, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Lets the main thread's clock run on. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
