/*
 * Forwards Firebase Cloud Messaging callbacks into the SDK. Each callback emits its argument on
 * the matching stream of the event queue held by the SdkDelegate singleton, and a deletion emits
 * Unit.
 */
package com.calreren.sdk;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.messaging.FirebaseMessagingEvents;

import kotlin.Unit;

import app.bridge.SdkDelegate;

/**
 * Handles nothing itself. Each Firebase callback is re-emitted on the SDK's Firebase messaging
 * events.
 */
public final class JGOPushIntentService extends FirebaseMessagingService {
    public final FirebaseMessagingEvents getMessagingEvents() {
        // The instance is looked up on every call rather than cached, so each callback uses
        // whatever getInstance returns at that moment.
        return SdkDelegate.Companion.getInstance().eventQueue;
    }

    @Override
    public void onDeletedMessages() {
        // A deletion carries no data, so Unit.INSTANCE is emitted only as a signal.
        getMessagingEvents().onDeletedMessages.emit(Unit.INSTANCE);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        getMessagingEvents().onMessageReceived.emit(message);
    }

    @Override
    public void onNewToken(String token) {
        getMessagingEvents().onNewToken.emit(token);
    }
}
