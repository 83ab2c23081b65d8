package com.belrelia.sdk.ui.base.utils.widgets

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder

/**
 * A drop-down chooser: shows the chosen item (or the empty option when nothing is chosen) and, on a
 * tap, the list of items built by the drop-down holders; picking one selects it and tells the
 * selection listener.
 */
class ExtendSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var items: List<Any?> = emptyList()
    private var emptyOptionProvider: ((ViewGroup) -> View)? = null
    private var selectedViewProvider: ((ViewGroup, Any?) -> View)? = null
    private var holderConstructor: ((ViewGroup) -> SimpleViewHolder<Any?>)? = null
    private var selectionListener: ((Any?, Int) -> Unit)? = null

    var selectedPosition: Int = -1
        private set

    init {
        setOnClickListener { if (items.isNotEmpty()) showDropDown() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> setUpSpinner(
        data: List<T>,
        emptyOptionProvider: ((ViewGroup) -> View)?,
        selectedViewProvider: (ViewGroup, T) -> View,
        holderConstructor: (ViewGroup) -> SimpleViewHolder<T>
    ) {
        items = data
        this.emptyOptionProvider = emptyOptionProvider
        this.selectedViewProvider = { parent, item -> selectedViewProvider(parent, item as T) }
        this.holderConstructor = { parent -> holderConstructor(parent) as SimpleViewHolder<Any?> }
        setSelection(if (selectedPosition in data.indices) selectedPosition else -1)
    }

    fun <T> setUpSpinner(
        data: List<T>,
        @LayoutRes noSelectionLayoutId: Int?,
        @LayoutRes selectedLayoutId: Int,
        selectedLayoutBindings: View.(T) -> Unit,
        @LayoutRes dropDownLayoutId: Int,
        dropDownLayoutBindings: SimpleViewHolder<T>.(T) -> Unit
    ) {
        val inflater = LayoutInflater.from(context)
        setUpSpinner(
            data,
            noSelectionLayoutId?.let { id -> { parent: ViewGroup -> inflater.inflate(id, parent, false) } },
            { parent, item -> inflater.inflate(selectedLayoutId, parent, false).apply { selectedLayoutBindings(item) } },
            { parent -> SimpleViewHolder(dropDownLayoutId, parent, dropDownLayoutBindings) }
        )
    }

    fun setOnSelectionChangedListener(listener: (Any?, Int) -> Unit) {
        selectionListener = listener
    }

    /** Shows the item at [position]; an index outside the items (e.g. -1) shows the empty option. */
    fun setSelection(position: Int) {
        selectedPosition = if (position in items.indices) position else -1
        removeAllViews()
        val view = if (selectedPosition >= 0) selectedViewProvider?.invoke(this, items[selectedPosition])
        else emptyOptionProvider?.invoke(this)
        view?.let { addView(it) }
    }

    private fun showDropDown() {
        val adapter = object : BaseAdapter() {
            override fun getCount() = items.size
            override fun getItem(position: Int) = items[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val holder = holderConstructor!!(parent)
                holder.bindHolder(items[position])
                return holder.containerView
            }
        }
        AlertDialog.Builder(context)
            .setAdapter(adapter) { _, which ->
                setSelection(which)
                selectionListener?.invoke(items[which], which)
            }
            .show()
    }
}
