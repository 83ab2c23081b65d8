package app.core;

import static org.junit.Assert.assertEquals;

import actions.TestScene;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOFormFieldBoxState;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.parsers.JGOExpressionContext;
import com.calreren.sdk.parsers.JGOJsonSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A scene's box models become the core boxes; a form field gets its saved text back. */
@RunWith(RobolectricTestRunner.class)
public class BoxFactoryTest {
    @Test
    public void eachBoxModelBecomesItsBoxAndAFieldGetsItsSavedState() {
        String[] types = {"annulus", "barcode", "switch", "textfield", "submitbutton", "swipe", "shake", "pull"};
        StringBuilder children = new StringBuilder();
        for (String type : types) {
            children.append(children.length() == 0 ? "" : ",").append("{\"type\":\"").append(type).append("\",\"name\":\"").append(type).append("\"}");
        }
        String json = "{\"id\":\"boxes\",\"last_modified\":1,\"ttl\":60,\"root_box\":{\"type\":\"box\",\"boxId\":\"root\",\"children\":[" + children + "]}}";
        app.core.AppContext services = TestScene.context().rootRenderer.getAppConfig();
        JGOSceneId id = new JGOSceneId("boxes");
        JGOScene scene = new JGOScene(TestScene.context().templateCache.storeSceneTemplate(id,
                (JsonObject) JGOJsonSerialization.Companion.getJSON_FORMAT().parseToJsonElement(json)), id, null, services,
                new FixedLayoutSpec(100f, TestScene.app().appViewModel.getViewportVariables()),
                Map.of("textfield", new JGOFormFieldBoxState("4242")));

        List<Class<?>> made = new ArrayList<>();
        for (JGOBox box : scene.getBox().getChildBoxes()) made.add(box.getClass());
        assertEquals(AutoScrollBox.class, scene.getBox().getClass());
        assertEquals(List.of(AnnulusBox.class, BarcodeBox.class, SwitchBox.class, TextFieldBox2.class, SubmitBox.class,
                SwipeBox.class, ShakeBox.class, PullToRefreshBox.class), made);
        assertEquals("4242", ((FormFieldBox) scene.getBox().getChildBoxes().get(3)).resolveValue(JGOExpressionContext.EMPTY));
    }
}
