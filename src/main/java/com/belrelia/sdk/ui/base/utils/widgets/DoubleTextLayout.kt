/*
 * Shows a primary and a secondary text view in a LinearLayout, taking their text, style, color,
 * size and gravity from DoubleTextLayout attributes. The constructor builds both views, adds
 * primary then secondary, hides those with blank text and puts the configured gap before the
 * secondary view. Afterwards primaryText and secondaryText set text and visibility together, and
 * setEnabled passes the enabled state down to both views.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.belrelia.sdk.ui.base.R
import com.belrelia.sdk.ui.base.utils.ext.getColorStateListCompat
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone

class DoubleTextLayout : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DoubleTextLayout, defStyleAttr, 0)

        // Each view is built on a ContextThemeWrapper of its style resource, so that style
        // supplies defaults the following attributes override.
        primaryTextView = AppCompatTextView(ContextThemeWrapper(
            context,
            typedArray.getResourceId(R.styleable.DoubleTextLayout_axsUIPrimaryTextStyle, 0)
        ))

        primaryTextView.text =
            typedArray.getString(R.styleable.DoubleTextLayout_axsUIPrimaryText)
        typedArray.getColorStateListCompat(
            context,
            R.styleable.DoubleTextLayout_axsUIPrimaryTextColor
        )?.let(primaryTextView::setTextColor)
        // Size is applied in pixels only when the attribute is positive; the -1 default means
        // absent.
        typedArray.getDimensionPixelSize(R.styleable.DoubleTextLayout_axsUIPrimaryTextSize, -1)
            .takeIf { it > 0 }
            ?.let {
                val textSize: Float = it.toFloat()
                primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

        secondaryTextView = AppCompatTextView(ContextThemeWrapper(
            context,
            typedArray.getResourceId(R.styleable.DoubleTextLayout_axsUISecondaryTextStyle, 0)
        ))

        secondaryTextView.text =
            typedArray.getString(R.styleable.DoubleTextLayout_axsUISecondaryText)
        typedArray.getColorStateListCompat(
            context,
            R.styleable.DoubleTextLayout_axsUISecondaryTextColor
        )?.let(secondaryTextView::setTextColor)
        typedArray.getDimensionPixelSize(R.styleable.DoubleTextLayout_axsUISecondaryTextSize, -1)
            .takeIf { it > 0 }
            ?.let {
                val textSize: Float = it.toFloat()
                secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

        // A gravity of 0 counts as unset and keeps each view's styled gravity; any other value
        // goes to both.
        typedArray.getInteger(R.styleable.DoubleTextLayout_android_gravity, 0)
            .takeIf { it != 0 }
            ?.run {
                primaryTextView.gravity = this
                secondaryTextView.gravity = this
            }

        // Both views mirror this layout's pressed and selected states, so their color state lists
        // follow the layout.
        primaryTextView.isDuplicateParentStateEnabled = true
        secondaryTextView.isDuplicateParentStateEnabled = true

        addView(primaryTextView)
        addView(secondaryTextView)

        if (primaryTextView.text.isBlank()) {
            primaryTextView.makeGone()
        }
        if (secondaryTextView.text.isBlank()) {
            secondaryTextView.makeGone()
        }

        // This must come after addView, because only then do the views have margin layout params;
        // the gap goes on top for VERTICAL and on the left otherwise, using the orientation read
        // by the LinearLayout constructor.
        typedArray.getDimensionPixelSize(R.styleable.DoubleTextLayout_axsUITextMargin, 0)
            .run {
                (secondaryTextView.layoutParams as MarginLayoutParams).apply {
                    if (orientation == VERTICAL) {
                        topMargin = this@run
                    } else {
                        leftMargin = this@run
                    }
                }
            }
        // Recycled last; typedArray must not be read after this.
        typedArray.recycle()
    }

    lateinit var primaryTextView: AppCompatTextView
        private set
    lateinit var secondaryTextView: AppCompatTextView
        private set

    /**
     * Setting text also updates visibility from whether the value is null or blank.
     */
    var primaryText: CharSequence?
        set(value) {
            primaryTextView.text = value
            primaryTextView.makeVisibleOrGone(!value.isNullOrBlank())
        }
        get() = primaryTextView.text
    var secondaryText: CharSequence?
        set(value) {
            secondaryTextView.text = value
            secondaryTextView.makeVisibleOrGone(!value.isNullOrBlank())
        }
        get() = secondaryTextView.text

    /**
     * JvmName avoids a JVM signature clash with the property setter, so Java callers use
     * putPrimaryText.
     */
    @JvmName("putPrimaryText")
    fun setPrimaryText(text: CharSequence?) { primaryText = text }

    @JvmName("putSecondaryText")
    fun setSecondaryText(text: CharSequence?) { secondaryText = text }

    /**
     * Children follow the layout's enabled state so their disabled colors show together.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        primaryTextView.isEnabled = enabled
        secondaryTextView.isEnabled = enabled
    }
}
