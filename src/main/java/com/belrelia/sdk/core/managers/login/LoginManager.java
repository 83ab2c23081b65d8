/*
 * Legacy singleton facade over the SDK's AuthRepository for sign-up, sign-in (email, Blizzard,
 * Facebook), password reset and flash-seats account lookup. Each request runs asynchronously
 * through executeAsync and reports to a listener that may be null, with errors wrapped as
 * NetworkException carrying the error message and HTTP status code. The manager also keeps a list
 * of logout listeners, which logout() notifies after clearing the access token and before wiping
 * stored preferences, cached data and the SDK user session.
 */
package com.belrelia.sdk.core.managers.login;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError;
import com.belrelia.sdk.core.api.user.auth.AXSMigrationStatus;
import com.belrelia.sdk.core.api.user.auth.AXSSignInError;
import com.belrelia.sdk.core.api.user.auth.AXSSignInResponse;
import com.belrelia.sdk.core.api.user.auth.AuthRepository;
import com.belrelia.sdk.core.entities.network.responses.FlashSeatsInfo;
import com.belrelia.sdk.core.entities.network.responses.FlashSeatsPreferencesResponse;
import com.belrelia.sdk.core.entities.plain.FlashSeatsMember;
import com.belrelia.sdk.core.http.exceptions.NetworkException;
import com.belrelia.sdk.core.location.models.Location;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.managers.locale.LocalesRepository;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.core.networking.AXSApiError;
import com.belrelia.sdk.core.networking.AXSCallback;

import java.util.ArrayList;
import java.util.List;

public class LoginManager {

	private static LoginManager instance = null;

	/**
	 * Captured once when the singleton is built, so this instance keeps the AuthRepository it got
	 * at that time.
	 */
	private AuthRepository authRepository;

	/**
	 * Plain list: registering the same listener twice makes it fire twice per logout, and
	 * removeLogoutListener removes one occurrence per call.
	 */
	private List<LogoutListener> logoutListeners = new ArrayList<>();

	private LoginManager() {
		this.authRepository = AXSSDK.getUser().getAuth();
	}

	public static LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}

		return instance;
	}

	public void addLogoutListener(LogoutListener listener) {
		logoutListeners.add(listener);
	}

	public void createAccountWithEmail(String email, String password, String firstName, String lastName, String phone, String postalCode, boolean optIn, Location location, final LoginListener listener) {
		LocalesRepository.LegalData legal = new LocalesRepository.LegalData(phone, postalCode, null, null, null, null);

		authRepository.signUp(firstName, lastName, email, password, optIn, legal, location)
				.executeAsync(new AXSCallback<AXSSignInResponse, AXSSignInError>() {
					@Override
					public void onSuccess(AXSSignInResponse data, int statusCode) {
						// Every sign-in path reports the same way: the full response plus its
						// migration status. A null listener still lets the request run, but its
						// result goes nowhere.
						if (listener != null) {
							listener.onSuccess(data, data.getMigrationStatus());
						}
					}

					@Override
					public void onError(AXSSignInError error, int statusCode) {
						if (listener != null) {
							listener.onError(new NetworkException(error.getMessage(), statusCode));
						}
					}
				});
	}

	public void forgotPasswordWithEmail(String email, final RepositoryListener listener) {
		authRepository.resetPassword(email)
				.executeAsync(new AXSCallback<kotlin.Unit, AXSApiError>() {
					@Override
					public void onSuccess(kotlin.Unit data, int statusCode) {
						if (listener != null) {
							listener.onSuccess();
						}
					}

					@Override
					public void onError(AXSApiError error, int statusCode) {
						if (listener != null) {
							listener.onError(new NetworkException(error.getMessage(), statusCode));
						}
					}
				});
	}

	public void getFsAccounts(final List<FlashSeatsInfo> ids, final FlashseatsAccountsListener listener) {
		authRepository.getFlashAccounts(ids)
				.executeAsync(new AXSCallback<FlashSeatsPreferencesResponse, AXSAuthorizationApiError>() {
					@Override
					public void onSuccess(FlashSeatsPreferencesResponse data, int statusCode) {
						if (listener != null) {
							// The ids sent in the request are passed again to getMembers on the
							// response to produce the List<FlashSeatsMember> given to the
							// listener.
							listener.onSuccess(data.getMembers(ids));
						}
					}

					@Override
					public void onError(AXSAuthorizationApiError error, int statusCode) {
						if (listener != null) {
							listener.onError(new NetworkException(error.getMessage(), statusCode));
						}
					}
				});
	}

	public void loginWithAXSEmail(String email, String password, final LoginListener listener) {
		authRepository.signIn(email, password)
				.executeAsync(new AXSCallback<AXSSignInResponse, AXSSignInError>() {
					@Override
					public void onSuccess(AXSSignInResponse data, int statusCode) {
						if (listener != null) {
							listener.onSuccess(data, data.getMigrationStatus());
						}
					}

					@Override
					public void onError(AXSSignInError error, int statusCode) {
						if (listener != null) {
							listener.onError(new NetworkException(error.getMessage(), statusCode));
						}
					}
				});
	}

	public void loginWithBlizzard(String id, String accessToken, final LoginListener listener) {
		authRepository.signInWithBlizzard(id, accessToken)
				.executeAsync(new AXSCallback<AXSSignInResponse, AXSSignInError>() {
					@Override
					public void onSuccess(AXSSignInResponse data, int statusCode) {
						if (listener != null) {
							listener.onSuccess(data, data.getMigrationStatus());
						}
					}

					@Override
					public void onError(AXSSignInError error, int statusCode) {
						if (listener != null) {
							listener.onError(new NetworkException(error.getMessage(), statusCode));
						}
					}
				});
	}

	public void loginWithFacebookToken(String token, String socialId, final LoginListener listener) {
		// The repository takes socialId before token, the reverse of this method's parameter
		// order.
		authRepository.signInWithFacebook(socialId, token)
				.executeAsync(new AXSCallback<AXSSignInResponse, AXSSignInError>() {
					@Override
					public void onSuccess(AXSSignInResponse data, int statusCode) {
						if (listener != null) {
							listener.onSuccess(data, data.getMigrationStatus());
						}
					}

					@Override
					public void onError(AXSSignInError error, int statusCode) {
						if (listener != null) {
							listener.onError(new NetworkException(error.getMessage(), statusCode));
						}
					}
				});
	}

	public void logout() {
		// The token is cleared before listeners run, so onLogout handlers already see a signed-out
		// token state.
		AccessToken.clearTokenAndLogout();
		// The loop runs over a copy, so a listener may add or remove listeners inside
		// onLogout.
		for (LogoutListener listener : new ArrayList<>(logoutListeners)) {
			listener.onLogout();
		}

		// Barcode, preferences and cache are wiped only after every listener has returned, so
		// listeners can still read them during onLogout; the SDK user session is signed out last.
		UserPreference.deleteBarcode();
		UserPreference.getInstance().clearPreference();
		CacheManager.getInstance().clearAllData();

		AXSSDK.getUser().signOut();
	}

	public void removeLogoutListener(LogoutListener listener) {
		logoutListeners.remove(listener);
	}

	/**
	 * In this class onError always receives a NetworkException built from the sign-in error
	 * message and the HTTP status code.
	 */
	public interface LoginListener {
		void onSuccess(AXSSignInResponse data, AXSMigrationStatus migrationStatus);

		void onError(Throwable throwable);
	}

	public interface RepositoryListener {
		void onSuccess();

		void onError(Throwable throwable);
	}

	public interface LogoutListener {
		void onLogout();
	}

	/**
	 * onSuccess receives the members that FlashSeatsPreferencesResponse.getMembers returns for the
	 * requested ids; errors arrive as NetworkException.
	 */
	public interface FlashseatsAccountsListener {
		void onSuccess(List<FlashSeatsMember> accounts);

		void onError(Throwable throwable);

	}
}
