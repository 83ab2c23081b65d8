package com.calreren.sdk.box;

import com.calreren.sdk.box.RadialGradientBox.Companion.FarthestCornerRadiusTransformer;
import com.calreren.sdk.box.RadialGradientBox.Companion.StartXTransformer;
import com.calreren.sdk.box.RadialGradientBox.Companion.StartYTransformer;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGORadialGradientBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.sequences.SequencesKt;

import app.core.GradientBox;
import app.core.DpOffset;
import app.box.AttributeValue;
import app.box.NodeAttributeFactory;
import app.box.PositionSize;
import app.box.ReferenceValue;
import app.box.ResolverFactory;
import app.layout.BaseBoxProperties;
import app.layout.GradientBoxContainer;
import app.layout.ViewBinder;

/**
 * A gradient box whose start point and radius are attributes. Keyword values such as center or
 * farthest-corner are turned into expressions over the box bounds when the attributes are created.
 */
public final class RadialGradientBox extends GradientBox implements GradientBoxContainer {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * This maps radius keywords and percentages to expressions. The four keyword expressions
         * are stateless singletons shared by all boxes.
         */
        public abstract static class RadiusTransformer implements ResolverFactory<Float> {
            public static final RadiusCompanion Companion = new RadiusCompanion();

            // Largest distance from the gradient center to a corner of the box.
            public static final class FarthestCornerExpression implements AttributeValue<Float> {
                public static final FarthestCornerExpression INSTANCE = new FarthestCornerExpression();

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    RadiusCompanion companion = RadiusTransformer.Companion;
                    // These expressions assume the owning box is a RadialGradientBox. Any other
                    // box fails here with a ClassCastException.
                    RadialGradientBox node = (RadialGradientBox) box;
                    // The center comes from startX and startY, so every keyword radius depends on
                    // those two attributes being resolvable in the same context. The center is in
                    // box-local units, as startX resolves within 0..width.
                    DpOffset centerPoint = companion.centerPoint(node, context);
                    Iterator<DpOffset> corners = ProvideCornersKt.provideCorners(
                        node, context
                    ).iterator();
                    // An empty sequence throws instead of yielding a radius of zero, the same
                    // contract as taking the maximum of an empty collection.
                    if (!corners.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // Seeding with the first real distance avoids a sentinel value. For a center
                    // at (100, 50) in a 300x200 box the corners give about 111.8, 212.1, 180.3 and
                    // 250.0, so the result is 250.0.
                    float distance = companion.distance(centerPoint, corners.next());
                    while (corners.hasNext()) {
                        DpOffset corner = corners.next();
                        distance = Math.max(distance, RadiusTransformer.Companion.distance(centerPoint, corner));
                    }
                    return distance;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.FarthestCorner.INSTANCE;
                }
            }

            // Largest distance from the gradient center to an edge of the box.
            public static final class FarthestSideExpression implements AttributeValue<Float> {
                public static final FarthestSideExpression INSTANCE = new FarthestSideExpression();

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    RadiusCompanion companion = RadiusTransformer.Companion;
                    RadialGradientBox node = (RadialGradientBox) box;
                    DpOffset centerPoint = companion.centerPoint(node, context);
                    Iterator<DpOffset> edges = ProvideEdgesKt.provideEdges(
                        node, context
                    ).iterator();
                    if (!edges.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    float distance = companion.distance(centerPoint, edges.next());
                    while (edges.hasNext()) {
                        DpOffset edge = edges.next();
                        distance = Math.max(distance, RadiusTransformer.Companion.distance(centerPoint, edge));
                    }
                    return distance;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.FarthestSide.INSTANCE;
                }
            }

            // Smallest distance from the gradient center to a corner of the box.
            public static final class ClosestCornerExpression implements AttributeValue<Float> {
                public static final ClosestCornerExpression INSTANCE = new ClosestCornerExpression();

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    RadiusCompanion companion = RadiusTransformer.Companion;
                    RadialGradientBox node = (RadialGradientBox) box;
                    DpOffset centerPoint = companion.centerPoint(node, context);
                    Iterator<DpOffset> corners = ProvideCornersKt.provideCorners(
                        node, context
                    ).iterator();
                    if (!corners.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    float distance = companion.distance(centerPoint, corners.next());
                    while (corners.hasNext()) {
                        DpOffset corner = corners.next();
                        // Same loop as the farthest variant but keeping the minimum. With the
                        // corners above, the result is about 111.8.
                        distance = Math.min(distance, RadiusTransformer.Companion.distance(centerPoint, corner));
                    }
                    return distance;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.ClosestCorner.INSTANCE;
                }
            }

            // Smallest distance from the gradient center to an edge of the box.
            public static final class ClosestSideExpression implements AttributeValue<Float> {
                public static final ClosestSideExpression INSTANCE = new ClosestSideExpression();

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    RadiusCompanion companion = RadiusTransformer.Companion;
                    RadialGradientBox node = (RadialGradientBox) box;
                    DpOffset centerPoint = companion.centerPoint(node, context);
                    Iterator<DpOffset> edges = ProvideEdgesKt.provideEdges(
                        node, context
                    ).iterator();
                    if (!edges.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    float distance = companion.distance(centerPoint, edges.next());
                    while (edges.hasNext()) {
                        DpOffset edge = edges.next();
                        distance = Math.min(distance, RadiusTransformer.Companion.distance(centerPoint, edge));
                    }
                    return distance;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.ClosestSide.INSTANCE;
                }
            }

            /**
             * This is an inner class, so each instance holds its creating RadiusTransformer.
             * Unlike the start percent expressions it defines no equals or hashCode, so two
             * instances with the same percent compare unequal.
             */
            public final class PercentRadiusExpression implements AttributeValue<Float> {

                public final PositionSize.Percent percent;
                public final PositionSize type;

                /**
                 * The percent also serves as the reported type, so getType returns the same
                 * object.
                 */
                public PercentRadiusExpression(PositionSize.Percent percent) {
                    this.percent = percent;
                    this.type = percent;
                }

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    // The percentage is always taken of the width, even for a tall box. For width
                    // 300 and 25 percent the radius is 75.0.
                    return box.bounds.width.evaluate(context) * percent.percent / 100.0F;
                }

                @Override
                public PositionSize getType() {
                    return type;
                }
            }

            @Override
            public AttributeValue<Float> create(
                JGOBox node,
                ReferenceValue<Float> propValue
            ) {
                // Keyword singletons are matched before the Percent type check. Any other type,
                // such as an absolute number, falls through and is returned unchanged.
                if (PositionSize.FarthestCorner.INSTANCE.equals(propValue.type)) {
                    return FarthestCornerExpression.INSTANCE;
                }

                if (PositionSize.ClosestCorner.INSTANCE.equals(propValue.type)) {
                    return ClosestCornerExpression.INSTANCE;
                }

                if (PositionSize.FarthestSide.INSTANCE.equals(propValue.type)) {
                    return FarthestSideExpression.INSTANCE;
                }

                if (PositionSize.ClosestSide.INSTANCE.equals(propValue.type)) {
                    return ClosestSideExpression.INSTANCE;
                }

                if (propValue.type instanceof PositionSize.Percent) {
                    return new PercentRadiusExpression((PositionSize.Percent) propValue.type);
                }

                return propValue;
            }

            public static final class RadiusCompanion {
                public final float distance(DpOffset offset1, DpOffset offset2) {
                    // This is Euclidean distance via Math.hypot, which avoids overflow in the
                    // intermediate squares: (0, 0) to (3, 4) is 5.0.
                    return (float) Math.hypot(offset1.x - offset2.x, offset1.y - offset2.y);
                }

                public final DpOffset centerPoint(RadialGradientBox node, JGOExpressionContext context) {
                    return new DpOffset(
                        node.startX.evaluate(context),
                        node.startY.evaluate(context)
                    );
                }
            }
        }

        public static final class StartXTransformer implements ResolverFactory<Float> {
            public static final StartXTransformer INSTANCE = new StartXTransformer();

            @Override
            public AttributeValue<Float> create(
                JGOBox box,
                ReferenceValue<Float> propValue
            ) {
                // A value with no key skips keyword mapping entirely and is resolved as given.
                if (propValue.key == null || propValue.key.isEmpty()) {
                    return propValue;
                }

                // Horizontal keywords map to box-local offsets: for width 200, left is 0, center
                // is 100 and right is 200.
                if (PositionSize.Left.INSTANCE.equals(propValue.type)) {
                    return ZeroExpression.INSTANCE;
                }

                if (PositionSize.Center.INSTANCE.equals(propValue.type)) {
                    return HalfWidthExpression.INSTANCE;
                }

                if (PositionSize.Right.INSTANCE.equals(propValue.type)) {
                    return ValueExpression.INSTANCE;
                }

                if (propValue.type instanceof PositionSize.Percent) {
                    return new PercentExpression((PositionSize.Percent) propValue.type);
                }

                return propValue;
            }

            public static final class ZeroExpression implements AttributeValue<Float> {
                public static final ZeroExpression INSTANCE = new ZeroExpression();

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    return 0f;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Left.INSTANCE;
                }
            }

            public static final class HalfWidthExpression implements AttributeValue<Float> {
                public static final HalfWidthExpression INSTANCE = new HalfWidthExpression();

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    // The width is a float, so this is float division: a width of 201 gives 100.5.
                    return box.bounds.width.evaluate(context) / 2;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Center.INSTANCE;
                }
            }

            public static final class ValueExpression implements AttributeValue<Float> {
                public static final ValueExpression INSTANCE = new ValueExpression();

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    return box.bounds.width.evaluate(context);
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Right.INSTANCE;
                }
            }

            public static final class PercentExpression implements AttributeValue<Float> {
                public final PositionSize.Percent percent;
                public final PositionSize type;

                /**
                 * As with the radius variant, the percent doubles as the reported type.
                 */
                public PercentExpression(PositionSize.Percent percent) {
                    this.percent = percent;
                    this.type = percent;
                }

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    // Float arithmetic throughout: width 250 at 30 percent gives 75.0.
                    return box.bounds.width.evaluate(context) * percent.percent / 100;
                }

                @Override
                public PositionSize getType() {
                    return type;
                }

                /**
                 * The hash is the raw percent number. Equal expressions must therefore carry equal
                 * percent numbers for hashing to agree with equals.
                 */
                @Override
                public int hashCode() {
                    return percent.percent;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof PercentExpression)) {
                        return false;
                    }
                    PercentExpression that = (PercentExpression) other;
                    return Objects.equals(percent, that.percent);
                }

                @Override
                public String toString() {
                    return "PercentExpression(percent=" + percent + ")";
                }
            }
        }

        public static final class StartYTransformer implements ResolverFactory<Float> {
            public static final StartYTransformer INSTANCE = new StartYTransformer();

            @Override
            public AttributeValue<Float> create(
                JGOBox box,
                ReferenceValue<Float> propValue
            ) {
                // Same rule as for startX: a keyless value bypasses keyword mapping.
                if (propValue.key == null || propValue.key.isEmpty()) {
                    return propValue;
                }

                // Vertical keywords mirror the horizontal ones against height: for height 80, top
                // is 0, middle is 40 and bottom is 80.
                if (PositionSize.Top.INSTANCE.equals(propValue.type)) {
                    return ZeroYExpression.INSTANCE;
                }

                if (PositionSize.Middle.INSTANCE.equals(propValue.type)) {
                    return HalfHeightExpression.INSTANCE;
                }

                if (PositionSize.Bottom.INSTANCE.equals(propValue.type)) {
                    return ValueYExpression.INSTANCE;
                }

                if (propValue.type instanceof PositionSize.Percent) {
                    return new PercentYExpression((PositionSize.Percent) propValue.type);
                }

                return propValue;
            }

            public static final class ZeroYExpression implements AttributeValue<Float> {
                public static final ZeroYExpression INSTANCE = new ZeroYExpression();

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    return 0f;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Top.INSTANCE;
                }
            }

            public static final class HalfHeightExpression implements AttributeValue<Float> {
                public static final HalfHeightExpression INSTANCE = new HalfHeightExpression();

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    return box.bounds.height.evaluate(context) / 2;
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Middle.INSTANCE;
                }
            }

            public static final class ValueYExpression implements AttributeValue<Float> {
                public static final ValueYExpression INSTANCE = new ValueYExpression();

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    return box.bounds.height.evaluate(context);
                }

                @Override
                public PositionSize getType() {
                    return PositionSize.Bottom.INSTANCE;
                }
            }

            public static final class PercentYExpression implements AttributeValue<Float> {
                public final PositionSize.Percent percent;
                public final PositionSize type;

                public PercentYExpression(PositionSize.Percent percent) {
                    this.percent = percent;
                    this.type = percent;
                }

                @Override
                public Float resolve(JGOBox box, JGONodeAttribute<?> attr, JGOExpressionContext context) {
                    // For height 80 at 25 percent this yields 20.0.
                    return box.bounds.height.evaluate(context) * percent.percent / 100;
                }

                @Override
                public PositionSize getType() {
                    return type;
                }

                @Override
                public int hashCode() {
                    return percent.percent;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof PercentYExpression)) {
                        return false;
                    }
                    PercentYExpression that = (PercentYExpression) other;
                    return Objects.equals(percent, that.percent);
                }

                @Override
                public String toString() {
                    return "PercentExpression(percent=" + percent + ")";
                }
            }
        }

        /**
         * This is the transformer used for the radius attribute. Despite its name it handles every
         * radius keyword; the farthest-corner default comes from the constructor.
         */
        public static final class FarthestCornerRadiusTransformer extends RadiusTransformer {
            public static final FarthestCornerRadiusTransformer INSTANCE = new FarthestCornerRadiusTransformer();
        }
    }

    public final JGONodeAttribute<Float> startX;
    public final JGONodeAttribute<Float> startY;
    public final JGONodeAttribute<Float> radius;

    /**
     * Missing model values default to center, middle and farthest-corner. The start attributes are
     * built before radius, since radius expressions read them when resolved.
     */
    public RadialGradientBox(JGOBox.BoxParameters<JGORadialGradientBoxModel> params) {
        super(params);
        NodeAttributeFactory helper = NodeAttributeFactory.INSTANCE;

        this.startX = NodeAttributeFactory.nodeAttribute$default(
            helper,
            this,
            params.model.gradientStartX != null ? params.model.gradientStartX : new JGOValueModel("center"),
            JGONodeAttributeKey.GRADIENTBOX_START_X,
            JGONodeAttributeValueType.Companion.finiteFloatType,
            null,
            StartXTransformer.INSTANCE,
            16
        );

        this.startY = NodeAttributeFactory.nodeAttribute$default(
            helper,
            this,
            params.model.gradientStartY != null ? params.model.gradientStartY : new JGOValueModel("middle"),
            JGONodeAttributeKey.GRADIENTBOX_START_Y,
            JGONodeAttributeValueType.Companion.finiteFloatType,
            null,
            StartYTransformer.INSTANCE,
            16
        );

        // A farthest-corner radius reaches every corner, so by default the circle covers the whole
        // box.
        this.radius = NodeAttributeFactory.nodeAttribute$default(
            helper,
            this,
            params.model.gradientRadius != null ? params.model.gradientRadius : new JGOValueModel("farthest-corner"),
            JGONodeAttributeKey.GRADIENTBOX_RADIUS,
            JGONodeAttributeValueType.Companion.finiteFloatType,
            null,
            FarthestCornerRadiusTransformer.INSTANCE,
            16
        );
    }

    @Override
    public JGONodeAttribute<?> findAttribute(JGONodeAttributeKey attrKey) {
        // Only the three gradient keys are owned here. All other keys are looked up by the
        // superclass.
        return switch (attrKey) {
            case GRADIENTBOX_START_X -> this.startX;
            case GRADIENTBOX_START_Y -> this.startY;
            case GRADIENTBOX_RADIUS -> this.radius;
            default -> super.findAttribute(attrKey);
        };
    }

    @Override
    public void bind(app.layout.GradientBox view) {
        // The view must be a GradientBoxView; any other view type throws a ClassCastException
        // before binding.
        app.layout.GradientBox gradientView = (app.layout.GradientBox) view;
        ViewBinder.BindingHelper.bind(this, gradientView);
    }
}
