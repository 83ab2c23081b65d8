package com.belrelia.sdk.core.api.user.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.models.AXSAddCreditCardInfo;
import com.belrelia.sdk.core.models.AXSCreditCard;
import com.belrelia.sdk.core.models.flashseats.User;
import com.belrelia.sdk.core.user.bank.BankAccount;
import com.belrelia.sdk.core.user.bank.UserBankAccount;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The signed-in Flash member's bank accounts, balance and cards, kept by the ticketing backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BankAndCardsTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);
    private UserBankAccountRepository bank;
    private User member;

    @Before
    public void setUp() {
        bank = AXSSDK.getUser().getBank();
        member = AXSSDK.getUser().getDefaultFlashUser();
    }

    private List<UserBankAccount> addAccount() {
        BankAccount account = new BankAccount();
        account.setFirstName("Ada");
        account.setLastName("Byron");
        account.setRoutingNumber("011000015");
        account.setAccountNumber("123456789");
        account.setAccountType("Checking");
        bank.addBankAccount(member, account).execute();
        return bank.getBankAccounts(member).execute().getData();
    }

    @Test
    public void addedBankAccount_isListedAndTakesPartOfTheBalance() {
        List<UserBankAccount> accounts = addAccount();
        assertEquals(1, accounts.size());
        assertEquals("6789", accounts.get(0).getLastDigits());
        assertEquals(UserBankAccount.Type.Checking, accounts.get(0).getAccountType());

        bank.transferAccountBalance(member, accounts.get(0), 35.5, "").execute();
        assertEquals(50.0, bank.getAccountBalance(member).execute().getData(), 0.001);
        // More than is left is refused and the balance stays.
        assertNull(bank.transferAccountBalance(member, accounts.get(0), 80.0, "").execute().getData());
        assertEquals(50.0, bank.getAccountBalance(member).execute().getData(), 0.001);
    }

    @Test
    public void deletedBankAccount_isNoLongerListed() {
        bank.deleteBankAccount(member, addAccount().get(0)).execute();

        assertTrue(bank.getBankAccounts(member).execute().getData().isEmpty());
    }

    @Test
    public void addedCard_isListed() {
        bank.addCreditCard(member.getMemberId(), member.getMobileId(), "1", new AXSAddCreditCardInfo(1, "1 Main St", null,
                "10001", 33, "New York", 1, "Ada Byron", "4111111111111111", 12, "123", 2030)).execute();

        List<AXSCreditCard> cards = bank.getCreditCards(member.getMemberId(), "1").execute().getData();

        assertEquals(1, cards.size());
        assertEquals("1111", cards.get(0).getLastFourDigits());
    }
}
