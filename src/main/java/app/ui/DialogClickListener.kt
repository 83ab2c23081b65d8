/*
 * Wraps each kind of dialog button action in a lambda, chosen by the constructor, behind one
 * DialogInterface.OnClickListener. The DialogRequest constructors complete the request with the
 * current text, date-time or selection index and ignore which button was pressed. Their cast to
 * the matching request subtype throws if a different subtype is passed.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.widget.EditText
import app.layout.DialogRequest
import app.textfield.DateTimePickerView
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.calreren.sdk.infra.JGOAndroidSystemSettings
import kotlin.jvm.internal.Ref

class DialogClickListener private constructor(
    val fn: (dialog: DialogInterface?, which: Int) -> Unit,
) : DialogInterface.OnClickListener {
    /**
     * Reflectively calls the builder's private lambda$setUpDialogView$1 method, so this depends on
     * that method existing with exactly this signature.
     */
    constructor(builder: TrackSelectionDialogBuilder, listView: TrackSelectionView) :
        this({ dialog, which -> TrackSelectionDialogBuilder::class.java.getDeclaredMethod("lambda\$setUpDialogView\$1", TrackSelectionView::class.java, DialogInterface::class.java, Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(builder, listView, dialog, which) })

    constructor(request: DialogRequest<*>, editText: EditText) :
        this({
                _, _ -> (request as DialogRequest.DismissRequest).complete(editText.text.toString())
        })

    constructor(request: DialogRequest<*>, view: DateTimePickerView) :
        this({
                _, _ -> (request as DialogRequest.DateTimePickerRequest).complete(view.getSelectedDateTime())
        })

    constructor(request: DialogRequest<*>, selectionIndex: Ref.IntRef) :
        this({
                // The IntRef is read at click time, so the latest selection is sent.
                _, _ -> (request as DialogRequest.ListPickerRequest).complete(selectionIndex.element)
        })

    internal constructor(systemSettings: JGOAndroidSystemSettings, activity: Activity) :
        this({
                _, _ ->
            systemSettings.logger.debug("JGOSystemSettings") { "Opening location settings" }
            // The result comes back through the activity's onActivityResult with request code 818.
            activity.startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                818,
            )
        })

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fn(dialog, which)
    }
}
