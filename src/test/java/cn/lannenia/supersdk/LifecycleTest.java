/*
 * Runs the activity through its lifecycle and through new intents, then checks the effects by the
 * log lines left behind and by Umeng's init state. Each test launches first; pause, stop, destroy
 * or newIntent then act on that running activity.
 */
package cn.lannenia.supersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    /**
     * ShadowLog keeps every log of the test, so this returns the tag's messages in the order they
     * were written.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void theLifecycleReachesUnityAndUmengToDestroy() throws Exception {
        ActivityController<CustomUnityPlayerActivity> app = Launch.app();
        // Launch must have initialised Umeng, and with the app key from AppConstant.
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(AppConstant.UM_APP_KEY, UMConfigure.sAppkey);
        // The resume step reaches Unity as a UnitySendMessage call, logged under the Unity tag.
        assertTrue(logged("Unity").contains("UnitySendMessage AppBoot.AndroidOnResume()"));

        app.pause().stop().destroy();

        List<String> lines = logged(AppConstant.LOGTAG);
        // The activity's own lines end with a space after the step name, so the expected strings
        // keep it.
        assertTrue(lines.containsAll(List.of("onResume ", "onPause ", "onStop ")));
        assertTrue(app.get().isDestroyed());
    }

    @Test
    public void aLinkInANewIntentRestoresItsScene() throws Exception {
        ActivityController<CustomUnityPlayerActivity> app = Launch.app();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/level/3?from=share&uid=7"));

        app.newIntent(link);

        // newIntent must also make the link the activity's current intent.
        assertSame(link, app.get().getIntent());
        List<String> lines = logged(AppConstant.LOGTAG);
        assertTrue(lines.contains("onReturnSceneData path: /level/3"));
        // Params are compared by HashMap's toString, so the expected map is a HashMap too and both
        // print in the same hash order.
        assertTrue(lines.contains("onReturnSceneData params: " + new HashMap<>(Map.of("from", "share", "uid", "7"))));
    }

    @Test
    public void aNewIntentWithoutALinkBringsNoScene() throws Exception {
        ActivityController<CustomUnityPlayerActivity> app = Launch.app();

        app.newIntent(new Intent());

        // An intent with no data gives no scene, so no onReturnSceneData line may appear.
        assertTrue(logged(AppConstant.LOGTAG).stream().noneMatch(line -> line.startsWith("onReturnSceneData")));
    }
}
