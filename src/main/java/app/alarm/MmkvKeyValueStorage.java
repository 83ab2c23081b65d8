/*
 * Creates MMKV-backed key/value stores, where each createStore call opens a named MMKV instance
 * and wraps it in an MmkvStore. An MmkvStore keeps values as strings and converts them to and from
 * ValueT with caller-supplied functions that also receive the key. Every MmkvStore operation runs
 * under that store's own lock.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.settings.KeyValueStore;
import app.settings.KeyValueStoreFactory;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function2;

/**
 * A key/value store factory using MMKV as the engine.
 *
 * The constructor initializes MMKV and turns its logging off.
 */
public final class MmkvKeyValueStorage extends KeyValueStoreFactory {
    public final String rootDir;

    public MmkvKeyValueStorage(Context context, String dir) {
        rootDir = dir;

        new LinkedHashMap<>();

        // MMKV.initialize must run before any mmkvWithID call, so stores can only be opened after
        // this constructor.
        MMKV.initialize(context);
        MMKV.setLogLevel(MMKVLogLevel.LevelNone);
    }

    /**
     * The lock belongs to each MmkvStore instance, and createStore builds a new instance per call,
     * so two stores opened for the same name don't lock against each other.
     */
    public static final class MmkvStore<ValueT> extends KeyValueStore<ValueT> {
        public final MMKV mmkv;
        public final Function2<String, ValueT, String> serializer;
        public final Function2<String, String, ValueT> deserializer;
        public final ReentrantLock lock;

        public MmkvStore(
                MMKV mmkv,
                Function2<? super String, ? super ValueT, String> serializer,
                Function2<? super String, ? super String, ? extends ValueT> deserializer
        ) {
            this.mmkv = mmkv;
            this.serializer = (Function2<String, ValueT, String>) serializer;
            this.deserializer = (Function2<String, String, ValueT>) deserializer;
            lock = new ReentrantLock();
        }

        @Override
        public void clear() {
            lock.lock();
            try {
                // clearAll empties this whole named MMKV instance, not just the keys written
                // through this object.
                mmkv.clearAll();
            } finally {
                lock.unlock();
            }
        }

        @Override
        public ValueT getValue(String k) {
            Intrinsics.checkNotNullParameter(k, "key");
            lock.lock();
            try {
                String valueOrNull = mmkv.decodeString(k);
                ValueT value;
                // A missing value and a blank one both read as null, and the
                // deserializer is not called for them.
                if (valueOrNull == null || kotlin.text.StringsKt.isBlank(valueOrNull)) {
                    value = null;
                } else {
                    value = deserializer.invoke(k, valueOrNull);
                }
                return value;
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void putValue(String k, ValueT v) {
            Intrinsics.checkNotNullParameter(k, "key");
            lock.lock();
            try {
                // The serializer's string is stored as is; if it is blank, getValue later reads
                // that key as null.
                String encoded = serializer.invoke(k, v);
                mmkv.encode(k, encoded);
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void putAll(Map<String, ? extends ValueT> from) {
            // The lock is held across the whole loop, so other calls on this store never see the
            // batch half written. A serializer exception leaves the earlier entries already
            // stored.
            lock.lock();
            try {
                for (Map.Entry<String, ? extends ValueT> e : from.entrySet()) {
                    ValueT value = (ValueT) e.getValue();
                    mmkv.encode(e.getKey(), serializer.invoke(e.getKey(), value));
                }
            } finally {
                lock.unlock();
            }
        }

        @Override
        public List<String> getKeys() {
            lock.lock();
            try {
                String[] keys = mmkv.allKeys();
                // A null from allKeys becomes the empty list.
                List keys2 = keys == null ? null : kotlin.collections.ArraysKt.toList(keys);
                return keys2 == null ? EmptyList.INSTANCE : keys2;
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void remove(String k) {
            Intrinsics.checkNotNullParameter(k, "key");
            lock.lock();
            try {
                mmkv.removeValueForKey(k);
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Each call opens the MMKV instance for this name, encrypted with the passphrase held in
     * rootDir, in single-process mode.
     */
    @Override
    public <ValueT> KeyValueStore<ValueT> createStore(
            String name,
            Function2<? super String, ? super ValueT, String> serializer,
            Function2<? super String, ? super String, ? extends ValueT> deserializer
    ) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");

        // 1 is MMKV's single-process mode
        MMKV mmkv = MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE, rootDir);
        return new MmkvStore<>(mmkv, serializer, deserializer);
    }
}
