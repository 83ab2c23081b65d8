package com.calreren.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.mts.mts.MTSService;

import java.lang.reflect.Method;

import stubs.keystore.AndroidKeyStoreStandIn;

/**
 * Robolectric starts this in place of the manifest's JGOApplication in every test that runs the
 * app (it looks for "Test" + the application's class name). It does the host's part that
 * Robolectric leaves out: the device key store exists, the manifest's content providers are created
 * before the application's onCreate, as Android creates them, and the MTS service's binder reaches
 * its binding (Robolectric binds no service on its own).
 */
public class TestJGOApplication extends JGOApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo info : providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
            MTSService mts = new MTSService();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(mts, this);
            mts.onCreate();
            shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, MTSService.class), mts.onBind(null));
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
