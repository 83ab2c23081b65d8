/*
 * Registers a login callback with the Facebook SDK's shared LoginManager as soon as it is
 * constructed. On success it logs a FACEBOOK_CONNECT info event and starts an asynchronous Graph
 * "me" request for id, name and email whose reply goes to EmptyGraphCallback, which ignores it;
 * cancel and error do nothing. The host must pass activity results to callbackManager for the
 * callback to run.
 */
package app.report;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.report.JGOReports;

/**
 * Handles logging into Facebook on the device.
 */
public final class FacebookLoginHandler {

    /**
     * Each handler creates its own manager, and only results routed through this instance reach
     * the callback registered in the constructor.
     */
    public final CallbackManager callbackManager;
    public static final Companion Companion = new FacebookLoginHandler.Companion(null);

    public FacebookLoginHandler(JGOReports report, JGOLogger logger) {
        Intrinsics.checkNotNullParameter(report, "report");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, (FacebookCallback)(new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {
                LoginResult loginResult = (LoginResult) result;
                Intrinsics.checkNotNullParameter(loginResult, "loginResult");
                report.logInfo(JGOReportEventType.FACEBOOK_CONNECT, "successfully logged into facebook, let get user email...");
                // The token from the successful result authorises the request, and the fields
                // parameter limits the reply to those three fields.
                GraphRequest request = GraphRequest.Companion.newMeRequest(loginResult.getAccessToken(), new EmptyGraphCallback(FacebookLoginHandler.this));
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        }));
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
