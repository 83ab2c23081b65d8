/*
 * Wraps the bank-account, balance and credit-card endpoints in deferred AXSCalls that first work
 * out who is signed in. The profile is read from userRepositoryProvider when the call body runs,
 * not when the call is built. Credit-card requests use the profile email, and the others use its
 * userId. If that value is missing, the body returns AXSRequest(null, UNAUTHORIZED, -1) without
 * touching the API.
 */
package com.belrelia.sdk.core.api.user.bank

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.models.AXSAddCreditCardInfo
import com.belrelia.sdk.core.models.AXSCreditCard
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.user.bank.BankAccount
import com.belrelia.sdk.core.user.bank.UserBankAccount

/**
 * Both dependencies are lambdas invoked on every use, so each request reads the current API and
 * repository rather than instances captured at construction.
 */
class UserBankAccountRepository(
    private val bankAccountApiProvider: () -> UserBankAccountApi,
    private val userRepositoryProvider: () -> UserRepository
) {

    /**
     * Null when there is no profile or it has no userId, and callers treat both cases as
     * unauthorized.
     */
    private fun getUserId(): String? {
        return getUserProfile()?.userId
    }

    private fun getUserProfile(): UserPreference? {
        return userRepositoryProvider().profile
    }

    companion object {
        // Returned when there is no signed-in user profile to act for
        private val UNAUTHORIZED = AXSUserBankAccountApiError().with {
            unauthorized = true
        }
    }

    /**
     * Runs the balance request synchronously inside the outer call's body, then narrows the result
     * to its balance field.
     */
    fun getAccountBalance(fsUser: User) = AXSCall<Double, AXSAuthorizationApiError> {
        getUserId()?.let { userId ->
            val response = AXSCall { bankAccountApiProvider().getAccountBalance(fsUser, userId) }.execute()
            // Error and response code pass through unchanged, and data is null when the response
            // had no body.
            AXSRequest(response.data?.balance, response.error, response.responseCode)
        } ?: AXSRequest(null, UNAUTHORIZED, -1)
    }

    fun addCreditCard(
        memberId: Long,
        mobileId: Long,
        regionId: String,
        addCreditCardInfo: AXSAddCreditCardInfo
    ) =
        AXSCall<AXSAddCreditCardResponse, AXSAuthorizationApiError> {
            // Email, not userId, picks the account here, so a profile with a userId but no email
            // still gets UNAUTHORIZED.
            getUserProfile()?.email?.let { email ->
                bankAccountApiProvider().addCreditCards(
                    email,
                    memberId,
                    mobileId,
                    regionId,
                    addCreditCardInfo
                )
            } ?: AXSRequest(null, UNAUTHORIZED, -1)
        }

    fun getCreditCards(memberId: Long, regionId: String) =
        AXSCall<List<AXSCreditCard>, AXSAuthorizationApiError> {
            getUserProfile()?.email?.let { email ->
                bankAccountApiProvider().getCreditCards(email, memberId, regionId)
            } ?: AXSRequest(null, UNAUTHORIZED, -1)
        }

    fun getBankAccounts(fsUser: User) = AXSCall<List<UserBankAccount>, AXSAuthorizationApiError> {
        getUserId()?.let { userId ->
            val response = AXSCall { bankAccountApiProvider().getBankAccounts(fsUser, userId) }.execute()
            // Unwraps the result the same way as getAccountBalance, keeping only the accounts
            // list.
            AXSRequest(response.data?.accounts, response.error, response.responseCode)
        } ?: AXSRequest(null, UNAUTHORIZED, -1)
    }

    fun addBankAccount(fsUser: User, bankAccount: BankAccount) =
            AXSCall<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> {
                getUserId()?.let { userId ->
                    bankAccountApiProvider().addBankAccount(fsUser, bankAccount, userId)
                } ?: AXSRequest(null, UNAUTHORIZED, -1)
            }

    fun deleteBankAccount(fsUser: User, bankAccount: UserBankAccount) =
        AXSCall<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> {
            getUserId()?.let { userId ->
                bankAccountApiProvider().deleteBankAccount(fsUser, bankAccount, userId)
            } ?: AXSRequest(null, UNAUTHORIZED, -1)
        }

    fun transferAccountBalance(
        fsUser: User,
        account: UserBankAccount,
        amount: Double,
        specialInstructions: String = ""
    ) =
        AXSCall<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> {
            // specialInstructions defaults to an empty string and is passed on as is, and the
            // response comes back without unwrapping, as in addBankAccount and deleteBankAccount.
            getUserId()?.let { userId ->
                bankAccountApiProvider()
                    .transferFundsToBankAccount(fsUser, account, amount, userId, specialInstructions)
            } ?: AXSRequest(null, UNAUTHORIZED, -1)
        }

}
