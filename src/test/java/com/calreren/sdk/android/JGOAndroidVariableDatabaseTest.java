package com.calreren.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bridge.SdkDelegate;
import app.core.VariableKey;

import com.calreren.sdk.box.JGOVariable;
import com.calreren.sdk.persistent.JGOPersistedVariable;
import com.calreren.sdk.persistent.JGOPersistentStore;
import com.calreren.sdk.property.PropertyCode;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Variable store migration: a property's legacy "variables" file moves into the key/value store, then goes. */
@RunWith(RobolectricTestRunner.class)
public class JGOAndroidVariableDatabaseTest {
    @Test
    public void legacyFileMovesIntoTheStore() throws Exception {
        SdkDelegate sdk = SdkDelegate.instance;
        JGOPersistentStore files = sdk.serviceFactory.keyValueStore;
        PropertyCode owner = new PropertyCode("venue");
        Map<String, Serializable> legacy = new HashMap<>();
        legacy.put("tier", new JGOVariable("tier", JGOVariable.VariableSource.SERVER, JGOVariable.VariableValueType.STRING,
                "tier", JGOVariable.VariableScope.ENV, 0L, 5L, 7L, null, "gold"));
        files.save(owner, "variables", legacy);

        JGOPersistedVariable tier = ((JGOAndroidVariableDatabase) sdk.component.userStore)
                .getVariables(owner).get(new VariableKey("tier"));
        assertEquals("gold", tier.lastValue.value);
        assertEquals(7L, tier.lastUpdatedTime);
        assertNull(files.load(owner, "variables"));
    }
}
