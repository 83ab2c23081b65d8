package com.belrelia.sdk.core.utils.covid;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import actions.TestScene;
import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.ui.content.tickets.details.AXSOrderDetailsActivity;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** In the running app: agreeing to the covid notice of an order's e-tickets has the app's WorkManager save it on the backend. */
@RunWith(RobolectricTestRunner.class)
public class CovidAgreementAppTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);

    @Test
    public void agreeingOnTheETicketsScreenSavesTheAgreement() throws Exception {
        // This test's app has a WorkManager of its own (started by the manifest's start-up provider, NewProcessPerTest);
        // the SDK's covid managers, if an earlier test made them in this JVM with an earlier app's WorkManager, are made
        // again for it, as in a new process.
        renew(AXSSDK.Modules.Managers.class, "covid");
        renew(AXSSDK.Modules.Managers.class, "covidUI");
        renew(AXSSDK.class, "covid");
        AXSOrder order = AXSSDK.getUser().getTickets().updateOrderHistory().execute().getData().getOrders().get(0);
        Robolectric.buildActivity(AXSOrderDetailsActivity.class,
                AXSOrderDetailsActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), order)).setup();
        assertTrue(TestScene.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        assertTrue(TestScene.waitFor(() -> {
            for (JsonElement a : backend.server.profile(TicketingTestSetup.EMAIL).getAsJsonArray("additionalUserAttributes")) {
                if (a.getAsJsonObject().get("key").getAsString().equals(order.getEvent().getId())
                        && a.getAsJsonObject().get("category").getAsInt() == CovidManager.PARAM_COVID_AGREEMENT_CATEGORY) return true;
            }
            return false;
        }));
    }

    private static void renew(Class<?> owner, String property) throws ReflectiveOperationException {
        Field delegate = owner.getDeclaredField(property + "$delegate");
        delegate.setAccessible(true);
        Lazy<?> lazy = (Lazy<?>) delegate.get(null);
        if (!lazy.isInitialized()) return;
        Method make = Arrays.stream(owner.getDeclaredMethods())
                .filter(m -> m.getName().startsWith(property + "_delegate$lambda")).findFirst().orElseThrow();
        make.setAccessible(true);
        Field initializer = lazy.getClass().getDeclaredField("initializer");
        Field value = lazy.getClass().getDeclaredField("_value");
        initializer.setAccessible(true);
        value.setAccessible(true);
        initializer.set(lazy, (Function0<Object>) () -> {
            try {
                return make.invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        value.set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
    }
}
