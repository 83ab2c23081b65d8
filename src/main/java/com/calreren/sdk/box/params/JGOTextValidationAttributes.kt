/*
 * Builds the list of text rules for a form field box from three node attributes: a maximum length,
 * a string of allowed characters and a comma-separated validators spec. reloadValidators reads the
 * current attribute values, passes them to parse and stores the result in parsedValidators, and
 * errors from parsing go to the box's logger. parse splits the spec into key/value pairs and
 * merges repeated keys into the tightest bounds. It then returns any regex validators, in spec
 * order, followed by the character, length and numeric validators. A caller accepts text by
 * running it through each Validator, each of which checks the whole string.
 */
package com.calreren.sdk.box.params

import app.box.NodeAttributeFactory
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.network.models.JGOTextFieldBoxModel
import kotlin.math.max
import kotlin.math.min
import app.util.CharMatcher

class JGOTextValidationAttributes(box: JGOBox, spec: JGOTextFieldBoxModel) {
    private val box: JGOBox = box

    /**
     * The default of -1 comes from MAX_LENGTH_TYPE, and a negative value means no limit, since
     * parse only adds a MaxLengthValidator when the final length is zero or more.
     */
    @JvmField val maxLength: JGONodeAttribute<Int> = NodeAttributeFactory.INSTANCE.createAttribute(
        box,
        spec.maxLength,
        JGONodeAttributeKey.BOX_MAXLENGTH,
        MAX_LENGTH_TYPE,
        MAX_LENGTH_TYPE.default()
    )
    @JvmField val allowedChars: JGONodeAttribute<String?> = NodeAttributeFactory.INSTANCE.createAttribute(
        box,
        spec.allowedChars,
        JGONodeAttributeKey.FORMFIELDBOX_VALIDATOR_ALLOWEDCHARS,
        JGONodeAttributeValueType.StringType,
        null
    )
    @JvmField val validators: JGONodeAttribute<String?> = NodeAttributeFactory.INSTANCE.createAttribute(
        box,
        spec.validators,
        JGONodeAttributeKey.FORMFIELDBOX_VALIDATORS,
        JGONodeAttributeValueType.StringType,
        null
    )
    /**
     * Holds an empty list until the init block runs, and after that only a whole new list from
     * reloadValidators replaces it.
     */
    @JvmField var parsedValidators = listOf<Validator>()
    /**
     * Synchronized on this instance so that concurrent reloads do not overlap; a null allowedChars
     * becomes an empty string, so parse adds no CharSet matcher for it.
     */
    @Synchronized
    fun reloadValidators() {
        parsedValidators = parse(
            validators.value, allowedChars.value ?: "", maxLength.value,
        ) { message ->
            box.params.context.logger.error("JGOFormFieldValidationParams", null) { "Error parsing ${box.name}.validators $message" }
        }
    }

    /**
     * Represents a single validation rule.
     */
    sealed interface Validator {

        /**
         * @param text The text to validate.
         * @return `true` if the text is valid, `false` otherwise.
         */
        fun validate(text: String): Boolean

        class RegexValidator(private val regex: Regex) : Validator {
            override fun validate(text: String): Boolean {
                return regex.matches(text)
            }
        }
    }

    companion object {
        private val MAX_LENGTH_TYPE = JGONodeAttributeValueType.IntType.withDefault(-1)

        fun parse(
            validators: String?,
            allowedChars: String,
            initialMaxLength: Int,
            onError: (String) -> Unit
        ): List<Validator> {
            val list: MutableList<Validator> = ArrayList()

            val allowed: MutableSet<CharMatcher> = LinkedHashSet();
            val required: MutableSet<CharMatcher> = LinkedHashSet();

            if (allowedChars.isNotBlank()) {
                allowed.add(CharMatcher.CharSet(allowedChars))
            }

            var maxLength = initialMaxLength
            var minLength = 0
            var minValue: Double? = null
            var maxValue: Double? = null

            // strips out escaped commas
            // splits by commans
            // separates and splits each key: value into its own key/value
            // unescape commas
            // map it all out
            val keyVals: List<Pair<String, String?>> = if (validators.isNullOrEmpty()) {
                emptyList()
            } else {
                // Backslash-escaped commas and colons are hidden behind placeholders before
                // splitting and restored in the value, so "regex:^a\,b$,minLength:2" yields the
                // pairs (regex, "^a,b$") and (minLength, "2").
                validators
                    .replace("\\,", "ESCAPED_COMMA")
                    .replace("\\:", "ESCAPED_COLON")
                    .replace("\\\\", "\\")
                    .trim()
                    .split(",")
                    .dropLastWhile { it.isEmpty() }
                    .mapNotNull { part ->
                        val kv = part.trim().split(":").dropLastWhile { it.isEmpty() }
                        // An entry is dropped without any report unless it splits into exactly a
                        // key and a value; "regex", "minLength:" and "a:b:c" are all ignored.
                        if (kv.size != 2) {
                            null
                        } else {
                            Pair(
                                kv[0].trim(),
                                kv[1].trim().replace("ESCAPED_COMMA", ",").replace("ESCAPED_COLON", ":")
                            )
                        }
                    }
            }


            // Keys match case-insensitively and unknown keys are skipped; repeated bounds tighten,
            // so minLength and minValue keep the largest value and maxLength and maxValue keep the
            // smallest.
            for ((key, value) in keyVals) {
                if ("regex".equals(key, ignoreCase = true)) {
                    if (value.isNullOrBlank()) {
                        continue
                    }
                    // A pattern that fails to compile is reported through onError and skipped, and
                    // the remaining entries are still processed.
                    try {
                        val regex = Regex(value)
                        list.add(Validator.RegexValidator(regex))
                    } catch (e: Throwable) {
                        onError("$key: ${e.message}: $value")
                    }
                } else if ("minLength".equals(key, ignoreCase = true)) {
                    // The value is parsed loosely: "12" gives 12, "12.7" truncates to 12, and
                    // "12px" is filtered to "12"; a value that cannot be parsed skips the entry.
                    val length: Int = parseIntLoose(value) ?: continue
                    minLength = minLength.coerceAtLeast(length)
                } else if ("maxLength".equals(key, ignoreCase = true)) {
                    val length: Int = parseIntLoose(value) ?: continue;
                    // The attribute value is combined with the spec: with an initial -1,
                    // "maxLength:10,maxLength:5" gives 5, and with an initial 8, "maxLength:20"
                    // keeps 8.
                    maxLength = if (maxLength >= 0) minOf(maxLength, length) else length
                } else if ("allowed".equals(key, ignoreCase = true)) {
                    val allowedChar = value?.let { CharMatcher.Factory.INSTANCE.parse(it) } ?: continue
                    allowed.add(allowedChar)
                } else if ("required".equals(key, ignoreCase = true)) {
                    val requiredChar = value?.let { CharMatcher.Factory.INSTANCE.parse(it) } ?: continue
                    required.add(requiredChar)
                } else if ("minValue".equals(key, ignoreCase = true)) {
                    val min = parseDoubleLoose(value) ?: continue
                    when (minValue) {
                        null -> minValue = min
                        else -> minValue = max(minValue!!, min)
                    }
                } else if ("maxValue".equals(key, ignoreCase = true)) {
                    val max: Double = parseDoubleLoose(value) ?: continue;
                    when (maxValue) {
                        null -> maxValue = max
                        else -> maxValue = min(maxValue!!, max)
                    }
                }
            }

            // The required set is passed in too, so required characters count as allowed; when
            // only required is given, other characters are not restricted.
            if (allowed.isNotEmpty()) {
                list.add(CharSetValidator(allowed, required))
            }
            if (required.isNotEmpty()) {
                list.add(RequiredCharsValidator(required))
            }
            if (maxLength >= 0) {
                list.add(MaxLengthValidator(maxLength))
            }
            if (minLength > 0) {
                list.add(MinLengthValidator(minLength))
            }
            minValue?.let {
                list.add(MinValueValidator(it))
            }
            maxValue?.let {
                list.add(MaxValueValidator(it))
            }
            return list
        }

        private fun parseIntLoose(value: String?): Int? {
            if (value.isNullOrBlank()) {
                return null
            }
            // Tries a plain integer first, then a truncated double, then the string with
            // everything except digits, minus signs and dots removed.
            return value.toIntOrNull() ?: value.toDoubleOrNull()?.toInt() ?: value.filter { it.isDigit() || it == '-' || it == '.' }.toDoubleOrNull()?.toInt()
        }

        private fun parseDoubleLoose(value: String?): Double? {
            // "$1,250.50" filters to "1250.50" and parses; every minus sign and dot is kept, so
            // "1-2" still returns null.
            return value?.toDoubleOrNull() ?: value?.filter { it.isDigit() || it == '-' || it == '.' }?.toDoubleOrNull()
        }

        /**
         * Validator based on a set of allowed characters.
         */
        private class CharSetValidator(
            private val allowed: Set<CharMatcher>,
            private val required: Set<CharMatcher>,
        ) : Validator {
            override fun validate(text: String): Boolean {
                // Empty text passes, because all on an empty string is true.
                return text.all { c ->
                    allowed.any { it.matches(c) } || required.any { it.matches(c) }
                }
            }
        }

        private class RequiredCharsValidator(private val requiredChars: Set<CharMatcher>) : Validator {
            override fun validate(text: String): Boolean {
                // Each required matcher must match at least one character, so empty text fails
                // this rule.
                return requiredChars.all { r ->
                    text.any { r.matches(it) }
                }
            }
        }

        private class MaxLengthValidator(private val maxLength: Int) : Validator {
            override fun validate(text: String): Boolean {
                // Length counts UTF-16 chars, so a character outside the Basic Multilingual Plane
                // counts as two.
                return text.length <= maxLength
            }
        }

        private class MinLengthValidator(private val minLength: Int) : Validator {
            override fun validate(text: String): Boolean {
                return text.length >= minLength
            }
        }

        private class MinValueValidator(private val minValue: Double) : Validator {
            override fun validate(text: String): Boolean {
                // Text that yields no number, empty text included, fails both value bounds.
                return parseDoubleLoose(text)?.let {
                    it >= minValue
                } ?: false
            }
        }

        private class MaxValueValidator(private val maxValue: Double) : Validator {
            override fun validate(text: String): Boolean {
                return parseDoubleLoose(text)?.let {
                    it <= maxValue
                } ?: false
            }
        }
    }

    /**
     * Placed after the property initializers, which run in source order, so the attributes are set
     * before the first parse.
     */
    init {
        reloadValidators()
    }
}
