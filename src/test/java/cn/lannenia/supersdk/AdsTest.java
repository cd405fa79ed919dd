/*
 * Drives the splash, banner and native managers as the game does, then checks both the events
 * AdEvents gathered and the ad views left in the window. Each test starts from a fresh launch, so
 * the managers are new singletons and the launch's own splash ad has already loaded and shown. Ad
 * views are found by their label text, one unit at a time, and the helpers build the expected info
 * strings by hand.
 */
package cn.lannenia.supersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lannenia.supersdk.ad.BannerAdMgr;
import cn.lannenia.supersdk.ad.NativeAdMgr;
import cn.lannenia.supersdk.ad.SplashAdMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private CustomUnityPlayerActivity activity;
    /**
     * A new AdEvents per test, since JUnit makes a new instance of this class for each test
     * method.
     */
    private final AdEvents events = new AdEvents();

    @Before
    public void launch() throws Exception {
        // Launch.app clears the activity cache and the managers' singletons first, so every test
        // gets managers bound to this activity.
        activity = Launch.app().get();
    }

    /** The ad info as the managers send it: a one-element JSON array holding its JSON. */
    private static String info(String unitId) {
        // For example info("banner-1") gives a one-element array holding {"tpAdUnitId":"banner-1"}
        // as a string, which must match what the managers build from the ad info.
        return new JSONArray().put("{\"tpAdUnitId\":\"" + unitId + "\"}").toString();
    }

    private View onlyAd(String unitId) {
        // Fails unless exactly one view carries the unit's label, catching both a missing ad and
        // one left over from an earlier show.
        List<View> ads = Launch.ads(activity, unitId);
        assertEquals(1, ads.size());
        return ads.get(0);
    }

    @Test
    public void splashLoadsWithItsDefaultConfigAndShowsOverTheContent() {
        // The first TPSplash log line comes from the launch's load and proves SplashAdMgr passed
        // the default config on with the unit id.
        String handedOn = AppConstant.TradPlus_splahId + " default config: " + AppConstant.TradPlus_splashConfig;
        assertEquals(handedOn, ShadowLog.getLogsForTag("TPSplash").get(0).msg);
        // The ad sits in the splash container, and that container must hang directly off the
        // content view, where InitSplashAd added it.
        View container = (View) onlyAd(AppConstant.TradPlus_splahId).getParent();
        assertEquals(activity.findViewById(android.R.id.content), container.getParent());

        // A second load replaces the TPSplash, and the show puts the new ad in the same container.
        SplashAdMgr.Instance().LoadSplashAd("splash-2", events);
        SplashAdMgr.Instance().ShowSplashAd();
        // Runs the clock 3 s so the shown splash closes; closed must come after impression.
        Launch.idleFor(3000);
        assertEquals(Arrays.asList("loaded " + info("splash-2"), "impression " + info("splash-2"), "closed " + info("splash-2")), events.lines);
    }

    /**
     * xhdpi fixes the density at 2, so the px-to-dp-to-px trip can be checked with exact numbers.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerLoadsInDpAndShowsAtItsPxPlace() {
        BannerAdMgr.Instance().LoadBannerAd("banner-1", events, 640, 100);
        BannerAdMgr.Instance().ShowBannerAd(10, 20, 640, 100);

        View ad = onlyAd("banner-1");
        // TradPlus got 320 x 50 dp, which is 640 x 100 px at density 2.
        assertEquals(640, ad.getLayoutParams().width);
        assertEquals(100, ad.getLayoutParams().height);
        // The banner's parent holds the placement: left and top margins and size, in px, from
        // ShowBannerAd's arguments.
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) ((View) ad.getParent()).getLayoutParams();
        assertEquals(Arrays.asList(10, 20, 640, 100), Arrays.asList(place.leftMargin, place.topMargin, place.width, place.height));
        // No clicked or closed line, since nothing taps or closes the banner here.
        assertEquals(Arrays.asList("loaded " + info("banner-1"), "impression " + info("banner-1")), events.lines);

        BannerAdMgr.Instance().RemoveBannerAd();
        assertTrue(Launch.ads(activity, "banner-1").isEmpty());
    }

    @Test
    public void nativeAdShowsInItsLayoutAndIsRemoved() {
        NativeAdMgr.Instance().LoadNativeAd("native-1", events);
        NativeAdMgr.Instance().ShowNativeAd(0, 50, 300, 200);

        View title = onlyAd("native-1");
        // The label sits in the inflated layout's title view, so the placed container is two
        // parents up.
        assertEquals(R.id.tp_native_title, title.getId());
        ViewGroup container = (ViewGroup) title.getParent().getParent();
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Arrays.asList(0, 50, 300, 200), Arrays.asList(place.leftMargin, place.topMargin, place.width, place.height));
        assertEquals(Arrays.asList("loaded " + info("native-1"), "impression " + info("native-1")), events.lines);

        NativeAdMgr.Instance().RemoveNativeAd();
        assertTrue(Launch.ads(activity, "native-1").isEmpty());
    }

    @Test
    public void failedLoadsReachTheCallbackAndShowNothing() {
        Launch.idleFor(3000); // the launch's own splash closes
        // Empty unit ids make every load fail at once with 1001, as these calls run on the main
        // thread.
        SplashAdMgr.Instance().LoadSplashAd("", events);
        BannerAdMgr.Instance().LoadBannerAd("", events, 640, 100);
        NativeAdMgr.Instance().LoadNativeAd("", events);
        // Of the three shows only native reports a failure; splash skips when not ready and the
        // banner adds no line, so four lines in all.
        SplashAdMgr.Instance().ShowSplashAd();
        BannerAdMgr.Instance().ShowBannerAd(0, 0, 640, 100);
        NativeAdMgr.Instance().ShowNativeAd(0, 0, 300, 200);

        List<String> failed = new ArrayList<>(Collections.nCopies(3, "load failed 1001 ad unit id is empty"));
        failed.add("show failed 1002 no ad is loaded " + info(""));
        assertEquals(failed, events.lines);
        assertTrue(Launch.ads(activity, "").isEmpty());
    }

    @Test
    public void showBeforeAnyLoadShowsNothing() {
        // Shows with nothing loaded must add no views and fire no callbacks.
        BannerAdMgr.Instance().ShowBannerAd(0, 0, 640, 100);
        NativeAdMgr.Instance().ShowNativeAd(0, 0, 300, 200);

        // findViewsWithText matches text that contains the search, ignoring case, so "banner"
        // catches any banner unit's label.
        assertTrue(Launch.ads(activity, "banner").isEmpty());
        assertTrue(Launch.ads(activity, "native").isEmpty());
        assertTrue(events.lines.isEmpty());
    }

    @Test
    public void aSecondShowStillLeavesOneAd() {
        BannerAdMgr.Instance().LoadBannerAd("banner-1", events, 640, 100);
        NativeAdMgr.Instance().LoadNativeAd("native-1", events);
        // Two shows of each must still leave one ad view per unit, so each show has to drop the
        // view of the one before.
        for (int i = 0; i < 2; i++) {
            BannerAdMgr.Instance().ShowBannerAd(0, 0, 640, 100);
            NativeAdMgr.Instance().ShowNativeAd(0, 0, 300, 200);
        }

        onlyAd("banner-1");
        onlyAd("native-1");
    }
}
