package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.bridge.SdkDelegate;
import com.calreren.sdk.property.PropertyCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.keystore.AndroidKeyStoreStandIn;

/** The app's file store: one file per property and key; a file from before property scoping moves to the first property that loads it. */
@RunWith(RobolectricTestRunner.class)
public class FilePersistentStoreTest {
    @BeforeClass
    public static void keyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void mapsAreKeptPerPropertyAndALegacyFileMovesToTheFirstLoader() throws Exception {
        FilePersistentStore store = SdkDelegate.instance.serviceFactory.keyValueStore;
        PropertyCode a = new PropertyCode("A");
        PropertyCode b = new PropertyCode("B");
        HashMap<String, Integer> seats = new HashMap<>();
        seats.put("row", 7);
        store.save(a, "seats", seats);
        assertEquals(seats, store.load(a, "seats"));
        assertNull(store.load(b, "seats"));

        File legacy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fences.ser");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(legacy))) {
            out.writeObject(seats);
        }
        assertEquals(seats, store.load(b, "fences"));
        assertFalse(legacy.exists());
        assertNull(store.load(a, "fences"));
    }
}
