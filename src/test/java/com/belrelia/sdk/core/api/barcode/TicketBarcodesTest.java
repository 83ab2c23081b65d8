package com.belrelia.sdk.core.api.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.models.AXSOrder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;

/** Ticket barcodes: the e-ticket QR behind the agreement prompt, the time-based mobile-ID QR and the seat Code128. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TicketBarcodesTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);
    private BarcodeRepository barcodes;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An online device (a validated network), and what the manifest's start-up provider does in the
        // app: Robolectric installs no providers.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        {
            // An earlier test's app may have started WorkManager for its own context: start one for this test's app.
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            WorkManager.initialize(context, new Configuration.Builder().setDefaultProcessName(context.getPackageName()).build());
        }
        barcodes = AXSSDK.getBarcode();
    }

    private static String read(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void eTicketQr_waitsForTheAgreement() throws Exception {
        AXSOrder order = AXSSDK.getUser().getTickets().updateOrderHistory().execute().getData().getOrders().get(0);
        assertEquals(AXSBarcodeError.MissingCovidAgreement, barcodes.generateETicketQR(order.getTickets().get(0), order).getError());

        AXSSDK.getUser().scheduleCovidAgreementSave(order, System.currentTimeMillis());

        assertEquals("BC-1", read(barcodes.generateETicketQR(order.getTickets().get(0), order).getData()));
    }

    @Test
    public void mobileIdQr_carriesTheMemberAndClient_andChangesWithTime() throws Exception {
        AXSSDK.getUser().scheduleCovidAgreementSave(AXSSDK.getUser().getDefaultFlashUser(), System.currentTimeMillis());

        String first = read(barcodes.generateMobileIdQR((com.belrelia.sdk.core.models.flashseats.User) null).getData());
        Thread.sleep(5);
        String second = read(barcodes.generateMobileIdQR((com.belrelia.sdk.core.models.flashseats.User) null).getData());

        ByteBuffer data = ByteBuffer.wrap(Base64.decode(first, Base64.NO_WRAP)).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(9001L, data.getLong(0)); // the seat reference is the member's mobile id
        assertEquals(1, data.getInt(32)); // the short client id
        assertNotEquals(first, second);
    }

    @Test
    public void seatBarcode_isCode128OfTheValue() throws Exception {
        Bitmap bitmap = barcodes.generateDigitalSeatBarcode("SEAT-0042");

        assertEquals(224, bitmap.getWidth());
        assertEquals(32, bitmap.getHeight());
        assertEquals("SEAT-0042", read(bitmap));
    }
}
