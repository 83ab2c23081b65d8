package com.calreren.sdk.integration.synkros

import org.junit.Assert.assertArrayEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.keystore.AndroidKeyStoreStandIn

/** The card service, in the app as started, answers the reader's commands byte for byte. */
@RunWith(RobolectricTestRunner::class)
class JGOSynkrosServiceTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun selectAndUnknownCommandsGetStatusOk() {
        val service = Robolectric.setupService(JGOSynkrosService::class.java)
        val ok = bytes(0x90, 0x00)
        assertArrayEquals(ok, service.processCommandApdu(bytes(0x00, 0xA4, 0x04, 0x00, 0x05, 0xf4, 0x92, 0x22, 0x22, 0x22), null))
        assertArrayEquals(ok, service.processCommandApdu(bytes(0x00, 0x86, 0x00, 0x04, 0x60, 0x00), null))
        assertArrayEquals(ok, service.processCommandApdu(bytes(0x01, 0x02), null))
    }
}
