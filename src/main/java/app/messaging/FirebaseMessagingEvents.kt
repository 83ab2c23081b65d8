package app.messaging

import app.util.ObserverSet
import com.google.firebase.messaging.RemoteMessage

/**
 * The one path of the push events: the push service ([com.calreren.sdk.JGOPushIntentService]) and
 * the SDK's public Firebase calls emit here, and the app's messaging handler listens.
 */
class FirebaseMessagingEvents {
    @JvmField
    val onNewToken = ObserverSet<String>()

    @JvmField
    val onMessageReceived = ObserverSet<RemoteMessage>()

    @JvmField
    val onDeletedMessages = ObserverSet<Unit>()
}
