/*
 * Shows a bottom sheet of social sign-in buttons driven by the provider list given to the
 * constructor. When the dialog shows, the sheet container's background is set transparent so only
 * the inflated layout's own styling is visible. After the view is created, each known button is
 * paired with the first provider entry for the same option. A paired button follows that entry's
 * enabled flag, and a click runs its handler and then dismisses the sheet. Buttons with no
 * matching entry are hidden.
 */
package com.belrelia.sdk.ui.content.auth.signin

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.belrelia.sdk.core.models.AXSSocialLoginOption
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SignInWaysDialog(
    private val providers: List<SignIn.ProviderData>
) : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Make the bottom sheet's own background transparent
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialog ->
                val sheet: FrameLayout? =
                    (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
                // The lookup happens in the show listener, after the dialog's views exist, and the
                // safe call tolerates a missing container.
                sheet?.background = ColorDrawable(Color.TRANSPARENT)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.axs_auth_sign_in_ways_dialog, container, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buttonBindings = mapOf(
            AXSSocialLoginOption.APPLE to requireView().findViewById<Button>(R.id.axsSignInWayApple),
            AXSSocialLoginOption.BLIZZARD to requireView().findViewById<Button>(R.id.axsSignInWayBlizzard),
        )

        for (binding in buttonBindings) {
            // Only the first entry per option counts, so later duplicates in the list are ignored.
            val providerData = providers.firstOrNull { it.provider == binding.key }
            if (providerData != null) {
                binding.value.makeVisibleOrGone(providerData.isEnabled)
                binding.value.setOnClickListener {
                    providerData.handler()
                    // The handler runs before dismiss, so it starts while the sheet is still
                    // attached.
                    dismiss()
                }
            } else {
                binding.value.makeGone()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
