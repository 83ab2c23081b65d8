package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import core.Form
import app.core.SubmitBox

internal class JGOADSubmitForm(val params: ActionBinding) : Action {
    companion object

    override suspend fun execute(context: ActionContext) {
        // A box that is null or not a SubmitBox is logged and nothing is submitted.
        val target: SubmitBox = when (val box = params.box) {
            is SubmitBox -> box
            else -> {
                context.logger.debug("JGOADForm") { "doSubmitForm() - Box is NULL or not JGOSubmitButtonBox" }
                return
            }
        }

        // A missing form, or one that is not a Form, is logged as null and skipped.
        val form = context.forms.findForm(target.formId.value) as? Form
        context.logger.info("JGOADForm") { "doSubmitForm() > $form" }

        if (form != null) {
            context.formSubmitter.submit(
                form,
                target,
                context,
                null,
            )
        }
    }

    override fun toString(): String = JGOActionType.SUBMIT_FORM.name
}
