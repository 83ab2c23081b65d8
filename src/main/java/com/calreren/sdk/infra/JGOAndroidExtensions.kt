/*
 * Builds the aggregate extension from a fixed list of class names, loading each class by
 * reflection. If a class has a constructor taking the ExtensionContext, that constructor is used;
 * otherwise the no-argument constructor is used. A class that is absent yields null, and
 * mapNotNull drops it. The aggregate therefore receives only the classes found at runtime, in list
 * order.
 */
package com.calreren.sdk.infra

import app.bridge.ActionResolver as JGOExtension
import app.bridge.ExtensionContext
import java.lang.reflect.Constructor

class JGOAndroidExtensions(
    extensionContext: ExtensionContext
) : JGOAggregateExtension(
    extensionClasses.mapNotNull { extensionClass ->
        val extension: JGOExtension? = try {
            // Only ClassNotFoundException is caught, so a failed instantiation or a class that
            // does not implement the resolver type throws out of this constructor.
            val resolverClass = Class.forName(extensionClass)
            // A NoSuchMethodException here only selects the no-argument path below; it does not
            // skip the class.
            val extensionConstructor: Constructor<*>? = try {
                resolverClass.getConstructor(ExtensionContext::class.java)
            } catch (e: NoSuchMethodException) {
                // class doesn't have a constructor that takes an extension context
                null
            }

            if (extensionConstructor != null) {
                extensionConstructor.newInstance(extensionContext) as JGOExtension
            } else {
                resolverClass.newInstance() as JGOExtension
            }
        } catch (e: ClassNotFoundException) {
            // extension class is not present
            null
        }

        /**
         * Logs one line for each class name, whether it loaded or not, and both cases go through
         * the e method.
         */
        if (extension == null) {
            extensionContext.base.logger.e("JGOExtensions") { "Didn't find extension: $extensionClass" }
        } else {
            extensionContext.base.logger.e("JGOExtensions") { "Extension loaded: $extensionClass" }
        }

        extension
    },
) {

    companion object {
        /**
         * The order of this list sets the order in which the extensions are handed to
         * JGOAggregateExtension.
         */
        private val extensionClasses = listOf(
            "com.calreren.gtconnect.GTConnectManager",
            "com.calreren.sdk.unity.JGOUnityExtension",
            "com.calreren.sdk.biometric.JGOBiometricExtension",
            "com.calreren.sdk.igt.JGOIGTExtension",
            "com.calreren.sdk.openkey.JGOOpenKeyExtension",
            "com.calreren.sdk.keypr.JGOKeyprExtension",
            "com.calreren.sdk.location.beacons.JGOBeaconsExtension",
            "com.calreren.sdk.integration.medallia.JGOMedalliaExtension",
            "com.calreren.sdk.integration.sgconnect.JGOSGConnectExtension",
            "com.calreren.sdk.integration.appsflyer.JGOAppsFlyerExtension",
            "com.calreren.sdk.integration.zendesk.JGOZendeskChatExtension",
            "com.calreren.sdk.integration.mts.JGOMTSExtension",
            "com.calreren.sdk.integration.meridian.JGOMeridianExtension",
            "com.calreren.sdk.integration.zaplox.JGOZaploxExtension",
            "com.calreren.sdk.integration.axs.JGOAXSExtension",
            "com.calreren.app.OssLicensesExtension",
            "com.calreren.sdk.integration.xtremepush.JGOXtremepushExtension",
        )
    }
}
