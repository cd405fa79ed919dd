/*
 * Shows one banner ad over the current activity and forwards its events to a callback. Instance
 * creates the manager once and queues creation of a full-screen container on the UI thread.
 * LoadBannerAd builds a TPBanner whose listener relays each event, and requests the ad with its
 * size in dp. ShowBannerAd places the banner in the container and shows it, and RemoveBannerAd
 * detaches and destroys it.
 */
package cn.lannenia.supersdk.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lannenia.supersdk.AppConstant;
import cn.lannenia.supersdk.CustomUnityPlayerActivity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.common.serialization.JSON;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class BannerAdMgr {
    /**
     * Volatile so the double-checked locking in Instance does not hand other threads a half-built
     * manager.
     */
    private static volatile BannerAdMgr _instance;
    private String TAG = AppConstant.LOGTAG;
    /**
     * Set by LoadBannerAd on the caller's thread but read inside UI-thread runnables, hence
     * volatile.
     */
    private volatile TPBanner _bannerAd;
    /**
     * Created and read only inside UI-thread runnables; stays null if no activity existed when
     * InitBannerAd's runnable ran.
     */
    private FrameLayout mBannerContainer;

    public static BannerAdMgr Instance() {
        // The unlocked test skips the lock once the manager exists; the locked test stops two
        // racing callers from both constructing one.
        if (_instance == null) {
            synchronized (BannerAdMgr.class) {
                if (_instance == null) {
                    _instance = new BannerAdMgr();
                    // The container is created later on the UI thread, so it may still be null
                    // when Instance returns.
                    _instance.InitBannerAd();
                }
            }
        }
        return _instance;
    }

    private ViewGroup getRootLayout() {
        Activity activity = CustomUnityPlayerActivity.GetActivity();
        if (activity == null)
            return null;
        return activity.findViewById(android.R.id.content);
    }

    /**
     * 将该视图从根布局中移除
     */
    private void removeViewFromRootView(View view) {
        ViewGroup rootView = getRootLayout();
        if (rootView != null && view != null) {
            rootView.removeView(view);
        }
    }

    private FrameLayout getFrameLayout() {
        Activity activity = CustomUnityPlayerActivity.GetActivity();
        if (activity == null)
            return null;

        FrameLayout frameLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(lp);
        getRootLayout().addView(frameLayout);
        return frameLayout;
    }

    public void InitBannerAd() {
        Log.i(TAG, "InitBannerAd");

        // Queued to the UI thread. Runnables queued later, such as ShowBannerAd's, run after it
        // and see the container.
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerContainer = getFrameLayout();
            }
        });


    }

    public void LoadBannerAd(String placeID, final ITPBannerAdCallback callback, int bannerWidth, int bannerHeight) {

        // Each call replaces the field, so Show and Remove act on the latest load only.
        _bannerAd = new TPBanner(CustomUnityPlayerActivity.GetActivity());

        Log.i(TAG, "LoadBannerAd");
        // Auto show is turned off, so display waits for the showAd call in ShowBannerAd.
        _bannerAd.closeAutoShow();
        _bannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                // The callback gets a one-element JSON array whose element is the serialized ad
                // info as a string, e.g. ["{...}"].
                JSONArray array = new JSONArray();
                array.put(JSON.toJSONString(tpAdInfo));
                callback.onAdLoaded(array.toString());
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                Log.i(TAG, "onAdLoadFailed: 加载失败，code :" + tpAdError.getErrorCode() + ", msg : " + tpAdError.getErrorMsg());
                callback.onAdLoadFailed(tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }


            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                JSONArray array = new JSONArray();
                array.put(JSON.toJSONString(tpAdInfo));
                callback.onAdClicked(array.toString());
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                JSONArray array = new JSONArray();
                array.put(JSON.toJSONString(tpAdInfo));
                callback.onAdImpression(array.toString());
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                JSONArray array = new JSONArray();
                array.put(JSON.toJSONString(tpAdInfo));
                callback.onAdClosed(array.toString());
            }
        });
        // 宽高由像素换算为dp：dp = px / density
        int width = px2dip(CustomUnityPlayerActivity.GetActivity(), bannerWidth);
        int height = px2dip(CustomUnityPlayerActivity.GetActivity(), bannerHeight);
        // At density 3.0, a 960x150 px request becomes 320x50 dp. The values are set as custom
        // params before loadAd.
        Map<String, Object> map = new HashMap<>();
        map.put("width", width);
        map.put("height", height);
        _bannerAd.setCustomParams(map);
        _bannerAd.loadAd(placeID);
    }

    public void ShowBannerAd(final int paramX, final int paramY, final int paramWidth, final int paramHeight) {

        Log.i(TAG, "ShowBannerAd");

        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mBannerContainer != null) {
                    // Clearing first detaches the banner of an earlier show, because adding a view
                    // that still has a parent throws.
                    mBannerContainer.removeAllViews();
                }
                //将view添加该容器中
                if (mBannerContainer != null && _bannerAd != null) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // With CENTER_HORIZONTAL, FrameLayout centers the banner and then shifts it by
                    // leftMargin. For example, in a 1080 px container a 960 px banner with paramX
                    // 20 starts at 80 px. All four values are pixels.
                    lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    lp.leftMargin = paramX;
                    lp.topMargin = paramY;
                    lp.width = paramWidth;
                    lp.height = paramHeight;
                    _bannerAd.setLayoutParams(lp);
                    _bannerAd.setBackgroundColor(Color.WHITE);
                    mBannerContainer.addView(_bannerAd);
                    _bannerAd.showAd();
                }

            }
        });

    }

    public void RemoveBannerAd() {

        // Removing all views detaches the banner before onDestroy runs; the field keeps the
        // destroyed object until the next LoadBannerAd replaces it.
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }
                if (_bannerAd != null) {
                    _bannerAd.onDestroy();
                }
            }
        });

    }


    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest dp: 100 px at density 2.75 is 36.36,
        // giving 36. A density of zero or less counts as 1.
        return (int) (pxValue / (scale <= 0 ? 1.0f : scale) + 0.5f);
    }

}
