/*
 * FrameLayout banner configured through chained calls (message, button or icon, autoHide, onClick)
 * that only store state. show() pushes that state into the inflated views, picks the background
 * colour for the type, and schedules the automatic hide. Colours come from styled attributes, with
 * Axs_Style_AxsBanner as the default style and transparent as the fallback. Clicking either button
 * runs the stored action and hides the banner when isHideOnClick is true. reset() clears content
 * and callbacks but keeps type, duration and isHideOnClick.
 */
package com.belrelia.sdk.ui.template

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText

/**
 * Banner is used to display errors, warnings, info messages.
 * It can be displayed over any view.
 *
 * Banner constructor has `attrs` parameter. So you can add it into any layout you want.
 *
 */
class AXSBanner : FrameLayout {

    /**
     * Zero means no auto-hide, because show() only posts the hide when duration is positive.
     */
    private var duration: Long = 0L
    private var type: Type = Type.Info
    private var message: String = ""
    /**
     * When set, this takes precedence over message in show(). message(type, String) does not clear
     * it, so a plain string set after a spannable is only shown once reset() is called.
     */
    private var spannedMessage: Spannable? = null
    private var buttonText: String? = null
    private var buttonIcon: Int? = null
    private var action: ((AXSBanner) -> Unit)? = null
    private var onHideListener: (() -> Unit)? = null
    /**
     * The listener runs only on this timed hide, not on a button click or a direct hide() call.
     */
    private val autoHideAction = Runnable {
        hide()
        onHideListener?.invoke()
    }
    /**
     * Set by button(). icon() leaves it unchanged.
     */
    var isHideOnClick: Boolean = true
    private var infoBackgroundColor: Int = 0
    private var warningBackgroundColor: Int = 0
    private var successBackgroundColor: Int = 0
    private var errorBackgroundColor: Int = 0


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        context.inflate(R.layout.axs_widget_banner, this, true)
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.AXSBanner,
            defStyleAttr,
            R.style.Axs_Style_AxsBanner
        )
        // A colour missing from both the XML attributes and the default style falls back to
        // transparent.
        infoBackgroundColor = attributes.getColor(R.styleable.AXSBanner_axsUIInfoBackgroundColor, Color.TRANSPARENT)
        warningBackgroundColor =
            attributes.getColor(R.styleable.AXSBanner_axsUIWarningBackgroundColor, Color.TRANSPARENT)
        successBackgroundColor =
            attributes.getColor(R.styleable.AXSBanner_axsUISuccessBackgroundColor, Color.TRANSPARENT)
        errorBackgroundColor = attributes.getColor(R.styleable.AXSBanner_axsUIErrorBackgroundColor, Color.TRANSPARENT)
        attributes.recycle()

        // One listener is shared by both buttons and reads action at click time. Later button() or
        // icon() calls therefore change the behaviour without re-registering.
        val listener = OnClickListener {
            action?.invoke(this)
            if (isHideOnClick) {
                hide()
            }
        }
        findViewById<ImageView>(R.id.axsBannerImageBtn).setOnClickListener(listener)
        findViewById<Button>(R.id.axsBannerTextBtn).setOnClickListener(listener)
        // This makes links inside HTML or spannable message text clickable.
        findViewById<TextView>(R.id.axsBannerMessage).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Set type and message.
     */
    fun message(type: Type, message: String): AXSBanner {
        this.type = type
        this.message = message
        return this
    }

    /**
     * Set type and message in resource id.
     */
    fun message(type: Type, strResId: Int): AXSBanner {
        message(type, context.getString(strResId))
        return this
    }

    /**
     * Only spannedMessage is set here, and the plain message is left as it was.
     */
    fun message(type: Type, spannable: Spannable): AXSBanner {
        this.type = type
        this.spannedMessage = spannable
        return this
    }

    /**
     * Set text for button
     */
    fun button(
        text: String,
        isHideOnClick: Boolean = true,
        action: ((AXSBanner) -> Unit)? = null
    ): AXSBanner {
        this.buttonText = text
        // Text and icon exclude each other: button() clears the icon and icon() clears the text.
        // As a result, show() makes at most one of the two buttons visible.
        this.buttonIcon = null
        this.action = action
        this.isHideOnClick = isHideOnClick

        return this
    }

    /**
     * Set text resource for button
     */
    fun button(
        @StringRes textResId: Int,
        isHideOnClick: Boolean = true,
        action: ((AXSBanner) -> Unit)? = null
    ): AXSBanner {
        val text = context.getString(textResId)

        return button(text, isHideOnClick, action)
    }

    /**
     * Set icon for button
     */
    fun icon(@DrawableRes iconResId: Int, action: ((AXSBanner) -> Unit)? = null): AXSBanner {
        this.buttonIcon = iconResId
        this.buttonText = null
        this.action = action

        return this
    }

    /**
     * Hide message after the given duration
     */
    fun autoHide(
        duration: Long = DEFAULT_AUTO_HIDE_DURATION,
        onHideListener: (() -> Unit)? = null
    ): AXSBanner {
        this.duration = duration
        this.onHideListener = onHideListener

        return this
    }

    /**
     * Callback on banner click
     */
    fun onClick(listener: ((AXSBanner) -> Unit)?): AXSBanner {
        // This replaces any click listener on the banner itself. Passing null installs a listener
        // that does nothing.
        setOnClickListener { listener?.invoke(this) }

        return this
    }

    /**
     * Reset banner properties to default
     */
    fun reset(): AXSBanner {
        buttonIcon = null
        buttonText = null
        action = null
        onHideListener = null

        // The type is kept, so show() after reset() still uses the last colour.
        message = ""
        spannedMessage = null

        return this
    }

    fun show() {
        // Example: after message(Error, spannable) then reset() then message(Info, "Hi"),
        // spannedMessage is null, so "Hi" is rendered as HTML on the info colour.
        spannedMessage?.let {
            findViewById<TextView>(R.id.axsBannerMessage).text = it
        } ?: run {
            findViewById<TextView>(R.id.axsBannerMessage).setHtmlText(message)
        }
        val bg = when (type) {
            Type.Info -> infoBackgroundColor
            Type.Warning -> warningBackgroundColor
            Type.Success -> successBackgroundColor
            Type.Error -> errorBackgroundColor
        }
        setBackgroundColor(bg)
        // The image and text are only updated when non-null. The visibility calls below then hide
        // whichever button has no content.
        buttonIcon?.let {
            findViewById<ImageView>(R.id.axsBannerImageBtn).setImageResource(it)
        }
        buttonText?.let {
            findViewById<Button>(R.id.axsBannerTextBtn).text = it
        }
        findViewById<ImageView>(R.id.axsBannerImageBtn).makeVisibleOrGone(buttonIcon != null)
        findViewById<Button>(R.id.axsBannerTextBtn).makeVisibleOrGone(buttonText != null)
        makeVisible()

        // duration survives reset(), so later shows keep auto-hiding. With autoHide() defaults,
        // the banner hides 3000 ms after the latest show; a hide pending from an earlier show is
        // cancelled.
        removeCallbacks(autoHideAction)
        if (duration > 0) {
            postDelayed(autoHideAction, duration)
        }
    }

    fun hide(): AXSBanner {
        return makeGone()
    }

    enum class Type {
        Info,
        Warning,
        Success,
        Error
    }


    companion object {

        /**
         * The default delay for autoHide(), in milliseconds.
         */
        const val DEFAULT_AUTO_HIDE_DURATION = 3000L
    }
}
