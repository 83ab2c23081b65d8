/*
 * Item ID is the order ID's hash widened to Long; null info or ID gives 0.
 */
package com.belrelia.sdk.ui.template.tickets

private val SharedAdapterIdFunction = { info: AXSYourTicketsViewModel.AvailableOrderInfo? ->
    info?.order?.id.hashCode().toLong()
}
