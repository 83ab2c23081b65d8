/*
 * Maps each remote model class to the provider registered for it, filled once from a set of
 * registrations when the registry is constructed.
 */
package model.remote;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import inject.Provider;

public class RemoteModelRegistry {
    public final Map<Class<? extends RemoteModel>, Provider<Object>> factories = new HashMap<>();

    @KeepForSdk
    public RemoteModelRegistry(@RecentlyNonNull Set<Registration> set) {
        // If two registrations name the same class, put keeps the one iterated last, so the set's
        // order decides which provider wins.
        for (Registration registration : set) {
            factories.put(registration.modelClass, registration.factory);
        }
    }

    @KeepForSdk
    public static class Registration {
        public final Class<? extends RemoteModel> modelClass;
        public final Provider<Object> factory;

        @KeepForSdk
        public <RemoteT extends RemoteModel> Registration(@RecentlyNonNull Class<RemoteT> modelClass,
                                                          @RecentlyNonNull Provider<Object> factory) {
            this.modelClass = modelClass;
            this.factory = factory;
        }
    }
}
