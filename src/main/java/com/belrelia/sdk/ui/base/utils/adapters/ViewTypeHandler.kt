package com.belrelia.sdk.ui.base.utils.adapters

import android.view.ViewGroup

/** One view type of a [MultiTypeRecyclerViewAdapter]: the items it takes and how its holders are made. */
class ViewTypeHandler<T, VH : SimpleViewHolder<*>>(
    condition: (T) -> Boolean,
    provider: (ViewGroup) -> VH,
    val holdersPoolSize: Int? = null
) {
    val typeValidator: (T) -> Boolean = condition
    val viewHolderProvider: (ViewGroup) -> VH = provider
}
