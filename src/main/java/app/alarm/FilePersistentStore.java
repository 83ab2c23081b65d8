/*
 * Persists string-keyed maps of Serializable values with Java object serialization, one file per
 * property code and key in the app's internal files directory. save writes through AtomicFile.
 * Before reading, load adopts an older unscoped file, restores a leftover .bak file and drops a
 * leftover .new file. clear removes one property's files, while remove deletes a key's files
 * across every property. I/O failures surface as JGOPersistentStore.IOException, except
 * NotSerializableException, which escapes unwrapped.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.calreren.sdk.property.PropertyCode;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.persistent.JGOPersistentStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

import kotlin.io.CloseableKt;

/**
 * A {@link JGOPersistentStore} that loads/saves data using ObjectStreams (Java's serialization API)
 * for storage, in the app's internal files directory.
 */
public final class FilePersistentStore implements JGOPersistentStore {
    public final Application application;
    public final JGOLogger logger;

    public FilePersistentStore(Application application, JGOLogger logger) {
        this.application = application;
        this.logger = logger;
    }

    @Override
    public void save(PropertyCode propertyCode, String key, Map<String, ? extends Serializable> value) {
        try {
            androidx.core.util.AtomicFile atomicFile = new androidx.core.util.AtomicFile(new File(getStoreFilePath(propertyCode, key)));
            // AtomicFile only replaces the real file once finishWrite is called, so a write that
            // never finishes leaves the earlier contents in place.
            FileOutputStream atomicStream = atomicFile.startWrite();
            try {
                ObjectOutputStream stream = new ObjectOutputStream(atomicStream);
                try {
                    stream.writeObject(value);
                    stream.close();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(stream, th);
                        throw th2;
                    }
                }
                CloseableKt.closeFinally(stream, null);
            } catch (Exception e) {
                atomicFile.failWrite(atomicStream);
                throw e;
            }
            atomicFile.finishWrite(atomicStream);
        } catch (NotSerializableException e) {
            throw sneakyThrow(e);
        } catch (java.io.IOException e2) {
            // Chain and rethrow
            throw new JGOPersistentStore.IOException(e2);
        }
    }

    @Override
    public void clear(PropertyCode propertyCode, String key) {
        // Removes the store file together with the .new and .bak siblings that an atomic write or
        // load may leave behind.
        String file = getStoreFilePath(propertyCode, key);
        File mainFile = new File(file);
        File newFile = new File(mainFile.getPath() + ".new");
        File backFile = new File(mainFile.getPath() + ".bak");
        mainFile.delete();
        newFile.delete();
        backFile.delete();
    }

    @Override
    public void remove(String key) {
        File dir = application.getFilesDir();
        String[] children = dir.list();
        Intrinsics.checkNotNullExpressionValue(children, "dir.list()");
        int length = children.length;
        int i = 0;
        while (i < length) {
            String child = children[i];
            i++;
            Intrinsics.checkNotNullExpressionValue(child, "child");
            // Matches every property's file for the key: with key "fences", both "A-fences.ser"
            // and "B-fences.ser.bak" are deleted, but "A-geofences.ser" is not, because of the
            // leading dash.
            if (kotlin.text.StringsKt.endsWith(child, "-" + key + ".ser", false) || kotlin.text.StringsKt.endsWith(child, "-" + key + ".ser.bak", false)) {
                new File(dir, child).delete();
            }
        }
    }

    @Override
    public Map<String, Serializable> load(PropertyCode propertyCode, String key) throws ClassNotFoundException {
        try {
            File mainFile = new File(getStoreFilePath(propertyCode, key));
            // A file stored at filesDir/<key>.ser, without a property code, is adopted for this
            // property when no scoped file exists. Null is returned when neither file exists.
            if (!mainFile.exists()) {
                File legacyFile = new File(application.getFilesDir().toString() + "/" + key + ".ser");
                if (!legacyFile.exists()) {
                    return null;
                }
                // Move the legacy file to the property-scoped path
                if(!legacyFile.renameTo(mainFile)) {
                    // A failed rename is only logged; unless a backup is restored, the read below
                    // then fails with a wrapped FileNotFoundException.
                    logger.logException(
                            new RuntimeException("Couldn't rename legacy file: " + legacyFile.getPath() + " -> " + mainFile.getPath()), null);
                }
            }

            File newFile = new File(mainFile.getPath() + ".new");
            File backFile = new File(mainFile.getPath() + ".bak");

            // An existing .bak file is renamed over the main file and takes its place.
            if (backFile.exists()) {
                backFile.renameTo(mainFile);
            }

            if (newFile.exists() && mainFile.exists()) {
                // A leftover .new file is deleted; a failed delete is ignored.
                if (!newFile.delete()) {
                    newFile.toString();
                }
            }

            // closeFinally adds any close failure to the original exception as a suppressed one
            // instead of hiding it.
            FileInputStream stream = new FileInputStream(mainFile);
            Map result;
            try {
                ObjectInputStream objectStream = new ObjectInputStream(stream);
                try {
                    // The cast only checks for a Map, so a file holding another type fails with
                    // ClassCastException; an unknown class escapes as the declared
                    // ClassNotFoundException.
                    result = (Map) objectStream.readObject();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(objectStream, th);
                        throw th2;
                    }
                }
                CloseableKt.closeFinally(objectStream, null);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(stream, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(stream, null);
            return result;
        } catch (java.io.IOException e) {
            // Chain and rethrow
            throw new JGOPersistentStore.IOException(e);
        }
    }

    public final String getStoreFilePath(PropertyCode propertyCode, String key) {
        // For example, key "beacons" gives filesDir + "/" + the code's string form +
        // "-beacons.ser"; remove relies on this dash-key-.ser suffix.
        return application.getFilesDir() + "/" + propertyCode + '-' + key + ".ser";
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
