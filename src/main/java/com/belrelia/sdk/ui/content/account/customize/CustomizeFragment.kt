/*
 * Shows the user's mobile ID screen with a button that cycles through colour themes. onViewCreated
 * first decides whether switching is offered and builds the theme list. It then inflates themed
 * content through setupThemedView and wires the user header, the mobile ID view, its warning
 * banner and the pager indicator. Each switch inflates a new content view under the next theme and
 * stacks it over the old one in the root layout. The new view is revealed in a circle from the
 * last touch point, and the old view is removed once that reveal has run. The button's touch
 * listener records that point before its click listener starts the switch.
 */
package com.belrelia.sdk.ui.content.account.customize

import android.app.AlertDialog
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.ext.applyTheme
import com.belrelia.sdk.ui.base.utils.ext.getChildPosition
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.base.utils.ext.isAXSApp
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.widgets.InsetsFrameLayout
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.data.uiPreferences
import com.belrelia.sdk.ui.data.repositories.SpecialTheme
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSFlashUserInfo
import com.belrelia.sdk.ui.template.AXSTipsPopup
import com.belrelia.sdk.ui.template.mobileid.AXSMobileIdView

internal class CustomizeFragment: BaseFragment() {
    companion object {
        private const val ANIMATION_DURATION = 800L
    }

    /**
     * Lazy, so the view model is first fetched when onViewCreated reads it.
     */
    private val model by lazy { getViewModel(CustomizeViewModel::class, null) }
    private val uiPrefs = Services.uiPreferences

    /**
     * Holds the most recently inflated themed view and is replaced on every theme switch.
     */
    private lateinit var content: View
    /**
     * Position of the last release on the switch button, in root-layout coordinates, used as the
     * reveal centre; it stays 0 until the first release.
     */
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f

    /**
     * Set once in onViewCreated; it also decides whether the first-use tooltip may appear.
     */
    private var shouldCustomize = false
    /**
     * Must be assigned before setupThemedView runs, because that method indexes into it.
     */
    private lateinit var themes: List<ThemeData>

    init {
        configureFragment {
            setLayout(R.layout.axs_customize_fragment)
            setBotBarVisible(false)
            setToolbarVisible(false)
            setTranslucentStatusBar(true)
            setTranslucentToolbar(true)
            setSecure(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside the AXS app the view model decides; elsewhere switching is offered only while the
        // special theme has not already been customized.
        shouldCustomize = if (context?.isAXSApp() == true) {
            model.isCustomizationSupported
        } else {
            !model.isSpecialThemeCustomized
        }

        if (shouldCustomize) {
            themes = listOf(
                ThemeData(SpecialTheme.Orchid, getString(R.string.axs_customize_theme_orchid)),
                ThemeData(SpecialTheme.Peach, getString(R.string.axs_customize_theme_peach)),
                ThemeData(SpecialTheme.Mojito, getString(R.string.axs_customize_theme_mojito)),
                ThemeData(SpecialTheme.Daffodil, getString(R.string.axs_customize_theme_daffodil))
            )
            // indexOfFirst yields -1 when the current theme is not one of the four, so the screen
            // falls back to Orchid at index 0.
            val selectedThemeIdx = themes.indexOfFirst { it.theme == model.currentTheme }
            setupThemedView(if (selectedThemeIdx >= 0) selectedThemeIdx else 0)
        } else {
            // A one-entry list lets setupThemedView(0) work unchanged; the switch button and
            // divider are hidden because there is nothing to cycle to.
            val theme = if (model.isSpecialThemeCustomized) SpecialTheme.Custom else SpecialTheme.DEFAULT
            themes = listOf(ThemeData(theme, ""))
            // This local shadows the field but refers to the same view that setupThemedView just
            // stored.
            val content = setupThemedView(0)
            content.findViewById<Button>(R.id.axsCustomizeSwitchThemeBtn).makeGone()
            requireView().findViewById<View>(R.id.axsCustomizeToolbarDivider).makeGone()
        }

        requireView().findViewById<ImageView>(R.id.axsCustomizeCloseBtn).setOnClickListener { navigateUp() }

        requireView().findViewById<AXSFlashUserInfo>(R.id.axsCustomizeInfo).init(
            // Caption
            requireContext().getString(R.string.axs_mobile_id_caption),
            // Name
            model.user.let { getString(R.string.axs_customize_name_format, it.firstName, it.lastName) },
            // Picture url
            model.user.image
            // About dialog listener
        ) {
            // The OK handler is empty; pressing it only closes the dialog.
            AlertDialog.Builder(context)
                .setTitle(R.string.axs_mobile_id_about_title)
                .setMessage(R.string.axs_mobile_id_about_content)
                .setPositiveButton(R.string.axs_mobile_id_about_btn_ok) { _, _ -> }
                .show()
        }

        requireView().findViewById<AXSMobileIdView>(R.id.axsCustomizeUserMobileId).init(this)
            .setOnRefreshListener {
                // The indicator shows only for more than one item; with a single barcode it is
                // gone.
                requireView().findViewById<RecyclerViewPagerIndicator>(R.id.axsCustomizePagerIndicator)
                    .makeVisibleOrGone(it.itemsCount > 1)
                requireView().findViewById<RecyclerViewPagerIndicator>(R.id.axsCustomizePagerIndicator).flush(true)
            }
            .setOnReloadListener {
                // true hides the banner, while false resets it and shows the refresh-error
                // warning.
                if (it) {
                    requireView().findViewById<AXSBanner>(R.id.axsCustomizeBanner).hide()
                } else {
                    requireView().findViewById<AXSBanner>(R.id.axsCustomizeBanner)
                        .reset()
                        .icon(R.drawable.axs_ic_close)
                        .message(AXSBanner.Type.Warning, R.string.axs_ticket_detail_mobile_id_refresh_error)
                        .show()
                }
            }
            .onNavigateToWebPage {
                getNavController().navigate(
                        R.id.action_axs_customize_to_web_page,
                        WebPageViewModel(it, "", true)
                )
            }
            .show()

        // Each indicator dot is marked activated while its page in the barcode pager is selected.
        requireView().findViewById<RecyclerViewPagerIndicator>(R.id.axsCustomizePagerIndicator).bind(
            requireView().findViewById<AXSMobileIdView>(R.id.axsCustomizeUserMobileId).getBarcodesViewPager(),
            R.layout.axs_indicator_light
        ) { v, _, selected -> v.isActivated = selected}
    }

    /**
     * Inflates the content for themes[themeIndex], wires its switch button and adds it to the
     * root. When an older view is already present, it also saves and applies the theme and
     * animates the swap. It returns the new view.
     */
    private fun setupThemedView(themeIndex: Int): View {
        val data = themes[themeIndex]
        // Wrapping the context makes views inflated from it resolve attributes from the chosen
        // theme.
        val ctx = ContextThemeWrapper(context, data.theme.id)

        // attachToRoot is false, so the addView call below decides when the view joins the root,
        // on top of any old one.
        content = ctx.inflate(
            R.layout.axs_customize_content,
            requireView().findViewById<InsetsFrameLayout>(R.id.axsCustomizeRoot),
            false
        )

        var tooltip: AXSTipsPopup? = null
        val btn = content.findViewById<Button>(R.id.axsCustomizeSwitchThemeBtn)
        // The flag is stored before showing, so the tip appears once even if the screen is rebuilt
        // while it is open.
        if (shouldCustomize && !uiPrefs.customizeToolTipShowed) {
            uiPrefs.customizeToolTipShowed = true

            tooltip = AXSTipsPopup
                .show(this, R.layout.axs_customize_tip, btn, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }

        btn.text = data.label
        // Returning false lets the event continue, so the click listener still fires after
        // ACTION_UP. getChildPosition supplies the button's offset, which turns the event's
        // button-relative coordinates into root coordinates.
        btn.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_UP) {
                    v?.let {
                        val position = Point()
                        requireView().findViewById<InsetsFrameLayout>(R.id.axsCustomizeRoot)
                            .getChildPosition(it, position)
                        lastTouchX = event.x + position.x
                        lastTouchY = event.y + position.y
                    }
                }
                return false
            }
        })
        // Each listener captures the themeIndex of the call that created it. With four themes, a
        // click at index 3 moves to (3 + 1) % 4 = 0.
        btn.setOnClickListener{
            tooltip?.close()
            setupThemedView((themeIndex + 1) % themes.size)
        }

        requireView().findViewById<FrameLayout>(R.id.axsCustomizeRoot).addView(content)
        requireView().findViewById<InsetsFrameLayout>(R.id.axsCustomizeRoot).requestApplyInsets()

        // A second child means an earlier content view sits at index 0, so this call is a switch
        // and not the first setup.
        if (requireView().findViewById<InsetsFrameLayout>(R.id.axsCustomizeRoot).childCount > 1) {
            val oldContent = requireView().findViewById<InsetsFrameLayout>(R.id.axsCustomizeRoot).getChildAt(0)

            model.saveSelectedTheme(data.theme)
            activity?.applyTheme(data.theme.id)

            // The reveal grows from radius 0 to the larger side of the root; a 1080×1920 root
            // gives 1920.
            ViewAnimationUtils.createCircularReveal(
                content,
                lastTouchX.toInt(),
                lastTouchY.toInt(),
                0f,
                Math.max(
                    requireView().findViewById<InsetsFrameLayout>(R.id.axsCustomizeRoot).width,
                    requireView().findViewById<InsetsFrameLayout>(R.id.axsCustomizeRoot).height
                ).toFloat()
            ).apply {
                duration = ANIMATION_DURATION
                start()
            }
            // This animation changes no properties; its start delay matches the reveal duration,
            // so the old view is removed only after the 800 ms reveal.
            oldContent.animate().setStartDelay(ANIMATION_DURATION).withEndAction {
                // The screen may have been left meanwhile, and its view with it.
                view?.findViewById<InsetsFrameLayout>(R.id.axsCustomizeRoot)?.removeView(oldContent)
                System.gc()
            }.start()
        }

        return content
    }

    /**
     * Pairs a theme with its button label; the label is empty in the single-theme case, where the
     * button is hidden.
     */
    data class ThemeData(val theme: SpecialTheme, val label: String)
}
