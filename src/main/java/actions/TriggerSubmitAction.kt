package actions

import app.core.SubmitBox
import com.calreren.sdk.actiondata.JGOActionType
import core.Form
import app.actiondata.asBox

/**
 * Submits a form from any handler: the submit button is the box named by argument 0, or the
 * handler's own box without one. Like SUBMIT_FORM otherwise.
 */
class TriggerSubmitAction(val params: ActionBinding) : Action {
    override suspend fun execute(context: ActionContext) {
        val target = (params.resolveArgument(0).asBox() ?: params.box) as? SubmitBox ?: run {
            context.logger.debug("TriggerSubmit") { "no submit button for $params" }
            return
        }
        val form = context.forms.findForm(target.formId.value) as? Form ?: return
        context.formSubmitter.submit(form, target, context, null)
    }

    override fun toString(): String = JGOActionType.TRIGGER_SUBMIT.name
}
