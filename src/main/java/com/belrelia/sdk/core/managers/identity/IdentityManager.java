/*
 * Legacy facade over the identity and notification-inbox repositories: each method forwards to one
 * repository call and, for asynchronous calls, turns the AXSCallback success or AXSApiError into
 * the older Callback interface. Legacy model types (Identity, Region, RegionAction) pass through
 * LegacyMappersKt before they reach a repository. getInstance shares one instance wired to the
 * AXSSDK repositories, while the public constructor lets callers supply their own.
 */
package com.belrelia.sdk.core.managers.identity;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.LegacyMappersKt;
import com.belrelia.sdk.core.api.identity.IdentityRepository;
import com.belrelia.sdk.core.api.notifications.NotificationsRepository;
import com.belrelia.sdk.core.enums.proximity.RegionAction;
import com.belrelia.sdk.core.models.Identity;
import com.belrelia.sdk.core.models.Location;
import com.belrelia.sdk.core.models.proximity.Region;
import com.belrelia.sdk.core.networking.AXSApiError;
import com.belrelia.sdk.core.networking.AXSCallback;

import java.util.Map;

import kotlin.Unit;

public class IdentityManager {
	private static IdentityManager instance;

	private final IdentityRepository identityRepo;
	private final NotificationsRepository notificationRepo;

	public IdentityManager(IdentityRepository identityRepo, NotificationsRepository notificationRepo) {
		this.identityRepo = identityRepo;
		this.notificationRepo = notificationRepo;
	}

	public static IdentityManager getInstance() {
		if (instance == null) {
			// Built on first use from the SDK-wide repositories; later calls return the same
			// object and keep the repository references captured here.
			instance = new IdentityManager(AXSSDK.getIdentity(), AXSSDK.getNotificationInbox());
		}
		return instance;
	}

	public Identity getIdentity() {
		// Converts the repository identity into the legacy Identity model on every call rather
		// than caching it.
		return LegacyMappersKt.toIdentity(identityRepo.getIdentity());
	}

	public void initialize(final Callback callback) {
		identityRepo.postIdentity();
		// The callback fires as soon as postIdentity returns and receives the repository's
		// identity object as-is, not the legacy model that getIdentity() produces.
		callback.onSuccess(identityRepo.getIdentity());
	}

	public void linkExternalIdentity(Map<String, String> externalIdentity, final Callback callback) {
		identityRepo.linkExternalIdentity(externalIdentity).executeAsync(new AXSCallback<Unit, AXSApiError>() {
			@Override
			public void onSuccess(Unit data, int statusCode) {
				callback.onSuccess(data);
			}

			@Override
			public void onError(AXSApiError error, int statusCode) {
				// An empty string stands in when the error or its message is null, so the failure
				// Exception never carries a null message.
				String message = "";
				if (error != null && error.getMessage() != null) {
					message = error.getMessage();
				}
				callback.onFailure(new Exception(message));
			}
		});
	}

	public void linkIdentity(String externalIdentity, final Callback callback) {
		identityRepo.linkIdentity(externalIdentity).executeAsync(new AXSCallback<Unit, AXSApiError>() {
			@Override
			public void onSuccess(Unit data, int statusCode) {

				callback.onSuccess(data);
			}

			@Override
			public void onError(AXSApiError error, int statusCode) {
				callback.onFailure(new Exception(error.getMessage()));
			}
		});
	}

	public void registerForPushNotifications(String pushToken) {
		// Fire-and-forget overload: both outcomes, including the empty-token failure, go to a
		// callback that does nothing.
		registerForPushNotifications(pushToken, new Callback() {
			@Override
			public void onSuccess(Object data) {

			}

			@Override
			public void onFailure(Exception exception) {

			}
		});
	}

	public void unlinkIdentity() {
		identityRepo.unlinkIdentity();
	}

	public void updateIdentityRegionStatus(Region region, RegionAction regionAction) {
		// Both arguments go through the legacy mappers first; the outcome is ignored, so callers
		// get no signal of success or failure.
		identityRepo.postIdentityLocation(LegacyMappersKt.toAxsRegionAction(regionAction), LegacyMappersKt.toAxsRegion(region))
				.executeAsync(new AXSCallback<Unit, AXSApiError>() {
					@Override
					public void onSuccess(Unit data, int statusCode) {
					}

					@Override
					public void onError(AXSApiError error, int statusCode) {

					}
				});
	}

	public void updateLocationForIdentity(Location location, final Callback callback) {
		identityRepo.postIdentityLocation(location)
				.executeAsync(new AXSCallback<Unit, AXSApiError>() {
					@Override
					public void onSuccess(Unit data, int statusCode) {
						callback.onSuccess(data);
					}

					@Override
					public void onError(AXSApiError error, int statusCode) {
						// The API error detail is dropped; callers only ever see this fixed
						// message.
						callback.onFailure(new Exception("Unable to update identity location"));
					}
				});
	}

	public void registerForPushNotifications(String pushToken, final Callback callback) {
		// An empty token fails synchronously without any network call; pushToken must be non-null
		// because isEmpty is called on it.
		if (pushToken.isEmpty()) {
			callback.onFailure(new Exception("Register for push failed. No push token"));
			return;
		}

		notificationRepo.setPushNotificationsToken(pushToken)
				.executeAsync(new AXSCallback<Unit, AXSApiError>() {
					@Override
					public void onSuccess(Unit data, int statusCode) {
						callback.onSuccess(data);
					}

					@Override
					public void onError(AXSApiError error, int statusCode) {
						callback.onFailure(new Exception("Unable to register identity for push notifications"));
					}
				});
	}
}
