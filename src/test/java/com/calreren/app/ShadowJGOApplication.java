package com.calreren.app;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Base64;

import com.mts.mts.MTSService;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import stubs.fonts.DownloadableFontsProvider;
import stubs.keystore.AndroidKeyStoreStandIn;

/**
 * Wraps JGOApplication.onCreate in every test that runs the app (robolectric.properties names this
 * shadow). It does the host's part that Robolectric leaves out: the device key store exists, the app's process
 * bears the name Android gives it (its package's), the install-time permissions the manifest asks for are granted,
 * the network is validated as a device's online network is, Play services' downloadable-fonts provider is installed
 * (the stand-in, in a package com.google.android.gms signed with its certificate), the manifest's content providers
 * are created before the application's onCreate, as Android creates them, and the MTS service's binder reaches its
 * binding (Robolectric binds no service on its own).
 */
@Implements(JGOApplication.class)
public class ShadowJGOApplication extends ShadowApplication {
    /** The platform's install-time (normal) permissions; the others the manifest asks for are asked for at run time. */
    private static final List<String> INSTALL_TIME = Arrays.asList("android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.CHANGE_WIFI_STATE", "android.permission.VIBRATE");

    @RealObject private JGOApplication app;

    @Implementation
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        // WorkManager runs work only in the process named as the application (its package, the manifest naming no other).
        app.getApplicationInfo().processName = app.getPackageName();
        try {
            PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA | PackageManager.GET_PERMISSIONS);
            for (String permission : self.requestedPermissions) {
                if (INSTALL_TIME.contains(permission)) grantPermissions(permission);
            }
            installFontsProvider();
            // A device online has a validated network with internet (WorkManager holds work that needs a connection until
            // it has one; Coil, with the network state permission, fetches only while a network has internet).
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            Network network = connectivity.getActiveNetwork();
            shadowOf(connectivity).setNetworkCapabilities(network, new NetworkCapabilities.Builder(
                    connectivity.getNetworkCapabilities(network)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build());
            for (ProviderInfo info : self.providers) {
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

    private void installFontsProvider() {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = DownloadableFontsProvider.AUTHORITY;
        provider.packageName = DownloadableFontsProvider.PACKAGE;
        provider.name = DownloadableFontsProvider.class.getName();
        provider.exported = true;
        PackageInfo gms = new PackageInfo();
        gms.packageName = DownloadableFontsProvider.PACKAGE;
        gms.signatures = new Signature[] {new Signature(Base64.decode(DownloadableFontsProvider.CERTIFICATE, Base64.DEFAULT))};
        gms.providers = new ProviderInfo[] {provider};
        shadowOf(app.getPackageManager()).installPackage(gms);
        Robolectric.buildContentProvider(DownloadableFontsProvider.class).create(provider);
    }

    @ForType(JGOApplication.class)
    interface Original {
        @Direct
        void onCreate();
    }
}
