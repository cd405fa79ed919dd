/*
 * Hosts the Unity player, starts Umeng analytics and push, and lays a native splash overlay
 * (background, age-rating button, logo, warning text, progress bar) over the Unity view until
 * RemoveOpeningSplash takes it down. onCreate schedules on the main looper a splash-ad load with
 * the TradPlus placement id at 1 s and its display at 4 s. The lifecycle callbacks forward resume
 * and pause to the Umeng and AppLog agents, and resume also notifies Unity. A background thread
 * animates the progress bar and shares the volatile progressView field with RemoveOpeningSplash,
 * which nulls it to stop the updates.
 */
package cn.lannenia.supersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lannenia.supersdk.ad.ITPSplashAdCallback;
import cn.lannenia.supersdk.ad.SplashAdMgr;

import com.bytedance.applog.AppLog;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class CustomUnityPlayerActivity extends UnityPlayerActivity implements SceneRestorable {

    /**
     * Caches UnityPlayer.currentActivity the first time it finds the cache empty and returns the
     * cached value from then on, so a later change of Unity's current activity is not seen; it
     * returns null while both are null.
     */
    public static Activity GetActivity(){
        if(currentActivity == null){
            currentActivity = UnityPlayer.currentActivity;
        }
        return currentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SetSplashLogo at the end adds views to the inherited mUnityPlayer, so it must follow
        // this call.
        super.onCreate(savedInstanceState);

        UMConfigure.init(this, AppConstant.UM_APP_KEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, AppConstant.UM_MESSAGE_SECRET);
        // Runs after Umeng is initialised with the AppConstant key and message secret.
        PushAgent.getInstance(this).onAppStart();

        // Static handle to the newest instance, through which other code can reach
        // RemoveOpeningSplash; each onCreate overwrites it.
        Instance = this;

        //延迟1秒加载开屏广告
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                //加载开屏广告
                SplashAdMgr.Instance().LoadSplashAd(AppConstant.TradPlus_splahId, new ITPSplashAdCallback() {
                    // All six callbacks are empty, so this code takes no action on the load
                    // result, and the show step depends only on the fixed 4 s timer.
                    @Override
                    public void onAdLoaded(String message) {
                    }

                    @Override
                    public void onAdLoadFailed(int errorCode, String message) {
                    }

                    @Override
                    public void onAdClosed(String message) {

                    }

                    @Override
                    public void onAdShowFailed(int code, String msg, String tpAdInfo) {

                    }

                    @Override
                    public void onAdImpression(String message) {

                    }

                    @Override
                    public void onAdClicked(String message) {

                    }
                });//end of LoadSplashAd
            }
        }, 1000);

        //延迟4秒展示开屏广告
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            // Runs 3 s after the load starts. If the ad has not finished loading by then,
            // ShowSplashAd does nothing.
            public void run() {
                //展示开屏广告
                SplashAdMgr.Instance().ShowSplashAd();
            }
        }, 4000);

        //设置开屏加载
        this.SetSplashLogo();

    }//end of onCreate


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        UMGameAgent.onResume(this);
        AppLog.onResume(this);
        if(mUnityPlayer != null){
            // Sends an empty string to the AndroidOnResume method of the Unity object named
            // AppBoot; the null check skips it when there is no player view.
            UnityPlayer.UnitySendMessage("AppBoot", "AndroidOnResume", "");
        }
        Log.e(AppConstant.LOGTAG, "onResume ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(AppConstant.LOGTAG, "onStop ");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the three agent calls in onResume, so each resume is paired with a pause.
        UMGameAgent.onPause(this);
        MobclickAgent.onPause(this);
        AppLog.onPause(this);
        Log.e(AppConstant.LOGTAG, "onPause ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 应用被杀时调用此方法
        UMGameAgent.onKillProcess(this);
        MobclickAgent.onKillProcess(this);
    }

    /********************/
    /*****MOB分享回调*******/
    /********************/
    @Override
    public void onReturnSceneData(Scene scene) {
        // Only logs the restored MobLink scene; neither path nor params is passed on to Unity.
        Log.e(AppConstant.LOGTAG, "onReturnSceneData ");
        Log.e(AppConstant.LOGTAG, "onReturnSceneData path: " + scene.path);
        Log.e(AppConstant.LOGTAG, "onReturnSceneData params: " + scene.params);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent first, so getIntent hands MobLink the new link and not the
        // one that launched the activity.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }

    /**********开屏加载*******/
    private static final String TAG = AppConstant.LOGTAG;
    public static CustomUnityPlayerActivity Instance;
    /**
     * The overlay views live in fields so RemoveOpeningSplash can detach them later.
     */
    private ImageView bgView = null;
    private Button ageView = null;
    private ImageView logoView = null;
    private TextView txtView = null;
    /**
     * volatile because the progress thread reads it while the main thread may null it in
     * RemoveOpeningSplash.
     */
    private volatile ProgressBar progressView = null;
    /**
     * Written only by GetActivity.
     */
    private static Activity currentActivity = null;

    private void SetSplashLogo(){

        bgView = new ImageView(this);
        bgView.setBackgroundResource(R.drawable.sp_bg);
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        bgView.setLayoutParams(lp);
        // Added first, and later children draw above earlier ones, so every view added after this
        // sits on top of the full-screen background.
        mUnityPlayer.addView(bgView);


        ageView = new Button(this);
        ageView.setBackgroundResource(R.drawable.sp_age);
        // These sizes and margins are raw pixels, so the 128 x 128 button sits 100 px in from the
        // top-right corner (Gravity.RIGHT with no vertical gravity) and its size on screen changes
        // with screen density.
        FrameLayout.LayoutParams ageParams = new FrameLayout.LayoutParams(128, 128);
        ageParams.gravity = Gravity.RIGHT;
        ageParams.topMargin = 100;
        ageParams.rightMargin = 100;
        ageView.setLayoutParams(ageParams);
        mUnityPlayer.addView(ageView);

        // One builder serves every click: each click sets the title, message and button again, and
        // show() creates a new dialog.
        final AlertDialog.Builder  builder = new AlertDialog.Builder(CustomUnityPlayerActivity.this);
        ageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.setTitle("适龄提示");
                builder.setMessage("1）本游戏是一款简单益智类游戏，适用于年满8周岁及以上的用户，建议未成年人在家长监护下使用游戏产品。\n\n2）本游戏为休闲游戏，游戏中没有基于文字和语音的陌生人社交系统。\n\n3）本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：\n游戏中无收费内容。未成年人用户仅可在周五、周六、周日和法定节假日的20至21时进入游戏。\n\n4）本游戏为休闲游戏，能够辅助培养玩家的观察力和想象力，培养玩家的洞察力和思考力。");
                // The empty listener still closes the dialog, because AlertDialog buttons dismiss
                // it by default.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });


        // 游戏Logo
        logoView = new ImageView(this);
        logoView.setImageResource(R.drawable.sp_logo);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.CENTER;
        logoView.setLayoutParams(logoParams);


        mUnityPlayer.addView(logoView);

        // 适龄提示等
        txtView = new TextView(this);
        txtView.setText(R.string.gamewarning);
        FrameLayout.LayoutParams txtParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The text sits 200 px above the bottom edge, clear of the progress bar placed 100 px up.
        txtParams.bottomMargin = 200;
        txtView.setLayoutParams(txtParams);
        txtView.setGravity(Gravity.CENTER);
        // Throws IllegalArgumentException here, while the overlay is built, if Splash_String_Color
        // is not a colour string parseColor accepts.
        txtView.setTextColor(Color.parseColor(AppConstant.Splash_String_Color));
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mUnityPlayer.addView(txtView);

        // 进度条
        progressView = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        progressParams.bottomMargin = 100;
        progressView.setLayoutParams(progressParams);
        mUnityPlayer.addView(progressView);

        // 101 steps of 50 ms each, so the bar fills in about 5.05 s. Once RemoveOpeningSplash
        // nulls progressView, the check below stops the updates, but the loop keeps sleeping until
        // it reaches 100. Each step reads the field once, so a removal can't null it between the
        // check and the call.
        new Thread(){
            public void run()
            {
                progressView.setMax(100);
                for(int i = 0; i <= 100; i++)
                {
                    ProgressBar bar = progressView;
                    if(bar != null)
                    {
                        bar.setProgress(i);
                    }
                    SystemClock.sleep(50);
                }
            }
        }.start();
    }

    /**
     * Changes the view tree, so it must run on the UI thread; callers on other threads need to
     * post it there. Once the overlay is removed, the Unity view underneath shows.
     */
    public void RemoveOpeningSplash(){
        mUnityPlayer.removeView(txtView);
        mUnityPlayer.removeView(logoView);
        mUnityPlayer.removeView(ageView);
        mUnityPlayer.removeView(bgView);
        mUnityPlayer.removeView(progressView);
        // Setting progressView to null is what stops the progress thread's updates; clearing the
        // other fields drops the references so the views can be collected.
        bgView = null;
        ageView = null;
        logoView = null;
        txtView = null;
        progressView = null;
    }

}
