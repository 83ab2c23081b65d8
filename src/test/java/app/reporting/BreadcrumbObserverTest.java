package app.reporting;

import static org.junit.Assert.assertEquals;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Client;
import com.calreren.sdk.infra.JGOLogger;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BreadcrumbObserverTest {
    @Test
    public void navigationKeepsItsTypeAndOthersAreManual() {
        List<String> left = new ArrayList<>();
        Client client = new Client(null, null) {
            @Override
            public void leaveBreadcrumb(String message, Map<String, Object> metadata, BreadcrumbType type) {
                left.add(message + "/" + type + "/" + metadata);
            }
        };
        BreadcrumbObserver observer = new BreadcrumbObserver(client);

        observer.observe(new JGOLogger.Breadcrumb("scene-1", 2));
        observer.observe(new JGOLogger.Breadcrumb(JGOLogger.Breadcrumb.Type.MANUAL, Collections.singletonMap("k", "v")));

        assertEquals("Navigate/NAVIGATION/{scene=scene-1, depth=2}", left.get(0));
        assertEquals("Manual/MANUAL/{k=v}", left.get(1));
    }
}
