/*
 * Holds the preferences, variable monitor and variable repository alongside two observer channels,
 * one carrying a Boolean enabled flag and one carrying Unit events.
 */
package app.bridge;

import app.settings.AppPreferences;
import app.util.ObserverSet;
import app.util.Subscribable;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import kotlin.Unit;

public final class SessionBus {
    public final AppPreferences session;
    public final JGOVariableMonitor variableMonitor;
    public final JGOVariableRepository variableRepository;

    /**
     * Each pair of fields is one object seen through two types, ObserverSet and Subscribable, so
     * observers added through either view belong to the same set.
     */
    public final ObserverSet<Boolean> mutableEnabled;
    public final Subscribable<Boolean> enabled;
    public final ObserverSet<Unit> mutableEvents;
    public final Subscribable<Unit> events;

    public SessionBus(AppPreferences session,
                      JGOVariableMonitor variableMonitor,
                      JGOVariableRepository variableRepository) {
        this.session = session;
        this.variableMonitor = variableMonitor;
        this.variableRepository = variableRepository;
        this.mutableEnabled = new ObserverSet<Boolean>();
        this.enabled = mutableEnabled;
        this.mutableEvents = new ObserverSet<Unit>();
        this.events = mutableEvents;
    }
}
