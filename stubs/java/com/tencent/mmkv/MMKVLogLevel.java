// Stand-in for MMKV's log level (com.tencent:mmkv), whose native engine can't load on this host.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
