/*
 * Keeps three optional loader slots (overlay, pending, loader) guarded by a lock taken from the
 * scheduler, and republishes a derived state flow after each change. Each mutator takes the lock,
 * changes one slot, calls publishState and releases the lock in a finally block, so the slot
 * change and the publish happen together. The published state is Hidden when every slot is null.
 * Otherwise it is an Overlay carrying the message of the first non-null slot, checked in the order
 * overlay, pending, loader.
 */
package app.layout;

import kotlin.jvm.internal.Intrinsics;
import app.util.Lock2;
import app.util.Scheduler;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Manages the loading overlay state */
public final class LoadingOverlayController {
    public static final LoaderFactory Companion = new LoaderFactory();
    public final MutableStateFlow<OverlayState> state;

    public LoadingOverlayController(Scheduler threads) {
        Intrinsics.checkNotNullParameter(threads, "threads");
        lock = threads.getState();
        // Starts Hidden, which matches the three slots starting null.
        state = StateFlowKt.MutableStateFlow(OverlayState.Hidden.INSTANCE);
    }

    /** Clears the overlay entry */
    public void clearOverlay() {
        lock.lock();
        try {
            // Clearing only the overlay slot can still leave an Overlay published if pending or
            // loader is set.
            overlay = null;
            publishState();
        } finally {
            lock.unlock();
        }
    }

    /** Shows a loader */
    public void showLoader() {
        lock.lock();
        try {
            // The loader slot gets a null message, so when it is the only filled slot, the
            // published Overlay carries a null message.
            loader = new LoaderFactory.Loader(null);
            publishState();
        } finally {
            lock.unlock();
        }
    }

    /** Clears the loader */
    public void clearLoader() {
        lock.lock();
        try {
            loader = null;
            publishState();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Publishes the overlay state derived from the current non-null entries, or Hidden if there
     * are none.
     */
    public void publishState() {
        // Takes no lock itself; the mutators in this class call it while they hold the lock. The
        // array order sets the priority: overlay before pending, and pending before loader.
        List<LoaderFactory.Loader> loaders = ArraysKt.filterNotNull(new LoaderFactory.Loader[]{
            overlay,
            pending,
            loader});
        // Example: with overlay and pending null and loader set by showLoader, loaders has one
        // element, and the result is Overlay(null).
        state.setValue(loaders.isEmpty() ? OverlayState.Hidden.INSTANCE :
            new OverlayState.Overlay(CollectionsKt.first(loaders).message));
    }

    public final Lock2 lock;
    public LoaderFactory.Loader overlay = null;
    public LoaderFactory.Loader pending = null;
    /**
     * Set by showLoader and cleared by clearLoader.
     */
    public LoaderFactory.Loader loader = null;

    public abstract static class OverlayState {
        public OverlayState() {}
        public static final class Hidden extends OverlayState {
            public static final Hidden INSTANCE = new Hidden();
            @Override public String toString() { return "Hidden"; }
        }

        public static final class Overlay extends OverlayState {
            public final String message;

            public Overlay(String message) {
                this.message = message;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Overlay)) {
                    return false;
                }
                Overlay it = (Overlay)other;
                // Two overlays are equal when their messages are equal or both null, so
                // republishing the same message gives an equal state value.
                return Intrinsics.areEqual(this.message, it.message);
            }

            @Override
            public int hashCode() {
                return message == null ? 0 : message.hashCode();
            }

            @Override
            public String toString() {
                return "Overlay(message=" + message + ')';
            }
        }
    }

    public static final class LoaderFactory {
        public static final class Loader {
            public final String message;

            public Loader(String message) {
                this.message = message;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Loader)) {
                    return false;
                }
                Loader it = (Loader)other;
                return Intrinsics.areEqual(this.message, it.message);
            }

            @Override
            public int hashCode() {
                return message == null ? 0 : message.hashCode();
            }

            @Override
            public String toString() {
                return "Loader(msg=" + message + ')';
            }
        }
    }
}
