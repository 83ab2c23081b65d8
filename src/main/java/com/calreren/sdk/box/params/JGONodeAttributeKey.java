/*
 * Translates node attribute keys to and from the string names they carry in JSON. Each constant
 * stores its JSON name. When the class loads, a static block puts every constant except NONE into
 * a name-to-key hash map, and it fails if two constants share a name. Lookups go through the
 * Companion's fromJsonName, which returns NONE for null, empty or unregistered names. fromAttrName
 * first sends the four plain bounds names to the intrinsic keys, while the static fromName goes
 * straight to fromJsonName. allKeys hands out the constants as a new array.
 */
package com.calreren.sdk.box.params;


import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.HashMap;

/**
 * Declaration order matters beyond readability: values() walks the constants in this order when
 * the registry is filled, so a clash is reported against whichever constant was registered first.
 */
public enum JGONodeAttributeKey {
    /**
     * Fallback result for every failed lookup, so the lookups below never return null. Its JSON
     * name is deliberately not registered, yet looking up "unknown" still lands here through the
     * not-found path.
     */
    NONE("unknown"),
    VARIABLE_LASTVALUE("var_lastValue"),
    VARIABLE_DEFAULTVALUE("var_defaultValue"),
    BOX_IS_ROOTBOX("isRoot"),
    BOX_IS_ENV("isEnv"),
    BOX_CHILDREN("children"),
    BOX_OPACITY("opacity"),
    BOX_VISIBLE("visible"),
    BOX_ACCESSIBILITY_LABEL("accessibilityLabel"),
    BOX_PRESS_CONFIRMATION("pressConfirmation"),
    BOX_PRESS_CONFIRMATION_MESSAGE("pressConfirmationMessage"),
    BOX_PRESS_CONFIRMATION_NO_LABEL("pressConfirmationNoLabel"),
    BOX_PRESS_CONFIRMATION_YES_LABEL("pressConfirmationYesLabel"),
    BOX_FG_COLOR("fgColor"),
    BOX_OVERLAY_COLOR("overlayColor"),
    BOX_BG_COLOR("bgColor"),
    BOX_BLUR("blur"),
    BOX_BORDERS("border"),
    BOX_BORDER_LEFT("borderLeft"),
    BOX_BORDER_TOP("borderTop"),
    BOX_BORDER_RIGHT("borderRight"),
    BOX_BORDER_BOTTOM("borderBottom"),
    BOX_BORDER_COLORS("borderColor"),
    BOX_BORDER_COLOR_LEFT("borderColorLeft"),
    BOX_BORDER_COLOR_RIGHT("borderColorRight"),
    BOX_BORDER_COLOR_TOP("borderColorTop"),
    BOX_BORDER_COLOR_BOTTOM("borderColorBottom"),
    BOX_ROUNDED_CORNERS("roundedCorners"),
    BOX_ROUNDED_CORNER_TOPLEFT("roundedCornerTopLeft"),
    BOX_ROUNDED_CORNER_TOPRIGHT("roundedCornerTopRight"),
    BOX_ROUNDED_CORNER_BOTTOMRIGHT("roundedCornerBottomRight"),
    BOX_ROUNDED_CORNER_BOTTOMLEFT("roundedCornerBottomLeft"),
    /**
     * These four intrinsic keys are what fromAttrName returns for the plain names "left", "top",
     * "width" and "height". fromJsonName returns those only for the prefixed names such as
     * "intrinsicLeft".
     */
    BOX_BOUNDS_INTRINSIC_LEFT("intrinsicLeft"),
    BOX_BOUNDS_INTRINSIC_TOP("intrinsicTop"),
    BOX_BOUNDS_INTRINSIC_WIDTH("intrinsicWidth"),
    BOX_BOUNDS_INTRINSIC_HEIGHT("intrinsicHeight"),
    /**
     * The plain bounds keys are reachable by name only through fromJsonName or fromName, because
     * fromAttrName redirects their names to the intrinsic keys above.
     */
    BOX_BOUNDS_LEFT("left"),
    BOX_BOUNDS_TOP("top"),
    BOX_BOUNDS_WIDTH("width"),
    BOX_BOUNDS_HEIGHT("height"),
    BOX_MARGINS("margin"),
    BOX_MARGIN_LEFT("marginLeft"),
    BOX_MARGIN_TOP("marginTop"),
    BOX_MARGIN_RIGHT("marginRight"),
    BOX_MARGIN_BOTTOM("marginBottom"),
    BOX_PADDINGS("padding"),
    BOX_PADDING_LEFT("paddingLeft"),
    BOX_PADDING_TOP("paddingTop"),
    BOX_PADDING_RIGHT("paddingRight"),
    BOX_PADDING_BOTTOM("paddingBottom"),
    BOX_ELEVATION("elevation"),
    BOX_CONSTRAINTS_INNER_WIDTH("innerWidth"),
    BOX_CONSTRAINTS_INNER_HEIGHT("innerHeight"),
    BOX_CONSTRAINTS_OUTER_WIDTH("outerWidth"),
    BOX_CONSTRAINTS_OUTER_HEIGHT("outerHeight"),
    BOX_CONSTRAINTS_EXTENT_X("extentX"),
    BOX_CONSTRAINTS_EXTENT_Y("extentY"),
    BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X("maxChildExtentX"),
    BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y("maxChildExtentY"),
    BOX_INCLUDE("include"),
    BOX_INCLUDE_CONTENTID("includeContentId"),
    BOX_INCLUDED_SCENE_INSTANCE("included"),
    BOX_SCROLL_X("scrollX"),
    BOX_SCROLL_Y("scrollY"),
    REPLICATORBOX_FIRST_VISIBLE_ITEM_INDEX("firstVisibleItemIndex"),
    REPLICATORBOX_FIRST_VISIBLE_ITEM_OFFSET("firstVisibleItemOffset"),
    FONT_SIZE("fontSize"),
    FONT_FAMILY("fontFamily"),
    FONT_STYLE("fontStyle"),
    FONT_WEIGHT("fontWeight"),
    FONT_VARIANT("fontVariant"),
    FORMFIELDBOX_FORMID("formId"),
    FORMFIELDBOX_FORMFIELDID("formFieldId"),
    FORMFIELDBOX_CURRENTVALUE("currentValue"),
    FORMFIELDBOX_DEFAULTVALUE("defaultValue"),
    FORMFIELDBOX_ROLLBACKVALUE("rollbackValue"),
    FORMFIELDBOX_FOCUSED("focused"),
    FORMFIELDBOX_VALID("valid"),
    FORMFIELDBOX_ENABLED("enabled"),
    FORMFIELDBOX_TEXT_ISPASSWORD("password"),
    FORMFIELDBOX_TEXT_PLACEHOLDER("placeholder"),
    FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR("placeholderColor"),
    FORMFIELDBOX_TEXT_KEYBOARD("keyboard"),
    FORMFIELDBOX_TEXT_CAPITALIZATION("capitalization"),
    FORMFIELDBOX_TEXT_CONTENT_TYPE("contentType"),
    FORMFIELDBOX_EDITTEXT_HEIGHT("editTextHeight"),
    FORMFIELDBOX_VALIDATORS("validators"),
    FORMFIELDBOX_VALIDATOR_ALLOWEDCHARS("allowedChars"),
    FORMFIELDBOX_SUBMIT_REQUIREPIN("requirePIN"),
    IMAGEBOX_IMAGE_SOURCE("imgSrc"),
    IMAGEBOX_IMAGE_POSITION("imgPosition"),
    IMAGEBOX_IMAGE_SIZE("imgSize"),
    IMAGEBOX_IMAGE_REPEAT("imgRepeat"),
    IMAGEBOX_ZOOM("zoom"),
    IMAGEBOX_PAN_X("panX"),
    IMAGEBOX_PAN_Y("panY"),
    IMAGEBOX_ZOOMABLE("zoomable"),
    IMAGEBOX_NATURAL_WIDTH("naturalWidth"),
    IMAGEBOX_NATURAL_HEIGHT("naturalHeight"),
    IMAGEBOX_NATURAL_ASPECT_RATIO("naturalAspectRatio"),
    VIDEOBOX_VIDEO_SOURCE("source"),
    VIDEOBOX_VIDEO_AUTOPLAY("autoplay"),
    VIDEOBOX_VIDEO_LOOP("loop"),
    VIDEOBOX_VIDEO_GRAVITY("gravity"),
    VIDEOBOX_VIDEO_CONTROLS("controls"),
    VIDEOBOX_VIDEO_VOLUME("volume"),
    VIDEOBOX_VIDEO_PLAYING("playing"),
    VIDEOBOX_VIDEO_CURRENT_TIME("currentTime"),
    REPLICATORBOX_PREV_SIBLING("prevSibling"),
    REPLICATORBOX_REPLICANT_DATA("replicantData"),
    REPLICATORBOX_REPLICANT_INDEX("replicantIndex"),
    REPLICATORBOX_REPLICATION_DATA("replicationData"),
    REPLICATORBOX_REPLICATION_LAYOUT("replicationLayout"),
    REPLICATORBOX_REPLICATION_TEMPLATE("replicationTemplate"),
    TEXTBOX_TEXT("text"),
    BOX_MAXLENGTH("maxLength"),
    TEXTBOX_TEXT_WIDTH("textWidth"),
    TEXTBOX_TEXT_HEIGHT("textHeight"),
    TEXTBOX_TEXT_INDENT("textIndent"),
    TEXTBOX_TEXT_ALIGN("textAlign"),
    TEXTBOX_TEXT_TRANSFORM("textTransform"),
    TEXTBOX_TEXT_DECORATION("textDecoration"),
    TEXTBOX_MARKUP_SUPPORT("markup"),
    TEXTBOX_LINE_HEIGHT("lineHeight"),
    TEXTBOX_LETTER_SPACING("letterSpacing"),
    TIMERBOX_REPEAT("repeat"),
    TIMERBOX_DURATION("duration"),
    WEBVIEWBOX_INCLUDE_URL("includeUrl"),
    WEBVIEWBOX_REQUEST_METHOD("requestMethod"),
    WEBVIEWBOX_POST_DATA("postData"),
    WEBVIEWBOX_LAST_MESSAGE("lastMessage"),
    GRADIENTBOX_ANGLE("gradientAngle"),
    GRADIENTBOX_START_COLOR("gradientStartColor"),
    GRADIENTBOX_START_OPACITY("gradientStartOpacity"),
    GRADIENTBOX_END_COLOR("gradientEndColor"),
    GRADIENTBOX_END_OPACITY("gradientEndOpacity"),
    GRADIENTBOX_START_X("gradientStartX"),
    GRADIENTBOX_START_Y("gradientStartY"),
    GRADIENTBOX_RADIUS("gradientRadius"),
    ANNULUSBOX_ANIMATE_CHANGES("animateChanges"),
    ANNULUSBOX_ARC("arc"),
    BOX_COLOR("color"),
    ANNULUSBOX_END_CAP_ROUNDING("endCapRounding"),
    ANNULUSBOX_RADIUS("radius"),
    ANNULUSBOX_START_ANGLE("startAngle"),
    ANNULUSBOX_START_CAP_ROUNDING("startCapRounding"),
    ANNULUSBOX_THICKNESS("thickness"),
    USERINTERACTION_PRESSABLE("pressable"),
    USERINTERACTION_SCROLLABLE("scrollable"),
    USERINTERACTION_SCROLL_DIRECTION("scrollDirection"),
    FLEXBOX_DIRECTION("direction"),
    FLEXBOX_JUSTIFY_CONTENT("justifyContent"),
    FLEXBOX_ALIGN_ITEMS("alignItems"),
    FLEXBOX_CHILD_ATTR_GROW("grow"),
    FLEXBOX_CHILD_ATTR_ALIGN_SELF("alignSelf"),
    FLEXBOX_MAX_CHILD_GROW("maxChildGrow"),
    PAGERBOX_CURRENT_PAGE("currentPage"),
    PAGERBOX_CURRENT_PAGE_INDEX("currentPageIndex"),
    PAGERBOX_TRANSITION("transition"),
    BARCODEBOX_FORMAT("format"),
    BARCODEBOX_DATA("data"),
    SLIDERBOX_THUMB_RADIUS("thumbRadius"),
    SLIDERBOX_THUMB_COLOR("thumbColor"),
    SLIDERBOX_TRACK_HEIGHT("trackHeight"),
    SLIDERBOX_ORIENTATION("orientation"),
    SLIDERBOX_STEPS("steps"),
    SLIDERBOX_MIN_TRACK_COLOR("minimumTrackColor"),
    SLIDERBOX_MAX_TRACK_COLOR("maximumTrackColor"),
    SLIDERBOX_MIN_VALUE("minimumValue"),
    SLIDERBOX_MAX_VALUE("maximumValue"),
    SWITCHBOX_ON_THUMB_COLOR("onThumbColor"),
    SWITCHBOX_OFF_THUMB_COLOR("offThumbColor"),
    SWITCHBOX_ON_TRACK_COLOR("onTrackColor"),
    SWITCHBOX_OFF_TRACK_COLOR("offTrackColor");

    /**
     * Exact, case-sensitive key under which this constant is registered. Lookups compare with
     * String.equals, so "Opacity" does not match "opacity".
     */
    private final String jsonName;

    /**
     * Enum constructors run before any static initializer of the enum, so the registry cannot be
     * filled here; the static block at the end does it once all constants exist.
     */
    JGONodeAttributeKey(String jsonName) {
        this.jsonName = jsonName;
    }

    /**
     * Gives the name used when writing this attribute out. For any constant other than NONE,
     * fromJsonName(getJsonName()) returns that same constant, because the registry holds no
     * duplicates.
     */
    public final String getJsonName() {
        return this.jsonName;
    }

    /**
     * Name-to-constant registry, written only by the static block below and read by fromJsonName.
     * It must be initialized before that block, and Java runs static initializers in textual
     * order, which this placement ensures; moving the block above this line would make the put
     * calls hit a null map.
     */
    private static final HashMap<String, JGONodeAttributeKey> jsonConstantsToObservableMaps = new HashMap<>();

    /**
     * The single Companion instance through which the lookups are reached. The null passed in only
     * fills the marker parameter, which the constructor ignores.
     */
    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach the JSON-name lookup here: in Kotlin, Companion names the nested class. */
    public static JGONodeAttributeKey fromName(String name) {
        // Delegates to fromJsonName, not fromAttrName, so plain bounds names keep their literal
        // meaning here: fromName("top") gives BOX_BOUNDS_TOP, whereas fromAttrName("top") gives
        // BOX_BOUNDS_INTRINSIC_TOP.
        return Companion.fromJsonName(name);
    }

    public static final class Companion {
        /**
         * The marker argument is never read; the constructor holds no state, so every instance
         * behaves the same.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        // Plain bounds names resolve to their intrinsic counterparts.
        public final JGONodeAttributeKey fromAttrName(String attrName) {
            // The null check is needed because switching on a null String throws
            // NullPointerException. A null name skips the switch and reaches fromJsonName, which
            // turns it into NONE.
            if (attrName != null) {
                switch (attrName) {
                    // Example: "height" returns BOX_BOUNDS_INTRINSIC_HEIGHT immediately, although
                    // the registry would map "height" to BOX_BOUNDS_HEIGHT. Only these four exact,
                    // case-sensitive strings are redirected.
                    case "height":
                        return JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT;
                    case "top":
                        return JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP;
                    case "left":
                        return JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT;
                    case "width":
                        return JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH;
                    default:
                        break;
                }
            }
            // Any other name, including "intrinsicHeight" itself, resolves through the registry,
            // so fromAttrName("intrinsicHeight") and fromAttrName("height") both give
            // BOX_BOUNDS_INTRINSIC_HEIGHT.
            return fromJsonName(attrName);
        }

        /**
         * Total function: every input maps to a constant, with NONE standing for "no such
         * attribute", so callers compare against NONE rather than checking for null.
         */
        public final JGONodeAttributeKey fromJsonName(String attrName) {
            JGONodeAttributeKey key;
            // Null and empty names short-circuit to NONE without touching the map. No constant is
            // registered under an empty name in any case.
            if (attrName == null || attrName.length() == 0) {
                key = JGONodeAttributeKey.NONE;
            } else {
                // A plain hash lookup by exact string. For example, "bgColor" yields BOX_BG_COLOR,
                // and "bgcolor" yields null, which becomes NONE on the next line.
                JGONodeAttributeKey mapped = JGONodeAttributeKey.jsonConstantsToObservableMaps.get(attrName);
                if (mapped != null ) {key = mapped;} else {key = JGONodeAttributeKey.NONE;}
            }
            return key;
        }
    }

    /**
     * Builds a new array on every call, so a caller may reorder or overwrite its copy without
     * affecting other callers. Unlike the registry, it includes NONE, as its first element. A
     * constant added to the enum also has to be added here by hand, since this list is written out
     * rather than taken from values().
     */
    public static final JGONodeAttributeKey[] allKeys() {
        return new JGONodeAttributeKey[]{
            NONE,
            VARIABLE_LASTVALUE,
            VARIABLE_DEFAULTVALUE,
            BOX_IS_ROOTBOX,
            BOX_IS_ENV,
            BOX_CHILDREN,
            BOX_OPACITY,
            BOX_VISIBLE,
            BOX_ACCESSIBILITY_LABEL,
            BOX_PRESS_CONFIRMATION,
            BOX_PRESS_CONFIRMATION_MESSAGE,
            BOX_PRESS_CONFIRMATION_NO_LABEL,
            BOX_PRESS_CONFIRMATION_YES_LABEL,
            BOX_FG_COLOR,
            BOX_OVERLAY_COLOR,
            BOX_BG_COLOR,
            BOX_BLUR,
            BOX_BORDERS,
            BOX_BORDER_LEFT,
            BOX_BORDER_TOP,
            BOX_BORDER_RIGHT,
            BOX_BORDER_BOTTOM,
            BOX_BORDER_COLORS,
            BOX_BORDER_COLOR_LEFT,
            BOX_BORDER_COLOR_RIGHT,
            BOX_BORDER_COLOR_TOP,
            BOX_BORDER_COLOR_BOTTOM,
            BOX_ROUNDED_CORNERS,
            BOX_ROUNDED_CORNER_TOPLEFT,
            BOX_ROUNDED_CORNER_TOPRIGHT,
            BOX_ROUNDED_CORNER_BOTTOMRIGHT,
            BOX_ROUNDED_CORNER_BOTTOMLEFT,
            BOX_BOUNDS_INTRINSIC_LEFT,
            BOX_BOUNDS_INTRINSIC_TOP,
            BOX_BOUNDS_INTRINSIC_WIDTH,
            BOX_BOUNDS_INTRINSIC_HEIGHT,
            BOX_BOUNDS_LEFT,
            BOX_BOUNDS_TOP,
            BOX_BOUNDS_WIDTH,
            BOX_BOUNDS_HEIGHT,
            BOX_MARGINS,
            BOX_MARGIN_LEFT,
            BOX_MARGIN_TOP,
            BOX_MARGIN_RIGHT,
            BOX_MARGIN_BOTTOM,
            BOX_PADDINGS,
            BOX_PADDING_LEFT,
            BOX_PADDING_TOP,
            BOX_PADDING_RIGHT,
            BOX_PADDING_BOTTOM,
            BOX_ELEVATION,
            BOX_CONSTRAINTS_INNER_WIDTH,
            BOX_CONSTRAINTS_INNER_HEIGHT,
            BOX_CONSTRAINTS_OUTER_WIDTH,
            BOX_CONSTRAINTS_OUTER_HEIGHT,
            BOX_CONSTRAINTS_EXTENT_X,
            BOX_CONSTRAINTS_EXTENT_Y,
            BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X,
            BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y,
            BOX_INCLUDE,
            BOX_INCLUDE_CONTENTID,
            BOX_INCLUDED_SCENE_INSTANCE,
            BOX_SCROLL_X,
            BOX_SCROLL_Y,
            REPLICATORBOX_FIRST_VISIBLE_ITEM_INDEX,
            REPLICATORBOX_FIRST_VISIBLE_ITEM_OFFSET,
            FONT_SIZE,
            FONT_FAMILY,
            FONT_STYLE,
            FONT_WEIGHT,
            FONT_VARIANT,
            FORMFIELDBOX_FORMID,
            FORMFIELDBOX_FORMFIELDID,
            FORMFIELDBOX_CURRENTVALUE,
            FORMFIELDBOX_DEFAULTVALUE,
            FORMFIELDBOX_ROLLBACKVALUE,
            FORMFIELDBOX_FOCUSED,
            FORMFIELDBOX_VALID,
            FORMFIELDBOX_ENABLED,
            FORMFIELDBOX_TEXT_ISPASSWORD,
            FORMFIELDBOX_TEXT_PLACEHOLDER,
            FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR,
            FORMFIELDBOX_TEXT_KEYBOARD,
            FORMFIELDBOX_TEXT_CAPITALIZATION,
            FORMFIELDBOX_TEXT_CONTENT_TYPE,
            FORMFIELDBOX_EDITTEXT_HEIGHT,
            FORMFIELDBOX_VALIDATORS,
            FORMFIELDBOX_VALIDATOR_ALLOWEDCHARS,
            FORMFIELDBOX_SUBMIT_REQUIREPIN,
            IMAGEBOX_IMAGE_SOURCE,
            IMAGEBOX_IMAGE_POSITION,
            IMAGEBOX_IMAGE_SIZE,
            IMAGEBOX_IMAGE_REPEAT,
            IMAGEBOX_ZOOM,
            IMAGEBOX_PAN_X,
            IMAGEBOX_PAN_Y,
            IMAGEBOX_ZOOMABLE,
            IMAGEBOX_NATURAL_WIDTH,
            IMAGEBOX_NATURAL_HEIGHT,
            IMAGEBOX_NATURAL_ASPECT_RATIO,
            VIDEOBOX_VIDEO_SOURCE,
            VIDEOBOX_VIDEO_AUTOPLAY,
            VIDEOBOX_VIDEO_LOOP,
            VIDEOBOX_VIDEO_GRAVITY,
            VIDEOBOX_VIDEO_CONTROLS,
            VIDEOBOX_VIDEO_VOLUME,
            VIDEOBOX_VIDEO_PLAYING,
            VIDEOBOX_VIDEO_CURRENT_TIME,
            REPLICATORBOX_PREV_SIBLING,
            REPLICATORBOX_REPLICANT_DATA,
            REPLICATORBOX_REPLICANT_INDEX,
            REPLICATORBOX_REPLICATION_DATA,
            REPLICATORBOX_REPLICATION_LAYOUT,
            REPLICATORBOX_REPLICATION_TEMPLATE,
            TEXTBOX_TEXT,
            BOX_MAXLENGTH,
            TEXTBOX_TEXT_WIDTH,
            TEXTBOX_TEXT_HEIGHT,
            TEXTBOX_TEXT_INDENT,
            TEXTBOX_TEXT_ALIGN,
            TEXTBOX_TEXT_TRANSFORM,
            TEXTBOX_TEXT_DECORATION,
            TEXTBOX_MARKUP_SUPPORT,
            TEXTBOX_LINE_HEIGHT,
            TEXTBOX_LETTER_SPACING,
            TIMERBOX_REPEAT,
            TIMERBOX_DURATION,
            WEBVIEWBOX_INCLUDE_URL,
            WEBVIEWBOX_REQUEST_METHOD,
            WEBVIEWBOX_POST_DATA,
            WEBVIEWBOX_LAST_MESSAGE,
            GRADIENTBOX_ANGLE,
            GRADIENTBOX_START_COLOR,
            GRADIENTBOX_START_OPACITY,
            GRADIENTBOX_END_COLOR,
            GRADIENTBOX_END_OPACITY,
            GRADIENTBOX_START_X,
            GRADIENTBOX_START_Y,
            GRADIENTBOX_RADIUS,
            ANNULUSBOX_ANIMATE_CHANGES,
            ANNULUSBOX_ARC,
            BOX_COLOR,
            ANNULUSBOX_END_CAP_ROUNDING,
            ANNULUSBOX_RADIUS,
            ANNULUSBOX_START_ANGLE,
            ANNULUSBOX_START_CAP_ROUNDING,
            ANNULUSBOX_THICKNESS,
            USERINTERACTION_PRESSABLE,
            USERINTERACTION_SCROLLABLE,
            USERINTERACTION_SCROLL_DIRECTION,
            FLEXBOX_DIRECTION,
            FLEXBOX_JUSTIFY_CONTENT,
            FLEXBOX_ALIGN_ITEMS,
            FLEXBOX_CHILD_ATTR_GROW,
            FLEXBOX_CHILD_ATTR_ALIGN_SELF,
            FLEXBOX_MAX_CHILD_GROW,
            PAGERBOX_CURRENT_PAGE,
            PAGERBOX_CURRENT_PAGE_INDEX,
            PAGERBOX_TRANSITION,
            BARCODEBOX_FORMAT,
            BARCODEBOX_DATA,
            SLIDERBOX_THUMB_RADIUS,
            SLIDERBOX_THUMB_COLOR,
            SLIDERBOX_TRACK_HEIGHT,
            SLIDERBOX_ORIENTATION,
            SLIDERBOX_STEPS,
            SLIDERBOX_MIN_TRACK_COLOR,
            SLIDERBOX_MAX_TRACK_COLOR,
            SLIDERBOX_MIN_VALUE,
            SLIDERBOX_MAX_VALUE,
            SWITCHBOX_ON_THUMB_COLOR,
            SWITCHBOX_OFF_THUMB_COLOR,
            SWITCHBOX_ON_TRACK_COLOR,
            SWITCHBOX_OFF_TRACK_COLOR};
    }

    static {
        // Runs once, at class initialization, after every constant has been constructed and after
        // the map and Companion fields have been set.
        for (JGONodeAttributeKey it : values()) {
            // NONE is left out so that its name never maps back to a real attribute. An unmatched
            // lookup reaches NONE through the fallback path either way.
            if (it != NONE) {
                // HashMap.put returns the value previously stored under the key. A non-null result
                // therefore means an earlier constant already claimed this JSON name, and that
                // earlier constant is the one in other.
                JGONodeAttributeKey other = jsonConstantsToObservableMaps.put(it.jsonName, it);
                if (other != null ) {
                    // Thrown from a static initializer, this surfaces as an
                    // ExceptionInInitializerError the first time the enum is used, so a duplicate
                    // name fails immediately instead of one constant silently shadowing the other.
                    // The message names the later constant first, then the one already registered.
                    throw new IllegalStateException("Duplicate attribute JSON name: " + it.name() + " and " + other.name());
                }
            }
        }
    }
}
