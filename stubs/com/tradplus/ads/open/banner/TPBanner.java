package com.tradplus.ads.open.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tradplus.ads.base.StandInAds;
import com.tradplus.ads.base.bean.TPAdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TradPlus's banner view: it shows its ad at the width and height in dp that the
 * custom params give.
 */
public class TPBanner extends FrameLayout {
    private BannerAdListener listener = new BannerAdListener() {
    };
    private Map<String, Object> customParams = new HashMap<>();
    private TPAdInfo adInfo;

    public TPBanner(Context context) {
        super(context);
    }

    /** This stand-in never shows a banner on load, only on showAd, as the project asks. */
    public void closeAutoShow() {
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setCustomParams(Map<String, Object> customParams) {
        this.customParams = customParams;
    }

    public void loadAd(String unitId) {
        StandInAds.load(unitId, info -> {
            adInfo = info;
            listener.onAdLoaded(info);
        }, listener::onAdLoadFailed);
    }

    public void showAd() {
        if (adInfo == null) {
            return;
        }
        final TPAdInfo info = adInfo;
        removeAllViews();
        addView(StandInAds.adView(getContext(), info, () -> listener.onAdClicked(info)),
                new LayoutParams(px("width"), px("height")));
        listener.onAdImpression(info);
    }

    public void onDestroy() {
        removeAllViews();
        adInfo = null;
    }

    private int px(String dpParam) {
        Object dp = customParams.get(dpParam);
        if (!(dp instanceof Number)) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return Math.round(((Number) dp).floatValue() * getResources().getDisplayMetrics().density);
    }
}
