/*
 * Plays one whole session for a person to watch, printing the logs as it goes: launch and splash,
 * a banner and a native ad each loaded, shown and removed, a scene link, removal of the opening
 * splash, then shutdown. It asserts nothing.
 */
package cn.lannenia.supersdk;

import android.content.Intent;
import android.net.Uri;

import cn.lannenia.supersdk.ad.BannerAdMgr;
import cn.lannenia.supersdk.ad.NativeAdMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (not a test; the README's start command runs it): Android launches the app in
 * Robolectric, and this plays the Unity game's part through the Java calls its C# makes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        // Sends every android.util.Log line to standard output, so the app's logs appear in the
        // run's console.
        ShadowLog.stream = System.out;
        ActivityController<CustomUnityPlayerActivity> app = Launch.app();
        CustomUnityPlayerActivity activity = app.get();
        // Prints whether the launch's splash ad is on screen; the 3 s idle then lets it close
        // before the other ads.
        System.out.println("splash ad on screen: " + !Launch.ads(activity, AppConstant.TradPlus_splahId).isEmpty());
        Launch.idleFor(3000);

        // Events are only logged here, not checked.
        AdEvents events = new AdEvents();
        BannerAdMgr.Instance().LoadBannerAd("banner-demo", events, 640, 100);
        BannerAdMgr.Instance().ShowBannerAd(0, 0, 640, 100);
        BannerAdMgr.Instance().RemoveBannerAd();
        NativeAdMgr.Instance().LoadNativeAd("native-demo", events);
        NativeAdMgr.Instance().ShowNativeAd(0, 200, 300, 200);
        NativeAdMgr.Instance().RemoveNativeAd();

        // Goes through onNewIntent, where the link's path and parameters become a scene, as
        // LifecycleTest checks.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/level/3?from=share&uid=7")));
        CustomUnityPlayerActivity.Instance.RemoveOpeningSplash();
        System.out.println("opening splash views left: " + Launch.splash(activity).getChildCount());
        app.pause().stop().destroy();
    }
}
