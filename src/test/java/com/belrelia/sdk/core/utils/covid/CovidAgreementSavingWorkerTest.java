package com.belrelia.sdk.core.utils.covid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.models.AXSOrder;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.UUID;

/** The agreement-saving job, run as WorkManager runs it once the device is online: the backend keeps the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CovidAgreementSavingWorkerTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);

    /** The job with the input the agreement prompt's scheduling gives it (an e-ticket order is keyed by its event). */
    private ListenableWorker.Result run(AXSOrder order, long timestamp) {
        Data input = new Data.Builder()
                .putString(CovidManager.CovidAgreementSavingWorker.KEY_EVENT_ID, order.getEvent().getId())
                .putString(CovidManager.CovidAgreementSavingWorker.KEY_REGION_ID, order.getRegion().getRegionId())
                .putLong(CovidManager.CovidAgreementSavingWorker.KEY_TIMESTAMP, timestamp).build();
        return new CovidManager.CovidAgreementSavingWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(
                UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0,
                Runnable::run, null, WorkerFactory.getDefaultWorkerFactory(), null, null)).doWork();
    }

    @Test
    public void savesTheAgreementOnTheBackend() {
        AXSOrder order = AXSSDK.getUser().getTickets().updateOrderHistory().execute().getData().getOrders().get(0);

        assertEquals(ListenableWorker.Result.success(), run(order, 1700000000000L));

        boolean saved = false;
        for (JsonElement a : backend.server.profile(TicketingTestSetup.EMAIL).getAsJsonArray("additionalUserAttributes")) {
            saved |= a.getAsJsonObject().get("key").getAsString().equals(order.getEvent().getId())
                    && a.getAsJsonObject().get("value").getAsString().equals("1700000000000")
                    && a.getAsJsonObject().get("category").getAsInt() == CovidManager.PARAM_COVID_AGREEMENT_CATEGORY;
        }
        assertTrue(saved);
    }

    @Test
    public void signedOut_isRetriedLater() {
        AXSOrder order = AXSSDK.getUser().getTickets().updateOrderHistory().execute().getData().getOrders().get(0);
        AXSSDK.getUser().signOut();

        assertEquals(ListenableWorker.Result.retry(), run(order, 1700000000000L));
    }
}
