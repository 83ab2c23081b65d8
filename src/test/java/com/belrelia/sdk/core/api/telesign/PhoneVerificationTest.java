package com.belrelia.sdk.core.api.telesign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.base.AXSEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.ticketing.TicketingServer;

/** Phone verification: the signed request sends a code by sms, and only that code is accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneVerificationTest {
    private TicketingServer server;

    @Before
    public void setUp() throws Exception {
        server = TicketingServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        Settings.getInstance().setApiHost(server.rootUrl());
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context);
        AXSSDK.init(context, new AXSSDK.Config(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1", null, null));
        AXSSDK.getUser().getAuth().startAuthFlow().signIn("ada@example.com", "lovelace-42");
    }

    @After
    public void tearDown() {
        AXSSDK.getUser().signOut(); // no signed-in user is left for the next test class
        server.stop();
    }

    @Test
    public void smsCode_isTheOneAccepted() {
        TelesignRepository telesign = AXSSDK.getTelesign();

        telesign.validatePhoneThroughSms("+15550100").execute();

        int code = Integer.parseInt(server.codeSentTo("+15550100"));
        assertTrue(telesign.isValidCode(code));
        assertFalse(telesign.isValidCode(code + 1));
    }
}
