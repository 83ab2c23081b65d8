/*
 * Records that an app review was requested, then launches the review intent. The
 * app_review_requested variable, of date type, is fetched or created and set from the converted
 * review settings before the launch. The record is therefore written even if the launch suspends
 * or the review never appears.
 */
package actions;

import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.monitor.JGOVariableValueType;

import app.utils.ConversionUtilsKt;
import app.intents.IntentRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RequestAppReviewAction implements Action {
    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        context.variables.getOrCreateVariable("app_review_requested", JGOVariableValueType.DateValueType.INSTANCE, null).setValue(ConversionUtilsKt.toValueWrapper(context.reviewSettings), true);
        // Returns the suspension marker if the launch suspends, otherwise Unit.
        Object launch = context.intents.launch(IntentRequest.ReviewRequest.INSTANCE, continuation);
        if (launch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return launch;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return JGOActionType.REQUEST_APP_REVIEW.name();
    }
}
