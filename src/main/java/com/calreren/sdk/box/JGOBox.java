package com.calreren.sdk.box;

import actions.Action;
import android.os.Handler;
import android.os.Looper;
import app.box.AttributeValue;
import app.box.BorderAttributes;
import app.box.BoxLayout;
import app.box.CornerRadiusAttributes;
import app.box.ExpressionValue;
import app.box.MarginAttributes;
import app.box.PaddingAttributes;
import app.util.HexColor;
import com.calreren.sdk.actiondata.JGOCauseType;
import app.box.NodeAttributeFactory;
import app.core.AppContext;
import app.core.AttributeProvider;
import app.core.LayoutSpec;
import app.core.ReplicantSpec;
import app.core.BoxFactory;
import app.layout.BaseBoxProperties;
import app.core.PullToRefreshBox;
import app.core.SwipeBox;
import app.layout.BoxNode;
import com.calreren.sdk.actiondata.JGOADInvoke;
import com.calreren.sdk.parsers.JGOExpressionContext;
import java.util.ArrayList;
import java.util.List;
import app.util.JGOTypeConverter;
import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.ui.JGOViewBindings;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A live box of a scene: made by BoxFactory from its model, it holds its attributes (each one a
 * value that may come from an expression), tells its view when they change, saves and restores
 * its state with the scene, and is destroyed with the scene.
 */
public abstract class JGOBox extends JGONode implements BoxNode, LayoutSpec {
    /** What a box is made from: its scene, its model, where it is laid out and its replica data. */
    public static final class BoxParameters<ModelT extends JGOAbstractBoxModel> {
        public final JGOScene scene;
        public final ModelT spec;
        /** The box's model (the same object as spec). */
        public final ModelT model;
        public final LayoutSpec parent;
        public final ReplicantSpec replicantSpec;

        public BoxParameters(JGOScene scene, ModelT spec, LayoutSpec parent, ReplicantSpec replicantSpec) {
            this.scene = scene;
            this.spec = spec;
            this.model = spec;
            this.parent = parent;
            this.replicantSpec = replicantSpec;
        }

        /** The services of the scene the box belongs to. */
        public AppContext getContext() {
            return scene.getContext();
        }

        public JGOSceneId getSceneId() {
            return scene.templateId;
        }

        public JGOContentId getContentId() {
            return scene.contentId;
        }
    }

    /** The directions a box may scroll in; AUTO follows the content. */
    public enum ScrollDirection {
        NONE,
        HORIZONTAL,
        VERTICAL,
        AUTO
    }

    public final BoxParameters<? extends JGOAbstractBoxModel> params;
    /** The attributes made for this box, by key. */
    private final Map<JGONodeAttributeKey, JGONodeAttribute<?>> attributes = new LinkedHashMap<>();
    /** The view this box is drawn in (set when it is bound), or null while it has none. */
    public BaseBoxProperties boundView;

    /* The attributes every box has, made from the common fields of its model. */
    /** Replaceable: a replicator hides its template box by giving it a constant false. */
    public JGONodeAttribute<Boolean> visible;
    public final JGONodeAttribute<Double> opacity;
    public final JGONodeAttribute<String> accessibilityLabel;
    public final JGONodeAttribute<String> bgColor;
    public final JGONodeAttribute<String> fgColor;
    /** The colour drawn over a pressable or scrolling box while it is touched (none in the model). */
    public final JGONodeAttribute<String> overlayColor;
    public final JGONodeAttribute<Double> blur;
    public final JGONodeAttribute<Double> elevation;
    /** Whether a press runs the handlers; true by default when the model has a press handler. */
    public final JGONodeAttribute<Boolean> pressable;
    public final JGONodeAttribute<Boolean> pressConfirmation;
    public final JGONodeAttribute<String> pressConfirmationMessage;
    public final JGONodeAttribute<String> pressConfirmationNoLabel;
    public final JGONodeAttribute<String> pressConfirmationYesLabel;
    /** The largest right and bottom edges of the children (what a scrolling box scrolls over). */
    public final JGONodeAttribute<Float> maxChildExtentX;
    public final JGONodeAttribute<Float> maxChildExtentY;
    /** Whether the box may scroll (true unless the model says otherwise), and the direction the model names, if any. */
    public final JGONodeAttribute<Boolean> scrollable;
    public final JGONodeAttribute<String> namedScrollDirection;
    /** Place and size, borders, corners, margins and paddings. */
    public final BoxLayout bounds;
    public final BorderAttributes borders;
    public final CornerRadiusAttributes roundedCorners;
    public final MarginAttributes margins;
    public final PaddingAttributes paddings;

    public JGOBox(BoxParameters<? extends JGOAbstractBoxModel> params) {
        this.params = params;
        JGOAbstractBoxModel spec = params.spec;
        visible = createAttribute(spec.visible, JGONodeAttributeKey.BOX_VISIBLE,
                JGONodeAttributeValueType.BooleanType.INSTANCE, true);
        opacity = createAttribute(spec.opacity, JGONodeAttributeKey.BOX_OPACITY,
                JGONodeAttributeValueType.DoubleType.INSTANCE, 1.0);
        accessibilityLabel = createAttribute(spec.accessibilityLabel, JGONodeAttributeKey.BOX_ACCESSIBILITY_LABEL,
                JGONodeAttributeValueType.StringType.INSTANCE, null);
        bgColor = createAttribute(spec.bgColor, JGONodeAttributeKey.BOX_BG_COLOR,
                JGONodeAttributeValueType.StringType.INSTANCE, null);
        fgColor = createAttribute(spec.fgColor, JGONodeAttributeKey.BOX_FG_COLOR,
                JGONodeAttributeValueType.StringType.INSTANCE, null);
        overlayColor = createAttribute(null, JGONodeAttributeKey.BOX_OVERLAY_COLOR,
                JGONodeAttributeValueType.StringType.INSTANCE, null);
        blur = createAttribute(spec.blur, JGONodeAttributeKey.BOX_BLUR,
                JGONodeAttributeValueType.DoubleType.INSTANCE, 0.0);
        elevation = createAttribute(spec.elevation, JGONodeAttributeKey.BOX_ELEVATION,
                JGONodeAttributeValueType.DoubleType.INSTANCE, 0.0);
        pressable = createAttribute(spec.pressable, JGONodeAttributeKey.NONE,
                JGONodeAttributeValueType.BooleanType.INSTANCE, spec.pressHandler != null);
        pressConfirmation = createAttribute(spec.pressConfirmation, JGONodeAttributeKey.BOX_PRESS_CONFIRMATION,
                JGONodeAttributeValueType.BooleanType.INSTANCE, false);
        pressConfirmationMessage = createAttribute(spec.pressConfirmationMessage,
                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_MESSAGE, JGONodeAttributeValueType.StringType.INSTANCE, null);
        pressConfirmationNoLabel = createAttribute(spec.pressConfirmationNoLabel,
                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_NO_LABEL, JGONodeAttributeValueType.StringType.INSTANCE, null);
        pressConfirmationYesLabel = createAttribute(spec.pressConfirmationYesLabel,
                JGONodeAttributeKey.BOX_PRESS_CONFIRMATION_YES_LABEL, JGONodeAttributeValueType.StringType.INSTANCE, null);
        maxChildExtentX = NodeAttributeFactory.expressionAttribute$default(NodeAttributeFactory.INSTANCE, this,
                JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X, JGONodeAttributeValueType.FloatType.INSTANCE,
                new MaxChildExtentExpression(false), null, 16);
        maxChildExtentY = NodeAttributeFactory.expressionAttribute$default(NodeAttributeFactory.INSTANCE, this,
                JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y, JGONodeAttributeValueType.FloatType.INSTANCE,
                new MaxChildExtentExpression(true), null, 16);
        register(maxChildExtentX, maxChildExtentY);
        scrollable = createAttribute(spec.scrollable, JGONodeAttributeKey.USERINTERACTION_SCROLLABLE,
                JGONodeAttributeValueType.BooleanType.INSTANCE, true);
        namedScrollDirection = createAttribute(spec.scrollDirection, JGONodeAttributeKey.USERINTERACTION_SCROLL_DIRECTION,
                JGONodeAttributeValueType.StringType.INSTANCE, null);
        scrollX = createAttribute(spec.scrollX, JGONodeAttributeKey.BOX_SCROLL_X,
                JGONodeAttributeValueType.FloatType.INSTANCE, 0f);
        scrollY = createAttribute(spec.scrollY, JGONodeAttributeKey.BOX_SCROLL_Y,
                JGONodeAttributeValueType.FloatType.INSTANCE, 0f);
        bounds = new BoxLayout(this, spec, params.replicantSpec);
        register(bounds.intrinsicLeft, bounds.intrinsicTop, bounds.intrinsicWidth, bounds.intrinsicHeight,
                bounds.left, bounds.top, bounds.width, bounds.height, bounds.innerWidth, bounds.innerHeight,
                bounds.outerWidth, bounds.outerHeight, bounds.extentX, bounds.extentY);
        borders = new BorderAttributes(this, spec);
        register(borders.borderLeft, borders.borderTop, borders.borderRight, borders.borderBottom,
                borders.borderColorLeft, borders.borderColorTop, borders.borderColorRight, borders.borderColorBottom);
        roundedCorners = new CornerRadiusAttributes(this, spec);
        register(roundedCorners.topLeft, roundedCorners.topRight, roundedCorners.bottomLeft, roundedCorners.bottomRight);
        margins = new MarginAttributes(this, spec);
        register(margins.marginLeft, margins.marginTop, margins.marginRight, margins.marginBottom);
        paddings = new PaddingAttributes(this, spec);
        register(paddings.attributes);
        if (params.parent instanceof JGOBox) {
            parentLayoutAttributes = ((JGOBox) params.parent).createChildLayout(this, spec);
        }
    }

    /** The largest of the children's right (extentX) or bottom (extentY) edges, margins included. */
    private static final class MaxChildExtentExpression implements AttributeValue<Float> {
        private final boolean vertical;

        MaxChildExtentExpression(boolean vertical) {
            this.vertical = vertical;
        }

        @Override
        public Float resolve(JGOBox box, JGONodeAttribute<Float> attribute, JGOExpressionContext context) {
            float extent = 0f;
            for (JGOBox child : box.getChildBoxes(context)) {
                extent = Math.max(extent, (vertical ? child.bounds.extentY : child.bounds.extentX).evaluateInContext(context));
            }
            return extent;
        }

        @Override
        public app.box.PositionSize getType() {
            return AttributeValue.AttributeValueTypes.defaultType(this);
        }
    }

    /** Makes attributes built elsewhere findable under their keys. */
    private void register(JGONodeAttribute<?>... made) {
        for (JGONodeAttribute<?> attribute : made) {
            if (attribute != null && attribute.getKey() != JGONodeAttributeKey.NONE) {
                attributes.put(attribute.getKey(), attribute);
            }
        }
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.BOX;
    }

    /** The converter that parses this box's attribute values. */
    @Override
    public JGOTypeConverter getRenderState() {
        return params.getContext().dispatchers;
    }

    public String getName() {
        return params.spec.name;
    }

    public com.calreren.sdk.box.params.JGOBoxType getBoxType() {
        return params.spec.type;
    }

    /**
     * The id this box's saved state is kept under: its name, with the replica index for a box
     * made by a replicator; null for a box without a name.
     */
    public String getResolvedId() {
        String name = getName();
        if (name == null || name.isEmpty()) {
            return null;
        }
        return params.replicantSpec == null ? name : name + "[" + params.replicantSpec.index + "]";
    }

    /** Makes an attribute from a model value (a constant or an expression) and registers it. */
    public <ValueT> JGONodeAttribute<ValueT> createAttribute(JGOValueModel valueModel, JGONodeAttributeKey key,
            JGONodeAttributeValueType<ValueT> valueType, ValueT defaultValue) {
        JGONodeAttribute<ValueT> attribute =
                NodeAttributeFactory.INSTANCE.createAttribute(this, valueModel, key, valueType, defaultValue);
        attributes.put(key, attribute);
        return attribute;
    }

    /** The attribute of this box made from [valueModel], or holding the type's default when the model has none. */
    public <ValueT> JGONodeAttribute<ValueT> attributeOrDefault(JGOValueModel valueModel, JGONodeAttributeKey key,
            JGONodeAttributeValueType<ValueT> valueType) {
        return attributeOrDefault(this, valueModel, key, valueType);
    }

    /** The attribute of this box made from [valueModel], or holding [defaultValue] when the model has none. */
    public <ValueT> JGONodeAttribute<ValueT> attributeOrDefault(JGOValueModel valueModel, JGONodeAttributeKey key,
            JGONodeAttributeValueType<ValueT> valueType, ValueT defaultValue) {
        return createAttribute(valueModel, key, valueType, defaultValue);
    }

    /** The attribute of [box] made from [valueModel], or holding the type's default when the model has none. */
    public static <ValueT> JGONodeAttribute<ValueT> attributeOrDefault(JGOBox box, JGOValueModel valueModel,
            JGONodeAttributeKey key, JGONodeAttributeValueType<ValueT> valueType) {
        return box.createAttribute(valueModel, key, valueType, valueType.getDefault());
    }

    /** The attribute of [box] made from [valueModel], or holding [defaultValue] when the model has none. */
    public static <ValueT> JGONodeAttribute<ValueT> attributeOrDefault(JGOBox box, JGOValueModel valueModel,
            JGONodeAttributeKey key, JGONodeAttributeValueType<ValueT> valueType, ValueT defaultValue) {
        return box.createAttribute(valueModel, key, valueType, defaultValue);
    }

    /** The attribute under [key], or null when this box has none; subclasses add their own. */
    public JGONodeAttribute<?> findAttribute(JGONodeAttributeKey key) {
        return attributes.get(key);
    }

    /** What evaluates the attribute under [key] in expressions (the attribute itself), or null. */
    public ExpressionValue findAttributeValueProvider(JGONodeAttributeKey key) {
        return findAttribute(key);
    }

    /**
     * The direction this box scrolls in: NONE when it is not scrollable, else the one its model names
     * (none, horizontal, vertical or auto, in any case), else the box kind's default.
     */
    public ScrollDirection getScrollDirection() {
        if (Boolean.FALSE.equals(scrollable.getValue())) {
            return ScrollDirection.NONE;
        }
        String named = namedScrollDirection.getValue();
        for (ScrollDirection direction : ScrollDirection.values()) {
            if (direction.name().equalsIgnoreCase(named)) {
                return direction;
            }
        }
        return getDefaultScrollDirection();
    }

    /** A plain box does not scroll; scrollable kinds override this. */
    public ScrollDirection getDefaultScrollDirection() {
        return ScrollDirection.NONE;
    }

    /*
     * Steps of the box's life that kinds with work of their own (timers, web views, replicators)
     * override: the scene was loaded or unloaded, the box came on or went off screen, or its
     * visibility changed. A plain box has nothing to do at these steps.
     */
    public void onLoad() {
    }

    public void onUnload() {
    }

    public void onAppear() {
    }

    public void onDisappear() {
    }

    /** Passed down the tree: the scene tells only its root box (a timer box starts or stops on it). */
    public void onVisibilityChanged() {
        for (JGOBox child : getChildBoxes()) child.onVisibilityChanged();
    }

    /** Gives the attribute under [key] a new raw value, parsed by its type; ignored once destroyed. */
    public void applyAttributeValue(JGONodeAttributeKey key, Object value) {
        if (destroyed) {
            return;
        }
        JGONodeAttribute<?> attribute = findAttribute(key);
        if (attribute != null) {
            attribute.setRaw(value);
        }
    }

    /** An attribute of this box took a new value (JGONodeAttribute calls this). */
    @Override
    public void onAttributeChanged(JGONodeAttribute<?> attribute, boolean fromChildren) {
        if (!destroyed) {
            // The expressions that read the attribute (a text showing a scroll offset or a colour) are evaluated again.
            removeAttributeObservers(attribute, false);
            onAttributeUpdated(attribute, fromChildren);
        }
    }

    /** Resolves [attributes] again and sends their new values to the expressions that read them. */
    private void resolveAgain(JGONodeAttribute<?>... attributes) {
        for (JGONodeAttribute<?> attribute : attributes) {
            attribute.setRaw(null);
            removeAttributeObservers(attribute, false);
        }
    }

    /**
     * Queues the changed attribute for the bound view; the action queue batches the changes and
     * hands them to updateAttributes on the main thread. A change made while a view reports its
     * bounds (setBounds, on the main thread) is queued once the view's work is done: queued there,
     * the batch would be applied at once, inside the view's binding (a replicator's copies laid out
     * twice). Subclasses that react themselves override this and call it for the rest.
     */
    public void onAttributeUpdated(JGONodeAttribute<?> attribute, boolean parentChanged) {
        AppContext context = params.getContext();
        if (context.threads.isRunning() && reportingBounds) new Handler(Looper.getMainLooper()).post(() -> context.animations.addPendingAttribute(this, attribute.getKey()));
        else context.animations.addPendingAttribute(this, attribute.getKey());
    }

    /** Runs the view bindings of each changed attribute; nothing happens without a view. */
    public void updateAttributes(Set<JGONodeAttributeKey> keys) {
        BaseBoxProperties view = boundView;
        if (view == null || destroyed) {
            return;
        }
        JGOViewBindings.INSTANCE.applyBindings(this, view, keys);
    }

    /** Whether the box is shown: its visible attribute (true when it has none) while not destroyed. */
    public boolean isVisibleInTree() {
        if (destroyed) {
            return false;
        }
        return visible == null || !Boolean.FALSE.equals(visible.getValue());
    }

    /** The boxes laid out in this one in [context] (the same boxes in every context). */
    public List<JGOBox> getChildBoxes(JGOExpressionContext context) {
        return getChildBoxes();
    }

    /**
     * What a container keeps for each box laid out in it (a flexbox: the child's grow and
     * alignSelf); null for containers that keep nothing.
     */
    public AttributeProvider createChildLayout(JGOBox box, JGOAbstractBoxModel childSpec) {
        return null;
    }

    /** What the box this one is laid out in keeps for it (see createChildLayout), or null. */
    public AttributeProvider parentLayoutAttributes;

    /** The boxes laid out in this one, made from the model's children when first asked for. */
    public synchronized List<JGOBox> getChildBoxes() {
        if (children == null) {
            children = createChildren();
        }
        return children;
    }

    /** Replaces the boxes laid out in this one (a replicator adds and drops its copies). */
    public synchronized void setChildren(List<JGOBox> boxes) {
        children = new ArrayList<>(boxes);
    }

    private List<JGOBox> children;

    /** Makes a box for each child of the model; kinds that make their children otherwise override this. */
    protected List<JGOBox> createChildren() {
        List<JGOBox> boxes = new ArrayList<>();
        for (JGOAbstractBoxModel child : params.spec.children) {
            boxes.add(BoxFactory.INSTANCE.createBox(params.scene, this, child, null));
        }
        return boxes;
    }

    /** The pager this box is a page of, or null. */
    public JGOPagerBox getPagerParent() {
        JGOBox parent = getParent();
        return parent instanceof JGOPagerBox ? (JGOPagerBox) parent : null;
    }

    @Override
    public float resolveWidth(JGOExpressionContext context) {
        return width;
    }

    @Override
    public float resolveHeight(JGOExpressionContext context) {
        return height;
    }

    /**
     * This box and every box below it, depth first in child order: the children of containers and
     * the copies of replicators. Read as treeFlow from Kotlin.
     */
    public final List<JGOBox> getTreeFlow() {
        List<JGOBox> boxes = new ArrayList<>();
        collectTree(this, boxes);
        return boxes;
    }

    private static void collectTree(JGOBox box, List<JGOBox> boxes) {
        boxes.add(box);
        List<?> children = box instanceof app.layout.ChildrenProvider ? ((app.layout.ChildrenProvider) box).getChildBoxes()
                : box instanceof app.layout.ReplicatorContainer ? ((app.layout.ReplicatorContainer) box).getChildren() : null;
        if (children != null) {
            for (Object child : children) {
                if (child instanceof JGOBox) collectTree((JGOBox) child, boxes);
            }
        }
    }

    /** The box this one is laid out in, or null for a scene's root box. */
    public JGOBox getParent() {
        return params.parent instanceof JGOBox ? (JGOBox) params.parent : null;
    }

    /** Whether the box can be seen: it and every box it is laid out in are shown. */
    public boolean isVisibleInPager() {
        JGOBox parent = getParent();
        return isVisibleInTree() && (parent == null || parent.isVisibleInPager());
    }

    /** Whether the box is shown now (the same as isVisibleInTree). */
    public boolean isVisibleNow() {
        return isVisibleInTree();
    }

    /** Whether the box is shown when its visible attribute is evaluated in [context]. */
    public boolean evaluateVisible(JGOExpressionContext context) {
        return !destroyed && !Boolean.FALSE.equals(visible.evaluate(context));
    }

    public boolean isDisposed() {
        return destroyed;
    }

    /** Whether pressing the box runs its handlers: it is pressable, shown and has a press handler. */
    public boolean isPressableEnabled() {
        return params.spec.pressHandler != null && Boolean.TRUE.equals(pressable.getValue()) && isVisibleInTree();
    }

    /** The action a press runs, or null without a press handler. */
    public Action getPressHandler() {
        return params.getContext().actionTriggers.createAction(this, params.spec.pressHandler, JGOCauseType.CT_BUTTON_PRESS);
    }

    /** The action a press runs after the press handler, or null without one. */
    public Action getSecondaryPressHandler() {
        return params.getContext().actionTriggers.createAction(this, params.spec.secondaryPressHandler,
                JGOCauseType.CT_BUTTON_PRESS);
    }

    /** Whether the box draws anything of its own: some opacity and a background colour that is not clear. */
    public boolean isNotTransparent() {
        Double alpha = opacity.getValue();
        HexColor background = resolveBgColor(JGOExpressionContext.EMPTY);
        return (alpha == null || alpha > 0.0) && background != null && !HexColor.TRANSPARENT.equals(background);
    }

    /** Whether a box this one is laid out in scrolls. */
    public boolean getHasScrollableAncestor() {
        for (JGOBox parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent.isScrollable()) {
                return true;
            }
        }
        return false;
    }

    /** The background colour in [context], or null when there is none or it does not parse. */
    public HexColor resolveBgColor(JGOExpressionContext context) {
        return HexColor.Companion.parseOrNull(bgColor.evaluate(context));
    }

    /** The colour of the box's text in [context]: its foreground colour unless a kind decides. */
    public HexColor resolveTextColor(JGOExpressionContext context) {
        return resolveFgColor(context);
    }

    /** The foreground colour in [context], or null when there is none or it does not parse. */
    public HexColor resolveFgColor(JGOExpressionContext context) {
        return HexColor.Companion.parseOrNull(fgColor.evaluate(context));
    }

    /** This box followed by every box laid out in it, depth first. */
    public List<JGOBox> getTree() {
        List<JGOBox> tree = new ArrayList<>();
        tree.add(this);
        for (JGOBox child : getChildBoxes()) {
            tree.addAll(child.getTree());
        }
        return tree;
    }

    /** Stops the variables from handing values to this box and to the boxes made in it. */
    public void unregisterFromRepositories() {
        params.getContext().variables.removeBoxObservers(this);
        List<JGOBox> made;
        synchronized (this) {
            made = children;
        }
        if (made != null) {
            for (JGOBox child : made) {
                child.unregisterFromRepositories();
            }
        }
    }

    /** The id the model gives the box, or null. */
    public String getId() {
        return params.spec.boxId;
    }

    /** The value of the attribute under [key] in [context], or null when the box has none. */
    public Object evaluateAttribute(JGONodeAttributeKey key, JGOExpressionContext context) {
        JGONodeAttribute<?> attribute = findAttribute(key);
        return attribute == null ? null : attribute.evaluate(context);
    }

    /** The box as the views draw it. */
    public BoxNode asCustomNode() {
        return this;
    }

    /** Whether the box has a border to draw: BaseBoxView then wraps its view in a ClippedBoxView. */
    public boolean isFocusable() {
        return borders.borderLeft.getValue() > 0f || borders.borderTop.getValue() > 0f
                || borders.borderRight.getValue() > 0f || borders.borderBottom.getValue() > 0f;
    }

    /** Whether the box takes part in layout (and is told its bounds): until it is destroyed. */
    public boolean isEnabled() {
        return !destroyed;
    }

    /** Redraws every attribute of the box into its view. */
    public void invalidate() {
        updateAttributes(attributes.keySet());
    }

    /** Lays the box out again: its view is redrawn from its attributes. */
    public void layout() {
        invalidate();
    }

    /** The box's place and size in its view, in dp, as the view last reported them. */
    public float x;
    public float y;
    public float width;
    public float height;

    /** Whether a view is reporting its bounds (setBounds runs, on the main thread). */
    private static boolean reportingBounds;

    public void setBounds(float x, float y, float width, float height) {
        boolean outer = !reportingBounds;
        reportingBounds = true;
        boolean resized = width != this.width || height != this.height;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        bounds.left.set(x);
        bounds.top.set(y);
        // The children's centred, right-aligned and percent places and sizes are of this size: resolve them again.
        if (resized) {
            // The bounds attributes take the size; the attributes resolved from them (a gradient's centre and radius) are
            // sent null, so they are resolved again (and observe the bounds anew).
            bounds.width.set(width);
            bounds.height.set(height);
            removeAttributeObservers(bounds.width, false);
            removeAttributeObservers(bounds.height, false);
            for (JGOBox child : getChildBoxes()) {
                for (JGONodeAttribute<Float> attribute : java.util.Arrays.asList(child.bounds.intrinsicLeft,
                        child.bounds.intrinsicTop, child.bounds.intrinsicWidth, child.bounds.intrinsicHeight)) {
                    if (!attribute.isConstant()) attribute.setRaw(null);
                }
            }
        }
        // The box's edges, and so the largest extents of the box it is laid out in, follow its place and size (they may
        // have been resolved before its children or its size were there).
        resolveAgain(bounds.extentX, bounds.extentY);
        if (getParent() != null) getParent().resolveAgain(getParent().maxChildExtentX, getParent().maxChildExtentY);
        if (outer) reportingBounds = false;
    }

    /** Draws the box into [view]: the view is bound to it and every attribute is bound to the view. */
    public void render(BaseBoxProperties view) {
        boundView = view;
        updateAttributes(attributes.keySet());
    }

    /** The same as render. */
    public void accept(BaseBoxProperties view) {
        render(view);
    }

    /*
     * Scrolling, for the kinds that scroll (their views report the scroll here): the offset along
     * the box's scroll direction, and how far it can go (the content's size less the view's).
     */
    public final JGONodeAttribute<Float> scrollX;
    public final JGONodeAttribute<Float> scrollY;

    private float scrollExtent() {
        return scrollsHorizontally() ? maxChildExtentX.getValue() - bounds.width.getValue()
                : maxChildExtentY.getValue() - bounds.height.getValue();
    }

    public boolean isScrollable() {
        return getScrollDirection() != ScrollDirection.NONE;
    }

    private boolean scrollsHorizontally() {
        return getScrollDirection() == ScrollDirection.HORIZONTAL;
    }

    private float scrollOffset() {
        return scrollsHorizontally() ? scrollX.getValue() : scrollY.getValue();
    }

    public boolean isAtStart() {
        return scrollOffset() <= 0f;
    }

    public boolean isAtEnd() {
        return scrollOffset() >= scrollExtent();
    }

    public void scrollTo(float scroll) {
        float clamped = Math.max(0f, Math.min(scroll, Math.max(scrollExtent(), 0f)));
        if (scrollsHorizontally()) {
            scrollX.set(clamped);
        } else {
            scrollY.set(clamped);
        }
    }

    public void scrollBy(float delta) {
        scrollTo(scrollOffset() + delta);
    }

    /** A pull to refresh on the box's view (RefreshLayout, CalrerenScrollContainer): the pull box in it runs its handler. */
    public void reset() {
        scrollX.set(0f);
        scrollY.set(0f);
        JGOBox pull = findShownBox(JGOBoxType.PULL);
        if (pull instanceof PullToRefreshBox) enqueue(((PullToRefreshBox) pull).pullToRefreshTrigger);
    }

    /** Whether a pull to refresh on the box's view runs anything: a pull box is shown in it. */
    public boolean canRefresh() {
        return findShownBox(JGOBoxType.PULL) != null;
    }

    /** A left swipe on the box's view (SwipeTouchHandler): the swipe box in it runs its left-swipe handler. */
    public void onScrollStart() {
        JGOBox swipe = findShownBox(JGOBoxType.SWIPE);
        if (swipe instanceof SwipeBox) enqueue(((SwipeBox) swipe).leftSwipeTrigger);
    }

    /** A right swipe on the box's view: the swipe box in it runs its right-swipe handler. */
    public void onScrollEnd() {
        JGOBox swipe = findShownBox(JGOBoxType.SWIPE);
        if (swipe instanceof SwipeBox) enqueue(((SwipeBox) swipe).rightSwipeTrigger);
    }

    /** A press on the box's view: its press handlers, once its press confirmation (if it asks one) is accepted. */
    public void onClick() {
        enqueue(JGOADInvoke.press(this));
    }

    /** The first box of [type] shown in this box's tree (as the hardware-button and shake boxes are found), or null. */
    private JGOBox findShownBox(JGOBoxType type) {
        for (JGOBox box : getTreeFlow()) {
            if (box.getBoxType() == type && box.isVisibleInPager()) return box;
        }
        return null;
    }

    private void enqueue(Action action) {
        if (action != null) params.getContext().animations.enqueueActionItem(action);
    }

    /** Keeps the box's state with its scene (on the top stack item), so it is back when the scene is made again. */
    public void saveState() {
        JGOBoxInstanceState state = createState();
        if (state != null) params.getContext().sceneStack.updateBoxState(this, state);
    }

    /** The state to keep with the scene: a scrolling box keeps its offset; others keep none. */
    public JGOBoxInstanceState createState() {
        return isScrollable() ? new JGOScrollableBoxState(scrollX.getValue(), scrollY.getValue()) : null;
    }

    /** Takes back a state made by createState. */
    public void restoreBoxState(JGOBoxInstanceState state) {
        if (state instanceof JGOScrollableBoxState) {
            scrollX.set(((JGOScrollableBoxState) state).scrollX);
            scrollY.set(((JGOScrollableBoxState) state).scrollY);
        }
    }

    /** Ends the box: it takes no more values and leaves the observers of its attributes. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        disposed = true;
        boundView = null;
        for (JGONodeAttribute<?> attribute : attributes.values()) {
            removeAttributeObservers(attribute, false);
        }
        List<JGOBox> made;
        synchronized (this) {
            made = children;
        }
        if (made != null) {
            for (JGOBox child : made) {
                child.destroy();
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + getName() + ")";
    }
}
