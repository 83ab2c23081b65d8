/*
 * Restricts typed characters to a fixed array and reports an input type read live from a shared
 * IntRef, so later mask changes show through.
 */
package app.textfield

import android.text.method.NumberKeyListener
import kotlin.jvm.internal.Ref

class CharFilterKeyListener(
    private val inputType: Ref.IntRef,
    private val acceptedChars: CharArray,
) : NumberKeyListener() {

    public override fun getAcceptedChars(): CharArray {
        return acceptedChars
    }

    override fun getInputType(): Int {
        return inputType.element
    }
}
