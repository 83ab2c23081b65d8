package com.calreren.app;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * On a device each start of the app is a new process; here every test's app starts in the same JVM. Before each test
 * this drops what a process-wide library singleton kept from the previous test's app: ML Kit's context, which its init
 * provider (declared in the manifest) creates once per process and refuses to create twice, WorkManager's instance,
 * which refuses a second initialization for another context, and the start-up library's record of what it has
 * initialized, which would keep its provider (declared in the manifest) from initializing WorkManager for the next app.
 * Robolectric finds this plugin through META-INF/services.
 */
public class NewProcessPerTest implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            for (Field field : MlKitContext.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == MlKitContext.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field startup = AppInitializer.class.getDeclaredField("sInstance");
            startup.setAccessible(true);
            startup.set(null, null);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
