/*
 * Acts as one dialog click listener whose behaviour depends on a kind tag fixed by the constructor
 * used. A request gets the deny answer, a shared IntRef records the tapped list index, or an
 * Activity opens this app's system settings page.
 */
package app.report

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.layout.DialogRequest
import kotlin.jvm.internal.Ref

class DialogClickHandler private constructor(
    private val kind: Int,
    private val target: Any,
) : DialogInterface.OnClickListener {

    constructor(dialog: DialogRequest<*>) : this(0, dialog)
    constructor(selectedItem: Ref.IntRef) : this(1, selectedItem)
    constructor(activity: Activity) : this(2, activity)

    override fun onClick(di: DialogInterface, element: Int) {
        // For kind 1, element is the tapped item's index, and the IntRef is the same object the
        // list dialog's OK listener receives. Any kind other than 0 or 1 opens settings in a new
        // task that clears the existing one.
        when (kind) {
            0 -> (target as DialogRequest.ConfirmRequest).complete(false)
            1 -> (target as Ref.IntRef).element = element
            else -> (target as Activity).startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", target.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
