/*
 * Abstract base giving subclasses an insertion-ordered map of entries and a lock obtained from the
 * scheduler.
 */
package app.settings;

import app.util.Lock2;
import app.util.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ThreadSafeCache<KeyT, EntryT>
{
    /**
     * Not final, so subclasses may replace the whole map.
     */
    public Map<KeyT, EntryT> entries;
    public final Lock2 lock;
    
    public ThreadSafeCache(final Scheduler scheduler) {
        Intrinsics.checkNotNullParameter(scheduler, "threads");
        this.entries = new LinkedHashMap<>();
        this.lock = scheduler.getState();
    }
}
