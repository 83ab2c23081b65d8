/*
 * Builds typed key-value stores from the factory, passing each one an encoder and a decoder that
 * turn values into strings and back; both ignore the key. Long stores use decimal text.
 * Value-model stores encode the model's inner value as JSON through toJsonElement, and decode
 * stored text with JGOValueModel's serializer.
 */
@file:JvmName("JGOValueModelDatabaseKt")

package com.calreren.sdk.persistent

import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.parsers.JGOJsonSerialization
import app.settings.KeyValueStore
import app.settings.KeyValueStoreFactory
import app.utils.ConversionUtilsKt
import kotlinx.serialization.json.JsonElement

/**
 * toLong throws NumberFormatException when the stored text is not a decimal long.
 */
fun KeyValueStoreFactory.getLongDatabase(filename: String): KeyValueStore<Long> =
    createStore(
        filename,
        { _, value -> value.toString() },
        { _, value -> value.toLong() }
    )

fun KeyValueStoreFactory.getValueModelDatabase(filename: String): KeyValueStore<JGOValueModel> =
    createStore(
        filename,
        { _, value -> JGOJsonSerialization.JSON_FORMAT.encodeToString(
            JsonElement.serializer(),
            ConversionUtilsKt.toJsonElement(value.value))
        },
        { _, value -> JGOJsonSerialization.JSON_FORMAT.decodeFromString(
            JGOValueModel.serializer(),
            value) }
    )
