/*
 * Submits the form that the triggering submit box belongs to. The box's formId is looked up among
 * the scene's forms. Only a result that is a FormRegistry is passed to the form submitter,
 * together with the box and the context.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.core.FormRegistry
import app.core.SubmitBox

internal class JGOADSubmitForm(val params: ActionBinding) : Action {
    companion object {}

    override suspend fun execute(context: ActionContext) {
        // A box that is null or of any other type ends the action after a debug log.
        val target: SubmitBox = when (val box = params.box) {
            is SubmitBox -> box
            else -> {
                context.logger.debug("JGOADForm") { "doSubmitForm() - Box is NULL or not JGOSubmitButtonBox" }
                return
            }
        }

        val form = target.params.scene.sceneContext.forms.getNode(target.formId.value) as? FormRegistry
        context.logger.info("JGOADForm") { "doSubmitForm() > $form" }

        // If no node matches the id or the node is not a FormRegistry, the log above shows null
        // and nothing is submitted.
        if (form != null) {
            context.formSubmitter.startSubmit(
                form,
                target,
                context,
                null,
            )
        }
    }

    override fun toString(): String = JGOActionType.SUBMIT_FORM.name
}
