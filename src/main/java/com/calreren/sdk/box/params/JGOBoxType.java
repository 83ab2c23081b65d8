/*
 * Enumerates the kinds of box a layout can declare, each tied to the string used for it in
 * serialized data and a flag saying whether it is visual. A static table, built when the class
 * loads, maps each of those strings plus one extra name back to its constant.
 * Companion.fromJsonValue reads that table and falls back to BOX when the string is missing or
 * empty. Serialization goes through JGOBoxTypeSerializer, which the companion also returns.
 */
package com.calreren.sdk.box.params;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.serializers.JGOBoxTypeSerializer;

import app.util.CaseInsensitiveMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


@Serializable(with = JGOBoxTypeSerializer.class)
public enum JGOBoxType {
    /**
     * Four-argument entries pass mask 2, and 2 & 2 = 2 is nonzero, so isVisual becomes true
     * despite the false argument. Only the two-argument entries (HIDDENFIELD, PULL, SHAKE, SWIPE,
     * TIMER and HW_BTN) stay non-visual.
     */
    BOX("box", false, 2, null),
    INCLUDE("include", false, 2, null),
    ANNULUS("annulus", false, 2, null),
    GRADIENT("gradient", false, 2, null),
    RADIAL_GRADIENT("radial_gradient", false, 2, null),
    HIDDENFIELD("hiddenfield", false),
    IMAGE("image", false, 2, null),
    VIDEO("video", false, 2, null),
    PULL("pull", false),
    REPLICATOR("replicator", false, 2, null),
    SHAKE("shake", false),
    SUBMITBUTTON("submitbutton", false, 2, null),
    SWIPE("swipe", false),
    TEXT("text", false, 2, null),
    TEXTFIELD("textfield", false, 2, null),
    TEXTAREA("textarea", false, 2, null),
    TIMER("timer", false),
    WEBVIEW("webview", false, 2, null),
    HW_BTN("hardwarebutton", false),
    FLEX("flex", false, 2, null),
    /**
     * PAGER is serialized as carousel, not pager, so fromJsonValue("pager") finds no entry in the
     * table and returns BOX.
     */
    PAGER("carousel", false, 2, null),
    BARCODE("barcode", false, 2, null),
    SLIDER("slider", false, 2, null),
    SWITCH("switch", false, 2, null),
    LOADING("loading", false, 2, null);

    private final String jsonValue;
    private final boolean isVisual;

    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers: there the Serializable plugin's companion hides the Companion field. */
    public static JGOBoxType fromJsonValue(String jsonValue) {
        return Companion.fromJsonValue(jsonValue);
    }

    private static final CaseInsensitiveMap<JGOBoxType> btMappings;

    static {
        // Enum constants are built before later static blocks run, so values() and getJsonValue
        // already work here for every constant.
        JGOBoxType[] types = values();
        Collection collection = new ArrayList<>(types.length);
        for (JGOBoxType type : types) {
            String jsonValue = type.getJsonValue();
            collection.add(new Pair<>(jsonValue, type));
        }
        // "nonscrollingflex" is accepted as another name for FLEX
        List list = CollectionsKt.plus(collection, new Pair<>("nonscrollingflex", FLEX));
        btMappings = new CaseInsensitiveMap<>(list);
    }

    JGOBoxType(String jsonValue, boolean isVisual) {
        this.jsonValue = jsonValue;
        this.isVisual = isVisual;
    }

    // Bit 2 of mask selects the default isVisual = true.
    JGOBoxType(String jsonValue, boolean isVisual, int mask, DefaultConstructorMarker marker) {
        this(jsonValue, (mask & 2) != 0 ? true : isVisual);
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }

    public final boolean isVisual() {
        return this.isVisual;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final JGOBoxType fromJsonValue(String jsonValue) {
            JGOBoxType type = null;
            // An empty string is turned into null, so both skip the lookup and end at the BOX
            // default.
            if (jsonValue == null || jsonValue.length() == 0) {
                jsonValue = null;
            }
            if (jsonValue != null) {
                type = (JGOBoxType) JGOBoxType.btMappings.map.get(jsonValue);
            }
            // An unknown name also gives BOX, so this never returns null, and a caller cannot tell
            // an unknown name apart from "box".
            return type == null ? JGOBoxType.BOX : type;
        }

        public final KSerializer<JGOBoxType> serializer() {
            return JGOBoxTypeSerializer.INSTANCE;
        }
    }
}
