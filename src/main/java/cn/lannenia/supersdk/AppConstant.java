/*
 * Collects compile-time settings for Umeng analytics and push, phone-vendor push channels, Mob
 * sharing, the TradPlus splash ad, the Rangers app id, the log tag and the splash text colour.
 * Every field is a static final constant with a constant initializer, so Java copies the value
 * into each class that uses it, and those classes must be recompiled after a change here.
 * CustomUnityPlayerActivity reads the Umeng key and message secret at startup, the splash
 * placement id when it loads the ad, the log tag and the splash text colour.
 */
package cn.lannenia.supersdk;

public class AppConstant {
    //==================通用配置====================
    public static final boolean UM_IS_ACTIVE_PUSH = true;

    /**
     * Identifies the app to Umeng; UMConfigure.init receives it each time the player activity is
     * created.
     */
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY"; //友盟 AppKey
    // The master secret belongs only on the server that calls Umeng's push API; the app never ships it.
    public static final String UM_APP_MASTER_SECRET = "";
    /**
     * Goes to UMConfigure.init as its last argument, the push secret, next to UM_APP_KEY.
     */
    public static final String UM_MESSAGE_SECRET = "YOUR_UM_MESSAGE_SECRET"; //消息推送


    //==================厂商推送相关参数(vivo、华为，无须填写)===============
    public static final String UM_MI_ID = "YOUR_UM_MI_ID";
    public static final String UM_MI_KEY = "YOUR_UM_MI_KEY";

    /**
     * OPPO takes a key and secret pair, unlike the id and key pairs used for Mi and Meizu.
     */
    public static final String UM_OPPO_KEY = "YOUR_UM_OPPO_KEY";
    public static final String UM_OPPO_SECRET = "YOUR_UM_OPPO_SECRET";

    public static final String UM_MEI_ZU_ID = "YOUR_UM_MEI_ZU_ID";
    public static final String UM_MEI_ZU_KEY = "YOUR_UM_MEI_ZU_KEY";

    //==================厂商手机推送开关===============
    public static final boolean UM_IsOpen_VIVO = false;
    /**
     * All five vendor switches are false here; each one matches by name a vendor from the
     * credential block above.
     */
    public static final boolean UM_IsOpen_HuaWei = false;
    public static final boolean UM_IsOpen_MEI_ZU = false;
    public static final boolean UM_IsOpen_OPPO = false;
    public static final boolean UM_IsOpen_MI = false;

    //==================Mob分享============
    public static final String MobAppKey = "YOUR_MOB_APP_KEY";
    public static final String MobAppSecret = "YOUR_MOB_APP_SECRET";

    //==================TradPlus广告============
    //TradPlus 的 AppId
    public static final String TradPlus_appId = "YOUR_TRADPLUS_APP_ID";
    //开屏
    public static final String TradPlus_splahId = "YOUR_TRADPLUS_SPLASH_ID"; //开屏广告ID
    /**
     * The value is a compile-time join of literal pieces, and the newline that ends each piece and
     * the four spaces that open the next one stay inside the string, so the result is not one
     * unbroken token.
     */
    public static final String TradPlus_splashConfig = "eyJhZFR5cGUiOiJzcGxhc2giLCJhZGNvbG9ueVoiOiIiLCJiaWRkaW5nVGltZW91dCI6NSwiYmlk\n" +
            "    ZGluZ3dhdGVyZmFsbCI6W10sImJ1Y2tldF9pZCI6IjAiLCJjYWNoZU51bSI6MSwiY29kZSI6IjAi\n" +
            "    LCJjb3VudGRvd25fdGltZSI6MCwiY3JlYXRlVGltZSI6MTY1MTEyMzE3OTE2MiwiZXhwaXJlcyI6\n" +
            "    MzYwMCwiaGJDYWNoZU51bSI6MSwiaXNfc2tpcCI6MCwiaXNfdGVzdF9tb2RlIjowLCJsb2FkRmFp\n" +
            "    bGVkSW50ZXJ2YWwiOjEwLCJwYXJhbGxlbF9udW0iOjAsInJlZnJlc2hUaW1lIjotMSwicmVsb2Fk\n" +
            "    X2NvbmZpZyI6eyJhZHNjZW5lX3JlbG9hZCI6MCwiYXV0b19jaGVja19pbnRlcnZhbCI6MCwiYXV0\n" +
            "    b19yZWxvYWQiOjAsImxhc3RfcmVsb2FkX2ludGVydmFsIjoxODAsIm1hbnVhbF9yZWxvYWQiOjAs\n" +
            "    InJlcXVlc3RfbGF5ZXIiOjJ9LCJyZXNwX3RpbWUiOjE2NTExMTgxMzYsInJlc3BfdWlkIjoiN2Jm\n" +
            "    NGQ2ODRhMTA3NDg1NWVkNDRlY2ZkZThmZWY4N2UiLCJyZXdhcmRlZEluZm8iOnsibW9uZXRhcnki\n" +
            "    OjAsInJld2FyZGVkIjpmYWxzZSwidHlwZSI6ZmFsc2V9LCJzY2VuY2VzIjpbXSwic2VjVHlwZSI6\n" +
            "    MCwic2VnbWVudF9pZCI6IjAiLCJza2lwX3RpbWUiOjAsInN0YXR1cyI6MCwid2F0ZXJmYWxsIjpb\n" +
            "    eyJhZFZhbGlkVGltZSI6MTA4MDAsImFkX2Zvcm1hdCI6MCwiYWRfc2l6ZSI6MCwiYWRfc2l6ZV9p\n" +
            "    bmZvIjp7IngiOjAsInkiOjB9LCJhZF9zaXplX3JhdGlvIjowLCJhZF9zaXplX3JhdGlvX2luZm8i\n" +
            "    OnsieCI6MCwieSI6MH0sImFkc291cmNlX3BsYWNlbWVudF9pZCI6IjU1OTU1IiwiYWRzb3VyY2Vf\n" +
            "    dHlwZSI6MCwiYXV0b19wbGF5X3ZpZGVvIjowLCJjbGsiOltdLCJjb25maWciOiJ7XCJwbGFjZW1l\n" +
            "    bnRJZFwiOlwiODg3NzY2NDkzXCIsXCJhcHBJZFwiOlwiNTI4ODAxMlwifSIsImNvbmZpZ0JlYW4i\n" +
            "    OnsiYXBwSWQiOiI1Mjg4MDEyIiwicGxhY2VtZW50SWQiOiI4ODc3NjY0OTMifSwiY29uZmlnTWFw\n" +
            "    Ijp7InBsYWNlbWVudElkIjoiODg3NzY2NDkzIiwiYXBwSWQiOiI1Mjg4MDEyIn0sImNvdW50ZG93\n" +
            "    bl90aW1lIjowLCJjdXN0b21DbGFzc05hbWUiOiJjb20udHJhZHBsdXMuYWRzLnRvdXRpYW8uVG91\n" +
            "    dGlhb1NwbGFzaEFkIiwiZGlyZWN0aW9uIjowLCJkcmF3X3R5cGUiOjAsImVjcG0iOjAuMDAxNTI2\n" +
            "    LCJlY3BtTGV2ZWwiOjEsImVjcG1QcmVjaXNpb24iOiJwdWJsaXNoZXJfZGVmaW5lZCIsImVjcG1f\n" +
            "    Y255IjowLjAxLCJmcmVxdWVuY3kiOnsiY2FwcGluZ19kYXkiOjAsImNhcHBpbmdfaG91ciI6MCwi\n" +
            "    cGFjaW5nX21pbiI6MH0sImZ1bGxfc2NyZWVuX3ZpZGVvIjowLCJpZCI6IjE3IiwiaW1wIjpbXSwi\n" +
            "    aW5pdF9ub19jYWxsYmFjayI6IiIsImlzX2Nsb3NhYmxlIjowLCJpc19za2lwYWJsZSI6MCwiaXNf\n" +
            "    dGVtcGxhdGVfcmVuZGVyaW5nIjoxLCJsb2FkVGltZW91dCI6MTAsIm5hbWUiOiJQYW5nbGUoY24p\n" +
            "    IiwibmV3X3NvcnRfdHlwZSI6MSwicGF5bG9hZFRpbWVvdXQiOjMwMCwicG9wY29uZmlybSI6MCwi\n" +
            "    cmVxIjpbXSwicmVxdWVzdF9pbnRlcnZhbF9jb25maWciOnsicmVxdWVzdF9pbnRlcnZhbCI6MCwi\n" +
            "    cmVxdWVzdF9pbnRlcnZhbF9zdGF0dXMiOjAsInJlcXVlc3Rfbm9fZmlsbF9udW0iOjB9LCJzaWdt\n" +
            "    b2JfdHlwZSI6MCwidmlkZW9GaW4iOiIiLCJ2aWRlb19tYXhfdGltZSI6MCwidmlkZW9fbXV0ZSI6\n" +
            "    MCwiem9vbV9vdXQiOjJ9XX0=";

    public static final String Rangers_APP_ID = "YOUR_RANGERS_APP_ID"; //Rangers APPID

    //==================通用配置====================
    public static final String LOGTAG = "unity_with_android"; //日志TAG

    /**
     * Color.parseColor reads this for the splash warning text, so it must be a form that method
     * accepts, such as #RRGGBB or #AARRGGBB; any other text throws IllegalArgumentException while
     * the splash is being built.
     */
    public static final String Splash_String_Color = "#000000"; //开屏的描述字颜色


}
