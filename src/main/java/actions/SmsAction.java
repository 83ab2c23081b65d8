/*
 * Opens an SMS composer for an SMS action. The number from argument 0 is trimmed and must be
 * non-blank; otherwise an error report is logged and nothing launches. A valid number is logged
 * with an SMS report and sent with the body from argument 1, where a blank body becomes null.
 */
package actions;

import com.calreren.sdk.JGOIntents;
import com.calreren.sdk.report.JGOReportEventType;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.actiondata.ActionDataKt;
import app.intents.IntentRequest;

public final class SmsAction implements Action {
    public final ActionBinding action;

    public SmsAction(ActionBinding action) {
        this.action = action;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        String str;
        String number = ActionDataKt.getStringArg(this.action.resolveArgument(0));
        // Starts as invalid, and only a trimmed, non-blank number clears it: ' 123 ' becomes '123'
        // and passes, while '   ' trims to empty and fails.
        boolean invalid = true;
        if (number == null) {
            str = null;
        } else {
            str = StringsKt.trim(number).toString();
        }
        if (str != null) {
            if (!StringsKt.isBlank(str)) {
                invalid = false;
            }
        }
        if (invalid) {
            context.reports.logError(JGOReportEventType.SMS, "number is invalid");
            return Unit.INSTANCE;
        }
        HashMap<String, String> params = new HashMap<>();
        // The trimmed number, not the raw argument, is both logged and sent.
        params.put("sms", str);
        context.reports.logWithParams(JGOReportEventType.SMS, "send an SMS", params);
        JGOIntents intents = context.intents;
        String body = ActionDataKt.getStringArg(this.action.resolveArgument(1));
        if (body == null || StringsKt.isBlank(body)) {
            body = null;
        }
        // Returns the suspension marker if the launch suspends, otherwise Unit.
        Object launch = intents.launch(new IntentRequest.SmsRequest(str, body), continuation);
        if (launch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return launch;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Prints the untrimmed argument 0, which can differ from the number actually sent.
        return Intrinsics.stringPlus("EXTERNAL_TRIGGER>mSms:", ActionDataKt.getStringArg(this.action.resolveArgument(0)));
    }
}
