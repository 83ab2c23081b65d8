package com.calreren.app;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.mts.mts.MTSService;

import java.lang.reflect.Method;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import stubs.keystore.AndroidKeyStoreStandIn;

/**
 * Wraps JGOApplication.onCreate in every test that runs the app (robolectric.properties names this
 * shadow). It does the host's part that Robolectric leaves out: the device key store exists, the manifest's content providers are created
 * before the application's onCreate, as Android creates them, and the MTS service's binder reaches
 * its binding (Robolectric binds no service on its own).
 */
@Implements(JGOApplication.class)
public class ShadowJGOApplication extends ShadowApplication {
    @RealObject private JGOApplication app;

    @Implementation
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo info : providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(app, info);
            }
            MTSService mts = new MTSService();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(mts, app);
            mts.onCreate();
            setComponentNameAndServiceForBindService(new ComponentName(app, MTSService.class), mts.onBind(null));
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        reflector(Original.class, app).onCreate();
    }

    @ForType(JGOApplication.class)
    interface Original {
        @Direct
        void onCreate();
    }
}
