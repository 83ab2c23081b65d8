/*
 * The fragment lets the user pick tickets from an order and enter a recipient's name and email,
 * then passes both to the review screen. The recipient fields are bound to the view model, and its
 * isValid stream turns the continue button on and off. Checkbox changes in each ticket row go to
 * changeTicketSelection. The contacts button first asks for READ_CONTACTS; once it is granted, a
 * contact picker opens, and its result fills the first name, last name and email. Rows whose
 * transfer start date is still in the future are disabled and show that date.
 */
package com.belrelia.sdk.ui.content.tickets.share

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTime
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.ext.setText
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.content.tickets.share.review.ReviewShareViewModel
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import java.text.DateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.axs_tickets_selectable_ticket_item.*
import kotlinx.android.synthetic.main.axs_tickets_share_e_tickets_fragment.*

class ShareETicketsFragment : BaseFragment() {

    //region Val
    internal val model: ShareETicketsViewModel by lazy {
        // Resolved on first access rather than when the fragment is constructed.
        getViewModel(ShareETicketsViewModel::class, null)
    }

    // Medium-style formatter that TicketsHolder uses to print transfer start dates.
    private val dateFormatter: DateFormat = Services.dateFormatter(DateFormatStyle.Medium)
    //endregion

    //region Init
    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_share_e_tickets_fragment)

            setTitle(R.string.axs_etickets_share_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)

            // The bottom bar is hidden and the toolbar shown while this screen is up.
            botBarVisible = false
            toolbarVisible = true
        }
    }
    //endregion

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both transition types are enabled so that siblings animate their shift when a child of
        // the content appears or disappears.
        axsShareETicketsContent.enableLayoutTransition(LayoutTransition.CHANGE_APPEARING)
        axsShareETicketsContent.enableLayoutTransition(LayoutTransition.CHANGE_DISAPPEARING)
        // Hide the keyboard when the content is touched, without consuming the event
        axsShareETicketsContent.setOnTouchListener { v, _ ->
            v?.hideKeyboard().so(false)
        }

        // The continue action later reads these bound values back into the review model.
        model.firstName.bind(this, axsShareETicketsRecipientFirstName) { null }
        model.lastName.bind(this, axsShareETicketsRecipientLastName) { null }
        model.email.bind(this, axsShareETicketsRecipientEmail) { null }

        // The picker is not opened here; it opens only from onRequestPermissionsResult, once
        // READ_CONTACTS has been granted.
        axsShareETicketsRecipientAddFromContactsBtn.setOnClickListener {
            requestPermissions(
                    PERMISSION_CODE_READ_CONTACT,
                    android.Manifest.permission.READ_CONTACTS
            )
        }

        axsShareETicketsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter gets a copy of availableTickets, so later changes to the model's list do not
        // reach it. There is no footer, and the bound TicketsHolder reference lets rows reach the
        // fragment's model.
        axsShareETicketsList.adapter = HeaderFooterRecyclerViewAdapter(
                model.availableTickets.toMutableList(),
                { hashCode().toLong() },
                ::TicketsHeaderHolder,
                null,
                this::TicketsHolder
        )

        axsShareETicketsStepOne.setHtmlText(getString(R.string.axs_etickets_share_step_one))
        axsShareETicketsStepTwo.setHtmlText(getString(R.string.axs_etickets_share_step_two))

        axsShareETicketsEvent.fromEvent(model.order.event)

        axsShareETicketsContinueBtn.setOnClickListener {
            // selectedTickets.toList() takes a snapshot, so selection changes made after
            // navigating do not alter the review.
            navController.navigate(R.id.action_axs_share_e_tickets_to_review_share,
                    ReviewShareViewModel(
                            order = model.order,
                            tickets = model.selectedTickets.toList(),
                            firstName = model.firstName.value,
                            lastName = model.lastName.value,
                            email = model.email.value,
                            onNotificationAction = model.onNotificationAction
                    )
            )
        }

        // The continue button follows validity, so navigation is possible only while the model
        // reports valid input.
        model.isValid().observe(this) {
            axsShareETicketsContinueBtn.isEnabled = it
        }
    }
    //endregion

    //region Tickets
    internal class TicketsHeaderHolder(parent: ViewGroup) :
            SimpleViewHolder<Unit>(R.layout.axs_tickets_selectable_ticket_header, parent)

    // An inner class, so each row can reach the fragment's model and dateFormatter.
    internal inner class TicketsHolder(parent: ViewGroup) :
            SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_selectable_ticket_item, parent) {

        init {
            // The listener is set once per holder and reads itemData when the event fires. A
            // recycled holder therefore reports its current ticket, and an event with no itemData
            // is ignored.
            axsListItemSelectableTicketChecked.setOnCheckedChangeListener { _, isChecked ->
                itemData?.let {
                    model.changeTicketSelection(it, isChecked)
                }
            }
        }

        override fun bind(item: AXSTicket) {
            super.bind(item)

            // Formatted transfer start date, only when it is still in the future
            val futureTransferStartDate =
                    item.transferStartDate?.takeIf { it.date != null && it > AXSTime.now }
                            ?.format(dateFormatter)?.uppercase(Locale.getDefault())

            axsListItemSelectableTicketSection.setPrimaryText(item.section)
            axsListItemSelectableTicketSection.setSecondaryText(item.priceCode)

            axsListItemSelectableTicketRow.text = item.row
            axsListItemSelectableTicketSeat.text = item.seat
            // The checked state is recomputed from selectedTickets on every bind because holders
            // are reused across tickets.
            axsListItemSelectableTicketChecked.isChecked = model.selectedTickets.contains(item)
            // Example: a ticket whose transfer starts tomorrow has a non-null
            // futureTransferStartDate, so its checkbox is disabled and the date line is shown. A
            // past or missing date leaves the row enabled and hides the line.
            axsListItemSelectableTicketChecked.isEnabled = futureTransferStartDate == null

            axsListItemSelectableSellTransferDate.makeVisibleOrGone(futureTransferStartDate != null)
            // The text is set even when the date is null, but in that case the view is gone.
            axsListItemSelectableSellTransferDate.text =
                    context?.getString(R.string.axs_sell_future_share_date_format, futureTransferStartDate)

            itemView.isEnabled = futureTransferStartDate == null
        }
    }
    //endregion

    //region Contacts
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the contact picker's request is handled, and only with RESULT_OK; a cancelled pick
        // changes nothing.
        if (requestCode == CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            val contactUri = intent!!.data
            val resolver = context!!.contentResolver

            // The first query reads the picked contact's display name and _ID. The id is read only
            // inside the name branch, so a contact with a blank or missing name yields a null id
            // and no email lookup.
            val id = resolver.query(contactUri!!, null, null, null, null)
                    ?.use { c ->
                        c.takeIf { it.moveToFirst() }
                                ?.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                                ?.takeUnless { it.isBlank() }
                                ?.let { name ->
                                    if (!TextUtils.isEmpty(name)) {
                                        // The name is split on single spaces and trailing empty
                                        // parts are dropped. Example: "A B C" sets first name "A"
                                        // and last name "C", and the middle part is not used. A
                                        // one-word name sets only the first name and leaves the
                                        // last name as it was.
                                        val nameParts = name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                                .toTypedArray()

                                        if (nameParts.isNotEmpty()) {
                                            axsShareETicketsRecipientFirstName.setText(nameParts[0])
                                        }
                                        if (nameParts.size > 1) {
                                            axsShareETicketsRecipientLastName.setText(nameParts[nameParts.size - 1])
                                        }
                                    }
                                    val contactId: String? = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))
                                    c.close()
                                    contactId
                                }
                    }

            // The second query looks up email rows by contact id and uses only the first one. If
            // there is no row or the email is blank, the email field is left unchanged.
            id?.takeUnless { it.isBlank() }?.let { contactId ->
                context!!.contentResolver.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + "  = ?",
                        arrayOf(contactId),
                        null
                )?.use { emails ->
                    val email: String? = if (emails.moveToFirst()) emails.getString(emails.getColumnIndexOrThrow(ContactsContract.Data.DATA1)) else null
                    email?.takeUnless { it.isBlank() }?.let {
                        axsShareETicketsRecipientEmail.setText(it)
                    }
                }
            }
        }
    }

    // This is the second step of the contacts flow. A denied permission does nothing, so the
    // picker never opens without READ_CONTACTS.
    override fun onRequestPermissionsResult(requestCode: Int, isGranted: Boolean) {
        super.onRequestPermissionsResult(requestCode, isGranted)

        if (requestCode == PERMISSION_CODE_READ_CONTACT && isGranted) {
            startActivityForResult(
                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                    CODE_PICK_CONTACT
            )
        }
    }

    companion object {
        /**
         * These two codes separate the picker result from the permission result; each handler
         * checks only its own code.
         */
        private const val CODE_PICK_CONTACT = 3786
        private const val PERMISSION_CODE_READ_CONTACT = 1432
    }
    //endregion
}
