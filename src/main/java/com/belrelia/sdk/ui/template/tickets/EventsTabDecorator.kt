package com.belrelia.sdk.ui.template.tickets

import androidx.recyclerview.widget.RecyclerView

// Decorates every item except the last one
private val EventsTabDecorator = { position:Int, _: RecyclerView, state:RecyclerView.State -> position < state.itemCount - 1}
