/*
 * Opens a map for a MAP action from a query (argument 0), latitude (1), longitude (2) and an
 * integer zoom (3). The request is built first. It is then dropped with an error report when there
 * is no non-blank query and no coordinate at all; otherwise it is launched through the intent
 * layer.
 */
package actions;

import com.calreren.sdk.report.JGOReportEventType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;
import app.actiondata.ActionDataKt;
import app.intents.IntentRequest;

public final class MapAction implements Action {
    public final ActionBinding action;

    public MapAction(ActionBinding action) {
        this.action = action;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        String query = ActionDataKt.getStringArg(this.action.resolveArgument(0));
        Double lat = ActionDataKt.getDoubleArg(this.action.resolveArgument(1));
        Double lng = ActionDataKt.getDoubleArg(this.action.resolveArgument(2));
        // Built before the check below, and zoom plays no part in that check.
        IntentRequest.MapRequest request = new IntentRequest.MapRequest(
                query,
                lat,
                lng,
                ActionDataKt.getIntArg(this.action.resolveArgument(3))
        );
        // One value is enough: with a blank query, lat 48.1 and lng null the request still
        // launches. Only when the query is null or blank and both coordinates are null is the
        // error logged and nothing launched.
        if ((query == null || StringsKt.isBlank(query)) && lat == null && lng == null) {
            context.reports.logError(JGOReportEventType.MAP, "Missing query or lat/lng params");
            return Unit.INSTANCE;
        }
        // Returns the suspension marker if the launch suspends, otherwise Unit.
        Object launch = context.intents.launch(request, continuation);
        if (launch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return launch;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Resolves every argument again; absent ones print as null.
        StringBuilder builder = new StringBuilder("MAP>q=");
        builder.append(ActionDataKt.getStringArg(this.action.resolveArgument(0)));
        builder.append(",lat=");
        builder.append(ActionDataKt.getDoubleArg(this.action.resolveArgument(1)));
        builder.append(",lng=");
        builder.append(ActionDataKt.getDoubleArg(this.action.resolveArgument(2)));
        builder.append(",zoom=");
        builder.append(ActionDataKt.getIntArg(this.action.resolveArgument(3)));
        return builder.toString();
    }
}
