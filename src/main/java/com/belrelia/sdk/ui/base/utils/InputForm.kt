/*
 * Tracks a set of form fields and publishes form-wide modified, ready and valid flags. Each field
 * is registered as a FormItem holding a current value, a saved default and a cached copy. Setting
 * an item's value calls changed(), which recomputes ready from each item's requirement check,
 * recomputes modified by comparing values to defaults, and then notifies the listener. validate()
 * is separate and runs each item's validator to set valid. Checks are functions returning null on
 * pass or an error code, built with the helpers and combined with or/and.
 */
package com.belrelia.sdk.ui.base.utils

import androidx.lifecycle.LiveData
import com.belrelia.sdk.core.utils.so

class InputForm {

    private val data: MutableList<FormItem<*>> = mutableListOf()

    val modified = AppLiveData(false)
    val ready = AppLiveData(false)
    val valid = AppLiveData(false)

    fun isModified() = modified.value!!
    fun isReady() = ready.value!!
    fun isValid() = valid.value!!

    private var onChangeListener: ((InputForm) -> Unit)? = null
    fun setOnChangeListener(listener: ((InputForm) -> Unit)?) { this.onChangeListener = listener }

    /**
     * The initial value becomes the default, cached and current value; changed() is not called
     * here, so the flags only update on the next change or save.
     */
    fun <T> register(value: T) = FormItem(value).also { data.add(it) }

    /**
     * With restore, defaults return to the last cached values, so cache() must run first for
     * restore to mean anything.
     */
    fun save(restore: Boolean = false) {
        data.forEach { it.save(restore) }
        changed()
    }

    // ## Item Validation ##
    fun <T> check(errorCode: Int = 0, condition: (T) -> Boolean): (T) -> Int? =
        { if (condition(it)) null else errorCode }

    /**
     * notEmpty uses isBlank, so "  " fails notEmpty though it is not empty.
     */
    fun empty(errorCode: Int = 0) = check<String>(errorCode) { it.isEmpty() }
    fun notEmpty(errorCode: Int = 0) = check<String>(errorCode) { !it.isBlank() }
    fun <T> isNull(errorCode: Int = 0) = check<T>(errorCode) { it == null }
    fun <T> notNull(errorCode: Int = 0) = check<T>(errorCode) { it != null }
    fun <T> eq(item: T, errorCode: Int = 0) = check<T>(errorCode) { it == item }
    fun <T> eq(itemProvider: () -> T, errorCode: Int = 0) =
        check<T>(errorCode) { it == itemProvider() }
    fun <T> notEq(item: T, errorCode: Int = 0) = check<T>(errorCode) { it != item }
    fun <T> notEq(itemProvider: () -> T, errorCode: Int = 0) =
        check<T>(errorCode) { it != itemProvider() }
    /**
     * Bounds are inclusive: with min 2 and max 4, "ab" and "abcd" pass but "abcde" fails.
     */
    fun length(min: Int, max: Int, errorCode: Int = 0) =
        check<String>(errorCode) { it.length in min..max }
    fun regex(pattern: String, errorCode: Int = 0) =
        check<String>(errorCode) { it.matches(pattern.toRegex()) }

    // Fails with the first error only when both validations fail
    infix fun <T> ((T) -> Int?).or(other: (T) -> Int?): (T) -> Int? =
        { value ->
            val res1 = this@or(value)
            if (res1 == null || other(value) == null) null else res1
        }

    // Fails with the first error found
    @JvmName("andOf")
    fun <T> and(first: (T) -> Int?, second: (T) -> Int?): (T) -> Int? = first.and(second)

    /**
     * other runs only when this passes, so the first failing check's code wins.
     */
    infix fun <T> ((T) -> Int?).and(other: (T) -> Int?): (T) -> Int? =
        { value -> this@and(value) ?: other(value) }

    /**
     * "1.5" passes isFloat and isDouble but fails isInt.
     */
    fun isFloat(errorCode: Int = 0) = check<String>(errorCode) { it.toFloatOrNull() != null }
    fun isInt(errorCode: Int = 0) = check<String>(errorCode) { it.toIntOrNull() != null }
    fun isDouble(errorCode: Int = 0) = check<String>(errorCode) { it.toDoubleOrNull() != null }


    fun changed() {
        ready.value = data.all { it.isReady() }
        val modifiedNow = data.any { it.value != it.defaultValue }
        // modified is written only when it flips, while ready is set on every change.
        if (modifiedNow != isModified())
            modified.value = modifiedNow
        onChangeListener?.invoke(this)
    }

    fun validate() {
        // map runs validate on every item before all, so each errorCode updates even after an
        // earlier failure.
        valid.value = data.map { it.validate().so(it.isValid()) }.all { it }
    }

    fun cache() {
        data.forEach {
            it.cache()
        }
    }

    inner class FormItem<T>(defaultValue: T) {
        var defaultValue: T = defaultValue
        var cachedValue: T = defaultValue
        var value: T = defaultValue
            set(value) {
                field = value
                changed()
            }

        private var readyCheck: ((T) -> Int?)? = null
        private var validCheck: ((T) -> Int?)? = null

        /**
         * Exposed read-only; validate() casts back to write it.
         */
        val errorCode: LiveData<Int?> = AppLiveData<Int?>(null).asImmutable()

        /**
         * The default is set before the value, so the setter's changed() sees this item as
         * unmodified.
         */
        fun init(value: T) {
            this.defaultValue = value
            this.value = value
        }

        /**
         * An item with no requirement is always ready.
         */
        fun isReady() = readyCheck?.invoke(value) == null

        fun require(requirementBuilder: InputForm.(InputForm) -> (T) -> Int?): FormItem<T> {
            readyCheck = requirementBuilder(this@InputForm, this@InputForm)
            return this
        }

        fun cache() {
            cachedValue = value
        }

        fun save(restore: Boolean = false) {
            defaultValue = if (restore)
                cachedValue
            else
                value
        }

        /**
         * Reflects only the last validate() call, not later value changes.
         */
        fun isValid() = errorCode.value == null

        internal fun validate() {
            (errorCode as AppLiveData<Int?>).apply { value = validCheck?.invoke(this@FormItem.value) }
        }

        fun validateBy(validatorBuilder: InputForm.(InputForm) -> (T) -> Int?): FormItem<T> {
            validCheck = validatorBuilder(this@InputForm, this@InputForm)
            return this
        }
    }

}
