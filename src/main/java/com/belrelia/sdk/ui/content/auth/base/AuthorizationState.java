/*
 * Models authorization status as three singleton states: Unauthorized, Authorized and Unknown.
 * Callers can compare against each nested INSTANCE, since every state is built once in its static
 * field.
 */
package com.belrelia.sdk.ui.content.auth.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuthorizationState {

    private AuthorizationState() {
    }

    /**
     * Takes a marker argument that it ignores and delegates to the private constructor. Each
     * nested state calls it with null.
     */
    public AuthorizationState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Unauthorized extends AuthorizationState {
        public static final Unauthorized INSTANCE = new Unauthorized();

        private Unauthorized() {
            super(null);
        }
    }

    public static final class Authorized extends AuthorizationState {
        public static final Authorized INSTANCE = new Authorized();

        private Authorized() {
            super(null);
        }
    }

    /**
     * BaseAuthViewModel.updateAuthState never sets this state, because it only chooses between
     * Authorized and Unauthorized.
     */
    public static final class Unknown extends AuthorizationState {
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super(null);
        }
    }
}
