/*
 * Builds one shared Json configuration whose module picks the concrete box model from each box's
 * type value. Around it sit helpers that parse JSON text into plain lists and maps, decode scene
 * and variable models, and encode maps back to text. The two plain-parse helpers return null for
 * null, blank or failing input and report the failure to the logger. decodeScene rethrows failures
 * as IllegalArgumentException, while decodeVariables lets decoding errors reach the caller. Every
 * helper goes through JSON_FORMAT, so a change to its settings affects all of them.
 */
package com.calreren.sdk.parsers

import app.utils.ConversionUtilsKt.jsonArrayToList
import app.utils.ConversionUtilsKt.jsonObjectToMap
import app.utils.ConversionUtilsKt.mapToJsonObject
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.models.JGOAbstractBoxModel
import com.calreren.sdk.network.models.JGOActionBoxModel
import com.calreren.sdk.network.models.JGOAnnulusBoxModel
import com.calreren.sdk.network.models.JGOBarcodeBoxModel
import com.calreren.sdk.network.models.JGOFlexBoxModel
import com.calreren.sdk.network.models.JGOFormFieldBoxModel
import com.calreren.sdk.network.models.JGOGradientBoxModel
import com.calreren.sdk.network.models.JGOImageBoxModel
import com.calreren.sdk.network.models.JGOIncludeBoxModel
import com.calreren.sdk.network.models.JGOLayoutBoxModel
import com.calreren.sdk.network.models.JGOLoadingBoxModel
import com.calreren.sdk.network.models.JGOPagerBoxModel
import com.calreren.sdk.network.models.JGORadialGradientBoxModel
import com.calreren.sdk.network.models.JGOReplicatorBoxModel
import com.calreren.sdk.network.models.JGOSceneModel
import com.calreren.sdk.network.models.JGOSliderBoxModel
import com.calreren.sdk.network.models.JGOSubmitBoxModel
import com.calreren.sdk.network.models.JGOSwipeBoxModel
import com.calreren.sdk.network.models.JGOSwitchBoxModel
import com.calreren.sdk.network.models.JGOTextBoxModel
import com.calreren.sdk.network.models.JGOTextFieldBoxModel
import com.calreren.sdk.network.models.JGOTimerBoxModel
import com.calreren.sdk.network.models.JGOVariablesModel
import com.calreren.sdk.network.models.JGOVideoBoxModel
import com.calreren.sdk.network.models.JGOWebviewBoxModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

// The box models are Java classes: their serializers are found through their Companion at run time.
@Suppress("UNCHECKED_CAST")
private fun <T> modelSerializer(model: Class<T>): KSerializer<T> = serializer(model) as KSerializer<T>

/**
 * The logger is used only by parseJsonArray and parseJsonObject, to report their failures.
 */
class JGOJsonSerialization(private val logger: JGOLogger) {

    companion object {
        private val MODULE = SerializersModule {
            // The default deserializer gets the type string read from the input and must return a
            // serializer for a concrete model. Each JGOBoxType constant is matched, and some
            // constants share one model class.
            polymorphic(JGOAbstractBoxModel::class) {

                // Box models are resolved from their "type" value
                defaultDeserializer { type ->
                    when(JGOBoxType.fromJsonValue(type)) {
                        JGOBoxType.TEXT -> modelSerializer(JGOTextBoxModel::class.java)
                        JGOBoxType.IMAGE -> modelSerializer(JGOImageBoxModel::class.java)
                        JGOBoxType.REPLICATOR -> modelSerializer(JGOReplicatorBoxModel::class.java)
                        JGOBoxType.BARCODE -> modelSerializer(JGOBarcodeBoxModel::class.java)
                        JGOBoxType.WEBVIEW -> modelSerializer(JGOWebviewBoxModel::class.java)
                        JGOBoxType.TIMER -> modelSerializer(JGOTimerBoxModel::class.java)
                        JGOBoxType.SWITCH -> modelSerializer(JGOSwitchBoxModel::class.java)
                        JGOBoxType.SLIDER -> modelSerializer(JGOSliderBoxModel::class.java)
                        // Text fields and text areas decode into the same model class.
                        JGOBoxType.TEXTFIELD, JGOBoxType.TEXTAREA -> modelSerializer(JGOTextFieldBoxModel::class.java)
                        JGOBoxType.SUBMITBUTTON -> modelSerializer(JGOSubmitBoxModel::class.java)
                        JGOBoxType.VIDEO -> modelSerializer(JGOVideoBoxModel::class.java)
                        // The plain BOX type decodes as a layout model.
                        JGOBoxType.BOX -> modelSerializer(JGOLayoutBoxModel::class.java)
                        JGOBoxType.HIDDENFIELD -> modelSerializer(JGOFormFieldBoxModel::class.java)
                        JGOBoxType.INCLUDE -> modelSerializer(JGOIncludeBoxModel::class.java)
                        JGOBoxType.GRADIENT -> modelSerializer(JGOGradientBoxModel::class.java)
                        JGOBoxType.RADIAL_GRADIENT -> modelSerializer(JGORadialGradientBoxModel::class.java)
                        JGOBoxType.ANNULUS -> modelSerializer(JGOAnnulusBoxModel::class.java)
                        JGOBoxType.FLEX -> modelSerializer(JGOFlexBoxModel::class.java)
                        JGOBoxType.PAGER -> modelSerializer(JGOPagerBoxModel::class.java)
                        JGOBoxType.SWIPE -> modelSerializer(JGOSwipeBoxModel::class.java)
                        JGOBoxType.LOADING -> modelSerializer(JGOLoadingBoxModel::class.java)
                        // PULL, SHAKE and HW_BTN all decode into the action model.
                        JGOBoxType.PULL,
                        JGOBoxType.SHAKE,
                        JGOBoxType.HW_BTN -> modelSerializer(JGOActionBoxModel::class.java)
                    }
                }
            }
        }

        val JSON_FORMAT = Json {
            // Keys in the payload with no matching model property are skipped instead of failing
            // the decode.
            ignoreUnknownKeys = true
            // Relaxed JSON syntax is accepted, such as unquoted string values.
            isLenient = true
            serializersModule = MODULE
            // Alternative names declared on properties are not consulted, so each property matches
            // only its main name.
            useAlternativeNames = false
        }
    }

    // Returns null for null or blank text, and also for text that is not a JSON array or fails to
    // convert. For example, "{}" fails the array decode, is reported, and yields null.
    fun parseJsonArray(json: String?): List<*>? {
        if (json.isNullOrBlank()) return null
        return try {
            val array = JSON_FORMAT.decodeFromString(JsonArray.serializer(), json)
            jsonArrayToList(array)
        } catch (ex: Throwable) {
            // Catching Throwable means any error from decoding or from jsonArrayToList ends in a
            // report and a null result, never an exception.
            logger.reportContent(ex)
            null
        }
    }

    // Works like parseJsonArray, but the top level must be a JSON object; the text "[1]" fails
    // here and yields null.
    fun parseJsonObject(json: String?): Map<String, Any?>? {
        if (json.isNullOrBlank()) return null
        return try {
            val obj = JSON_FORMAT.decodeFromString(JsonObject.serializer(), json)
            jsonObjectToMap(obj)
        } catch (ex: Throwable) {
            logger.reportContent(ex)
            null
        }
    }

    // Takes an already parsed JsonObject. Any decode failure is wrapped in
    // IllegalArgumentException with the original error as its cause, so callers handle one
    // exception type.
    fun decodeScene(json: JsonObject): JGOSceneModel {
        try {
            return JSON_FORMAT.decodeFromJsonElement(modelSerializer(JGOSceneModel::class.java), json)
        } catch (ex: Throwable) {
            throw IllegalArgumentException(ex)
        }
    }

    // Only null or blank input returns null. Unlike the other helpers, decoding errors are not
    // caught and propagate to the caller.
    fun decodeVariables(json: String?): JGOVariablesModel? {
        if (json.isNullOrBlank()) return null
        return JSON_FORMAT.decodeFromString(JGOVariablesModel.serializer(), json)
    }

    // Values are converted by mapToJsonObject before encoding. The output is compact JSON, because
    // prettyPrint is left at its default of false.
    fun encodeToJsonString(obj: Map<String, Any?>): String {
        return JSON_FORMAT.encodeToString(JsonObject.serializer(), mapToJsonObject(obj))
    }
}
