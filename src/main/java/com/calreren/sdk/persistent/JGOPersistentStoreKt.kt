/*
 * Wraps the persistent store's load and save calls so that failures are logged instead of thrown.
 * An IOException from the store is logged as an error on load or a warning on save. Any other
 * Throwable is first passed to the logger's report call.
 */
@file:JvmName("JGOPersistentStoreKt")

package com.calreren.sdk.persistent

import com.calreren.sdk.infra.JGOLogger
import java.io.Serializable
import com.calreren.sdk.property.PropertyCode

fun JGOPersistentStore.tryToLoad(propertyCode: PropertyCode, filename: String, logger: JGOLogger): Map<String, Serializable>? {
    try {
        return this.load(propertyCode, filename)
    }
    catch (e: JGOPersistentStore.IOException) {
        logger.error("JGOPersistentStore", null) { "Couldn't load '$filename', error: ${e.message}" }
    } catch (e: Throwable) {
        logger.report(e)
        logger.error("JGOPersistentStore", null) { "Couldn't load '$filename', error: ${e.message}" }
    }
    // Reached only after load threw, so callers see null rather than an exception.
    return null
}

fun JGOPersistentStore.tryToSave(propertyCode: PropertyCode, filename: String, map: Map<String, Serializable>, logger: JGOLogger) {
    try {
        this.save(propertyCode, filename, map)
    } catch (e: JGOPersistentStore.IOException) {
        logger.warn("JGOPersistentStore", e) { "Couldn't save '$filename'" }
    } catch (e: Throwable) {
        logger.report(e)
    }
}
