/*
 * Immutable wrapper that holds one Firebase MessagingClientEvent in a final field, next to a
 * public integer constant DEFAULT_CODE of 0.
 */
package app.event;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

/**
 * Holds a {@link MessagingClientEvent}.
 */
public final class MessagingEventHolder {
	public static final int DEFAULT_CODE = 0;

	public final MessagingClientEvent event;

	public MessagingEventHolder(MessagingClientEvent event) {
		this.event = event;
	}
}
