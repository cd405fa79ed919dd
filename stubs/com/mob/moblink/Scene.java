package com.mob.moblink;

import java.util.HashMap;

/**
 * Stand-in for MobLink's restored scene: the link's path and its query parameters.
 */
public class Scene {
    public String path;
    public HashMap<String, Object> params = new HashMap<>();
}
