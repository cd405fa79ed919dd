/*
 * NativeAdMgr reports native events here: ad info as a one-element JSON array string, code and
 * message for load failures, and both for show failures.
 */
package cn.lannenia.supersdk.ad;

public interface ITPNativeAdCallback {

    void onAdLoaded(String message);

    void onAdLoadFailed(int errorCode, String message);

    void onAdClicked(String message);

    void onAdImpression(String message);

    void onAdClosed(String message);

    void onAdShowFailed(int code, String msg, String tpAdInfo);

}
