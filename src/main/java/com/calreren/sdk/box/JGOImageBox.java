/*
 * Implements an image box whose eight attributes hold the image source, position, size and repeat
 * strings from the model, plus natural width, height, aspect ratio and a zoomable flag. The
 * constructor builds the attributes and, when a source is set, seeds the natural size from a size
 * cache keyed by the resolved location. setNaturalSize keeps width, height and aspect ratio in
 * step. resolveSource turns the source string into either a QR code target or a resolved URL
 * target, and findAttribute maps each image key to its field before falling back to the parent
 * box.
 */
package com.calreren.sdk.box;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.ktor.http.URLUtilsKt;
import io.ktor.http.Url;



import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.models.JGOImageBoxModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import java.util.HashMap;


import app.util.HexColor;

import app.core.SizeCache;
import app.core.ShareTarget;

import app.box.NodeAttributeFactory;

import app.interop.InteropUtilsKt;


public abstract class JGOImageBox extends JGOBox {
    public final JGONodeAttribute<Integer> naturalWidth;
    public final JGONodeAttribute<Integer> naturalHeight;
    public final JGONodeAttribute<Double> naturalAspectRatio;
    public final JGONodeAttribute<Boolean> zoomable;
    public final JGONodeAttribute<String> imageSource;
    public final JGONodeAttribute<String> imagePosition;
    public final JGONodeAttribute<String> imageSize;
    public final JGONodeAttribute<String> imageRepeat;

    /**
     * Named positions for placing the image in its box, looked up from position text through
     * sPositionMappings.
     */
    public enum ImagePosition {
        TOP_LEFT,
        TOP,
        TOP_RIGHT,
        LEFT,
        CENTER,
        RIGHT,
        BOTTOM_LEFT,
        BOTTOM,
        BOTTOM_RIGHT;

        public static final ImagePositionCompanion Companion = new ImagePositionCompanion((DefaultConstructorMarker) null);
        /**
         * Maps CSS-style position text to a constant; lookups are exact, so only the listed
         * spellings match, e.g. "center top" gives TOP but "top left" is not a key and yields
         * null.
         */
        public static final HashMap<String, ImagePosition> sPositionMappings;

        static {
            HashMap<String, ImagePosition> hashMap = new HashMap<>();
            sPositionMappings = hashMap;
            hashMap.put("left top", TOP_LEFT);
            sPositionMappings.put("top", TOP);
            sPositionMappings.put("right top", TOP_RIGHT);
            sPositionMappings.put("left", LEFT);
            sPositionMappings.put("center", CENTER);
            sPositionMappings.put("right", RIGHT);
            sPositionMappings.put("left bottom", BOTTOM_LEFT);
            sPositionMappings.put("bottom", BOTTOM);
            sPositionMappings.put("right bottom", BOTTOM_RIGHT);
            // Two-word aliases that name the same positions as the single-word keys above.
            sPositionMappings.put("center top", TOP);
            sPositionMappings.put("center bottom", BOTTOM);
            sPositionMappings.put("left center", LEFT);
            sPositionMappings.put("center center", CENTER);
            sPositionMappings.put("right center", RIGHT);
        }

        public static final class ImagePositionCompanion {
            public ImagePositionCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }

    /**
     * Repeat modes: none, horizontal only, vertical only, or both.
     */
    public enum ImageRepeat {
        NONE,
        REPEAT_X,
        REPEAT_Y,
        REPEAT;

        public static final ImageRepeatCompanion Companion = new ImageRepeatCompanion((DefaultConstructorMarker) null);

        public static final class ImageRepeatCompanion {
            public ImageRepeatCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }

    @Override
    public boolean isNotTransparent() {
        // An image box reports itself as not transparent whatever its source.
        return true;
    }

    public JGOImageBox(JGOBox.BoxParameters<JGOImageBoxModel> boxParameters) {
        super(boxParameters);
        NodeAttributeFactory nodeAttributeFactory = NodeAttributeFactory.INSTANCE;
        JGONodeAttributeKey jGONodeAttributeKey = JGONodeAttributeKey.IMAGEBOX_NATURAL_WIDTH;
        // Natural width and height start at the unsigned int type's default until a size is known.
        JGONodeAttributeValueType<Integer> uIntType = JGONodeAttributeValueType.Companion.getUIntType();
        this.naturalWidth = nodeAttributeFactory.createAttribute(this, null, jGONodeAttributeKey, uIntType, uIntType.getDefault());
        this.naturalHeight = nodeAttributeFactory.createAttribute(this, null, JGONodeAttributeKey.IMAGEBOX_NATURAL_HEIGHT, uIntType, uIntType.getDefault());
        // Starts at 1.0; setNaturalSize still updates it.
        this.naturalAspectRatio = nodeAttributeFactory.constantAttribute(this, JGONodeAttributeKey.IMAGEBOX_NATURAL_ASPECT_RATIO, JGONodeAttributeValueType.Companion.getUDoubleType(), 1.0);
        this.zoomable = JGOBox.attributeOrDefault(this, boxParameters.model.zoomable, JGONodeAttributeKey.IMAGEBOX_ZOOMABLE, JGONodeAttributeValueType.BooleanType.Instance);
        JGONodeAttributeValueType.StringType stringType = JGONodeAttributeValueType.StringType.Instance;
        this.imageSource = nodeAttributeFactory.createAttribute(this, boxParameters.model.imgSource, JGONodeAttributeKey.IMAGEBOX_IMAGE_SOURCE, stringType, null);
        // Falls back to "left top" when the model gives no position, which sPositionMappings maps
        // to TOP_LEFT.
        this.imagePosition = nodeAttributeFactory.createAttribute(this, boxParameters.model.imgPosition, JGONodeAttributeKey.IMAGEBOX_IMAGE_POSITION, stringType, "left top");
        this.imageSize = nodeAttributeFactory.createAttribute(this, boxParameters.model.imgSize, JGONodeAttributeKey.IMAGEBOX_IMAGE_SIZE, stringType, null);
        this.imageRepeat = nodeAttributeFactory.createAttribute(this, boxParameters.model.imgRepeat, JGONodeAttributeKey.IMAGEBOX_IMAGE_REPEAT, stringType, null);
        String str = this.imageSource.getValue();
        // The natural size is seeded only when the source is non-empty and the cache holds a size
        // for its resolved location; otherwise the defaults stay.
        if (str != null && str.length() != 0) {
            // Use a cached natural size for the resolved image location, if one is known
            String resolved = params.getContext().networkSettings.resolveUrl(str);
            SizeCache.Size2 size = params.getContext().displayState.getSize(resolved);
            if (size != null) {
                setNaturalSize(size.width, size.height);
            }
        }
        this.imageSource.set(str);
    }

    /* The image's position, size and repeat attributes, as the image bindings read them. */
    public JGONodeAttribute<String> getPositionAttribute() {
        return imagePosition;
    }

    public JGONodeAttribute<String> getSizeAttribute() {
        return imageSize;
    }

    public JGONodeAttribute<String> getRepeatAttribute() {
        return imageRepeat;
    }

    @Override
    public HexColor resolveTextColor(JGOExpressionContext jGOExpressionContext) {
        // Text over an image box is always white, regardless of the expression context.
        return HexColor.WHITE;
    }

    public final ShareTarget resolveSource() {
        String source = this.imageSource.getValue();
        boolean z = false;
        // A null, empty or whitespace-only source yields no target.
        if (source == null || StringsKt.isBlank(source)) {
            z = true;
        }
        if (z) {
            return null;
        }
        ShareTarget target;
        // joingoqr sources carry the QR text and its width and height instead of an image location
        if (source.startsWith("joingoqr")) {
            Url url = URLUtilsKt.URLBuilder(source).build();
            String text = StringsKt.removePrefix(url.getEncodedPath(), "/");
            // An empty path is reported as a content error and gives no target.
            if (StringsKt.isBlank(text)) {
                JGOLogger logger = params.getContext().logger;
                RuntimeException e = new RuntimeException("text required for joingoqr:///");
                logger.report(e, JGOLogger.ReportedError.Severity.CONTENT);
                return null;
            }
            String widthParam = url.getParameters().get("width");
            Integer width;
            if (widthParam == null) {
                width = null;
            } else {
                // Non-numeric text such as "200px" becomes null and is treated like a missing
                // parameter.
                width = StringsKt.toIntOrNull(widthParam);
            }
            String heightParam = url.getParameters().get("height");
            Integer height;
            if (heightParam == null) {
                height = null;
            } else {
                height = StringsKt.toIntOrNull(heightParam);
            }
            // Both dimensions are required; if either is missing or unparsable, the error is
            // reported at CONTENT severity and no target is returned.
            if (width == null || height == null) {
                JGOLogger logger = params.getContext().logger;
                RuntimeException e = new RuntimeException("width and height required for joingoqr:///");
                logger.report(e, JGOLogger.ReportedError.Severity.CONTENT);
                return null;
            }
            target = new ShareTarget.QRCode(text, width, height);
        } else {
            // Any other source is resolved through the network settings into a URL target.
            target = new ShareTarget.Url(params.getContext().networkSettings.resolveUrl(source));
        }
        return target;
    }

    @Override
    public JGONodeAttribute<?> findAttribute(JGONodeAttributeKey jGONodeAttributeKey) {
        Intrinsics.checkNotNullParameter(jGONodeAttributeKey, "attrKey");
        // Only the eight image keys are answered here; every other key is looked up by the parent
        // box.
        switch (jGONodeAttributeKey) {
            case IMAGEBOX_IMAGE_POSITION:
                return this.imagePosition;
            case IMAGEBOX_IMAGE_REPEAT:
                return this.imageRepeat;
            case IMAGEBOX_IMAGE_SIZE:
                return this.imageSize;
            case IMAGEBOX_IMAGE_SOURCE:
                return this.imageSource;
            case IMAGEBOX_NATURAL_ASPECT_RATIO:
                return this.naturalAspectRatio;
            case IMAGEBOX_NATURAL_HEIGHT:
                return this.naturalHeight;
            case IMAGEBOX_NATURAL_WIDTH:
                return this.naturalWidth;
            case IMAGEBOX_ZOOMABLE:
                return this.zoomable;
            default:
                return super.findAttribute(jGONodeAttributeKey);
        }
    }

    public final void setNaturalSize(int width, int height) {
        // Ignored once the box is disposed, so a size that arrives late cannot change a disposed
        // box.
        if (!this.disposed) {
            this.naturalWidth.set(Integer.valueOf(width));
            this.naturalHeight.set(Integer.valueOf(height));
            // Width over height, e.g. 800 by 600 gives 1.333; a zero or negative height gives 1.0
            // instead of dividing by zero.
            this.naturalAspectRatio.set(Double.valueOf(height > 0 ? ((double) width) / ((double) height) : 1.0d));
        }
    }

    @Override
    public JGOBoxInstanceState createState() {
        return super.createState();
    }

    public String toString() {
        // Shows the raw source, e.g. imagebox(src=photo.png), or src=null when unset.
        return new StringBuilder("imagebox(src=").append((String) this.imageSource.getValue()).append(')').toString();
    }

    @Override
    public void destroy() {
        // The parent's destroy runs only while the box is not yet disposed.
        if (!this.disposed) {
            super.destroy();
        }
    }
}
