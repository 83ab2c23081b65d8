/*
 * Predicate that is true only for a null order-info slot.
 */
package com.belrelia.sdk.ui.template.tickets

private val SharedAdapterIsNull = { info: AXSYourTicketsViewModel.AvailableOrderInfo? -> info == null }
