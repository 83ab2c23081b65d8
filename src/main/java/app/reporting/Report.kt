package app.reporting

import app.settings.AppPreferences
import com.calreren.sdk.property.JGOPropertyManager

/**
 * One analytics report: its JSON [content], when it was made, and the api key and app name
 * (session key) it belongs to. [isSaved] tells whether a copy is on disk. Reports sort by time;
 * two reports with the same fields compare equal, so one reloaded from disk is not queued twice.
 */
class Report(
    @JvmField val timestamp: Long,
    @JvmField val apiKey: String?,
    @JvmField val appName: String?,
    @JvmField val content: String?,
    @JvmField var isSaved: Boolean = false,
) : Comparable<Report> {
    /** A new report for the active property and the current session. */
    constructor(session: AppPreferences, propertyManager: JGOPropertyManager, json: String, timestamp: Long) :
        this(timestamp, propertyManager.getActiveProperty().apiKey, session.appName, json)

    /** The session key the report is uploaded with. */
    val sessionKey: String? get() = appName

    /** The api key, sent as the batch's data session key. */
    val sessionKey2: String? get() = apiKey

    val json: String? get() = content

    override fun compareTo(other: Report): Int =
        compareValuesBy(this, other, { it.timestamp }, { it.apiKey }, { it.appName }, { it.content })

    override fun equals(other: Any?): Boolean = other is Report && compareTo(other) == 0

    override fun hashCode(): Int = listOf(timestamp, apiKey, appName, content).hashCode()

    override fun toString(): String = "Report(timestamp=$timestamp, apiKey=$apiKey, appName=$appName, saved=$isSaved)"
}
