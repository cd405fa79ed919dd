/*
 * Shows one native ad inside a container view over the current activity and forwards its events to
 * a callback. Instance creates the manager once and queues creation of the container on the UI
 * thread. LoadNativeAd builds a TPNative for the placement, with a listener that relays each
 * event, including show failures. ShowNativeAd positions the container itself and has the SDK
 * render the ad into it from a layout resource. RemoveNativeAd empties the container and destroys
 * the ad.
 */
package cn.lannenia.supersdk.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lannenia.supersdk.AppConstant;
import cn.lannenia.supersdk.CustomUnityPlayerActivity;
import cn.lannenia.supersdk.R;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.common.serialization.JSON;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

import org.json.JSONArray;

public class NativeAdMgr {
    /**
     * Volatile so the double-checked locking in Instance does not expose a half-built manager.
     */
    private static volatile NativeAdMgr _instance;
    private String TAG = AppConstant.LOGTAG;
    /**
     * Set in LoadNativeAd on the caller's thread but read in UI-thread runnables, hence volatile.
     */
    private volatile TPNative _nativeAd;
    /**
     * Only touched on the UI thread; every ShowNativeAd rewrites its layout parameters.
     */
    private FrameLayout mNativeContainer;

    public static NativeAdMgr Instance() {
        if (_instance == null) {
            synchronized (NativeAdMgr.class) {
                if (_instance == null) {
                    _instance = new NativeAdMgr();
                    // Container creation is queued to the UI thread, so the container may still be
                    // null here.
                    _instance.InitNativeAd();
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

    public void InitNativeAd() {
        Log.i(TAG, "InitNativeAd");
        // Queued runnables run in order, so a later ShowNativeAd finds the container already set.
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNativeContainer = getFrameLayout();
            }
        });
    }

    public void LoadNativeAd(String placeID, final ITPNativeAdCallback callback) {

        // Each call replaces the previous ad object; unlike the banner load, no size is passed.
        _nativeAd = new TPNative(CustomUnityPlayerActivity.GetActivity(), placeID);

        Log.i(TAG, "LoadNativeAd");
        _nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onAdLoaded(TPAdInfo adInfo, TPBaseAd tpBaseAd) {
                JSONArray array = new JSONArray();
                // Same shape as the banner events: a one-element JSON array holding the serialized
                // ad info.
                array.put(JSON.toJSONString(adInfo));
                callback.onAdLoaded(array.toString());

            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                Log.i(TAG, "onAdLoadFailed: 加载失败，code :" + tpAdError.getErrorCode() + ", msg : " + tpAdError.getErrorMsg());
                callback.onAdLoadFailed(tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }

            @Override
            public void onAdClicked(TPAdInfo adInfo) {
                JSONArray array = new JSONArray();
                array.put(JSON.toJSONString(adInfo));
                callback.onAdClicked(array.toString());

            }

            @Override
            public void onAdImpression(TPAdInfo adInfo) {
                JSONArray array = new JSONArray();
                array.put(JSON.toJSONString(adInfo));
                callback.onAdImpression(array.toString());

            }

            @Override
            public void onAdClosed(TPAdInfo adInfo) {
                JSONArray array = new JSONArray();
                array.put(JSON.toJSONString(adInfo));
                callback.onAdClosed(array.toString());
            }

            @Override
            public void onAdShowFailed(TPAdError tpAdError, TPAdInfo adInfo) {
                // Show failures report both the error code and message and the ad info as a
                // one-element JSON array string.
                JSONArray array = new JSONArray();
                array.put(JSON.toJSONString(adInfo));
                callback.onAdShowFailed(tpAdError.getErrorCode(), tpAdError.getErrorMsg(), array.toString());
            }
        });
        _nativeAd.loadAd();
    }

    public void ShowNativeAd(final int paramX, final int paramY, final int paramWidth, final int paramHeight) {

        Log.i(TAG, "ShowNativeAd");

        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mNativeContainer != null) {
                    // Clears whatever the previous show rendered before the SDK fills the
                    // container again.
                    mNativeContainer.removeAllViews();
                }
                if (mNativeContainer != null && _nativeAd != null) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Here the container, not the ad view, is positioned. TOP with no horizontal
                    // gravity places it at the left edge, so paramX 40 puts it 40 px from the
                    // left.
                    lp.gravity = Gravity.TOP;
                    lp.leftMargin = paramX;
                    lp.topMargin = paramY;
                    lp.width = paramWidth;
                    lp.height = paramHeight;
                    mNativeContainer.setLayoutParams(lp);
                    // The SDK renders the ad into the container using the tp_native_ad_list_item
                    // layout.
                    _nativeAd.showAd(mNativeContainer, R.layout.tp_native_ad_list_item);
                }

            }
        });

    }

    public void RemoveNativeAd() {

        // Destroys the ad after emptying the container; the field keeps it until the next load.
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mNativeContainer != null) {
                    mNativeContainer.removeAllViews();
                }
                if (_nativeAd != null) {
                    _nativeAd.onDestroy();
                }
            }
        });

    }


    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as in BannerAdMgr: 320 px at density 2.0 gives 160 dp. A density of zero
        // or less counts as 1.
        return (int) (pxValue / (scale <= 0 ? 1.0f : scale) + 0.5f);
    }

}
