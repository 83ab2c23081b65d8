/*
 * Turns each DialogRequest variant into Android UI on one activity. The variants become Material
 * date and time pickers, an AlertDialog around a DateTimePickerView, message and confirm dialogs,
 * toasts, a single-choice list, a masked password prompt and a login form. Each dialog is wired to
 * listener objects built from the request, plus in some cases a view, the picker or a shared
 * index. Only the toast branch completes its request here.
 */
package app.report

import android.os.Build
import android.os.CountDownTimer
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import app.interop.dateTimeToEpochMillis
import app.layout.DialogRequest
import app.textfield.DateTimePickerView
import app.ui.DialogClickListener
import app.ui.TimePickerConfirmListener
import app.util.JGODateTime
import app.util.JGOTime
import app.util.UTC
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.calreren.sdk.R
import com.calreren.sdk.android.JGOAndroidDisplay
import kotlin.jvm.internal.Ref

/**
 * Keeps only the activity, which serves as the context for every view and dialog and supplies the
 * fragment manager for the Material pickers.
 */
internal class DialogPresenter(
    private val activity: AppCompatActivity,
) {

    /**
     * It builds views and shows dialogs, so it must run on the main thread.
     */
    fun showDialog(request: DialogRequest<*>) {
        when (request) {
            is DialogRequest.DatePickerRequest -> {
                // Start, end and selected dates are anchored at noon and converted in UTC.
                // MaterialDatePicker works in UTC milliseconds, and noon keeps each value well
                // inside its calendar day.
                val start = dateTimeToEpochMillis(
                    JGODateTime(request.start, JGOTime.NOON),
                    UTC
                ).millis
                val end = dateTimeToEpochMillis(
                    JGODateTime(request.end, JGOTime.NOON),
                    UTC
                ).millis
                val startingPoint = dateTimeToEpochMillis(
                    JGODateTime(request.selectedDate, JGOTime.NOON),
                    UTC
                ).millis

                val builder: MaterialDatePicker.Builder<Long> =
                    MaterialDatePicker.Builder.datePicker()
                        .setTitleText(request.title)
                        .setSelection(startingPoint)

                // setOpenAt picks the month shown first, and setStart and setEnd bound the months
                // the calendar can page through. Selectable days are decided by the validator
                // below.
                val dateBuilder = CalendarConstraints.Builder()
                    .setOpenAt(startingPoint)
                    .setStart(start)
                    .setEnd(end)

                // allOf accepts a day only when both validators accept it, so the forward bound
                // from start and the backward bound from end apply together.
                val dateValidator = CompositeDateValidator.allOf(
                    listOf(
                        DateValidatorPointForward.from(start),
                        DateValidatorPointBackward.before(end),
                    )
                )
                dateBuilder.setValidator(dateValidator)
                builder.setCalendarConstraints(dateBuilder.build())

                val datePicker = builder.build()
                datePicker.addOnPositiveButtonClickListener(DatePickerConfirmListener(request))
                datePicker.addOnDismissListener(DialogCancelListener(request, 0))
                // showNow commits the picker fragment synchronously through the activity's support
                // fragment manager, with no tag.
                datePicker.showNow(activity.supportFragmentManager, null)
            }

            is DialogRequest.TimePickerRequest -> {
                // This builds a time picker, always on a 12-hour clock. It opens at the hour and
                // minute of the request's selected value.
                val datePicker = MaterialTimePicker.Builder()
                    .setTitleText(request.title)
                    .setHour(request.selectedDate.hour)
                    .setMinute(request.selectedDate.minute)
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .build()
                // The confirm listener receives the picker instance along with the request.
                datePicker.addOnPositiveButtonClickListener(TimePickerConfirmListener(request, datePicker))
                datePicker.addOnDismissListener(DialogDismissListener(request, 1))
                datePicker.showNow(activity.supportFragmentManager, null)
            }

            is DialogRequest.DateTimePickerRequest -> {
                // The custom view is given the selected value and the start and end bounds.
                // MATCH_PARENT width lets it span the dialog.
                val view = DateTimePickerView(
                    activity,
                    request.selectedDate,
                    request.start,
                    request.end,
                ).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                val dialog = AlertDialog.Builder(activity)
                    .setTitle(request.title)
                    .setView(view)
                    .setOnDismissListener(DialogDismissHandler(request, 2))
                    .setPositiveButton("OK", DialogClickListener(request, view))
                    .create()
                // Outside touches no longer cancel the dialog. Back can still cancel it, because
                // setCancelable is not turned off here, unlike in the login branch.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }

            is DialogRequest.MessageRequest -> MaterialAlertDialogBuilder(activity)
                .setTitle(request.title ?: "")
                .setMessage(request.msg)
                .setOnDismissListener(DialogCancelListener(request, 1))
                .setPositiveButton(request.btnText, null)
                .create()
                .show()

            is DialogRequest.ToastRequest -> {
                // Indefinite shows a short toast and Default a long one. UpTo shows a long toast
                // and keeps re-showing it through ToastCountdown until the given time runs out.
                when (request.duration) {
                    DialogRequest.ToastRequest.Duration.Indefinite.INSTANCE ->
                        Toast.makeText(activity, request.msg, Toast.LENGTH_SHORT)
                            .show()

                    DialogRequest.ToastRequest.Duration.Default.INSTANCE ->
                        Toast.makeText(activity, request.msg, Toast.LENGTH_LONG)
                            .show()

                    is DialogRequest.ToastRequest.Duration.UpTo -> {
                        val toast = Toast.makeText(activity, request.msg, Toast.LENGTH_LONG)
                        // For example, UpTo with 3500 ms re-shows the toast at roughly 0, 1 and 2
                        // seconds, while more than a second remains. The toast is cancelled at
                        // about 3.5 seconds.
                        val toastTimer = ToastCountdown(toast, request.duration.millis.toLong())
                        toast.show()
                        toastTimer.start()
                    }
                }
                // Toasts need no answer, so the request completes right after showing, however
                // long the toast stays.
                request.complete(Unit)
            }

            is DialogRequest.ListPickerRequest -> {
                // One IntRef is shared between the list's item listener, which writes the tapped
                // index, and the OK listener. A null initialIndex becomes -1, which means no item
                // starts checked.
                val currentIdx = Ref.IntRef()
                currentIdx.element = request.initialIndex ?: -1
                val dialog = MaterialAlertDialogBuilder(activity)
                    .setTitle(request.title)
                    .setSingleChoiceItems(
                        request.items.toTypedArray(),
                        request.initialIndex ?: -1,
                        DialogClickHandler(currentIdx)
                    )
                    .setOnDismissListener(DialogDismissHandler(request, 3))
                    .setPositiveButton("OK", DialogClickListener(request, currentIdx))
                    .create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }

            is DialogRequest.DismissRequest -> {
                // The password input type masks the text, and a single-line field keeps the prompt
                // to one row.
                val input = EditText(activity).apply {
                    // The 10 dp padding is converted to pixels for the current display density.
                    val padding = JGOAndroidDisplay.dpToPx(10, activity)
                    setPadding(padding, padding, padding, padding)
                    gravity = Gravity.LEFT
                    isSingleLine = true
                    inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // CANCEL has no listener, so it only closes the dialog. The dismiss listener then
                // runs, as it does for every way the dialog closes.
                val dialog = MaterialAlertDialogBuilder(activity)
                    .setTitle("")
                    .setView(input)
                    .setOnDismissListener(DialogDismissListener(request, 0))
                    .setPositiveButton("OK", DialogClickListener(request, input))
                    .setNegativeButton("CANCEL", null)
                    .create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }

            is DialogRequest.ConfirmRequest -> {
                // Deny goes to DialogClickHandler kind 0, which completes the request with false.
                // The dismiss handler is still attached and also runs after either button closes
                // the dialog.
                val dialog = MaterialAlertDialogBuilder(activity)
                    .setTitle(request.title ?: "")
                    .setMessage(request.message)
                    .setOnDismissListener(DialogDismissHandler(request, 0))
                    .setPositiveButton(request.confirmBtn, ConfirmClickListener(request))
                    .setNegativeButton(request.denyBtn, DialogClickHandler(request))
                    .create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }

            is DialogRequest.LoginRequest -> {
                // A vertical container stacks the username and password fields. The two fields get
                // identical margins converted from dp.
                val container = LinearLayout(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CLIP_VERTICAL
                    val padding = JGOAndroidDisplay.dpToPx(5, activity)
                    setPadding(padding, padding, padding, padding)
                }
                val usernameLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = JGOAndroidDisplay.dpToPx(8, activity)
                    topMargin = JGOAndroidDisplay.dpToPx(4, activity)
                    rightMargin = JGOAndroidDisplay.dpToPx(4, activity)
                    bottomMargin = JGOAndroidDisplay.dpToPx(4, activity)
                }
                val username = AppCompatEditText(activity).apply {
                    // Fixed resource ids are given to both fields.
                    id = R.id.pwd_dialog_username
                    hint = "Username"
                    // Autofill hints exist only from API 26, so older devices get the field
                    // without them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        setAutofillHints("username")
                    }
                }
                container.addView(username, usernameLayoutParams)
                val passwordLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = JGOAndroidDisplay.dpToPx(8, activity)
                    topMargin = JGOAndroidDisplay.dpToPx(4, activity)
                    rightMargin = JGOAndroidDisplay.dpToPx(4, activity)
                    bottomMargin = JGOAndroidDisplay.dpToPx(4, activity)
                }
                val password = AppCompatEditText(activity).apply {
                    id = R.id.pwd_dialog_password
                    hint = "Password"
                    // Masks the password as typed. Unlike the prompt field above, no
                    // transformation method is set explicitly.
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        setAutofillHints("password")
                    }
                }
                container.addView(password, passwordLayoutParams)
                // setCancelable(false) blocks both back and outside-touch dismissal, so Log In is
                // the only way to close this dialog.
                MaterialAlertDialogBuilder(activity)
                    .setTitle("")
                    .setView(container)
                    .setOnDismissListener(DialogDismissHandler(request, 1))
                    .setPositiveButton("Log In", LoginClickListener(request, username, password))
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }
    }

    // Re-shows the toast every second until the given duration has elapsed
    private class ToastCountdown(private val toast: Toast, duration: Long) :
        CountDownTimer(duration, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            toast.show()
        }

        /**
         * Cancelling ends the toast at the timer's end, even if a long toast would otherwise still
         * be visible.
         */
        override fun onFinish() {
            toast.cancel()
        }
    }
}
