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
}
