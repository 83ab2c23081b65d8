/*
 * Reads one phone number argument and trims it. A blank number is logged as an error; otherwise
 * the call is logged and the device dialer intent is launched with the number. The launch may
 * suspend, in which case the marker is returned to the caller.
 */
package com.calreren.sdk.actiondata;

import kotlin.Unit;
import actions.Action;
import actions.ActionBinding;
import actions.ActionContext;

import app.actiondata.ActionDataKt;
import app.intents.IntentRequest;
import kotlin.text.StringsKt;

import com.calreren.sdk.report.JGOReportEventType;

import kotlin.coroutines.Continuation;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class JGOADExternalDialer implements Action {
    
    public final ActionBinding params;
    
    public enum Parameters { TEL }

    public JGOADExternalDialer(ActionBinding params) {
        this.params = params;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        String rawTel = ActionDataKt.asString(params.resolveEnumArgument(Parameters.TEL));
        // A null argument becomes an empty string so one blank check covers both cases; e.g. " 555
        // 0100 " trims to "555 0100", keeping the inner space.
        String tel = rawTel != null ? StringsKt.trim((CharSequence) rawTel).toString() : "";

        if (StringsKt.isBlank(tel)) {
            context.reporter.logError(JGOReportEventType.TEL, "number is invalid");
            // A blank number ends the action without launching anything.
            return Unit.INSTANCE;
        }

        // The trimmed number is logged under the key tel before the launch starts.
        Map<String, String> data = new HashMap<>();
        data.put("tel", tel);
        context.reporter.logWithParams(
                JGOReportEventType.TEL,
                "make a phone call",
                data
        );

        Object sent = context.intents.launch(new IntentRequest.DialRequest(tel), continuation);
        if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sent;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        String tel = ActionDataKt.asString(params.resolveEnumArgument(Parameters.TEL));
        return "EXTERNAL_TRIGGER>mTel:" + tel;
    }
}
