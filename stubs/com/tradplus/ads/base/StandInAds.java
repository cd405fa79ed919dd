package com.tradplus.ads.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import java.util.function.Consumer;

/**
 * Part of the stand-in for the TradPlus ad service (an ad service is not rebuilt here): what its
 * banner, native and splash ads share: loads answered on the main thread, and shown ads as plain
 * views marked as ads.
 */
public final class StandInAds {
    private StandInAds() {
    }

    /**
     * Answers the load of an ad unit on the main thread, at once when called there: a failure
     * when its id is empty, else its info.
     */
    public static void load(String unitId, Consumer<TPAdInfo> loaded, Consumer<TPAdError> failed) {
        Runnable answer = () -> {
            if (unitId == null || unitId.isEmpty()) {
                failed.accept(new TPAdError(1001, "ad unit id is empty"));
            } else {
                loaded.accept(new TPAdInfo(unitId));
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            answer.run();
        } else {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }

    /** What a show before a loaded ad reports. */
    public static TPAdError notLoaded() {
        return new TPAdError(1002, "no ad is loaded");
    }

    public static String label(TPAdInfo info) {
        return "Ad · " + info.tpAdUnitId;
    }

    /** A plain view that shows it is an ad; a tap on it runs clicked. */
    public static TextView adView(Context context, TPAdInfo info, Runnable clicked) {
        TextView view = new TextView(context);
        view.setText(label(info));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 224, 130));
        view.setOnClickListener(v -> clicked.run());
        return view;
    }
}
