package com.calreren.app;

import af.Intrinsics;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.Configuration;

import com.bugsnag.android.Client;
import com.calreren.BuildConfig;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.util.Observer;

import config.AppConfig;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import app.reporting.BreadcrumbObserver;
import app.reporting.ErrorObserver;

import y4.Bugsnag;
import y4.ConfigInternal;
import y4.ManifestConfigLoader;

import z4.ImmutableConfigKt;

public final class JGOApplication extends com.calreren.sdk.android.JGOApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        JGOProperty prop = new JGOProperty("rwlv", BuildConfig.PROP_CONFIG);
        Pair pair;
        // No error reporting for the test property
        if (Intrinsics.areEqual("test", prop.getPropertyCode().value)) {
            // Both observers are null, so init runs without reporting and the catch skips observe.
            pair = new Pair(null, null);
        } else {
            ManifestConfigLoader config = new ManifestConfigLoader();
            Configuration bugsnagConfig;
            try {
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(),
                        PackageManager.GET_META_DATA);
                bugsnagConfig = config.load(applicationInfo.metaData, null);
            } catch (Exception e) {
                // Unreadable manifest metadata aborts startup instead of running without error
                // reporting.
                throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e);
            }
            ((ConfigInternal) bugsnagConfig.impl).enabledErrorTypes.unhandledExceptions = false;
            // Frames from com.calreren packages are treated as this app's own code in reports.
            bugsnagConfig.setProjectPackages(ImmutableConfigKt.setOf("com.calreren"));

            // Start Bugsnag only once; a later start keeps the existing client
            synchronized (Bugsnag.lock) {
                Client existing = Bugsnag.client;
                if (existing == null) {
                    Bugsnag.client = new Client(this, bugsnagConfig);
                } else {
                    existing.logger.w("Multiple Bugsnag.start calls detected. Ignoring.");
                }
            }
            // Read outside the lock, so this picks up whichever client was started first.
            Client client = Bugsnag.client;
            pair = new Pair(new ErrorObserver(client, prop, this), new BreadcrumbObserver(client));
        }

        Observer errorObserver = (Observer) pair.component1();
        Observer breadcrumbObserver = (Observer) pair.component2();

        try {
            init(new AppConfig(prop, EmptyList.INSTANCE, false), errorObserver, breadcrumbObserver, null, true, false);
        } catch (Throwable e) {
            if (errorObserver != null) {
                errorObserver.observe(new JGOLogger.ReportedError(e, JGOLogger.ReportedError.Severity.FATAL));
            }
            throw e;
        }
    }
}
