package com.belrelia.sdk.core.user.bank

/** A bank account the user enters to be paid for sold tickets. */
class BankAccount {
    var firstName: String? = null
    var lastName: String? = null
    var routingNumber: String? = null
    var accountNumber: String? = null
    var accountType: String? = null
    var address1: String? = null
    var address2: String? = null
    var zipCode: String? = null
    var state: String? = null
    var city: String? = null
}
