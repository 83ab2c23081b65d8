package com.calreren.sdk.box;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.monitor.JGOVariableScope;
import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.persistent.JGOPersistedVariable;
import com.calreren.sdk.persistent.JGOPersistedVariableSpec;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.json.JsonElement;

import app.util.JGOTypeConverter;
import app.util.Timestamp;
import app.utils.ConversionUtilsKt;

/**
 * Java-serializable variable definition plus its values. Both values are transient and written by
 * hand after the default fields, so DATE and OBJECT values can be converted into forms the stream
 * can hold.
 */
public final class JGOVariable implements Serializable {
    private static final long serialVersionUID = 3L;
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private final String name;
    private final VariableSource source;
    private final VariableValueType type;
    private final long ttl;
    private final String key;
    private final VariableScope scope;
    private long lastRequestedTime;
    private long lastUpdatedTime;

    public transient Object initialValue;

    public transient Object currentValue;

    public enum VariableSource {
        SERVER,
        CONTENT,
        ENV,
        NONE;

        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }

    public enum VariableScope {
        SCENE,
        ENV;

        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public enum VariableValueType {
        BOOLEAN,
        STRING,
        NUMBER,
        DATE,
        OBJECT;

        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }

    /**
     * Read order must mirror writeObject. Default fields come first, so type is set before
     * restoreValue consults it. Then the initial value is read, then the current one.
     */
    private final void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.initialValue = restoreValue(objectInputStream.readObject());
        this.currentValue = restoreValue(objectInputStream.readObject());
    }

    private final void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        writeValue(objectOutputStream, this.initialValue);
        writeValue(objectOutputStream, this.currentValue);
    }

    /**
     * Turns a stream value back into its in-memory form by type. Null stays null. A DATE stored as
     * java.util.Date becomes a Timestamp with the same millis. Other non-OBJECT values pass
     * through unchanged.
     */
    public final Object restoreValue(Object obj) {
        if (obj == null) {
            return null;
        }
        if (this.type != VariableValueType.OBJECT) {
            if (this.type == VariableValueType.DATE && (obj instanceof Date)) {
                return new Timestamp(((Date) obj).getTime());
            }
            return obj;
        }
        // OBJECT values are expected as JSON text. A non-String value fails the cast with a
        // ClassCastException, which is a RuntimeException. It is caught here too and yields null
        // instead of failing the whole read.
        try {
            return JGOTypeConverter.Companion.parseJsonObject((String) obj);
        } catch (RuntimeException ignored) {
            // an unparsable object value is dropped
            return null;
        }
    }

    /**
     * Inverse of restoreValue. It always writes exactly one object per call, so the reader's two
     * readObject calls stay aligned.
     */
    public final void writeValue(ObjectOutputStream objectOutputStream, Object obj) throws IOException {
        if (this.type == VariableValueType.OBJECT) {
            if (obj != null) {
                try {
                    // object values are stored as their JSON text
                    objectOutputStream.writeObject(JGOJsonSerialization.JSON_FORMAT.c(JsonElement.Companion.serializer(), ConversionUtilsKt.toJsonElement(obj)));
                    return;
                } catch (Throwable th) {
                    // Any failure, including Errors, surfaces as an IOException naming the
                    // variable key, which aborts writeObject.
                    throw new IOException(Intrinsics.stringPlus("Error serializing value of variable ", this.key), th);
                }
            }
            // A null OBJECT value still takes one slot in the stream.
            objectOutputStream.writeObject(null);
            return;
        }
        // A Timestamp goes out as a Date with the same millis. For example, millis 1000 is written
        // as new Date(1000) and read back as a Timestamp of 1000.
        if (this.type == VariableValueType.DATE && (obj instanceof Timestamp)) {
            objectOutputStream.writeObject(new Date(((Timestamp) obj).millis));
        } else {
            // Other values are written as-is. A value that is not Serializable makes writeObject
            // throw NotSerializableException.
            objectOutputStream.writeObject(obj);
        }
    }

    public final String getKey() {
        return this.key;
    }

    public final long getLastRequestedTime() {
        return this.lastRequestedTime;
    }

    public final long getLastUpdatedTime() {
        return this.lastUpdatedTime;
    }

    public final String getName() {
        return this.name;
    }

    public final VariableScope getScope() {
        return this.scope;
    }

    public final VariableSource getSource() {
        return this.source;
    }

    public final long getTtl() {
        return this.ttl;
    }

    public final VariableValueType getType() {
        return this.type;
    }

    public final void setLastRequestedTime(long lastRequestedTime) {
        this.lastRequestedTime = lastRequestedTime;
    }

    public final void setLastUpdatedTime(long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public final JGOPersistedVariable toPersistedVariable() {
        // The current value goes here; the initial value travels inside the spec.
        return new JGOPersistedVariable(toPersistedVariableSpec(), new JGOValueModel(this.currentValue), this.lastRequestedTime, this.lastUpdatedTime);
    }

    public final JGOPersistedVariableSpec toPersistedVariableSpec() {
        String str = this.name;
        JGOVariableSource jGOVariableSource;
        // Each constant maps to the one of the same name. The default branch runs only if a
        // constant is added without a mapping.
        switch (this.source) {
            case SERVER:
                jGOVariableSource = JGOVariableSource.SERVER;
                break;
            case CONTENT:
                jGOVariableSource = JGOVariableSource.CONTENT;
                break;
            case ENV:
                jGOVariableSource = JGOVariableSource.ENV;
                break;
            case NONE:
                jGOVariableSource = JGOVariableSource.NONE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        JGOVariableValueType.Name typeName;
        switch (this.type) {
            case BOOLEAN:
                typeName = JGOVariableValueType.BooleanValueType.TYPE_NAME;
                break;
            case STRING:
                typeName = JGOVariableValueType.StringValueType.TYPE_NAME;
                break;
            case NUMBER:
                typeName = JGOVariableValueType.NumberValueType.TYPE_NAME;
                break;
            case DATE:
                typeName = JGOVariableValueType.DateValueType.TYPE_NAME;
                break;
            case OBJECT:
                typeName = JGOVariableValueType.ObjectValueType.TYPE_NAME;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        VariableScope variableScope = this.scope;
        JGOVariableScope jGOVariableScope;
        // Scope is optional, and a null scope is persisted as null rather than rejected.
        if (variableScope == null) {
            jGOVariableScope = null;
        } else {
            switch (variableScope) {
                case SCENE:
                    jGOVariableScope = JGOVariableScope.SCENE;
                    break;
                case ENV:
                    jGOVariableScope = JGOVariableScope.ENV;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return new JGOPersistedVariableSpec(str, jGOVariableSource, typeName, jGOVariableScope, this.ttl, new JGOValueModel(this.initialValue));
    }

    @Override
    public String toString() {
        // Only identity fields are printed; neither value appears.
        Object[] args = {this.name, this.source, this.scope, this.key, this.type};
        return String.format("variable(name=%s, source=%s, scope=%s, key=%s, type=%s)", Arrays.copyOf(args, args.length));
    }

    public JGOVariable(com.calreren.sdk.monitor.JGOVariable<?> copyFrom) {
        // Java evaluates arguments left to right, so the null check in requireCopyFrom runs before
        // any other field of copyFrom is read.
        this(requireCopyFrom(copyFrom).name, toVariableSource(copyFrom.source), toVariableValueType(copyFrom.valueType), copyFrom.key.name, toVariableScope(copyFrom.scope), copyFrom.persistDuration, copyFrom.getCreatedAt(), copyFrom.getUpdatedAt(), copyFrom.initialValue(), copyFrom.currentValue());
    }

    private static com.calreren.sdk.monitor.JGOVariable<?> requireCopyFrom(com.calreren.sdk.monitor.JGOVariable<?> copyFrom) {
        Intrinsics.checkNotNullParameter(copyFrom, "copyFrom");
        return copyFrom;
    }

    private static VariableSource toVariableSource(JGOVariableSource source) {
        switch (source) {
            case SERVER:
                return VariableSource.SERVER;
            case CONTENT:
                return VariableSource.CONTENT;
            case ENV:
                return VariableSource.ENV;
            case NONE:
                return VariableSource.NONE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Matches the singleton type instances by equality. Any other value type throws
     * NoWhenBranchMatchedException.
     */
    private static VariableValueType toVariableValueType(JGOVariableValueType<?> valueType) {
        if (Intrinsics.areEqual(valueType, JGOVariableValueType.BooleanValueType.INSTANCE)) {
            return VariableValueType.BOOLEAN;
        }
        if (Intrinsics.areEqual(valueType, JGOVariableValueType.StringValueType.INSTANCE)) {
            return VariableValueType.STRING;
        }
        if (Intrinsics.areEqual(valueType, JGOVariableValueType.NumberValueType.INSTANCE)) {
            return VariableValueType.NUMBER;
        }
        if (Intrinsics.areEqual(valueType, JGOVariableValueType.DateValueType.INSTANCE)) {
            return VariableValueType.DATE;
        }
        if (!Intrinsics.areEqual(valueType, JGOVariableValueType.ObjectValueType.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        return VariableValueType.OBJECT;
    }

    private static VariableScope toVariableScope(JGOVariableScope scope) {
        if (scope == null) {
            return null;
        }
        switch (scope) {
            case SCENE:
                return VariableScope.SCENE;
            case ENV:
                return VariableScope.ENV;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * name, source, type and key must be non-null. Scope and both values may be null. ttl and the
     * two times are stored unchecked.
     */
    public JGOVariable(String name, VariableSource source, VariableValueType type, String key, VariableScope scope, long ttl, long lastRequestedTime, long lastUpdatedTime, Object initialValue, Object currentValue) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(key, "key");
        this.name = name;
        this.source = source;
        this.type = type;
        this.key = key;
        this.scope = scope;
        this.ttl = ttl;
        this.lastRequestedTime = lastRequestedTime;
        this.lastUpdatedTime = lastUpdatedTime;
        this.initialValue = initialValue;
        this.currentValue = currentValue;
    }
}
