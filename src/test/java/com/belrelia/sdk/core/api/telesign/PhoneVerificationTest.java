package com.belrelia.sdk.core.api.telesign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Phone verification: the signed request sends a code by sms, and only that code is accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneVerificationTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);

    @Test
    public void smsCode_isTheOneAccepted() {
        TelesignRepository telesign = AXSSDK.getTelesign();

        telesign.validatePhoneThroughSms("+15550100").execute();

        int code = Integer.parseInt(backend.server.codeSentTo("+15550100"));
        assertTrue(telesign.isValidCode(code));
        assertFalse(telesign.isValidCode(code + 1));
    }
}
