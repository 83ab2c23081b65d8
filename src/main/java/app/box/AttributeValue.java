/*
 * Contract for a value that resolves to an attribute's typed result for a box within an expression
 * context, and that reports its PositionSize kind.
 */
package app.box;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

public interface AttributeValue<T> {
    T resolve(JGOBox box, JGONodeAttribute<T> attribute, JGOExpressionContext context);

    PositionSize getType();

    final class AttributeValueTypes {
        public static <T> PositionSize defaultType(AttributeValue<T> attributeValue) {
            return PositionSize.Unspecified.INSTANCE;
        }
    }
}
