package cn.lannenia.supersdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lannenia.supersdk.AppConstant;
import cn.lannenia.supersdk.CustomUnityPlayerActivity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.common.serialization.JSON;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import org.json.JSONArray;

/**
 * Singleton that owns one TPSplash and a container over the activity content. The splash is shown
 * inside that container.
 */
public class SplashAdMgr {
    private static volatile SplashAdMgr _instance;
    private String TAG = AppConstant.LOGTAG;
    private TPSplash _splashAd;
    private FrameLayout mSplashContainer;

    public static SplashAdMgr Instance() {
        if (_instance == null) {
            synchronized (SplashAdMgr.class) {
                if (_instance == null) {
                    _instance = new SplashAdMgr();
                    _instance.InitSplashAd();
                }
            }
        }
        return _instance;
    }

    public void InitSplashAd() {
        Log.i(TAG, "InitSplashAd");
        final Activity activity = CustomUnityPlayerActivity.GetActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSplashContainer = new FrameLayout(activity);
                ViewGroup root = activity.findViewById(android.R.id.content);
                root.addView(mSplashContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    public void LoadSplashAd(String placeID, final ITPSplashAdCallback callback) {

        // Each load replaces the previous TPSplash.
        _splashAd = new TPSplash(CustomUnityPlayerActivity.GetActivity(), placeID);

        Log.i(TAG, "LoadSplashAd");
        _splashAd.setAdListener(new SplashAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                callback.onAdLoaded(toArray(tpAdInfo));
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                Log.i(TAG, "onAdLoadFailed: 加载失败，code :" + tpAdError.getErrorCode() + ", msg : " + tpAdError.getErrorMsg());
                callback.onAdLoadFailed(tpAdError.getErrorCode(), tpAdError.getErrorMsg());
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                callback.onAdClicked(toArray(tpAdInfo));
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                callback.onAdImpression(toArray(tpAdInfo));
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                callback.onAdClosed(toArray(tpAdInfo));
            }

            @Override
            public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                callback.onAdShowFailed(tpAdError.getErrorCode(), tpAdError.getErrorMsg(), toArray(tpAdInfo));
            }
        });
        // TradPlus's own config format, used when its server config can't be had; passed on as it is.
        _splashAd.setDefaultConfig(AppConstant.TradPlus_splashConfig);
        _splashAd.loadAd();
    }

    /**
     * Shows the loaded splash over the content. Does nothing when no ad is ready, since the
     * activity calls this at a fixed time whatever the load did.
     */
    public void ShowSplashAd() {

        Log.i(TAG, "ShowSplashAd");

        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSplashContainer != null && _splashAd != null && _splashAd.isReady()) {
                    mSplashContainer.removeAllViews();
                    _splashAd.showAd(mSplashContainer);
                }
            }
        });
    }

    /**
     * The ad info as a one-element JSON array holding a JSON string, e.g. ["{...}"], as the banner
     * and native managers send it.
     */
    private static String toArray(TPAdInfo tpAdInfo) {
        JSONArray array = new JSONArray();
        array.put(JSON.toJSONString(tpAdInfo));
        return array.toString();
    }
}
