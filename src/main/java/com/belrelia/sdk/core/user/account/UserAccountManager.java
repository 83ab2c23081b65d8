package com.belrelia.sdk.core.user.account;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError;
import com.belrelia.sdk.core.api.user.AXSChangePasswordError;
import com.belrelia.sdk.core.events.RequestListener;
import com.belrelia.sdk.core.http.exceptions.NetworkException;
import com.belrelia.sdk.core.http.exceptions.NotAuthorizedException;
import com.belrelia.sdk.core.managers.flashseats.user.UserManager;
import com.belrelia.sdk.core.communications.model.CommunicationsInfo;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.core.models.flashseats.User;
import com.belrelia.sdk.core.networking.AXSCallback;
import com.belrelia.sdk.core.user.account.models.ChangePasswordResponse;

import java.util.List;

import kotlin.Unit;

/**
 * Wraps AXSSDK.getUser() calls and reports results through RequestListener. Every call that
 * changes account state checks authorization first.
 */
public class UserAccountManager {

    /**
     * Determines if a user is authorized (logged in).
     *
     * @return true if so, otherwise false.
     */
    public boolean isAuthorized() {
        return AXSSDK.getUser().isAuthorized();
    }

    /**
     * Change a user's password.
     *
     * @param oldPassword    the old, current password.
     * @param newPassword    the new password that the user wants to set.
     * @param requestListener the listener used to handle success/failure scenarios.
     */
    public void changePassword(String oldPassword, String newPassword, RequestListener<ChangePasswordResponse.Result> requestListener) {
        // Fails fast without a network call when no user is logged in. The listener gets
        // NotAuthorizedException before this method returns.
        if (!isAuthorized()) {
            requestListener.onFailure(new NotAuthorizedException());
            return;
        }

        // The success payload is ignored, so any success maps to Result.Success.
        AXSSDK.getUser().changePassword(oldPassword, newPassword).executeAsync(new AXSCallback<Unit, AXSChangePasswordError>() {
            @Override
            public void onSuccess(Unit unit, int code) {
                requestListener.onSuccess(ChangePasswordResponse.Result.Success);
            }

            @Override
            public void onError(AXSChangePasswordError axsChangePasswordError, int code) {
                //TODO: map errors to ChangePasswordResponse.Result
                requestListener.onFailure(new NetworkException(code));
            }
        });
    }

    /**
     * Sets or changes the alerts state.
     *
     * @param alertsState    the new state of the alerts.
     * @param requestListener the listener used to handle success/failure scenarios.
     */
    public void changeAlertsState(List<CommunicationsInfo> alertsState, RequestListener<List<CommunicationsInfo>> requestListener) {
        // Same authorization guard as changePassword.
        if (!isAuthorized()) {
            requestListener.onFailure(new NotAuthorizedException());
            return;
        }

        AXSSDK.getUser().changeAlertsState(alertsState).executeAsync(new AXSCallback<List<CommunicationsInfo>, AXSAuthorizationApiError>() {
            @Override
            public void onSuccess(List<CommunicationsInfo> communicationList, int code) {
                //save the change locally
                UserPreference.getInstance().setCommunications(communicationList);
                // Preferences are persisted before the listener runs, so the listener already sees
                // the stored list updated.
                UserPreference.getInstance().saveUserPreferences();

                requestListener.onSuccess(communicationList);
            }

            @Override
            public void onError(AXSAuthorizationApiError axsAuthorizationApiManagerError, int code) {
                // Unlike the password calls, the API error object itself is passed to the
                // listener.
                requestListener.onFailure(axsAuthorizationApiManagerError);
            }
        });
    }

    /**
     * Retrieves the Flash Seats users linked to the currently logged in user.
     *
     * @return the linked users.
     */
    public List<User> getLinkedFlashUsers() {
        // No authorization check here. It returns whatever UserManager currently holds.
        return UserManager.getInstance().getUsers();
    }

    /**
     * Sets a user's password.
     *
     * @param password    the password to set.
     * @param requestListener the listener used to handle success/failure scenarios.
     */
    public void setPassword(String password, RequestListener<ChangePasswordResponse.Result> requestListener) {
        // Same authorization guard as changePassword.
        if (!isAuthorized()) {
            requestListener.onFailure(new NotAuthorizedException());
            return;
        }

        // Mirrors changePassword: the success payload is ignored, and failures carry only the HTTP
        // code.
        AXSSDK.getUser().setPassword(password).executeAsync(new AXSCallback<Unit, AXSChangePasswordError>() {
            @Override
            public void onError(AXSChangePasswordError error, int code) {
                //TODO: map errors to ChangePasswordResponse.Result
                requestListener.onFailure(new NetworkException(code));
            }

            @Override
            public void onSuccess(Unit unit, int code) {
                requestListener.onSuccess(ChangePasswordResponse.Result.Success);
            }
        });
    }
}
