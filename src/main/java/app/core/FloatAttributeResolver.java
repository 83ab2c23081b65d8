/*
 * Resolves a float for one of a box's attributes, taken from the given value or by evaluating the
 * attribute, and returns it as a range ending at a target.
 */
package app.core;

import app.util.ValueConverters;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.parsers.JGOExpressionContext;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FloatAttributeResolver {
    public final JGOBox box;
    public final Map<JGONodeAttributeKey, Float> cache;

    public FloatAttributeResolver(JGOBox box) {
        this.box = box;
        this.cache = new LinkedHashMap<>();
    }

    // With remember set, the first call stores the value and the next call uses it as the range end.
    public final kotlin.ranges.ClosedFloatingPointRange<Float> resolveFloat(JGONodeAttributeKey attribute, Float value, float target, boolean remember) {
        Float resolvedValue = value;
        // A NaN counts as missing, the same as null, so the attribute is evaluated instead.
        if (resolvedValue == null || Float.isNaN(resolvedValue.floatValue())) {
            resolvedValue = null;
        }
        if (resolvedValue == null) {
            Object evaluateAttribute = this.box.evaluateAttribute(attribute, JGOExpressionContext.EMPTY);
            resolvedValue = ValueConverters.toFloatOrNull(evaluateAttribute);
            if (resolvedValue == null) {
                throw new IllegalArgumentException("Could not read " + attribute + " value as Float");
            }
        }
        float floatValue = resolvedValue;
        // Example with remember set: a first call with value 10 and target 20 caches 10 and
        // returns 10..20. The next call for that key with value 30 returns 30..10 and clears the
        // entry, so a third call starts over.
        if (remember) {
            Float cached = this.cache.get(attribute);
            if (cached == null) {
                this.cache.put(attribute, floatValue);
            } else {
                target = cached;
                this.cache.remove(attribute);
            }
        }
        return kotlin.ranges.RangesKt.rangeTo(floatValue, target);
    }
}
