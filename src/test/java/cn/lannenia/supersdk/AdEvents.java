/*
 * Turns each ad callback into one string in lines, in call order, so a test can check a whole run
 * of events with a single assertEquals.
 */
package cn.lannenia.supersdk;

import android.util.Log;

import cn.lannenia.supersdk.ad.ITPBannerAdCallback;
import cn.lannenia.supersdk.ad.ITPNativeAdCallback;
import cn.lannenia.supersdk.ad.ITPSplashAdCallback;

import java.util.ArrayList;
import java.util.List;

/** The game's side of the ad callbacks: keeps and logs every event, one line each. */
public class AdEvents implements ITPSplashAdCallback, ITPBannerAdCallback, ITPNativeAdCallback {
    /**
     * Public and never cleared, so one instance gathers the events of every load and show it is
     * handed to; AdsTest gets a new one per test.
     */
    public final List<String> lines = new ArrayList<>();

    /**
     * Keeps the line for assertions and also logs it under the AdEvents tag, which StartExample
     * sends to standard output.
     */
    private void add(String line) {
        lines.add(line);
        Log.i("AdEvents", line);
    }

    @Override
    public void onAdLoaded(String message) {
        add("loaded " + message);
    }

    @Override
    public void onAdLoadFailed(int errorCode, String message) {
        // Gives lines such as load failed 1001 ad unit id is empty.
        add("load failed " + errorCode + " " + message);
    }

    @Override
    public void onAdClicked(String message) {
        add("clicked " + message);
    }

    @Override
    public void onAdImpression(String message) {
        add("impression " + message);
    }

    @Override
    public void onAdClosed(String message) {
        add("closed " + message);
    }

    @Override
    public void onAdShowFailed(int code, String msg, String tpAdInfo) {
        // Joins code, message and the info array with single spaces, e.g. show failed 1002 no ad
        // is loaded followed by the info array.
        add("show failed " + code + " " + msg + " " + tpAdInfo);
    }
}
