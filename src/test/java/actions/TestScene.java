package actions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import app.bridge.AppComponent;
import app.core.BaseBox;
import app.core.FixedLayoutSpec;

import com.calreren.app.JGOApplication;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.network.models.JGOLayoutBoxModel;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The running app's action services, and a box of an empty scene made with them. */
public final class TestScene {
    public static AppComponent app() {
        return ((JGOApplication) RuntimeEnvironment.getApplication()).getJgoSDKDelegate().getSingletons();
    }

    public static ActionContext context() {
        return app().actionQueue.getChannel().getCompleted();
    }

    /** Runs the action on the test's thread, letting the main looper run until it is done (at most 5 s). */
    public static Job run(Action action) throws InterruptedException {
        ActionContext context = context();
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> action.execute(context, continuation));
        for (int i = 0; i < 100 && !job.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return job;
    }

    /** Lets the main looper run until the check holds (at most 30 s); whether it holds. */
    public static boolean waitFor(BooleanSupplier check) throws InterruptedException {
        long until = System.currentTimeMillis() + 30_000;
        while (!check.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return check.getAsBoolean();
    }

    /** The newest shown dialog that holds the view: the start's connection-error dialog may show after it. */
    public static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    public static JGOBox box() {
        app.core.AppContext services = context().rootRenderer.getAppConfig();
        JGOScene scene = new JGOScene(null, new JGOSceneId("test"), null, services,
                new FixedLayoutSpec(100f, app().appViewModel.getViewportVariables()), Collections.emptyMap());
        return new BaseBox(new JGOBox.BoxParameters<>(scene, new JGOLayoutBoxModel(), null, null)) {};
    }
}
