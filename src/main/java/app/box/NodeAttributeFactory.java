/*
 * Turns raw box-model values into node attributes bound to a box and an attribute key. A string
 * that parses as a PositionSize becomes a ReferenceValue expression, which a resolver may replace.
 * Any other value is parsed against the box theme and stored as a constant with a fallback. The
 * $default statics are bridges that pick that fallback from a mask bit, and callers use the single
 * shared INSTANCE, since the class has no other state.
 */
package app.box;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import java.util.Objects;

import app.util.JGOTypeConverter;

public final class NodeAttributeFactory {
    public static final NodeAttributeFactory INSTANCE = new NodeAttributeFactory();

    // Default-argument bridge: the mask bit selects the value type's own default.
    public static JGONodeAttribute createAttribute$default(NodeAttributeFactory factory, JGOBox box,
            JGOValueModel valueModel, JGONodeAttributeKey key, JGONodeAttributeValueType valueType,
            Object defaultValue, int mask) {
        return factory.createAttribute(box, valueModel, key, valueType,
                (mask & 0x10) != 0 ? valueType.getDefault() : null);
    }

    /**
     * Unlike the other bridges, this one keeps the resolver factory, so callers such as padding
     * can turn a parsed reference into a resolver-specific value. A null model passes null on to
     * resolution.
     */
    public static JGONodeAttribute resolveAttribute$default(NodeAttributeFactory factory, JGOBox box,
            JGOValueModel valueModel, JGONodeAttributeKey key, JGONodeAttributeValueType valueType,
            Object defaultValue, ResolverFactory resolverFactory, int mask) {
        // With bit 0x10 set, the value type's own default is the fallback.
        Object fallback = (mask & 0x10) != 0
                ? valueType.getDefault()
                : null;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(valueType, "valueType");
        return factory.resolveAttribute(box, valueModel != null ? valueModel.value : null, fallback, key,
                valueType, resolverFactory);
    }

    public static JGONodeAttribute expressionAttribute$default(NodeAttributeFactory factory, JGOBox box,
            JGONodeAttributeKey key, JGONodeAttributeValueType valueType, AttributeValue expression,
            Object defaultValue, int mask) {
        return factory.expressionAttribute(box, key, valueType, expression,
                (mask & 0x10) != 0 ? valueType.getDefault() : null);
    }

    public static JGONodeAttribute constantAttribute$default(NodeAttributeFactory factory, JGOBox box,
            JGONodeAttributeKey key, JGONodeAttributeValueType valueType, Object constant, int mask) {
        // Here bit 8 selects the value type's own default.
        return factory.constantAttribute(box, key, valueType,
                (mask & 8) != 0 ? valueType.getDefault() : null);
    }

    public final <ValueT> JGONodeAttribute<ValueT> createAttribute(
        JGOBox box,
        JGOValueModel valueModel,
        JGONodeAttributeKey key,
        JGONodeAttributeValueType<ValueT> valueType,
        ValueT defaultValue
    ) {
        Intrinsics.checkNotNullParameter(box, "box");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(valueType, "valueType");
        // Delegates with no resolver factory, so any reference found stays a plain ReferenceValue.
        return resolveAttribute(
            box,
            valueModel == null ? null : valueModel.value,
            defaultValue,
            key,
            valueType,
            null
        );
    }

    public final <ValueT> JGONodeAttribute<ValueT> resolveAttribute(
        JGOBox box,
        Object boxModelValue,
        ValueT defaultValue,
        JGONodeAttributeKey key,
        JGONodeAttributeValueType<ValueT> valueType,
        ResolverFactory<ValueT> resolverFactory
    ) {
        // A non-null result means the raw value is an expression, and its attribute gets the value
        // type's default rather than defaultValue as its fallback.
        AttributeValue<ValueT> ref = parseObservableExpression(box, boxModelValue, key, resolverFactory);
        JGONodeAttribute<ValueT> attribute;
        if (ref == null) {
            attribute = null;
        } else {
            attribute = new JGONodeAttribute<>(box, key, valueType, ref, valueType.getDefault());
        }
        if (attribute == null) {
            // Not an expression, so the raw value is parsed with the box theme as type converter
            // and an empty expression context. When parsing yields null, for a missing or
            // unparseable value, the caller's defaultValue becomes the constant.
            JGOTypeConverter typeConverter = box.getTheme();
            Objects.requireNonNull(JGOExpressionContext.Companion);
            ValueT parsed = valueType.parse(boxModelValue, typeConverter, JGOExpressionContext.EMPTY);
            attribute = constantAttribute(box, key, valueType, parsed != null ? parsed : defaultValue);
        }
        return attribute;
    }

    public final <ValueT> JGONodeAttribute<ValueT> expressionAttribute(
        JGOBox box,
        JGONodeAttributeKey key,
        JGONodeAttributeValueType<ValueT> valueType,
        AttributeValue<ValueT> expression,
        ValueT defaultValue
    ) {
        Intrinsics.checkNotNullParameter(box, "box");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(valueType, "valueType");
        Intrinsics.checkNotNullParameter(expression, "expression");
        return new JGONodeAttribute<>(box, key, valueType, expression, defaultValue);
    }

    public final <ValueT> JGONodeAttribute<ValueT> constantAttribute(
        JGOBox box,
        JGONodeAttributeKey key,
        JGONodeAttributeValueType<ValueT> valueType,
        ValueT constant
    ) {
        Intrinsics.checkNotNullParameter(box, "box");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(valueType, "valueType");
        // Passes no expression, only the constant, in the same slot that holds the fallback for
        // expression attributes.
        return new JGONodeAttribute<>(box, key, valueType, null, constant);
    }

    public final <ValueT> AttributeValue<ValueT> parseObservableExpression(
        JGOBox box,
        Object value,
        JGONodeAttributeKey observableKey,
        ResolverFactory<ValueT> resolverFactory
    ) {
        Intrinsics.checkNotNullParameter(box, "box");
        Intrinsics.checkNotNullParameter(observableKey, "observableKey");
        // Only String values can carry a reference. Any other type, including null, returns null,
        // so the caller falls back to constant parsing.
        boolean isString = value instanceof String;
        AttributeValue result = null;
        String text;
        if (isString) {
            text = (String) value;
        } else {
            text = null;
        }
        if (text != null) {
            // Parsing gets the attribute key and the box's type along with the text, and a null
            // result means the text is not a reference.
            PositionSize parsed = PositionSize.Companion.parse(text, observableKey, box.getBoxType());
            if (parsed != null) {
                ReferenceValue<ValueT> ref = new ReferenceValue<>((String) value, parsed);
                // A resolver may wrap the reference in its own value; if it returns null, the
                // plain reference is used instead.
                if (resolverFactory != null) {
                    result = resolverFactory.create(box, ref);
                    if (result != null) {
                        return result;
                    }
                }
                result = ref;
            }
        }
        return result;
    }
}
