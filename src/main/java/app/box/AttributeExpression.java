/*
 * Lets one float attribute evaluate to another's value. resolve evaluates the source in the
 * caller's context and ignores the box and attribute passed in. getType reports the source's
 * position type, read once in the constructor.
 */
package app.box;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

// Mirrors another attribute's value and takes over its position type.
public final class AttributeExpression implements AttributeValue {
    public final JGONodeAttribute<Float> source;
    public final PositionSize type;

    public AttributeExpression(JGONodeAttribute<Float> attribute) {
        this.source = attribute;
        AttributeValue<Float> evaluator = attribute.getValueProvider();
        PositionSize sourceType;
        if (evaluator == null) {
            sourceType = null;
        } else {
            sourceType = evaluator.getType();
        }
        // A null value provider and a provider without a type both give Unspecified.
        this.type = sourceType == null ? PositionSize.Unspecified.INSTANCE : sourceType;
    }

    @Override
    public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
        return (Float) this.source.evaluateInContext(context);
    }

    @Override
    public PositionSize getType() {
        return this.type;
    }
}
