/*
 * Runs the ticket transfer screen, which has two steps: choosing tickets, then entering the
 * recipient. The view model's mode decides which of the two groups is shown. Continue moves to the
 * next mode, back returns to the previous one, and once no mode is left the screen opens the
 * transfer details preview. The recipient fields stay bound to the model. They can be filled three
 * ways: by typing, by choosing a recent contact from the spinner, or by picking a device contact.
 * Picking a device contact runs in order: a READ_CONTACTS permission request, then the picker,
 * then two contacts queries.
 */
package com.belrelia.sdk.ui.content.tickets.transfer

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.api.user.AXSRecentContact
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTime
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.ext.setText
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.content.tickets.details.transferred.TransferDetailsViewModel
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSEventView
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Locale

class TransferFlashTicketsFragment : BaseFragment() {

    /**
     * Created lazily, so the view model is only looked up on first use, inside view callbacks, and
     * not while the fragment is being constructed.
     */
    private val model: TransferFlashTicketsViewModel by lazy {
        getViewModel(TransferFlashTicketsViewModel::class, null)
    }
    /**
     * Medium-style formatter shared by every TicketsHolder to print a ticket's future transfer
     * start date.
     */
    private val dateFormatter: DateFormat = Services.dateFormatter(DateFormatStyle.Medium)

    /**
     * Registered at construction, before any view exists, so the base fragment can inflate this
     * layout and set up its toolbar without a bottom bar.
     */
    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_transfer_flash_tickets_fragment)
            setTitle(R.string.axs_transfer_tickets_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
            setToolbarVisible(true)
        }
    }

    /**
     * The toolbar's home button follows the same path as the system back button.
     */
    override fun onHomePressed(): Boolean {
        return onBackPressed()
    }

    /**
     * prevMode is tried first. If it steps back a mode (for example from recipient to tickets),
     * the press is consumed. Only when it returns false does the base fragment handle back.
     */
    override fun onBackPressed(): Boolean = model.prevMode() || super.onBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both change transitions are turned on so the content animates when the ticket and
        // recipient groups appear or disappear on a mode change.
        requireView().findViewById<LinearLayout>(R.id.axsTransferFlashTicketsContent).enableLayoutTransition(LayoutTransition.CHANGE_APPEARING)
        requireView().findViewById<LinearLayout>(R.id.axsTransferFlashTicketsContent).enableLayoutTransition(LayoutTransition.CHANGE_DISAPPEARING)
        // Touching the content background hides the soft keyboard.
        requireView().findViewById<LinearLayout>(R.id.axsTransferFlashTicketsContent).setOnTouchListener { v, _ ->
            v?.hideKeyboard().so(false)
        }
        // Each recipient field is tied to the matching model value. In every call here, the lambda
        // passed to bind returns null.
        model.firstName.bind(this, requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientFirstName)) { null }

        model.lastName.bind(this, requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientLastName)) { null }

        model.email.bind(this, requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientEmail)) { null }

        model.message.bind(this, requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientMessage)) { null }

        // Rows come from availableTickets with null entries removed. The second argument turns
        // each ticket's id into a Long, and item rows use TicketsHolder.
        val adapter = HeaderFooterRecyclerViewAdapter(
            model.availableTickets.filterNotNull(),
            { id.toLong() },
            ::TicketsHeaderHolder,
            null,
            { TicketsHolder(it) }
        )
        requireView().findViewById<RecyclerView>(R.id.axsTransferFlashTicketsList).apply {
            layoutManager = LinearLayoutManager(this@TransferFlashTicketsFragment.context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }
        // The step titles are HTML strings, so they are rendered with setHtmlText rather than
        // assigned as plain text.
        requireView().findViewById<TextView>(R.id.axsTransferFlashTicketsStepOne).apply {
            setHtmlText(getString(R.string.axs_transfer_tickets_step_one))
        }
        // The step-one description is shown only when the model's transferTogether flag is set.
        requireView().findViewById<TextView>(R.id.axsTransferFlashTicketsStepOneDescription).makeVisibleOrGone(model.transferTogether)
        requireView().findViewById<TextView>(R.id.axsTransferFlashTicketsStepTwo).apply {
            setHtmlText(getString(R.string.axs_transfer_tickets_step_two))
        }

        requireView().findViewById<AXSEventView>(R.id.axsTransferFlashTicketsEvent).fromEvent(model.order.event)

        // The picker is not opened here. It only opens after the permission result arrives in
        // onRequestPermissionsResult with the same request code.
        requireView().findViewById<TextView>(R.id.axsTransferFlashTicketsRecipientAddFromContactsBtn).setOnClickListener {
            requestPermissions(PERMISSION_CODE_READ_CONTACT, android.Manifest.permission.READ_CONTACTS)
        }

        requireView().findViewById<Button>(R.id.axsTransferFlashTicketsContinueBtn).setOnClickListener {
            // nextMode returns false when there is no further mode. Only then does the screen
            // navigate. The preview receives a copy of the selected tickets and a recipient with
            // no transfer action id, built from the current field values.
            if (!model.nextMode()) {
                getNavController().navigate(
                    R.id.action_axs_transfer_flash_tickets_to_transfer_details,
                    TransferDetailsViewModel(
                        TransferDetailsViewModel.Mode.Preview,
                        model.order,
                        model.selectedTickets.value.toList(),
                        AXSTransferRecipient(
                            transferActionId = null,
                            email = model.email.value,
                            firstName = model.firstName.value,
                            lastName = model.lastName.value,
                            message = model.message.value
                        ),
                        model.onNotificationAction
                    )
                )
            }
        }

        // Clears the four recipient fields and sets the recent-contact spinner to position -1.
        requireView().findViewById<Button>(R.id.axsTransferFlashTicketsClearBtn).setOnClickListener {
            requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientFirstName).setText(null)
            requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientLastName).setText(null)
            requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientEmail).setText(null)
            requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientMessage).setText(null)
            requireView().findViewById<ExtendSpinner>(R.id.axsTransferFlashTicketsRecentTransferredContactSpinner).setSelection(-1)
        }

        // The banner is prepared here but stays hidden until loading recent contacts fails. Its
        // reload button asks the model to fetch them again.
        requireView().findViewById<AXSBanner>(R.id.axsTransferFlashTicketsBanner).apply {
            reset().message(AXSBanner.Type.Warning, R.string.axs_app_unknown_error_action_retry).button(R.string.axs_app_error_reload) {
                model.reloadRecentTransfers()
            }
        }

        // Each mode says which of the two groups may be visible. Groups that are not enabled are
        // removed from the layout.
        model.mode.observe(this) { mode ->
            requireView().findViewById<LinearLayout>(R.id.axsTransferFlashTicketsListGroup).makeVisibleOrGone(mode.ticketsEnabled)
            requireView().findViewById<LinearLayout>(R.id.axsTransferFlashTicketsRecipientGroup).makeVisibleOrGone(mode.recipientEnabled)
        }

        // Continue stays disabled until the model reports the form as valid.
        model.isValid.observe(this) { isValid ->
            requireView().findViewById<Button>(R.id.axsTransferFlashTicketsContinueBtn).isEnabled = isValid
        }

        // Choosing a contact overwrites the first name, last name and email, but leaves the
        // message alone. A null contact changes nothing.
        model.selectedContact.observeLater(this) { contact ->
            contact?.let {
                requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientFirstName).setText(it.firstName)
                requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientLastName).setText(it.lastName)
                requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientEmail).setText(it.emailAddress)
            }
        }

        // The group stays visible while loading or when data is present. The loader and spinner
        // use invisible instead of gone, so they swap places without shifting the layout. Example:
        // isLoading false and data null hides the group and shows the error banner.
        model.recentTransferContacts.observe(this) {
            requireView().findViewById<Group>(R.id.axsTransferFlashTicketsRecentTransferredContactGroup).makeVisibleOrGone(it.isLoading || it.data != null)
            requireView().findViewById<ProgressBar>(R.id.axsTransferFlashTicketsRecentTransferredContactLoader).makeVisibleOrInvisible(it.isLoading)
            requireView().findViewById<ExtendSpinner>(R.id.axsTransferFlashTicketsRecentTransferredContactSpinner).makeVisibleOrInvisible(!it.isLoading && it.data != null)

            if (!it.isLoading) {
                if (it.data != null) {
                    // Passing the model's selectedContactIndex reapplies the earlier selection
                    // each time the contact list is rebuilt.
                    setupRecentTransfers(it.data!!, model.selectedContactIndex, model::setSelectedContact)
                } else {
                    requireView().findViewById<AXSBanner>(R.id.axsTransferFlashTicketsBanner).show()
                }
            }
        }

        // Any change in the selection redraws every row, so each checkbox reads isTicketSelected
        // again.
        model.selectedTickets.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Fills the recent-contact spinner with three view builders: the unselected placeholder, the
     * collapsed selected item and the dropdown row. It then sets the selection listener and the
     * initial position. An empty list is still set up, but the placeholder says there are no
     * recent contacts.
     */
    private fun setupRecentTransfers(contacts: List<AXSRecentContact>, selectedItem: Int, onSelected: (AXSRecentContact) -> Unit) {
        val hasData = contacts.isNotEmpty()
        requireView().findViewById<ExtendSpinner>(R.id.axsTransferFlashTicketsRecentTransferredContactSpinner).setUpSpinner(
            contacts,
            { parent ->
                context!!.inflate(
                    R.layout.axs_template_spinner_list_item_no_selection,
                    parent,
                    false
                ).also { view ->
                    view.findViewById<TextView>(R.id.axsListItemNoSelection).text = getString(if (hasData) R.string.axs_transfer_recent_contacts else R.string.axs_transfer_no_recent_contacts)
                }
            },
            { parent, item ->
                context!!.inflate(R.layout.axs_template_spinner_list_item_selected, parent, false).also { view ->
                    view.findViewById<TextView>(R.id.axsListItemSelectedTitle).apply {
                        // The collapsed view shows only the formatted name. The dropdown row below
                        // also shows the email address.
                        text = getString(R.string.axs_transfer_recepient_format, item.firstName, item.lastName)
                    }
                }
            },
            { parent ->
                SimpleViewHolder<AXSRecentContact>(R.layout.axs_template_spinner_list_item_selected_multiline, parent) { contact ->
                    containerView.findViewById<DoubleTextLayout>(R.id.axsListItemDropdownMultilineItem).apply {
                        setPrimaryText(getString(R.string.axs_transfer_recepient_format, contact.firstName, contact.lastName))
                    }
                    containerView.findViewById<DoubleTextLayout>(R.id.axsListItemDropdownMultilineItem).apply {
                        setSecondaryText(contact.emailAddress)
                    }
                }
            }
        )
        // Items are cast back to AXSRecentContact, matching the list passed to setUpSpinner.
        requireView().findViewById<ExtendSpinner>(R.id.axsTransferFlashTicketsRecentTransferredContactSpinner).setOnSelectionChangedListener { item, _ ->
            onSelected(item as AXSRecentContact)
        }
        requireView().findViewById<ExtendSpinner>(R.id.axsTransferFlashTicketsRecentTransferredContactSpinner).setSelection(selectedItem)
        // When there are no contacts the spinner is disabled, so only the no-recent-contacts
        // placeholder is shown.
        requireView().findViewById<FrameLayout>(R.id.axsTransferFlashTicketsRecentTransferredContactSpinner).isEnabled = hasData
    }

    override fun onRequestPermissionsResult(requestCode: Int, granted: Boolean) {
        super.onRequestPermissionsResult(requestCode, granted)
        // A denied permission or any other request code does nothing. Granting READ_CONTACTS opens
        // the system contact picker, whose result comes back to onActivityResult with
        // CODE_PICK_CONTACT.
        if (requestCode == PERMISSION_CODE_READ_CONTACT && granted) {
            startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), CODE_PICK_CONTACT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Works in two steps. It reads the picked contact's display name and _id, then looks up an
        // email for that _id. A blank or missing name leaves contactId null, so the email lookup
        // is skipped too.
        if (requestCode == CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            val contactUri: Uri? = data!!.data
            val contactId = context!!.contentResolver.query(contactUri!!, null, null, null, null)?.use { c ->
                c.takeIf { it.moveToFirst() }?.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))?.takeIf { it.isNotBlank() }?.let { name ->
                    if (!TextUtils.isEmpty(name)) {
                        // First word goes to the first name, last word to the last name
                        name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().apply {
                            // Example: "Ana Maria Lopez" gives first name "Ana" and last name
                            // "Lopez", and the middle word is dropped. "Ana" alone sets only the
                            // first name and leaves the last-name field as it was.
                            if (isNotEmpty()) {
                                requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientFirstName).setText(component1())
                            }

                            if (size > 1) {
                                requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientLastName).setText(last())
                            }
                        }
                    }
                    // The contact's _id becomes contactId and is used to filter the email query
                    // below.
                    c.getString(c.getColumnIndex("_id")).also { c.close() }
                }
            }

            // Only the first email row is used, and only if it is not blank. Otherwise the email
            // field keeps its current text.
            contactId?.takeIf { it.isNotBlank() }?.let {
                context!!.contentResolver.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    "${ContactsContract.CommonDataKinds.Email.CONTACT_ID}  = ?",
                    arrayOf(it),
                    null
                )?.use { cursor ->
                    cursor.takeIf { c -> c.moveToFirst() }?.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS))?.takeIf { address -> address.isNotBlank() }?.let { email ->
                        requireView().findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientEmail).setText(email)
                    }
                }
            }
        }
    }

    /**
     * Declared inner so rows can reach the fragment's model and dateFormatter. The click listener
     * is set once and acts on whatever ticket is bound at the time of the click. A holder with no
     * data ignores the click.
     */
    inner class TicketsHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_selectable_ticket_item, parent) {
        init {
            containerView.findViewById<CheckBox>(R.id.axsListItemSelectableTicketChecked).setOnClickListener {
                itemData?.let { ticket ->
                    model.changeTicketSelection(ticket)
                }
            }
        }

        /**
         * A ticket whose transfer start date lies in the future cannot be selected. Example: if
         * transfers open tomorrow, the checkbox and row are disabled and the uppercased date label
         * is shown. With a past date or no date, the row is enabled and the label is gone.
         */
        override fun bind(item: AXSTicket) {
            super.bind(item)

            val ticket = item

            // Formatted transfer start date, only when the transfer opens in the future
            val futureTransferDate = ticket.transferStartDate.let { currentTransferTime ->
                currentTransferTime.takeIf { it.date != null && currentTransferTime > AXSTime.now }
            }?.format(dateFormatter)?.uppercase(Locale.getDefault())

            containerView.findViewById<DoubleTextLayout>(R.id.axsListItemSelectableTicketSection).apply {
                setPrimaryText(ticket.section)
                setSecondaryText(ticket.priceCode)
            }
            containerView.findViewById<TextView>(R.id.axsListItemSelectableTicketRow).text = ticket.row
            containerView.findViewById<TextView>(R.id.axsListItemSelectableTicketSeat).text = ticket.seat
            containerView.findViewById<CheckBox>(R.id.axsListItemSelectableTicketChecked).apply {
                // The checked state is read from the model on every bind, so recycled rows do not
                // carry over another ticket's state.
                isChecked = model.isTicketSelected(ticket)
                isEnabled = futureTransferDate == null
            }
            containerView.findViewById<TextView>(R.id.axsListItemSelectableSellTransferDate).apply {
                makeVisibleOrGone(futureTransferDate != null)
                // The label text is set even while the label is hidden. When futureTransferDate is
                // null, makeVisibleOrGone has already removed the view from the layout.
                text = this@TransferFlashTicketsFragment.context?.getString(R.string.axs_transfer_future_transfer_date_format, futureTransferDate)
            }
            itemView.isEnabled = futureTransferDate == null
        }
    }

    /**
     * Header row with no bound data. It only inflates its layout.
     */
    class TicketsHeaderHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(R.layout.axs_tickets_selectable_ticket_header, parent)

    companion object {
        /**
         * Request codes that match the permission callback and the picker result back to the calls
         * that started them.
         */
        private const val PERMISSION_CODE_READ_CONTACT = 1432
        private const val CODE_PICK_CONTACT = 3786
    }
}
