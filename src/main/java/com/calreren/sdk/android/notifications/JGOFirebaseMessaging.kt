/*
 * Handles Firebase push events for the SDK by subscribing to token, message and deleted-message
 * events when it is constructed. A new token is stored and the notification channel is created. A
 * data message flagged "calreren" is parsed into a PushMessage, a blank title is filled from
 * resources, and the message goes to processPush, which shows it in content while the data source
 * is active. Otherwise a tray notification is built, an image is optionally downloaded in the
 * background, and then, on the foreground dispatcher, an asset sound or the default sound is
 * chosen. The notification is posted under the buildKey tag, which cancelNotifications later uses
 * to remove it.
 */
package com.calreren.sdk.android.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.bridge.AppStateHolder
import app.bridge.AudioPlayerHolder
import app.bridge.SdkDelegate
import app.core.PushMessage
import com.google.firebase.messaging.RemoteMessage
import com.calreren.app.MainActivity
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.showPushInContent
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.JGOAppViewModel
import com.calreren.sdk.ui.tasks.JGOExecutor
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import app.messaging.FirebaseMessagingEvents
import messaging.LegacyNotificationHelper
import messaging.ModernNotificationHelper
import messaging.NotificationHelper
import kotlin.coroutines.resume

internal class JGOFirebaseMessaging(
    private val logger: JGOLogger,
    private val interactionState: AppStateHolder,
    private val context: Context,
    private val report: JGOReports,
    private val soundPlayer: AudioPlayerHolder,
    private val executor: JGOExecutor,
    private val appViewModel: JGOAppViewModel,
    firebaseMessagingEvents: FirebaseMessagingEvents
) {
    companion object {
        /**
         * Both notify and cancelNotifications use this string as the notification tag, so the two
         * must build it identically. A null contentId is rendered as the text null by the string
         * template, so a scene-only push and a cancel with a null contentId get the same tag.
         */
        fun buildKey(sceneId: JGOSceneId, contentId: JGOContentId?): String {
            return "scene:$sceneId+content:$contentId"
        }
    }

    init {
        // The three subscriptions are made during construction, so this instance receives events
        // from that point on without any further setup call.
        firebaseMessagingEvents.onNewToken.subscribe { t -> onNewToken(t) }
        firebaseMessagingEvents.onMessageReceived.subscribe { m -> onMessageReceived(m) }
        firebaseMessagingEvents.onDeletedMessages.subscribe { onDeletedMessages() }
    }

    /**
     * Serves both as the PendingIntent request code and as the notification id. It starts at 0 for
     * each instance and is incremented only after a notification is posted.
     */
    private var notificationId = 0
    /**
     * Created on first use by cancelNotifications or notify. The helper is chosen by API level,
     * with the modern helper used from API 23 upward.
     */
    private val androidNotificationManager: NotificationHelper by lazy {
        val notificationManagerInnerRef = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ModernNotificationHelper(notificationManagerInnerRef)
        } else {
            LegacyNotificationHelper(notificationManagerInnerRef)
        }
    }

    fun cancelNotifications(sceneId: JGOSceneId, contentId: JGOContentId?) {
        val key = buildKey(sceneId, contentId)
        // Asks the helper which ids are active under the tag and cancels each one after converting
        // it with toInt. When none are active, nothing happens.
        androidNotificationManager.activeIds(key).forEach { notificationId ->
            androidNotificationManager.cancel(key, notificationId.toInt())
        }
    }

    /**
     * Runs on sdkServices, so reports and stateStore refer to its members.
     */
    private fun onNewToken(token: String) = appViewModel.sdkServices.run {
        logger.debug("JGOPushInteractor", null, { "Received a new push token" })
        reports.logInfo(JGOReportEventType.PUSH, "onNewToken()")
        stateStore.pushToken = token

        // Notifications are posted on "CalrerenChannelId" below, so on API 26+ the channel must
        // already exist. Creating it again with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("CalrerenChannelId",
                    context.getString(com.calreren.sdk.R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun onMessageReceived(message: RemoteMessage) {
        // Only data messages whose "calreren" value parses as true (case-insensitive) are handled; a
        // missing or other value drops the message without logging.
        if (message.data["calreren"]?.toBoolean() != true) {
            return
        }

        // For every key, this logs the app-active state at debug level and the key with its value
        // at info level.
        message.data.keys.forEach { key ->
            logger.debug("JGOFirebaseMessaging", null, { "Received message > app active? ${interactionState.isActive}" })
            logger.info("JGOFirebaseMessaging", null, { "....." + key + ": " + message.data[key] })
        }

        val payload = message.data

        // parse the push text; a push without one is silent
        val rawMessage = payload["message"]

        // Returns null when the text is missing or blank, or when sceneId does not parse. In
        // either case the message is treated as silent. A contentId that does not parse becomes
        // null, and a missing title becomes an empty string that normalizeMessage fills in later.
        fun parsePush(): PushMessage? {
            if (rawMessage == null || rawMessage.isBlank()) {
                return null
            }

            val sceneId = JGOSceneId.parseOrNull(payload["sceneId"]) ?: return null
            val contentId = JGOContentId.parseOrNull(payload["contentId"])
            val title = payload["title"] ?: ""
            return PushMessage(title,
                rawMessage,
                sceneId,
                contentId,
                payload["smsKeyword"],
                payload["image_url"])
        }

        val push = parsePush()
        if (push == null) {
            report.logInfo(JGOReportEventType.PUSH, "Received a silent push, ignoring this push")
            return
        }

        // translate the push message into something friendlier
        fun normalizeMessage(message: PushMessage): PushMessage {
            // If the first getString throws, jgo_app_name is tried next, and if that also throws,
            // the title is left empty. All other fields are copied unchanged into the new
            // PushMessage.
            val title = message.title.takeIf { it.isNotBlank() } ?: run {
                // push title is empty / blank. try to get one from our resources.
                val id = try {
                    context.getString(com.calreren.sdk.R.string.app_name)
                } catch (ex: Exception) {
                    try {
                        // second attempt
                        context.getString(com.calreren.sdk.R.string.jgo_app_name)
                    } catch (ex2: Exception) {
                        // no luck. that's okay, give up and don't show a title.
                        ""
                    }
                }
                id
            }
            return PushMessage(title, message.message, message.sceneId, message.contentId, message.smsKeyword, message.imageUrl)
        }

        val normalizedMessage = normalizeMessage(push)

        // is push processed?
        val pushWasProcessed = processPush(normalizedMessage)

        // A false result from processPush means the push was not shown in content, so only then is
        // a system tray notification built.
        if (!pushWasProcessed) {
            // push wasn't processed, so we'll build an alert for the sys tray
            val packageClass = try {
                // If loading MainActivity throws ClassNotFoundException, the notification launches
                // JGOMainActivity instead.
                MainActivity::class.java
            } catch (e: ClassNotFoundException) {
                JGOMainActivity::class.java
            }

            // NEW_TASK is needed because the intent is started from a notification rather than
            // from an activity. CLEAR_TASK replaces any existing task, so the app opens fresh at
            // its main activity.
            val notificationIntent = Intent.makeMainActivity(ComponentName(context, packageClass)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            val contentIdParam = normalizedMessage.contentId?.value
            // The launched activity reads the target from this data URI, which carries sceneId and
            // contentId as query parameters. The smsKeyword parameter is added only when it is
            // present.
            notificationIntent.data = Uri.Builder()
                    .scheme("notification")
                    .appendQueryParameter("sceneId", normalizedMessage.sceneId.id)
                    .appendQueryParameter("contentId", contentIdParam)
                    .apply {
                        if (normalizedMessage.smsKeyword != null) {
                            appendQueryParameter("smsKeyword", normalizedMessage.smsKeyword)
                        }
                    }
                    .build()
            // The request code is the current notificationId, so successive notifications get
            // distinct pending intents. FLAG_IMMUTABLE keeps the intent unchangeable by whoever
            // fires it.
            val pendingIntent = PendingIntent.getActivity(context,
                    notificationId,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE)
            logger.info("JGOFirebaseMessaging", null, { "....notificationIntent= $notificationIntent" })

            // This id must match the channel created in onNewToken, because on API 26 and above a
            // notification posted to a channel that does not exist is not shown.
            val channelId = "CalrerenChannelId"

            val builder = NotificationCompat.Builder(context, channelId).apply {
                // Auto-cancel removes the notification from the tray once it is tapped.
                setAutoCancel(true)
                setContentIntent(pendingIntent)
                setContentText(normalizedMessage.message)
                setContentTitle(normalizedMessage.title)
                setSmallIcon(com.calreren.sdk.R.mipmap.jgo_ic_notification)
            }

            // download notification image
            executor.launchInBackground {
                // A null or blank URL skips the download. Otherwise the coroutine suspends until
                // the loadBitmap callback resumes it, with the bitmap on success or null on
                // failure, so a failed download never stops the notification.
                val image: Bitmap? = if (normalizedMessage.imageUrl.isNullOrBlank()) null else {
                    suspendCancellableCoroutine { cont ->
                        logger.debug("JGOFirebaseMessaging", null, { "Downloading image for notification: ${normalizedMessage.imageUrl}" })
                        SdkDelegate.instance!!.imageBackend.loadBitmap(
                                null,
                                normalizedMessage.imageUrl,
                                null,
                                { result ->
                                    result.fold(
                                            onSuccess = { image ->
                                                logger.info("JGOFirebaseMessaging", null, { "Image download succeeded: ${normalizedMessage.imageUrl}" })
                                                cont.resume(image)
                                            },
                                            onFailure = {
                                                logger.error("JGOFirebaseMessaging", null, { "Image download failed: ${normalizedMessage.imageUrl}" })
                                                cont.resume(null)
                                            }
                                    )
                                }
                        )
                    }
                }

                // update notification UI with image when available.
                if (image == null) {
                    // Without an image, the big-text style lets a long message expand in full.
                    val style = NotificationCompat.BigTextStyle().bigText(normalizedMessage.message)
                    builder.setStyle(style)
                } else {
                    builder.setLargeIcon(image)
                    // The image becomes both the large icon and the big picture. Passing a null
                    // large icon for the expanded view hides the duplicate icon there, and the
                    // cast selects the Bitmap overload.
                    builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null as Bitmap?))
                }

                // build and display notification in foreground
                withContext(executor.foregroundDispatcher()) {
                    // The builder is finished and posted on the foreground dispatcher. soundPlayed
                    // records whether the custom sound started, and it decides the default flags
                    // further down.
                    val notification = builder.build()
                    var soundPlayed = false

                    // Plays an asset file from soundPlayer's context. Any exception is swallowed
                    // and leaves soundPlayed false, so the default sound is used instead.
                    fun prepareSound(sound: String) {
                        try {
                            // The previous player is stopped if still playing and released before
                            // a new one replaces it.
                            soundPlayer.player?.apply {
                                if (isPlaying) {
                                    stop()
                                }
                                release()
                            }
                            // Clearing the holder first means a failure below leaves it empty
                            // rather than pointing at the released player.
                            soundPlayer.player = null
                            val player = MediaPlayer()
                            try {
                                val afd = soundPlayer.context.assets.openFd(sound)
                                try {
                                    player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                                } finally {
                                    // The descriptor can be closed as soon as setDataSource
                                    // returns, and closing it in finally also covers the case
                                    // where setDataSource throws.
                                    afd.close()
                                }
                                player.prepare()
                                player.setVolume(1f, 1f)
                                player.start()
                            } catch (ex: Exception) {
                                // A player that fails to prepare or start is released here and is
                                // not stored. The exception is then rethrown so the outer catch
                                // leaves soundPlayed false.
                                player.release()
                                throw ex
                            }
                            // Keeping the player in the shared holder keeps it referenced while it
                            // plays and lets the next push stop and release it.
                            soundPlayer.player = player
                            soundPlayed = true
                        } catch (ex: Exception) {
                            // a sound that fails to play is ignored
                        }
                    }

                    // A sound is attempted only when the payload has a non-empty sound value.
                    // Otherwise the default sound is used.
                    payload["sound"]?.let { sound ->
                        if (sound.isNotEmpty()) {
                            prepareSound(sound)
                        }
                    }
                    // Because this is an assignment, FLAG_AUTO_CANCEL becomes the only flag set on
                    // the built notification.
                    notification.flags = Notification.FLAG_AUTO_CANCEL
                    // Default sound and lights are added only when the custom sound did not start,
                    // so the two never play together.
                    if (!soundPlayed) {
                        notification.defaults =
                            notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS
                    }
                    logger.debug("JGOFirebaseMessaging", null, { "....soundPlayed Successful? $soundPlayed" })

                    val key = buildKey(normalizedMessage.sceneId, normalizedMessage.contentId)
                    // The tag matches what cancelNotifications builds for the same scene and
                    // content, so this notification can later be removed by scene and content.
                    androidNotificationManager.notify(key, notificationId, notification)
                    // The id is incremented after posting, so the next notification neither
                    // replaces this one nor reuses its request code.
                    notificationId++
                }
            }
        }
    }

    private fun onDeletedMessages() {
        // A deleted-messages event is only reported as an error; nothing else is done.
        appViewModel.sdkServices.reports
                .logError(JGOReportEventType.PUSH, "Received deleted messages notification")
    }

    /**
     * Returns true when the push needs no tray alert, which happens when its text is blank or when
     * it is shown in content. It returns false while the data source is inactive.
     */
    private fun processPush(pushData: PushMessage): Boolean = appViewModel.sdkServices.run {
        logger.info("JGOPushInteractor", null, { "showPushInContentIfVisible: $pushData" })
        reports.logInfo(JGOReportEventType.PUSH, "Received a push: ${pushData.message}")

        if (pushData.message.isBlank()) return true // Never show blank push messages

        if (!dataSource.isActive) return false // allow the notification handler to display the alert
        // The in-content display is scheduled on the foreground and true is returned at once,
        // before it runs. The display receives sdkServices through this@run.
        executor.launchInForeground {
            showPushInContent(this@run, pushData)
        }
        return true
    }
}
