package com.calreren.sdk;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import qb.MessagingModule;

import qe.Unit;

import app.bridge.SdkDelegate;

/**
 * Handles nothing itself. Each Firebase callback is re-emitted on the shared messaging module's
 * streams.
 */
public final class JGOPushIntentService extends FirebaseMessagingService {
    public final MessagingModule getMessagingModule() {
        // Looked up on every call, not cached.
        return SdkDelegate.Companion.getInstance().messaging;
    }

    @Override
    public void onDeletedMessages() {
        getMessagingModule().messagesDeleted.emit(Unit.INSTANCE);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        getMessagingModule().messageReceived.emit(message);
    }

    @Override
    public void onNewToken(String token) {
        getMessagingModule().newToken.emit(token);
    }
}
