package app.intents

import app.util.HexColor
import app.util.Timestamp

/**
 * What an action asks the platform to open: the intent launcher turns each kind into the
 * matching Android intent (SMS, dialer, e-mail, browser, calendar, map, settings, review).
 */
sealed class IntentRequest {
    class SmsRequest(val recipient: String, val body: String?) : IntentRequest()

    class DialRequest(val number: String) : IntentRequest()

    class EmailRequest(val recipient: String, val subject: String?, val body: String?) : IntentRequest()

    /** A web page; with a [color] it opens in a custom tab with that toolbar colour. */
    class BrowserRequest(val url: String, color: HexColor? = null) : IntentRequest() {
        val toolbarColor: HexColor? = color
    }

    class CalendarRequest(
        val title: String,
        val begin: Timestamp,
        val end: Timestamp,
        val allDay: Boolean,
        val hasAlarm: Boolean,
        val location: String?,
        val description: String?,
        val customAppUri: String?
    ) : IntentRequest()

    /** A place by [label] (a search) or by coordinates, at an optional [zoom] level. */
    class MapRequest(val label: String?, val latitude: Double?, val longitude: Double?, val zoom: Int?) : IntentRequest()

    object AppSettingsRequest : IntentRequest()

    object ReviewRequest : IntentRequest()
}
