package com.belrelia.sdk.core.api.user;

import static com.belrelia.sdk.core.TicketingTestSetup.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.flows.AuthFlow;
import com.belrelia.sdk.core.communications.model.CommunicationsInfo;
import com.belrelia.sdk.core.managers.locale.LocalesRepository;
import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.core.models.AXSTransferRecipient;
import com.belrelia.sdk.core.models.UserPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Account jobs of the SDK against the ticketing backend stand-in: sign-up and its requirements, reset, refresh, profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserAccountTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(false);

    @Test
    public void signUp_waitsForTheVerifiedEmail_thenOnlyMigrationIsLeft() {
        AuthFlow flow = AXSSDK.getUser().getAuth().startAuthFlow();

        AuthFlow.Result result = flow.signUp("Grace", "Hopper", "grace@example.com", "cobol-59", true,
                AXSSDK.getLocales().getDefaultLegal());

        assertEquals(AuthFlow.Status.InProgress, result.getStatus());
        assertTrue(flow.getRequirements().contains(AuthFlow.Requirement.VerifyEmail));
        assertEquals(2, backend.server.mailsSentTo("grace@example.com")); // the verification and the migration email
        assertFalse(flow.getEmailVerificationStatus().getRequirementCompleted());

        backend.server.verifyEmail("grace@example.com");

        assertTrue(flow.getEmailVerificationStatus().getRequirementCompleted());
        assertEquals(AuthFlow.Status.Authenticated, flow.removeRequirement(AuthFlow.Requirement.Migration).getStatus());
        assertEquals("Grace", AXSSDK.getUser().getProfile().getFirstName());
    }

    @Test
    public void stalePassword_mustBeUpdatedBeforeTheSessionStarts() {
        AuthFlow flow = AXSSDK.getUser().getAuth().startAuthFlow();

        assertEquals(AuthFlow.Status.InProgress, flow.signIn("bob@example.com", "old-secret").getStatus());
        assertTrue(flow.getRequirements().contains(AuthFlow.Requirement.UpdatePassword));

        AuthFlow.RequirementResult updated = flow.updatePassword("new-secret-7");

        assertTrue(updated.getRequirementCompleted());
        assertEquals(AuthFlow.Status.Authenticated, updated.getResult().getStatus());
        assertEquals(AuthFlow.Status.Authenticated,
                AXSSDK.getUser().getAuth().startAuthFlow().signIn("bob@example.com", "new-secret-7").getStatus());
    }

    @Test
    public void facebookSignInInTheUk_asksForMarketingConsentFirst() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.UK);
        try {
            LocalesRepository.LegalData legal = AXSSDK.getLocales().fetchSupportedLocales();
            AuthFlow flow = AXSSDK.getUser().getAuth().startAuthFlow();

            assertEquals(AuthFlow.Status.InProgress, flow.signInWithFacebook("fb-ada", "fb-token").getStatus());
            assertTrue(flow.getRequirements().contains(AuthFlow.Requirement.MarketingConsent));

            flow.setMarketingConsent(legal, false);

            assertEquals(AuthFlow.Status.Authenticated, flow.removeRequirement(AuthFlow.Requirement.CorrectEmail).getStatus());
            assertFalse(backend.server.profile("ada@example.com").get("marketing_consent").getAsBoolean());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void resetPassword_mailsTheAccount() {
        AXSSDK.getUser().getAuth().resetPassword("ada@example.com").execute();

        assertEquals(1, backend.server.mailsSentTo("ada@example.com"));
    }

    @Test
    public void refreshRefused_signsOut() {
        signIn("lovelace-42");
        backend.server.expireAccessTokens();
        backend.server.revokeRefreshTokens();

        AXSSDK.getUser().getTickets().getOrderHistory().execute();

        assertFalse(AXSSDK.getUser().isAuthorized());
    }

    @Test
    public void savedProfile_isWhatReloadReads() {
        signIn("lovelace-42");
        UserPreference profile = AXSSDK.getUser().getProfile();
        profile.setFirstName("Augusta");

        AXSSDK.getUser().saveUserProfile(profile).execute();

        assertEquals("Augusta", AXSSDK.getUser().reloadUserProfile().execute().getData().getFirstName());
    }

    @Test
    public void changedPassword_isTheOneSignInTakes() {
        signIn("lovelace-42");

        AXSSDK.getUser().changePassword("lovelace-42", "engine-43").execute();

        assertEquals(AuthFlow.Status.Error, signIn("lovelace-42").getStatus());
        assertEquals(AuthFlow.Status.Authenticated, signIn("engine-43").getStatus());
    }

    @Test
    public void wrongCurrentPassword_leavesThePasswordAsItWas() {
        signIn("lovelace-42");

        AXSSDK.getUser().changePassword("not-my-password", "engine-43").execute();

        assertEquals(AuthFlow.Status.Authenticated, signIn("lovelace-42").getStatus());
    }

    @Test
    public void communicationPreferences_savedAreReadBack() {
        signIn("lovelace-42");

        AXSSDK.getUser().setCommunications("[{\"communicationTypeId\": 2, \"isActive\": true}]").execute();

        List<CommunicationsInfo> saved = AXSSDK.getUser().getCommunications().execute().getData();
        assertTrue(saved.get(1).isActive);
        assertFalse(saved.get(0).isActive);
    }

    @Test
    public void changedAlerts_areTheSavedCommunications() {
        signIn("lovelace-42");
        List<CommunicationsInfo> alerts = AXSSDK.getUser().getCommunications().execute().getData();
        alerts.get(2).isActive = true;

        assertTrue(AXSSDK.getUser().changeAlertsState(alerts).execute().getData().get(2).isActive);
        assertTrue(AXSSDK.getUser().getCommunications().execute().getData().get(2).isActive);
    }

    @Test
    public void appleSignIn_redeemsTheCodeAppleGave() {
        AuthFlow flow = AXSSDK.getUser().getAuth().startAuthFlow();
        String code = backend.server.signInElsewhere("apple", "ada@example.com");

        assertEquals(AuthFlow.Status.InProgress, flow.signInWithApple(code, "https://app.example/apple").getStatus());
        assertEquals(AuthFlow.Status.Authenticated, flow.removeRequirement(AuthFlow.Requirement.CorrectEmail).getStatus());
        assertEquals("ada@example.com", AXSSDK.getUser().getProfile().getEmail());
    }

    @Test
    public void blizzardSignIn_takesTheTokenOnce() {
        String token = backend.server.signInElsewhere("blizzard", "ada@example.com");

        assertEquals(AuthFlow.Status.InProgress,
                AXSSDK.getUser().getAuth().startAuthFlow().signInWithBlizzard(token, "https://app.example/bnet").getStatus());
        assertEquals(AuthFlow.Status.Error,
                AXSSDK.getUser().getAuth().startAuthFlow().signInWithBlizzard(token, "https://app.example/bnet").getStatus());
    }

    @Test
    public void connectedFacebook_isLinkedOnTheProfile() {
        signIn("lovelace-42");

        AXSSDK.getUser().connectFacebook("fb-42").execute();

        assertEquals("fb-42", AXSSDK.getUser().reloadUserProfile().execute().getData().getSocial().facebook.id);
    }

    @Test
    public void recentContacts_areWhoTicketsWereForwardedTo() {
        signIn("lovelace-42");
        AXSOrder flash = AXSSDK.getUser().getTickets().updateOrderHistory().execute().getData().getOrders().get(1);
        AXSSDK.getUser().getTickets().transferFlashTickets(Collections.singletonList(flash.getTickets().get(0)), flash,
                new AXSTransferRecipient(null, "grace@example.com", "Grace", "Hopper")).execute();

        List<AXSRecentContact> contacts = AXSSDK.getUser().getRecentTransferredContactList(501L, LocalesRepository.RegionData.US)
                .execute().getData();

        assertEquals("grace@example.com", contacts.get(0).getEmailAddress());
    }
}
