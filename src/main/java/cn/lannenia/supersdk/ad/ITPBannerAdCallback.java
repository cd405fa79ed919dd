/*
 * BannerAdMgr reports banner events here, as ad info in a one-element JSON array or as a failure
 * code and message.
 */
package cn.lannenia.supersdk.ad;

public interface ITPBannerAdCallback {


    void onAdLoaded(String message);

    void onAdLoadFailed(int errorCode,String message);


    void onAdClicked(String message);

    void onAdImpression(String message);

    void onAdClosed(String message);
}
