package app.core;

import app.util.Lock2;
import java.util.HashMap;
import java.util.Map;

/**
 * The forms of one scene, by form id. FormFieldBox creates a form's entry when its first field
 * is built and drops it when its last field goes, both under the lock (which is reentrant).
 */
public final class ResourceRegistry {
    public final Lock2 lock;
    public final Map<String, FormRegistry> nodes = new HashMap<>();

    public ResourceRegistry(Lock2 lock) {
        this.lock = lock;
    }

    /** The form registered under [formId], or null. */
    public FormRegistry getNode(String formId) {
        lock.lock();
        try {
            return nodes.get(formId);
        } finally {
            lock.unlock();
        }
    }
}
