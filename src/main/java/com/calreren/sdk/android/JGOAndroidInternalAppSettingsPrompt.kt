/*
 * Shows a modal debug dialog that lets the user override the running app's settings, and suspends
 * the caller until the user confirms or cancels. fetchSettings builds a two-column table through
 * createRow, giving each control a resource id. It then looks each control up by that id to fill
 * it from currentSettings, and reads it again when OK is pressed. OK writes the compose switch
 * into the shared BooleanHolder and resumes with a new Settings; if the compose value changed, it
 * asks appDelegate to run JGOMainActivity::recreate on the main thread. CANCEL, a dialog cancel or
 * cancelling the coroutine ends both the dialog and the coroutine.
 */
package com.calreren.sdk.android

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.IdRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.calreren.sdk.R
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.infra.JGOInternalAppSettings.Settings
import com.calreren.sdk.infra.JGOLogger
import app.bridge.ActivityInteractor
import app.bridge.PlatformInfo
import app.bridge.SettingsRepository
import app.report.BooleanHolder
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.calreren.sdk.property.PropertyCode

/**
 * Prompts the user for internal App Settings in a debug dialog that lets you override them for
 * the currently running instance of the app.
 */
internal class JGOAndroidInternalAppSettingsPrompt(
    private val platform: PlatformInfo,
    private val appDelegate: ActivityInteractor,
    private val logger: JGOLogger,
    private val composeToggle: BooleanHolder
) : SettingsRepository {

    /**
     * Resumes at most once, with Settings read from the controls when OK is pressed. Without a
     * main activity it throws CancellationException before any view is built, so the caller sees
     * cancellation and no dialog appears.
     */
    override suspend fun fetchSettings(
        currentSettings: Settings,
        deviceToken: String?,
        apps: List<PropertyCode>?
    ): Settings = suspendCancellableCoroutine { cont ->
        val activity = appDelegate.mainActivity ?: throw CancellationException()
        // The Property row exists only when apps is given; otherwise spinner stays null and OK
        // keeps currentSettings.property.
        val useSpinner = apps != null
        val table = TableLayout(activity).apply {
            layoutParams =
                TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        JGOAndroidDisplay.dpToPx(10, activity),
                        0,
                        JGOAndroidDisplay.dpToPx(10, activity),
                        0
                    )
                }
            gravity = Gravity.CENTER
            // Column 1 holds the controls, so stretching it lets the edit texts and spinner take
            // the width left after the labels.
            setColumnStretchable(1, true)
            // Rows appear in the order they are added here, top to bottom.
            if (useSpinner) {
                addView(
                    createRow(
                        "Property",
                        elementId = R.id.debug_dialog_property_spinner,
                        element = DebugDialogTableRow.SPINNER,
                        activity
                    )
                )
            }
            addView(
                createRow(
                    "Server",
                    elementId = R.id.debug_dialog_server_edittext,
                    element = DebugDialogTableRow.EDITTEXT,
                    activity
                )
            )
            addView(
                createRow(
                    "App ID",
                    elementId = R.id.debug_dialog_app_id,
                    element = DebugDialogTableRow.EDITTEXT,
                    activity
                )
            )
            addView(
                createRow(
                    "Secure",
                    elementId = R.id.debug_dialog_secure_switch,
                    element = DebugDialogTableRow.SWITCH,
                    activity
                )
            )
            addView(
                createRow(
                    "Clear Data",
                    elementId = R.id.debug_dialog_cleardata_switch,
                    element = DebugDialogTableRow.SWITCH,
                    activity
                )
            )
            addView(
                createRow(
                    "Debug",
                    elementId = R.id.debug_dialog_debug_switch,
                    element = DebugDialogTableRow.SWITCH,
                    activity
                )
            )
            addView(
                createRow(
                    "Compose",
                    elementId = R.id.debug_dialog_compose_switch,
                    element = DebugDialogTableRow.SWITCH,
                    activity
                )
            )
            addView(
                createRow(
                    "Device Token",
                    elementId = R.id.debug_dialog_device_token_text,
                    element = DebugDialogTableRow.TEXTVIEW,
                    activity
                )
            )
        }
        // This tests the same condition as useSpinner, so the spinner row was added above and the
        // non-null assertion holds.
        val spinner = if (apps != null) {
            table.findViewById<Spinner>(R.id.debug_dialog_property_spinner)!!
                .apply {
                    adapter = ArrayAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        apps
                    ).apply {
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }
                    // Starts the spinner on the current property, e.g. apps [A, B, C] with current
                    // B selects position 1.
                    val pos = apps.indexOf(currentSettings.property)
                    setSelection(pos)
                }
        } else {
            null
        }
        // Each lookup below relies on createRow having given the control this exact id; a row left
        // out of the table above would make its assertion throw.
        val serverEdittext = table.findViewById<EditText>(R.id.debug_dialog_server_edittext)!!
            .apply { setText(currentSettings.server) }
        // appId is a nullable Int; it is shown as text and parsed back with toIntOrNull on OK.
        val appId = table.findViewById<EditText>(R.id.debug_dialog_app_id)!!
            .apply { setText(currentSettings.appId?.toString()) }
        val secureSwitch = table.findViewById<SwitchMaterial>(R.id.debug_dialog_secure_switch)!!
            .apply { isChecked = currentSettings.isSecure }
        // This is left unchecked each time, so clearData is true only when the user turns it on
        // in this dialog.
        val clearDataSwitch = table.findViewById<SwitchMaterial>(R.id.debug_dialog_cleardata_switch)!!
        val debugSwitch = table.findViewById<SwitchMaterial>(R.id.debug_dialog_debug_switch)!!
            .apply { isChecked = currentSettings.isDebugEnabled }
        val composeSwitch = table.findViewById<SwitchMaterial>(R.id.debug_dialog_compose_switch)!!
            .apply { isChecked = composeToggle.value }
        table.findViewById<TextView>(R.id.debug_dialog_device_token_text)!!
            .apply { text = deviceToken }
        val dialog = MaterialAlertDialogBuilder(activity)
            .setTitle("")
            .setView(table)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                // The old value is read before the holder is overwritten so the change check below
                // can compare them.
                val oldCompose = composeToggle.value
                val newCompose = composeSwitch.isChecked
                composeToggle.value = newCompose
                cont.resume(
                    Settings(
                        property = spinner?.selectedItem as? PropertyCode
                            ?: currentSettings.property,
                        server = serverEdittext.text.toString().trim(),
                        appId = appId.text.toString().trim().toIntOrNull(),
                        isSecure = secureSwitch.isChecked,
                        clearData = clearDataSwitch.isChecked,
                        isDebugEnabled = debugSwitch.isChecked
                    )
                )
                // The recreate request is made only when the compose toggle actually flipped, so
                // pressing OK with it unchanged does not recreate.
                if (newCompose != oldCompose) {
                    appDelegate.runOnMainThread(JGOMainActivity::recreate)
                }
            }
            .setNegativeButton("CANCEL") { dialog, _ -> dialog.cancel() }
            .setOnCancelListener { cont.cancel() }
            .create()
        // Touches outside do not dismiss the dialog, so it is closed only through its buttons or
        // another cancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // If the caller's coroutine is cancelled while the dialog shows, this closes it; the
        // cancel listener's cont.cancel() then does nothing, because the continuation is already
        // cancelled.
        cont.invokeOnCancellation { dialog.cancel() }
    }

    /**
     * Builds one table row of a text label and one control chosen by element. elementId is the
     * only handle fetchSettings has on the control, so each id must be unique within the table.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public fun createRow(
        labelId: String,
        @IdRes elementId: Int,
        element: DebugDialogTableRow,
        context: Context
    ): TableRow = TableRow(context).apply {
        background = null
        addView(
            TextView(context).apply {
                val params = TableRow.LayoutParams().apply {
                    // The label gets a 5 dp left margin and 3 dp padding on every side, both
                    // converted to pixels for the activity's display.
                    setMargins(JGOAndroidDisplay.dpToPx(5, context), 0, 0, 0)
                }
                val pad = JGOAndroidDisplay.dpToPx(3, context)
                setPadding(pad, pad, pad, pad)
                text = labelId
                textSize = 18f
                layoutParams = params
            }
        )
        addView(
            when (element) {
                // Switches wrap their content and keep their natural size instead of stretching
                // across column 1.
                DebugDialogTableRow.SWITCH -> SwitchMaterial(context).apply {
                    val params = TableRow.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    id = elementId
                    showText = true
                    layoutParams = params
                }

                DebugDialogTableRow.EDITTEXT -> EditText(context).apply {
                    val params = TableRow.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    id = elementId
                    // Single-line input keeps the Server and App ID fields one row tall.
                    setSingleLine()
                    layoutParams = params
                }

                DebugDialogTableRow.TEXTVIEW -> TextView(context).apply {
                    val params = TableRow.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The 10 dp right margin matches the table's own side margin, and right
                        // gravity pushes the device token to that edge.
                        setMargins(0, 0, JGOAndroidDisplay.dpToPx(10, context), 0)
                    }
                    textSize = 18f
                    gravity = Gravity.RIGHT
                    id = elementId
                    layoutParams = params
                }

                DebugDialogTableRow.SPINNER -> Spinner(context).apply {
                    val params = TableRow.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    id = elementId
                    layoutParams = params
                }
            }
        )
    }

    public companion object {
        /**
         * Each value selects which control createRow places beside the label.
         */
        public enum class DebugDialogTableRow {
            EDITTEXT,
            SWITCH,
            TEXTVIEW,
            SPINNER
        }
    }
}
