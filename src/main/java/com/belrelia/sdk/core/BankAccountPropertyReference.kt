/*
 * Exposes the bankAccount property of one Repositories instance as a bound property reference,
 * naming its owner, property name and JVM getter signature.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.bank.UserBankAccountRepository
import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class BankAccountPropertyReference(repositories: AXSSDK.Modules.Repositories) :
    PropertyReference0(repositories) {

    override fun getOwner(): KDeclarationContainer = AXSSDK.Modules.Repositories::class

    override val name: String get() = "bankAccount"

    override fun getSignature(): String =
        "getBankAccount()Lcom/belrelia/sdk/core/api/user/bank/UserBankAccountRepository;"

    /**
     * Casts the stored receiver back to Repositories and reads bankAccount afresh on each call.
     */
    override fun get(): UserBankAccountRepository? =
        (receiver as AXSSDK.Modules.Repositories).bankAccount
}
