/*
 * Builds a UserBankAccountRepository from references to the bank account API and the user
 * repository, each read when invoked.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.bank.UserBankAccountRepository

internal object BankAccountRepositoryProvider : () -> UserBankAccountRepository {
	override fun invoke(): UserBankAccountRepository {
		return UserBankAccountRepository(
			AXSSDK.Modules.Api::bankAccount,
			AXSSDK.Modules.Repositories::user,
		)
	}
}
