/*
 * Attribute value that resolves by evaluating a keyed expression, tagged with the PositionSize
 * form it was parsed as. The key is stored without its leading caret, then parsed on first resolve
 * through the box context and cached. The parsed expression is evaluated against the caller's
 * context using the attribute's value type. Equality and hashing look only at the key.
 */
package app.box;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

import app.core.BoxPreconditions;
import telvivia.expression.TelviViaEvaluator;

public final class ReferenceValue<T> implements AttributeValue<T> {
    public static final ReferenceKeyParser Companion = new ReferenceKeyParser(null);
    /**
     * Stays null until the first resolve; a null parse result is parsed again on later calls.
     */
    public TelviViaEvaluator.BoundExpression cachedRef;
    public final PositionSize type;
    public final String key;

    public static final class ReferenceKeyParser {
        public ReferenceKeyParser(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Removes at most one leading caret: ^^x becomes ^x, x and the empty string are unchanged,
         * and null stays null.
         */
        public final String stripCaret(String str) {
            if (str == null) {
                return null;
            }
            Intrinsics.checkNotNullParameter(str, "$this$startsWith");
            if (str.length() > 0 && kotlin.text.CharsKt.equals(str.charAt(0), '^', false)) {
                str = str.substring(1);
                Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.String).substring(startIndex)");
            }
            return str;
        }
    }

    public ReferenceValue(String key, PositionSize type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.key = Companion.stripCaret(key);
    }

    @Override
    public PositionSize getType() {
        return this.type;
    }

    @Override
    public T resolve(JGOBox box, JGONodeAttribute<T> attr, JGOExpressionContext context) {
        Object evaluate;
        BoxPreconditions.requireNodeArgs(box, "box", attr, "attr", context, "context");
        if (this.cachedRef == null) {
            this.cachedRef = box.params.getContext().imageLoader.parse(this.key);
        }
        TelviViaEvaluator.BoundExpression boundExpression = this.cachedRef;
        if (boundExpression == null) {
            evaluate = null;
        } else {
            evaluate = TelviViaEvaluator.BoundExpression.evaluate(boundExpression, context, attr.getValueType(), false, 4);
        }
        // Both a null parse and a null evaluation fall back to the value type's default.
        if (evaluate == null) {
            return attr.getValueType().getDefault();
        }
        return (T) evaluate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferenceValue)) {
            return false;
        }
        // Two null keys are equal; type is ignored, so the key alone decides both equality and the
        // hash.
        return kotlin.text.StringsKt.equals(this.key, ((ReferenceValue<?>) obj).key, false);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(this.key);
    }
}
