/*
 * Shows a list-picker dialog built from the action's arguments and writes the chosen option back
 * into box properties. PickerState resolves all arguments once per execute: option labels and
 * values, where the current label is read from, where the value goes, and an optional list box,
 * property and key. execute preselects the option matching the current label and waits for the
 * dialog's result on the main dispatcher. It then sets the chosen label on the list box and the
 * chosen value on the target through JGOADSetLayerProperty.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.layout.DialogRequest
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeValueType
import com.calreren.sdk.parsers.JGOTreeObjectLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.actiondata.asBox
import app.actiondata.asString

class JGOADListPicker(val action: ActionBinding) : Action {

    inner class PickerState {
        val options: OptionData
        val labelBox: JGOBox
        val labelProperty: String
        val targetBox: JGOBox
        val targetProperty: String
        val listBox: JGOBox?
        val listProperty: String?
        val listKey: String?

        init {
            // A two-item entry gives label then value, e.g. ["Red", "r"] shows "Red" and writes
            // "r". A one-item entry or a bare string serves as both, and an empty list adds an
            // empty pair. Null entries, longer lists and other values are skipped, so labels and
            // values always stay the same length.
            val options = action.resolveArgument(0).resolve(JGONodeAttributeValueType.ListType)
            val labels = ArrayList<String>()
            val data = ArrayList<String>()
            if (options != null) {
                options.forEach {
                    val attributeValue = it?: return@forEach
                    val values = action.box.theme.toList(attributeValue)
                    if (values != null) {
                        when (values.size) {
                            2 -> {
                                val label = values[0]?.toString()?: ""
                                val value = values[1]?.toString()?: ""
                                labels.add(label)
                                data.add(value)
                            }
                            1 -> {
                                val item = values[0]?.toString()?: ""
                                labels.add(item)
                                data.add(item)
                            }
                            0 -> {
                                labels.add("")
                                data.add("")
                            }
                        }
                    } else if (attributeValue is String) {
                        labels.add(attributeValue)
                        data.add(attributeValue)
                    }
                }
            }
            this.options = OptionData(labels, data)
            // Missing boxes fall back to the action's own box, and blank or missing property names
            // fall back to "text".
            this.labelBox = action.resolveArgument(1).asBox() ?: action.box
            this.labelProperty = action.resolveArgument(2).asString()?.takeUnless { it.isBlank() } ?: "text"
            this.targetBox = action.resolveArgument(3).asBox() ?: action.box
            this.targetProperty = action.resolveArgument(4).asString()?.takeUnless { it.isBlank() } ?: "text"
            // These three have no defaults; the list-box update runs only when both the box and
            // the property resolve.
            this.listBox = action.resolveArgument(5).asBox()
            this.listProperty = action.resolveArgument(6).asString()
            this.listKey = action.resolveArgument(7).asString()
        }
    }
    /**
     * Parallel lists: the dialog shows the label, and the value at the same index is written to
     * the target.
     */
    class OptionData(
        val labels: List<String>,
        val values: List<String>
    )

    override suspend fun execute(context: ActionContext) {
        val state = PickerState()
        val options = state.options
        /**
         * With no options there is nothing to pick, so no dialog is shown.
         */
        if (options.labels.isEmpty()) { return }

        val currentLabel = JGOTreeObjectLookup.getNodeAttribute(
            state.labelBox,
            state.labelProperty
        )?.toString()
        /**
         * The first equal label is preselected; e.g. labels [A, B, A] with current "A" give index
         * 0. A label not in the list leaves nothing selected.
         */
        val defaultIndex = if (currentLabel == null) {
            null
        } else {
            val newIndex = options.labels.indexOf(currentLabel)
            if (newIndex >= 0) { newIndex } else { null }
        }
        /**
         * Emitting the dialog, waiting on it and both property updates all run on the main
         * dispatcher.
         */
        withContext(Dispatchers.Main) {
            val request = DialogRequest.ListPickerRequest(
                options.labels,
                defaultIndex,
                state.listKey,
                action.box.boundView
            )
            context.dialogs.queue.emit(request)
            // This one index selects from both labels and values, which PickerState keeps the same
            // length.
            val index = request.result.await()

            // The list box receives the chosen label, while the target below receives its value.
            state.listBox?.let { listBox ->
                state.listProperty?.let { listProperty ->
                    JGOADSetLayerProperty(
                        action.box,
                        listBox,
                        listProperty,
                        options.labels[index]).apply {
                        context.logger.log(tag = "JGOADListPicker") { "Updating label box: $this" }
                        execute(context)
                    }
                }
            }

            JGOADSetLayerProperty(
                action.box,
                state.targetBox,
                state.targetProperty,
                options.values[index]).apply {
                context.logger.log(tag = "JGOADListPicker") { "Updating target box: $this" }
                execute(context)
            }
        }
    }

    override fun toString(): String {
        return "LIST_PICKER"
    }

    companion object
}
