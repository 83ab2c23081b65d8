/*
 * Turns each IntentRequest variant into an Android intent and starts it, so that SMS, dialing,
 * email, web pages, calendar events, map locations, the app's settings page and the Play in-app
 * review can be opened. The suspend launch method branches on the request type. Most branches pass
 * the built intent to the ActivityInteractor, while the tinted browser path starts it from the
 * main activity and the review path uses the Play review manager. Branches that catch
 * ActivityNotFoundException rethrow it as JGOIntents.IntentNotSupported; the map branch first
 * retries with a web URL. The companion's chooser helper is used only by the browser branch, to
 * keep one package out of the handlers offered.
 */
package com.calreren.sdk.android
import app.utils.ConversionUtilsKt
import app.util.ColorUtils2
import app.util.HexColor
import androidx.core.content.ContextCompat
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.provider.Settings
import app.bridge.ActivityInteractor
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import com.calreren.sdk.JGOIntents
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReportEventType
import app.device.IntentLauncher
import app.intents.IntentRequest

/**
 * Implements IntentLauncher over three collaborators: appDelegate starts plain intents and
 * supplies the current main activity, appContext supplies the package manager and package name,
 * and only the in-app review uses logger.
 */
class JGOAndroidIntentLauncher(
    private val appDelegate: ActivityInteractor,
    private val appContext: Application,
    private val logger: JGOLogger,
) : IntentLauncher {

    internal companion object {
        /**
         * Builds an intent that reaches a handler other than filterPackage. It queries all
         * matching activities, keeps a package-targeted copy for every other package, and throws
         * ActivityNotFoundException when none remain. If the system's default handler is among the
         * kept packages, that package is targeted directly; if exactly one copy is kept, it is
         * returned; otherwise the first copy becomes the chooser's main target and the rest go in
         * EXTRA_INITIAL_INTENTS. Example: handlers A, B and the filtered package, with no default,
         * give a chooser on A that also offers B.
         */
        @Throws(ActivityNotFoundException::class)
        fun createChooser2(
            manager: PackageManager,
            intent: Intent,
            filterPackage: String?,
            title: String? = "Open with..."
        ): Intent {
            val targetIntents = mutableListOf<Intent>()
            val packages = mutableListOf<String?>()
            val queriedToResolve = manager.queryIntentActivities(intent, 0)
            // Each matching activity adds its own copy, so a package with two matching activities
            // appears twice in both lists.
            for (resolveInfo in queriedToResolve) {
                val foundPackage = resolveInfo.activityInfo.packageName
                if (foundPackage != filterPackage) {
                    val targeted: Intent = Intent(intent)
                    targeted.setPackage(foundPackage)
                    targetIntents.add(targeted)
                    packages.add(foundPackage)
                }
            }
            if (targetIntents.isEmpty()) {
                throw ActivityNotFoundException()
            }
            // MATCH_DEFAULT_ONLY limits resolution to activities that accept CATEGORY_DEFAULT.
            // When the resolved package is not among the kept ones, for example when it is the
            // filtered package itself, the code falls through to the other two cases.
            var computed = manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            val chosenIntent = if (null != computed && packages.contains(
                    computed.activityInfo.packageName
                )
            ) {
                Intent(intent).setPackage(computed.activityInfo.packageName)
            } else if (targetIntents.size == 1) {
                targetIntents[0]
            } else {
                // removeAt(0) takes the first copy out of the list, so it is not listed a second
                // time among the initial intents.
                val after = Intent.createChooser(targetIntents.removeAt(0), title)
                after.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    targetIntents.toTypedArray<Parcelable>()
                )
            }
            return chosenIntent
        }
    }

    /**
     * Branches on the sealed request type. Branches that catch ActivityNotFoundException rethrow
     * it as IntentNotSupported. The app settings branch does not catch it.
     */
    override suspend fun launch(request: IntentRequest) {
        when (request) {
            is IntentRequest.SmsRequest -> {
                val recipient = request.recipient
                val body = request.body
                try {
                    // Adds the smsto: scheme only when it is missing, so "smsto:123" and "123"
                    // both become smsto:123. ACTION_SENDTO with this scheme is handled by
                    // messaging apps.
                    val uri = Uri.parse(if (recipient.startsWith("smsto:")) recipient else "smsto:$recipient")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    // A null or empty body adds no sms_body extra, which leaves the composer
                    // blank.
                    if (false == body.isNullOrEmpty()) {
                        intent.putExtra("sms_body", body)
                    }
                    appDelegate.startIntent(intent)
                } catch (ex: ActivityNotFoundException) {
                    // If the device has telephony, the failure is reported with the generic error.
                    // Without telephony, the message names the missing feature and tags the SMS
                    // report type.
                    if (appContext.packageManager.hasSystemFeature(
                            PackageManager.FEATURE_TELEPHONY
                        )
                    ) {
                        throw JGOIntents.IntentNotSupported(ex)
                    }
                    throw JGOIntents.IntentNotSupported(
                        ex,
                        "telephony package is not available on this device",
                        JGOReportEventType.SMS
                    )
                }
            }
            is IntentRequest.DialRequest -> {
                // Uses the same scheme normalisation as SMS, so "555" becomes tel:555. Telephony
                // is checked before any launch, so a device without it fails with the TEL report
                // type and the dialer is never tried.
                val uri = Uri.parse(if (request.number.startsWith("tel:")) request.number else "tel:${request.number}")
                if (!appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    throw JGOIntents.IntentNotSupported(
                        cause = null,
                        message = "telephony package is not available on this device",
                        reportEventType = JGOReportEventType.TEL,
                    )
                }
                try {
                    // ACTION_DIAL only fills the number into the dialer and does not place the
                    // call.
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    appDelegate.startIntent(intent)
                } catch (ex: ActivityNotFoundException) {
                    throw JGOIntents.IntentNotSupported(ex)
                }
            }

            is IntentRequest.EmailRequest -> {
                val recipient = request.recipient
                val subject = request.subject
                val body = request.body
                val parameters = Uri.Builder()
                if (subject.isNullOrBlank().not()) {
                    parameters.appendQueryParameter("subject", subject)
                }
                if (body.isNullOrBlank().not()) {
                    parameters.appendQueryParameter("body", body)
                }
                val uri = Uri.parse(
                    "${if (recipient.startsWith("mailto:")) recipient else "mailto:$recipient"}${parameters.toString()}"
                )

                try {
                    val emailIntent = Intent(Intent.ACTION_SENDTO).setData(uri)
                    val title = "Send email"
                    val chooserIntent = Intent.createChooser(emailIntent, title)
                    appDelegate.startIntent(chooserIntent)
                } catch (ex: ActivityNotFoundException) {
                    throw JGOIntents.IntentNotSupported(ex)
                }
            }

            is IntentRequest.BrowserRequest -> {
                val browserUrl = request.url
                val toolbarColor = request.toolbarColor
                try {
                    // Without a toolbar color, the URL opens in whatever handles ACTION_VIEW, in a
                    // new task.
                    if (toolbarColor == null) {
                        var browserIntent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                            Uri.parse(browserUrl)
                        )
                        // URLs that contain this link host go through createChooser2, so the given
                        // package is not offered as a handler. If the helper throws, the catch
                        // below converts the exception.
                        if (browserUrl.contains("partner.onelink.example")) {
                            browserIntent = createChooser2(
                                appContext.packageManager,
                                browserIntent,
                                "com.example.partnerapp"
                            )
                        }
                        appDelegate.startIntent(browserIntent)
                    } else {
                        // The tinted path needs an activity to start from. If there is no main
                        // activity, it returns silently without launching anything.
                        val activity = appDelegate.mainActivity ?: return
                        val colorInt = ConversionUtilsKt.toColorInt(toolbarColor)
                        val customTabsIntent = Intent(Intent.ACTION_VIEW)
                        // Custom Tabs color scheme: 1 = light, 2 = dark
                        val colorScheme = if (ColorUtils2.lightness(colorInt) > 0.5) {
                            1
                        } else {
                            2
                        }
                        customTabsIntent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", colorScheme)
                        // OR with 0xFF000000 sets the alpha byte to fully opaque, so 0x00336699
                        // becomes 0xFF336699.
                        val androidToolbarColor = colorInt or 0xff000000.toInt()
                        // A light toolbar color also gets a white navigation bar, and a dark one
                        // gets black. For example, lightness 0.8 gives color scheme 1 and a white
                        // bar.
                        val navToolbarColor = if (ColorUtils2.lightness(colorInt) > 0.5) {
                            ConversionUtilsKt.toColorInt(HexColor.WHITE)
                        } else {
                            ConversionUtilsKt.toColorInt(HexColor.BLACK)
                        }
                        val androidNavToolbarColor = navToolbarColor or 0xFF000000.toInt()
                        // c collects the toolbar and navigation bar colors; it is merged into the
                        // intent's extras further down.
                        val c = Bundle()
                        c.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", androidToolbarColor)
                        c.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", androidNavToolbarColor)
                        // 0 = no title shown
                        customTabsIntent.putExtra(
                            "android.support.customtabs.extra.TITLE_VISIBILITY",
                            0
                        )
                        customTabsIntent.putExtra(
                            "android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false
                        )
                        customTabsIntent.putExtra(
                            "android.support.customtabs.extra.SHARE_MENU_ITEM", false
                        )
                        // The Custom Tabs protocol recognises an intent by the presence of the
                        // session extra, so a null binder is still stored under that key.
                        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            val extras = Bundle()
                            extras.putBinder("android.support.customtabs.extra.SESSION", null)
                            customTabsIntent.putExtras(extras)
                        }

                        // Instant Apps related handling
                        customTabsIntent.putExtra(
                            "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true
                        )
                        customTabsIntent.putExtras(Bundle())
                        customTabsIntent.putExtras(c)
                        // 2 = share state off
                        customTabsIntent.putExtra(
                            "androidx.browser.customtabs.extra.SHARE_STATE",
                            2
                        )
                        // The data is set last. The intent is started from the activity context
                        // instead of through appDelegate, and it carries no NEW_TASK flag.
                        customTabsIntent.data = Uri.parse(browserUrl)
                        ContextCompat.startActivity(activity, customTabsIntent, null)
                    }
                } catch (ex: ActivityNotFoundException) {
                    throw JGOIntents.IntentNotSupported(ex)
                }
            }

            is IntentRequest.CalendarRequest -> {
                val title = request.title
                val begin = request.begin
                val end = request.end
                val allDay = request.allDay
                val hasAlarm = request.hasAlarm
                val location = request.location
                val description = request.description
                val customAppUri = request.customAppUri
                // The start and end times are passed as epoch milliseconds. Location, custom app
                // URI and description are added only when they are not blank.
                val intent = Intent(Intent.ACTION_INSERT)
                    .setData(Events.CONTENT_URI)
                    .putExtra(Events.TITLE, title)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin.millis)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.millis)
                    .putExtra(Events.ALL_DAY, allDay)
                    .putExtra(Events.HAS_ALARM, hasAlarm)
                if (location.isNullOrBlank().not()) {
                    intent.putExtra(Events.EVENT_LOCATION, location)
                }
                if (customAppUri.isNullOrBlank().not()) {
                    intent.putExtra(Events.CUSTOM_APP_URI, customAppUri)
                }
                if (description.isNullOrBlank().not()) {
                    intent.putExtra(Events.DESCRIPTION, description)
                }
                val packageMgr = appContext.packageManager
                // resolveActivity returns null when no installed activity matches, which here
                // means no calendar app accepts the insert.
                val insertResolved = intent.resolveActivity(packageMgr)
                if (insertResolved != null) {
                    intent.action = Intent.ACTION_EDIT

                    // The insert intent is only used as a check; the edit intent is what gets launched.
                    val editResolved = intent.resolveActivity(packageMgr)
                    // Both resolution failures throw the same user-facing message, with no cause
                    // attached.
                    if (editResolved != null) {
                        appDelegate.startIntent(intent)
                    } else {
                        throw JGOIntents.IntentNotSupported(
                            message = "Sorry, we couldn’t find your calendar app"
                        )
                    }
                } else {
                    throw JGOIntents.IntentNotSupported(
                        message = "Sorry, we couldn’t find your calendar app"
                    )
                }
            }

            is IntentRequest.MapRequest -> {
                val label = request.label
                val latitude = request.latitude
                val longitude = request.longitude
                val zoom = request.zoom
                // resolved records whether the geo intent could be started; only a failure
                // triggers the web fallback.
                var resolved = true
                try {
                    val uriBuilder = Uri.Builder().scheme("geo")
                    // Without a label, the coordinates go in the authority, with 0 for any missing
                    // value. With a label, the authority is 0,0 and q carries the place. Example:
                    // latitude 48.1, longitude 11.5, label Cafe and zoom 15 give q=48.1,11.5(Cafe)
                    // and z=15, percent-encoded.
                    if (label.isNullOrBlank()) {
                        uriBuilder.authority("${latitude ?: 0},${longitude ?: 0}")
                    } else {
                        uriBuilder.authority("0,0")
                        if (latitude != null && longitude != null) {
                            uriBuilder.appendQueryParameter("q", "${latitude},${longitude}($label)")
                        } else {
                            uriBuilder.appendQueryParameter("q", label)
                        }
                    }
                    if (zoom != null) {
                        uriBuilder.appendQueryParameter("z", zoom.toString())
                    }

                    val mapIntent = Intent(Intent.ACTION_VIEW, uriBuilder.build())
                    appDelegate.startIntent(mapIntent)
                } catch (ex: ActivityNotFoundException) {
                    resolved = false
                }

                if (!resolved) {
                    try {
                        // instead let the OS open a default browser with the maps url
                        val uriBuilder = Uri.parse("https://www.google.com/maps/search/?api=1").buildUpon()
                        // The fallback query uses the coordinates when both are present and
                        // otherwise the label, and zoom goes into the zoom parameter. Only a
                        // failure here becomes IntentNotSupported.
                        if (latitude != null && longitude != null) {
                            uriBuilder.appendQueryParameter("query", "${latitude},${longitude}")
                        } else {
                            uriBuilder.appendQueryParameter("query", label)
                        }
                        if (zoom != null) {
                            uriBuilder.appendQueryParameter("zoom", zoom.toString())
                        }

                        val mapIntent = Intent(Intent.ACTION_VIEW, uriBuilder.build())
                        appDelegate.startIntent(mapIntent)
                    } catch (ex: ActivityNotFoundException) {
                        throw JGOIntents.IntentNotSupported(ex)
                    }
                }
            }

            IntentRequest.AppSettingsRequest -> {
                val appSettingsIntent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package: URI is built from this app's own package name, so the settings
                    // screen opens on this app's details.
                    data = Uri.fromParts("package", appContext.packageName, null)
                }
                appDelegate.startIntent(appSettingsIntent)
            }

            IntentRequest.ReviewRequest -> {
                this.inAppReview()
            }
        }
    }

    /**
     * Requests the review info from Play first, then needs the main activity to show the flow.
     * Without a main activity it logs and returns without error. requestReview and launchReview
     * are suspending Play Core extensions, so this function suspends until each one completes.
     */
    internal suspend fun inAppReview() {
        val manager = ReviewManagerFactory.create(appContext)
        val request = manager.requestReview()
        val activity = appDelegate.mainActivity ?: run {
            logger.debug("JGOIntents") { "inAppReview(): Launch failed, no main activity" }
            return
        }
        logger.debug("JGOIntents") { "inAppReview(): Launching in-app review" }
        manager.launchReview(activity, request)
    }
}
