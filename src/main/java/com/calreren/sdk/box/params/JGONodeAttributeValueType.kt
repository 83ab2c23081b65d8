/*
 * Turns raw attribute values into typed values, with a fallback when conversion fails. Each type's
 * parse returns null for input it cannot use, and parseWithDefault then falls back to default().
 * The combinators transform, withConstraint and withDefault wrap an existing type in an anonymous
 * implementation that first calls the wrapped parse and then changes the result or the default.
 * The companion chains these wrappers, so the order of the calls decides which default and which
 * checks apply.
 */
package com.calreren.sdk.box.params

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.parsers.JGOExpressionContext
import app.util.JGOTypeConverter
import app.util.Timestamp
import app.util.ValueConverters

interface JGONodeAttributeValueType<T> {
    /**
     * Parse raw into a value
     */
    fun parse(raw: Any?, typeConverter: JGOTypeConverter, nestedContext: JGOExpressionContext): T?

    /**
     * Parses raw, or returns the default value if raw is not a value or is null
     */
    fun parseWithDefault(
        raw: Any?,
        typeConverter: JGOTypeConverter,
        nestedContext: JGOExpressionContext = JGOExpressionContext.EMPTY
    ): T = parse(raw, typeConverter, nestedContext) ?: default()

    fun default(): T

    /** The same as default(), under the name Java callers can use. */
    fun getDefault(): T = default()

    /**
     * A null parse result stays null and does not reach the mapping, but the default is mapped
     * too. For example, in UIntType a parsed -5 becomes 0, and so does the default 0.
     */
    fun <U> transform(
        transform: (T) -> U,
    ): JGONodeAttributeValueType<U> {
        return object: JGONodeAttributeValueType<U> {
            override fun parse(
                raw: Any?,
                typeConverter: JGOTypeConverter,
                nestedContext: JGOExpressionContext
            ): U? {
                val parsed = this@JGONodeAttributeValueType.parse(raw, typeConverter, nestedContext)
                return if (parsed == null) null else transform.invoke(parsed)
            }

            override fun default(): U {
                return transform.invoke(this@JGONodeAttributeValueType.default())
            }
        }
    }

    /**
     * A value that fails the constraint becomes null, so parseWithDefault falls back to default().
     * The default itself is passed through unchecked.
     */
    fun withConstraint(
        constraint: (T) -> Boolean
    ): JGONodeAttributeValueType<T> {
        return object: JGONodeAttributeValueType<T> {
            override fun parse(
                raw: Any?,
                typeConverter: JGOTypeConverter,
                nestedContext: JGOExpressionContext
            ): T? {
                return this@JGONodeAttributeValueType.parse(raw, typeConverter, nestedContext)?.let {
                    if (constraint(it)) it else null
                }
            }

            override fun default(): T = this@JGONodeAttributeValueType.default()
        }
    }

    /**
     * Only the fallback changes. Parsing is delegated unchanged to the wrapped type.
     */
    fun withDefault(
        default: T
    ): JGONodeAttributeValueType<T> {
        return object: JGONodeAttributeValueType<T> {
            override fun parse(
                raw: Any?,
                typeConverter: JGOTypeConverter,
                nestedContext: JGOExpressionContext
            ): T? = this@JGONodeAttributeValueType.parse(raw, typeConverter, nestedContext)

            override fun default(): T = default
        }
    }

    companion object {
        val UIntType = IntType.transform {
            if (it < 0) 0 else it
        }

        /**
         * withDefault comes before the constraint, and the constraint wrapper passes the default
         * through unchanged. So an infinite or NaN input, or one that does not parse, yields 0.0
         * instead of DoubleType's NaN.
         */
        val FiniteDoubleType = DoubleType
            .withDefault(0.0)
            .withConstraint { it.isFinite() }

        val FiniteFloatType = FloatType
            .withDefault(0f)
            .withConstraint { it.isFinite() }

        /**
         * Negative finite values are clamped to 0.0, so a parsed -2.5 gives 0.0. The default 0.0
         * is unchanged by the mapping.
         */
        val UDoubleType = FiniteDoubleType.transform {
            if (it < 0) 0.0 else it
        }

        val UFloatType = FiniteFloatType.transform { it.coerceAtLeast(0f) }

        /**
         * A null bound leaves that side open. The clamp also applies to defaultValue: with bounds
         * 0.0 and 10.0 and a default of 20.0, default() returns 10.0. When both bounds are given,
         * minimumValue must not exceed maximumValue, or coerceIn throws IllegalArgumentException.
         */
        fun DoubleWithinRangeType(
            minimumValue: Double?,
            maximumValue: Double?,
            defaultValue: Double,
        ): JGONodeAttributeValueType<Double> {
            return FiniteDoubleType
                .withDefault(defaultValue)
                .transform { it.coerceIn(minimumValue, maximumValue) }
        }
    }

    /**
     * This is the only type here that passes nestedContext on to the converter. The null third
     * argument means a failed conversion gives null.
     */
    object ExpressionType : JGONodeAttributeValueType<Timestamp?> {
        override fun parse(
            raw: Any?,
            typeConverter: JGOTypeConverter,
            nestedContext: JGOExpressionContext
        ): Timestamp? = typeConverter.toDate(raw, nestedContext, null)

        override fun default(): Timestamp? = null
    }

    /**
     * There is no conversion. Only an object that is already a JGOBox is returned, and anything
     * else yields null.
     */
    object BoxType : JGONodeAttributeValueType<JGOBox?> {
        override fun parse(raw: Any?, typeConverter: JGOTypeConverter, nestedContext: JGOExpressionContext): JGOBox? =
            raw as? JGOBox

        override fun default(): JGOBox? = null
    }

    object BooleanType : JGONodeAttributeValueType<Boolean> {
        /** This object, under the name the Java callers read. */
        @JvmField val Instance: BooleanType = this

        override fun parse(
            raw: Any?,
            typeConverter: JGOTypeConverter,
            nestedContext: JGOExpressionContext
        ): Boolean? = ValueConverters.toBooleanOrNull(raw)

        override fun default(): Boolean = false
    }

    object IntType : JGONodeAttributeValueType<Int> {
        /** This object, under the name the Java callers read. */
        @JvmField val Instance: IntType = this

        override fun parse(raw: Any?, typeConverter: JGOTypeConverter, nestedContext: JGOExpressionContext): Int? =
            ValueConverters.toIntOrNull(raw)

        override fun default(): Int = 0
    }

    object FloatType : JGONodeAttributeValueType<Float> {
        override fun parse(raw: Any?, typeConverter: JGOTypeConverter, nestedContext: JGOExpressionContext): Float? =
            ValueConverters.toFloatOrNull(raw)

        /**
         * NaN is the fallback for unparseable input. FiniteFloatType replaces it with 0f.
         */
        override fun default(): Float = Float.NaN
    }

    object DoubleType : JGONodeAttributeValueType<Double> {
        override fun parse(raw: Any?, typeConverter: JGOTypeConverter, nestedContext: JGOExpressionContext): Double? =
            typeConverter.toDouble(raw)

        override fun default(): Double = Double.NaN
    }

    object AnyType : JGONodeAttributeValueType<Any?> {
        override fun parse(raw: Any?, typeConverter: JGOTypeConverter, nestedContext: JGOExpressionContext): Any? = raw
        override fun default(): Any? = null
    }

    object ListType : JGONodeAttributeValueType<List<Any>?> {
        override fun parse(raw: Any?, typeConverter: JGOTypeConverter, nestedContext: JGOExpressionContext): List<Any>? =
            typeConverter.toList(raw)

        override fun default(): List<Any>? = null
    }

    object StringType : JGONodeAttributeValueType<String?> {
        /** This object, under the name the Java callers read. */
        @JvmField val Instance: StringType = this

        override fun parse(raw: Any?, typeConverter: JGOTypeConverter, nestedContext: JGOExpressionContext): String? =
            typeConverter.toStringOrNull(raw)

        override fun default(): String? = null
    }

    /**
     * Each constant is matched by the string that key produces for it.
     */
    class EnumType<T: Enum<T>> internal constructor(
        val values: Array<T>,
        val key: (T) -> String,
        val emptyValue: T
    ) : JGONodeAttributeValueType<T> {
        /**
         * The raw value's toString() is compared with each key, ignoring case, so "BOLD" matches a
         * key of "bold". A null raw value or one with no match yields emptyValue instead of null.
         * As a result, parse never returns null, and default() is used only when called directly.
         */
        override fun parse(raw: Any?, typeConverter: JGOTypeConverter, nestedContext: JGOExpressionContext): T? {
            return raw
                ?.let { it.toString() }
                ?.let { raw -> values.firstOrNull { key(it).equals(raw, ignoreCase = true) } }
                ?: emptyValue
        }
        override fun default(): T = emptyValue
    }
}
