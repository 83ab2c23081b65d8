package com.calreren.sdk.integration.synkros

import android.content.Intent
import android.net.Uri
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.monitor.JGOVariableValueType
import customparams.CustomParams
import app.actiondata.createSceneKey
import app.bridge.SdkDelegate
import app.util.JGOTypeConverter

/**
 * Reader APDUs are matched byte for byte; only the two block reads return card data, and every
 * other command gets a fixed reply.
 */
class JGOSynkrosService: HostApduService() {
    private val logger get() = SdkDelegate.instance.component.logger

    companion object {
        private const val LOG_TAG = "JGOSynkrosService"

        // APDU commands expected from the reader and the fixed responses sent back
        private val selectAid = toByteArray(0x00, 0xA4, 0x04, 0x00, 0x05, 0xf4, 0x92, 0x22, 0x22, 0x22)
        private val loadKeyCommand = toByteArray(0x00, 0x82, 0x00, 0x60, 0x06, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)
        private val authCommand = toByteArray(0x00, 0x86, 0x00, 0x04, 0x60, 0x00)
        private val readBlock4Command = toByteArray(0x00, 0xb0, 0x00, 0x04, 0x0f)
        private val readBlock5Command = toByteArray(0x00, 0xb0, 0x00, 0x05, 0x0f)
        private val statusOk = toByteArray(0x90, 0x00)
        private val emptyResponse = toByteArray(0x00, 0x00)
    }

    /**
     * Returns null when the variable is unset, or, after logging, when it is neither a map nor a
     * string that parses into one.
     */
    private fun loadCustomParams(): CustomParams? {
        val variableRepository = SdkDelegate.instance.component.variableRepository
        val typeConverter = SdkDelegate.instance.component.typeConverter
        val raw = variableRepository.getValue("synkros_custom_params") ?: return null
        val map = when (raw) {
            is Map<*,*> -> raw
            is String -> {
                try {
                    JGOTypeConverter.Companion.parseJsonObject(raw)
                } catch (e: RuntimeException) {
                    null
                }
            }

            else -> null
        } ?: run {
            JGOTypeConverter.jgoFailure(typeConverter, raw, "map", null, 0)
            return null
        }
        return CustomParams(map)
    }

    override fun onDeactivated(reason: Int) {
        logger.debug(LOG_TAG, null) { "onDeactivated($reason)" }
    }

    override fun processCommandApdu(commandAdpu: ByteArray, extras: Bundle?): ByteArray {
        logger.error(LOG_TAG, null) { "processCommandApdu(${commandAdpu.toHexString()}, $extras)" }
        val response = when {
            selectAid.contentEquals(commandAdpu) -> {
                logger.debug(LOG_TAG, null) { "Command: SELECT" }
                statusOk
            }

            loadKeyCommand.contentEquals(commandAdpu) -> {
                logger.debug(LOG_TAG, null) { "Command: LOAD_KEY_SYNKROS" }
                statusOk
            }

            authCommand.contentEquals(commandAdpu) -> {
                logger.debug(LOG_TAG, null) { "Command: AUTH" }
                statusOk
            }

            readBlock4Command.contentEquals(commandAdpu) -> {
                logger.debug(LOG_TAG, null) { "Command: READ_BLOCK_4" }
                val customParams = loadCustomParams()
                val data = customParams?.values?.get("carddata")?.toString()
                // Missing carddata gets 00 00 instead of a block followed by 90 00.
                if (data == null) {
                    emptyResponse
                } else {
                    // First 16 bytes of the UTF-8 carddata, zero-padded; a 10-byte value gives 10
                    // data bytes, 6 zeros, then 90 00.
                    val bytes = data.toByteArray()
                        .take(16)
                        .padList(16, 0.toByte())
                        .toByteArray()
                    bytes + statusOk
                }
            }

            readBlock5Command.contentEquals(commandAdpu) -> {
                logger.debug(LOG_TAG, null) { "Command: READ_BLOCK_5" }
                val customParams = loadCustomParams()
                val data = customParams?.values?.get("carddata")?.toString()
                if (data == null) {
                    emptyResponse
                } else {
                    // Bytes 16 to 31 of the same encoding; carddata of 16 bytes or fewer gives an
                    // all-zero block, and bytes past 32 are never sent.
                    val bytes = data.toByteArray()
                        .drop(16)
                        .take(16)
                        .padList(16, 0.toByte())
                        .toByteArray()

                    // Block 5 ends the exchange, so the timestamp and scene opening below run on
                    // every block 5 request.
                    val result = bytes + statusOk
                    // Remember when the card data was sent and open the configured scene, if any
                    SdkDelegate.instance.component.variableRepository.getOrCreateVariable(
                        "synkros_nfc_last_sent",
                        JGOVariableValueType.NumberValueType.INSTANCE,
                        null
                    ).setValue(
                        SdkDelegate.instance.component.timeSource.now(),
                        true
                    )

                    // Read again, so this may differ from the params used for the card data above.
                    val customParams = loadCustomParams()
                    if (customParams != null) {
                        val sceneId: JGOSceneId? = JGOSceneId.parseOrNull(
                            customParams.values["sceneid"]?.toString()
                        )
                        if (sceneId != null) {
                            // In an embedded host the root scene is replaced in place; otherwise
                            // the app is reopened through its own deep link.
                            if (SdkDelegate.instance.component.appState.isActive()) {
                                SdkDelegate.instance.component.actionQueue.enqueueActionItem(
                                    JGOADReplaceRootScene(
                                        causeType = JGOCauseType.CT_NFC,
                                        sceneData = createSceneKey(sceneId, null),
                                        transition = JGOTransition.FADE,
                                    )
                                )
                            } else {
                                // A service has no activity task, so FLAG_ACTIVITY_NEW_TASK is
                                // needed; setPackage keeps the link inside this app.
                                startActivity(
                                    Intent(Intent.ACTION_VIEW)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .setData(
                                            Uri.parse("${packageName}://?sceneId=${sceneId.id}")
                                        )
                                        .setPackage(packageName)
                                )
                            }
                        }
                    }
                    result
                }
            }

            else -> {
                // Unknown commands still report success with 90 00 and no data.
                logger.debug(LOG_TAG, null) { "Unrecognized command" }
                statusOk
            }
        }
        logger.error(LOG_TAG, null) { "Response: ${response.toHexString()}" }
        return response
    }

}
