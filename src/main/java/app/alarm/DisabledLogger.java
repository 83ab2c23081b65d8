/*
 * A log sink that writes nothing: log only checks its arguments, and isEnabled always answers
 * false, so the single INSTANCE can be shared.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.AndroidPlatformInfo;
import app.bridge.LogSink;

import com.calreren.sdk.util.JGOLogLevel;

import java.util.Objects;

/**
 * A {@link LogSink} that writes nothing and reports itself as disabled.
 */
public final class DisabledLogger implements LogSink {
    public static final DisabledLogger INSTANCE = new DisabledLogger();

    @Override
    public void log(JGOLogLevel level, String tag, String msg, Throwable throwable) {
        // A null msg still fails here, and level.ordinal() fails on a null level, even though
        // nothing is written.
        Intrinsics.checkNotNullParameter(msg, "msg");
        level.ordinal();
    }

    @Override
    public boolean isEnabled() {
        Objects.requireNonNull(AndroidPlatformInfo.Companion);
        return false;
    }
}
