/*
 * Keeps a map from PropertyCode to JGOProperty, tracks the active property, and records its code
 * in globalSettings so the next construction can restore it. The constructor seeds the map from
 * AppConfig, then calls setActiveProperty. That method registers an unknown code, notifies
 * propertyChanges subscribers and saves the code. The map readers and setActiveProperty
 * synchronise on the manager.
 */
package com.calreren.sdk.property;

import config.AppConfig;
import com.calreren.sdk.property.PropertyCode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.settings.PropertyKeyStore;

import app.util.ObserverSet;
import app.util.Subscribable;

public final class JGOPropertyManager {

    public final PropertyKeyStore globalSettings;
    public final HashMap<PropertyCode, JGOProperty> allProperties = new HashMap<>();
    public JGOProperty activeProperty;
    public final ObserverSet<JGOProperty> propertyChanges;

    public JGOPropertyManager(PropertyKeyStore globalSettings, AppConfig app) {
        this.globalSettings = globalSettings;
        this.activeProperty = app.property;
        this.propertyChanges = new ObserverSet<>();
        this.allProperties.put(app.property.getPropertyCode(), app.property);

        // app.property is put in first, and the null check keeps the first entry for each code. A
        // switchable property that shares a code with app.property, or with an earlier switchable
        // one, is not stored.
        for (JGOProperty property : app.switchableProperties) {
            Map<PropertyCode, JGOProperty> properties = this.allProperties;
            PropertyCode code = property.getPropertyCode();
            if (properties.get(code) == null) {
                properties.put(code, property);
            }
        }

        // Restore the previously stored property if it is still known, else use the default one
        PropertyCode storedPropCode = this.globalSettings.getActivePropertyCode();
        JGOProperty property = null;
        if (storedPropCode != null) {
            // Only switchableProperties are searched. A stored code that matches none of them
            // leaves property null, and app.property is selected.
            for (JGOProperty candidate : app.switchableProperties) {
                if (Objects.equals(candidate.getPropertyCode(), storedPropCode)) {
                    property = candidate;
                    break;
                }
            }
        }

        if (property == null) {
            property = app.property;
        }

        // Runs on every construction, so the chosen code is emitted and written back to
        // globalSettings before the constructor returns.
        this.setActiveProperty(property);
    }

    public final synchronized JGOProperty getActiveProperty() {
        return this.activeProperty;
    }

    public final synchronized PropertyCode getActivePropertyCode() {
        return this.getActiveProperty().getPropertyCode();
    }

    /**
     * This is a copy of the keySet of allProperties taken at call time. Codes added later by
     * setActiveProperty do not appear in it.
     */
    public final synchronized Set<PropertyCode> getProperties() {
        Set<PropertyCode> keys = new HashSet<>(this.allProperties.keySet());
        return keys;
    }

    public final synchronized JGOProperty getProperty(PropertyCode propCode) {
        return this.allProperties.get(propCode);
    }

    public final Subscribable<JGOProperty> getPropertyChanges() {
        return this.propertyChanges;
    }

    public final boolean hasProperty(PropertyCode propCode) {
        return this.getProperty(propCode) != null;
    }

    public final synchronized void setActiveProperty(JGOProperty aProperty) {
        Map<PropertyCode, JGOProperty> properties = this.allProperties;
        PropertyCode code = aProperty.getPropertyCode();
        // If the code is already registered to another instance, the map keeps the old one while
        // activeProperty becomes the new one. After that, getProperty(code) can differ from
        // getActiveProperty().
        if (properties.get(code) == null) {
            properties.put(code, aProperty);
        }

        this.activeProperty = aProperty;
        this.propertyChanges.emit(aProperty);
        this.globalSettings.setActivePropertyCode(aProperty.getPropertyCode());
    }
}
