package com.belrelia.sdk.ui.content;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix for the tests: Robolectric's own shadow makes {@link LinkMovementMethod#getInstance()} return a new
 * object on every call, where the platform keeps one. A text view that sets it from setText (the SDK's
 * LinkTextView) then recurses without end; this shadow keeps one instance, as the platform does.
 */
@Implements(LinkMovementMethod.class)
public class LinkMovementShadow {
    private static MovementMethod instance;

    @Implementation
    protected static MovementMethod getInstance() {
        if (instance == null) instance = new LinkMovementMethod();
        return instance;
    }
}
