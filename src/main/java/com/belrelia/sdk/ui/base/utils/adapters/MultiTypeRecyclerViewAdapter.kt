/*
 * Shows a list of items in a RecyclerView by testing each item against an ordered set of type
 * handlers. The position of the first handler that accepts an item is its view type. The same
 * index picks the holder factory in onCreateViewHolder and the pool limit set on attach. Both bind
 * paths go through bindViewHolderInternal, which hands the item and any payloads to the holder.
 */
package com.belrelia.sdk.ui.base.utils.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class MultiTypeRecyclerViewAdapter<T>(
    open var data: List<T>,
    private val idProvider: ((T) -> Long?)? = null,
    private vararg var typeHandlers: ViewTypeHandler<T, *>,
) : RecyclerView.Adapter<SimpleViewHolder<*>>() {

    init {
        // Stable ids are turned on only when an idProvider is given.
        setHasStableIds(idProvider != null)
    }

    @Suppress("UNCHECKED_CAST")
    open fun bindViewHolderInternal(holder: SimpleViewHolder<*>, index: Int, payload: List<Any>? = null) {
        (holder as SimpleViewHolder<Any?>).bindHolder(getItemAt(index), payload)
    }

    open fun getItemAt(index: Int) = data[index]

    override fun getItemCount() = data.size

    /**
     * If idProvider returns null, the base adapter's id is used instead.
     */
    override fun getItemId(index: Int) = idProvider?.invoke(getItemAt(index)) ?: super.getItemId(index)

    /**
     * Handler order decides the type: when two handlers accept an item, the earlier one wins, and
     * if none accepts it an exception is thrown.
     */
    override fun getItemViewType(index: Int) = typeHandlers.indexOfFirst { it.typeValidator(getItemAt(index)) }
        .takeIf { it >= 0 } ?: throw Exception("Unregistered type for item at index: $index")

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        typeHandlers.forEachIndexed { index, typeHandler ->
            typeHandler.holdersPoolSize?.apply { recyclerView.recycledViewPool.setMaxRecycledViews(index, this) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<*> =
        typeHandlers[viewType].viewHolderProvider(parent)

    /**
     * A full bind passes a null payload.
     */
    override fun onBindViewHolder(holder: SimpleViewHolder<*>, position: Int) = bindViewHolderInternal(holder, position)

    override fun onBindViewHolder(holder: SimpleViewHolder<*>, position: Int, payloads: MutableList<Any>) =
        bindViewHolderInternal(holder, position, payloads)
}
