package com.calreren.sdk.persistent

import app.beacons.BeaconRepository
import app.bridge.SdkDelegate
import app.core.VariableKey
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.monitor.JGOVariableValueType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A variable the app set with persistence is back in a repository built again over the same stores, as at the next start. */
@RunWith(RobolectricTestRunner::class)
class JGOPersistentStoreLoaderTest {
    @Test
    fun aPersistedVariableSurvivesARestartOfTheRepository() {
        val c = SdkDelegate.instance.component
        c.variableRepository.createPersistentVariable("visits", JGOVariableSource.ENV, JGOVariableValueType.NumberValueType.INSTANCE,
            VariableKey.fromName("visits"), null, 3600, 0).setValue(3, persist = true)

        val restarted = JGOVariableRepository(c.userStore as app.bridge.PersistedVariableStore, c.valueStore, c.sessionStore,
            c.typeConverter, c.logger, c.scheduler, c.propertyManager)
        JGOPersistentStoreLoader(restarted, c.geofences, BeaconRepository(c.appConfig, c.logger, c.propertyManager),
            c.userStore, c.valueStore, c.appConfig)
        assertEquals(3.0, (restarted.findVariable("visits")!!.currentValue() as Number).toDouble(), 0.0)
    }
}
