/*
 * Collects bank account details through an InputForm of registered fields and submits them to the
 * user repository as a BankAccount. addAccount validates the whole form first and stops if any
 * field fails. Otherwise it copies every field value into the request and runs the call through
 * loader in the view model scope. When the response carries data, it waits a second, invokes the
 * optional callback on the UI context and reports Success. When data is null, it reports an Error
 * with the server message.
 */
package com.belrelia.sdk.ui.content.account.bank.add

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.user.bank.BankAccount
import com.belrelia.sdk.core.user.bank.UserBankAccount
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.InputForm.FormItem
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.content.account.Account

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AddBankAccountViewModel constructor(
        private val user : User,
        private val onAddedAction : (() -> Unit)?,
        private val userRepository: UserRepository = AXSSDK.user
) : BaseViewModel() {

    companion object {

        /**
         * Error codes passed to the validators, so a failing field can be told apart by cause;
         * CODE_EMPTY is shared by every field checked only for emptiness.
         */
        const val CODE_EMPTY = 1
        const val CODE_ROUTING_NUMBER_WRONG_FORMAT = 2
        const val CODE_ACCOUNT_NUMBER_WRONG_FORMAT = 3
        const val CODE_ZIP_CODE_WRONG_FORMAT = 4

        /**
         * Length bounds for the account number check; the routing number passes the same value as
         * both minimum and maximum, so it must be exactly 9 characters.
         */
        const val ACCOUNT_NUMBER_MIN_LENGTH = 4
        const val ACCOUNT_NUMBER_MAX_LENGTH = 17
        const val ROUTING_NUMBER_LENGTH = 9
    }

    /**
     * Starts as null and holds Success or Error once a submission finishes.
     */
    val loader = LoadableLiveData< Account.SimpleResponse? >( null )


    val inputForm = InputForm()

    val firstName: FormItem<String> = inputForm.register("")
            .validateBy { notEmpty( CODE_EMPTY ) }.require { notEmpty() }

    val lastName: FormItem<String> = inputForm.register("")
            .validateBy { notEmpty( CODE_EMPTY ) }.require { notEmpty() }

    val routingNumber: FormItem<String> = inputForm.register("")
            .validateBy { length(ROUTING_NUMBER_LENGTH, ROUTING_NUMBER_LENGTH,CODE_ROUTING_NUMBER_WRONG_FORMAT) }.require { notEmpty() }

    val accountNumber: FormItem<String> = inputForm.register("")
            .validateBy { length(ACCOUNT_NUMBER_MIN_LENGTH, ACCOUNT_NUMBER_MAX_LENGTH,CODE_ACCOUNT_NUMBER_WRONG_FORMAT) }.require { notEmpty() }

    val address1: FormItem<String> = inputForm.register("")
            .validateBy { notEmpty( CODE_EMPTY ) }.require { notEmpty() }

    /**
     * address2 has no validator or requirement, so an empty value never blocks submission.
     */
    val address2: FormItem<String> = inputForm.register("")
    val city: FormItem<String> = inputForm.register("")
            .validateBy { notEmpty( CODE_EMPTY ) }.require { notEmpty() }

    /**
     * Only exactly five digits match, e.g. "02139" passes while "2139" or "02139-1234" fail.
     */
    val zipCode: FormItem<String> = inputForm.register("")
            .validateBy { regex("^\\d{5}$",CODE_ZIP_CODE_WRONG_FORMAT)}.require { notEmpty() }

    /**
     * Defaults to Checking; the enum constant's name is what gets sent in the request.
     */
    val accountType: FormItem<UserBankAccount.Type> = inputForm.register( UserBankAccount.Type.Checking )

    /**
     * Unlike the other checked fields, state has a validator but no require call.
     */
    val state: FormItem<String> = inputForm.register("")
            .validateBy { notEmpty( CODE_EMPTY ) }

    fun addAccount() {

        inputForm.validate()

        // An invalid form returns before loader is touched, so no request is made.
        if (!inputForm.isValid())
            return


        val account = BankAccount().apply {
            firstName = this@AddBankAccountViewModel.firstName.value
            lastName = this@AddBankAccountViewModel.lastName.value
            routingNumber = this@AddBankAccountViewModel.routingNumber.value
            accountNumber = this@AddBankAccountViewModel.accountNumber.value
            address1 = this@AddBankAccountViewModel.address1.value
            address2 = this@AddBankAccountViewModel.address2.value
            city = this@AddBankAccountViewModel.city.value
            zipCode = this@AddBankAccountViewModel.zipCode.value
            state = this@AddBankAccountViewModel.state.value
            accountType = this@AddBankAccountViewModel.accountType.value.name

        }

        loader.load(scope) {

            val response = userRepository.bank.addBankAccount(user , account)
                    .execute()

            // A null data payload is treated as failure even if error is also null, giving an
            // Error with a null message.
            if ( response.data == null) {
                return@load Account.SimpleResponse.Error( response.error?.message)
            } else {

                delay(1000)

                // The callback runs under the UI context, and the result is returned only after it
                // has been invoked.
                withContext(UI) {
                    onAddedAction?.invoke()
                }

                return@load Account.SimpleResponse.Success

            }

        }


    }

}
