package com.mob.moblink;

/**
 * Stand-in for MobLink's callback: an activity that restores the scene a link names.
 */
public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
