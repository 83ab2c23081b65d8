package com.calreren.sdk.integration.mts

import app.bridge.SdkDelegate
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.keystore.AndroidKeyStoreStandIn

/** The card-reader bridge, loaded by class name when the app starts. */
@RunWith(RobolectricTestRunner::class)
class JGOMTSExtensionTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @Test
    fun bridgeIsLoadedAndPublishesTheReaderStatus() {
        val status = SdkDelegate.instance.component.variableRepository.getValue("mts_status")
        assertEquals("inactive", status)
    }
}
