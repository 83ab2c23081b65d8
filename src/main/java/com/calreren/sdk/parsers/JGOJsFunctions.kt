/*
 * Implements the built-in functions of an expression language as plain Kotlin values. A caller
 * passes a JGOJsFunction, the evaluation context and the already-evaluated arguments to
 * evaluateFunction, which dispatches on the function. Each branch converts its arguments through
 * typeConverter and turns collections into sequences with toSequence. Text searches walk the box
 * tree from context.topBox, and date work goes through typeConverter.toDate and the localization
 * bridge. Arguments missing from the array usually read as null. Branches that call
 * requireArgCount instead throw IllegalArgumentException, and several branches return early from
 * evaluateFunction with an empty or unchanged list.
 */
package com.calreren.sdk.parsers

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.box.JGOVariableRepository
import io.ktor.http.encodeURLParameter
import expr.eval.ValueOps
import telvivia.expression.KeyComparator
import app.bridge.LocaleManager as LocaleProvider
import app.bridge.ConfigAccess as Localization
import app.bridge.PlatformInfo as Platform
import app.bridge.TimeSource
import app.utils.ConversionUtilsKt.toValueWrapper
import app.utils.ConversionUtilsKt.evaluateWithContext
import app.util.Timestamp
import app.util.JGOTypeConverter
import types.stringsMatch
import app.core.VariableKey

/**
 * Holds only the injected collaborators and no mutable state of its own, so every result depends
 * on the arguments, the context, the variable repository and the time and locale sources.
 */
class JGOJsFunctions(
    private val treeObjectLookup: JGOTreeObjectLookup,
    private val variableRepository: JGOVariableRepository,
    private val platform: Platform,
    private val json: JGOJsonSerialization,
    private val jsOperators: ValueOps,
    private val localization: Localization,
    private val typeConverter: JGOTypeConverter,
    private val timeSource: TimeSource,
    private val localeProvider: LocaleProvider,
) {
    /**
     * Wraps any value that is not a collection, including null, as a one-element sequence, so
     * CONCAT(1, [2, 3], null) yields [1, 2, 3, null].
     */
    private fun Any?.toSequence(): Sequence<Any?> = this.toSequenceOrNull() ?: sequenceOf(this)

    /**
     * Returns null for anything that is not an array, Iterable or Sequence. A Map is not Iterable
     * and a String is neither, so both become single elements in toSequence rather than being
     * spread out.
     */
    private fun Any?.toSequenceOrNull(): Sequence<Any?>? = when (this) {
        is Array<*> -> this.asSequence()
        is Iterable<*> -> this.asSequence()
        is Collection<*> -> this.asSequence()
        is Sequence<*> -> this
        is IntArray -> if (this.isEmpty()) emptySequence<Int>() else this.asSequence()
        is LongArray -> if (this.isEmpty()) emptySequence<Long>() else this.asSequence()
        is ShortArray -> if (this.isEmpty()) emptySequence<Short>() else this.asSequence()
        is CharArray -> if (this.isEmpty()) emptySequence<Char>() else this.asSequence()
        is ByteArray -> if (this.isEmpty()) emptySequence<Byte>() else this.asSequence()
        is FloatArray -> if (this.isEmpty()) emptySequence<Float>() else this.asSequence()
        is DoubleArray -> if (this.isEmpty()) emptySequence<Double>() else this.asSequence()
        is BooleanArray -> if (this.isEmpty()) emptySequence<Boolean>() else this.asSequence()
        else -> null
    }

    /**
     * Shared by ISBEFORE and ISAFTER, which differ only in the isAfter flag and so in which strict
     * comparison is applied.
     */
    private fun isOutOfBounds(
        isAfter: Boolean,
        value: Timestamp?,
        bound: Timestamp?,
        timeSource: TimeSource,
        context: JGOExpressionContext,
    ): Boolean {
        // An unparseable or missing value always counts as out of bounds, whatever the bound is.
        if (value == null) return true
        // With no usable bound, the comparison falls back to the value built from the time source
        // and the context.
        val b = bound ?: evaluateWithContext(timeSource, context)
        return if (isAfter) value < b else value > b
    }

    /**
     * Dispatches one call to its built-in function. Most branches return a List, String, Boolean
     * or Number, and FETCH may return whatever the path lookup yields.
     */
    fun evaluateFunction(
        func: JGOJsFunction,
        context: JGOExpressionContext,
        args: Array<Any?>,
    ): Any? {
        // Searches depth-first through the box tree. Only text boxes are checked, and only against
        // their truncated text, so text cut off by truncation never matches.
        fun containsText(box: JGOBox, text: String, ignoreCase: Boolean): Boolean {
            if (box is JGOTextBox) {
                // A null truncated text does not match, and the search goes on into the children.
                val truncatedText = box.getTruncatedText(context)
                if (truncatedText?.contains(text, ignoreCase) == true) return true
            }

            val children = box.childBoxes
            if (children.isEmpty()) return false
            return children.any { containsText(it, text, ignoreCase) }
        }

        // If target is a collection, matches an element equal to the raw value. Otherwise it does
        // a substring test against the precomputed string form of the search value.
        fun containsValue(
            target: Any?,
            value: Any?,
            stringValue: String,
        ): Boolean {
            val targetSeq = target.toSequenceOrNull()
            return if (targetSeq != null) {
                targetSeq.contains(value)
            } else {
                jsOperators.toStr(target, false).contains(stringValue)
            }
        }

        // Checks only a minimum count, and extra arguments are allowed. With one argument where
        // two are needed, the message reads "Expected 2 arguments, but got 1".
        fun Array<out Any?>.requireArgCount(expected: Int) {
            require(size >= expected) {
                "Expected $expected argument" + (if (expected == 1) "" else "s") + ", but got $size"
            }
        }

        return when (func) {
            JGOJsFunction.ISMEMBEROF -> {
                // A String value is split into members, a List is used as it is, and any other
                // non-null value returns false from the whole call.
                val value = args.getOrNull(0)
                val searchValue = typeConverter.toStringOrNull(args.getOrNull(1))
                val inputSeparator = typeConverter.toStringOrNull(args.getOrNull(2))
                if (value != null) {
                    (
                        (
                            if (value is String) {
                                // A missing or empty separator falls back to a comma, and trailing
                                // empty pieces are dropped. For example, "a,b,c," searched for "b"
                                // gives [a, b, c] and so true.
                                value.split(inputSeparator.takeIf { !it.isNullOrEmpty() } ?: ",")
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            } else {
                                (value as? List<*>)?.toTypedArray()
                            }
                            ) ?: return false
                        ).any { stringsMatch(typeConverter.toStringOrNull(it), searchValue) }
                } else {
                    false
                }
            }

            // The first argument is a dotted minimum version, and platform.sdkVersion is the
            // version it is compared against.
            JGOJsFunction.VERSIONISATLEAST -> {
                val jsLocale = typeConverter.toStringOrNull(args.getOrNull(0))
                val platformLocale = platform.sdkVersion
                if (!platformLocale.isNullOrBlank()) {
                    // A blank or missing required version is always met, as long as the platform
                    // reports a version at all.
                    if (jsLocale.isNullOrBlank()) return@evaluateFunction true
                    val jsComponents = jsLocale.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
                    val platformComponents = platformLocale.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()

                    // Compares numeric components from the left. Non-numeric parts count as 0, and
                    // platform components past its own length also count as 0.
                    for (i in 0..<jsComponents.size) {
                        val jsValue = try {
                            jsComponents[i].toInt()
                        } catch (e: NumberFormatException) {
                            0
                        }
                        val platformValue = if (i < platformComponents.size) {
                            try {
                                platformComponents[i].toInt()
                            } catch (e: NumberFormatException) {
                                0
                            }
                        } else {
                            0
                        }

                        // The first higher platform component decides in favour. With "1.2"
                        // against "1.3", i=1 gives 3>2 and the result is true. With "2.10" against
                        // "2.9.5", i=1 gives 9<10 and the result is false.
                        if (platformValue > jsValue) {
                            break
                        } else if (platformValue < jsValue) {
                            return@evaluateFunction false
                        }
                    }
                    true
                } else {
                    false
                }
            }

            // With no usable key, the result is a plain copy of the data.
            JGOJsFunction.DISTINCT -> {
                args.requireArgCount(2)
                val data = args[0]?.toSequence()
                // Every argument after the data is a key, and null or blank keys are dropped.
                val keys = args.drop(1)
                    .mapNotNull {
                        typeConverter.toStringOrNull(it)?.takeIf { it.isNotBlank() }
                    }

                if (data == null) {
                    emptyList<Any?>()
                } else {
                    if (keys.isEmpty()) {
                        data.toList()
                    } else {
                        // Items are grouped by their joined key values, and the first item of each
                        // group is kept in first-seen order. Rows {a:1,b:2} and {a:1,b:3} keyed on
                        // "a" both give "1", so only the first stays. A single non-map item makes
                        // the whole call return an empty list.
                        data.groupBy { item ->
                            if (item !is Map<*, *>) return emptyList<Any?>()
                            // A missing or null key value is written as the text "null" in the
                            // group key.
                            keys.joinToString(",") { item[it]?.toString() ?: "null" }
                        }.map { it.value.first() }
                    }
                }
            }

            // A null first argument gives an empty list. A scalar becomes a one-element list.
            JGOJsFunction.ORDERBY -> {
                args.requireArgCount(2)
                val data = args[0]?.toSequence()
                val key = typeConverter.toStringOrNull(args[1])

                if (data == null) {
                    emptyList<Any?>()
                } else {
                    // A null or blank key keeps the original order.
                    if (key.isNullOrBlank()) {
                        data.toList()
                    } else {
                        // Sorted by the key's value as text; items that are not maps sort first.
                        data.sortedWith(KeyComparator<Any?>(key) as Comparator<Any?>).toList()
                    }
                }
            }

            // Each argument is flattened one level. Collections contribute their elements, and
            // scalars and nulls contribute themselves.
            JGOJsFunction.CONCAT -> buildList<Any?> {
                for (arg in args) {
                    addAll(arg.toSequence())
                }
            }

            // A null input reads as the empty string, so SPLIT(null, ",") gives [""].
            JGOJsFunction.SPLIT -> {
                args.requireArgCount(2)
                val input = typeConverter.toStringOrNull(args[0]) ?: ""
                val separator = typeConverter.toStringOrNull(args[1]) ?: ""
                // Kotlin's split on an empty delimiter would break the string around every
                // character and add empty ends, so an empty separator returns the whole input as
                // one element instead.
                if (separator.isEmpty()) {
                    listOf(input)
                } else {
                    input.split(separator)
                }
            }

            // The second argument is passed on as the period text, like the "-P1D" that PRETTYDATE
            // uses, and the optional third argument is the time zone.
            JGOJsFunction.ADDPERIOD -> {
                args.requireArgCount(2)
                val input = args.getOrNull(0)
                // Unlike the other date functions, an unparseable date throws here rather than
                // yielding an empty result.
                val timestamp = typeConverter.toDate(input, context, null) ?: run {
                    throw IllegalArgumentException("Could not parse $input as date/time")
                }
                localization.updateValue(
                    timestamp,
                    typeConverter.toStringOrNull(args.getOrNull(1)) ?: "",
                    // The converter reads a blank zone as the system one, as it does a missing one.
                    typeConverter.toStringOrNull(args.getOrNull(2)).orEmpty(),
                )
            }

            // A null input gives "", and a null search text returns the input unchanged.
            JGOJsFunction.STRINGREPLACE -> {
                val value = typeConverter.toStringOrNull(args.getOrNull(0))
                val fromValue = typeConverter.toStringOrNull(args.getOrNull(1))
                val toValue = typeConverter.toStringOrNull(args.getOrNull(2)) ?: ""
                if (value == null || fromValue == null) {
                    value ?: ""
                } else {
                    // An empty search text, or the literal two-quote text, puts the replacement
                    // between every pair of characters. For example, "abc" with "-" gives "a-b-c".
                    if (fromValue.isEmpty() || fromValue == "''") {
                        buildString {
                            val length = value.length
                            for (i in 0..<length) {
                                this.append(value[i])
                                if (i < length - 1) {
                                    this.append(toValue)
                                }
                            }
                        }
                    } else {
                        value.replace(fromValue, toValue)
                    }
                }
            }

            // The second argument says which read state to keep, and it defaults to true when
            // missing or not boolean-like.
            JGOJsFunction.FILTERREAD -> {
                val data = args.getOrNull(0)?.toSequence()
                // Non-map items and maps whose read state cannot be found always pass the filter.
                val read = typeConverter.toBoolean(args.getOrNull(1)) ?: true

                buildList<Any?> {
                    if (data == null) return@buildList
                    val shouldBeRead = read
                    addAll(
                        data.filter {
                            // if we return true, we'll pass the filter
                            when (it) {
                                is Map<*, *> -> {
                                    // The stored "read" variable for the item's content id takes
                                    // precedence over the item's own "read" field. The field is
                                    // used when the id does not parse, the variable is absent or
                                    // its value is not boolean-like.
                                    val contentId = JGOContentId.parseOrNull(it["contentId"]?.toString())
                                    val isRead = if (contentId != null) {
                                        variableRepository.getVariable(
                                            VariableKey.of(
                                                "read",
                                                contentId,
                                            ),
                                        )?.let { variable ->
                                            typeConverter.toBoolean(variable.currentValue())
                                        } ?: typeConverter.toBoolean(it["read"])
                                    } else {
                                        typeConverter.toBoolean(it["read"])
                                    }
                                    // Items are dropped only when their read state is known and
                                    // differs. With read=false, unread and unknown items are kept.
                                    if (isRead != null && isRead != shouldBeRead) {
                                        return@filter false
                                    }
                                }

                                else -> true
                            }
                            return@filter true
                        },
                    )
                }
            }

            // The arguments are the data, an optional field name, the operator and the search
            // value, for example (rows, "age", ">=", 18).
            JGOJsFunction.FILTER -> {
                args.requireArgCount(4)
                val data = args[0]?.toSequence()
                val rawField = typeConverter.toStringOrNull(args[1])
                // Operators are matched in lowercase. An unknown operator returns the data
                // unfiltered from the whole call, and "in" with a search value that is not a
                // collection returns an empty list.
                val rawFilter = typeConverter.toStringOrNull(args[2])?.lowercase()
                val search = args[3]

                if (data == null) {
                    emptyList<Any>()
                } else {
                    // The predicate is built once, before any row is checked
                    val predicate: (Any?) -> Boolean = when (rawFilter) {
                        "in" -> {
                            // The candidates are collected into a set once, so membership uses
                            // equals and hashCode with no type conversion.
                            val searchCandidates = search.toSequenceOrNull()?.toSet() ?: return emptyList<Any>()
                            ({ value -> value in searchCandidates })
                        }

                        "==", "!=" -> ({ value -> jsOperators.evalEquality(value, search, rawFilter) })

                        "<", ">", "<=", ">=" -> ({ value -> jsOperators.evalRelational(value, search, rawFilter) })

                        "contains" -> {
                            val stringSearch = jsOperators.toStr(search, false)
                            ({ value -> containsValue(value, search, stringSearch) })
                        }

                        "icontains" -> {
                            val stringSearch = jsOperators.toStr(search, false)
                            ({ value -> jsOperators.toStr(value, false).contains(stringSearch, ignoreCase = true) })
                        }

                        "startswith" -> {
                            val stringSearch = jsOperators.toStr(search, false)
                            ({ value -> jsOperators.toStr(value, false).startsWith(stringSearch) })
                        }

                        "istartswith" -> {
                            val stringSearch = jsOperators.toStr(search, false)
                            ({ value -> jsOperators.toStr(value, false).startsWith(stringSearch, ignoreCase = true) })
                        }

                        else -> return data.toList()
                    }

                    // With a field name, each row must be a map. Other rows are tested as null, so
                    // a null-matching operator such as "==" with null can still keep them.
                    data.filter filter@{ row ->
                        val value =
                            if (rawField != null) {
                                if (row !is Map<*, *>) {
                                    null
                                } else {
                                    row[rawField]
                                }
                            } else {
                                row
                            }

                        predicate(value)
                    }.toList()
                }
            }

            // Rebuilds records from compact rows. data[propertyKey] holds a list of positional
            // rows, and each further argument names a field taken from the same position in each
            // row.
            JGOJsFunction.INFLATE -> {
                args.requireArgCount(3)
                val data = args[0] as? Map<*, *>
                val propertyKey = typeConverter.toStringOrNull(args[1])
                // Null field names are kept, so every field still lines up with its position in
                // the row.
                val fieldNames = args.drop(2).map { typeConverter.toStringOrNull(it) }

                if (data == null || propertyKey.isNullOrBlank()) {
                    emptyList<Any>()
                } else {
                    // A missing list gives an empty result, and a non-collection value becomes a
                    // single row.
                    val list = data[propertyKey]?.toSequence()
                    if (list == null) {
                        emptyList<Any>()
                    } else {
                        // A field missing from the source may be stored under its plural name
                        val resolvedKeys = fieldNames.map {
                            // A field whose name, or that name plus "s", is a key of data is
                            // treated as an index into that lookup entry. Any other field keeps
                            // the raw row value.
                            if (it.isNullOrBlank()) {
                                null
                            } else if (data.containsKey(it)) {
                                it
                            } else {
                                "${it}s".takeIf { plural -> data.containsKey(plural) }
                            }
                        }

                        // Each row contributes at most one value per field, and extra row values
                        // are ignored. With data {"items": [[0, 5]], "colors": ["red", "blue"]}
                        // and fields "color" and "qty", the result is [{color=red, qty=5}].
                        list.map { item ->
                            item.toSequence().take(resolvedKeys.size).mapIndexed { index, value ->
                                val field = fieldNames[index]
                                val key = resolvedKeys[index]
                                // A resolved key whose value is not a List is handled like a plain
                                // field.
                                val fieldValue = data[key] as? List<*>
                                if (fieldValue == null) {
                                    field to value
                                } else {
                                    // The row value is truncated to an integer index. A value that
                                    // does not convert gives null, and an index outside the list
                                    // throws IndexOutOfBoundsException.
                                    field to typeConverter.toDouble(value)?.let {
                                        fieldValue[it.toInt()]
                                    }
                                }
                            }.toMap()
                        }.toList()
                    }
                }
            }

            JGOJsFunction.COERCE -> {
                val value = args.getOrNull(0)
                // A missing or unrecognised type name means STRING.
                val type = CoerceTarget.fromString(typeConverter.toStringOrNull(args.getOrNull(1)))
                when (type) {
                    CoerceTarget.NUMBER -> {
                        if (value is Number) {
                            value
                        } else if (value is Timestamp) {
                            value.millis
                        } else {
                            // Numbers pass through with their own type, and timestamps become
                            // epoch milliseconds. Anything else becomes a Double, or the integer 0
                            // when conversion fails.
                            typeConverter.toDouble(value) ?: 0
                        }
                    }

                    CoerceTarget.BOOLEAN -> typeConverter.toBoolean(value) ?: false
                    CoerceTarget.STRING -> typeConverter.toStringOrNull(value) ?: ""
                }
            }

            // The first argument is the source and the second is a path. Any null lookup result is
            // returned as the empty string.
            JGOJsFunction.FETCH -> {
                args.requireArgCount(2)
                val input = args.getOrNull(0)
                val queryString = typeConverter.toStringOrNull(args.getOrNull(1))
                when (input) {
                    is JGOBox -> {
                        // For a box, each path token is resolved from the previous result in turn.
                        // With no parseable path, the box itself is returned.
                        val parts = JGOTreeObjectLookup.splitPath(queryString).orEmpty()
                        var root: Any? = input
                        for (part in parts) {
                            root = treeObjectLookup.resolveToken(root, part, context)
                        }
                        root
                    }

                    else -> {
                        var mapOrData: Any? = input
                        // A non-empty string is read as a JSON object first, then as a JSON array.
                        // If neither parses, the value becomes null and the lookup yields "".
                        if (mapOrData is String && mapOrData.isNotEmpty()) {
                            mapOrData = json.parseJsonObject(mapOrData)
                                ?: json.parseJsonArray(mapOrData)
                        }
                        // Parsed or in-memory maps and lists are walked from token index 0. Other
                        // values give null.
                        when (mapOrData) {
                            is Map<*, *> -> {
                                JGOTreeObjectLookup.splitPath(queryString)?.let { parts ->
                                    JGOTreeObjectLookup.walkMap(
                                        mapOrData as Map<Any?, Any?>,
                                        parts,
                                        0,
                                        context,
                                    )
                                }
                            }

                            is List<*> -> {
                                JGOTreeObjectLookup.splitPath(queryString)?.let { parts ->
                                    JGOTreeObjectLookup.walkList(mapOrData, parts, 0, context)
                                }
                            }

                            else -> null
                        }
                    }
                } ?: ""
            }

            // Form-encodes the text of any argument using Ktor's URL parameter encoding, and null
            // gives "".
            JGOJsFunction.ENCODEURICOMPONENT -> {
                val arg = args.getOrNull(0)
                arg?.toString()?.encodeURLParameter() ?: ""
            }

            JGOJsFunction.COUNT -> {
                args.requireArgCount(1)
                // Numbers are returned as they are, not counted. Booleans give 1 or 0, lists and
                // maps give their size, strings give their length, and any other value, including
                // arrays, gives 1.
                when (val arg = args.getOrNull(0)) {
                    null -> 0
                    is Boolean -> if (arg) 1 else 0
                    is Number -> arg
                    is List<*> -> arg.size
                    is Map<*, *> -> arg.size
                    is String -> arg.length
                    else -> 1
                }
            }

            // Searches the visible text of the whole box tree under context.topBox for the given
            // text.
            JGOJsFunction.CONTAINS -> {
                val text = typeConverter.toStringOrNull(args.getOrNull(0))
                // The result for empty text and the ignoreCase flag both default to true when
                // missing or not boolean-like.
                val resultIfEmpty = typeConverter.toBoolean(args.getOrNull(1)) ?: true
                val ignoreCase = typeConverter.toBoolean(args.getOrNull(2)) ?: true
                val rootBox = context.topBox

                // Empty or missing text returns the empty-text result without looking at the tree,
                // and a missing top box gives false.
                if (text.isNullOrEmpty()) {
                    resultIfEmpty
                } else {
                    rootBox?.let { containsText(it, text, ignoreCase) } ?: false
                }
            }

            // Both dates go through the same converter with no time zone. See isOutOfBounds for
            // the handling of null values and bounds.
            JGOJsFunction.ISBEFORE ->
                isOutOfBounds(
                    false,
                    typeConverter.toDate(args.getOrNull(0), context, null),
                    typeConverter.toDate(args.getOrNull(1), context, null),
                    timeSource,
                    context,
                )

            // The same as ISBEFORE, with isAfter set to true.
            JGOJsFunction.ISAFTER ->
                isOutOfBounds(
                    true,
                    typeConverter.toDate(args.getOrNull(0), context, null),
                    typeConverter.toDate(args.getOrNull(1), context, null),
                    timeSource,
                    context,
                )

            // Only the format names "currency" and "separated" are recognised, without regard to
            // case. For anything else the value's plain text is returned.
            JGOJsFunction.FORMATNUMBER -> {
                val target = args.getOrNull(0)
                val format = typeConverter.toStringOrNull(args.getOrNull(1))
                val formatted = if (target == null || format.isNullOrEmpty()) {
                    null
                } else {
                    // The currency format always uses "USD" with the current locale, while
                    // "separated" uses plain locale number formatting.
                    val isCurrency = format.equals("currency", true)
                    val isSeparated = format.equals("separated", true)
                    if (!isCurrency && !isSeparated) {
                        null
                    } else {
                        val numberFormat: (Number) -> String = if (isCurrency) {
                            { number -> localization.formatValue(number, "USD", localeProvider.locale) }
                        } else {
                            { number -> localization.formatNumber(number, localeProvider.locale) }
                        }
                        // A string that does not parse as a double throws NumberFormatException,
                        // which is an IllegalArgumentException and so falls back to plain text.
                        // "12.5" with "separated" is formatted as 12.5.
                        try {
                            val doubleValue = when (target) {
                                is String -> target.toDouble()
                                is Number -> target
                                else -> null
                            }
                            doubleValue?.let { numberFormat(it) }
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                }
                // When formatting fails or does not apply, the value's text is returned, or "" for
                // null.
                formatted ?: typeConverter.toStringOrNull(target) ?: ""
            }

            // Like FORMATDATE, but in English locales a date on today's or yesterday's calendar
            // day is shown as a word.
            JGOJsFunction.PRETTYDATE -> {
                val date = args.getOrNull(0)
                val format = typeConverter.toStringOrNull(args.getOrNull(1)) ?: ""
                val timeZoneCode = typeConverter.toStringOrNull(args.getOrNull(2))
                // An unparseable date gives the empty string before any variable or locale work is
                // done.
                val parsedDate = typeConverter.toDate(date, context, timeZoneCode) ?: return ""

                // Ties this evaluation to the "currentTime" variable
                val currBox = context.topBox
                if (currBox != null) {
                    variableRepository.findVariable("currentTime")?.evaluate(context)
                }

                val locale = localeProvider.locale
                // Only the language code is checked, so every English region gets the labels.
                if (locale.language == "en") {
                    // Today, yesterday (today moved by "-P1D") and the parsed date are all reduced
                    // to calendar dates in the same zone before comparing, so the time of day does
                    // not matter.
                    val todayTS = localization.wrapValue(toValueWrapper(timeSource), timeZoneCode.orEmpty()).date
                    val yesterdayTS = localization.wrapValue(
                        localization.updateValue(toValueWrapper(timeSource), "-P1D", timeZoneCode.orEmpty()),
                        timeZoneCode.orEmpty(),
                    ).date
                    val parsedDateTS = localization.wrapValue(parsedDate, timeZoneCode.orEmpty()).date

                    return when (parsedDateTS) {
                        todayTS -> "Today"
                        yesterdayTS -> "Yesterday"
                        else -> localization.renderValue(
                            parsedDate,
                            format,
                            timeZoneCode,
                            locale,
                        )
                    }
                } else {
                    return localization.renderValue(parsedDate, format, timeZoneCode, locale)
                }
            }

            // Renders the parsed date with the given pattern, zone and current locale. An
            // unparseable date or a null rendering gives "".
            JGOJsFunction.FORMATDATE -> {
                val date = args.getOrNull(0)
                val format = typeConverter.toStringOrNull(args.getOrNull(1)) ?: ""
                val timeZoneCode = typeConverter.toStringOrNull(args.getOrNull(2))
                val parsedDate = typeConverter.toDate(date, context, timeZoneCode) ?: return ""
                return localization.renderValue(
                    parsedDate,
                    format,
                    timeZoneCode,
                    localeProvider.locale,
                ) ?: ""
            }
        }
    }

    companion object {
        /**
         * The result types that COERCE can produce.
         */
        enum class CoerceTarget {
            NUMBER,
            BOOLEAN,
            STRING,
            ;

            companion object {
                /**
                 * Matching ignores case and accepts only "number" and "boolean". Null and any
                 * other text fall back to STRING.
                 */
                fun fromString(value: String?): CoerceTarget = when {
                    value.equals("number", true) -> NUMBER
                    value.equals("boolean", true) -> BOOLEAN
                    else -> STRING
                }
            }
        }
    }
}
