package com.calreren.sdk.integration.mts

import app.bridge.SdkDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card-reader bridge, loaded by class name when the app starts. */
@RunWith(RobolectricTestRunner::class)
class JGOMTSExtensionTest {
    @Test
    fun bridgeIsLoadedAndPublishesTheReaderStatus() {
        val status = SdkDelegate.instance.component.variableRepository.getValue("mts_status")
        assertEquals("inactive", status)
    }
}
