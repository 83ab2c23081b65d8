package com.belrelia.sdk.ui.base.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list with an optional header and footer row around its items. Header and footer take the
 * positions before and after the items and the two view types after the item types.
 */
open class HeaderFooterRecyclerViewAdapter<T>(
    data: List<T>,
    id: (T.(T) -> Any?)?,
    private val headerBuilder: ((ViewGroup) -> SimpleViewHolder<*>)?,
    private val footerBuilder: ((ViewGroup) -> SimpleViewHolder<*>)?,
    vararg typeHandlers: ViewTypeHandler<T, *>
) : MultiTypeRecyclerViewAdapter<T>(data, id?.let { i -> { item: T -> i(item, item)?.let { it as? Long ?: it.hashCode().toLong() } } }, *typeHandlers) {

    constructor(
        data: List<T>,
        id: (T.(T) -> Any?)?,
        headerBuilder: ((ViewGroup) -> SimpleViewHolder<*>)?,
        footerBuilder: ((ViewGroup) -> SimpleViewHolder<*>)?,
        itemBuilder: (ViewGroup) -> SimpleViewHolder<T>
    ) : this(data, id, headerBuilder, footerBuilder, ViewTypeHandler<T, SimpleViewHolder<T>>({ true }, itemBuilder))

    private val handlersCount = typeHandlers.size
    private val headerCount get() = if (headerBuilder != null) 1 else 0
    private val footerCount get() = if (footerBuilder != null) 1 else 0

    @JvmName("updateData")
    fun setData(items: List<T>) {
        data = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size + headerCount + footerCount

    private fun isHeader(position: Int) = headerCount == 1 && position == 0
    private fun isFooter(position: Int) = footerCount == 1 && position == itemCount - 1

    override fun getItemAt(index: Int): T = data[index - headerCount]

    override fun getItemId(index: Int): Long = when {
        isHeader(index) -> Long.MIN_VALUE
        isFooter(index) -> Long.MAX_VALUE
        else -> super.getItemId(index)
    }

    override fun getItemViewType(index: Int): Int = when {
        isHeader(index) -> handlersCount
        isFooter(index) -> handlersCount + 1
        else -> super.getItemViewType(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<*> = when (viewType) {
        handlersCount -> headerBuilder!!(parent)
        handlersCount + 1 -> footerBuilder!!(parent)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolderInternal(holder: SimpleViewHolder<*>, index: Int, payload: List<Any>?) {
        if (isHeader(index) || isFooter(index)) (holder as SimpleViewHolder<Any?>).bindHolder(Unit, payload)
        else super.bindViewHolderInternal(holder, index, payload)
    }
}
