/*
 * Opens an email composer for an EMAIL action, with the recipient from argument 0, the subject
 * from 1 and the body from 2. The recipient is trimmed and logged as a MAILTO report before the
 * intent is launched. A blank subject or body is sent as null, so the request carries only text
 * with content.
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

public final class EmailAction implements Action {
    public final ActionBinding action;

    public EmailAction(ActionBinding action) {
        this.action = action;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        String str;
        String mailto = ActionDataKt.getStringArg(this.action.resolveArgument(0));
        if (mailto != null) {
            mailto = StringsKt.trim(mailto).toString();
        }
        // A missing recipient becomes an empty string rather than stopping the action, so the
        // composer still opens; unlike SmsAction, no error is reported.
        if (mailto == null) {
            mailto = "";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mailto", mailto);
        context.reports.logWithParams(JGOReportEventType.MAILTO, "send an email", params);
        JGOIntents intents = context.intents;
        String subject = ActionDataKt.getStringArg(this.action.resolveArgument(1));
        // A subject made only of whitespace, such as '   ', counts as absent, the same as null.
        if (subject == null || StringsKt.isBlank(subject)) {
            subject = null;
        }
        String body = ActionDataKt.getStringArg(this.action.resolveArgument(2));
        if (body == null || StringsKt.isBlank(body)) {
            str = null;
        } else {
            str = body;
        }
        // If the intent layer suspends, its marker is passed straight back; otherwise the action
        // completes with Unit.
        Object launch = intents.launch(new IntentRequest.EmailRequest(mailto, subject, str), continuation);
        if (launch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return launch;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Prints the untrimmed argument, which can differ from the address actually sent.
        return Intrinsics.stringPlus("EXTERNAL_TRIGGER>mMailto:", ActionDataKt.getStringArg(this.action.resolveArgument(0)));
    }
}
