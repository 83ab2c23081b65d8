package com.belrelia.sdk.ui.template.tickets

/** What a shown your-tickets view hands the banner actions: the view itself and its tabs. */
internal class ShowScope(val owner: AXSYourTicketsView, val tabsData: List<AXSYourTicketsView.TabData>)
