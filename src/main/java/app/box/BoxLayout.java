/*
 * Builds the layout attributes of one box and supplies the expressions that compute them. The
 * constructor first creates the intrinsic left, top, width and height from replicant or spec
 * values. It then creates the bounds attributes, which mirror those intrinsics for a disabled box,
 * and finally the inner, outer and extent attributes, which add or subtract paddings and margins.
 * String sizes and positions are parsed into a PositionSize and passed to one of four resolver
 * singletons, which pick an expression by position type and box kind. Expressions read the
 * parent's size through the static resolveWidth and resolveHeight and read sibling values through
 * box.bounds, box.margins and box.paddings.
 */
package app.box;

import app.box.BoxLayout.Companion.HeightResolver;
import app.box.BoxLayout.Companion.LeftResolver;
import app.box.BoxLayout.Companion.TopResolver;
import app.box.BoxLayout.Companion.WidthResolver;
import app.core.AnnulusDiameterResolver;
import app.core.ReplicantSpec;
import app.core.TextFieldBox;
import app.util.ValueConverters;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.box.JGOSliderBox;
import com.calreren.sdk.box.JGOTextBox;
import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoxLayout {
    /**
     * Stateless holder instance; the resolvers nested in its class are each used through their own
     * INSTANCE field.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Owner of every attribute the constructor creates. It is assigned first because
     * createBoundsAttribute and defaultSize read it during construction.
     */
    public final JGOBox box;

    /**
     * Positions and sizes taken from the replicant or spec. The bounds attributes below mirror
     * them for a disabled box, and RightExpression, BottomExpression and the proportional image
     * expressions read intrinsicWidth and intrinsicHeight directly.
     */
    public final JGONodeAttribute<Float> intrinsicLeft;
    public final JGONodeAttribute<Float> intrinsicTop;
    public final JGONodeAttribute<Float> intrinsicWidth;
    public final JGONodeAttribute<Float> intrinsicHeight;

    /**
     * Bounds read by the inner, outer and edge expressions. For a disabled box each evaluates its
     * intrinsic counterpart; for an enabled box each holds only the finite-float default.
     */
    public final JGONodeAttribute<Float> left;
    public final JGONodeAttribute<Float> top;
    public final JGONodeAttribute<Float> width;
    public final JGONodeAttribute<Float> height;

    /**
     * Derived constraints whose expressions compute them from the box's bounds, paddings and
     * margins rather than from spec values.
     */
    public final JGONodeAttribute<Float> innerWidth;
    public final JGONodeAttribute<Float> innerHeight;
    public final JGONodeAttribute<Float> outerWidth;
    public final JGONodeAttribute<Float> outerHeight;
    public final JGONodeAttribute<Float> extentX;
    public final JGONodeAttribute<Float> extentY;

    /**
     * spec must not be null, since spec.width and spec.height are always read. replicant may be
     * null and only supplies left and top.
     */
    public BoxLayout(JGOBox box, JGOAbstractBoxModel spec, ReplicantSpec replicant) {
        this.box = box;

        // A replicant's own position wins over the one in the box spec.
        JGONodeAttributeKey leftKey = JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT;
        // Declared up front but only filled from spec.height further down; height, like width,
        // never comes from the replicant.
        Object heightValue = null;
        Object leftValue;
        if (replicant == null) {
            leftValue = null;
        } else {
            leftValue = replicant.left;
        }
        // Reached with no replicant or a replicant whose left is null. A missing spec model also
        // leaves the value null, which resolveAttribute may replace with the name left.
        if (leftValue == null) {
            JGOValueModel leftModel = spec.left;
            if (leftModel == null) {
                leftValue = null;
            } else {
                leftValue = leftModel.value;
            }
        }
        // LeftResolver turns left, center, right and percent references into margin-based
        // expressions along X.
        this.intrinsicLeft = resolveAttribute(box, leftKey, leftValue, LeftResolver.INSTANCE, "left");

        JGONodeAttributeKey topKey = JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP;
        Object topValue;
        if (replicant == null) {
            topValue = null;
        } else {
            topValue = replicant.top;
        }
        // Same precedence as for left: replicant top, then spec top, then null.
        if (topValue == null) {
            JGOValueModel topModel = spec.top;
            if (topModel == null) {
                topValue = null;
            } else {
                topValue = topModel.value;
            }
        }
        // TopResolver is the vertical counterpart, mapping top, middle, bottom and percent.
        this.intrinsicTop = resolveAttribute(box, topKey, topValue, TopResolver.INSTANCE, "top");

        // Width ignores the replicant and reads only spec.width.
        JGOValueModel widthModel = spec.width;
        Object widthValue;
        if (widthModel == null) {
            widthValue = null;
        } else {
            widthValue = widthModel.value;
        }
        // A missing width falls back to defaultSize. For example, an image box with no width gets
        // the integer 0, so no resolver runs and its size comes from parsing 0 into a fallback
        // instead of from its natural width.
        this.intrinsicWidth = createSizeAttribute(box, widthValue == null ? defaultSize() : widthValue,
                JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH, WidthResolver.INSTANCE);
        JGOValueModel heightModel = spec.height;
        if (heightModel != null) {
            heightValue = heightModel.value;
        }
        // Height follows the same rule as width: the spec value, else defaultSize, resolved with
        // HeightResolver.
        this.intrinsicHeight = createSizeAttribute(box, heightValue == null ? defaultSize() : heightValue,
                JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT, HeightResolver.INSTANCE);

        // Built after the intrinsic fields because each bounds attribute takes its intrinsic
        // counterpart as the source it mirrors.
        this.left = createBoundsAttribute(JGONodeAttributeKey.BOX_BOUNDS_LEFT, this.intrinsicLeft);
        this.top = createBoundsAttribute(JGONodeAttributeKey.BOX_BOUNDS_TOP, this.intrinsicTop);
        this.width = createBoundsAttribute(JGONodeAttributeKey.BOX_BOUNDS_WIDTH, this.intrinsicWidth);
        this.height = createBoundsAttribute(JGONodeAttributeKey.BOX_BOUNDS_HEIGHT, this.intrinsicHeight);

        NodeAttributeFactory factory = NodeAttributeFactory.INSTANCE;
        JGONodeAttributeKey innerWidthKey = JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_WIDTH;
        // All six derived attributes share the unsigned float value type. Each is driven by a
        // stateless singleton expression defined at the end of this class.
        JGONodeAttributeValueType<Float> floatType = JGONodeAttributeValueType.Companion.getUFloatType();
        this.innerWidth = NodeAttributeFactory.expressionAttribute$default(factory, box, innerWidthKey, floatType,
                InnerWidthExpression.INSTANCE, null, 16);
        this.innerHeight = NodeAttributeFactory.expressionAttribute$default(factory, box,
                JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_HEIGHT, floatType, InnerHeightExpression.INSTANCE, null, 16);

        this.outerWidth = NodeAttributeFactory.expressionAttribute$default(factory, box,
                JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_WIDTH, floatType, OuterWidthExpression.INSTANCE, null, 16);
        this.outerHeight = NodeAttributeFactory.expressionAttribute$default(factory, box,
                JGONodeAttributeKey.BOX_CONSTRAINTS_OUTER_HEIGHT, floatType, OuterHeightExpression.INSTANCE, null, 16);

        // Extents are far edges including the trailing margin, e.g. left 110, width 80 and right
        // margin 10 give extentX 200.
        this.extentX = NodeAttributeFactory.expressionAttribute$default(factory, box,
                JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_X, floatType, RightEdgeExpression.INSTANCE, null, 16);
        this.extentY = NodeAttributeFactory.expressionAttribute$default(factory, box,
                JGONodeAttributeKey.BOX_CONSTRAINTS_EXTENT_Y, floatType, BottomEdgeExpression.INSTANCE, null, 16);
    }

    /**
     * Returns the parent's height for the given context via box.params.parent. CenterYExpression,
     * BottomExpression and the vertical percent expressions go through here, so the box needs a
     * parent when they are evaluated or the chain throws NullPointerException.
     */
    public static final float resolveHeight(BoxLayout layout, JGOExpressionContext context) {
        return layout.box.params.parent.resolveHeight(context);
    }

    /**
     * Horizontal counterpart of resolveHeight, used by CenterXExpression, RightExpression and the
     * horizontal percent expressions.
     */
    public static final float resolveWidth(BoxLayout layout, JGOExpressionContext context) {
        return layout.box.params.parent.resolveWidth(context);
    }

    /**
     * Builds a position attribute in two stages. It first tries to read the raw value as an
     * observable expression, which, if found, becomes the attribute's expression. Otherwise it
     * wraps a number or the fallback name in a value model and lets the factory resolve that with
     * evaluatorFactory.
     */
    public final JGONodeAttribute<Float> resolveAttribute(JGOBox box, JGONodeAttributeKey key, Object value,
            ResolverFactory<Float> evaluatorFactory, String fallbackName) {
        Object fallback = fallbackName;
        NodeAttributeFactory factory = NodeAttributeFactory.INSTANCE;
        AttributeValue evaluator = factory.parseObservableExpression(box, value, key, evaluatorFactory);
        JGONodeAttribute attribute;
        if (evaluator == null) {
            attribute = null;
        } else {
            // A parsed expression becomes the attribute's expression under the finite float type,
            // skipping the value-model path below.
            attribute = NodeAttributeFactory.expressionAttribute$default(factory, box, key,
                    JGONodeAttributeValueType.Companion.getFiniteFloatType(), evaluator, null, 16);
        }
        if (attribute == null) {
            // Numeric values are kept as integers, anything else falls back to the attribute's name.
            Integer integer;
            // For example, a value that toIntOrNull converts to 12 gives a model holding 12, while
            // a value it cannot convert gives a model holding fallbackName, such as top.
            JGOValueModel model = new JGOValueModel(
                    (integer = ValueConverters.toIntOrNull(value)) != null ? integer : fallback);
            attribute = NodeAttributeFactory.resolveAttribute$default(factory, box, model, key,
                    JGONodeAttributeValueType.Companion.getFiniteFloatType(), null, evaluatorFactory, 16);
        }
        return attribute;
    }

    /**
     * Builds an intrinsic size attribute whose expression is always a FallbackExpression. It picks
     * an inner evaluator (the annulus diameter, a resolver result, a plain reference, or none) and
     * a fallback float, then wraps both.
     */
    public final JGONodeAttribute<Float> createSizeAttribute(JGOBox box, Object value, JGONodeAttributeKey key,
            ResolverFactory<Float> evaluatorFactory) {
        AttributeValue evaluator;
        // Annulus boxes take their size from AnnulusDiameterResolver whatever the value is, so the
        // string parsing and evaluatorFactory below are skipped for them.
        if (box.getBoxType() == JGOBoxType.ANNULUS) {
            evaluator = AnnulusDiameterResolver.INSTANCE;
        } else {
            boolean isString = value instanceof String;
            ReferenceValue<Float> reference = null;
            String expression;
            if (isString) {
                expression = (String) value;
            } else {
                expression = null;
            }
            // Only strings are parsed; a number such as the default 0 leaves the evaluator null.
            if (expression != null) {
                // parse receives the key and box type as well as the text. A null result leaves
                // the evaluator null, so the value is handled by parseWithDefault below.
                PositionSize type = PositionSize.Companion.parse(expression, key, box.getBoxType());
                if (type != null) {
                    reference = new ReferenceValue<>((String) value, type);
                    // The resolver may swap in a specialised expression; for example, when parse
                    // yields Auto for a text box, WidthResolver returns TextBoxWidthExpression. A
                    // null answer keeps the reference itself.
                    evaluator = evaluatorFactory.create(box, reference);
                    if (evaluator == null) {
                        evaluator = reference;
                    }
                } else {
                    evaluator = reference;
                }
            } else {
                evaluator = reference;
            }
        }
        Object defaultValue;
        // With an evaluator, the fallback is just the unsigned float default. Without one, the raw
        // value is parsed with the box's theme in an empty expression context, so a plain numeric
        // size becomes the fallback here.
        if (evaluator != null) {
            defaultValue = JGONodeAttributeValueType.Companion.getUFloatType().getDefault();
        } else {
            defaultValue = JGONodeAttributeValueType.Companion.getUFloatType().parseWithDefault(
                    value, box.getTheme(), JGOExpressionContext.EMPTY);
        }
        float fallback = ((Number) defaultValue).floatValue();
        JGONodeAttributeValueType valueType = JGONodeAttributeValueType.Companion.getUFloatType();
        // The same float is both what FallbackExpression returns for a visible box without a
        // result and the attribute's own default.
        FallbackExpression fallbackExpression = new FallbackExpression(evaluator, fallback);
        Float boxedFallback = fallback;
        return new JGONodeAttribute<>(box, key, valueType, fallbackExpression, boxedFallback);
    }

    /**
     * Creates a final bounds attribute from its intrinsic counterpart, choosing between a bare
     * attribute and a mirroring one by the box's enabled flag.
     */
    public final JGONodeAttribute<Float> createBoundsAttribute(JGONodeAttributeKey key, JGONodeAttribute<Float> base) {
        JGONodeAttribute boundsAttribute;
        // An enabled box's bounds attribute has no expression and holds only the finite-float
        // default; base is not read.
        if (this.box.isEnabled()) {
            JGOBox owner = this.box;
            JGONodeAttributeValueType valueType = JGONodeAttributeValueType.Companion.getFiniteFloatType();
            Object defaultValue = valueType.getDefault();
            boundsAttribute = new JGONodeAttribute<>(owner, key, valueType, null, defaultValue);
        } else {
            // A disabled box's bounds attribute evaluates base through AttributeExpression and
            // takes over its position type, e.g. an intrinsic left of 110 makes left 110.
            JGOBox owner = this.box;
            JGONodeAttributeValueType valueType = JGONodeAttributeValueType.Companion.getFiniteFloatType();
            AttributeExpression expression = new AttributeExpression(base);
            Object defaultValue = valueType.getDefault();
            boundsAttribute = new JGONodeAttribute<>(owner, key, valueType, expression, defaultValue);
        }
        return boundsAttribute;
    }

    /**
     * Default used when the spec has no width or height. Returns the string auto for the listed
     * kinds, which createSizeAttribute hands to the resolvers, and the integer 0 for every other
     * kind, which it only parses into a fallback.
     */
    public final Object defaultSize() {
        JGOBoxType type = this.box.getBoxType();
        Object size;
        switch (type) {
            // ANNULUS is listed, but createSizeAttribute ignores the value for annulus boxes.
            case ANNULUS:
            case TEXT:
            case TEXTAREA:
            case TEXTFIELD:
            case SWITCH:
            case SLIDER:
            case LOADING:
                size = "auto";
                break;
            default:
                size = 0;
                break;
        }
        return size;
    }

    // Uses the wrapped expression while the box is visible, the parsed default otherwise.
    public static final class FallbackExpression implements AttributeValue {
        /**
         * Null when createSizeAttribute found no evaluator; resolve then yields fallback for a
         * visible box.
         */
        public final AttributeValue<Float> expression;
        /**
         * Fixed at construction, computed by createSizeAttribute from the unsigned float default
         * or from the parsed raw value.
         */
        public final float fallback;

        public FallbackExpression(AttributeValue<Float> expression, float fallback) {
            this.expression = expression;
            this.fallback = fallback;
        }

        @Override
        public Object resolve(JGOBox box, JGONodeAttribute attr, JGOExpressionContext context) {
            float result;
            // A hidden box resolves to the unsigned float default rather than to fallback; e.g. a
            // fallback of 40 still gives the default while the box is hidden.
            if (box.evaluateVisible(context)) {
                AttributeValue<Float> source = this.expression;
                Float value;
                if (source == null) {
                    value = null;
                } else {
                    value = source.resolve(box, attr, context);
                }
                // A null expression and a null result both fall back to the stored value.
                result = value == null ? this.fallback : value.floatValue();
            } else {
                result = ((Number) JGONodeAttributeValueType.Companion.getUFloatType().getDefault()).floatValue();
            }
            return result;
        }

        @Override
        public PositionSize getType() {
            // Reports the wrapped expression's position type, or Unspecified when there is no
            // expression or it reports none.
            AttributeValue<Float> source = this.expression;
            PositionSize type;
            if (source == null) {
                type = null;
            } else {
                type = source.getType();
            }
            if (type == null) {
                AttributeValue.AttributeValueTypes.defaultType(this);
                type = PositionSize.Unspecified.INSTANCE;
            }
            return type;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Maps a parsed horizontal position to an expression. A null or empty key returns the
         * reference unchanged. Otherwise Left, Center, Right and Percent types each get their own
         * expression, and any other type keeps the reference.
         */
        public static final class LeftResolver implements ResolverFactory<Float> {
            public static final LeftResolver INSTANCE = new LeftResolver();

            @Override
            public AttributeValue<Float> create(JGOBox box, ReferenceValue<Float> reference) {
                AttributeValue result = reference;
                String key = reference.key;
                // The test yields 1 for a null or empty key, so such references bypass the type
                // mapping.
                if ((key != null && key.length() != 0 ? 0 : 1) != 0) {
                    return reference;
                }
                PositionSize type = reference.type;
                // Left, Center and Right are singletons compared with areEqual, which also
                // tolerates a null type.
                if (Intrinsics.areEqual(type, PositionSize.Left.INSTANCE)) {
                    result = LeftExpression.INSTANCE;
                } else if (Intrinsics.areEqual(type, PositionSize.Center.INSTANCE)) {
                    result = CenterXExpression.INSTANCE;
                } else if (Intrinsics.areEqual(type, PositionSize.Right.INSTANCE)) {
                    result = RightExpression.INSTANCE;
                } else if (type instanceof PositionSize.Percent) {
                    result = new PercentXExpression((PositionSize.Percent) type);
                }
                return result;
            }

            /**
             * Left alignment: the position is just the left margin, e.g. 8 for a left margin of 8.
             */
            public static final class LeftExpression implements AttributeValue {
                public static final LeftExpression INSTANCE = new LeftExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return (Float) box.margins.marginLeft.evaluateInContext(context);
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Left.INSTANCE;
                }
            }

            /**
             * Centres the outer box (width plus both margins) in the parent, then adds the left
             * margin. With parent width 300, width 80 and margins 10 and 10: outerWidth is 100,
             * offset (300 - 100) / 2 = 100, result 110.
             */
            public static final class CenterXExpression implements AttributeValue {
                public static final CenterXExpression INSTANCE = new CenterXExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    float offset = (BoxLayout.resolveWidth(box.bounds, context)
                            - ((Number) box.bounds.outerWidth.evaluateInContext(context)).floatValue()) / 2;
                    return ((Number) box.margins.marginLeft.evaluateInContext(context)).floatValue() + offset;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Center.INSTANCE;
                }
            }

            /**
             * Places the box against the parent's right edge using intrinsicWidth rather than the
             * bounds width, and ignores the left margin. Parent width 300, intrinsic width 80 and
             * right margin 10 give 210.
             */
            public static final class RightExpression implements AttributeValue {
                public static final RightExpression INSTANCE = new RightExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return BoxLayout.resolveWidth(box.bounds, context)
                            - ((Number) box.bounds.intrinsicWidth.evaluateInContext(context)).floatValue()
                            - ((Number) box.margins.marginRight.evaluateInContext(context)).floatValue();
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Right.INSTANCE;
                }
            }

            /**
             * Offsets by a percentage of the parent width, then adds the left margin. The integer
             * percent is multiplied before dividing by 100F, in float: 25 percent of 400 is 100,
             * plus a margin of 8 gives 108.
             */
            public static final class PercentXExpression implements AttributeValue {
                public final PositionSize.Percent percent;
                public final PositionSize type;

                public PercentXExpression(PositionSize.Percent percent) {
                    this.percent = percent;
                    this.type = percent;
                }

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    float offset = BoxLayout.resolveWidth(box.bounds, context) * this.percent.percent / 100.0F;
                    return ((Number) box.margins.marginLeft.evaluateInContext(context)).floatValue() + offset;
                }

                @Override
                public PositionSize getType() {
                    return this.type;
                }

                /**
                 * Two instances are equal when their Percent values are equal; the hash uses only
                 * the integer percent field.
                 */
                @Override
                public int hashCode() {
                    return this.percent.percent;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof PercentXExpression)) {
                        return false;
                    }
                    PercentXExpression expression = (PercentXExpression) other;
                    if (!Intrinsics.areEqual(this.percent, expression.percent)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public String toString() {
                    // The text prefix is the same for the X, Y, width and height percent classes,
                    // with the Percent's own text inside the parentheses.
                    return new StringBuilder("PercentExpression(percent=").append(this.percent).append(')').toString();
                }
            }
        }

        /**
         * Vertical twin of LeftResolver. A null or empty key returns the reference; Top, Middle,
         * Bottom and Percent get dedicated expressions; anything else keeps the reference.
         */
        public static final class TopResolver implements ResolverFactory<Float> {
            public static final TopResolver INSTANCE = new TopResolver();

            @Override
            public AttributeValue<Float> create(JGOBox box, ReferenceValue<Float> reference) {
                AttributeValue result = reference;
                String key = reference.key;
                if ((key != null && key.length() != 0 ? 0 : 1) != 0) {
                    return reference;
                }
                PositionSize type = reference.type;
                if (Intrinsics.areEqual(type, PositionSize.Top.INSTANCE)) {
                    result = TopExpression.INSTANCE;
                } else if (Intrinsics.areEqual(type, PositionSize.Middle.INSTANCE)) {
                    result = CenterYExpression.INSTANCE;
                } else if (Intrinsics.areEqual(type, PositionSize.Bottom.INSTANCE)) {
                    result = BottomExpression.INSTANCE;
                } else if (type instanceof PositionSize.Percent) {
                    result = new PercentYExpression((PositionSize.Percent) type);
                }
                return result;
            }

            /**
             * Top alignment resolves to the top margin alone.
             */
            public static final class TopExpression implements AttributeValue {
                public static final TopExpression INSTANCE = new TopExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return (Float) box.margins.marginTop.evaluateInContext(context);
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Top.INSTANCE;
                }
            }

            /**
             * Centres the outer height in the parent, then adds the top margin. Parent 600, height
             * 100 and margins 20 and 20 give outerHeight 140, offset (600 - 140) / 2 = 230 and
             * result 250.
             */
            public static final class CenterYExpression implements AttributeValue {
                public static final CenterYExpression INSTANCE = new CenterYExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    float offset = (BoxLayout.resolveHeight(box.bounds, context)
                            - ((Number) box.bounds.outerHeight.evaluateInContext(context)).floatValue()) / 2;
                    return ((Number) box.margins.marginTop.evaluateInContext(context)).floatValue() + offset;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Middle.INSTANCE;
                }
            }

            /**
             * Bottom alignment from the parent height, the intrinsic height and the bottom margin:
             * 600 - 100 - 20 = 480; the top margin is not used.
             */
            public static final class BottomExpression implements AttributeValue {
                public static final BottomExpression INSTANCE = new BottomExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return BoxLayout.resolveHeight(box.bounds, context)
                            - ((Number) box.bounds.intrinsicHeight.evaluateInContext(context)).floatValue()
                            - ((Number) box.margins.marginBottom.evaluateInContext(context)).floatValue();
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Bottom.INSTANCE;
                }
            }

            /**
             * Vertical percentage: top margin plus parent height times percent over 100, e.g. 10
             * percent of 600 is 60, plus a top margin of 5 gives 65.
             */
            public static final class PercentYExpression implements AttributeValue {
                public final PositionSize.Percent percent;
                public final PositionSize type;

                public PercentYExpression(PositionSize.Percent percent) {
                    this.percent = percent;
                    this.type = percent;
                }

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    float offset = BoxLayout.resolveHeight(box.bounds, context) * this.percent.percent / 100.0F;
                    return ((Number) box.margins.marginTop.evaluateInContext(context)).floatValue() + offset;
                }

                @Override
                public PositionSize getType() {
                    return this.type;
                }

                @Override
                public int hashCode() {
                    return this.percent.percent;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof PercentYExpression)) {
                        return false;
                    }
                    PercentYExpression expression = (PercentYExpression) other;
                    if (!Intrinsics.areEqual(this.percent, expression.percent)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public String toString() {
                    return new StringBuilder("PercentExpression(percent=").append(this.percent).append(')').toString();
                }
            }
        }

        /**
         * Chooses a width expression. Auto picks by box kind, proportional uses the image aspect
         * ratio, and percent uses the parent width. Any other type, or a null or empty key, keeps
         * the plain reference.
         */
        public static final class WidthResolver implements ResolverFactory<Float> {
            public static final WidthResolver INSTANCE = new WidthResolver();

            @Override
            public AttributeValue<Float> create(JGOBox box, ReferenceValue<Float> reference) {
                AttributeValue result = reference;
                String key = reference.key;
                if ((key != null && key.length() != 0 ? 0 : 1) != 0) {
                    return reference;
                }
                PositionSize type = reference.type;
                // Auto is matched with instanceof here, whereas HeightResolver compares against
                // Auto.INSTANCE.
                if (type instanceof PositionSize.Auto) {
                    JGOBoxType boxType = box.getBoxType();
                    switch (boxType) {
                        case IMAGE:
                            result = ImageWidthExpression.INSTANCE;
                            break;
                        case TEXT:
                            result = TextBoxWidthExpression.INSTANCE;
                            break;
                        // A slider's auto width reuses SliderHeightExpression, so it equals twice
                        // the thumb radius, the same as its auto height.
                        case SLIDER:
                            result = HeightResolver.SliderHeightExpression.INSTANCE;
                            break;
                        // Switch and loading widths come from the layout measurement: the switch
                        // size width and the loading indicator size width.
                        case SWITCH:
                            result = ScreenWidthExpression.INSTANCE;
                            break;
                        case LOADING:
                            result = ScreenHeightExpression.INSTANCE;
                            break;
                        // TEXTFIELD and TEXTAREA have no case here, so an auto width for them uses
                        // FallbackWidthExpression.
                        default:
                            result = FallbackWidthExpression.INSTANCE;
                            break;
                    }
                } else if (type instanceof PositionSize.Proportional) {
                    result = ImageAspectWidthExpression.INSTANCE;
                } else if (type instanceof PositionSize.Percent) {
                    result = new PercentWidthExpression((PositionSize.Percent) type);
                }
                return result;
            }

            /**
             * Natural image width truncated to an int and returned as float, e.g. 120.7 becomes
             * 120.0. The box must be a JGOImageBox, or the cast throws ClassCastException.
             */
            public static final class ImageWidthExpression implements AttributeValue {
                public static final ImageWidthExpression INSTANCE = new ImageWidthExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return (float) ((Number) ((JGOImageBox) box).naturalWidth.evaluateInContext(context)).intValue();
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * Measured text width plus left and right paddings, never below 0: text 90 with
             * paddings 5 and 5 gives 100.
             */
            public static final class TextBoxWidthExpression implements AttributeValue {
                public static final TextBoxWidthExpression INSTANCE = new TextBoxWidthExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    JGOTextBox textBox = (JGOTextBox) box;
                    float paddingLeft = ((Number) box.paddings.paddingLeft.evaluateInContext(context)).floatValue();
                    float padding = ((Number) box.paddings.paddingRight.evaluateInContext(context)).floatValue() + paddingLeft;
                    return Math.max(0.0F, ((Number) textBox.textWidth.evaluateInContext(context)).floatValue() + padding);
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * The box's maxChildExtentX plus horizontal paddings, clamped at 0, e.g. an extent of
             * 200 with paddings 10 and 10 gives 220.
             */
            public static final class FallbackWidthExpression implements AttributeValue {
                public static final FallbackWidthExpression INSTANCE = new FallbackWidthExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    float paddingLeft = ((Number) box.paddings.paddingLeft.evaluateInContext(context)).floatValue();
                    float padding = ((Number) box.paddings.paddingRight.evaluateInContext(context)).floatValue() + paddingLeft;
                    return Math.max(0.0F, ((Number) box.maxChildExtentX.evaluateInContext(context)).floatValue() + padding);
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * Returns the width of the switch size reported by the layout measurement of the box's
             * params context; no padding or margin is added.
             */
            public static final class ScreenWidthExpression implements AttributeValue {
                public static final ScreenWidthExpression INSTANCE = new ScreenWidthExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return box.params.getContext().layoutMeasurement.getSwitchSize().width;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * Returns the width of the loading indicator size; the matching height comes from
             * ScreenHeightMaxExpression.
             */
            public static final class ScreenHeightExpression implements AttributeValue {
                public static final ScreenHeightExpression INSTANCE = new ScreenHeightExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return box.params.getContext().layoutMeasurement.getLoadingIndicatorSize().width;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * Proportional width: natural aspect ratio times intrinsicHeight, computed in double
             * and then cast to float, e.g. ratio 1.5 and height 200 give 300. The box must be a
             * JGOImageBox.
             */
            public static final class ImageAspectWidthExpression implements AttributeValue {
                public static final ImageAspectWidthExpression INSTANCE = new ImageAspectWidthExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    JGOImageBox imageBox = (JGOImageBox) box;
                    double height = ((Number) box.bounds.intrinsicHeight.evaluateInContext(context)).doubleValue();
                    return (float) (((Number) imageBox.naturalAspectRatio.evaluateInContext(context)).doubleValue() * height);
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Proportional.INSTANCE;
                }
            }

            /**
             * Percentage of the parent width minus both horizontal margins, clamped at 0. 50
             * percent of 400 is 200, minus 10 and 10 gives 180; 5 percent of 100 minus the same
             * margins would be -15 and becomes 0.
             */
            public static final class PercentWidthExpression implements AttributeValue {
                public final PositionSize.Percent percent;
                public final PositionSize type;

                public PercentWidthExpression(PositionSize.Percent percent) {
                    this.percent = percent;
                    this.type = percent;
                }

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return Math.max(0.0F,
                            BoxLayout.resolveWidth(box.bounds, context) * this.percent.percent / 100.0F
                            - ((Number) box.margins.marginLeft.evaluateInContext(context)).floatValue()
                            - ((Number) box.margins.marginRight.evaluateInContext(context)).floatValue());
                }

                @Override
                public PositionSize getType() {
                    return this.type;
                }

                @Override
                public int hashCode() {
                    return this.percent.percent;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof PercentWidthExpression)) {
                        return false;
                    }
                    PercentWidthExpression expression = (PercentWidthExpression) other;
                    if (!Intrinsics.areEqual(this.percent, expression.percent)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public String toString() {
                    return new StringBuilder("PercentExpression(percent=").append(this.percent).append(')').toString();
                }
            }
        }

        /**
         * Height counterpart of WidthResolver. Auto and Proportional are compared with their
         * singletons through areEqual, and text fields and text areas get their own auto height.
         */
        public static final class HeightResolver implements ResolverFactory<Float> {
            public static final HeightResolver INSTANCE = new HeightResolver();

            @Override
            public AttributeValue<Float> create(JGOBox box, ReferenceValue<Float> reference) {
                AttributeValue result = reference;
                String key = reference.key;
                if ((key != null && key.length() != 0 ? 0 : 1) != 0) {
                    return reference;
                }
                PositionSize type = reference.type;
                if (Intrinsics.areEqual(type, PositionSize.Auto.INSTANCE)) {
                    JGOBoxType boxType = box.getBoxType();
                    switch (boxType) {
                        case TEXT:
                            result = TextBoxHeightExpression.INSTANCE;
                            break;
                        // Text fields and text areas share one auto height built from the edit
                        // text height.
                        case TEXTFIELD:
                        case TEXTAREA:
                            result = ExtendedBoxHeightExpression.INSTANCE;
                            break;
                        case IMAGE:
                            result = ImageHeightExpression.INSTANCE;
                            break;
                        case SLIDER:
                            result = SliderHeightExpression.INSTANCE;
                            break;
                        case SWITCH:
                            result = ScreenWidthMaxExpression.INSTANCE;
                            break;
                        case LOADING:
                            result = ScreenHeightMaxExpression.INSTANCE;
                            break;
                        default:
                            result = FallbackHeightExpression.INSTANCE;
                            break;
                    }
                } else if (Intrinsics.areEqual(type, PositionSize.Proportional.INSTANCE)) {
                    result = ImageAspectHeightExpression.INSTANCE;
                } else if (type instanceof PositionSize.Percent) {
                    result = new PercentHeightExpression((PositionSize.Percent) type);
                }
                return result;
            }

            /**
             * Natural image height truncated to an int, then returned as float; the box must be a
             * JGOImageBox.
             */
            public static final class ImageHeightExpression implements AttributeValue {
                public static final ImageHeightExpression INSTANCE = new ImageHeightExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return (float) ((Number) ((JGOImageBox) box).naturalHeight.evaluateInContext(context)).intValue();
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * Measured text height plus top and bottom paddings, clamped at 0: 18 with paddings 4
             * and 4 gives 26.
             */
            public static final class TextBoxHeightExpression implements AttributeValue {
                public static final TextBoxHeightExpression INSTANCE = new TextBoxHeightExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    JGOTextBox textBox = (JGOTextBox) box;
                    float paddingTop = ((Number) box.paddings.paddingTop.evaluateInContext(context)).floatValue();
                    float padding = ((Number) box.paddings.paddingBottom.evaluateInContext(context)).floatValue() + paddingTop;
                    return Math.max(0.0F, ((Number) textBox.textHeight.evaluateInContext(context)).floatValue() + padding);
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * Edit text height plus vertical paddings, with no clamp at 0. The box must be a
             * TextFieldBox, or the cast throws ClassCastException.
             */
            public static final class ExtendedBoxHeightExpression implements AttributeValue {
                public static final ExtendedBoxHeightExpression INSTANCE = new ExtendedBoxHeightExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    TextFieldBox textFieldBox = (TextFieldBox) box;
                    float paddingTop = ((Number) box.paddings.paddingTop.evaluateInContext(context)).floatValue();
                    float padding = ((Number) box.paddings.paddingBottom.evaluateInContext(context)).floatValue() + paddingTop;
                    return ((Number) textFieldBox.editTextHeightAttribute.evaluateInContext(context)).floatValue() + padding;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * Thumb diameter: twice the slider's thumb radius, e.g. radius 12 gives 24;
             * WidthResolver uses it for the auto width too.
             */
            public static final class SliderHeightExpression implements AttributeValue {
                public static final SliderHeightExpression INSTANCE = new SliderHeightExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return ((Number) ((JGOSliderBox) box).thumbRadius.evaluateInContext(context)).floatValue() * 2;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * Height of the switch size from the layout measurement.
             */
            public static final class ScreenWidthMaxExpression implements AttributeValue {
                public static final ScreenWidthMaxExpression INSTANCE = new ScreenWidthMaxExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return box.params.getContext().layoutMeasurement.getSwitchSize().height;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * Height of the loading indicator size from the layout measurement.
             */
            public static final class ScreenHeightMaxExpression implements AttributeValue {
                public static final ScreenHeightMaxExpression INSTANCE = new ScreenHeightMaxExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return box.params.getContext().layoutMeasurement.getLoadingIndicatorSize().height;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * maxChildExtentY plus top and bottom paddings; unlike FallbackWidthExpression, the
             * sum is not clamped at 0.
             */
            public static final class FallbackHeightExpression implements AttributeValue {
                public static final FallbackHeightExpression INSTANCE = new FallbackHeightExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    float paddingTop = ((Number) box.paddings.paddingTop.evaluateInContext(context)).floatValue();
                    float padding = ((Number) box.paddings.paddingBottom.evaluateInContext(context)).floatValue() + paddingTop;
                    return ((Number) box.maxChildExtentY.evaluateInContext(context)).floatValue() + padding;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Auto.INSTANCE;
                }
            }

            /**
             * Proportional height: intrinsicWidth divided by the aspect ratio in double, e.g. 300
             * / 1.5 = 200. A ratio of 0 gives infinity, or NaN when the width is also 0, before
             * the float cast.
             */
            public static final class ImageAspectHeightExpression implements AttributeValue {
                public static final ImageAspectHeightExpression INSTANCE = new ImageAspectHeightExpression();

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    JGOImageBox imageBox = (JGOImageBox) box;
                    return (float) (((Number) box.bounds.intrinsicWidth.evaluateInContext(context)).doubleValue()
                            / ((Number) imageBox.naturalAspectRatio.evaluateInContext(context)).doubleValue());
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Proportional.INSTANCE;
                }
            }

            /**
             * Percentage of the parent height minus top and bottom margins, clamped at 0: 25
             * percent of 800 is 200, minus 16 and 16 gives 168.
             */
            public static final class PercentHeightExpression implements AttributeValue {
                public final PositionSize.Percent percent;
                public final PositionSize type;

                public PercentHeightExpression(PositionSize.Percent percent) {
                    this.percent = percent;
                    this.type = percent;
                }

                @Override
                public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
                    return Math.max(0.0F,
                            BoxLayout.resolveHeight(box.bounds, context) * this.percent.percent / 100.0F
                            - ((Number) box.margins.marginTop.evaluateInContext(context)).floatValue()
                            - ((Number) box.margins.marginBottom.evaluateInContext(context)).floatValue());
                }

                @Override
                public PositionSize getType() {
                    return this.type;
                }

                @Override
                public int hashCode() {
                    return this.percent.percent;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof PercentHeightExpression)) {
                        return false;
                    }
                    PercentHeightExpression expression = (PercentHeightExpression) other;
                    if (!Intrinsics.areEqual(this.percent, expression.percent)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public String toString() {
                    return new StringBuilder("PercentExpression(percent=").append(this.percent).append(')').toString();
                }
            }
        }
    }

    /**
     * Content width inside the paddings: bounds width minus left and right paddings, or the
     * unsigned float default for a hidden box. It is not clamped here, so width 20 with paddings
     * 15 and 15 gives -10.
     */
    public static final class InnerWidthExpression implements AttributeValue {
        public static final InnerWidthExpression INSTANCE = new InnerWidthExpression();

        @Override
        public Object resolve(JGOBox box, JGONodeAttribute attr, JGOExpressionContext context) {
            Float result;
            if (!box.evaluateVisible(context)) {
                result = JGONodeAttributeValueType.Companion.getUFloatType().getDefault();
            } else {
                result = ((Number) box.bounds.width.evaluateInContext(context)).floatValue()
                        - ((Number) box.paddings.paddingLeft.evaluateInContext(context)).floatValue()
                        - ((Number) box.paddings.paddingRight.evaluateInContext(context)).floatValue();
            }
            return result;
        }

        /**
         * The inner, outer and edge expressions carry no position type, so each of their getType
         * methods answers Unspecified.
         */
        @Override
        public PositionSize getType() {
            AttributeValue.AttributeValueTypes.defaultType(this);
            return PositionSize.Unspecified.INSTANCE;
        }
    }

    /**
     * Vertical twin of InnerWidthExpression: bounds height minus top and bottom paddings, or the
     * default when hidden.
     */
    public static final class InnerHeightExpression implements AttributeValue {
        public static final InnerHeightExpression INSTANCE = new InnerHeightExpression();

        @Override
        public Object resolve(JGOBox box, JGONodeAttribute attr, JGOExpressionContext context) {
            Float result;
            if (!box.evaluateVisible(context)) {
                result = JGONodeAttributeValueType.Companion.getUFloatType().getDefault();
            } else {
                result = ((Number) box.bounds.height.evaluateInContext(context)).floatValue()
                        - ((Number) box.paddings.paddingTop.evaluateInContext(context)).floatValue()
                        - ((Number) box.paddings.paddingBottom.evaluateInContext(context)).floatValue();
            }
            return result;
        }

        @Override
        public PositionSize getType() {
            AttributeValue.AttributeValueTypes.defaultType(this);
            return PositionSize.Unspecified.INSTANCE;
        }
    }

    /**
     * Space the box takes including margins, or the default when hidden: width 80 with margins 10
     * and 10 gives 100, which CenterXExpression subtracts from the parent width.
     */
    public static final class OuterWidthExpression implements AttributeValue {
        public static final OuterWidthExpression INSTANCE = new OuterWidthExpression();

        @Override
        public Object resolve(JGOBox box, JGONodeAttribute attr, JGOExpressionContext context) {
            Float result;
            if (!box.evaluateVisible(context)) {
                result = JGONodeAttributeValueType.Companion.getUFloatType().getDefault();
            } else {
                result = ((Number) box.bounds.width.evaluateInContext(context)).floatValue()
                        + ((Number) box.margins.marginLeft.evaluateInContext(context)).floatValue()
                        + ((Number) box.margins.marginRight.evaluateInContext(context)).floatValue();
            }
            return result;
        }

        @Override
        public PositionSize getType() {
            AttributeValue.AttributeValueTypes.defaultType(this);
            return PositionSize.Unspecified.INSTANCE;
        }
    }

    /**
     * Bounds height plus top and bottom margins, or the default when hidden; CenterYExpression
     * centres this value.
     */
    public static final class OuterHeightExpression implements AttributeValue {
        public static final OuterHeightExpression INSTANCE = new OuterHeightExpression();

        @Override
        public Object resolve(JGOBox box, JGONodeAttribute attr, JGOExpressionContext context) {
            Float result;
            if (!box.evaluateVisible(context)) {
                result = JGONodeAttributeValueType.Companion.getUFloatType().getDefault();
            } else {
                result = ((Number) box.bounds.height.evaluateInContext(context)).floatValue()
                        + ((Number) box.margins.marginTop.evaluateInContext(context)).floatValue()
                        + ((Number) box.margins.marginBottom.evaluateInContext(context)).floatValue();
            }
            return result;
        }

        @Override
        public PositionSize getType() {
            AttributeValue.AttributeValueTypes.defaultType(this);
            return PositionSize.Unspecified.INSTANCE;
        }
    }

    /**
     * Right extent: bounds left plus width plus right margin. Unlike the inner and outer
     * expressions, it has no visibility check, so a hidden box still reports its edge from its
     * bounds.
     */
    public static final class RightEdgeExpression implements AttributeValue {
        public static final RightEdgeExpression INSTANCE = new RightEdgeExpression();

        @Override
        public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
            return ((Number) box.bounds.left.evaluateInContext(context)).floatValue()
                    + ((Number) box.bounds.width.evaluateInContext(context)).floatValue()
                    + ((Number) box.margins.marginRight.evaluateInContext(context)).floatValue();
        }

        @Override
        public PositionSize getType() {
            AttributeValue.AttributeValueTypes.defaultType(this);
            return PositionSize.Unspecified.INSTANCE;
        }
    }

    /**
     * Bottom extent: bounds top plus height plus bottom margin, e.g. 250 + 100 + 20 = 370; like
     * RightEdgeExpression, it has no visibility check.
     */
    public static final class BottomEdgeExpression implements AttributeValue {
        public static final BottomEdgeExpression INSTANCE = new BottomEdgeExpression();

        @Override
        public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
            return ((Number) box.bounds.top.evaluateInContext(context)).floatValue()
                    + ((Number) box.bounds.height.evaluateInContext(context)).floatValue()
                    + ((Number) box.margins.marginBottom.evaluateInContext(context)).floatValue();
        }

        @Override
        public PositionSize getType() {
            AttributeValue.AttributeValueTypes.defaultType(this);
            return PositionSize.Unspecified.INSTANCE;
        }
    }
}
