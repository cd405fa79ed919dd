/*
 * Holds at most one loaded ad. loadAd stores it and isReady tests for it. showAd takes it, so a
 * second showAd without a new loadAd reports onAdShowFailed.
 */
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.StandInAds;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/**
 * Stand-in for TradPlus's splash ad: showAd fills the given container with the loaded ad, shown
 * once, which closes itself after CLOSE_AFTER_MS. The default config is TradPlus's own format;
 * this stand-in only logs it.
 */
public class TPSplash {
    static final long CLOSE_AFTER_MS = 3000;

    private final Context context;
    private final String unitId;
    private SplashAdListener listener = new SplashAdListener() {
    };
    private TPAdInfo adInfo;

    public TPSplash(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setDefaultConfig(String config) {
        Log.i("TPSplash", unitId + " default config: " + config);
    }

    public void loadAd() {
        StandInAds.load(unitId, info -> {
            adInfo = info;
            listener.onAdLoaded(info, new TPBaseAd());
        }, listener::onAdLoadFailed);
    }

    public boolean isReady() {
        return adInfo != null;
    }

    public void showAd(final ViewGroup container) {
        final TPAdInfo info = adInfo;
        if (info == null) {
            listener.onAdShowFailed(StandInAds.notLoaded(), new TPAdInfo(unitId));
            return;
        }
        adInfo = null;
        final View adView = StandInAds.adView(context, info, () -> listener.onAdClicked(info));
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdImpression(info);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(adView);
            listener.onAdClosed(info);
        }, CLOSE_AFTER_MS);
    }
}
