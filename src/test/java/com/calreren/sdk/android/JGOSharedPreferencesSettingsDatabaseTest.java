package com.calreren.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.settings.SettingValue;

import com.calreren.sdk.persistent.JGOSettingKey;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings store keeps the player id and session key encrypted, other settings plain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JGOSharedPreferencesSettingsDatabaseTest {
    @Test
    public void encryptsOnlyTheSecretKeys() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("settings-test", Context.MODE_PRIVATE);
        JGOSharedPreferencesSettingsDatabase db = new JGOSharedPreferencesSettingsDatabase(context, prefs);

        Map<JGOSettingKey, SettingValue> items = new HashMap<>();
        items.put(JGOSettingKey.PLAYER_ID, new SettingValue.StringValue("player-42"));
        items.put(JGOSettingKey.APP_ID, new SettingValue.StringValue("app-7"));
        items.put(JGOSettingKey.RETURN_TIMEOUT_ID, new SettingValue.IntValue(300));
        db.putItems(items);

        String stored = prefs.getString(JGOSettingKey.PLAYER_ID.getKey(), null);
        assertFalse(stored.contains("player-42"));
        assertEquals("player-42", db.getString(JGOSettingKey.PLAYER_ID));
        assertEquals("app-7", prefs.getString(JGOSettingKey.APP_ID.getKey(), null));
        assertEquals(Integer.valueOf(300), db.getInt(JGOSettingKey.RETURN_TIMEOUT_ID));

        // A null value removes the setting; a second store over the same prefs keeps the salt.
        items.clear();
        items.put(JGOSettingKey.APP_ID, new SettingValue.StringValue(null));
        db.putItems(items);
        assertNull(db.getString(JGOSettingKey.APP_ID));
        assertTrue(prefs.contains(JGOSettingKey.SALT.getKey()));
        assertEquals("player-42", new JGOSharedPreferencesSettingsDatabase(context, prefs).getString(JGOSettingKey.PLAYER_ID));
    }

    @Test
    public void firstStartAfterAnUpgradeKeepsTheSecretsOfTheOlderEncryption() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("settings-legacy-test", Context.MODE_PRIVATE);
        // "player-42" as the older versions stored it: AES keyed from the package name alone, no salt yet.
        prefs.edit().putString(JGOSettingKey.PLAYER_ID.getKey(), "daef9809bfcc5ab989af1493a66ac47d").commit();

        JGOSharedPreferencesSettingsDatabase db = new JGOSharedPreferencesSettingsDatabase(context, prefs);

        assertEquals("player-42", db.getString(JGOSettingKey.PLAYER_ID));
        assertEquals("player-42", new JGOSharedPreferencesSettingsDatabase(context, prefs).getString(JGOSettingKey.PLAYER_ID));
    }
}
