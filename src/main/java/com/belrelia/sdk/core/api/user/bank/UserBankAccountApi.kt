/*
 * Builds ready-to-send AXSRequest objects for a user's balance, bank accounts, fund transfers and
 * credit cards, without sending them. Each public method packs its inputs into a payload or URL,
 * then sets a Gson response parser and an error parser that builds a fresh error object from the
 * stream and HTTP code. The Web2 bank calls then get the user's region added and are passed
 * through addAuthorization from AuthorizedApi. The two credit card calls go to one Web gateway
 * endpoint and carry the core API gateway token as a query parameter instead. All parsing uses the
 * gson set up in configureGson.
 */
package com.belrelia.sdk.core.api.user.bank

import com.google.gson.stream.JsonReader

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.AuthorizedApi
import com.belrelia.sdk.core.managers.DeviceManager
import com.belrelia.sdk.core.models.AXSAddCreditCardInfo
import com.belrelia.sdk.core.models.AXSCreditCard
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.user.bank.BankAccount
import com.belrelia.sdk.core.user.bank.UserBankAccount
import com.belrelia.sdk.core.user.bank.models.DeleteBankAccountPayload
import com.belrelia.sdk.core.user.bank.models.TransferFundsPayload

import java.io.InputStreamReader

import com.google.gson.GsonBuilder

/**
 * Api class to handle bank accounts related requests
 *
 * @see AuthorizedApi
 *
 * @param apiDelegate [AxsApiDelegate]
 */
class UserBankAccountApi(apiDelegate: AxsApiDelegate) : AuthorizedApi(apiDelegate) {

    /**
     * Calls the parent first so its base settings are kept, then registers CreditCardDeserializer,
     * so every AXSCreditCard this class's gson reads goes through that adapter.
     */
    override fun configureGson(builder: GsonBuilder): GsonBuilder {
        val gsonBuilder = super.configureGson(builder)
        gsonBuilder.registerTypeAdapter(AXSCreditCard::class.java, CreditCardDeserializer())
        return gsonBuilder
    }

    /**
     * Writes the user's regionId into the request's own query map and returns that same request,
     * so it can be chained. Any value already stored under that key is replaced.
     */
    private fun <Data, Error> AXSRequest<Data, Error>.addRegion(
            user: User
    ): AXSRequest<Data, Error> {

        query[QUERY_REGION] = user.regionId

        return this
    }

    /**
     * Request an AXSRequest to add a bank account. Needs user authorization.
     *
     * @param fsUser FSUser who is adding the bank
     * @param bankAccount BankAccount details to add
     * @param userId String
     *
     * @return AXSRequest<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError>
     */
    fun addBankAccount(fsUser: User, bankAccount: BankAccount, userId: String): AXSRequest<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> {

        // Every field is passed by position, so this order must match AddBankAccountPayload's
        // constructor exactly; swapping two String arguments such as routingNumber and
        // accountNumber would still compile but send wrong data.
        val payload = AddBankAccountPayload(
                fsUser.memberId.toString(),
                bankAccount.firstName,
                bankAccount.lastName,
                bankAccount.routingNumber,
                bankAccount.accountNumber,
                bankAccount.accountType,
                bankAccount.address1,
                bankAccount.address2,
                bankAccount.zipCode,
                bankAccount.state,
                bankAccount.city
        )

        // The error parser builds each error object through reflection with newInstance, so
        // AXSUserBankAccountApiError must have a public no-argument constructor. The new object
        // then reads the error body and HTTP code itself.
        val request = AXSRequest.Companion.create<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError>(
                url = buildUrl(ApiType.Web2, ENDPOINT_ADD_BANK_ACCOUNT, userId),
                method = AXSRequest.Method.POST,
                responseParser = { stream -> gson.fromJson<AXSOperateBankAccountsResponse>(JsonReader(InputStreamReader(stream)), AXSOperateBankAccountsResponse::class.java) },
                errorParser = { stream, httpCode ->
                    AXSUserBankAccountApiError::class.java.newInstance().apply { parse(stream, httpCode) }
                },
                body = toJson(payload))

        // The region query is added first, and addAuthorization then adds authorization to the
        // same request; both steps return the request, so the caller gets one object with both
        // applied.
        return request.addRegion(fsUser).addAuthorization()
    }

    /**
     * Request an AXSRequest the user's account balance
     *
     * @param fsUser User
     * @param userId String
     *
     * @return AXSRequest<AXSGetBalanceResponse, AXSAuthorizationApiError>
     */
    fun getAccountBalance(fsUser: User, userId: String): AXSRequest<AXSGetBalanceResponse, AXSAuthorizationApiError> {
        // ENDPOINT_GET_BALANCE has a %s and then a %d, which match userId and fsUser.memberId in
        // that order. Unlike the add, delete and transfer calls, failures here come back as
        // AXSAuthorizationApiError.
        val request = AXSRequest.Companion.create<AXSGetBalanceResponse, AXSAuthorizationApiError>(
                url = buildUrl(ApiType.Web2, ENDPOINT_GET_BALANCE, userId, fsUser.memberId),
                method = AXSRequest.Method.GET,
                responseParser = { stream -> gson.fromJson<AXSGetBalanceResponse>(JsonReader(InputStreamReader(stream)), AXSGetBalanceResponse::class.java) },
                errorParser = { stream, httpCode ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(stream, httpCode) }
                }
        )
        return request.addRegion(fsUser).addAuthorization()
    }

    /**
     * Request an AXSRequest all the user's bank accounts
     *
     * @param fsUser FSUser whose bank accounts are requested
     * @param userId String
     *
     * @return AXSRequest<AXSGetBankAccountsResponse, AXSAuthorizationApiError>
     */
    fun getBankAccounts(fsUser: User, userId: String): AXSRequest<AXSGetBankAccountsResponse, AXSAuthorizationApiError> {

        // Same URL pattern as getAccountBalance: userId goes into the %s and memberId into the %d
        // of ENDPOINT_GET_BANK_ACCOUNTS.
        val request = AXSRequest.Companion.create<AXSGetBankAccountsResponse, AXSAuthorizationApiError>(
                url = buildUrl(ApiType.Web2, ENDPOINT_GET_BANK_ACCOUNTS, userId, fsUser.memberId),
                method = AXSRequest.Method.GET,
                responseParser = { stream -> gson.fromJson<AXSGetBankAccountsResponse>(JsonReader(InputStreamReader(stream)), AXSGetBankAccountsResponse::class.java) },
                errorParser = { stream, httpCode ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(stream, httpCode) }
                }
        )
        return request.addRegion(fsUser).addAuthorization()
    }

    /**
     * Request an AXSRequest all the user's credit cards
     *
     * @param email String
     * @param memberId Long
     * @param regionId String
     *
     * @return AXSRequest<List<AXSCreditCard>, AXSAuthorizationApiError>
     */
    fun getCreditCards(email: String, memberId: Long, regionId: String): AXSRequest<List<AXSCreditCard>, AXSAuthorizationApiError> {

        // The gateway call sends the real operation inside the body: the user token, the method
        // "get", a service path, the member id as a String, and the region. The region travels
        // here rather than through addRegion.
        val payload = GetCreditCardsPayload(
                apiDelegate.userToken,
                email,
                PARAM_GET_CREDIT_CARDS_METHOD,
                PARAM_GET_CREDIT_CARDS_PATH,
                memberId.toString(),
                regionId)

        // Uses ApiType.Web rather than Web2 and does not call addRegion or addAuthorization.
        // Access comes instead from the coreApiGatewayToken query parameter. The body is parsed as
        // GetCreditCardsResponse.
        return AXSRequest.Companion.create<List<AXSCreditCard>, AXSAuthorizationApiError>(
                url = buildUrl(ApiType.Web, ENDPOINT_CREDIT_CARDS),
                method = AXSRequest.Method.POST,
                responseParser = { stream -> gson.fromJson<GetCreditCardsResponse>(JsonReader(InputStreamReader(stream)), GetCreditCardsResponse::class.java) },
                errorParser = { stream, httpCode ->
                    AXSAuthorizationApiError::class.java.newInstance().apply { parse(stream, httpCode) }
                },
                body = toJson(payload),
                query = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.coreApiGatewayToken)
        )
    }

    /**
     * Request a request to add credit cards.
     *
     * @param email String
     * @param memberId Long
     * @param customerId Long
     * @param regionId String
     * @param cardInfo AXSAddCreditCardInfo
     *
     * @return AXSRequest<AXSAddCreditCardResponse, AXSAuthorizationApiError>
     */
    fun addCreditCards(email: String, memberId: Long, customerId: Long, regionId: String, cardInfo: AXSAddCreditCardInfo): AXSRequest<AXSAddCreditCardResponse, AXSAuthorizationApiError> {
        // The outer payload names the gateway method and path; the inner one holds the card and
        // billing data. memberId appears in both. The activity type (1) and site skin id ("0") are
        // fixed, and the device name comes from the DeviceManager singleton when this method runs.
        // creditCardNumber.toLong() throws NumberFormatException for any non-digit such as a space
        // or dash, or for a value too large for a Long. In that case no request is built.
        val payload = AddCreditCardPayload(
                apiDelegate.userToken,
                email,
                PARAM_ADD_CREDIT_CARDS_METHOD,
                PARAM_ADD_CREDIT_CARDS_PATH,
                memberId,
                regionId,
                AddCreditCardParamPayload(
                        cardInfo.countryId,
                        cardInfo.billingAddress1,
                        cardInfo.billingAddress2,
                        cardInfo.zipCode,
                        PARAM_ADD_CREDIT_CARD_ACTIVITY_TYPE,
                        cardInfo.stateId,
                        PARAM_ADD_CREDIT_CARD_SITE_SKIN_ID,
                        cardInfo.city,
                        cardInfo.type,
                        apiDelegate.appId,
                        memberId,
                        DeviceManager.getInstance().currentDevice.name,
                        cardInfo.fullName,
                        cardInfo.creditCardNumber.toLong(),
                        cardInfo.expirationMonth,
                        cardInfo.securityCode,
                        customerId,
                        cardInfo.expirationYear
                )
        )

        // The type arguments are inferred from the declared return type. As in getCreditCards, the
        // request goes to the shared gateway endpoint with the gateway token in the query.
        return AXSRequest.Companion.create(
                url = buildUrl(ApiType.Web, ENDPOINT_CREDIT_CARDS),
                method = AXSRequest.Method.POST,
                responseParser = { stream -> gson.fromJson<AXSAddCreditCardResponse>(JsonReader(InputStreamReader(stream)), AXSAddCreditCardResponse::class.java) },
                errorParser = { stream, httpCode -> AXSAuthorizationApiError::class.java.newInstance().apply { parse(stream, httpCode) } },
                body = toJson(payload),
                query = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.coreApiGatewayToken))
    }

    /**
     * Request a request to remove a bank account.
     *
     * @param fsUser FSUser who is deleting the account
     * @param account UserBankAccount to delete
     * @param userId String
     *
     * @return AXSRequest<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError>
     */
    fun deleteBankAccount(fsUser: User, account: UserBankAccount, userId: String): AXSRequest<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> {

        // The !! makes this throw NullPointerException if the user has no memberId, before any
        // request is created. The account is identified only by its settlementMethodId.
        val payload = DeleteBankAccountPayload(fsUser.memberId!!, account.settlementMethodId)

        // userId fills the single %s in ENDPOINT_DELETE_BANK_ACCOUNT; the member and account ids
        // travel in the POST body.
        val request = AXSRequest.Companion.create<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError>(
                url = buildUrl(ApiType.Web2, ENDPOINT_DELETE_BANK_ACCOUNT, userId),
                method = AXSRequest.Method.POST,
                responseParser = { stream -> gson.fromJson<AXSOperateBankAccountsResponse>(JsonReader(InputStreamReader(stream)), AXSOperateBankAccountsResponse::class.java) },
                errorParser = { stream, httpCode ->
                    AXSUserBankAccountApiError::class.java.newInstance().apply { parse(stream, httpCode) }
                },
                body = toJson(payload)
        )

        return request.addRegion(fsUser).addAuthorization()
    }

    /**
     * Request a request to transfer funds to a bank account.
     *
     * @param fsUser FSUser who is transferring the funds
     * @param account UserBankAccount on which to deposit
     * @param amount Double to deposit in the account
     * @param userId String
     * @param specialInstructions String
     *
     * @return AXSRequest<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError>
     */
    fun transferFundsToBankAccount(fsUser: User, account: UserBankAccount, amount: Double, userId: String, specialInstructions: String = ""): AXSRequest<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> {

        // specialInstructions is set through a setter after construction; when the caller omits
        // it, an empty string is passed. memberId!! throws here as in deleteBankAccount. amount is
        // sent as the Double given, with no check on its sign or scale.
        val payload = TransferFundsPayload(fsUser.memberId!!, account.settlementMethodId, amount).apply { setSpecialInstructions(specialInstructions) }

        val request = AXSRequest.Companion.create<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError>(
                url = buildUrl(ApiType.Web2, ENDPOINT_TRANSFER_FUNDS, userId),
                method = AXSRequest.Method.POST,
                responseParser = { stream -> gson.fromJson<AXSOperateBankAccountsResponse>(JsonReader(InputStreamReader(stream)), AXSOperateBankAccountsResponse::class.java) },
                errorParser = { stream, httpCode ->
                    AXSUserBankAccountApiError::class.java.newInstance().apply { parse(stream, httpCode) }
                },
                body = toJson(payload)
        )

        // Same ordering as the other bank calls: region query first, then authorization, on the
        // same request object.
        return request.addRegion(fsUser).addAuthorization()
    }

    /**
     * URL templates and gateway parameters. The %s slots take userId and the %d slots take
     * memberId, so the GET endpoints need both values and the POST endpoints need only userId.
     */
    companion object {

        private const val ENDPOINT_GET_BALANCE = "user/%s/flash/account/balance/%d"
        private const val ENDPOINT_GET_BANK_ACCOUNTS = "user/%s/flash/bank/accounts/%d"
        private const val ENDPOINT_TRANSFER_FUNDS = "user/%s/flash/transfer/funds"
        private const val ENDPOINT_ADD_BANK_ACCOUNT = "user/%s/flash/bank/accounts/create"
        private const val ENDPOINT_DELETE_BANK_ACCOUNT = "user/%s/flash/bank/accounts/remove"
        /**
         * getCreditCards and addCreditCards both post here. The gateway tells the two apart by the
         * method and path carried in each payload.
         */
        private const val ENDPOINT_CREDIT_CARDS = "gateway/core-api"

        private const val PARAM_GET_CREDIT_CARDS_METHOD = "get"
        /**
         * The {MemberId} segment is sent as literal text in the payload; this class never fills it
         * in, and the member id is sent as its own payload field.
         */
        private const val PARAM_GET_CREDIT_CARDS_PATH = "FSMember.svc/{MemberId}/CreditCards"
        private const val PARAM_ADD_CREDIT_CARDS_METHOD = "post"
        private const val PARAM_ADD_CREDIT_CARDS_PATH = "Members.svc/CreditCards"
        private const val PARAM_ADD_CREDIT_CARD_ACTIVITY_TYPE = 1
        private const val PARAM_ADD_CREDIT_CARD_SITE_SKIN_ID = "0"
    }
}
