package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the MobLink scene-restore service, which is not served: it reads the link in the
 * intent itself and hands its scene to the activity.
 */
public class MobLink {
    public static void updateNewIntent(Intent intent, Activity activity) {
        Uri link = intent.getData();
        if (link == null || !(activity instanceof SceneRestorable)) {
            return;
        }
        Scene scene = new Scene();
        scene.path = link.getPath();
        for (String name : link.getQueryParameterNames()) {
            scene.params.put(name, link.getQueryParameter(name));
        }
        ((SceneRestorable) activity).onReturnSceneData(scene);
    }
}
