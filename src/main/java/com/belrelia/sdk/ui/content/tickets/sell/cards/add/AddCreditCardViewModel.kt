/*
 * Collects credit card and billing address input in an InputForm, checks it, and submits it to the
 * bank account repository. Country data loads when the view model is created, and the best match
 * is preselected. addCard turns the form values into an AXSAddCreditCardInfo and sends it inside
 * addCreditCardLoader. It takes member and mobile ids from the order first, then from the default
 * flash user. On success it passes the returned settlement id to onAddedAction. Choosing a
 * different country clears the selected state.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards.add

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.bank.UserBankAccountRepository
import com.belrelia.sdk.core.api.user.geography.GeographicalRepository
import com.belrelia.sdk.core.models.AXSAddCreditCardInfo
import com.belrelia.sdk.core.models.AXSCountry
import com.belrelia.sdk.core.models.AXSCreditCard
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSState
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.UI
import kotlinx.coroutines.withContext

class AddCreditCardViewModel(
        private val onAddedAction: ((Long) -> Unit)?,
        private val order: AXSOrder,
        private val userRepository: UserRepository = AXSSDK.user,
        private val bankAccountRepository: UserBankAccountRepository = AXSSDK.user.bank,
        private val geographicalRepository: GeographicalRepository = AXSSDK.geo
) : BaseViewModel() {

    /**
     * The CODE_* values are the error codes given to the validators. CARD_ADD_RESULT_SUCCESS is
     * compared with the response statusCode. COUNTRY_ID_DEFAULT picks the country to preselect.
     */
    companion object {
        const val CODE_EMPTY = 1
        const val CODE_CARD_NUMBER_WRONG_FORMAT = 2
        const val CODE_CARD_SECURITY_WRONG_FORMAT = 3
        const val CODE_CARD_EXPIRATION_DATE_WRONG_FORMAT = 4
        const val CODE_ZIP_CODE_WRONG_FORMAT = 5

        const val CARD_ADD_RESULT_SUCCESS = 200

        const val COUNTRY_ID_DEFAULT = 1

        /**
         * Card number length bounds are in characters. For example, a 14-character number fails
         * with CODE_CARD_NUMBER_WRONG_FORMAT.
         */
        const val CARD_NUMBER_MIN_LENGTH = 15
        const val CARD_NUMBER_MAX_LENGTH = 16

        const val CARD_SECURITY_MIN_LENGTH = 3
        const val CARD_SECURITY_MAX_LENGTH = 4
    }

    data class ExpirationDate(
            val month: Int,
            val year: Int
    )

    sealed class AddCreditCardResult {
        object Success: AddCreditCardResult()
        data class Error(val message: String?): AddCreditCardResult()
    }

    val inputForm = InputForm()

    val countries = LoadableLiveData<List<AXSCountry>?>(null)
    val addCreditCardLoader = LoadableLiveData<AddCreditCardResult?>(null)

    val cardNumber = inputForm.register("")
            .require { notEmpty() }
            .validateBy { length(CARD_NUMBER_MIN_LENGTH, CARD_NUMBER_MAX_LENGTH, CODE_CARD_NUMBER_WRONG_FORMAT) }
    val nameOnCard = inputForm.register("")
            .require { notEmpty() }

    val expirationDate = inputForm.register<ExpirationDate?>(null)
            .require { notNull() }
    val securityCode = inputForm.register("")
            .require { notEmpty() }
            .validateBy { length(CARD_SECURITY_MIN_LENGTH, CARD_SECURITY_MAX_LENGTH, CODE_CARD_SECURITY_WRONG_FORMAT) }

    val address1 = inputForm.register("")
            .require { notEmpty() }
    val address2 = inputForm.register("")
    val city = inputForm.register("")
            .require { notEmpty() }
    /**
     * The pattern accepts alphanumeric groups joined by single spaces, so both "12345" and "SW1A
     * 1AA" fit.
     */
    val zipCode = inputForm.register("")
            .require { notEmpty() }
            .validateBy { regex("[a-zA-Z0-9]+(?: [a-zA-Z0-9]+)*$", CODE_ZIP_CODE_WRONG_FORMAT) }

    val selectedCountry = inputForm.register<AXSCountry?>(null)
            .require { notNull() }
    /**
     * A state is only required when the chosen country reports subdivisions. With no country
     * selected, or a country whose hasSubDivisions is false, a null state passes.
     */
    val selectedState = inputForm.register<AXSState?>(null)
            .require { check { selectedCountry.value == null || !selectedCountry.value!!.hasSubDivisions || it != null } }

    init {
        reloadCountries()
    }

    fun addCard() {
        // validate() must run before isValid() is read. When the form is invalid, the method
        // returns without sending anything.
        inputForm.validate()
        if (!inputForm.isValid()) {
            return
        }

        val countryId = selectedCountry.value!!.id
        val addressLine1 = address1.value!!
        val addressLine2 = address2.value!!
        val zip = zipCode.value!!
        val stateId = selectedState.value?.id
        val cityName = city.value!!
        // The card type is the first type whose pattern matches the whole card number. Types with
        // a null pattern are skipped, and Unknown is used when nothing matches. Only the type code
        // is sent.
        val creditCardType = AXSCreditCard.Type.values().let { types ->
            types.firstOrNull { it.pattern?.matches(cardNumber.value!!) == true } ?: AXSCreditCard.Type.Unknown
        }.code

        val creditCardInfo = AXSAddCreditCardInfo(
                countryId,
                addressLine1,
                addressLine2,
                zip,
                stateId,
                cityName,
                creditCardType,
                nameOnCard.value!!,
                cardNumber.value!!,
                expirationDate.value!!.month,
                securityCode.value!!,
                expirationDate.value!!.year)

        addCreditCardLoader.load(scope = scope) {
            val user = userRepository.defaultFlashUser

            // Ids on the order take precedence over the default flash user. If neither supplies
            // one, the loader yields null and no request is made.
            val memberId = order.memberId ?: user?.memberId
            ?: return@load null
            val mobileId = order.mobileId ?: user?.mobileId
            ?: return@load null

            val result = bankAccountRepository.addCreditCard(memberId, mobileId, order.region.regionId, creditCardInfo).execute()
            // A missing body or any status other than 200 becomes an Error. Its message comes from
            // the repository error and may be null.
            if (result.data == null || result.data?.statusCode != CARD_ADD_RESULT_SUCCESS) {
                return@load AddCreditCardResult.Error(result.error?.message)
            }

            // The callback is delivered on the UI thread
            withContext(UI) {
                // result.data was checked to be non-null just above.
                onAddedAction?.invoke(result.data!!.settlementId)
            }
            return@load AddCreditCardResult.Success
        }
    }


    fun reloadCountries() {
        // The member id comes from the order, or else from the default flash user. Without either,
        // the countries load yields null.
        countries.load(scope) {
            return@load (geographicalRepository.getCountries(
                    memberId = order.memberId ?: userRepository.defaultFlashUser?.memberId
                        ?: return@load null,
                    regionId = order.region.regionId
            ).data).also {
                withContext(UI) {
                    // Id 1 is preferred, falling back to the first country. A null or empty list
                    // leaves no country selected. The value is set on the UI thread.
                    selectedCountry.value = it?.firstOrNull { it.id == COUNTRY_ID_DEFAULT } ?: it?.firstOrNull()
                }
            }
        }
    }

    fun selectCountry(country: AXSCountry?) {
        // The state is cleared only when the country actually changes, so choosing the same
        // country again keeps the current state.
        if (country != selectedCountry.value) {
            selectState(null)
        }
        selectedCountry.value = country
    }

    fun selectState(state: AXSState?) {
        selectedState.value = state
    }

}
