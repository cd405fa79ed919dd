/*
 * Receives splash ad events as strings: load, load failure with code and message, click,
 * impression, close, and show failure.
 */
package cn.lannenia.supersdk.ad;

public interface ITPSplashAdCallback {

    void onAdLoaded(String message);

    void onAdLoadFailed(int errorCode,String message);

    void onAdClicked(String message);

    void onAdImpression(String message);

    void onAdClosed(String message);
    void onAdShowFailed(int code, String msg, String tpAdInfo);
}
