/*
 * Shares content from the app through one of several channels, choosing the channel from the shape
 * of the share data. When only a content URL is present, `share` sends it to the system chooser as
 * plain text. Otherwise it shows a dialog of `JGOSocialShareItem` entries and suspends until the
 * click or cancel listener resumes it. It then logs a report event and branches to a Facebook
 * share dialog, a Twitter web intent, an email intent or an SMS intent. The email path downloads
 * the image on the IO dispatcher and caches it under the app cache. It exposes the file through a
 * FileProvider and starts the intent on the main dispatcher.
 */
package com.calreren.sdk.android

import android.annotation.TargetApi
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.alarm.FacebookShareCallback
import app.alarm.SocialShareAdapter
import app.bridge.ActivityInteractor
import app.bridge.ShareService
import app.core.UrlBuilder
import app.interop.reportError
import app.settings.AppPreferences
import actions.ActionContext
import com.facebook.login.LoginManager
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGOHttp
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JGOAndroidSocial constructor(
    logger: JGOLogger,
    private val appContext: Application,
    private val activityInteractor: ActivityInteractor,
    private val reports: JGOReports,
    private val storeIdProvider: AppPreferences,
    private val urlShortener: UrlBuilder,
    private val http: JGOHttp,
) : ShareService {
    /**
     * Holds every enum value, CANCEL included, in declaration order. `ShareItemClickListener` maps
     * a clicked position back with `values()[i]`, so the adapter rows must keep this order.
     */
    val shareItems: Array<out JGOSocialShareItem> = JGOSocialShareItem.values()

    override suspend fun share(data: ShareService.ShareData, actionContext: ActionContext) {
        // Only plain text to share: hand it to the system chooser
        val url: String? = data.contentUrl
        // Yields null as soon as any of title, description, twitter or imageUrl is non-blank. Only
        // when all four are blank does it yield `contentUrl`. If that is also null, control falls
        // through to the dialog.
        when {
            !data.title.isNullOrBlank() -> null
            !data.description.isNullOrBlank() -> null
            !data.twitter.isNullOrBlank() -> null
            !data.imageUrl.isNullOrBlank() -> null
            else -> url
        }?.let { body ->
            reports.logInfo(JGOReportEventType.SHARE, body)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, body)
                type = "text/plain"
            }
            val intent = Intent.createChooser(shareIntent, "Share")
            activityInteractor.startIntent(intent)
            // Returning here skips the channel dialog entirely.
            return
        }

        val text: String = data.description ?: ""
        // Null fields become empty slots, so a title of "A", no description and a URL of "u" give
        // "A;;u".
        val extras = listOf(data.title, data.description, data.contentUrl).joinToString(";") { it ?: "" }

        // Suspends until one of the two listeners resumes the continuation. The `!!` throws if
        // there is no main activity.
        val selection: JGOSocialShareItem = suspendCoroutine { cont ->
            val activity = activityInteractor.mainActivity!!
            MaterialAlertDialogBuilder(activity)
                .setTitle("Share")
                .setOnCancelListener(ShareCancelListener(cont))
                .setAdapter(SocialShareAdapter(activity, shareItems), ShareItemClickListener(cont))
                .show()
        }

        // A cancelled dialog returns before any report is logged, so cancellation produces no
        // event.
        val itemType = when (selection) {
            JGOSocialShareItem.FACEBOOK -> JGOReportEventType.SHARE_FACEBOOK
            JGOSocialShareItem.TWITTER -> JGOReportEventType.SHARE_TWITTER
            JGOSocialShareItem.EMAIL -> JGOReportEventType.SHARE_EMAIL
            JGOSocialShareItem.SMS -> JGOReportEventType.SHARE_SMS
            JGOSocialShareItem.CANCEL -> return
        }
        reports.logInfo(itemType, extras)

        when (selection) {
            JGOSocialShareItem.FACEBOOK -> {
                var url = data.imageUrl?.let { urlShortener.resolveUrl(it) }
                val link = Uri.parse(getStoreUrl())
                // The content URL is the resolved image URL when one resolves to a non-empty
                // value. Otherwise it falls back to the store link.
                val content = ShareLinkContent.Builder()
                    .setQuote(text.ifEmpty { "" })
                    .setRef("ref")
                    .setContentUrl(if (url.isNullOrEmpty()) link else Uri.parse(url))
                    .build()

                // With no main activity the Facebook share is skipped. The callback is registered
                // on the activity's `fbCallbackManager` before `show`, and the coroutine stays
                // suspended until the continuation handed to `FacebookShareCallback` is resumed.
                activityInteractor.mainActivity?.let { activity ->
                    suspendCoroutine<Unit> { cont ->
                        val dialog = ShareDialog(activity)
                        dialog.registerCallback(
                            activity.fbCallbackManager,
                            FacebookShareCallback(cont) as com.facebook.FacebookCallback<com.facebook.share.Sharer.Result>
                        )
                        dialog.show(content)
                    }
                }
            }
            JGOSocialShareItem.TWITTER -> {
                val intent = Intent(Intent.ACTION_VIEW)
                val uriBuilder =
                    Uri.parse("https://www.twitter.com/intent/tweet").buildUpon()
                val url = getStoreUrl()
                val body = data.twitter ?: data.title ?: ""
                val text = body.trim()
                // Leaves room for the URL plus one newline within 140 characters.
                val textLength = 140 - (url.length + 1)
                val fullText = when {
                    text.isEmpty() -> url
                    text.length > textLength -> {
                        // Keeps room for the URL, "..." and the newline. With a 40-character URL
                        // the limit is 99. A 120-character text is cut to 96 characters, giving 96
                        // + 3 + 1 + 40 = 140.
                        val shortenedText = text.substring(0, 140 - (url.length + 4))
                        "${shortenedText.trim()}...\n$url"
                    }
                    else -> "$text\n$url"
                }
                // `appendQueryParameter` URL-encodes the text, newline included.
                intent.data = uriBuilder.appendQueryParameter("text", fullText).build()
                activityInteractor.startIntent(intent)
            }
            JGOSocialShareItem.EMAIL -> {
                doShareEmail(data, actionContext)
            }
            JGOSocialShareItem.SMS -> {
                // On devices without telephony nothing happens and no error is logged.
                if (appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    var msg = ""
                    // A title "T" and description "D" give "T;D". A title alone gives "T;".
                    if (data.title != null) msg += "${data.title};"
                    if (data.description != null) msg += data.description
                    try {
                        val uri = Uri.parse("smsto:")
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        if (msg.isNotEmpty()) intent.putExtra("sms_body", msg)
                        activityInteractor.startIntent(intent)
                    } catch (e: ActivityNotFoundException) {
                        reports.logError(JGOReportEventType.SMS, e.message)
                    }
                }
            }
            JGOSocialShareItem.CANCEL -> {
                /* do nothing */
            }
        }
    }

    /**
     * Starts a Facebook login requesting read permissions on the main activity. It throws if there
     * is no main activity.
     */
    override fun dismissShare() {
        LoginManager.getInstance().logInWithReadPermissions(
            activityInteractor.mainActivity!!,
            listOf("public_profile", "user_friends", "email")
        )
    }

    @TargetApi(24)
    suspend fun doShareEmail(data: ShareService.ShareData, actionContext: ActionContext) {
        val subject: String = data.title ?: ""
        val text: String = data.description ?: ""
        val intent = Intent(Intent.ACTION_SEND).apply {
            setType("message/rfc822")
            // Checks whether any activity handles the rfc822 type and switches to plain text when
            // none does.
            if (resolveActivity(appContext.packageManager) == null) {
                setType("text/plain")
            }
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/plain", "text/html"))
            if (subject != null && subject!!.isNotEmpty()) putExtra(
                Intent.EXTRA_SUBJECT,
                subject!!
            )
            // Each newline becomes a paragraph tag, so "a\nb" becomes "a<p>b" before being wrapped
            // in the HTML skeleton.
            val body = text!!.replace("\n", "<p>")
            var htmlPart = "<!DOCTYPE html><html><body>%s</body></html>".format(body)
            // EXTRA_TEXT receives the parsed styled text, while EXTRA_HTML_TEXT receives the raw
            // HTML string.
            if (Build.VERSION.SDK_INT >= 24) {
                putExtra(
                    Intent.EXTRA_TEXT,
                    Html.fromHtml(htmlPart, Html.FROM_HTML_MODE_LEGACY)
                )
            } else {
                @Suppress("DEPRECATION")
                putExtra(
                    Intent.EXTRA_TEXT,
                    Html.fromHtml(htmlPart)
                )
            }
            putExtra(Intent.EXTRA_HTML_TEXT, htmlPart)
        }

        // download and cache the image
        val imageUri = withContext(Dispatchers.IO) {
            downloadAndCacheImageForSharing(data.imageUrl)
        }

        // The read-permission flag lets the receiving app open the FileProvider URI. It is only
        // added when the download produced a URI.
        if (imageUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The download ran on IO, so the activity start is switched back to the main thread.
        withContext(Dispatchers.Main) {
            activityInteractor.startIntent(intent)
        }
    }

    /**
     * `toString` returns the display label, so string conversions show "SMS Text Message" rather
     * than "SMS". The ordinal order matters to the click listener.
     */
    enum class JGOSocialShareItem(val text: String) {
        FACEBOOK("Facebook"),
        TWITTER("Twitter"),
        EMAIL("Email"),
        SMS("SMS Text Message"),
        CANCEL("Cancel");

        override fun toString(): String = text
    }

    private class ShareItemClickListener(private val cont: Continuation<JGOSocialShareItem>) :
        DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            // Resumes with the entry at the clicked position. A position outside the enum range
            // would throw.
            JGOSocialShareItem.values()[i].let { cont.resume(it) }
        }
    }

    private class ShareCancelListener(private val cont: Continuation<JGOSocialShareItem>) :
        DialogInterface.OnCancelListener {
        override fun onCancel(di: DialogInterface) {
            // Resuming with CANCEL makes `share` return without logging.
            cont.resume(JGOSocialShareItem.CANCEL)
        }
    }

    /**
     * Returns null for a blank URL and on network or IO failure. Any other throwable is passed to
     * `reportError`, and null is still returned.
     */
    private suspend fun downloadAndCacheImageForSharing(url: String?): Uri? {
        if (url.isNullOrBlank()) return null

        var result: Uri? = null
        try {
            val bytes: ByteArray = http.makeRawRequest(url, true)
            // The MIME type is guessed from the leading bytes. For example "image/png" maps to the
            // extension "png", which yields the file name "image.png".
            val extension = ByteArrayInputStream(bytes).use { ins ->
                val mime = URLConnection.guessContentTypeFromStream(ins)
                if (mime != null) {
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                } else null
            }

            val fname = if (extension != null) "image.$extension" else "image"
            val outdir = File(appContext.cacheDir, "share")
            val outfile = File(outdir, fname)
            // `mkdirs` on the file path creates the share directory along with a directory at the
            // target path. `delete` then removes that entry, or an earlier cached image, so the
            // write starts from a free path.
            outfile.mkdirs()
            outfile.delete()
            val out = FileOutputStream(outfile)
            out.use { it.write(bytes) }
            // The authority must match a FileProvider registered for the app, or `getUriForFile`
            // throws and the Throwable branch reports it.
            result = FileProvider.getUriForFile(
                appContext,
                appContext.packageName + ".joingofileprovider",
                outfile,
            )
        } catch (e: JGONetworkError) {
            // share without an image
        } catch (e: IOException) {
            // share without an image
        } catch (e: Throwable) {
            reportError(e)
        }

        return result
    }

	/**
	 * Builds the store link from the active property code. It serves as the Facebook fallback link
	 * and is appended to the Twitter text.
	 */
	fun getStoreUrl(): String {
		return "https://sharing.example/a/${ storeIdProvider.getActivePropertyCode() }/store"
	}
}
