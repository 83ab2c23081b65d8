// Stand-in for the Facebook SDK (sign-in and sharing can't run here).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
