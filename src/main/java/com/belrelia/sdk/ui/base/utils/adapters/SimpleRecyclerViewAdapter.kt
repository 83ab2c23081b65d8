package com.belrelia.sdk.ui.base.utils.adapters

import android.view.ViewGroup

/** A list of one item type; [key] gives stable ids. */
open class SimpleRecyclerViewAdapter<T>(
    data: List<T>,
    key: (T.(T) -> Long)?,
    initItem: (ViewGroup) -> SimpleViewHolder<T>
) : MultiTypeRecyclerViewAdapter<T>(data, key?.let { k -> { item: T -> item.k(item) } }, ViewTypeHandler({ true }, initItem)) {

    @JvmName("updateData")
    fun setData(items: List<T>) {
        data = items
        notifyDataSetChanged()
    }
}
