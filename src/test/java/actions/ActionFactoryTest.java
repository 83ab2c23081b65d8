package actions;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.bridge.ActionResolver;

import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOActionModel;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server actions into commands: the factory's own types, and the rest through the extensions. */
@RunWith(RobolectricTestRunner.class)
public class ActionFactoryTest {
    @BeforeClass
    public static void keyStore() {
        stubs.keystore.AndroidKeyStoreStandIn.install();
    }


    private final Action fromExtension = new CloseTrayAction();
    private final ActionResolver extensions = binding ->
            binding.actionType == JGOActionType.OSS_LICENSES ? fromExtension : null;
    private final ActionFactory factory = new ActionFactory(extensions);
    private final JGOBox box = TestScene.box();

    private Action create(Object... tokens) {
        return factory.createAction(box, new JGOActionModel(Arrays.asList(tokens)), JGOCauseType.CT_BUTTON_PRESS);
    }

    @Test
    public void ownTypesBecomeTheirCommands() {
        assertTrue(create("email", "a@example.com") instanceof EmailAction);
        assertTrue(create("SHOW_ERROR_MESSAGE", "Oops") instanceof ShowMessageAction);
        assertTrue(create("sms", " ") instanceof SmsAction);
        assertNull(create("REPLACE_REPLICATOR"));
        assertNull(factory.createAction(box, null, JGOCauseType.CT_BUTTON_PRESS));
    }

    @Test
    public void unknownTypesGoToTheExtensions() {
        assertSame(fromExtension, create("OSS_LICENSES"));
        assertNull(create("not_an_action"));
    }
}
