package com.belrelia.sdk.core.managers;

import com.google.gson.Gson;

/** Shared resources of the legacy code: one Gson. */
public class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();
    private final Gson gsonInstance = new Gson();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public Gson getGsonInstance() {
        return gsonInstance;
    }
}
