package actions

import app.core.SubmitBox
import com.calreren.sdk.actiondata.JGOActionType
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
        // The form is the one its fields registered under in the button's scene, as FormFieldBox does.
        val formId = target.formId.value ?: return
        val form = target.params.scene.sceneContext.forms.getNode(formId) ?: return
        context.formSubmitter.startSubmit(form, target, context, null)
    }

    override fun toString(): String = JGOActionType.TRIGGER_SUBMIT.name
}
