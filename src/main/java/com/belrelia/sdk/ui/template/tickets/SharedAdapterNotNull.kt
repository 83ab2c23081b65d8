/*
 * Predicate that is true for any slot that holds order info.
 */
package com.belrelia.sdk.ui.template.tickets

private val SharedAdapterNotNull = { info: AXSYourTicketsViewModel.AvailableOrderInfo? -> info != null }
