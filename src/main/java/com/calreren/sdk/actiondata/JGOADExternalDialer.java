package com.calreren.sdk.actiondata;

import kotlin.Unit;
import actions.Action;
import actions.ActionBinding;
import actions.ActionContext;

import app.actiondata.ActionDataKt;
import app.intents.IntentRequest;
import app.text.StringMatcher;
import app.text.StringUtils;

import com.calreren.sdk.report.JGOReportEventType;

import coroutines.Continuation2;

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
    public Object execute(ActionContext context, Continuation2<? super Unit> continuation) {
        String rawTel = ActionDataKt.asString(params.resolveEnumArgument(Parameters.TEL));
        // A null number becomes an empty string, so the blank check covers both a missing number
        // and one made only of whitespace.
        String tel = rawTel != null ? StringMatcher.trim(rawTel).toString() : "";

        // A blank number is reported and the action ends without dialing.
        if (StringUtils.isBlank(tel)) {
            context.reporter.report(JGOReportEventType.TEL, "number is invalid");
            return Unit.INSTANCE;
        }

        Map<String, String> data = new HashMap<>();
        data.put("tel", tel);
        // The trimmed number is reported before the dial request is sent, so the report is made
        // even if sending fails.
        context.reporter.reportWithData(
                JGOReportEventType.TEL,
                "make a phone call",
                data
        );

        Object sent = context.intents.send(new IntentRequest.DialRequest(tel), continuation);
        // A suspended send hands the marker back to the caller.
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
