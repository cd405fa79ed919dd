package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tradplus.ads.base.StandInAds;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/**
 * Stand-in for TradPlus's native ad: it inflates the app's layout into the given container and
 * binds the title view, tp_native_title, to the ad.
 */
public class TPNative {
    private final Context context;
    private final String unitId;
    private NativeAdListener listener = new NativeAdListener() {
    };
    private TPAdInfo adInfo;
    private View adView;

    public TPNative(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads reach no server in this stub: an empty unit id fails with 1001 and any other id loads,
     * unlike TradPlus, which requests the ad over the network.
     */
    public void loadAd() {
        StandInAds.load(unitId, info -> {
            adInfo = info;
            listener.onAdLoaded(info, new TPBaseAd());
        }, listener::onAdLoadFailed);
    }

    public void showAd(ViewGroup container, int layoutId) {
        final TPAdInfo info = adInfo;
        if (info == null) {
            listener.onAdShowFailed(StandInAds.notLoaded(), new TPAdInfo(unitId));
            return;
        }
        adView = LayoutInflater.from(context).inflate(layoutId, container, false);
        int titleId = context.getResources().getIdentifier("tp_native_title", "id", context.getPackageName());
        ((TextView) adView.findViewById(titleId)).setText(StandInAds.label(info));
        adView.setOnClickListener(v -> listener.onAdClicked(info));
        container.addView(adView);
        listener.onAdImpression(info);
    }

    public void onDestroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adInfo = null;
    }
}
