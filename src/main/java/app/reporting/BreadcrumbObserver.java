/*
 * Forwards logger breadcrumbs to a Bugsnag Client. Each observed value is cast to
 * JGOLogger.Breadcrumb, and its type is mapped to a Bugsnag breadcrumb type and message. The
 * breadcrumb's data is passed along as a Map.
 */
package app.reporting;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Client;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.util.Observer;

import java.util.Map;

public final class BreadcrumbObserver implements Observer {
    public final Client client;

    public BreadcrumbObserver(Client client) {
        this.client = client;
    }

    @Override // com.calreren.sdk.util.Observer
    public final void observe(Object obj) {
        // A value of another type throws ClassCastException here; a null passes the cast but fails
        // the check below.
        JGOLogger.Breadcrumb breadcrumb = (JGOLogger.Breadcrumb) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(breadcrumb, "data");
        BreadcrumbType breadcrumbType;
        String str;
        switch (breadcrumb.type) {
            case NAVIGATION:
                breadcrumbType = BreadcrumbType.NAVIGATION;
                str = "Navigate";
                break;
            // Every type other than NAVIGATION is sent as a MANUAL breadcrumb with the message
            // "Manual".
            default:
                breadcrumbType = BreadcrumbType.MANUAL;
                str = "Manual";
                break;
        }
        this.client.leaveBreadcrumb(str, (Map) breadcrumb.data, breadcrumbType);
    }
}
