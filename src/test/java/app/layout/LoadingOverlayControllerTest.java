package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.util.Lock2;
import app.util.Scheduler;
import kotlinx.coroutines.CoroutineDispatcher;

import org.junit.Test;

import java.util.concurrent.locks.ReentrantLock;

public class LoadingOverlayControllerTest {
    @Test
    public void overlayShowsTheFirstEntryAndHidesWhenAllClear() {
        ReentrantLock lock = new ReentrantLock();
        Lock2 lock2 = new Lock2() {
            @Override public void lock() { lock.lock(); }
            @Override public void unlock() { lock.unlock(); }
        };
        LoadingOverlayController controller = new LoadingOverlayController(new Scheduler() {
            @Override public Lock2 getState() { return lock2; }
            @Override public CoroutineDispatcher stop() { return null; }
            @Override public boolean isRunning() { return false; }
            @Override public CoroutineDispatcher start() { return null; }
            @Override public CoroutineDispatcher startAfter(int poolSize) { return null; }
        });
        assertSame(LoadingOverlayController.OverlayState.Hidden.INSTANCE, controller.state.getValue());

        controller.overlay = new LoadingOverlayController.LoaderFactory.Loader("Saving");
        controller.showLoader();
        assertEquals(new LoadingOverlayController.OverlayState.Overlay("Saving"), controller.state.getValue());

        controller.clearOverlay();
        assertEquals(new LoadingOverlayController.OverlayState.Overlay(null), controller.state.getValue());

        controller.clearLoader();
        assertSame(LoadingOverlayController.OverlayState.Hidden.INSTANCE, controller.state.getValue());
    }
}
