package com.belrelia.sdk.ui.base.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A holder of one item: [itemData] is the bound item, [binder] (if any) fills the views. */
open class SimpleViewHolder<T>(
    view: View,
    private val binder: (SimpleViewHolder<T>.(T) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    @JvmOverloads
    constructor(@LayoutRes layout: Int, parent: ViewGroup, binder: (SimpleViewHolder<T>.(T) -> Unit)? = null) :
        this(LayoutInflater.from(parent.context).inflate(layout, parent, false), binder)

    val containerView: View get() = itemView

    var itemData: T? = null
        private set

    open fun bind(item: T) {
        binder?.invoke(this, item)
    }

    open fun bind(item: T, payload: List<Any>?) = bind(item)

    open fun bindHolder(item: T, payload: List<Any>? = null) {
        itemData = item
        if (payload.isNullOrEmpty()) bind(item) else bind(item, payload)
    }
}
