/*
 * Sets up the application at startup. It builds the property from the build config and, unless the
 * property code is "test", configures Bugsnag from manifest metadata and wraps the started client
 * in error and breadcrumb observers. Both observers, or two nulls, are handed to the SDK init. If
 * init throws, the throwable is first reported as FATAL through the error observer and then
 * rethrown.
 */
package com.calreren.app;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Client;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.ManifestConfigLoader;
import com.calreren.BuildConfig;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.util.Observer;

import config.AppConfig;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import app.reporting.BreadcrumbObserver;
import app.reporting.ErrorObserver;

import kotlin.collections.SetsKt;

public final class JGOApplication extends com.calreren.sdk.android.JGOApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        JGOProperty prop = new JGOProperty("rwlv", BuildConfig.PROP_CONFIG);
        Pair pair;
        // No error reporting for the test property
        if (Intrinsics.areEqual("test", prop.getPropertyCode().value)) {
            // Both observers stay null here, so init gets no reporting hooks and a failing init is
            // rethrown without being reported.
            pair = new Pair(null, null);
        } else {
            ManifestConfigLoader config = new ManifestConfigLoader();
            Configuration bugsnagConfig;
            try {
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(),
                        PackageManager.GET_META_DATA);
                bugsnagConfig = config.load(applicationInfo.metaData, null);
            } catch (Exception e) {
                // A missing package entry or unreadable metadata aborts startup here, before init
                // runs.
                throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e);
            }
            // Bugsnag's own capture of unhandled exceptions is switched off, so an init failure is
            // reported by the catch block below instead.
            bugsnagConfig.getEnabledErrorTypes().setUnhandledExceptions(false);
            // Frames from com.calreren packages are treated as this app's own code in reports.
            bugsnagConfig.setProjectPackages(SetsKt.setOf("com.calreren"));

            // Start Bugsnag only once; a later start keeps the existing client
            Bugsnag.start(this, bugsnagConfig);
            // This picks up whichever client was started first.
            Client client = Bugsnag.getClient();
            pair = new Pair(new ErrorObserver(client, prop, this), new BreadcrumbObserver(client));
        }

        // component1 and component2 may be null, which the casts pass through unchanged.
        Observer errorObserver = (Observer) pair.component1();
        Observer breadcrumbObserver = (Observer) pair.component2();

        try {
            init(new AppConfig(prop, EmptyList.INSTANCE, false), errorObserver, breadcrumbObserver, null, true, false);
        } catch (Throwable e) {
            if (errorObserver != null) {
                errorObserver.observe(new JGOLogger.ReportedError(e, JGOLogger.ReportedError.Severity.FATAL));
            }
            // The failure still propagates after being reported, so startup does not continue past
            // a failed init.
            throw e;
        }
    }
}
