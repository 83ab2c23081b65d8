package com.belrelia.sdk.ui.content

import android.app.Application
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.user.bank.BankAccount
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseActivity
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.choose
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.signedInOrder
import com.belrelia.sdk.ui.content.ScreenKit.texts
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.type
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.ui.content.account.AXSMyAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My account's sales balance and payouts, and the notification inbox, against the ticketing backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class AccountScreensTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() = ScreenKit.stop()

    private fun openSalesBalance() = Robolectric.buildActivity(AXSMyAccountActivity::class.java).setup().get().also {
        assertTrue(waitFor { it.findViewById<TextView>(R.id.axsMyAccountSalesBalanceValue)?.text?.contains("85.50") == true })
        assertFalse(it.findViewById<View>(R.id.axsMyAccountBiometrics).isShown) // the SDK reports no biometrics here
        it.click(R.id.axsMyAccountSalesBalance)
        assertTrue(it.at(R.id.axs_sales_balance))
        assertTrue(it.shows("85.50"))
    }

    private fun balance() = AXSSDK.user.bank.getAccountBalance(AXSSDK.user.defaultFlashUser!!).execute().data

    @Test
    fun orderHistory_listsTheAccountsOrders() {
        signedInOrder("o-1")
        val activity = Robolectric.buildActivity(AXSMyAccountActivity::class.java).setup().get()
        activity.click(R.id.axsMyAccountOrderHistory)
        assertTrue(activity.at(R.id.axs_order_history))
        assertTrue(activity.shows("Main Hall"))
    }

    @Test
    fun addBankAccount_fromTheSalesBalanceListsTheNewAccount() {
        signedInOrder("o-2")
        val activity = openSalesBalance()
        activity.click(R.id.axsListItemSalesBalanceAddAccountBtn)
        assertTrue(activity.at(R.id.axs_add_bank_account))
        activity.type(R.id.axsAddBankAccountFirstName, "Ada")
        activity.type(R.id.axsAddBankAccountLastName, "Byron")
        activity.type(R.id.axsAddBankAccountRoutingNumber, "011000015")
        activity.type(R.id.axsAddBankAccountAccountNumber, "123456789")
        activity.type(R.id.axsAddBankAccountAddress1, "1 Main St")
        activity.type(R.id.axsAddBankAccountCity, "Springfield")
        activity.type(R.id.axsAddBankAccountZipCode, "62701")
        activity.choose(R.id.axsAddBankAccountAccountState, 0)
        assertTrue(activity.findViewById<View>(R.id.axsAddBankAccountAddBtn).isEnabled)
        activity.click(R.id.axsAddBankAccountAddBtn)

        assertTrue(activity.at(R.id.axs_sales_balance))
        assertTrue(activity.shows("6789"))
        assertEquals("6789", AXSSDK.user.bank.getBankAccounts(AXSSDK.user.defaultFlashUser!!).execute().data!!.single().lastDigits)
    }

    private fun salesBalanceWithABankAccount(): AXSMyAccountActivity {
        signedInOrder("o-2")
        AXSSDK.user.bank.addBankAccount(AXSSDK.user.defaultFlashUser!!, BankAccount().apply {
            firstName = "Ada"; lastName = "Byron"; routingNumber = "011000015"; accountNumber = "123456789"; accountType = "Checking"
        }).execute()
        return openSalesBalance()
    }

    @Test
    fun transferBalance_toTheBankAccountAfterTheReview() {
        val activity = salesBalanceWithABankAccount()
        activity.click(R.id.axsSalesBalanceTransferBtn)
        assertTrue(activity.at(R.id.axs_transfer_balance))
        activity.type(R.id.axsTransferBalanceAmount, "35.50")
        activity.click(R.id.axsTransferBalanceNextBtn)

        assertTrue(activity.at(R.id.axs_review_transfer_balance))
        activity.click(R.id.axsReviewTransferBalanceTransferBtn)
        assertTrue(waitFor { balance() == 50.0 })
    }

    @Test
    fun backAndHome_fromTheSalesBalanceEndEditingElseReturnToMyAccount() {
        val activity = salesBalanceWithABankAccount()
        val toolbar = (activity as BaseActivity).toolbar
        val home = { (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick() }
        for (leave in listOf({ activity.onBackPressedDispatcher.onBackPressed() }, home)) {
            activity.click(R.id.axsSalesBalanceAccountsEditBtn)
            assertTrue(waitFor { activity.findViewById<View>(R.id.axsSalesBalanceAccountsCancelBtn).isShown })
            leave()
            assertTrue(waitFor { activity.findViewById<View>(R.id.axsSalesBalanceAccountsEditBtn).isShown }) // editing ended, screen kept
            assertTrue(activity.at(R.id.axs_sales_balance))
            leave()
            assertTrue(activity.at(R.id.axs_my_account))
            assertFalse(activity.isFinishing)
            activity.click(R.id.axsMyAccountSalesBalance)
            assertTrue(activity.at(R.id.axs_sales_balance))
        }
    }

    @Test
    fun inbox_swipingANotificationLeftDeletesIt() {
        signedInOrder("o-1")
        val controller = Robolectric.buildActivity(TicketingScreensTest.InboxHost::class.java)
        controller.get().setTheme(R.style.Axs_Theme_Default)
        val activity = controller.setup().get()
        assertTrue(activity.shows("Welcome"))

        val list = activity.findViewById<RecyclerView>(R.id.axsNotificationsList)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().contains("Welcome") }
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT)

        assertTrue(waitFor { AXSSDK.notificationInbox.getNotifications(1, 100).execute().data!!.none { it.title == "Welcome" } })
    }
}
