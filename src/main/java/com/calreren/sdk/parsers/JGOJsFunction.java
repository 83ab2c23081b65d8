/*
 * Lists the function names as enum constants and looks one up from a string through a
 * CaseInsensitiveMap built once, in declaration order, from name/constant pairs when the enum is
 * initialised.
 */
package com.calreren.sdk.parsers;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.CaseInsensitiveMap;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;

public enum JGOJsFunction {
    COERCE,
    COUNT,
    FETCH,
    FORMATDATE,
    PRETTYDATE,
    FORMATNUMBER,
    ISAFTER,
    ISBEFORE,
    ISMEMBEROF,
    STRINGREPLACE,
    VERSIONISATLEAST,
    CONTAINS,
    CONCAT,
    FILTERREAD,
    FILTER,
    SPLIT,
    INFLATE,
    DISTINCT,
    ORDERBY,
    ADDPERIOD,
    ENCODEURICOMPONENT,
    ;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public final JGOJsFunction fromName(String name) {
            // An empty name gives null without a lookup, and a null name fails with
            // NullPointerException at length(); any other name goes to the map.
            return (name.length() > 0 ? name : null) != null
                    ? (JGOJsFunction) NAME_TO_FUNCTION.map.get(name)
                    : (JGOJsFunction) null;
        }
    }

    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach the name lookup here: in Kotlin, Companion names the nested class. */
    public static JGOJsFunction fromName(String name) {
        return Companion.fromName(name);
    }
    static private final CaseInsensitiveMap<JGOJsFunction> NAME_TO_FUNCTION;

    static {
        // Runs after every constant and Companion exist; fromName reads the map at call time, so
        // lookups made after class initialisation see it filled.
        JGOJsFunction[] functions = values();
        Collection collection = new ArrayList<>(functions.length);
        for (JGOJsFunction function : functions) {
            collection.add(new Pair<>(function.name(), function));
        }
        NAME_TO_FUNCTION = new CaseInsensitiveMap<>(collection);
    }
}
