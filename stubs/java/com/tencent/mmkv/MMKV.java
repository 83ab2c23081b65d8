// Stand-in for MMKV (com.tencent:mmkv): its engine is a native library that can't load on this host.
// Keeps each named store of a root directory in memory for the life of the process; only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    private static final Map<String, MMKV> STORES = new HashMap<>();
    private static String rootDir;
    private final Map<String, String> values = new ConcurrentHashMap<>();

    private MMKV() {
    }

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV mmkv = STORES.get(rootDir + "/" + mmapID);
        if (mmkv == null) {
            mmkv = new MMKV();
            STORES.put(rootDir + "/" + mmapID, mmkv);
        }
        return mmkv;
    }

    public String decodeString(String key) {
        return values.get(key);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    public void removeValueForKey(String key) {
        values.remove(key);
    }

    public String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }

    public void clearAll() {
        values.clear();
    }
}
