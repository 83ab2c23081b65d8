package actions;

import app.bridge.AppComponent;
import app.core.BaseBox;
import app.core.FixedLayoutSpec;

import com.calreren.app.JGOApplication;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.network.models.JGOLayoutBoxModel;

import java.util.Collections;

import org.robolectric.RuntimeEnvironment;

/** The running app's action services, and a box of an empty scene made with them. */
public final class TestScene {
    public static AppComponent app() {
        return ((JGOApplication) RuntimeEnvironment.getApplication()).getJgoSDKDelegate().getSingletons();
    }

    public static ActionContext context() {
        return app().actionQueue.getChannel().getCompleted();
    }

    public static JGOBox box() {
        app.core.AppContext services = context().rootRenderer.getAppConfig();
        JGOScene scene = new JGOScene(null, new JGOSceneId("test"), null, services,
                new FixedLayoutSpec(100f, app().appViewModel.getViewportVariables()), Collections.emptyMap());
        return new BaseBox(new JGOBox.BoxParameters<>(scene, new JGOLayoutBoxModel(), null, null)) {};
    }
}
